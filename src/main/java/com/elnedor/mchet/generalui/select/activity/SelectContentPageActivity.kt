/*
 * Shows a filtered content list. The launching intent's name and numeric video type are copied
 * into the view model, then the activity sets up a collapsing app bar, a list with pull-to-refresh
 * and load-more, and loading animations before asking the view model for filter data. Pulling to
 * refresh or loading more calls loadContent, and view model events end those gestures, mark the
 * end of the data, scroll the list or expand the bar again. The network-change dialog appears only
 * while this activity is on top of the stack.
 */
package com.elnedor.mchet.generalui.select.activity

import app.base.module.stack.ActivityStack
import app.base.module.util.ActivityHelper
import app.base.module.util.StringUtils
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.jiandan.ji.R
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.elnedor.mchet.databinding.ActivitySelectContentPageBinding
import com.elnedor.mchet.general.init.BaseFootCompatActivity
import com.elnedor.mchet.general.init.MyApplication
import com.elnedor.mchet.widget.AppBarStateChangeListener

/**
 * 筛选内容
 */
// 5: 布局中 ViewModel 变量的 data binding id
class SelectContentPageActivity : BaseFootCompatActivity<ActivitySelectContentPageBinding, SelectContentPageViewModel>(R.layout.activity_select_content_page,5) {
    /**
     * Stays 0 when the intent has no "video_type"; only values above 0 reach the view model.
     */
    private var videoType :Int =0
    private lateinit var adapter: SelectContentPageAdapter
    private var name :String ?= null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityHelper.applyWindowStyle(this)
        ActivityHelper.applyStatusBarStyle(this)
    }

    override fun initData() {
        super.initData()
        name=intent.getStringExtra("name")
        videoType=intent.getIntExtra("video_type",0)
        if(videoType >0){
            viewModel!!.typeId = videoType
            // Types other than 1, 2, 3, 4 and 31 still set typeId but leave the title unchanged;
            // for example, 7 sets typeId 7 only.
            when(videoType){
                1->viewModel!!.title.set("电影")
                2->viewModel!!.title.set("电视剧")
                4->viewModel!!.title.set("动漫")
                3->viewModel!!.title.set("综艺")
                31->viewModel!!.title.set("短剧")
            }
        }
        // An empty or missing name leaves the view model's type at its own value.
        if(!StringUtils.isEmpty(name)){
            viewModel!!.type = name.toString()
        }
        // Only one of the expanded and collapsed bars is visible at a time. The title text is
        // filled only when the bar is fully collapsed, and any in-between state is treated like
        // expanded.
        binding!!.appBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State) {
                when (state) {
                    State.EXPANDED -> {
                        binding!!.tvTitle.text = ""
                        binding!!.collapsedBar.visibility = View.GONE
                        binding!!.expandedBar.visibility = View.VISIBLE
                    }
                    State.COLLAPSED -> {
                        binding!!.tvTitle.text = viewModel!!.buildTitle()
                        binding!!.collapsedBar.visibility = View.VISIBLE
                        binding!!.expandedBar.visibility = View.GONE
                    }
                    else -> {
                        binding!!.tvTitle.text = ""
                        binding!!.collapsedBar.visibility = View.GONE
                        binding!!.expandedBar.visibility = View.VISIBLE
                    }
                }
            }
        })
        // Runs before loadChannelFilter, so the refresh and load-more listeners are already
        // attached when that call is made.
        initRefreshLayout()
        Glide.with(this)
            .load(R.drawable.ic_common_is_loading)
            .into(binding!!.ivLoading)
        Glide.with(this)
            .load(R.drawable.ic_common_is_loading)
            .into(binding!!.ivContentLoading)
        // adapter is lateinit, so it cannot be read before initData has run.
        adapter = SelectContentPageAdapter()
        binding!!.recyclerView.adapter = adapter

        //加载筛选数据
        viewModel?.loadChannelFilter()
    }

    private fun initRefreshLayout() {
        binding!!.refreshLayout.setEnableRefresh(true)
        val header = ClassicsHeader(this)
        binding!!.refreshLayout.setEnableLoadMore(true)
        header.setTextSizeTitle(12f)
        val footer = ClassicsFooter(this)
        footer.setTextSizeTitle(12f)
        binding!!.refreshLayout.setRefreshFooter(footer)
        binding!!.refreshLayout.setRefreshHeader(header)
        // Refresh passes true and load-more passes false, telling loadContent which kind of load
        // is wanted.
        binding!!.refreshLayout.setOnRefreshListener {
            viewModel!!.loadContent(true)
        }
        binding!!.refreshLayout.setOnLoadMoreListener {
            viewModel!!.loadContent(false)
        }
    }

    override fun onNetSure() {
        super.onNetSure()
        // After the base handling, records on the shared ActivityStack that network use was
        // confirmed.
        ActivityStack.getInstance()!!.confirmNetUse()
    }

    override fun provideViewModel(): SelectContentPageViewModel {
        return SelectContentPageViewModel(MyApplication.getInstance())
    }

    /**
     * 订阅 ViewModel 事件
     */
    override fun initFootViewObservable() {
        super.initFootViewObservable()
        // autoRefresh starts a refresh, which goes through the listener above and calls
        // loadContent(true).
        viewModel!!.reloadEvent.observe(this) {
            binding!!.refreshLayout.autoRefresh() //强制加载数据
        }
        viewModel!!.finishRefresh.observe(this) {
            binding!!.refreshLayout.finishRefresh()
            // The loading flag is cleared here as each refresh ends.
            viewModel!!.loading.set(false)
        }
        viewModel!!.loadCompleteEvent.observe(this) {
            binding!!.refreshLayout.finishLoadMore()
        }
        viewModel!!.finishLoadMore.observe(this) {
            // This blocks further load-more until refreshFilterEvent calls setNoMoreData(false),
            // so a new filter can page again.
            binding!!.refreshLayout.finishLoadMoreWithNoMoreData()
        }
        viewModel!!.refreshFilterEvent.observe(this) {
            binding!!.refreshLayout.setNoMoreData(false)
        }
        viewModel!!.positionEvent.observe(this) {
            // Scrolls to three items before the reported position; for example, 10 goes to 7.
            // Positions 0 to 2 cause no scroll.
            if (it - 3 >= 0) {
                binding!!.recyclerView.scrollToPosition(it - 3)
            }
        }
        viewModel!!.scrollTopEvent.observe(this){
            // Expanding the bar makes the listener above switch back to the expanded bar.
            binding!!.appBarLayout.setExpanded(true)
        }

    }

    override fun onFootViewChanged() {
        super.onFootViewChanged()
        if (ActivityStack.getInstance()!!.topActivity() == this) {
            //仅在本页面为当前页面时提示
            showNetChangeDialog()
        }

    }
}
