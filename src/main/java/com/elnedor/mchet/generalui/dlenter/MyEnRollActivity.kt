/*
 * Hosts the login screen. It builds its view model on the application and registers itself with
 * ActivityHelper on creation. It opens the register screen when registerEvent fires and closes
 * itself on any LoginSuccessEvent posted to the bus.
 */
package com.elnedor.mchet.generalui.dlenter

import android.os.Bundle
import app.base.common.event.LoginSuccessEvent
import app.base.module.bus.EventBus
import app.base.module.util.ActivityHelper
import com.jiandan.ji.R
import com.elnedor.mchet.databinding.ActivityMyEnRollBinding
import com.elnedor.mchet.general.init.BaseFootCompatActivity
import com.elnedor.mchet.general.init.MyApplication
import com.elnedor.mchet.generalui.dlenter.viewmodel.MyEnRollViewModel

/** Login: account, password, register link, agreement/privacy links, account-problem feedback. */
class MyEnRollActivity : BaseFootCompatActivity<ActivityMyEnRollBinding, MyEnRollViewModel>(R.layout.activity_my_en_roll, 5) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityHelper.register(this)
    }

    override fun provideViewModel(): MyEnRollViewModel {
        return MyEnRollViewModel(MyApplication.getInstance())
    }

    /**
     * The bus subscription goes through addDisposable, so its lifetime follows the activity's
     * disposables rather than the bus.
     */
    override fun initFootViewObservable() {
        super.initFootViewObservable()
        viewModel!!.registerEvent.observe(this) {
            startActivity(MyReGoActivity::class.java)
        }
        // A registration logs the user in too: the login page has nothing left to do.
        addDisposable(EventBus.getInstance().toObservable(LoginSuccessEvent::class.java).subscribe { finish() })
    }
}
