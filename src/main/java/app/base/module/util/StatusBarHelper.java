/*
 * Sets the status-bar colour and the icon shade in one call. Unlike ActivityHelper, it can also
 * clear the light flag. The activity must be non-null, since its window is read directly.
 */
package app.base.module.util;

import android.app.Activity;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Status-bar colour from a colour resource, with dark icons when lightStatusBar is true and
 * light icons otherwise.
 */
public final class StatusBarHelper {

    private StatusBarHelper() {
    }

    public static void setStatusBar(Activity activity, boolean lightStatusBar, int colorRes) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (lightStatusBar) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            // Clears only the light-status bit and keeps every other flag. For example,
            // LIGHT_STATUS_BAR with LAYOUT_STABLE becomes just LAYOUT_STABLE.
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    public static void setStatusBarColor(Activity activity, boolean lightStatusBar, int colorRes) {
        setStatusBar(activity, lightStatusBar, colorRes);
    }
}
