/*
 * Builds a tabbed home screen that shows a loading animation, fills a scrolling hot-search strip
 * from cache, requests titles and fresh data from the view model, and rotates loading tips every
 * three seconds while the view model reports loading. When titles arrive, setupTabs creates one
 * child page per title, wires the pages into the ViewPager and TabLayout, and restyles the tab
 * text and the top search bar as the selection changes. The page listener keeps currentTabIndex,
 * which decides the video type that a refresh event opens. A FamilyTabEvent from the event bus
 * switches to the tab whose id matches. The tip timer is cancelled once loading ends or the
 * fragment is destroyed.
 */
package com.elnedor.mchet.generalui.family.family

import app.lib.core.state.StateViewHelper
import app.base.module.bus.EventBus
import app.base.module.util.ActivityHelper
import app.base.common.cache.CacheUtil
import a.b.m.feedad.AdNavigator
import app.lib.core.event.FamilyTabEvent
import app.base.module.image.ImageLoader
import app.json.util.AdConfig
import app.json.util.ClingTimer

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.afoot.own.foot.FootCompatFragment
import com.google.android.material.tabs.TabLayout
import com.jiandan.ji.R
import com.elnedor.mchet.data.entry.family.FamilyTitleEntry
import com.elnedor.mchet.data.entry.family.HotSearchEntry
import com.elnedor.mchet.databinding.FragmentMyFamilyBinding
import com.elnedor.mchet.general.init.MyApplication
import com.elnedor.mchet.generalui.family.family.general.MyFamilyContentListFragment
import com.elnedor.mchet.generalui.family.family.recomm.MyFamilyRecommendListFragment
import com.elnedor.mchet.generalui.family.family.viewmodel.MyFamilyViewModel
import com.elnedor.mchet.generalui.select.activity.SelectContentPageActivity
import com.elnedor.mchet.widget.viewpager.PagerAdapter

