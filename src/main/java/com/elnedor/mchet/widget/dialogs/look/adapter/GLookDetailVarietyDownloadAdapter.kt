package com.elnedor.mchet.widget.dialogs.look.adapter

import android.content.Context
import com.elnedor.mchet.data.entry.videodetail.VideoDetailBean

/** Episode rows of the variety download popup, with the show's cover. */
class GLookDetailVarietyDownloadAdapter(context: Context, list: List<VideoDetailBean>, imageUrl: String?) :
    GLookDetailDownloadAdapter(context, list, imageUrl) {

    interface OnItemClickListener : GLookDetailDownloadAdapter.OnItemClickListener
}
