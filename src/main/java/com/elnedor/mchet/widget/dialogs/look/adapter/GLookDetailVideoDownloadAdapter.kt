/*
 * Movie download rows are drawn by GLookDetailDownloadAdapter, given context and beans and null
 * where the variety adapter gives an image url.
 */
package com.elnedor.mchet.widget.dialogs.look.adapter

import android.content.Context
import com.elnedor.mchet.data.entry.videodetail.VideoDetailBean

/** Episode rows of the movie download popup. */
class GLookDetailVideoDownloadAdapter(context: Context, list: List<VideoDetailBean>, vodName: String?) :
    GLookDetailDownloadAdapter(context, list, null) {

    interface OnItemClickListener : GLookDetailDownloadAdapter.OnItemClickListener
}
