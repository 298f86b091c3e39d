/*
 * Backs a search page with observable state bound to the layout, commands that route UI actions to
 * private handlers, and two bound item lists. Hot items come from a local cache, while extend
 * items come from a network request keyed by the typed word. Submitting a search copies keyword
 * into searchKeyword, then fires resetEvent, searchKeywordEvent, keywordEvent and searchEvent in
 * that fixed order. Network subscriptions are handed to addDisposable from the base class.
 */
package com.dalrator.chief.baseui.find

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.dalrator.chief.data.entry.find.SFindExtendEntry
import com.dalrator.chief.data.entry.souye.HotSearchEntry
import com.dalrator.chief.data.netData.RetrofitUtil
import com.jiandan.ji.R
import com.model.footlibrary.busCommon.event.SingleLiveEvent
import com.model.footlibrary.foot.BaseFootViewModel
import com.model.footlibrary.httpCommon.BaseInitResponse
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import unnamed.CacheUtils
import unnamed.DownloadStatusInfo
import unnamed.ExtendItemViewModel
import unnamed.HotSearchItemViewModel
import unnamed.ItemBinding
import unnamed.RxTransformers
import unnamed.StringUtils

class SFindContentPageViewModel(application: Application) : BaseFootViewModel(application) {

    /**
     * onSearchClick compares actionText against this initial literal. While actionText still holds
     * it, the search button closes the page instead of searching.
     */
    val actionText = ObservableField<String>("取消")
    val keyword = ObservableField<String>("")
    val hotVisible = ObservableBoolean(true)
    val firstLoad = ObservableBoolean()
    val showExtend = ObservableBoolean(true)
    val showSearchResult = ObservableBoolean(false)
    val hotLoaded = ObservableField<Boolean>(false)
    val extendEmpty = ObservableField<Boolean>(false)
    val searchKeyword = ObservableField<String>("")

    val searchEvent = SingleLiveEvent<Void>()
    val searchKeywordEvent = SingleLiveEvent<String>()
    val resetEvent = SingleLiveEvent<Void>()
    val keywordEvent = SingleLiveEvent<String>()
    val hotLoadingEvent = SingleLiveEvent<Boolean>()
    val finishEvent = SingleLiveEvent<Boolean>()
    val loadingFlag = ObservableField<Boolean>(false)
    val hotLoadedEvent = SingleLiveEvent<Void>()

    /**
     * The show and hide commands go through postValue on hotLoadingEvent, so they may be invoked
     * off the main thread.
     */
    val showLoadingCommand =
        DownloadStatusInfo<Any?> { showHotLoading(true) }
    val hideLoadingCommand =
        DownloadStatusInfo<Any?> { showHotLoading(false) }
    /**
     * finishCommand only posts true to finishEvent for an observer to act on, whereas backCommand
     * calls finishPage directly.
     */
    val finishCommand =
        DownloadStatusInfo<Any?> { finished(true) }
    val backCommand =
        DownloadStatusInfo<Any?> { finish() }
    val searchCommand =
        DownloadStatusInfo<Any?> { onSearchClick() }
    val submitCommand =
        DownloadStatusInfo<Any?> { onSearchSubmit() }
    /**
     * The text may be null, and onSearchTextChanged treats null like an empty string.
     */
    val textChangeCommand =
        DownloadStatusInfo<String?> { text -> onSearchTextChanged(text) }
    val clearCommand =
        DownloadStatusInfo<Any?> { onSearchClear() }

    // 5 is the data-binding variable id of viewModel
    val hotItems = ObservableArrayList<HotSearchItemViewModel>()
    val hotItemBinding: ItemBinding<HotSearchItemViewModel> =
        ItemBinding.of<HotSearchItemViewModel>(
            5,
            R.layout.item_sfind_content_hot
        )

    val extendItems = ObservableArrayList<ExtendItemViewModel>()
    val extendItemBinding: ItemBinding<ExtendItemViewModel> =
        ItemBinding.of<ExtendItemViewModel>(
            5,
            R.layout.item_sfind_content_extend
        )

    init {
        // firstLoad is created false and switched to true here, so it reads true from construction
        // onward.
        firstLoad.set(true)
    }

    fun loadHotSearch() {
        // If the cache is empty, the existing hotItems are kept rather than cleared.
        // hotLoadedEvent fires in both cases.
        val cacheList = CacheUtils.readData("CACHE_HOT_SEARCH_SY", HotSearchEntry::class.java)
        if (cacheList.isNotEmpty()) {
            hotItems.clear()
            for (entry in cacheList) {
                hotItems.add(HotSearchItemViewModel(this, entry))
            }
        }
        hotLoadedEvent.call()
    }

    fun searchExtend(keyword: String) {
        val params = HashMap<String, Any>()
        params["kw"] = keyword
        // The request carries a single "kw" parameter. Both compose steps run before subscribe.
        RetrofitUtil.b.a().y(params)
            .compose { upstream -> RxTransformers.toSimpleSingle(upstream) }
            .compose { upstream -> RxTransformers.exceptionTransformers(upstream) }
            .subscribe(object : SingleObserver<BaseInitResponse<List<SFindExtendEntry>>> {
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                // extendItems is replaced by the results, each as one item built from its vod_name
                // and the searched keyword.
                override fun onSuccess(response: BaseInitResponse<List<SFindExtendEntry>>) {
                    // A null result and an empty result are handled the same way. For example, 0
                    // entries leaves extendItems cleared and sets extendEmpty to true.
                    val result = response.result
                    extendItems.clear()
                    if (result.isNullOrEmpty()) {
                        extendEmpty.set(true)
                    } else {
                        extendEmpty.set(false)
                        for (i in result.indices) {
                            val entry = result[i]
                            extendItems.add(
                                ExtendItemViewModel(this@SFindContentPageViewModel, entry.vod_name, keyword)
                            )
                        }
                    }
                }

                // On failure, extendItems and extendEmpty keep whatever they held before the
                // request.
                override fun onError(e: Throwable) {
                    // no-op
                }
            })
    }

    private fun showHotLoading(show: Boolean) {
        hotLoadingEvent.postValue(show)
    }

    private fun finished(value: Boolean) {
        finishEvent.postValue(value)
    }

    private fun onSearchSubmit() {
        // A null or empty keyword, as judged by StringUtils.isEmpty, makes submit do nothing at
        // all.
        if (!StringUtils.isEmpty(keyword.get())) {
            searchKeyword.set(keyword.get())
            resetEvent.call()
            searchKeywordEvent.value = keyword.get()
            keywordEvent.value = keyword.get()
            searchEvent.call()
        }
    }

    private fun onSearchTextChanged(text: String?) {
        // Only empty text resets the view: results are hidden, the extend list is shown again and
        // searchKeyword is cleared. Non-empty text changes nothing here.
        if (StringUtils.isEmpty(text)) {
            showSearchResult.set(false)
            showExtend.set(true)
            searchKeyword.set("")
        }
    }

    private fun onSearchClear() {
        // Clearing only fires resetEvent and leaves keyword itself unchanged.
        resetEvent.call()
    }

    private fun finish() {
        this.finishPage()
    }

    private fun onSearchClick() {
        // Any other actionText value runs the same steps as onSearchSubmit, including its
        // empty-keyword guard.
        if (actionText.get() == "取消") {
            this.finishPage()
        } else {
            if (!StringUtils.isEmpty(keyword.get())) {
                searchKeyword.set(keyword.get())
                resetEvent.call()
                searchKeywordEvent.value = keyword.get()
                keywordEvent.value = keyword.get()
                searchEvent.call()
            }
        }
    }
}
