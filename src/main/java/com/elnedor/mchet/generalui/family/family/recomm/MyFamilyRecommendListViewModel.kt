/*
 * Drives a recommendation feed: it requests a list of sections, turns each into a block view model
 * for a data-bound list, then appends paged suggested videos below a title row. Sections come
 * either from a cache written on each successful load or from the network; loadFromCache shows
 * cached rows first and then always asks the network, whose success clears and rebuilds the rows.
 * buildItems links the two requests, since a non-cache build starts the first page of suggestions.
 * Observable flags and single-fire events report loading, empty, retry and paging states to the
 * view.
 */
package com.elnedor.mchet.generalui.family.family.recomm

import a.b.m.familyrecommend.FamilyRecommendBlockItem
import app.base.common.familyrecommend.FamilyRecommendGussTitleItem
import a.b.m.familyrecommend.FamilyRecommendHotSection
import app.base.common.familyrecommend.FamilyRecommendMultipleSection
import a.b.m.familyrecommend.FamilyRecommendNewItem
import a.b.m.familyrecommend.FamilyRecommendNewSection
import a.b.m.familyrecommend.FamilyRecommendVideoItem
import me.tatarka.bindingcollectionadapter2.ItemBinding
import app.command.ReplyCommand
import app.common.mvvm.base.BaseBlockViewModel
import app.base.module.network.NetworkUtil
import app.base.module.toast.ToastUtil
import app.base.common.cache.CacheUtil
import app.base.http.rx.RxTransformers
import app.json.util.UserUtil
import app.retry.ApiDomainRetryHandler

import android.app.Application

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList

