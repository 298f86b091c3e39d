/*
 * Runs a paged keyword search and turns its results into list rows. loadSFindResult builds the
 * request parameters for the current page. A successful response either replaces the list (first
 * load) or appends to it through addSearchResults, which picks a row view model by type_pid.
 * bindItemLayout then maps each row's type string to a layout. The ObservableBoolean flags drive
 * the empty, error, loading and no-more-pages screens, and the SingleLiveEvent fields send
 * one-shot signals to the observing view. pageNum is shared state: a first load sets it back to 1,
 * and only a successful response advances it, so the empty-result check depends on that order.
 */
package com.elnedor.mchet.generalui.wu.detect.content

import me.tatarka.bindingcollectionadapter2.ItemBinding
import app.base.module.result.ComicItemViewModel
import app.base.module.result.MovieItemViewModel
import app.base.module.result.TvItemViewModel
import app.base.module.result.VarietyItemViewModel
import app.command.ReplyCommand
import app.common.mvvm.base.BaseBlockViewModel
import app.base.module.util.LogUtil
import app.base.module.network.NetworkUtil
import app.base.module.toast.ToastUtil
import app.retry.ApiDomainRetryHandler
import app.json.util.UserUtil
import app.base.http.rx.RxTransformers
import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import com.afoot.own.busCommon.event.SingleLiveEvent
import com.afoot.own.foot.BaseFootViewModel
import com.afoot.own.httpCommon.BaseInitResponse
import com.jiandan.ji.R
import com.elnedor.mchet.data.entry.videodetail.VideoDetailEntity
import com.elnedor.mchet.data.netData.RetrofitUtil
import com.elnedor.mchet.general.init.MyApplication
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class MyDetectResultViewModel(application: Application) :
    BaseFootViewModel(application) {
    /**
     * Page number sent with the next request. A first load sets it to 1, and it becomes 2 after
     * that page succeeds.
     */
    private var pageNum = 1

    /**
     * 没有结果的界面显示
     */
    val isEmpty: ObservableBoolean = ObservableBoolean(false)

    /**
     * 出错，网络断开的界面显示
     */
    val isError: ObservableBoolean = ObservableBoolean(false)

    /**
     * 默认显示loading
     */
    val isShowContent: ObservableBoolean = ObservableBoolean(true)

    /**
     * 初始化加载完毕状态先设成false
     */
    val isLoadMoreEnd: ObservableBoolean =
        ObservableBoolean(false)

    /**
     * Fired by loadMoreCommand, so a load-more gesture reaches the observer as a one-shot event
     * and does not start a request here.
     */
    val refreshEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    val resetEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    val finishEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    val completeEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    val networkRetryEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    val noResultEvent: SingleLiveEvent<VideoDetailEntity> = SingleLiveEvent()
    val items: ObservableArrayList<BaseBlockViewModel<*>> =
        ObservableArrayList()
    /**
     * Called for each position. The layout choice is delegated to bindItemLayout.
     */
    val itemBinding: ItemBinding<BaseBlockViewModel<*>> = ItemBinding.of { itemBinding, position, item ->
        bindItemLayout(itemBinding, position, item)
    }
    /**
     * Retry action for the error screen. It checks connectivity before changing any flag.
     */
    val refreshCommand: ReplyCommand<*> =
        ReplyCommand<Any> { refreshOnNetwork() }
    val loadMoreCommand: ReplyCommand<*> =
        ReplyCommand<Any> { emitRefreshEvent() }
    val pageResetCommand: ReplyCommand<*> =
        ReplyCommand<Any> { resetLoadMore() }

    private fun refreshOnNetwork() {
        // When offline, only the toast is shown; a fast second tap leaves the flags unchanged.
        if (!NetworkUtil.isNetworkAvailable(getApplication())) {
            ToastUtil.show("网络不可用，请检查网络")
            return
        }
        if (!UserUtil.isFastClick()) {
            isError.set(false)
            isShowContent.set(true)
            // The flags switch to loading before the event fires, so the view already shows
            // loading when its observer reacts.
            networkRetryEvent.call()
        }
    }

    /**
     * The match is on the string form of the item type. A null item gives "null" and falls to the
     * else branch, as does an unknown type, so the binding is left unchanged. The four strings
     * must match the ones passed to the row view models in addSearchResults.
     */
    private fun bindItemLayout(
        itemBinding: ItemBinding<*>,
        position: Int,
        item: BaseBlockViewModel<*>?
    ) {
        // 5 为条目布局中绑定的变量 id
        when (item?.getItemType().toString()) {
            "TYPE_SEARCH_VIDEO_TV" -> itemBinding.set(
                5,
                R.layout.item_my_detect_result_tv
            )

            "TYPE_SEARCH_VIDEO_VARIETY" -> itemBinding.set(
                5,
                R.layout.item_my_detect_result_variety
            )

            "TYPE_SEARCH_VIDEO_COMIC" -> itemBinding.set(
                5,
                R.layout.item_my_detect_result_comic
            )

            "TYPE_SEARCH_VIDEO_MOVIE" -> itemBinding.set(
                5,
                R.layout.item_my_detect_result_move
            )

            else -> {}
        }
    }

    /**
     * type_pid 1 becomes a movie row, 2 or 31 a TV row, 3 a variety row and 4 a comic row. Any
     * other value is skipped without a row.
     */
    fun addSearchResults(list: List<VideoDetailEntity>, keyWord: String) {
        isEmpty.set(false)
        for (i in list.indices) {
            if (list[i].type_pid == 1) {
                items.add(
                    MovieItemViewModel(
                        this, list[i], "TYPE_SEARCH_VIDEO_MOVIE", keyWord
                    )
                )
            } else if (list[i].type_pid == 2 || list[i].type_pid == 31) {
                items.add(
                    TvItemViewModel(
                        this, list[i], "TYPE_SEARCH_VIDEO_TV", keyWord
                    )
                )
            } else if (list[i].type_pid == 3) {
                items.add(
                    VarietyItemViewModel(
                        this, list[i], "TYPE_SEARCH_VIDEO_VARIETY", keyWord
                    )
                )
            } else if (list[i].type_pid == 4) {
                items.add(
                    ComicItemViewModel(
                        this, list[i], "TYPE_SEARCH_VIDEO_COMIC", keyWord
                    )
                )
            }
        }
        // items.size counts every row loaded so far, not just this page. Example: a first page
        // with 3 usable entries ends paging, but a 10-entry page that yields 8 rows does not, even
        // though the page is short.
        if (items.size <= 4 && list.size < 20) {
            isLoadMoreEnd.set(true)
        }
    }

    //按关键词分页加载搜索结果
    fun loadSFindResult(isFirstLoad: Boolean, type: Int, keyWord: String) {
        // A first load starts paging again, so loading more is re-enabled before its request is sent.
        if (isFirstLoad) {
            if (isLoadMoreEnd.get()) {
                isLoadMoreEnd.set(false)
            }
        }
        // A first load also restarts the page count.
        if (isFirstLoad) {
            pageNum = 1
        }
        val hashMap = HashMap<String, Any?>()
        hashMap.put("kw", keyWord)
        // A type of 0 adds no type_pid key.
        if (type != 0) {
            hashMap.put("type_pid", type)
        }
        hashMap.put("pn", pageNum)
        // Only user type 15 adds the sr parameter.
        if (UserUtil.getUserType() == 15) {
            hashMap.put("sr", UserUtil.getSrValue())
        }
        RetrofitUtil.getInstance().relatedVideos(hashMap)
            .retryWhen(ApiDomainRetryHandler())
            .compose(RxTransformers::toSimpleSingle)
            .compose(RxTransformers::exceptionTransformers).subscribe(object :
                SingleObserver<BaseInitResponse<List<VideoDetailEntity>>> {
                override fun onSubscribe(d: Disposable) {
                    // Registered with the base class through addDisposable.
                    addDisposable(d)
                }

                override fun onSuccess(resp: BaseInitResponse<List<VideoDetailEntity>>) {
                    // A response that is not ok changes nothing: no flag is set and completeEvent
                    // is not fired.
                    if (resp.isOk) {
                        if (isFirstLoad) {
                            // The old rows are cleared only after a successful response, so a
                            // failed first load keeps them visible.
                            items.clear()
                            resetEvent.call()
                        }
                        // The increment happens before the empty check. Example: a first load sets
                        // pageNum to 1 and success makes it 2, so an empty list shows the empty
                        // screen. An empty page later, at 3 or more, only ends paging.
                        pageNum++
                        isError.set(false)
                        isShowContent.set(false)
                        val list: List<VideoDetailEntity>? = resp.result
                        if (list != null && list.size > 0) {
                            addSearchResults(list, keyWord)
                        } else {
                            finishEvent.call()
                            isLoadMoreEnd.set(true)
                            if (pageNum == 2) {
                                isEmpty.set(true)
                            } else {
                                isEmpty.set(false)
                            }
                        }
                        completeEvent.call()
                    }
                }

                override fun onError(e: Throwable) {
                    LogUtil.log("zhangsan", "失败数据为：$e")
                    completeEvent.call()
                    // Offline with pageNum above 1, only a toast appears and the loaded rows stay.
                    // Otherwise the full error screen replaces the content.
                    if (!NetworkUtil.isNetworkAvailable(MyApplication.getInstance()) && pageNum > 1) {
                        ToastUtil.show("网络不可用，请检查网络")
                        return
                    }
                    isEmpty.set(false)
                    isError.set(true)
                    isShowContent.set(false)
                }
            })
    }

    /**
     * 触发请求更多数据
     */
    private fun emitRefreshEvent() {
        refreshEvent.call()
    }

    /**
     * 触发分页复位，上拉刷新加载更多
     */
    private fun resetLoadMore() {
        // Clears only the end flag. pageNum keeps its value.
        isLoadMoreEnd.set(false)
    }
}
