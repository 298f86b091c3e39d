/*
 * Runs the recommended home tab. The channelId argument goes to the view model, the cached content
 * loads first, and reaching the bottom of the list asks for the next guess-list page through
 * loadGussData(false). loadingMore stays set until loadCompleteEvent, noMore is set by noMoreEvent
 * and cleared by refreshEvent, and a tap opens the detail screen.
 */
package com.elnedor.mchet.generalui.family.family.recomm

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.json.util.ViewLauncher
import com.afoot.own.foot.FootCompatFragment
import com.elnedor.mchet.databinding.FragmentMyFamilyRecommendListBinding
import com.elnedor.mchet.general.init.MyApplication
import com.jiandan.ji.R

/**
 * The first home tab (channel type 0): banner, hot, new and multiple sections, then the endless
 * "guess you like" list, which loads its next page when the list is scrolled to the end.
 */
class MyFamilyRecommendListFragment :
    FootCompatFragment<FragmentMyFamilyRecommendListBinding, MyFamilyRecommendListViewModel>(
        R.layout.fragment_my_family_recommend_list, 5
    ) {
    private var loadingMore = false
    private var noMore = false

    companion object {
        fun newInstance(channelId: Int): MyFamilyRecommendListFragment {
            val fragment = MyFamilyRecommendListFragment()
            val args = Bundle()
            args.putInt("channelId", channelId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun provideViewModel(): MyFamilyRecommendListViewModel {
        return MyFamilyRecommendListViewModel(MyApplication.getInstance())
    }

    override fun initView() {
        super.initView()
        // A missing argument falls back to channel 0.
        viewModel!!.channelId = arguments?.getInt("channelId") ?: 0
        binding!!.root.findViewById<RecyclerView>(R.id.family_list)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Paging needs items to hold more rows than itemCount; at or below that count,
                    // reaching the bottom does nothing.
                    if (!recyclerView.canScrollVertically(1) && !loadingMore && !noMore
                        && viewModel!!.items.size > viewModel!!.itemCount
                    ) {
                        // The flag is set before the call, so later scroll callbacks at the bottom
                        // don't request the same page again.
                        loadingMore = true
                        viewModel!!.loadGussData(false)
                    }
                }
            })
    }

    override fun initData() {
        super.initData()
        viewModel!!.loadFromCache()
    }

    override fun initFootViewObservable() {
        super.initFootViewObservable()
        viewModel!!.loadCompleteEvent.observe(this) { loadingMore = false }
        viewModel!!.noMoreEvent.observe(this) { noMore = true }
        viewModel!!.refreshEvent.observe(this) { noMore = false }
        viewModel!!.videoDetailEvent.observe(this) { entity ->
            ViewLauncher.startDetailActivity(viewModel, entity.id, -1, entity.is_selected)
        }
    }
}
