/*
 * Takes danmaku text in a bottom input with the keyboard opened and passes non-empty, trimmed text
 * to OnSendListener. The companion's bindBarrageInput holds the send logic. The landscape dialog
 * reuses it, so both dialogs refuse empty text in the same way.
 */
package com.elnedor.mchet.widget.dialogs.look

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import app.base.module.toast.ToastUtil
import com.jiandan.ji.R

/**
 * Portrait input for a danmaku (barrage) at the current play position; an empty text is refused.
 */
class GLookDetailBarrageDialog(activity: Activity, context: Context) : Dialog(activity) {

    interface OnSendListener {
        fun onSend(content: String)
    }

    private var listener: OnSendListener? = null

    fun setOnSendListener(listener: OnSendListener?) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_glook_barrage)
        window?.let {
            it.setGravity(Gravity.BOTTOM)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        }
        // This must run after setContentView, because bindBarrageInput looks up et_content and
        // tv_send through the dialog.
        bindBarrageInput(this) { listener?.onSend(it) }
    }

    companion object {
        /** Wires the send button of dialog_glook_barrage: a non-empty text goes to send. */
        fun bindBarrageInput(dialog: Dialog, send: (String) -> Unit) {
            val input = dialog.findViewById<EditText>(R.id.et_content)
            input.hint = "发个弹幕吧"
            dialog.findViewById<TextView>(R.id.tv_send).setOnClickListener {
                // Trimming means input made only of spaces counts as empty: it gets the toast and
                // is not sent.
                val content = input.text.toString().trim()
                if (content.isEmpty()) {
                    ToastUtil.show("请输入弹幕内容")
                } else {
                    send(content)
                }
            }
        }
    }
}
