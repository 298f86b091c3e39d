package com.elnedor.mchet.generalui.glook.ly

import com.elnedor.mchet.databinding.ActivityMyGLookSourceBinding
import com.elnedor.mchet.general.init.BaseFootCompatActivity

/**
 * The uploader page, opened from a detail page with the extras id, uploadNickName and
 * uploadHeadUrl. Pull to refresh reloads the list; pulling up loads the next page.
 */
class MyGLookSourceActivity :
    BaseFootCompatActivity<ActivityMyGLookSourceBinding, MyGLookSourceViewModel>(
        com.jiandan.ji.R.layout.activity_my_g_look_source,
        5
    ) {

    override fun initData() {
        super.initData()
        viewModel!!.setSource(
            intent.getIntExtra("id", 0),
            intent.getStringExtra("uploadNickName"),
            intent.getStringExtra("uploadHeadUrl")
        )
        binding!!.refreshLayout.setOnRefreshListener { viewModel!!.loadVideos(true) }
        binding!!.refreshLayout.setOnLoadMoreListener { viewModel!!.loadVideos(false) }
        viewModel!!.refreshCompleteEvent.observe(this) { more ->
            binding!!.refreshLayout.finishRefresh()
            binding!!.refreshLayout.finishLoadMore()
            binding!!.refreshLayout.setNoMoreData(more != true)
        }
        viewModel!!.loadVideos(true)
    }
}
