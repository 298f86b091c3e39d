/*
 * Thin static forwards to android.util.Log at the debug, info, verbose and error levels. The alias
 * methods add no behaviour and only pass through to d or i.
 */
package app.base.module.util;

import android.util.Log;

/**
 * android.util.Log wrappers under every name the app calls: d/log/debug/logD, i/info/logI,
 * verbose, e.
 */
public final class LogUtil {

    private LogUtil() {
    }

    public static void d(String tag, String msg) {
        // String.valueOf turns a null msg into the text "null" before it reaches Log.
        Log.d(tag, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        d(tag, msg);
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void logD(String tag, String msg) {
        d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        i(tag, msg);
    }

    public static void logI(String tag, String msg) {
        i(tag, msg);
    }

    public static void verbose(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
