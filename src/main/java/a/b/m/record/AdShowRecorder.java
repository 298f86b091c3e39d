/*
 * Stores one timestamp per interstitial ad position in the private "ad_show_record" preferences.
 * Each public setter fixes its position and passes it to put.
 */
package a.b.m.record;

import android.content.Context;
import android.content.SharedPreferences;

import com.elnedor.mchet.general.init.MyApplication;

/**
 * When an interstitial was last shown, kept per ad position (9, 15, 18, 20).
 */
public final class AdShowRecorder {
    private static final String PREFS = "ad_show_record";

    private AdShowRecorder() {
    }

    private static SharedPreferences prefs() {
        return MyApplication.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static void put(int position, long time) {
        // The key is the prefix plus the position, e.g. position 9 gives "last_show_time_9". A new
        // write to a key replaces its earlier time, and apply() writes to disk asynchronously.
        prefs().edit().putLong("last_show_time_" + position, time).apply();
    }

    public static void setLastShowTime9(long time) {
        put(9, time);
    }

    public static void setLastShowTime15(long time) {
        put(15, time);
    }

    public static void setLastShowTime18(long time) {
        put(18, time);
    }

    public static void setLastShowTime20(long time) {
        put(20, time);
    }
}
