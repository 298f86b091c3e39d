/*
 * Lists unfinished downloads with live percentages and lets the user select and delete them.
 * loadRows rebuilds the rows from the database, keeping only rows whose complete is not 1. While
 * the fragment is resumed, a self-rescheduling runnable asks the local engine for progress every
 * second. applyProgress stores the percentages and lets DownloadWatcher.record mark finished rows
 * complete, then reloads so those rows drop out. The selection is a set of stream ids that
 * loadRows prunes, and deletion goes through DownloadDeleteDialog.
 */
package com.elnedor.mchet.generalui.wu.downz

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.module.http.HttpClient
import app.base.module.storage.DownloadDbHelper
import app.json.util.JsonParser
import com.afoot.own.foot.BaseFootViewModel
import com.afoot.own.foot.FootCompatFragment
import com.elnedor.mchet.data.database.local.table.VideoDownloadEntity
import com.elnedor.mchet.data.entry.down.DownloadInfoEntry
import com.elnedor.mchet.databinding.FragmentMyIsDownZBinding
import com.elnedor.mchet.general.init.MyApplication
import com.google.gson.reflect.TypeToken
import com.jiandan.ji.R
import okhttp3.Response
import java.io.IOException

/**
 * The downloading tab: every unfinished download row with its progress, read every second from
 * the local engine (control?msg=download_info). A download that reaches 100% leaves the list,
 * recorded complete by [DownloadWatcher]. In edit mode (the host's first
 * edit button) rows can be selected and deleted, which cancels them in the engine.
 */
class MyIsDownZFragment : FootCompatFragment<FragmentMyIsDownZBinding, BaseFootViewModel>(R.layout.fragment_my_is_down_z, 5) {

    /**
     * Replaced as a whole by loadRows, while percents is keyed by stream id and keeps its entries
     * across reloads.
     */
    private val rows = ArrayList<VideoDownloadEntity>()
    private val percents = HashMap<String, Int>()
    /**
     * Holds stream ids, not positions, so it survives reloads and reordering.
     */
    private val selected = HashSet<String>()
    private var editMode = false
    private val handler = Handler(Looper.getMainLooper())
    private val adapter = RowAdapter()
    private var emptyView: TextView? = null
    private var editBar: View? = null
    /**
     * Keeps a second onResume from posting poll again while a chain is already running.
     */
    private var polling = false
    /**
     * The runnable reschedules itself right after sending a request, without waiting for the
     * answer, so requests can overlap when the engine takes longer than a second.
     */
    private val poll = object : Runnable {
        override fun run() {
            fetchProgress()
            handler.postDelayed(this, 1000)
        }
    }

    override fun initView() {
        super.initView()
        val root = binding.root
        emptyView = root.findViewById(R.id.tv_down_z_empty)
        editBar = root.findViewById(R.id.ll_down_z_edit)
        val list = root.findViewById<RecyclerView>(R.id.rv_down_z)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        root.findViewById<View>(R.id.tv_down_z_select_all).setOnClickListener { toggleSelectAll() }
        root.findViewById<View>(R.id.tv_down_z_delete).setOnClickListener { confirmDelete() }
        // Fills the list before the first resume, so rows show before the first progress answer
        // arrives.
        loadRows()
    }

    override fun onResume() {
        super.onResume()
        // Reloading on resume picks up downloads added or finished while the tab was hidden.
        loadRows()
        if (!polling) {
            polling = true
            handler.post(poll)
        }
    }

    override fun onPause() {
        super.onPause()
        polling = false
        // Stops further ticks, but a request already sent may still post applyProgress; that
        // method returns early once the fragment is no longer added.
        handler.removeCallbacks(poll)
    }

    /** Edit mode on or off, as the host's first edit button says. */
    fun setEditMode(edit: Boolean) {
        editMode = edit
        if (!edit) {
            // Leaving edit mode drops the selection, so old choices do not come back on the next
            // edit.
            selected.clear()
        }
        editBar?.visibility = if (edit) View.VISIBLE else View.GONE
        adapter.notifyDataSetChanged()
    }

