/*
 * Shows the feedback records. onCreate sets up the window and bars, and the view model is built on
 * the application. initData subscribes to the view model's toast messages and then asks it to load
 * the records.
 */
package com.elnedor.mchet.generalui.wu.fkreaction

import android.os.Bundle
import androidx.lifecycle.Observer
import app.base.module.toast.ToastUtil
import app.base.module.util.ActivityHelper
import com.elnedor.mchet.databinding.ActivityReactionRecordBinding
import com.elnedor.mchet.general.init.BaseFootCompatActivity
import com.elnedor.mchet.generalui.wu.fkreaction.viewmodel.ReactionRecordViewModel
import com.jiandan.ji.R

/**
 * "反馈记录": the user's feedback and the replies to it (/api/user/feedback_list).
 */
class ReactionRecordActivity : BaseFootCompatActivity<ActivityReactionRecordBinding, ReactionRecordViewModel>(
    R.layout.activity_reaction_record, 5
) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityHelper.setupWindow(this)
        ActivityHelper.setupBars(this)
    }

    override fun provideViewModel(): ReactionRecordViewModel {
        return ReactionRecordViewModel(application)
    }

    override fun initData() {
        super.initData()
        // Observed with this activity as the owner, so messages reach a toast only while the
        // screen is alive.
        viewModel!!.toastMessage.observe(this, Observer { ToastUtil.show(it) })
        viewModel!!.loadFeedbackRecords()
    }
}
