/*
 * Backs a search screen with data-binding fields, commands and one-shot events. Layout commands
 * update the observable fields and fire SingleLiveEvents, which the hosting view observes to
 * dismiss, reset or run a search. Hot-search entries come from a local cache into hotSearchItems,
 * and keyword suggestions come from a network request into extendItems. Each list is rendered
 * through its own ItemBinding, and every row is built with this view model.
 */
package com.elnedor.mchet.generalui.wu.detect

import android.app.Application

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import app.detect.HotSearchItem
import app.detect.KeywordItem

import me.tatarka.bindingcollectionadapter2.ItemBinding
import app.command.ReplyCommand
import app.base.module.util.StringUtils
import app.base.common.cache.CacheUtil
import app.base.http.rx.RxTransformers

import com.afoot.own.busCommon.event.SingleLiveEvent
import com.afoot.own.foot.BaseFootViewModel
import com.afoot.own.httpCommon.BaseInitResponse
import com.jiandan.ji.BR
import com.jiandan.ji.R
import com.elnedor.mchet.data.entry.family.HotSearchEntry
import com.elnedor.mchet.data.entry.fdetect.SdetectExtendEntry
import com.elnedor.mchet.data.netData.RetrofitUtil

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class MyDetectViewModel(application: Application) : BaseFootViewModel(application) {
    val buttonText = ObservableField<String>("取消")
    val keyword = ObservableField<String>("")
    val searchVisible = ObservableBoolean(true)
    val ready = ObservableBoolean()
    val showEmpty = ObservableBoolean(true)
    val showHistory = ObservableBoolean(false)
    val hasResult = ObservableField<Boolean>(false)
    val noResult = ObservableField<Boolean>(false)
    val submittedKeyword = ObservableField<String>("")
    val dismissEvent = SingleLiveEvent<Void>()
    val searchEvent = SingleLiveEvent<String>()
    val resetEvent = SingleLiveEvent<Void>()
    val keywordEvent = SingleLiveEvent<String>()
    val loadingEvent = SingleLiveEvent<Boolean>()
    val visibilityEvent = SingleLiveEvent<Boolean>()
    val flagField = ObservableField<Boolean>(false)
    val refreshEvent = SingleLiveEvent<Void>()

    val showLoadingCommand = ReplyCommand<Any> { loadingEvent.postValue(true) }
    val hideLoadingCommand = ReplyCommand<Any> { loadingEvent.postValue(false) }
    val showVisibilityCommand = ReplyCommand<Any> { visibilityEvent.postValue(true) }
    val hideCommand = ReplyCommand<Any> { finishPage() }
    /**
     * When the button reads "取消", a tap closes the page. Otherwise a non-empty keyword becomes
     * submittedKeyword, and the reset, search, keyword and dismiss events fire in that order, so
     * reset observers run before search observers. An empty keyword does nothing.
     */
    val submitCommand = ReplyCommand<Any> {
        if (buttonText.get() == "取消") {
            finishPage()
        } else if (!StringUtils.isEmpty(keyword.get())) {
            submittedKeyword.set(keyword.get())
            resetEvent.call()
            searchEvent.setValue(keyword.get())
            keywordEvent.setValue(keyword.get())
            dismissEvent.call()
        }
    }
    /**
     * Runs the same submission steps as submitCommand but ignores buttonText, so it never closes
     * the page.
     */
    val confirmCommand = ReplyCommand<Any> {
        if (!StringUtils.isEmpty(keyword.get())) {
            submittedKeyword.set(keyword.get())
            resetEvent.call()
            searchEvent.setValue(keyword.get())
            keywordEvent.setValue(keyword.get())
            dismissEvent.call()
        }
    }
    /**
     * Only emptied text changes state here. For example, typing "a" leaves showHistory, showEmpty
     * and submittedKeyword untouched, while clearing the box hides history, shows the empty view
     * and forgets the submitted keyword.
     */
    val textChangedCommand = ReplyCommand<String> { value ->
        if (StringUtils.isEmpty(value)) {
            showHistory.set(false)
            showEmpty.set(true)
            submittedKeyword.set("")
        }
    }
    val resetCommand = ReplyCommand<Any> { resetEvent.call() }

    // Hot search items
    val hotSearchItems: ObservableArrayList<HotSearchItem> = ObservableArrayList()
    /**
     * Each row layout receives its item through the BR.viewModel variable.
     */
    val hotSearchItemBinding: ItemBinding<HotSearchItem> = ItemBinding.of(BR.viewModel, R.layout.item_my_detect_hot)

    // Extend items
    val extendItems: ObservableArrayList<KeywordItem> = ObservableArrayList()
    val extendItemBinding: ItemBinding<KeywordItem> = ItemBinding.of(BR.viewModel, R.layout.item_my_detect_extend)

    init {
        ready.set(true)
    }

    /**
     * The list is replaced only when the cache holds entries, so an empty cache keeps the earlier
     * items. refreshEvent fires in both cases.
     */
    fun loadHotSearch() {
        val data = CacheUtil.readData("CACHE_HOT_SEARCH_SY", HotSearchEntry::class.java)
        if (!data.isEmpty()) {
            hotSearchItems.clear()
            for (entry in data) {
                hotSearchItems.add(HotSearchItem(this, entry))
            }
        }
        refreshEvent.call()
    }

    fun loadDetectSearchExtend(keyword: String) {
        val map = HashMap<String, Any>()
        map.put("kw", keyword)
        // The keyword is sent under the "kw" key. The subscription is handed to addDisposable in
        // onSubscribe.
        RetrofitUtil.getInstance().getDetectExtendList(map)
            .compose { RxTransformers.toSimpleSingle(it) }
            .compose { RxTransformers.exceptionTransformers(it) }
            .subscribe(object : SingleObserver<BaseInitResponse<List<SdetectExtendEntry>>> {
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onSuccess(value: BaseInitResponse<List<SdetectExtendEntry>>) {
                    val result = value.getResult()
                    // The list is cleared before the result is checked, so a null or empty result
                    // leaves no suggestions and sets noResult to true.
                    extendItems.clear()
                    if (result != null && !result.isEmpty()) {
                        noResult.set(false)
                        for (i in result.indices) {
                            // Each suggestion pairs the entry's vod_name with the query keyword
                            // that produced it.
                            extendItems.add(KeywordItem(this@MyDetectViewModel, result[i].vod_name, keyword))
                        }
                    } else {
                        noResult.set(true)
                    }
                }

                // A failed request leaves extendItems and noResult as they were.
                override fun onError(e: Throwable) {
                }
            })
    }
}
