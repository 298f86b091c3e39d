/*
 * Shows an invite text built from a promotion entry and lets the user either copy it to the
 * clipboard or send it through the system share chooser. The text is fixed when the dialog is
 * constructed. Each of the two actions closes the dialog afterwards.
 */
package com.elnedor.mchet.widget.dialogs.fxpromotion

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.widget.TextView
import app.base.module.toast.ToastUtil
import com.jiandan.ji.R
import com.elnedor.mchet.data.entry.fx.PromoteEntry

/**
 * Share sheet of the promotion pages: the invite text with the share URL (the one the QR code
 * holds), copied to the clipboard or handed to the system share chooser.
 */
class PromotionShareDialog(context: Context, private val activity: Activity, private val promoteEntry: PromoteEntry?) :
    Dialog(context) {

    /**
     * Built once at construction from the invite code and the app URL. A null entry or a null
     * field adds an empty piece, so the labels still appear with nothing after them.
     */
    private val shareText: String =
        "我的邀请码：" + (promoteEntry?.invited_by ?: "") + "，下载安装即可观看：" + (promoteEntry?.wx_app_url ?: "")

    init {
        // The view is inflated and set in the constructor rather than in onCreate, so the share
        // text and the click handlers are already in place before the first show().
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_promotion_share, null)
        setContentView(view)
        view.findViewById<TextView>(R.id.tv_share_text).text = shareText
        view.findViewById<TextView>(R.id.tv_share_copy).setOnClickListener {
            // The clipboard service comes from the activity, not from the dialog's context, and
            // receives the same text that is displayed.
            val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText("share", shareText))
            ToastUtil.showToast("链接已复制，快去分享给好友吧")
            dismiss()
        }
        view.findViewById<TextView>(R.id.tv_share_send).setOnClickListener {
            // A plain-text ACTION_SEND intent wrapped in a chooser, so the user picks the target
            // app each time.
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, shareText)
            }
            activity.startActivity(Intent.createChooser(intent, "分享给好友"))
            dismiss()
        }
        view.findViewById<TextView>(R.id.tv_share_cancel).setOnClickListener { dismiss() }
    }

    /**
     * A dialog shown over a finishing activity can fail with a bad window token. In that case
     * show() returns without showing anything.
     */
    override fun show() {
        if (activity.isFinishing) return
        super.show()
    }
}
