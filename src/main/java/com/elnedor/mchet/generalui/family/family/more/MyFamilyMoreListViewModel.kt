/*
 * Loads one module's videos page by page from the network and exposes them as bindable item view
 * models. It also keeps empty, loading and has-more flags for the layout. A refresh resets the
 * page counter. Each ok response advances the counter, appends items and fires one-shot events
 * that the activity uses to stop its refresh indicators. The loader command and the retry event
 * together let the empty view trigger a fresh first-page load through the activity.
 */
package com.elnedor.mchet.generalui.family.family.more

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import app.command.ReplyCommand
import app.base.module.item.MyFamilyMoreItemViewModel
import me.tatarka.bindingcollectionadapter2.ItemBinding
import app.base.module.network.NetworkUtil
import app.retry.ApiDomainRetryHandler
import app.base.http.rx.RxTransformers
import app.base.module.toast.ToastUtil
import app.json.util.UserUtil
import app.json.util.ViewLauncher
import com.afoot.own.busCommon.event.SingleLiveEvent
import com.afoot.own.httpCommon.BaseInitResponse
import com.jiandan.ji.R
import com.elnedor.mchet.BR
import com.elnedor.mchet.data.entry.family.FamilyMoreEntry
import com.elnedor.mchet.data.entry.videodetail.VideoDetailEntity
import com.elnedor.mchet.data.netData.RetrofitUtil
import com.elnedor.mchet.generalui.toolbar.ToolbarCommonViewModel
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import java.util.HashMap

class MyFamilyMoreListViewModel(application: Application) : ToolbarCommonViewModel(application) {

    var loadingState = ObservableField(false)
    var emptyState = ObservableField(false)
    var hasMoreState = ObservableField(true)
    var retryEvent = SingleLiveEvent<Void>()
    var scrollToTopEvent = SingleLiveEvent<Void>()

    var noMoreDataEvent = SingleLiveEvent<Void>()
    var loadCompleteEvent = SingleLiveEvent<Void>()

    /**
     * Next page to request. It starts at 1, a refresh resets it, and every ok response raises it,
     * even one with no items.
     */
    private var pageNumber = 1

    var items: ObservableArrayList<MyFamilyMoreItemViewModel> = ObservableArrayList()
    var itemBinding: ItemBinding<MyFamilyMoreItemViewModel> =
        ItemBinding.of(BR.viewModel, R.layout.item_my_family_more_list)

    /**
     * Offline, it shows a toast and does nothing else. Repeated fast taps are dropped. Otherwise
     * it clears the empty state and fires retryEvent, which the activity answers with a page-one
     * reload.
     */
    var loader = ReplyCommand<Any?> {
        if (!NetworkUtil.isNetworkAvailable(getApplication())) {
            ToastUtil.show("网络不可用，请检查网络")
            return@ReplyCommand
        }
        if (!UserUtil.isFastClick()) {
            emptyState.set(false)
            hasMoreState.set(true)
            retryEvent.call()
        }
    }

    /**
     * The fast-click guard stops a double tap from opening the detail screen twice.
     */
    fun toggleSelected(videoDetailEntity : VideoDetailEntity){
        if(!UserUtil.isFastClick()){
            ViewLauncher.startDetailActivity(this,videoDetailEntity.getId(),-1,videoDetailEntity.getIs_selected())
        }
    }
    fun loadSouYEMoreList(refresh: Boolean, topicId: Int) {
        if (refresh) {
            pageNumber = 1
        }
        val maps = HashMap<String, Any>()
        maps["pn"] = pageNumber
        maps["topic_id"] = topicId
        val network = RetrofitUtil.getInstance().getFamilyMore(maps)
        // Failed requests go through the retry handler before the response is reduced to a single
        // value and errors are transformed.
        val single =
            network.retryWhen(ApiDomainRetryHandler())
                .compose { RxTransformers.toSimpleSingle(it) }
                .compose { RxTransformers.exceptionTransformers(it) }
        single.subscribe(object : SingleObserver<BaseInitResponse<FamilyMoreEntry>>{
            override fun onSubscribe(d: Disposable) {
                addSubscribe(d)
            }

            override fun onSuccess(resp: BaseInitResponse<FamilyMoreEntry>) {
                if(resp.isOk()){
                    // Old items are cleared only after a successful refresh, so a failed refresh
                    // leaves the previous list on screen.
                    if (refresh) {
                        items.clear()
                        scrollToTopEvent.call()
                    }
                    // The counter rises before the emptiness check: when the first page is empty,
                    // it goes from 1 to 2, and that is why the check against 2 marks the empty
                    // state.
                    pageNumber++
                    if (resp.getResult()!=null && !resp.getResult()?.getVod_list().isNullOrEmpty()) {
                        hasMoreState.set(false)
                        emptyState.set(false)
                        loadingState.set(false)
                        for (videoDetailEntry in resp.getResult()?.getVod_list()!!) {
                            items.add(MyFamilyMoreItemViewModel(this@MyFamilyMoreListViewModel,videoDetailEntry))
                        }
                    } else {
                        // the first page came back without items
                        if (pageNumber == 2) {
                            hasMoreState.set(false)
                            emptyState.set(true)
                            loadingState.set(false)
                        }
                        // Since the counter is at least 2 after the increment, every empty ok
                        // response fires noMoreDataEvent, the first page included.
                        if (pageNumber >= 2) {
                            noMoreDataEvent.call()
                        }
                    }
                    // Fires after every ok response. A response that is not ok changes no flag and
                    // fires no event.
                    loadCompleteEvent.call()
                }

            }

            // Errors show the empty state and fire no events, so existing items remain in the
            // list.
            override fun onError(e: Throwable) {
                loadingState.set(false)
                emptyState.set(true)
                hasMoreState.set(false)
            }
        })

    }
}
