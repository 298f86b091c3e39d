/*
 * Picks the title and text resources from the launching intent's flag extra and sets them on the
 * two text views. The screen keeps no state and uses a plain BaseFootViewModel.
 */
package com.elnedor.mchet.generalui.wu.xy

import android.widget.TextView
import com.afoot.own.foot.BaseFootViewModel
import com.jiandan.ji.R
import com.elnedor.mchet.databinding.ActivityXyAgreementBinding
import com.elnedor.mchet.general.init.BaseFootCompatActivity
import com.elnedor.mchet.general.init.MyApplication

/** Shows the document chosen by the extra `flag`: 2 = user agreement, 1 = privacy policy. */
class XYAgreementActivity : BaseFootCompatActivity<ActivityXyAgreementBinding, BaseFootViewModel>(R.layout.activity_xy_agreement, 5) {

    override fun provideViewModel(): BaseFootViewModel {
        return BaseFootViewModel(MyApplication.getInstance())
    }

    override fun initData() {
        super.initData()
        // A missing flag defaults to 2, and any value other than 1 also shows the user agreement.
        val privacy = intent.getIntExtra("flag", 2) == 1
        findViewById<TextView>(R.id.tv_xy_title).setText(if (privacy) R.string.xy_privacy_title else R.string.xy_user_agreement_title)
        findViewById<TextView>(R.id.tv_xy_content).setText(if (privacy) R.string.xy_privacy_text else R.string.xy_user_agreement_text)
    }
}
