package app.base.common.util;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's cache directories (internal and external cache), for the
 * settings screen. Not the keyed list cache (app.base.common.cache.CacheUtil).
 */
public final class CacheUtil {

    private CacheUtil() {
    }

    /** Total bytes in the cache directories. */
    public static long getCacheSize(Context context) {
        long size = sizeOf(context.getCacheDir());
        size += sizeOf(context.getExternalCacheDir());
        return size;
    }

    /** The total size as text, e.g. "0.00KB", "12.35MB". */
    public static String getCacheSizeText(Context context) {
        double size = getCacheSize(context);
        double kb = size / 1024;
        if (kb < 1024) {
            return String.format(Locale.US, "%.2fKB", kb);
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return String.format(Locale.US, "%.2fMB", mb);
        }
        return String.format(Locale.US, "%.2fGB", mb / 1024);
    }

    /** Deletes everything inside the cache directories (the directories themselves stay). */
    public static void clearCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteContents(child);
                }
                child.delete();
            }
        }
    }
}
