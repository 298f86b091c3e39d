/*
 * Shows a paged list of videos for one module, whose id and title arrive as intent extras, in a
 * pull-to-refresh layout. initData reads the extras, wires up the refresh layout and starts the
 * first load. Pull-to-refresh asks the view model for page one, and load-more asks for its next
 * page. The view model's one-shot events tell the layout to end its refresh or load-more
 * animation, and its retry event reloads the first page.
 */
package com.elnedor.mchet.generalui.family.family.more

import android.os.Bundle
import androidx.lifecycle.Observer
import app.base.module.util.ActivityHelper
import app.base.module.stack.ActivityStack
import com.bumptech.glide.Glide
import com.jiandan.ji.R
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.elnedor.mchet.BR
import com.elnedor.mchet.databinding.ActivityMyFamilyMoreListBinding
import com.elnedor.mchet.general.init.BaseFootCompatActivity
import com.elnedor.mchet.general.init.MyApplication

class MyFamilyMoreListActivity :
    BaseFootCompatActivity<ActivityMyFamilyMoreListBinding, MyFamilyMoreListViewModel>(
        R.layout.activity_my_family_more_list,
        BR.viewModel) {


    private var videoTitle: String? = null
    /**
     * Defaults to 0 when the extra is missing; it is sent as the topic id on every request, from
     * both listeners and the retry observer.
     */
    private var videoModuleId = 0

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        ActivityHelper.applyWindowStyle(this)
        ActivityHelper.applyStatusBarStyle(this)
    }

    override fun initData() {
        super.initData()
        videoTitle = intent.getStringExtra("videoTitle")
        videoModuleId = intent.getIntExtra("videoModuleId", 0)
        // The title extra becomes the toolbar subtitle, and it is null if absent.
        viewModel!!.subtitle.set(videoTitle)
        initSmartRefresh()
        Glide.with(this).load(R.drawable.ic_common_is_loading).into(binding!!.loadingImage)
        // Passing true resets the view model's page counter to 1 before the first request.
        viewModel!!.loadSouYEMoreList(true, videoModuleId)

    }

    fun initSmartRefresh() {
        binding!!.refreshLayout.setEnableRefresh(true)
        val ochHeader = ClassicsHeader(this)
        binding!!.refreshLayout.setEnableLoadMore(true)
        ochHeader.setTextSizeTitle(12f)
        val footer = ClassicsFooter(this)
        footer.setTextSizeTitle(12f)
        // This assigns a static field through the class name, so the text applies to every
        // ClassicsHeader in the process, not just this one.
        ClassicsHeader.REFRESH_HEADER_FINISH = getString(R.string.srl_footer_finish)
        binding!!.refreshLayout.setRefreshFooter(footer)
        binding!!.refreshLayout.setRefreshHeader(ochHeader)
        // Refresh always restarts at page one, while load-more uses whatever page counter the view
        // model holds.
        binding!!.refreshLayout.setOnRefreshListener { refreshLayout ->
            viewModel!!.loadSouYEMoreList(true, videoModuleId)
        }
        binding!!.refreshLayout.setOnLoadMoreListener { refreshLayout ->
            viewModel!!.loadSouYEMoreList(false, videoModuleId)
        }
    }

    override fun onNetSure() {
        super.onNetSure()
        val appManager = ActivityStack.getInstance()
        appManager!!.handleNetSure()
    }
    /**
     * Each event maps to the layout call that stops its spinner; without these observers the
     * refresh and load-more indicators would keep running.
     */
    override  fun initFootViewObservable() {
        super.initFootViewObservable()
        viewModel!!.scrollToTopEvent.observe(this, Observer { binding!!.refreshLayout.finishRefresh() })
        viewModel!!.loadCompleteEvent.observe(this,
            Observer { binding!!.refreshLayout.finishLoadMore() })
        viewModel!!.noMoreDataEvent.observe(this,
            Observer { binding!!.refreshLayout.finishLoadMoreWithNoMoreData() })
        viewModel!!.retryEvent.observe(this,
            Observer { viewModel!!.loadSouYEMoreList(true, videoModuleId) })
    }
    override fun onFootViewChanged() {
        super.onFootViewChanged()
        // Only the activity on top of the stack shows the dialog, so instances lower in the stack
        // stay silent.
        if(ActivityStack.getInstance()!!.currentActivity()==this){
            showNetChangeDialog()
        }
    }
    override fun provideViewModel(): MyFamilyMoreListViewModel {
        return MyFamilyMoreListViewModel(MyApplication.getInstance())
    }


}
