/*
 * Fills a bottom dialog with one text row per cast device that ClingDeviceManager currently
 * reports. A tap records the device, closes the dialog and then notifies OnDeviceSelectedListener.
 * The companion's fillDevices works on any inflated dialog_glook_cling_device view, so the
 * landscape popup builds the same list from it. The list is a snapshot taken when the view is
 * filled and does not update while the dialog is open.
 */
package com.elnedor.mchet.widget.dialogs.look

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.core.lib.cling.ClingDevice
import com.jiandan.ji.R
import vendor.shared.lib.manager.ClingDeviceManager

/**
 * Portrait cast-device picker: lists the devices found (ClingDeviceManager.getDevices()); a pick
 * closes the dialog and goes to the listener, which connects and casts.
 */
class GLookDetailClingDeviceDialog(activity: Activity, context: Context) : Dialog(activity) {

    interface OnDeviceSelectedListener {
        fun onDeviceSelected(device: ClingDevice<*, *, *>)
    }

    private var listener: OnDeviceSelectedListener? = null

    /** The device picked last (null before a pick). */
    var clingDevice: ClingDevice<*, *, *>? = null

    fun setDeviceListener(listener: OnDeviceSelectedListener?) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_glook_cling_device)
        window?.let {
            it.setGravity(Gravity.BOTTOM)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // decorView is read after setContentView, so ll_devices is already inflated there.
        // Dismissing before the listener call closes the picker even if connecting takes time.
        fillDevices(window!!.decorView) { device ->
            clingDevice = device
            dismiss()
            listener?.onDeviceSelected(device)
        }
    }

    companion object {
        /** Puts one row per device found into ll_devices of dialog_glook_cling_device; a tap picks it. */
        fun fillDevices(root: View, pick: (ClingDevice<*, *, *>) -> Unit) {
            // The container is cleared first, so filling the same view again replaces the rows
            // instead of adding duplicates.
            val container = root.findViewById<LinearLayout>(R.id.ll_devices)
            val devices = ClingDeviceManager.getDevices()
            // With no devices found, the empty-state label shows and the container is left with no
            // rows.
            root.findViewById<TextView>(R.id.tv_no_device).visibility = if (devices.isEmpty()) View.VISIBLE else View.GONE
            container.removeAllViews()
            for (device in devices) {
                val row = TextView(root.context)
                row.text = device.info.friendlyName
                row.textSize = 15f
                // The padding is in raw pixels, so its size on screen changes with display
                // density.
                row.setPadding(0, 24, 0, 24)
                row.setOnClickListener { pick(device) }
                container.addView(row, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
        }
    }
}
