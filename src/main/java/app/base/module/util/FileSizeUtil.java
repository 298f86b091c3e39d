package app.base.module.util;

import java.util.Locale;

/** Byte counts as the download screens show them: 0B, 512B, 1.5K, 12.3M, 1.2G. */
public final class FileSizeUtil {

    private FileSizeUtil() {
    }

    public static String formatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024L * 1024) {
            return String.format(Locale.ROOT, "%.1fK", size / 1024.0);
        }
        if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.ROOT, "%.1fM", size / (1024.0 * 1024));
        }
        return String.format(Locale.ROOT, "%.1fG", size / (1024.0 * 1024 * 1024));
    }
}
