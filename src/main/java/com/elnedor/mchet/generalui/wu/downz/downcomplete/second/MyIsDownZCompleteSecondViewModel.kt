/*
 * Drives the episode screen of one series. It also serves as its own toolbar view model. A single
 * flag, visible, is edit mode, used both for the select-all/delete bar and for the check boxes,
 * and onRight toggles it along with the button label. Episodes are shown ordered by
 * video_position, and allEntities returns them in that order as the playlist for playback.
 * Deleting goes through DownloadDeleteDialog, and the screen closes once no episode is left.
 */
package com.elnedor.mchet.generalui.wu.downz.downcomplete.second

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import app.base.module.stack.ActivityStack
import app.command.ReplyCommand
import com.elnedor.mchet.data.database.local.table.VideoDownloadEntity
import com.elnedor.mchet.generalui.toolbar.ToolbarCommonViewModel
import com.elnedor.mchet.generalui.wu.downz.DownloadDeleteDialog
import com.jiandan.ji.R
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * The downloaded episodes of one series: the toolbar's "编辑"/"取消" switches edit mode (check boxes
 * and the select-all / delete bar), a tap outside edit mode plays the episode offline.
 */
class MyIsDownZCompleteSecondViewModel(application: Application) : ToolbarCommonViewModel(application) {
    /**
     * The layout's toolbar binds to this same object, so onRight and title act on this screen.
     */
    @JvmField
    val toolbarViewModel: ToolbarCommonViewModel = this
    /**
     * Both checkedField and getVisible return this flag, so the bar and the boxes always switch
     * together.
     */
    private val visible = ObservableBoolean(false)
    private val items = ObservableArrayList<MyIsDownloadCompleteSecondItem>()
    private val itemBinding: ItemBinding<MyIsDownloadCompleteSecondItem> =
        ItemBinding.of(5, R.layout.item_my_is_down_z_complete_second)
    private val selectAll = ReplyCommand<Any>({ toggleSelectAll() })
    private val delete = ReplyCommand<Any>({ confirmDelete() })

    init {
        // This is the inherited editMode, set at construction; this screen's own edit state is
        // visible, which starts false.
        editMode.set(true)
    }

    fun items(): ObservableArrayList<MyIsDownloadCompleteSecondItem> = items

    fun itemBinding(): ItemBinding<MyIsDownloadCompleteSecondItem> = itemBinding

    /**
     * The layout reaches the select-all command through titleInfo and the delete command through
     * subtitleInfo.
     */
    fun titleInfo(): ReplyCommand<Any> = selectAll

    fun subtitleInfo(): ReplyCommand<Any> = delete

    /** Edit mode (the bar shows). */
    fun checkedField(): ObservableBoolean = visible

    /** Edit mode (the rows show their check box). */
    fun getVisible(): ObservableBoolean = visible

    fun setEntityList(list: List<VideoDownloadEntity>) {
        items.clear()
        if (list.isNotEmpty()) {
            // The title comes from the first entity's name; an empty list leaves the title
            // unchanged.
            title.set(list[0].name)
        }
        // Sorted by position, so positions [3, 1, 2] show as 1, 2, 3.
        for (entity in list.sortedBy { it.video_position }) {
            items.add(MyIsDownloadCompleteSecondItem(this, entity))
        }
    }

    fun allEntities(): ArrayList<VideoDownloadEntity> {
        val all = ArrayList<VideoDownloadEntity>()
        for (item in items) {
            all.add(item.getEntity())
        }
        return all
    }

    override fun onRight() {
        // Each call flips edit mode: from false, the bar shows and the label becomes "取消"; the
        // next call hides it, restores "编辑" and unchecks every row.
        val edit = !visible.get()
        visible.set(edit)
        editLabel.set(if (edit) "取消" else "编辑")
        if (!edit) {
            for (item in items) {
                item.getChecked().set(false)
            }
        }
    }

    private fun toggleSelectAll() {
        // If any row is unchecked, all rows become checked, otherwise all are unchecked; an empty
        // list does nothing.
        val all = items.any { it.getChecked().get() != true }
        for (item in items) {
            item.getChecked().set(all)
        }
    }

    private fun confirmDelete() {
        // The selection is captured before the dialog opens, and these items are the ones deleted.
        val selected = items.filter { it.getChecked().get() == true }
        if (selected.isEmpty()) {
            return
        }
        val activity = ActivityStack.getInstance().topActivity() ?: return
        DownloadDeleteDialog.show(activity, selected.size) {
            for (item in selected) {
                DownloadDeleteDialog.remove(item.getEntity().streamid)
                items.remove(item)
            }
            if (items.isEmpty()) {
                // Deleting the last episode closes the screen.
                finish()
            }
        }
    }
}
