/*
 * Turns a URL into a VIEW intent for the system to route, quietly skipping empty URLs and devices
 * with no matching app.
 */
package app.base.module.common;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Opens a link in the system browser.
 */
public final class BrowserUtils {

    private BrowserUtils() {
    }

    public static void open(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets a non-activity context, such as the application context, start the
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // no browser on the device
        }
    }
}
