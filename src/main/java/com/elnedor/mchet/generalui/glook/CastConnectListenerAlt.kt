/*
 * Handles connection results for a cast device. Once a device connects, it casts the episode at
 * activity.videoPosition and reports the outcome through CastCallbackAlt. When a connection fails,
 * it sets a failure status and clears the shared cast device and service on MyFamilyActivity.
 */
package com.elnedor.mchet.generalui.glook

import vendor.shared.lib.cast.DeviceListener
import vendor.shared.lib.device.Device
import vendor.shared.lib.manager.ClingDeviceManager
import vendor.shared.lib.state.EventedValue
import app.base.module.util.LogUtil

import com.elnedor.mchet.generalui.family.MyFamilyActivity

class CastConnectListenerAlt(private val activity: MyGLookDetailActivity) : DeviceListener {
    override fun onConnectFailed(device: Device<*, *, *>) {
        LogUtil.d("dev_user", "连接失败")
        activity.getBarrageView()!!.text = "投屏失败"
        // Release the device and drop the cast session after a failed connection
        if (MyFamilyActivity.castService != null) {
            if (MyFamilyActivity.castDevice != null) {
                ClingDeviceManager.disconnectDevice(MyFamilyActivity.castDevice!!)
                MyFamilyActivity.castDevice = null
            }
            MyFamilyActivity.castService = null
        }
    }

    override fun onEventChanged(eventedValue: EventedValue<*>) {

    }

    override fun onConnected(device: Device<*, *, *>) {
        LogUtil.d("dev_user", "连接成功")
        // Nothing is cast unless a service is still set, because failure handling may have set it
        // to null.
        if (MyFamilyActivity.castService != null) {
            // The title is the show name, a space, then the episode title. For example, "Show" and
            // "Ep 1" give "Show Ep 1".
            MyFamilyActivity.castService!!.cast(
                activity.videoBeanList[activity.videoPosition].vod_url,
                "${activity.videoDetail!!.vod_name} ${activity.videoBeanList[activity.videoPosition].title}",
                CastCallbackAlt(activity)
            )
        }
    }
}
