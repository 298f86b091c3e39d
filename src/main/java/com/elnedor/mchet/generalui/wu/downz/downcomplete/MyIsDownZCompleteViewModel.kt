/*
 * Shows finished downloads grouped into one row per video id and lets the user select and delete
 * whole rows. onCreate reads the rows marked complete and passes them to setDownloadList, which
 * also resets the selection. Each group is sorted by episode position and wrapped in a
 * DownloadCompleteItem that holds this view model. selectedItems and each item's isSelected are
 * kept in step by toggleSelectAll. Deleting a row removes every download in its group.
 */
package com.elnedor.mchet.generalui.wu.downz.downcomplete

import a.b.m.downloadselect.DownloadCompleteItem
import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.base.module.stack.ActivityStack
import app.base.module.storage.DownloadDbHelper
import app.command.ReplyCommand
import com.afoot.own.foot.BaseFootViewModel
import com.elnedor.mchet.data.database.local.table.VideoDownloadEntity
import com.elnedor.mchet.generalui.wu.downz.DownloadDeleteDialog
import com.jiandan.ji.R
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * The completed tab: finished downloads grouped by video (one row per video, a series row counts
 * its episodes), with edit mode (checkedState, switched by the host's edit button), select all and
 * delete.
 */
class MyIsDownZCompleteViewModel(application: Application) : BaseFootViewModel(application) {
    /** Edit mode: rows show their check box and the select-all / delete bar shows. */
    @JvmField
    val checkedState = ObservableBoolean(false)
    /**
     * Reads "取消全选" only while every item is selected; otherwise it reads "全选".
     */
    private val selectAllText = ObservableField("全选")
    /**
     * Cleared on every reload and delete, because items are rebuilt as new objects.
     */
    private val selectedItems: MutableList<DownloadCompleteItem> = ArrayList()

    @JvmField
    val items = ObservableArrayList<DownloadCompleteItem>()

    @JvmField
    val itemBinding: ItemBinding<DownloadCompleteItem> = ItemBinding.of(5, R.layout.item_my_is_down_z_complete)

    @JvmField
    val selectAllCommand = ReplyCommand<Any>({ toggleSelectAll() })

    @JvmField
    val deleteCommand = ReplyCommand<Any>({ confirmDelete() })

    fun getEditMode(): ObservableBoolean = checkedState

    fun getSelectAllText(): ObservableField<String> = selectAllText

    fun getSelectedItems(): MutableList<DownloadCompleteItem> = selectedItems

    fun getAllItems(): List<DownloadCompleteItem> = items

    override fun onCreate() {
        super.onCreate()
        // Only rows marked complete (1) are shown here.
        val complete = ArrayList<VideoDownloadEntity>()
        for (row in DownloadDbHelper.getInstance().queryHistory()) {
            if (row.complete == 1) {
                complete.add(row)
            }
        }
        setDownloadList(complete)
    }

    /** Shows the finished downloads, one row per video id, in the order they were added. */
    fun setDownloadList(list: ArrayList<VideoDownloadEntity>) {
        // LinkedHashMap keeps the order in which ids first appear. For example, rows with ids [7,
        // 3, 7] give two rows, 7 (two episodes) first and then 3.
        val groups = LinkedHashMap<Int, ArrayList<VideoDownloadEntity>>()
        for (entity in list) {
            groups.getOrPut(entity.id) { ArrayList() }.add(entity)
        }
        selectedItems.clear()
        selectAllText.set("全选")
        items.clear()
        for (group in groups.values) {
            // Episodes inside a row are ordered by video_position.
            group.sortBy { it.video_position }
            items.add(DownloadCompleteItem(this, group))
        }
    }

    private fun toggleSelectAll() {
        // Selects all unless everything is already selected. For example, with 3 items and 1
        // selected, all 3 become selected and the label reads "取消全选"; a second tap clears them.
        // With no items, all is true but nothing is added, and the label stays "全选".
        val all = selectedItems.size != items.size || items.isEmpty()
        selectedItems.clear()
        for (item in items) {
            item.isSelected.set(all)
            if (all) {
                selectedItems.add(item)
            }
        }
        selectAllText.set(if (all && items.isNotEmpty()) "取消全选" else "全选")
    }

    private fun confirmDelete() {
        if (selectedItems.isEmpty()) {
            return
        }
        // The dialog needs an activity context; with no top activity nothing is shown.
        val activity = ActivityStack.getInstance().topActivity() ?: return
        DownloadDeleteDialog.show(activity, selectedItems.size) { deleteSelected() }
    }

    fun deleteSelected() {
        for (item in ArrayList(selectedItems)) {
            // Every download in a grouped row is removed, so deleting a series row deletes all of
            // its episodes.
            for (entity in item.getEntities()) {
                DownloadDeleteDialog.remove(entity.streamid)
            }
            items.remove(item)
        }
        selectedItems.clear()
        selectAllText.set("全选")
    }
}
