/*
 * Answers from the activity's current resource Configuration, so it reflects the last applied
 * configuration change, not the sensor.
 */
package app.core.common.screen;

import android.app.Activity;
import android.content.res.Configuration;

/** Whether the activity is currently in landscape. */
public final class OrientationUtil {

    private OrientationUtil() {
    }

    public static boolean isLandscape(Activity activity) {
        return activity.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
    }
}