    private fun loadRows() {
        rows.clear()
        for (row in DownloadDbHelper.getInstance().queryHistory()) {
            if (row.complete != 1) {
                rows.add(row)
            }
        }
        // Drops selections of rows that finished or vanished; for example, selected {a, b} with a
        // now complete leaves {b}.
        selected.retainAll(rows.map { it.streamid })
        emptyView?.visibility = if (rows.isEmpty()) View.VISIBLE else View.GONE
        adapter.notifyDataSetChanged()
    }

    private fun fetchProgress() {
        HttpClient.get("http://127.0.0.1:" + MyApplication.localPort + "/control?msg=download_info", object : HttpClient.HttpCallback {
            override fun onResponse(response: Response) {
                val body = try {
                    response.body()!!.string()
                } catch (e: IOException) {
                    // A body that cannot be read or parsed skips this tick silently, and the next
                    // tick comes a second later.
                    return
                }
                if (!JsonParser.isValidDownloadInfoList(body, DownloadInfoEntry::class.java)) {
                    return
                }
                val infos: List<DownloadInfoEntry> =
                    JsonParser.fromJsonType(body, object : TypeToken<List<DownloadInfoEntry>>() {}.type)
                // Posted to the main-looper handler so rows, percents and the adapter are changed
                // only on the main thread.
                handler.post { applyProgress(infos) }
            }

            // Failures are ignored, and the rows keep their last known percentages.
            override fun onFailure(e: IOException) {
            }
        })
    }

    private fun applyProgress(infos: List<DownloadInfoEntry>) {
        if (!isAdded) {
            return
        }
        for (info in infos) {
            // Entries without a resource cannot be matched to a row and are skipped.
            val resource = info.resource ?: continue
            percents[resource] = info.download_percent
        }
        // This runs before loadRows so that finished rows are already marked complete in the
        // database. For example, when stream s reports 100, record sets it complete and loadRows
        // then leaves s out; otherwise loadRows would read s back as unfinished.
        DownloadWatcher.record(infos)
        if (rows.any { (percents[it.streamid] ?: 0) >= 100 }) {
            loadRows()
        } else {
            adapter.notifyDataSetChanged()
        }
    }

    private fun toggleSelectAll() {
        // When every row is selected this clears the selection, otherwise it selects all; with
        // zero rows both sizes are 0, so it clears an empty set.
        if (selected.size == rows.size) {
            selected.clear()
        } else {
            rows.forEach { selected.add(it.streamid) }
        }
        adapter.notifyDataSetChanged()
    }

    private fun confirmDelete() {
        if (selected.isEmpty()) {
            return
        }
        DownloadDeleteDialog.show(requireContext(), selected.size) {
            // The set is read when the user confirms, not when the dialog opens.
            for (streamid in selected) {
                DownloadDeleteDialog.remove(streamid)
            }
            // The list is updated locally at once rather than reloaded, because the database rows
            // go only when remove's callbacks run.
            rows.removeAll { selected.contains(it.streamid) }
            selected.clear()
            emptyView?.visibility = if (rows.isEmpty()) View.VISIBLE else View.GONE
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Inner, so it reads the fragment's rows, percents, selected set and editMode directly.
     */
    private inner class RowAdapter : RecyclerView.Adapter<RowHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
            RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_my_is_down_z, parent, false))

        override fun getItemCount(): Int = rows.size

        override fun onBindViewHolder(holder: RowHolder, position: Int) {
            val row = rows[position]
            // A row shows 0% until the engine has reported it.
            val percent = percents[row.streamid] ?: 0
            holder.name.text = row.complete_name
            holder.percent.text = "$percent%"
            holder.progress.progress = percent
            holder.check.visibility = if (editMode) View.VISIBLE else View.GONE
            holder.check.isChecked = selected.contains(row.streamid)
            holder.itemView.setOnClickListener {
                if (editMode) {
                    // remove returns false when the id was absent, so one tap toggles it.
                    if (!selected.remove(row.streamid)) {
                        selected.add(row.streamid)
                    }
                    // adapterPosition is read at click time because the row's position may have
                    // changed since it was bound.
                    notifyItemChanged(holder.adapterPosition)
                }
            }
        }
    }

    private class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val check: CheckBox = view.findViewById(R.id.cb_down_z)
        val name: TextView = view.findViewById(R.id.tv_down_z_name)
        val percent: TextView = view.findViewById(R.id.tv_down_z_percent)
        val progress: ProgressBar = view.findViewById(R.id.progress_bar)
    }
}
