/*
 * Backs a family home screen with observable flags for loading, error, empty and retry, one-shot
 * events the view observes, and bindable commands for navigation and refresh. Titles are shown
 * first from a local cache by loadCachedTitles, then fetched by loadSouYeTitleData, which writes
 * successful results back under the same cache key. refreshData is the user-driven path: it checks
 * connectivity and repeat taps, resets the flags, adjusts token and login state in ApiCommonUtil,
 * then starts the title, hot-search and user-info requests back to back. User-info results leave
 * this model through AdConfig and an EventBus feedback event rather than its own fields.
 */
package com.elnedor.mchet.generalui.family.family.viewmodel

import app.command.ReplyCommand
import app.base.module.bus.EventBus
import app.base.module.util.StringUtils
import app.base.module.network.NetworkUtil
import app.base.module.toast.ToastUtil
import app.base.common.cache.CacheUtil
import app.base.http.rx.RxTransformers
import app.base.common.event.FeedbackEvent
import android.app.Application
import androidx.databinding.ObservableField
import app.json.util.AdConfig
import app.json.util.UserUtil
import app.retry.ApiDomainRetryHandler
import com.afoot.own.busCommon.event.SingleLiveEvent
import com.afoot.own.foot.BaseFootViewModel
import com.afoot.own.httpCommon.BaseInitResponse
import com.elnedor.mchet.data.entry.family.FamilyTitleEntry
import com.elnedor.mchet.data.entry.family.HotSearchEntry
import com.elnedor.mchet.data.entry.wu.WuUserInfoEntry
import com.elnedor.mchet.data.netData.RetrofitUtil
import com.elnedor.mchet.generalui.wu.detect.MyDetectActivity
import com.elnedor.mchet.generalui.wu.downz.DownZActivity
import com.elnedor.mchet.generalui.wu.syvarix.MySyvaRixActivity
import com.elnedor.mchet.utils.init.ApiCommonUtil
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import java.util.HashMap

class MyFamilyViewModel(application: Application) : BaseFootViewModel(application) {
    val loading = ObservableField(false)
    val errorVisible = ObservableField(false)
    /**
     * Starts true, so the empty state shows until a title list arrives from the cache or the
     * network.
     */
    val emptyVisible = ObservableField(true)
    val retryVisible = ObservableField(false)
    /**
     * Receives titles from three places: the cache, a non-empty network result, and the error
     * fallback in loadSouYeTitleData.
     */
    val titlesEvent = SingleLiveEvent<List<FamilyTitleEntry?>?>()
    val hotSearchEvent = SingleLiveEvent<List<HotSearchEntry?>?>()
    val refreshEvent = SingleLiveEvent<Void?>()
    val emptyEvent = SingleLiveEvent<Void?>()
    /**
     * Assigned only in loadCachedTitles, so it holds the cached list; loadSouYeTitleData's onError
     * uses its size to pick the empty event or re-show these titles.
     */
    var titleList: List<FamilyTitleEntry?> = ArrayList()
    /**
     * Each command wraps a private method so a layout can bind to it without calling the method
     * directly.
     */
    val refreshCommand: ReplyCommand<*> = ReplyCommand<Any?> { refreshData() }
    val detectCommand: ReplyCommand<*> = ReplyCommand<Any?> { openDetectPage() }
    val notifyRefreshCommand: ReplyCommand<*> = ReplyCommand<Any?> { fireRefreshEvent() }
    val downloadCommand: ReplyCommand<*> = ReplyCommand<Any?> { openDownloadPage() }
    val syvaRixCommand: ReplyCommand<*> = ReplyCommand<Any?> { openSyvaRixPage() }

    /**
     * 进入检测页面
     */
    private fun openDetectPage() {
        // UserUtil.isFastClick decides whether this tap counts as a rapid repeat; if so it is
        // dropped and no page opens.
        if (UserUtil.isFastClick()) {
            return
        }
        openActivity(MyDetectActivity::class.java)
    }

