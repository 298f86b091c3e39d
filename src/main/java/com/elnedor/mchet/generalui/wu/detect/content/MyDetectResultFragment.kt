/*
 * Shows one tab of search results, loading the first page itself and further pages only on
 * load-more. The type and keyword must reach it through newInstance's arguments, because initView
 * reads them before initData first uses them. Every page request goes through loadSFindResult on
 * the view model. The view model's events then drive the footer of the refresh layout: loading
 * finished, no more data, or ready again. Pull-to-refresh is off, so load-more and a network retry
 * are the only ways the list grows after the first page.
 */
package com.elnedor.mchet.generalui.wu.detect.content

import android.os.Bundle
import com.afoot.own.foot.FootCompatFragment
import com.bumptech.glide.Glide
import com.elnedor.mchet.databinding.FragmentMyDetectResultBinding
import com.jiandan.ji.R

/**
 * One result tab of the search page: the results of one type (0 all, 1 movie, 2 TV, 3 variety,
 * 4 comic) for the submitted keyword, page by page.
 */
class MyDetectResultFragment :
    FootCompatFragment<FragmentMyDetectResultBinding, MyDetectResultViewModel>(R.layout.fragment_my_detect_result, 5) {

    /**
     * Filled from the arguments in initView; the defaults stay when the fragment was built without
     * newInstance.
     */
    private var type = 0
    private var keyword = ""

    companion object {
        @JvmStatic
        fun newInstance(type: Int, keyword: String): MyDetectResultFragment {
            val fragment = MyDetectResultFragment()
            val args = Bundle()
            // These keys must match the ones read back in initView.
            args.putInt("type", type)
            args.putString("keyword", keyword)
            fragment.arguments = args
            return fragment
        }
    }

    override fun provideViewModel(): MyDetectResultViewModel =
        MyDetectResultViewModel(requireActivity().application)

    override fun initView() {
        super.initView()
        type = arguments?.getInt("type") ?: 0
        keyword = arguments?.getString("keyword") ?: ""
        val refreshLayout = binding().refreshLayout
        // Only load-more is enabled; a pull gesture never reloads the list.
        refreshLayout.setEnableRefresh(false)
        // Load-more and refreshEvent pass false, while the first load and a network retry pass
        // true.
        refreshLayout.setOnLoadMoreListener { baseViewModel().loadSFindResult(false, type, keyword) }
        Glide.with(this).load(R.drawable.ic_common_is_loading).into(binding().imgLoading)
    }

    override fun initData() {
        super.initData()
        // Loads only when the view model holds no results, so running initData again on the same
        // view model does not append the first page twice.
        if (baseViewModel().items.isEmpty()) {
            baseViewModel().loadSFindResult(true, type, keyword)
        }
    }

    override fun initFootViewObservable() {
        super.initFootViewObservable()
        val vm = baseViewModel()
        vm.refreshEvent.observe(viewLifecycleOwner) { vm.loadSFindResult(false, type, keyword) }
        vm.networkRetryEvent.observe(viewLifecycleOwner) { vm.loadSFindResult(true, type, keyword) }
        vm.completeEvent.observe(viewLifecycleOwner) { binding().refreshLayout.finishLoadMore() }
        vm.finishEvent.observe(viewLifecycleOwner) { binding().refreshLayout.finishLoadMoreWithNoMoreData() }
        // Clears the no-more-data state so load-more works again after a reset.
        vm.resetEvent.observe(viewLifecycleOwner) { binding().refreshLayout.setNoMoreData(false) }
    }
}