import com.afoot.own.busCommon.event.SingleLiveEvent
import com.afoot.own.foot.BaseFootViewModel
import com.afoot.own.httpCommon.BaseInitResponse
import com.jiandan.ji.R
import com.elnedor.mchet.data.entry.family.FamilyMultipleEntry
import com.elnedor.mchet.data.entry.videodetail.VideoDetailEntity
import com.elnedor.mchet.data.netData.RetrofitUtil
import com.elnedor.mchet.general.init.MyApplication

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class MyFamilyRecommendListViewModel(application: Application) : BaseFootViewModel(application) {
    /**
     * Sent as channel_id on every section request, so it must be set before loading.
     */
    var channelId = 0
    /**
     * Filled only by loadFromCache; onError reads its size to decide on emptyEvent, so it stays
     * empty when the cache was never read.
     */
    private var entries: List<FamilyMultipleEntry> = ArrayList()
    // 分页
    private var page = 1
    // UI 封面事件
    val showLoading = ObservableField(true)
    val showEmpty = ObservableField(false)
    val showRetry = ObservableField(false)
    // 其他事件
    val refreshEvent = SingleLiveEvent<Void>()
    val noMoreEvent = SingleLiveEvent<Void>()
    val loadCompleteEvent = SingleLiveEvent<Void>()
    val videoDetailEvent = SingleLiveEvent<VideoDetailEntity>()
    val emptyEvent = SingleLiveEvent<Void>()
    // 发现列表绑定
    val items = ObservableArrayList<BaseBlockViewModel<*>>()
    /**
     * Snapshot of the row count after a section build, title included; suggestion rows appended
     * later do not update it.
     */
    var itemCount = 0
    val itemBinding: ItemBinding<BaseBlockViewModel<*>> = ItemBinding.of { itemBinding, position, item -> bindItemLayout(itemBinding, position, item) }
    private fun bindItemLayout(
        itemBinding: ItemBinding<*>,
        position: Int,
        viewModel: BaseBlockViewModel<*>?
    ) {
        // Types are matched by their string form; a null view model yields "null" and an unlisted
        // type matches nothing, so no layout is set for that row.
        when (viewModel?.getItemType().toString()) {
            "TYPE_HOME_VIDEO_HOT" -> itemBinding.set(
                5,
                R.layout.item_my_family_recommend_hot
            )
            "TYPE_HOME_VIDEO_NEW" -> itemBinding.set(
                5,
                R.layout.item_my_family_recommend_new
            )
            "TYPE_HOME_VIDEO_MULTIPLE" -> itemBinding.set(
                5,
                R.layout.item_my_family_recommend_multiple
            )
            "TYPE_HOME_VIDEO_SLIDE" -> itemBinding.set(
                5,
                R.layout.item_my_family_recommend_slide
            )
            "TYPE_HOME_VIDEO_GUSSLIKE_TITLE" -> itemBinding.set(
                5,
                R.layout.item_my_family_recommend_multiple_gusslike_title
            )
            "TYPE_HOME_VIDEO_GUSSLIKE" -> itemBinding.set(
                5,
                R.layout.item_my_family_recommend_multiple_gusslike
            )
        }
    }

    // 下拉刷新
    val refreshCommand: ReplyCommand<*> = ReplyCommand<Any?> {
        // When offline, refresh stops here with a toast and leaves rows and flags as they were.
        if (!NetworkUtil.isNetworkAvailable(getApplication())) {
            ToastUtil.showShort("网络不可用，请检查网络")
            return@ReplyCommand
        }
        // Taps that UserUtil judges too fast are dropped; otherwise the cover returns to loading
        // and the rows are cleared before the request.
        if (!UserUtil.isFastClick()) {
            showEmpty.set(false)
            showLoading.set(true)
            showRetry.set(false)
            items.clear()
            loadData(true, true)
        }
    }
    /**
     * 发现列表
     */
    fun loadData(isRefresh: Boolean, firstShowLoadingView: Boolean) {
        // Always asks for the first page of up to 100 sections; the section list is not paged.
        val data: MutableMap<String, Any> = HashMap()
        data["channel_id"] = channelId
        data["psize"] = 100
        data["pn"] = 1
        // The cgi value is sent only for user type 8.
        if (UserUtil.getUserType() == 8) {
            data["cgi"] = UserUtil.getCgi()
        }
        RetrofitUtil.getInstance().getFamilyMultipleList(data)
            .retryWhen(ApiDomainRetryHandler())
            .compose<BaseInitResponse<List<FamilyMultipleEntry>>>(RxTransformers::toSimpleSingle)
            .compose(RxTransformers::exceptionTransformers)
            .subscribe(object : SingleObserver<BaseInitResponse<List<FamilyMultipleEntry>>> {
                override fun onSubscribe(d: Disposable) {
                    addSubscribe(d)
                }

                override fun onSuccess(resp: BaseInitResponse<List<FamilyMultipleEntry>>) {
                    // An ok response with a null or empty result counts as empty: existing rows
                    // stay and only the empty cover is shown.
                    if (resp.isOk() && !resp.result.isNullOrEmpty()) {
                        // Clearing here drops rows built from the cache, so cached and fresh
                        // sections are not shown twice.
                        if (isRefresh) {
                            items.clear()
                            refreshEvent.call() // 通知隐藏或者结束刷新
                        }
                        showLoading.set(false)
                        showEmpty.set(false)
                        buildItems(resp.result as List<FamilyMultipleEntry>, false)
                        // Stored under the key that loadFromCache reads back.
                        CacheUtil.put("CACHE_RECOMMEND_LIST_SY", resp.result)
                    } else {
                        showLoading.set(false)
                        showEmpty.set(true)
                    }
                }

                override fun onError(e: Throwable) {
                    if (!NetworkUtil.isNetworkAvailable(MyApplication.getInstance())) {
                        ToastUtil.showShort("网络不可用，请检查网络")
                    }
                    refreshEvent.call() // 通知隐藏或者结束刷新
                    // With no rows shown, the loading cover gives way to the retry view.
                    if (items.isEmpty()) {
                        showLoading.set(false)
                        showRetry.set(true)
                    }
                    // Fires only when the cache gave no entries and the caller asked for the first
                    // loading view, e.g. loadFromCache with an empty cache followed by a failed
                    // request.
                    if (entries.size == 0 && firstShowLoadingView) {
                        emptyEvent.call()
                    }
                }
            })
    }

    /**
     * Maps each entry by type: 1 with a non-empty block_list gives a slide, 6 hot, 7 new, 8
     * multiple; anything else is skipped. For types [1 with empty block_list, 6, 9] the result is
     * one hot section plus the title row.
     */
    fun buildItems(entry: List<FamilyMultipleEntry>, isCache: Boolean) {
        val list: MutableList<BaseBlockViewModel<*>> = ArrayList()
        for (i in entry.indices) {
            if (entry[i].type == 1 && entry[i].block_list != null && entry[i].block_list!!.isNotEmpty()) {
                list.add(FamilyRecommendBlockItem(this,entry[i].block_list,entry[i].module_id,isCache,"TYPE_HOME_VIDEO_SLIDE"))
            } else if (entry[i].type == 6) {
                list.add(FamilyRecommendHotSection(this, entry[i], "TYPE_HOME_VIDEO_HOT"))
            } else if (entry[i].type == 7) {
                list.add(FamilyRecommendNewSection(this, entry[i], "TYPE_HOME_VIDEO_NEW"))
            } else if (entry[i].type == 8) {
                list.add(FamilyRecommendMultipleSection(this, entry[i], "TYPE_HOME_VIDEO_MULTIPLE"))
            }
        }
        // The title row is added even when no section matched, so suggestions always get a header.
        list.add(FamilyRecommendGussTitleItem(this,"TYPE_HOME_VIDEO_GUSSLIKE_TITLE"))

        items.addAll(list)
        itemCount = items.size
        // Cache builds skip suggestions because loadFromCache follows with a network build that
        // starts them, which avoids two suggestion loads.
        if (!isCache) {
            loadGussData(true)
        }
    }

    /**
     * 加载缓存数据
     */
    fun loadFromCache() {
        entries = CacheUtil.getList("CACHE_RECOMMEND_LIST_SY", FamilyMultipleEntry::class.java) as ArrayList<FamilyMultipleEntry>
        if (entries.size > 0) {
            showLoading.set(false)
            buildItems(entries, true)
        }
        loadData(true, true)
    }

    fun loadGussData(isRefresh: Boolean) {
        if (isRefresh) {
            page = 1
        }
        val data: MutableMap<String, Any> = HashMap()
        // The current page is sent before it is advanced.
        data["pn"] = page
        RetrofitUtil.getInstance().getRecommendedVideos(data)
            .retryWhen(ApiDomainRetryHandler())
            .compose<BaseInitResponse<List<VideoDetailEntity>>>(RxTransformers::toSimpleSingle)
            .compose(RxTransformers::exceptionTransformers)
            .subscribe(object : SingleObserver<BaseInitResponse<List<VideoDetailEntity>>> {
                override fun onSubscribe(d: Disposable) {
                    addSubscribe(d)
                }
                override fun onSuccess(resp: BaseInitResponse<List<VideoDetailEntity>>) {
                    if (resp.isOk()) {
                        // Advanced on any ok response, even an empty one.
                        page++
                        if (resp.result != null && resp.result!!.size > 0) {
                            for (i in resp.result!!.indices) {
                                items.add(FamilyRecommendVideoItem(this@MyFamilyRecommendListViewModel,resp.result?.get(i)!!, "TYPE_HOME_VIDEO_GUSSLIKE"))
                            }
                        }else{
                            // page has already been advanced, so this fires only when the empty
                            // page requested was 2 or later: a first call sends pn 1 and leaves
                            // page at 2, so no event; an empty pn 2 leaves page at 3 and fires it.
                            if (page > 2) noMoreEvent.call()
                        }
                        // Sent on every outcome so the view can end its load-more state.
                        loadCompleteEvent.call()
                    }else{
                        loadCompleteEvent.call()
                    }
                }

                override fun onError(e: Throwable) {
                    loadCompleteEvent.call()
                }
            })
    }

    /*
    换一爬新片
     */
    fun getChangeBatch(
        viewModel: FamilyRecommendNewSection,
        topic_id: Int,
        observableChangeList: ObservableList<FamilyRecommendNewItem>,
        videosId: String,
        index:Int
    ) {
        // Replaces a new-section's rows with up to 6 videos from the topic, excluding the ids in
        // videosId, and appends the returned ids to the section's batchParam.
        val venueData: MutableMap<String, Any> = HashMap()
        venueData["topic_id"] = topic_id
        venueData["psize"] = 6
        venueData["not_vod_ids"] = videosId
        // Unlike the other two requests, this one has no retryWhen handler.
        RetrofitUtil.getInstance().getVideoDetailList(venueData)
            .compose<BaseInitResponse<List<VideoDetailEntity>>>(RxTransformers::toSimpleSingle)
            .compose(RxTransformers::exceptionTransformers)
            .subscribe(object : SingleObserver<BaseInitResponse<List<VideoDetailEntity>>> {
                override fun onSubscribe(d: Disposable) {
                    addSubscribe(d)

                }
                override fun onSuccess(resp: BaseInitResponse<List<VideoDetailEntity>>) {
                    if (resp.isOk()) {
                        if (resp.result != null && resp.result!!.size > 0) {
                            // Cleared only when new rows arrived; an empty or failed reply keeps
                            // the old rows.
                            observableChangeList.clear()
                            // A comma joins old and new ids: batchParam "1,2" with results 3 and 4
                            // becomes "1,2,3,4", the last id getting no trailing comma.
                            if (!viewModel.batchParam.isNullOrEmpty()) viewModel.batchParam += ","
                            for (i in resp.result!!.indices){
                                if (i == resp.result!!.size - 1){
                                    viewModel.batchParam =  viewModel.batchParam + resp.result?.get(i)?.id
                                    observableChangeList.add(FamilyRecommendNewItem(this@MyFamilyRecommendListViewModel,resp.result?.get(i)!!,index))
                                }else{
                                    viewModel.batchParam =  viewModel.batchParam + resp.result?.get(i)?.id + ","
                                    observableChangeList.add(FamilyRecommendNewItem(this@MyFamilyRecommendListViewModel,resp.result?.get(i)!!,index))
                                }
                            }
                        }
                    }
                }
                // Failures are ignored; rows and batchParam stay as they were.
                override fun onError(e: Throwable) {

                }
            })
    }
}
