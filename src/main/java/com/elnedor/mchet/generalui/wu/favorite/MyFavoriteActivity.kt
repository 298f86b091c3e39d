/*
 * Shows the favorites as four pager tabs, one MyFavoriteFragment per video type, each with its own
 * edit toggle in the header. The arrays titles and typePids are parallel, so index 0 is "电影" with
 * pid 1. initData builds the pages, keeps the page list pointing at the fragments the pager
 * actually attaches, and wires the four edit events to changeSelectMode on the matching page.
 * Selecting a page makes only that page's toggle visible.
 */
package com.elnedor.mchet.generalui.wu.favorite

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import app.base.module.util.ActivityHelper
import com.elnedor.mchet.databinding.ActivityMyFavoriteBinding
import com.elnedor.mchet.general.init.BaseFootCompatActivity
import com.elnedor.mchet.generalui.wu.favorite.fragment.MyFavoriteFragment
import com.jiandan.ji.R

/**
 * "我的收藏": one tab per video type (movie, TV, variety, comic), each a MyFavoriteFragment with its
 * own 编辑/取消 toggle; only the toggle of the shown tab is visible. Opened only when logged in.
 */
class MyFavoriteActivity : BaseFootCompatActivity<ActivityMyFavoriteBinding, MyFavoriteViewModel>(
    R.layout.activity_my_favorite, 5
) {

    private val titles = arrayOf("电影", "电视剧", "综艺", "动漫")
    private val typePids = intArrayOf(1, 2, 3, 4)
    /**
     * Filled in initData; instantiateItem then replaces each entry with the fragment the manager
     * really uses, which can be a restored one after recreation.
     */
    private val pages = ArrayList<MyFavoriteFragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityHelper.setupWindow(this)
        ActivityHelper.setupBars(this)
    }

    override fun provideViewModel(): MyFavoriteViewModel {
        return MyFavoriteViewModel(application)
    }

    override fun initData() {
        super.initData()
        for (pid in typePids) {
            pages.add(MyFavoriteFragment.newInstance(pid))
        }
        binding!!.vpContent.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = pages.size
            override fun getItem(position: Int): Fragment = pages[position]
            override fun getPageTitle(position: Int): CharSequence = titles[position]
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val fragment = super.instantiateItem(container, position) as MyFavoriteFragment
                // Without this, the edit events would reach the new instances from initData rather
                // than the restored, shown ones.
                pages[position] = fragment
                return fragment
            }
        }
        // Keeping all four pages alive means every entry in pages is attached, so an edit event
        // never reaches a fragment that has no view.
        binding!!.vpContent.offscreenPageLimit = pages.size
        binding!!.tabLayout.setupWithViewPager(binding!!.vpContent)
        binding!!.vpContent.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                showToggle(position)
            }
        })
        // onPageSelected does not fire for the first page, so its toggle is shown here.
        showToggle(0)

        val vm = viewModel!!
        // Each event uses a fixed index, so pages 0 to 3 follow typePids 1 to 4.
        vm.firstEvent.observe(this, Observer { pages[0].changeSelectMode(vm.firstEditing.get()) })
        vm.secondEvent.observe(this, Observer { pages[1].changeSelectMode(vm.secondEditing.get()) })
        vm.thirdEvent.observe(this, Observer { pages[2].changeSelectMode(vm.thirdEditing.get()) })
        vm.fourthEvent.observe(this, Observer { pages[3].changeSelectMode(vm.fourthEditing.get()) })
    }

    private fun showToggle(position: Int) {
        val vm = viewModel!!
        // headerVisible and footerVisible are the toggles of the first and fourth tabs.
        vm.headerVisible.set(position == 0)
        vm.secondVisible.set(position == 1)
        vm.thirdVisible.set(position == 2)
        vm.footerVisible.set(position == 3)
    }
}
