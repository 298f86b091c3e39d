package com.elnedor.mchet.generalui.wu.downz

import android.os.Handler
import android.os.Looper
import app.base.module.bus.EventBus
import app.base.module.http.HttpClient
import app.base.module.storage.DownloadDbHelper
import app.json.util.JsonParser
import com.elnedor.mchet.data.database.local.table.VideoDownloadEntity
import com.elnedor.mchet.data.entry.down.DownloadInfoEntry
import com.elnedor.mchet.general.init.MyApplication
import com.google.gson.reflect.TypeToken
import lib.core.mvvm.event.DownloadCompleteEvent
import okhttp3.Response
import java.io.IOException

/**
 * Records finished downloads whatever screen is open: while a download row is unfinished it reads
 * the local engine's progress (control?msg=download_info) every second, marks the rows the engine
 * reports at 100% complete and hands the completed tab the new list (DownloadCompleteEvent).
 * Started when a download is added and when the app starts (the engine resumes unfinished ones).
 */
object DownloadWatcher {
    private val handler = Handler(Looper.getMainLooper())
    private val poll = Runnable { tick() }

    /** Each start supersedes the running chain, whose late answers are then dropped. */
    @Volatile
    private var chain = 0

    @JvmStatic
    fun watch() {
        chain++
        handler.removeCallbacks(poll)
        handler.post(poll)
    }

    private fun tick() {
        val mine = chain
        if (DownloadDbHelper.getInstance().queryHistory().none { it.complete != 1 }) {
            return
        }
        HttpClient.get("http://127.0.0.1:" + MyApplication.localPort + "/control?msg=download_info", object : HttpClient.HttpCallback {
            override fun onResponse(response: Response) {
                val body = try {
                    response.body()!!.string()
                } catch (e: IOException) {
                    null
                }
                val infos: List<DownloadInfoEntry> = if (JsonParser.isValidDownloadInfoList(body, DownloadInfoEntry::class.java))
                    JsonParser.fromJsonType(body, object : TypeToken<List<DownloadInfoEntry>>() {}.type) else emptyList()
                handler.post { next(mine, infos) }
            }

            override fun onFailure(e: IOException) {
                handler.post { next(mine, emptyList()) }
            }
        })
    }

    private fun next(mine: Int, infos: List<DownloadInfoEntry>) {
        if (mine != chain) {
            return
        }
        record(infos)
        handler.postDelayed(poll, 1000)
    }

    /** Marks the unfinished rows the engine reports at 100% complete; true when there were any. */
    @JvmStatic
    fun record(infos: List<DownloadInfoEntry>): Boolean {
        val db = DownloadDbHelper.getInstance()
        val open = db.queryHistory().filter { it.complete != 1 }
        var finished = false
        for (info in infos) {
            if (info.download_percent >= 100 && open.any { it.streamid == info.resource }) {
                db.markComplete(info.resource, info.size)
                finished = true
            }
        }
        if (finished) {
            val complete = ArrayList<VideoDownloadEntity>()
            db.queryHistory().filterTo(complete) { it.complete == 1 }
            EventBus.getInstance().post(DownloadCompleteEvent(complete))
        }
        return finished
    }
}
