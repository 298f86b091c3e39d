package app.json.util;

import android.content.Context;

import java.io.File;

import app.base.module.util.FileSizeUtil;

/**
 * Storage texts of the download popups: what the download folder (files/download, where the local
 * engine keeps finished episodes) already uses, and what is still free on that storage.
 */
public final class DownloadQuota {

    private DownloadQuota() {
    }

    public static String getUsedQuota(Context context) {
        return FileSizeUtil.formatSize(folderSize(new File(context.getFilesDir(), "download")));
    }

    public static String getRemainingQuota(Context context) {
        return FileSizeUtil.formatSize(context.getFilesDir().getUsableSpace());
    }

    public static String getUsed(Context context) {
        return getUsedQuota(context);
    }

    public static String getAvailable(Context context) {
        return getRemainingQuota(context);
    }

    private static long folderSize(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.isFile() ? file.length() : 0;
        }
        long size = 0;
        for (File child : children) {
            size += folderSize(child);
        }
        return size;
    }
}
