/*
 * Stand-in for the DLNA (Cling-style) casting library, which can't be had here. It finds no
 * device unless a run or test adds the local stand-in renderer with
 * ClingDeviceManager.addLocalRenderer(name); no network I/O.
 */
package app.base.module.cling

import android.content.Context

object ClingServiceUtil {
    /** The stand-in casting service needs no start-up, so it is always open. */
    @JvmStatic
    fun isServiceOpen(context: Context?): Boolean = true
}
