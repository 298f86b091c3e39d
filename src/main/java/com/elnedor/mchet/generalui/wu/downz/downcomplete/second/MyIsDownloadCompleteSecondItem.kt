/*
 * Holds one episode's row state: its entity, a check flag and the size formatted once. The row
 * binds two commands. layoutInfo always toggles the check. rootInfo toggles it in edit mode and
 * otherwise opens MyDownZCompleteActivity with this episode and the whole list of the series.
 */
package com.elnedor.mchet.generalui.wu.downz.downcomplete.second

import android.os.Bundle
import androidx.databinding.ObservableField
import app.base.module.util.FileSizeUtil
import app.command.ReplyCommand
import com.elnedor.mchet.data.database.local.table.VideoDownloadEntity
import com.elnedor.mchet.generalui.wu.downz.complete.MyDownZCompleteActivity

/** One downloaded episode of a series: a tap toggles it in edit mode, otherwise plays it offline. */
class MyIsDownloadCompleteSecondItem(
    private val parentViewModel: MyIsDownZCompleteSecondViewModel,
    private val entity: VideoDownloadEntity
) {
    /**
     * The flag holds a nullable Boolean, and "!= true" treats null as unchecked.
     */
    private val checked = ObservableField(false)
    private val detail = ObservableField(FileSizeUtil.formatSize(entity.size))
    /**
     * Toggles whether or not edit mode is on.
     */
    private val layoutInfo = ReplyCommand<Any>({ checked.set(checked.get() != true) })
    private val rootInfo = ReplyCommand<Any>({ open() })

    fun getEntity(): VideoDownloadEntity = entity

    fun getChecked(): ObservableField<Boolean> = checked

    fun getDetail(): ObservableField<String> = detail

    fun getLayoutInfo(): ReplyCommand<Any> = layoutInfo

    fun getRootInfo(): ReplyCommand<Any> = rootInfo

    fun getParentViewModel(): MyIsDownZCompleteSecondViewModel = parentViewModel

    private fun open() {
        // In edit mode a tap toggles the check instead of playing.
        if (parentViewModel.getVisible().get()) {
            checked.set(checked.get() != true)
            return
        }
        val bundle = Bundle()
        bundle.putSerializable("videoDownloadEntry", entity)
        // The whole series, in display order, goes along with the tapped episode.
        bundle.putSerializable("videoDownloadList", parentViewModel.allEntities())
        bundle.putBoolean("flag", true)
        parentViewModel.startActivity(MyDownZCompleteActivity::class.java, bundle)
    }
}
