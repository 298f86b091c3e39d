/*
 * Loads one ranking list page by page and turns each video into a numbered row. loadInitialData
 * shows the loading cover and asks for page 1. loadList sends topic_id and pn, retries across
 * domains, and on success either replaces or appends rows; pageNumber only advances when a page
 * brought videos. Failures and replies that are not ok go to onFailed, which hides the loading
 * cover and shows the error cover when nothing is on screen. The one-shot events let the fragment
 * stop its refresh or load-more indicators, and videoSelectEvent carries a tapped row's video.
 */
package com.elnedor.mchet.generalui.arrange.list

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import app.base.http.rx.RxTransformers
import app.base.module.network.NetworkUtil
import app.base.module.toast.ToastUtil
import app.command.ReplyCommand
import app.retry.ApiDomainRetryHandler
import com.afoot.own.busCommon.event.SingleLiveEvent
import com.afoot.own.foot.BaseFootViewModel
import com.afoot.own.httpCommon.BaseInitResponse
import com.elnedor.mchet.data.entry.parrange.ArrangeDetailEntry
import com.elnedor.mchet.data.entry.videodetail.VideoDetailEntity
import com.elnedor.mchet.data.netData.RetrofitUtil
import com.jiandan.ji.R
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * One ranking tab: the videos of the topic resourceType (/api/topic/vod_list), page by page.
 * layoutFirstVisible is the error cover (its button runs buttonInfo), layoutSecondVisible the empty
 * cover and layoutThirdVisible the loading cover.
 */
class ArrangeListViewModel(application: Application) : BaseFootViewModel(application) {

    val footRefreshEvent = SingleLiveEvent<Void>()
    val refreshCompleteEvent = SingleLiveEvent<Void>()
    val loadMoreCompleteEvent = SingleLiveEvent<Void>()
    val loadMoreToggleEvent = SingleLiveEvent<Void>()
    val videoSelectEvent = SingleLiveEvent<VideoDetailEntity>()

    val layoutFirstVisible = ObservableField(false)
    val layoutSecondVisible = ObservableField(false)
    val layoutThirdVisible = ObservableField(false)

    val items = ObservableArrayList<ArrangeListItemViewModel>()
    val itemBinding: ItemBinding<ArrangeListItemViewModel> = ItemBinding.of(5, R.layout.item_arrange_list)

    private var resourceType = 0

    // The next page to request; a refresh starts again at 1.
    private var pageNumber = 1

    /**
     * Retrying from the error cover reloads from page 1 only when the network is up; otherwise it
     * only shows a toast.
     */
    val buttonInfo = ReplyCommand<Any?> {
        if (NetworkUtil.isNetworkAvailable(getApplication())) {
            loadInitialData()
        } else {
            ToastUtil.showToast("网络不可用，请检查网络")
        }
    }

    fun setResourceType(resourceType: Int) {
        this.resourceType = resourceType
    }

    fun loadInitialData() {
        layoutFirstVisible.set(false)
        layoutSecondVisible.set(false)
        layoutThirdVisible.set(true)
        loadList(true, true)
    }

    /**
     * refresh loads page 1 again and replaces the rows; otherwise the next page is appended.
     * firstLoad marks the load behind the loading cover, whose failure shows the error cover.
     */
    fun loadList(refresh: Boolean, firstLoad: Boolean) {
        // pageNumber is reset before the params are built, so a refresh always asks for pn = 1.
        if (refresh) {
            pageNumber = 1
        }
        val params = HashMap<String, Any>()
        params["topic_id"] = resourceType
        params["pn"] = pageNumber
        RetrofitUtil.getInstance().getTopicVodList(params)
            .retryWhen(ApiDomainRetryHandler())
            .compose { RxTransformers.toSimpleSingle(it) }
            .compose { RxTransformers.exceptionTransformers(it) }
            .subscribe(object : SingleObserver<BaseInitResponse<ArrangeDetailEntry>> {
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onSuccess(resp: BaseInitResponse<ArrangeDetailEntry>) {
                    // A reply that is not ok is handled the same way as a network error.
                    if (!resp.isOk) {
                        onFailed(refresh, firstLoad)
                        return
                    }
                    val list = resp.result?.vod_list
                    layoutThirdVisible.set(false)
                    layoutFirstVisible.set(false)
                    // Rows are cleared only after the new page has arrived, so a failed refresh
                    // keeps the old rows on screen.
                    if (refresh) {
                        items.clear()
                        footRefreshEvent.call()
                        loadMoreToggleEvent.call()
                    }
                    if (!list.isNullOrEmpty()) {
                        pageNumber++
                        for (entity in list) {
                            // The rank is the row's 1-based position across all pages. With 20
                            // rows already loaded, the first row of the next page gets rank 21.
                            items.add(ArrangeListItemViewModel(this@ArrangeListViewModel, entity, items.size + 1))
                        }
                        if (!refresh) {
                            refreshCompleteEvent.call()
                        }
                    } else if (!refresh) {
                        loadMoreCompleteEvent.call()
                    }
                    layoutSecondVisible.set(items.isEmpty())
                }

                override fun onError(e: Throwable) {
                    onFailed(refresh, firstLoad)
                }
            })
    }

    private fun onFailed(refresh: Boolean, firstLoad: Boolean) {
        layoutThirdVisible.set(false)
        if (refresh) {
            footRefreshEvent.call()
        } else {
            refreshCompleteEvent.call()
        }
        // A failed load-more on a non-empty list keeps its rows and shows no cover. The error
        // cover appears only for the first load or when no rows are shown.
        if (firstLoad || items.isEmpty()) {
            layoutSecondVisible.set(false)
            layoutFirstVisible.set(true)
        }
    }

    fun postVideoSelect(entity: VideoDetailEntity) {
        videoSelectEvent.setValue(entity)
    }
}
