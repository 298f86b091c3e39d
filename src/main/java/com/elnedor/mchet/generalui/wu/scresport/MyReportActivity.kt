package com.elnedor.mchet.generalui.wu.scresport

import android.os.Bundle
import app.base.module.util.ActivityHelper
import com.jiandan.ji.R
import com.elnedor.mchet.databinding.ActivityMyReportBinding
import com.elnedor.mchet.general.init.BaseFootCompatActivity
import com.elnedor.mchet.general.init.MyApplication
import com.elnedor.mchet.generalui.wu.config.MyConfigActivity

/**
 * The profile page (opened from Mine when logged in): avatar and nickname from AdConfig; the back
 * image closes it, the icon opens the settings, where the account is logged out.
 */
class MyReportActivity : BaseFootCompatActivity<ActivityMyReportBinding, MyReportViewModel>(R.layout.activity_my_report, 5) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityHelper.register(this)
    }

    override fun provideViewModel(): MyReportViewModel {
        return MyReportViewModel(MyApplication.getInstance())
    }

    override fun initFootViewObservable() {
        super.initFootViewObservable()
        viewModel!!.reportEvent.observe(this) {
            startActivity(MyConfigActivity::class.java)
        }
    }
}
