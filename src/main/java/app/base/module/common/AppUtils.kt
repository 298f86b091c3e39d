package app.base.module.common

import android.app.Activity
import android.content.Intent
import app.json.util.AdConfig
import app.json.util.UserUtil

object AppUtils {

    /** The local engine's playback URL for [url] (same as [UserUtil.buildUrl]). */
    @JvmStatic
    fun formatUrl(url: String?): String = UserUtil.buildUrl(url)

    /** Starts the watch-time count for the timed ads over. */
    @JvmStatic
    fun resetAdTimer() = AdConfig.setWatchedTime(0)

    /** Restarts the app from its launcher activity in a fresh task. */
    @JvmStatic
    fun restartApp(activity: Activity) {
        val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
        activity.finish()
    }
}
