package com.elnedor.mchet.widget.dialogs.look

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import app.core.lib.cling.ClingDevice
import com.jiandan.ji.R

/**
 * Landscape cast-device picker, a side popup over the player: the same device list as
 * GLookDetailClingDeviceDialog; a pick closes it and goes to the listener.
 */
class ClingDeviceHolder(activity: Activity, context: Context) : PopupWindow(activity) {

    private var listener: GLookDetailClingDeviceDialog.OnDeviceSelectedListener? = null

    /** The device picked last (null before a pick). */
    var clingDevice: ClingDevice<*, *, *>? = null

    init {
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_glook_cling_device, null)
        GLookDetailClingDeviceDialog.fillDevices(view) { device ->
            clingDevice = device
            dismiss()
            listener?.onDeviceSelected(device)
        }
        contentView = view
        width = activity.resources.displayMetrics.widthPixels / 2
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(0))
    }

    fun setDeviceListener(listener: GLookDetailClingDeviceDialog.OnDeviceSelectedListener?) {
        this.listener = listener
    }
}