    private fun refreshData() {
        // Connectivity is checked before the fast-click guard; when offline only a toast appears
        // and no flag changes.
        if (!NetworkUtil.isConnected(getApplication())) {
            ToastUtil.show("网络不可用，请检查网络")
            return
        }
        if (UserUtil.isFastClick()) {
            return
        }
        // Error and retry views are hidden before the requests start, so a previous failure state
        // does not stay on screen during loading.
        loading.set(true)
        errorVisible.set(false)
        retryVisible.set(false)
        if (StringUtils.isEmpty(AdConfig.getToken())) {
            ApiCommonUtil.setToken("")
        }
        if (AdConfig.getUserId() == 0) {
            ApiCommonUtil.setLoggedIn(true)
        }
        // Only the title callbacks clear loading, so failures of the hot-search or user-info
        // requests never affect the spinner.
        loadSouYeTitleData()
        loadSouYeHotSearchData()
        getSouYeWdInfo()
        ApiCommonUtil.refreshAll()
        // Account type 2 gets an extra reload(false, false) after refreshAll; every other type
        // stops at refreshAll.
        if (AdConfig.getAccountType() == 2) {
            ApiCommonUtil.reload(false, false)
        }
    }

    fun loadCachedTitles() {
        val cachedList =
            CacheUtil.readData<FamilyTitleEntry?>("CACHE_HOME_TITLE_LIST_SY", FamilyTitleEntry::class.java)
        // Stored even when empty, which later makes a failed title request fire emptyEvent instead
        // of re-showing titles.
        titleList = cachedList
        // Three outcomes: cached titles show at once with no request; no cache while offline shows
        // empty plus error; no cache while online sets loading and fetches titles.
        if (cachedList != null && !cachedList.isEmpty()) {
            emptyVisible.set(false)
            errorVisible.set(false)
            titlesEvent.setValue(titleList)
        } else if (!NetworkUtil.isConnected(getApplication())) {
            loading.set(false)
            emptyVisible.set(true)
            errorVisible.set(true)
        } else {
            loading.set(true)
            loadSouYeTitleData()
        }
    }

