/*
 * Holds the shared delete path of the download screens. show builds the confirmation with the
 * number of selected videos, and onSure runs only after "删除". Callers then call remove once per
 * stream id. remove asks the local engine to drop the download and deletes the database row when
 * the answer comes back, whether the request succeeded or failed.
 */
package com.elnedor.mchet.generalui.wu.downz

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.base.module.dialog.DialogFactory
import app.base.module.http.HttpClient
import app.base.module.storage.DownloadDbHelper
import com.elnedor.mchet.general.init.MyApplication
import okhttp3.Response
import java.io.IOException
import com.jiandan.ji.R

/** The delete confirmation of the download lists (dialog_my_is_download_delete); [onSure] runs on "删除". */
object DownloadDeleteDialog {
    /**
     * Static for Java callers, so they can call show without going through INSTANCE.
     */
    @JvmStatic
    fun show(context: Context, count: Int, onSure: Runnable) {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_my_is_download_delete, null)
        view.findViewById<TextView>(R.id.tv_download_delete_message).text = "确定删除选中的${count}个视频吗？"
        val dialog = DialogFactory.createDialog(context, view, true)
        view.findViewById<View>(R.id.tv_download_delete_cancel).setOnClickListener { dialog.dismiss() }
        view.findViewById<View>(R.id.tv_download_delete_sure).setOnClickListener {
            // The dialog is dismissed before onSure runs, so the caller's work happens with the
            // dialog already closed.
            dialog.dismiss()
            onSure.run()
        }
        dialog.show()
    }

    /** Deletes one download: the local engine stops it and drops its files, then its row goes. */
    @JvmStatic
    fun remove(streamid: String) {
        // The request is asynchronous: this returns at once and the row is deleted later in a
        // callback, so a caller that edits its list right after remove does so before the database
        // changes.
        HttpClient.get("http://127.0.0.1:" + MyApplication.localPort + "/download_control?resource=" + streamid + "&type=5",
            object : HttpClient.HttpCallback {
                override fun onResponse(response: Response) {
                    DownloadDbHelper.getInstance().deleteDownload(streamid)
                }

                // The row is deleted on failure too, so a download leaves the lists even when the
                // engine could not be reached.
                override fun onFailure(e: IOException) {
                    DownloadDbHelper.getInstance().deleteDownload(streamid)
                }
            })
    }
}
