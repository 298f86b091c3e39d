/*
 * Reports the result of a cast request to the detail screen. Success posts a CastingEvent and sets
 * the barrage view to an in-progress status. Failure sets a failure status and clears the cast
 * device and service kept as shared state on MyFamilyActivity, so a later cast has to connect
 * again.
 */
package com.elnedor.mchet.generalui.glook

import app.base.module.bus.EventBus
import vendor.shared.lib.cast.RequestCallback
import vendor.shared.lib.events.CastingEvent
import vendor.shared.lib.manager.ClingDeviceManager
import app.base.module.util.LogUtil

import com.elnedor.mchet.generalui.family.MyFamilyActivity

class CastCallbackAlt constructor(private val activity: MyGLookDetailActivity) : RequestCallback<Unit> {
    override fun onSuccess(unit: Unit) {
        LogUtil.d("dev_user", "投屏成功")
        activity.runOnUiThread {
            // This is posted to the UI thread because the helper below writes to a view.
            showCastingInProgress(activity)
        }
    }

    override fun onFailure(s: String) {
        LogUtil.d("dev_user", "投屏失败")
        activity.runOnUiThread { activity.getBarrageView()!!.text = "投屏失败" }
        // Release the device and drop the cast session after a failed cast
        if (MyFamilyActivity.castService != null) {
            if (MyFamilyActivity.castDevice != null) {
                ClingDeviceManager.disconnectDevice(MyFamilyActivity.castDevice!!)
                MyFamilyActivity.castDevice = null
            }
            MyFamilyActivity.castService = null
        }
    }

    companion object {
        /**
         * Callers must be on the UI thread because this sets the barrage view text. It lives on
         * the companion so callers need no instance.
         */
        fun showCastingInProgress(activity: MyGLookDetailActivity) {
            EventBus.getDefault().post(CastingEvent())
            activity.getBarrageView()!!.text = "投屏中"
        }
    }
}
