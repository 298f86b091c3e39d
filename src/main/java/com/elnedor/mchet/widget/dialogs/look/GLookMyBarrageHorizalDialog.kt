/*
 * Shows the shared barrage layout over the landscape player and passes non-empty, trimmed text to
 * OnSendListener through GLookDetailBarrageDialog.bindBarrageInput. The window is set up like the
 * portrait input, except for the extra flags that keep the player full screen.
 */
package com.elnedor.mchet.widget.dialogs.look

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import com.jiandan.ji.R

/**
 * Landscape (full screen) input for a danmaku at the current play position.
 */
class GLookMyBarrageHorizalDialog(activity: Activity) : Dialog(activity) {

    interface OnSendListener {
        fun onSend(content: String)
    }

    private var listener: OnSendListener? = null

    fun setOnSendListener(listener: OnSendListener?) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This uses the same layout as the portrait dialog, so bindBarrageInput finds the
        // et_content and tv_send it expects.
        setContentView(R.layout.dialog_glook_barrage)
        window?.let {
            it.setGravity(Gravity.BOTTOM)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            // Keeps the player's immersive full screen while typing.
            it.decorView.systemUiVisibility = 5894
        }
        // The same validation and hint as the portrait input. The dialog stays open after a send.
        GLookDetailBarrageDialog.bindBarrageInput(this) { listener?.onSend(it) }
    }
}
