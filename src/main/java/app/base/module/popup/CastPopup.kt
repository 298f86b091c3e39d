/*
 * Shows the found cast devices in the dialog_glook_cling_device layout; picking one closes the
 * popup and connects to the device. The device and the service returned by connectDevice are kept
 * in MyFamilyActivity's shared fields, and any other device kept there is disconnected first. Only
 * once the connection succeeds is the local player paused, the listener told, and the player's url
 * cast under a name built from the detail and the title.
 */
package app.base.module.popup

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import app.base.module.player.VideoPlayerController
import app.base.module.toast.ToastUtil
import com.elnedor.mchet.data.entry.videodetail.VideoDetailEntity
import com.elnedor.mchet.generalui.family.MyFamilyActivity
import com.elnedor.mchet.widget.dialogs.look.GLookDetailClingDeviceDialog
import com.jiandan.ji.R
import vendor.shared.lib.cast.DeviceListener
import vendor.shared.lib.cast.RequestCallback
import vendor.shared.lib.device.Device
import vendor.shared.lib.manager.ClingDeviceManager
import vendor.shared.lib.state.EventedValue

/**
 * Cast picker opened from the detail page's cast button: lists the devices found; a pick connects
 * to the device (kept as the app's cast device and service on MyFamilyActivity), pauses the local
 * player and casts the url it plays with the title; the listener hears the pick.
 */
class CastPopup(
    private val activity: Activity,
    private val videoDetail: VideoDetailEntity?,
    private val title: String?,
    private val player: VideoPlayerController?
) : PopupWindow(activity) {

    interface OnCastListener {
        fun onDeviceSelected()
    }

    private var listener: OnCastListener? = null

    init {
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_glook_cling_device, null)
        // The pick closes the popup before the connection starts.
        GLookDetailClingDeviceDialog.fillDevices(view) { device ->
            dismiss()
            connect(device)
        }
        contentView = view
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isFocusable = true
    }

    fun setOnCastListener(listener: OnCastListener?) {
        this.listener = listener
    }

    private fun connect(device: Device<*, *, *>) {
        // A null player or an empty url shows a toast and stops; the device already kept stays
        // connected.
        val url = player?.playUrl
        if (url.isNullOrEmpty()) {
            ToastUtil.show("暂无可投屏的视频")
            return
        }
        // Only a different device is disconnected; picking the kept device again connects it
        // without a disconnect.
        MyFamilyActivity.castDevice?.let { if (it != device) ClingDeviceManager.disconnectDevice(it) }
        // Stored before connecting, so onConnectFailed can tell whether the failed device is still
        // the current one.
        MyFamilyActivity.castDevice = device
        MyFamilyActivity.castService = ClingDeviceManager.connectDevice(device, object : DeviceListener {
            override fun onConnected(device: Device<*, *, *>) {
                player?.pause()
                listener?.onDeviceSelected()
                // Nulls are dropped and the rest joined with a space: "A" and "Ep 1" give "A Ep
                // 1", one null gives the other alone, and both null give an empty name.
                val name = listOfNotNull(videoDetail?.vod_name, title).joinToString(" ")
                // Uses the stored service; if a failure has already cleared it, nothing is cast.
                MyFamilyActivity.castService?.cast(url, name, object : RequestCallback<Unit> {
                    override fun onSuccess(result: Unit) {
                        ToastUtil.show("投屏中")
                    }

                    override fun onFailure(message: String) {
                        ToastUtil.show("投屏失败")
                    }
                })
            }

            override fun onConnectFailed(device: Device<*, *, *>) {
                ToastUtil.show("投屏失败")
                // Clears the shared fields only when no other device has been picked since.
                if (MyFamilyActivity.castDevice == device) {
                    MyFamilyActivity.castDevice = null
                    MyFamilyActivity.castService = null
                }
            }

            override fun onEventChanged(eventedValue: EventedValue<*>) {
            }
        })
    }
}
