/*
 * Every public entry point funnels into one of two private steps, applyWindow and applyBars, and
 * init runs both in that order. Both steps only add flags onto the decor's current flags and never
 * clear any. Repeating a call, as on each tab switch, therefore gives the same result. A null
 * activity is ignored.
 */
package app.base.module.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Window and status-bar styling of the screens, called in onCreate (window first, bars second)
 * and again when a tab fragment is shown. Window: content drawn behind a system-bar background
 * the window paints itself. Bars: transparent status bar with dark icons.
 */
public final class ActivityHelper {

    private ActivityHelper() {
    }

    // ---- window ----

    public static void setupWindow(Activity activity) {
        applyWindow(activity);
    }

    public static void applyWindowStyle(Activity activity) {
        applyWindow(activity);
    }

    public static void initWindow(Activity activity) {
        applyWindow(activity);
    }

    public static void register(Activity activity) {
        applyWindow(activity);
    }

    // ---- status bar ----

    public static void setupBars(Activity activity) {
        applyBars(activity);
    }

    public static void applyStatusBarStyle(Activity activity) {
        applyBars(activity);
    }

    public static void initImmersive(Activity activity) {
        applyBars(activity);
    }

    public static void setup(Activity activity) {
        applyBars(activity);
    }

    public static void applyStatusBar(Activity activity) {
        applyBars(activity);
    }

    public static void applyTo(Activity activity) {
        applyBars(activity);
    }

    public static void prepare(Activity activity) {
        applyBars(activity);
    }

    public static void refresh(Activity activity) {
        applyBars(activity);
    }

    // ---- both ----

    public static void init(Activity activity) {
        // The window step must come first. The status-bar colour set in applyBars only shows when
        // the window draws system-bar backgrounds and translucent status is off.
        applyWindow(activity);
        applyBars(activity);
    }

    private static void applyWindow(Activity activity) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        View decor = window.getDecorView();
        // LAYOUT_FULLSCREEN lets content lay out under the status bar. LAYOUT_STABLE keeps the
        // reported insets the same when bars show or hide. ORing with the current value keeps
        // flags already set.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    private static void applyBars(Activity activity) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        // LIGHT_STATUS_BAR gives dark icons on the transparent bar. It is only ever added here, so
        // switching back to light icons takes StatusBarHelper.setStatusBar with lightStatusBar
        // false.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
