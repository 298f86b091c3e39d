/*
 * Stand-in support shared by the ad SDK stand-ins (AnyThink com.anythink.*, Moqi com.moqi.sdk.*),
 * which can't be had here. By default every ad load answers "no fill"; only a test's own call to
 * setFill(true) makes loads succeed. Callbacks are always delivered later on the main looper.
 */
package standin;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public final class AdFill {
    private static volatile boolean fill;

    private AdFill() {
    }

    /** Test hook: true makes every later ad load of the stand-in SDKs fill. */
    public static void setFill(boolean value) {
        fill = value;
    }

    public static boolean isFill() {
        return fill;
    }

    /** Posts a callback delivery to the main looper. */
    public static void post(Runnable delivery) {
        new Handler(Looper.getMainLooper()).post(delivery);
    }

    /** The plain view a filled ad shows in place of the creative. */
    public static TextView placeholder(Context context, String label) {
        TextView view = new TextView(context);
        view.setText(label);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.DKGRAY);
        return view;
    }
}
