package com.elnedor.mchet.widget.dialogs.look

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.base.common.qrcode.QrCodeUtils
import app.base.module.toast.ToastUtil
import com.elnedor.mchet.data.entry.glook.GLookShareDataEntry
import com.elnedor.mchet.data.entry.videodetail.VideoDetailEntity
import com.jiandan.ji.R

/**
 * Share of a video: its title, the share link (from /api/invited/vod_share) as a QR code, and a
 * button that copies "title link" to the clipboard. The loading dialog shows while the QR code is
 * drawn. Without share data there is nothing to share: a toast says so.
 */
class GLookDetailShareDialog(
    private val activity: Activity,
    private val loadingDialog: Dialog,
    private val videoDetail: VideoDetailEntity?,
    private val shareData: GLookShareDataEntry?,
    private val screenWidth: Int,
    private val screenHeight: Int
) : Dialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_glook_share)
        window?.let {
            it.setGravity(Gravity.CENTER)
            it.setLayout(screenWidth * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val url = shareData?.share_url
        val title = shareData?.title ?: videoDetail?.vod_name ?: ""
        findViewById<TextView>(R.id.tv_share_title).text = title
        findViewById<TextView>(R.id.tv_share_url).text = url ?: ""
        if (!url.isNullOrEmpty()) {
            loadingDialog.show()
            val size = minOf(screenWidth, screenHeight) / 2
            findViewById<ImageView>(R.id.iv_share_qrcode).setImageBitmap(QrCodeUtils.createQRCode(url, size, size, null))
            loadingDialog.dismiss()
        }
        findViewById<TextView>(R.id.tv_share_copy).setOnClickListener {
            if (url.isNullOrEmpty()) {
                ToastUtil.show("分享信息获取失败")
                return@setOnClickListener
            }
            val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText("share", "$title $url"))
            ToastUtil.show("链接已复制")
            dismiss()
        }
    }
}
