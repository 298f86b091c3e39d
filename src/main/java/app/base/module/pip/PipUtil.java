package app.base.module.pip;

import android.app.Activity;
import android.os.Build;

/**
 * Picture-in-picture state of a screen.
 */
public final class PipUtil {

    private PipUtil() {
    }

    /** Whether the activity shows in a picture-in-picture window now. */
    public static boolean isInPip(Activity activity) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity.isInPictureInPictureMode();
    }
}