    fun loadSouYeHotSearchData() {
        // Both transformers are applied before subscribing, and onError is empty, so a failed
        // hot-search request leaves the screen unchanged.
        RetrofitUtil.getInstance().getHotSearchList()
            .compose<BaseInitResponse<MutableList<HotSearchEntry>>> { upstream ->
                RxTransformers.toSimpleSingle(
                    upstream
                )
            }
            .compose<BaseInitResponse<MutableList<HotSearchEntry>>> { upstream ->
                RxTransformers.exceptionTransformers(
                    upstream
                )
            }
            .subscribe(object : SingleObserver<BaseInitResponse<MutableList<HotSearchEntry>>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onSuccess(response: BaseInitResponse<MutableList<HotSearchEntry>>) {
                    // Only an OK, non-empty list is cached and emitted; an empty result keeps
                    // whatever hot-search list was already shown.
                    if (response.isOk && response.result != null && !response.result!!.isEmpty()) {
                        CacheUtil.write<HotSearchEntry?>("CACHE_HOT_SEARCH_SY", response.result)
                        hotSearchEvent.setValue(response.result)
                    }
                }

                override fun onError(e: Throwable) {
                }
            })
    }

    fun getSouYeWdInfo() {
        RetrofitUtil.getInstance().getWuUserInfo()
            .compose<BaseInitResponse<WuUserInfoEntry>> { upstream ->
                RxTransformers.toSimpleSingle(
                    upstream
                )
            }
            .compose<BaseInitResponse<WuUserInfoEntry>> { upstream ->
                RxTransformers.exceptionTransformers(
                    upstream
                )
            }
            .subscribe(object : SingleObserver<BaseInitResponse<WuUserInfoEntry>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onSuccess(resp: BaseInitResponse<WuUserInfoEntry>) {
                    // A failed or empty user-info response changes no setting and posts no
                    // feedback event.
                    if (!resp.isOk || resp.result == null) {
                        return
                    }
                    val info = resp.result
                    // Only has_feedback == 1 posts true; any other value, including missing flags
                    // defaulted to 0, posts false. is_vip follows the same rule.
                    if (info!!.has_feedback == 1) {
                        EventBus.getDefault().post<FeedbackEvent?>(FeedbackEvent(true))
                    } else {
                        EventBus.getDefault().post<FeedbackEvent?>(FeedbackEvent(false))
                    }
                    if (info.is_vip == 1) {
                        AdConfig.setVip(true)
                    } else {
                        AdConfig.setVip(false)
                    }
                    AdConfig.setIsUpdate(info.is_update)
                    // is_update is stored unconditionally, but sex and birthday are copied only
                    // when it equals 1.
                    if (info.is_update == 1) {
                        // The server value is remapped: sex 0 becomes "2", sex 1 becomes "1", and
                        // any other value such as 2 becomes an empty string.
                        val sex = if (info.sex == 0) "2" else (if (info.sex == 1) "1" else "")
                        AdConfig.setSex(sex)
                        AdConfig.setBirthday(info.birthday)
                    }
                }

                override fun onError(e: Throwable) {
                }
            })
    }

    fun loadSouYeTitleData() {
        // The request map stays empty unless the user type is 5, in which case the signature is
        // sent under the key "cgl".
        val codeMap = HashMap<String, Any>()
        if (UserUtil.getUserType() == 5) {
            val cgl = UserUtil.getSignature()
            codeMap.put("cgl", cgl)
        }
        RetrofitUtil.getInstance().getFamilyTitles(codeMap)
            .retryWhen(ApiDomainRetryHandler())
            .compose<BaseInitResponse<MutableList<FamilyTitleEntry>>> { upstream -> RxTransformers.toSimpleSingle(upstream) }
            .compose<BaseInitResponse<MutableList<FamilyTitleEntry>>> { upstream -> RxTransformers.exceptionTransformers(upstream) }
            .subscribe(object : SingleObserver<BaseInitResponse<MutableList<FamilyTitleEntry>>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onSuccess(response: BaseInitResponse<MutableList<FamilyTitleEntry>>) {
                    // An OK but empty list is treated like a failure and shows empty plus error,
                    // the same state as offline with no cache.
                    if (response.isOk && response.result != null && !response.result!!.isEmpty()) {
                        loading.set(false)
                        emptyVisible.set(false)
                        errorVisible.set(false)
                        titlesEvent.setValue(response.result)
                        CacheUtil.write<FamilyTitleEntry?>("CACHE_HOME_TITLE_LIST_SY", response.result)
                        return
                    }
                    loading.set(false)
                    emptyVisible.set(true)
                    errorVisible.set(true)
                }

                override fun onError(e: Throwable) {
                    // With no titles held, loading is cleared and emptyEvent fires; the visibility
                    // flags stay as they were. Otherwise the held titleList is re-shown; within
                    // this class it is assigned only in loadCachedTitles, so the fallback is the
                    // cached list, not the last network result.
                    if (titleList.size == 0) {
                        loading.set(false)
                        emptyEvent.call()
                        return
                    }
                    loading.set(false)
                    emptyVisible.set(false)
                    errorVisible.set(false)
                    // This path uses postValue, while the success paths use setValue.
                    titlesEvent.postValue(titleList)
                }
            })
    }

    /**
     * 进入我的通行记录页面
     */
    private fun openSyvaRixPage() {
        // Unlike openDetectPage, there is no fast-click guard here, so each tap calls
        // openActivity.
        openActivity(MySyvaRixActivity::class.java)
    }

    /**
     * 通知刷新
     */
    private fun fireRefreshEvent() {
        // Emits an event with no payload; the observing view decides what refreshing means.
        refreshEvent.call()
    }

    /**
     * 进入下载中心
     */
    private fun openDownloadPage() {
        // No fast-click guard here either, so rapid taps each call openActivity for the download
        // page.
        openActivity(DownZActivity::class.java)
    }
}
