/*
 * Shows one resource type's list and loads its first data lazily: only once the view exists and
 * setUserVisibleHint reports it visible, and only the first time both hold. initView passes the
 * resourceType argument from newInstance to ArrangeListViewModel. Pull-to-refresh and load-more
 * call loadList, and the view model's events tell the refresh layout when to stop its animations
 * or whether more data remains. Taps on items open a detail screen.
 */
package com.elnedor.mchet.generalui.arrange.list

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.json.util.UserUtil
import app.json.util.ViewLauncher
import com.afoot.own.foot.FootCompatFragment
import com.bumptech.glide.Glide
import com.jiandan.ji.R
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.elnedor.mchet.databinding.FragmentArrangeListBinding
import com.elnedor.mchet.general.init.MyApplication

class ArrangeListFragment : FootCompatFragment<FragmentArrangeListBinding, ArrangeListViewModel>(
    R.layout.fragment_arrange_list, 5
) {

    // 标记视图是否已创建
    private var isViewCreated = false

    // 标记用户是否可见
    private var isUserVisible = false

    // 标记是否需要加载数据
    private var needLoad = true

    companion object {
        /**
         * The type is stored in the arguments Bundle so that it survives fragment recreation by
         * the framework.
         */
        fun newInstance(resourceType: Int): ArrangeListFragment {
            val fragment = ArrangeListFragment()
            val args = Bundle().apply {
                putInt("resourceType", resourceType)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun createViewModel(): ArrangeListViewModel {
        return ArrangeListViewModel(MyApplication.instance)
    }

    override fun initView() {
        super.initView()
        // If the arguments are missing, the type falls back to 0.
        val index = arguments?.getInt("resourceType") ?: 0
        viewModel!!.setResourceType(index)
        initSmartRefresh()
        // Clears any earlier Glide request on the loading image before starting the loading
        // drawable.
        Glide.with(requireActivity()).clear(binding!!.loadingImage)
        Glide.with(requireActivity()).load(R.drawable.ic_common_is_loading)
            .into(binding!!.loadingImage)
    }

    private fun initSmartRefresh() {
        binding!!.refreshLayout.setEnableRefresh(true)
        val header = ClassicsHeader(activity)
        binding!!.refreshLayout.setEnableLoadMore(true)
        header.setTextSizeTitle(12f)
        val footer = ClassicsFooter(activity)
        footer.setTextSizeTitle(12f)
        binding!!.refreshLayout.setRefreshFooter(footer)
        binding!!.refreshLayout.setRefreshHeader(header)
        // Refresh calls loadList(true, false) and load-more calls loadList(false, false); the
        // first flag tells the two apart, and the second is always false here.
        binding!!.refreshLayout.setOnRefreshListener { refreshLayout ->
            viewModel!!.loadList(true, false)
        }
        binding!!.refreshLayout.setOnLoadMoreListener { refreshLayout ->
            viewModel!!.loadList(false, false)
        }
    }

    override fun initObservers() {
        super.initObservers()
        // Each event maps to one refresh layout call: footRefreshEvent ends the header refresh,
        // and refreshCompleteEvent ends load-more.
        viewModel!!.footRefreshEvent.observe(this, Observer { param: Void? ->
            binding!!.refreshLayout.finishRefresh()
        })
        viewModel!!.refreshCompleteEvent.observe(this, Observer { param: Void? ->
            binding!!.refreshLayout.finishLoadMore()
        })
        // The footer stays in its no-more-data state until loadMoreToggleEvent resets it.
        viewModel!!.loadMoreCompleteEvent.observe(this, Observer { param: Void? ->
            binding!!.refreshLayout.finishLoadMoreWithNoMoreData()
        })
        viewModel!!.loadMoreToggleEvent.observe(this, Observer { param: Void? ->
            binding!!.refreshLayout.setNoMoreData(false)
        })
        // The detail screen opens only when the tap is not a fast second click, with -1 as the
        // third argument.
        viewModel!!.videoSelectEvent.observe(this, Observer { entity ->
            if (!UserUtil.isFastClick()) {
                ViewLauncher.startDetailActivity(
                    viewModel,
                    entity.id,
                    -1,
                    entity.is_selected
                )
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Visibility can be reported before the view exists, so both onViewCreated and
        // setUserVisibleHint try the load, and whichever comes second passes the check.
        isViewCreated = true
        loadDataIfNeed()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            isUserVisible = true
            loadDataIfNeed()
        } else {
            isUserVisible = false
        }
    }

    private fun loadDataIfNeed() {
        // Example: if the visibility hint arrives first, isViewCreated is still false and the load
        // is skipped; onViewCreated then loads and clears needLoad, so later visibility changes
        // never reload.
        if (isViewCreated && isUserVisible && needLoad) {
            loadArrangeData()
            needLoad = false
        }
    }

    private fun loadArrangeData() {
        // Only this first load comes from here; later loads go through loadList from the refresh
        // layout.
        viewModel!!.loadInitialData()
    }
}