class MyFamilyFragment : FootCompatFragment<FragmentMyFamilyBinding, MyFamilyViewModel>(R.layout.fragment_my_family,
    5) {
    /**
     * Null and empty mean different things here: the network observer only uses its data when this
     * cached list exists and is empty, so a null cache read means network results are never shown.
     */
    private var hotSearchList: List<HotSearchEntry>? = null
    /**
     * Set only by onPageSelected and starts at 0, so a refresh before any page change uses the
     * first title.
     */
    private var currentTabIndex = 0
    private var pagerAdapter: PagerAdapter? = null
    /**
     * Captured once in setupTabs; the page listener then changes its width and reapplies it.
     */
    private var topSearchParams: RelativeLayout.LayoutParams? = null
    private var tipTimer: ClingTimer? = null
    /**
     * Index into loadingTips that wraps with modulo, so it always stays within the array.
     */
    private var tipIndex = 0

    /**
     * setupTabs appends to this list and to tabTitles in the same order, so position i in each
     * refers to title i.
     */
    private val pageFragments: MutableList<FootCompatFragment<*, *>> = ArrayList()
    private val tabTitles: MutableList<String> = ArrayList()
    /**
     * Replaced whenever titlesEvent delivers a non-empty list; the refresh and tab-event handlers
     * read it by position.
     */
    private var titleEntries = ArrayList<FamilyTitleEntry>()

    private val loadingTips = arrayOf(
        "精彩内容即将呈现...",
        "线路正在切换中，请稍等...",
        "数据正在加速请求中..."
    )

    override fun initData() {
        super.initData()
        // The loading image is shown first, before any data request starts.
        ImageLoader.showLoading(activity, R.drawable.ic_common_is_loading, binding?.loadingView, true)
        hotSearchList = CacheUtil.getList("CACHE_HOT_SEARCH_SY", HotSearchEntry::class.java)
        if (hotSearchList?.isNotEmpty() == true) {
            val searchList: MutableList<String> = ArrayList()
            for (searchEntry in hotSearchList!!) {
                searchList.add(searchEntry.name)
            }
            binding?.hotSearchScroll?.setList(searchList)
            binding?.hotSearchScroll?.startScroll()
        }

        // The results arrive through titlesEvent, which then calls setupTabs.
        viewModel?.loadCachedTitles()
        // 启动提示轮播
        startTipTimer()
        // 延迟展示广告
        Handler().postDelayed({ if (activity != null) showHomeAd() }, 500)

        viewModel?.loadSouYeHotSearchData()
        viewModel?.getSouYeWdInfo()
    }

    override fun initFootViewObservable() {
        super.initFootViewObservable()
        viewModel?.hotSearchEvent?.observe(this) { data ->
            // 仅在缓存热搜为空列表时使用接口返回的热搜
            if (hotSearchList != null && hotSearchList!!.size == 0 && !data.isNullOrEmpty()) {
                val searchList: MutableList<String> = ArrayList()
                for (entry in data) {
                    searchList.add(entry!!.name)
                }
                binding!!.hotSearchScroll.setList(searchList)
                binding!!.hotSearchScroll.startScroll()
            }
        }
        viewModel?.titlesEvent?.observe(this) { titles ->
            if (!titles.isNullOrEmpty()) {
                // The cast assumes the view model emits an ArrayList.
                titleEntries = titles as ArrayList<FamilyTitleEntry>
                setupTabs(titles)
            }
        }
        viewModel!!.refreshEvent.observe(this) {
            if (titleEntries.isNotEmpty()) {
                val bundle = Bundle()
                // The tab position picks the entry whose vod_type_id is passed to the select page
                // under "video_type".
                bundle.putInt("video_type", titleEntries[currentTabIndex].vod_type_id)
                startActivity(SelectContentPageActivity::class.java, bundle)
            }
        }

        addSubscribe(EventBus.getDefault().toObservable(FamilyTabEvent::class.java).subscribe { event ->
            for (i in titleEntries.indices) {
                if (titleEntries[i].id == event.tabId) {
                    binding!!.viewPager.currentItem = i
                }
            }
        })

        viewModel!!.emptyEvent.observe(this) {
            // The state view is bound only when the empty event fires, using the view model's
            // visibility and loading flags.
            StateViewHelper().bind(
                activity!!, activity!!,
                binding?.contentLayout, binding?.errorText, binding?.retryButton,
                viewModel?.errorVisible, viewModel?.loading, viewModel?.retryVisible,
                viewModel?.emptyVisible
            )
        }

    }

    fun setupTabs(titleEntryList: List<FamilyTitleEntry>) {
        for (i in titleEntryList.indices) {
            // 首个标签类型为0时使用推荐页
            if (i == 0 && titleEntryList[i].vod_type_id == 0) {
                tabTitles.add(titleEntryList[i].channel_name)
                pageFragments.add(MyFamilyRecommendListFragment.newInstance(titleEntryList[i].id))
            } else {
                tabTitles.add(titleEntryList[i].channel_name)
                pageFragments.add(MyFamilyContentListFragment.newInstance(titleEntryList[i].id))
            }
        }

        binding?.tabLayout!!.setTabMode(TabLayout.MODE_SCROLLABLE)
        pagerAdapter = PagerAdapter(childFragmentManager, this)
        binding!!.tabLayout.setupWithViewPager(binding!!.viewPager)
        pagerAdapter!!.setFragments(pageFragments)
        pagerAdapter!!.setTitles(tabTitles)
        binding!!.viewPager.setAdapter(pagerAdapter)
        // This loop runs after the adapter is set, so getTabAt can return the populated tabs; any
        // null tab is skipped.
        for (i in tabTitles.indices) {
            val tab = binding!!.tabLayout.getTabAt(i)
            if (tab != null) {
                tab.setCustomView(createTabView(i))
            }
        }
        topSearchParams = binding?.topSearchLayout!!.getLayoutParams() as RelativeLayout.LayoutParams
        // The display is read once here and used by the page listener to size the search bar.
        val defaultDisplay = activity?.windowManager?.defaultDisplay
        binding!!.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding!!.viewPager.setCurrentItem(tab.getPosition())
                val view = tab.getCustomView()
                // The restyle only applies when the tab's custom view is itself a TextView.
                if (view != null && view is TextView) {
                    binding?.topGradientView!!.setBackground(
                        resources.getDrawable(
                            R.drawable.bg_family_top_gradient
                        )
                    )
                    val TextView = view as TextView
                    TextView.setTextSize(17f)
                    TextView.setTextColor(resources.getColor(R.color.color_home_top_tab_selector))
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val view = tab.getCustomView()
                if (view != null && view is TextView) {
                    val TextView = view as TextView
                    TextView.setTextSize(15f)
                    TextView.setTextColor(resources.getColor(R.color.color_home_top_tab_unselector))
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        binding!!.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {}
            // The titleEntryList captured from this setupTabs call decides the layout. For
            // example, on a 1080 px wide display, type 0 gives a 756 px search bar with icon and
            // text, and other types give 810 px with the hot-search strip.
            override fun onPageSelected(i: Int) {
                currentTabIndex = i
                if (titleEntryList[i].vod_type_id == 0) {
                    if (topSearchParams != null) {
                        topSearchParams!!.width = (defaultDisplay?.width!! * 0.7).toInt()
                    }
                    binding?.topSearchLayout!!.setLayoutParams(topSearchParams)
                    binding?.topSearchLayout!!.setBackground(
                        resources.getDrawable(
                            R.drawable.shape_family_top_search
                        )
                    )
                    binding?.searchIcon!!.setVisibility(View.VISIBLE)
                    binding?.searchText!!.setVisibility(View.VISIBLE)
                    binding?.hotSearchLayout!!.setVisibility(View.GONE)
                } else {
                    if (topSearchParams != null) {
                        topSearchParams!!.width = (defaultDisplay?.width!! * 0.75).toInt()
                    }
                    binding?.topSearchLayout!!.setLayoutParams(topSearchParams)
                    binding?.topSearchLayout!!.setBackground(
                        resources.getDrawable(
                            R.drawable.shape_family_top_search
                        )
                    )
                    binding?.searchIcon!!.setVisibility(View.GONE)
                    binding?.searchText!!.setVisibility(View.GONE)
                    binding?.hotSearchLayout!!.setVisibility(View.VISIBLE)
                }
            }

            override fun onPageScrollStateChanged(i: Int) {}
        })


    }

    /**
     * tabViewType is a tab position: position 0 gets the selected style (17sp) and every other
     * position gets the unselected style (15sp), matching the ViewPager's starting page.
     */
    fun createTabView(tabViewType: Int): View {
        val inflate: View =
            LayoutInflater.from(activity).inflate(R.layout.layout_my_family_home_tab, null)
        val tabMessageTextView = inflate.findViewById<View>(R.id.tab_item_textview) as TextView
        if (tabViewType == 0) {
            tabMessageTextView.text = tabTitles[tabViewType]
            tabMessageTextView.textSize = 17.0f
            tabMessageTextView.setTextColor(resources.getColor(R.color.color_home_top_tab_selector))
        } else {
            tabMessageTextView.text = tabTitles[tabViewType]
            tabMessageTextView.textSize = 15.0f
            tabMessageTextView.setTextColor(resources.getColor(R.color.color_home_top_tab_unselector))
        }
        return inflate
    }

    /**
     * The activity is refreshed each time the fragment becomes visible again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            ActivityHelper.refresh(activity)
        }
    }

    private fun showHomeAd() {
        // The ad is shown only when ads are enabled and slot 9 has a non-empty value.
        if (!AdConfig.isAdDisabled() && !MyApplication.adInfo.ad_position_9.isNullOrEmpty()) {
            AdNavigator.showAd(activity!!, MyApplication.adInfo.ad_position_9!!, false)
        }
    }

    /**
     * Each call creates a new timer whose callback runs rotateTip every 3000 ms.
     */
    fun startTipTimer() {
        tipTimer = ClingTimer()
        tipTimer!!.interval(3000L) { rotateTip(it) }
    }

    /**
     * The tip advances while loading is true. For example, tipIndex 2 becomes (2 + 1) % 3 = 0.
     * Once loading is false, the timer stops itself, so tips stop rotating for good.
     */
    private fun rotateTip(delay: Long) {
        if (viewModel!!.loading.get() == true) {
            tipIndex = (tipIndex + 1) % loadingTips.size
            binding!!.tipText.text = loadingTips[tipIndex]
        } else {
            tipTimer?.cancel()
            tipTimer = null
        }
    }

    override fun onDestroy() {
        // The timer is cancelled before super.onDestroy, so no later tick touches the binding.
        tipTimer?.cancel()
        tipTimer = null
        super.onDestroy()
    }

    /**
     * The view model is built directly from the application instance.
     */
    override fun provideViewModel(): MyFamilyViewModel {
        return MyFamilyViewModel(MyApplication.getInstance())
    }

}
