/*
 * Hosts five tab fragments in one container and switches between them by hiding every fragment
 * except the chosen one. Each fragment is created the first time its tab is picked and is tagged
 * "tab" plus its index, so it can be found again after the activity is recreated. The activity
 * also starts the system-config call, opens URLs the view model emits, and shows the network
 * dialog when it is on top.
 */
package com.elnedor.mchet.generalui.family

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.base.module.stack.ActivityStack
import com.elnedor.mchet.databinding.ActivityMyFamilyBinding
import com.elnedor.mchet.general.init.BaseFootCompatActivity
import com.elnedor.mchet.generalui.arrange.ArrangePageFragment
import com.elnedor.mchet.generalui.family.family.MyFamilyFragment
import com.elnedor.mchet.generalui.family.viewmodel.MyFamilyViewModel
import com.elnedor.mchet.generalui.promotion.MyPromotionFragment
import com.elnedor.mchet.generalui.select.SelectPageFragment
import com.elnedor.mchet.generalui.wu.WuContentFragment
import com.jiandan.ji.R
import vendor.shared.lib.cast.CastService
import vendor.shared.lib.device.Device

/**
 * The home host: five bottom tabs (home, filter, ranking, share, mine), each a fragment that is
 * created on first use and then hidden and shown, plus the resume-last-watched row.
 */
class MyFamilyActivity : BaseFootCompatActivity<ActivityMyFamilyBinding, MyFamilyViewModel>(
    R.layout.activity_my_family,
    5
) {
    /**
     * The order here sets the index that showTab and newTabFragment use; for example, index 2 is
     * the ranking tab.
     */
    private val tabIds = intArrayOf(R.id.tab_family, R.id.tab_select, R.id.tab_arrange, R.id.tab_promotion, R.id.tab_wu)
    private val fragments = arrayOfNulls<Fragment>(tabIds.size)
    var currentTab = -1
        private set

    override fun initData() {
        super.initData()
        tabIds.forEachIndexed { index, id -> findViewById<TextView>(id).setOnClickListener { showTab(index) } }
        showTab(0)
        viewModel?.getInitPublicStringSysConf()
    }

    override fun initFootViewObservable() {
        super.initFootViewObservable()
        viewModel!!.openUrlEvent.observe(this) { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
    }

    fun showTab(index: Int) {
        if (index == currentTab) return
        val transaction = supportFragmentManager.beginTransaction()
        // Empty slots are refilled from the fragment manager by tag, so fragments restored after
        // recreation are reused and not added a second time.
        fragments.forEachIndexed { i, f -> if (f == null) fragments[i] = supportFragmentManager.findFragmentByTag("tab$i") }
        fragments.forEachIndexed { i, f -> if (i != index) f?.let { transaction.hide(it) } }
        val shown = fragments[index]
        // Only a tab that has never been shown is created and added; a known tab is simply shown
        // again and keeps its state.
        if (shown == null) {
            val created = newTabFragment(index)
            fragments[index] = created
            transaction.add(R.id.fl_family_content, created, "tab$index")
        } else {
            transaction.show(shown)
        }
        // The transaction commits at once and allows state loss, so currentTab and the selected
        // tab text match the screen right away, even after state has been saved.
        transaction.commitNowAllowingStateLoss()
        currentTab = index
        tabIds.forEachIndexed { i, id -> findViewById<TextView>(id).isSelected = i == index }
    }

    private fun newTabFragment(index: Int): Fragment = when (index) {
        0 -> MyFamilyFragment()
        1 -> SelectPageFragment()
        2 -> ArrangePageFragment()
        3 -> MyPromotionFragment()
        else -> WuContentFragment()
    }

    override fun onFootViewChanged() {
        super.onFootViewChanged()
        // Only the top activity shows the dialog, so screens stacked below it don't each open one.
        if (ActivityStack.getInstance().getTopActivity() == this) showNetChangeDialog()
    }

    override fun onNetSure() {
        super.onNetSure()
        ActivityStack.getInstance().finishAll()
    }

    companion object {
        /** The connected cast device's control, shared by the screens that cast; null when none. */
        var castService: CastService? = null

        /** The device cast to; null when none. */
        var castDevice: Device<*, *, *>? = null
    }
}
