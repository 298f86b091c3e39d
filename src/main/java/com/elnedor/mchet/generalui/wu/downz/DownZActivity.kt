/*
 * Hosts the downloading and completed tabs in a pager and routes the header's two edit buttons to
 * them. Selecting a page enables only that page's button through the view model's two flags. The
 * first button's event goes straight to the downloading fragment's setEditMode. The second button
 * reaches the completed tab only through an EventBus post.
 */
package com.elnedor.mchet.generalui.wu.downz

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.base.module.bus.EventBus
import com.elnedor.mchet.databinding.ActivityDownZBinding
import com.elnedor.mchet.general.init.BaseFootCompatActivity
import com.elnedor.mchet.generalui.wu.downz.downcomplete.MyIsDownZCompleteFragment
import com.jiandan.ji.R
import lib.core.mvvm.event.CheckStateEvent

/**
 * "我的下载": two tabs, downloading and completed, each with its own 编辑/取消 button; only the
 * shown tab's button is enabled.
 */
class DownZActivity : BaseFootCompatActivity<ActivityDownZBinding, DownZViewModel>(R.layout.activity_down_z, 5) {

    /**
     * These instances are what getItem hands out the first time; after recreation the fragment
     * manager may restore others, so the edit event looks the fragment up by tag.
     */
    private val downloadingFragment = MyIsDownZFragment()
    private val completeFragment = MyIsDownZCompleteFragment.newInstance(0)

    override fun initData() {
        super.initData()
        val fragments = listOf<Fragment>(downloadingFragment, completeFragment)
        val titles = listOf("下载中", "已完成")
        // With this behavior only the shown page is resumed, so the downloading tab's
        // onResume/onPause progress polling runs only while it is visible.
        binding!!.vpContent.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment = fragments[position]

            override fun getCount(): Int = fragments.size

            override fun getPageTitle(position: Int): CharSequence = titles[position]
        }
        binding!!.tabLayout.setupWithViewPager(binding!!.vpContent)
        binding!!.vpContent.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // ViewPager does not call this for the initial page, so the flags for page 0 rely on
            // the view model's starting values.
            override fun onPageSelected(position: Int) {
                viewModel!!.firstEditableEnable.set(position == 0)
                viewModel!!.secondEditableEnable.set(position == 1)
            }
        })
    }

    override fun initFootViewObservable() {
        super.initFootViewObservable()
        viewModel!!.firstEditor.observe(this) {
            // "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives its
            // pages; the field instance is used only when no attached fragment has that tag.
            val shownDownloading = supportFragmentManager.findFragmentByTag("android:switcher:${binding!!.vpContent.id}:0") as? MyIsDownZFragment
            (shownDownloading ?: downloadingFragment).setEditMode(viewModel!!.firstEditable.get())
        }
        viewModel!!.secondEditor.observe(this) {
            // The event carries 1 and the secondEditable observable itself, not a snapshot of its
            // value.
            EventBus.getInstance().post(CheckStateEvent(1, viewModel!!.secondEditable))
        }
    }
}
