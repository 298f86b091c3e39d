/*
 * Hosts a channel list under a collapsing app bar, with pull-to-refresh and load-more driven by
 * SelectPageViewModel. initView sets up the app bar title switching, the refresh layout, the
 * loading animations and the adapter, then asks the view model for filter channels.
 * initFootViewObservable subscribes to view-model events that end refresh or load-more, reset the
 * no-more-data state, scroll the list and expand the app bar. The view cache is emptied whenever
 * the fragment's view is destroyed.
 */
package com.elnedor.mchet.generalui.select

import app.base.module.util.ActivityHelper
import android.view.View
import androidx.lifecycle.Observer
import com.afoot.own.foot.FootCompatFragment
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.jiandan.ji.R
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.elnedor.mchet.databinding.FragmentSelectPageBinding
import com.elnedor.mchet.general.init.MyApplication
import com.elnedor.mchet.widget.AppBarStateChangeListener

class SelectPageFragment : FootCompatFragment<FragmentSelectPageBinding, SelectPageViewModel>(R.layout.fragment_select_page, 5) {

    /**
     * Keyed by Int; cleared through clearViewCache from onDestroyView.
     */
    var viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * Assigned only in initView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var channelAdapter: SelectChannelAdapter

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Reapplies ActivityHelper to the host activity only when the fragment becomes visible
        // again; hiding does nothing.
        if (!hidden) {
            ActivityHelper.applyTo(activity)
        }
    }

    /**
     * A pull-down calls loadResults(true) and a pull-up calls loadResults(false), so the flag
     * tells the view model whether to reload or append.
     */
    fun initRefreshLayout() {
        binding()!!.refreshLayout.setEnableRefresh(true)
        val headerView = ClassicsHeader(activity)
        binding()!!.refreshLayout.setEnableLoadMore(true)
        headerView.setTextSizeTitle(12f)
        val footerView = ClassicsFooter(activity)
        footerView.setTextSizeTitle(12f)
        binding()!!.refreshLayout.setRefreshFooter(footerView)
        binding()!!.refreshLayout.setRefreshHeader(headerView)
        binding()!!.refreshLayout.setOnRefreshListener {
            baseViewModel()!!.loadResults(true)
        }
        binding()!!.refreshLayout.setOnLoadMoreListener {
            baseViewModel()!!.loadResults(false)
        }
    }

    override fun initView() {
        super.initView()
        binding()!!.appBarLayout.addOnOffsetChangedListener(object :
            AppBarStateChangeListener() {
            // The toolbar title is only shown while the app bar is collapsed
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State) {
                if (state === State.EXPANDED) {
                    binding()!!.titleText.text = ""
                    binding()!!.collapsedBar.visibility = View.GONE
                    binding()!!.expandedBar.visibility = View.VISIBLE
                } else if (state === State.COLLAPSED) {
                    binding()!!.titleText.text =
                        baseViewModel()!!.buildTitle()
                    binding()!!.collapsedBar.visibility = View.VISIBLE
                    binding()!!.expandedBar.visibility = View.GONE
                } else {
                    binding()!!.titleText.text = ""
                    binding()!!.collapsedBar.visibility = View.GONE
                    binding()!!.expandedBar.visibility = View.VISIBLE
                }
            }
        })
        initRefreshLayout()
        Glide.with(this)
            .load(R.drawable.ic_common_is_loading)
            .into(binding()!!.loadingImage)
        Glide.with(this)
            .load(R.drawable.ic_common_is_loading)
            .into(binding()!!.listLoadingImage)
        channelAdapter = SelectChannelAdapter()
        binding()!!.channelList.adapter = channelAdapter
        // Channels are requested only after the adapter is attached to the list.
        baseViewModel()!!.loadFilterChannels()
    }

    override fun initFootViewObservable() {
        super.initFootViewObservable()
        baseViewModel()!!.refreshEvent.observe(
            this,
            Observer { binding()!!.refreshLayout.autoRefresh() })
        baseViewModel()!!.showLoadingEvent.observe(
            this,
            Observer {
                // Ends the refresh spinner and clears the view model's isLoading flag together.
                binding()!!.refreshLayout.finishRefresh()
                baseViewModel()!!.isLoading.set(false)
            })
        baseViewModel()!!.resultLoadedEvent.observe(
            this,
            Observer { binding()!!.refreshLayout.finishLoadMore() })
        baseViewModel()!!.showEmptyEvent.observe(
            this,
            Observer { binding()!!.refreshLayout.finishLoadMoreWithNoMoreData() })
        baseViewModel()!!.filterChangedEvent.observe(
            this,
            Observer {
                binding()!!.refreshLayout.setNoMoreData(false)
            })
        baseViewModel()!!.scrollToPositionEvent.observe(
            this,
            Observer { position ->
                // Scroll to a few rows above the target position
                if (position - 3 >= 0) {
                    binding()!!.channelList.scrollToPosition(position - 3)
                }
            })
        baseViewModel()!!.scrollToTopEvent.observe(
            this,
            Observer {
                // Expands the app bar so the header is back in view.
                binding()!!.appBarLayout.setExpanded(true)
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the superclass has torn down the view.
        clearViewCache()
    }

    override fun createViewModel(): SelectPageViewModel {
        // Builds a new view model with the application instance on each call.
        return SelectPageViewModel(MyApplication.Companion.getInstance())
    }

    fun clearViewCache() {
        viewCache.clear()
    }
}
