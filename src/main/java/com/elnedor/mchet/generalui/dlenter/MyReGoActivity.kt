package com.elnedor.mchet.generalui.dlenter

import android.os.Bundle
import app.base.module.util.ActivityHelper
import com.jiandan.ji.R
import com.elnedor.mchet.databinding.ActivityMyReGoBinding
import com.elnedor.mchet.general.init.BaseFootCompatActivity
import com.elnedor.mchet.general.init.MyApplication
import com.elnedor.mchet.generalui.dlenter.viewmodel.MyReGoViewModel
import com.elnedor.mchet.generalui.wu.xy.XYAgreementActivity

/** Register: account, password, confirmation; a success logs the user in and closes the page. */
class MyReGoActivity : BaseFootCompatActivity<ActivityMyReGoBinding, MyReGoViewModel>(R.layout.activity_my_re_go, 5) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityHelper.register(this)
    }

    override fun provideViewModel(): MyReGoViewModel {
        return MyReGoViewModel(MyApplication.getInstance())
    }

    override fun initFootViewObservable() {
        super.initFootViewObservable()
        // The register button runs the view model's checks and the registration.
        findViewById<android.view.View>(R.id.btn_register).setOnClickListener { viewModel!!.submit() }
        viewModel!!.backEvent.observe(this) { finish() }
        // "Already have an account": back to the login page this one was opened from.
        viewModel!!.loginEvent.observe(this) { finish() }
        viewModel!!.agreementEvent.observe(this) {
            val bundle = Bundle()
            bundle.putInt("flag", 2)
            startActivity(XYAgreementActivity::class.java, bundle)
        }
    }
}
