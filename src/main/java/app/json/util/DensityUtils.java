package app.json.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp to px: dip2px / dp2px with a context, dpToPx with the system display metrics.
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    public static int dip2px(Context context, float dp) {
        return toPx(context.getResources().getDisplayMetrics().density, dp);
    }

    public static int dp2px(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int dpToPx(float dp) {
        return toPx(Resources.getSystem().getDisplayMetrics().density, dp);
    }

    private static int toPx(float density, float dp) {
        return Math.round(dp * density);
    }
}
