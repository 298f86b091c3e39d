/*
 * Loads the arrange list either from a locally cached copy or from a network request, and
 * publishes the result through listEvent. loadingState and errorState drive the loading and error
 * views. loadCachedList is the entry point: it reads the cache under a fixed key and then either
 * emits that list or falls through to loadPaiHangTypeList. Each successful non-empty response
 * overwrites the cache, so a later loadCachedList can serve it, while retryAction reruns only the
 * network path.
 */
package com.elnedor.mchet.generalui.arrange

import android.app.Application
import androidx.databinding.ObservableField
import app.command.ReplyCommand
import app.base.module.util.StringUtils
import app.base.module.network.NetworkUtil
import app.base.module.toast.ToastUtil
import app.base.common.cache.CacheUtil
import app.base.http.rx.RxTransformers
import app.json.util.AdConfig
import app.json.util.UserUtil
import app.retry.ApiDomainRetryHandler
import com.afoot.own.busCommon.event.SingleLiveEvent
import com.afoot.own.foot.BaseFootViewModel
import com.afoot.own.httpCommon.BaseInitResponse
import com.elnedor.mchet.data.entry.parrange.ArrangeListEntry
import com.elnedor.mchet.data.netData.RetrofitUtil
import com.elnedor.mchet.general.init.MyApplication
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class ArrangeViewModel(application: Application) : BaseFootViewModel(application) {

    val listEvent = SingleLiveEvent<List<ArrangeListEntry>>()
    val loadingState = ObservableField(false)
    val errorState = ObservableField(false)
    /**
     * Holds the last list read from the cache; it starts empty and is replaced only in
     * loadCachedList, never after a fetch.
     */
    var cachedList: List<ArrangeListEntry> = ArrayList()

    fun loadCachedList() {
        // An empty cache key skips the cache entirely, and the final else always fetches.
        if (!StringUtils.isEmpty(AdConfig.getCacheKey())) {
            cachedList = CacheUtil.getList("CACHE_RANK_TITLE_LIST_PH", ArrangeListEntry::class.java) as ArrayList<ArrangeListEntry>
            // Without network, a non-empty cache is shown whatever its age; expiry is checked only
            // on the network branch.
            if (!NetworkUtil.isNetworkAvailable(MyApplication.instance)) {
                // 网络不可用
                if (cachedList.size > 0) {
                    // 有缓存
                    CacheUtil.setCacheValid(false)
                    listEvent.setValue(cachedList)
                } else {
                    // 无缓存 执行加载流程
                    loadingState.set(true)
                    loadPaiHangTypeList()
                }
            } else {
                // 网络可用
                if (CacheUtil.isCacheExpired(AdConfig.getCacheKey())) {
                    // 缓存过期
                    loadingState.set(true)
                    // With network and an expired cache, a fetch runs even when cachedList has
                    // items.
                    loadPaiHangTypeList()
                } else {
                    // 缓存未过期
                    if (cachedList.size > 0) {
                        // 有缓存
                        CacheUtil.setCacheValid(false)
                        listEvent.setValue(cachedList)
                    } else {
                        // 无缓存 执行加载流程
                        loadingState.set(true)
                        loadPaiHangTypeList()
                    }
                }
            }
        } else {
            loadingState.set(true)
            loadPaiHangTypeList()
        }
    }

    fun loadPaiHangTypeList() {
        // The request always sends type_id 1 and no other parameter.
        var  params= HashMap<String,Any>()
        params["type_id"]=1
        // Responses pass through the shared transformers, and ApiDomainRetryHandler decides
        // whether a failed call is resubscribed before onError is reached.
        RetrofitUtil.getInstance().getArrangeList(params).compose(RxTransformers::toSimpleSingle).compose(
            RxTransformers::exceptionTransformers
        ).retryWhen(ApiDomainRetryHandler())
            .subscribe(object : SingleObserver<BaseInitResponse<List<ArrangeListEntry>>> {
                override fun onSubscribe(d: Disposable) {
                    bindDisposable(d)
                }

                override fun onSuccess(resp: BaseInitResponse<List<ArrangeListEntry>>) {
                    if (resp.isOk) {
                        // An OK response with a null or empty list counts as an error and leaves
                        // the cache unchanged, so an empty answer never clears stored data.
                        if (!resp.result.isNullOrEmpty()) {
                            loadingState.set(false)
                            errorState.set(false)
                            // The cache is marked valid only after fresh data arrives, while both
                            // cache-serving branches in loadCachedList set it false.
                            CacheUtil.setCacheValid(true)
                            CacheUtil.putList("CACHE_RANK_TITLE_LIST_PH",resp.result)
                            listEvent.setValue(resp.result)
                        } else {
                            loadingState.set(false)
                            errorState.set(true)
                        }
                    } else {
                        loadingState.set(false)
                        errorState.set(true)
                    }
                }

                // Any error that remains after the retry handler lands here; the cache and the
                // last emitted list are untouched.
                override fun onError(e: Throwable) {
                    loadingState.set(false)
                    errorState.set(true)
                }
            }
            )
    }


    /**
     * A retry only runs when the network is up and the tap is not a fast second click. The error
     * is cleared before loading shows.
     */
    val retryAction = ReplyCommand<Any?> {
        if (NetworkUtil.isNetworkAvailable(application)) {
            if (!UserUtil.isFastClick()) {
                errorState.set(false)
                loadingState.set(true)
                loadPaiHangTypeList()
            }
        } else {
            ToastUtil.showToast("网络不可用，请检查网络")
        }
    }

}
