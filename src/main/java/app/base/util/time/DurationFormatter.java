package app.base.util.time;

import java.util.Locale;

/**
 * Play durations: format(ms) gives "mm:ss", or "HH:mm:ss" from one hour up; parse(text) reads a
 * listed duration ("HH:mm:ss", "mm:ss" or plain seconds) as whole seconds.
 */
public final class DurationFormatter {

    private DurationFormatter() {
    }

    public static String format(long ms) {
        long totalSeconds = Math.max(0, ms) / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    public static int parse(String text) {
        if (text == null) {
            return 0;
        }
        String[] parts = text.trim().split(":");
        int seconds = 0;
        try {
            for (String part : parts) {
                seconds = seconds * 60 + Integer.parseInt(part.trim());
            }
        } catch (NumberFormatException e) {
            return 0;
        }
        return seconds;
    }
}
