package com.elnedor.mchet.generalui.wu.syvarix

import android.os.Bundle
import androidx.lifecycle.Observer
import app.base.module.util.ActivityHelper
import app.json.util.ViewLauncher
import com.elnedor.mchet.databinding.ActivityMySyvaRixBinding
import com.elnedor.mchet.general.init.BaseFootCompatActivity
import com.jiandan.ji.R

/**
 * "观看历史": the local watch history (the rows the player writes), with edit, select all and
 * delete; a tap on a row opens the video's detail screen.
 */
class MySyvaRixActivity : BaseFootCompatActivity<ActivityMySyvaRixBinding, MySyvaRixViewModel>(
    R.layout.activity_my_pass_record, 5
) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityHelper.setupWindow(this)
        ActivityHelper.setupBars(this)
    }

    override fun provideViewModel(): MySyvaRixViewModel {
        return MySyvaRixViewModel(application)
    }

    override fun initData() {
        super.initData()
        viewModel!!.entryClickEvent.observe(this, Observer { entry ->
            ViewLauncher.startDetailActivity(viewModel, entry.id, -1, entry.video_is_selected)
        })
    }

    // Reloaded on every return, so what was just watched shows at the top.
    override fun onResume() {
        super.onResume()
        viewModel?.let {
            if (!it.editing.get()) {
                it.loadHistory()
            }
        }
    }
}
