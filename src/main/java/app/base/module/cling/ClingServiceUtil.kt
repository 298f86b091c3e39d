package app.base.module.cling

import android.content.Context
import android.os.Build
import android.provider.Settings

object ClingServiceUtil {
    /**
     * Casting runs its controls in a float window, so it is open once the app may draw over other
     * apps; otherwise the screen asks the user to allow the float window first.
     */
    @JvmStatic
    fun isServiceOpen(context: Context?): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)
}
