/*
 * Runs one home channel list. The channelId argument goes to the view model, and the cached blocks
 * load first through a main-thread handler. The scroll listener asks for the next page when the
 * list can no longer scroll down. Two flags gate that request: loadingMore stays set until
 * finishEvent arrives, and noMore is set by emptyEvent until refreshEvent clears it.
 */
package com.elnedor.mchet.generalui.family.family.general

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.json.util.ViewLauncher
import com.afoot.own.foot.FootCompatFragment
import com.elnedor.mchet.databinding.FragmentMyFamilyContentListBinding
import com.elnedor.mchet.general.init.MyApplication
import com.jiandan.ji.R

/**
 * A channel tab of the home page: slide, untitled, hot and new blocks, shown from the cache first
 * and then paged in from the server as the list is scrolled to the end.
 */
class MyFamilyContentListFragment :
    FootCompatFragment<FragmentMyFamilyContentListBinding, MyFamilyContentListViewModel>(
        R.layout.fragment_my_family_content_list, 5
    ) {
    private val handler = Handler(Looper.getMainLooper())
    private var loadingMore = false
    private var noMore = false

    companion object {
        /**
         * The channel id travels in the fragment arguments, so it survives the fragment being
         * recreated.
         */
        fun newInstance(channelId: Int): MyFamilyContentListFragment {
            val fragment = MyFamilyContentListFragment()
            val args = Bundle()
            args.putInt("channelId", channelId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun provideViewModel(): MyFamilyContentListViewModel {
        return MyFamilyContentListViewModel(MyApplication.getInstance())
    }

    override fun initView() {
        super.initView()
        viewModel!!.channelId = arguments?.getInt("channelId") ?: 0
        binding!!.root.findViewById<RecyclerView>(R.id.family_list)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // This check runs on every scroll callback at the bottom of the list. The
                    // flags keep it to one request at a time, and an empty list never asks for a
                    // page.
                    if (!recyclerView.canScrollVertically(1) && !loadingMore && !noMore
                        && viewModel!!.items.isNotEmpty()
                    ) {
                        loadingMore = true
                        viewModel!!.loadContentData(false, false)
                    }
                }
            })
    }

    override fun initData() {
        super.initData()
        viewModel!!.loadFromCache(handler)
    }

    override fun initFootViewObservable() {
        super.initFootViewObservable()
        viewModel!!.finishEvent.observe(this) { loadingMore = false }
        viewModel!!.emptyEvent.observe(this) { noMore = true }
        viewModel!!.refreshEvent.observe(this) { noMore = false }
        viewModel!!.videoDetailEvent.observe(this) { entity ->
            ViewLauncher.startDetailActivity(viewModel, entity.id, -1, entity.is_selected)
        }
    }

    /**
     * Drops every message still queued on the handler given to loadFromCache, so none of them runs
     * after the fragment is destroyed.
     */
    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
