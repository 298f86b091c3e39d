/*
 * Opens the episode list of one series. It hands the serialized "entityList" extra to the view
 * model, which sets the title and builds the rows.
 */
package com.elnedor.mchet.generalui.wu.downz.downcomplete.second

import com.elnedor.mchet.data.database.local.table.VideoDownloadEntity
import com.elnedor.mchet.databinding.ActivityMyIsDownZCompleteSecondBinding
import com.elnedor.mchet.general.init.BaseFootCompatActivity
import com.jiandan.ji.R

/** The downloaded episodes of one series, from the "entityList" extra. */
class MyIsDownZCompleteSecondActivity :
    BaseFootCompatActivity<ActivityMyIsDownZCompleteSecondBinding, MyIsDownZCompleteSecondViewModel>(
        R.layout.activity_my_is_down_z_complete_second, 5
    ) {

    override fun initData() {
        super.initData()
        @Suppress("UNCHECKED_CAST")
        val list = intent.getSerializableExtra("entityList") as? List<VideoDownloadEntity> ?: ArrayList()
        viewModel!!.setEntityList(list)
    }
}
