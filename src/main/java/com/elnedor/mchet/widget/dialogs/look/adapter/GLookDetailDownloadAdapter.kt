package com.elnedor.mchet.widget.dialogs.look.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.module.image.ImageLoader
import com.elnedor.mchet.data.entry.videodetail.VideoDetailBean
import com.jiandan.ji.R

/**
 * Episode rows of a download popup: the episode title and its state ("已下载" when finished,
 * "下载中" once started), with the cover when one is given. A tap hands the position and the state
 * label to the listener. The movie, TV/comic and variety popups each use it under their own name.
 */
open class GLookDetailDownloadAdapter(
    private val context: Context,
    private val list: List<VideoDetailBean>,
    private val coverUrl: String?
) : RecyclerView.Adapter<GLookDetailDownloadAdapter.Holder>() {

    interface OnItemClickListener {
        fun onItemClick(position: Int, tvDown: TextView?)
    }

    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    /** The episode at position is being downloaded. */
    fun markDownloading(videoList: List<VideoDetailBean>, position: Int) {
        videoList[position].isDownload = true
        notifyItemChanged(position)
    }

    fun markDownloaded(videoList: List<VideoDetailBean>, position: Int) = markDownloading(videoList, position)

    /** The download of the episode at position was cancelled. */
    fun resetDownloadState(videoList: List<VideoDetailBean>, position: Int) {
        videoList[position].isDownload = false
        videoList[position].isCompleteDownload = false
        notifyItemChanged(position)
    }

    fun removeItem(videoList: List<VideoDetailBean>, position: Int) = resetDownloadState(videoList, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_glook_detail_download, parent, false))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val bean = list[position]
        holder.title.text = bean.title
        holder.state.text = if (bean.isCompleteDownload) "已下载" else if (bean.isDownload) "下载中" else ""
        if (!coverUrl.isNullOrEmpty()) { holder.cover.visibility = View.VISIBLE; ImageLoader.load(context, coverUrl, 0, 0, holder.cover, false) }
        holder.itemView.setOnClickListener { listener?.onItemClick(holder.adapterPosition, holder.state) }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val cover: ImageView = view.findViewById(R.id.iv_download_cover)
        val title: TextView = view.findViewById(R.id.tv_download_title)
        val state: TextView = view.findViewById(R.id.tv_download_state)
    }
}
