package app.lib.common.config;

import android.content.Context;
import android.content.pm.PackageManager;

/** The app's version name from the package manager (settings page "当前版本"). */
public final class VersionUtils {

    private VersionUtils() {
    }

    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name != null ? name : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
