package app.base.module.util

import android.app.Activity
import app.json.util.UserUtil

object AppUtil {

    /** After the engine dropped a link: the same as [UserUtil.refreshAfterDelete]. */
    @JvmStatic
    fun onRequestDone(activity: Activity) = UserUtil.refreshAfterDelete(activity)
}
