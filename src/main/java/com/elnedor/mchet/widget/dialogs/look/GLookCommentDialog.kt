/*
 * Collects one line of comment text in a bottom sheet and hands it to the caller through
 * OnCommentListener. A tap on send first checks the login state, then checks that the trimmed text
 * is not empty. The caller must register a listener before the user sends, or the text is dropped.
 */
package com.elnedor.mchet.widget.dialogs.look

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import app.base.module.toast.ToastUtil
import app.json.util.AdConfig
import app.json.util.UserUtil
import com.jiandan.ji.R

/**
 * Bottom input for a new comment of the video. Sending needs a login: a logged-out user is sent to
 * the login page instead; an empty text is refused.
 */
class GLookCommentDialog(private val activity: Activity, private val hint: String) : Dialog(activity) {

    interface OnCommentListener {
        fun onComment(content: String)
    }

    private var listener: OnCommentListener? = null

    fun setOnCommentListener(listener: OnCommentListener?) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_glook_comment)
        // The window is pinned to the bottom at full width. The soft-input state opens the
        // keyboard as soon as the dialog appears.
        window?.let {
            it.setGravity(Gravity.BOTTOM)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        }
        val input = findViewById<EditText>(R.id.et_content)
        // An empty hint passed in by the caller falls back to a default prompt.
        input.hint = if (hint.isEmpty()) "说点什么吧" else hint
        findViewById<TextView>(R.id.tv_send).setOnClickListener {
            // A user id of 0 is treated as logged out. The dialog closes first, then the login
            // page opens, and the typed text is not kept.
            if (AdConfig.getUserId() == 0) {
                dismiss()
                UserUtil.openLoginPage(activity)
                return@setOnClickListener
            }
            // The text is trimmed, so input made only of spaces counts as empty and shows a toast.
            val content = input.text.toString().trim()
            if (content.isEmpty()) {
                ToastUtil.show("请输入评论内容")
                return@setOnClickListener
            }
            // The dialog is not dismissed here, so it stays open after a successful send unless
            // the listener closes it.
            listener?.onComment(content)
        }
    }
}
