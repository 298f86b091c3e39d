/*
 * Loads one channel's paged list of content blocks, turns each entry into a block view model
 * picked by its type, and exposes them through an observable list whose layouts are chosen per
 * item. loadFromCache shows the first page stored for the channel and, when given a Handler,
 * refreshes it from the network 500 ms later; with no cached data it fetches page 1 directly.
 * loadContentData requests a page with domain retry, appends the built blocks, stores the first
 * page in the cache, and fires single-shot events that tell the view to end refreshing, show the
 * empty state or finish loading. getContentChangeBatch swaps one block's videos for six others.
 * channelId must be set before any load, since it keys both the request and the cache.
 */
package com.elnedor.mchet.generalui.family.family.general

import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.OnItemBind
import app.command.ReplyCommand
import app.common.mvvm.base.BaseBlockViewModel
import app.base.module.toast.ToastUtil
import app.base.module.network.NetworkUtil
import app.base.common.cache.CacheUtil
import app.base.http.rx.RxTransformers
import android.app.Application
import android.os.Handler
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import app.family.content.HotVideoBlockViewModel
import app.family.content.NewVideoBlockViewModel
import app.family.content.NewVideoItemViewModel
import app.family.content.NoTitleVideoBlockViewModel
import app.family.content.RecommendVideosViewModel
import app.json.util.UserUtil
import app.retry.ApiDomainRetryHandler
import com.afoot.own.busCommon.event.SingleLiveEvent
import com.afoot.own.foot.BaseFootViewModel
import com.afoot.own.httpCommon.BaseInitResponse
import com.jiandan.ji.R
import com.elnedor.mchet.data.entry.family.FamilyMultipleEntry
import com.elnedor.mchet.data.entry.videodetail.VideoDetailEntity
import com.elnedor.mchet.data.netData.RetrofitUtil
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class MyFamilyContentListViewModel(application: Application) : BaseFootViewModel(application) {

    /**
     * Sent as channel_id and appended to the cache key, so it must be set before loadFromCache or
     * loadContentData runs.
     */
    var channelId = 0
    /**
     * Number of the next page to request: reset to 1 on refresh, raised by one after each OK
     * response, and set to 2 once cached entries are shown.
     */
    private var page = 1
    val loadingVisible: ObservableField<Boolean> = ObservableField(true)
    val errorVisible: ObservableField<Boolean> = ObservableField(false)
    val refreshEvent = SingleLiveEvent<Void>()
    val emptyEvent = SingleLiveEvent<Void>()
    val finishEvent = SingleLiveEvent<Void>()
    val videoDetailEvent = SingleLiveEvent<VideoDetailEntity>()
    /**
     * Holds whatever loadFromCache read; onError checks its size to decide whether cached content
     * is already on screen.
     */
    private var entries: MutableList<FamilyMultipleEntry> = ArrayList()
    val items = ObservableArrayList<BaseBlockViewModel<*>>()

    /**
     * Layout selection is delegated per item to bindItemLayout.
     */
    val itemBinding: ItemBinding<BaseBlockViewModel<*>> =
        ItemBinding.of(OnItemBind { itemBinding, position, item ->
            bindItemLayout(itemBinding, position, item)
        })

    /**
     * Without a network connection it shows a toast and stops, and repeated fast clicks are
     * ignored; otherwise it clears the list and reloads page 1.
     */
    val refreshCommand = ReplyCommand<Any> {
        if (!NetworkUtil.isNetworkAvailable(getApplication())) {
            ToastUtil.show("网络不可用，请检查网络")
            return@ReplyCommand
        }
        if (UserUtil.isFastClick()) return@ReplyCommand
        errorVisible.set(false)
        loadingVisible.set(true)
        items.clear()
        loadContentData(true, true)
    }

    /**
     * Posted by loadFromCache after cached items are shown; besides reloading page 1 it clears
     * every callback and message still pending on that handler.
     */
    private fun delayedRefresh(handler: Handler) {
        loadContentData(true, true)
        handler.removeCallbacksAndMessages(null)
    }

    private fun bindItemLayout(itemBinding: ItemBinding<*>, position: Int, item: BaseBlockViewModel<*>?) {
        // The strings match the item types passed in buildItems and bind the layout to variable id
        // 5; a null item becomes "null", matches no branch and gets no layout.
        when (item?.itemType.toString()) {
            "TYPE_HOME_VIDEO_NO_TITLE" -> itemBinding[5] = R.layout.item_my_family_content_no_title
            "TYPE_HOME_VIDEO_SLIDE"    -> itemBinding[5] = R.layout.item_my_family_content_slide
            "TYPE_HOME_VIDEO_HOT"      -> itemBinding[5] = R.layout.item_my_family_content_hot
            "TYPE_HOME_VIDEO_NEW"      -> itemBinding[5] = R.layout.item_my_family_content_new
        }
    }

    fun loadContentData(refresh: Boolean, isCache: Boolean) {
        if (refresh) page = 1
        val maps: MutableMap<String, Any> = HashMap()
        maps["channel_id"] = channelId
        maps["pn"] = page
        // login type 8 also sends the cgi value
        if (UserUtil.getUserType() == 8) {
            maps["cgi"] = UserUtil.getCgi()
        }
        RetrofitUtil.getInstance().getFamilyMultipleList(maps)
            .retryWhen(ApiDomainRetryHandler())
            .compose(RxTransformers::toSimpleSingle)
            .compose(RxTransformers::exceptionTransformers)
            .subscribe(object : SingleObserver<BaseInitResponse<List<FamilyMultipleEntry>>> {
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onSuccess(resp: BaseInitResponse<List<FamilyMultipleEntry>>) {
                    // A response that is not OK changes nothing: the loading state stays and
                    // finishEvent is not fired.
                    if (resp.isOk) {
                        if (refresh) {
                            // Clearing here replaces any cached blocks shown earlier with the
                            // fresh first page.
                            items.clear()
                            refreshEvent.call()
                        }
                        loadingVisible.set(false)
                        errorVisible.set(false)
                        // page is raised before the checks below, so page == 2 means the response
                        // was for page 1.
                        page++
                        if (resp.result != null && resp.result!!.isNotEmpty()) {
                            buildItems(resp.result!!, false)
                            if (page == 2) {
                                // Only the first page is cached, under the same key loadFromCache
                                // reads.
                                CacheUtil.put("CACHE_HOME_MODEL_LIST_SY_" + channelId, resp.result)
                            }
                        } else {
                            // An empty first page shows the error view; since page is at least 2
                            // after the increment, emptyEvent fires for every empty result.
                            if (page == 2) {
                                errorVisible.set(true)
                                loadingVisible.set(false)
                            }
                            if (page >= 2) {
                                emptyEvent.call()
                            }
                        }
                        finishEvent.call()
                    }
                }

                override fun onError(e: Throwable) {
                    // page was not incremented on failure, so page == 1 means a first-page request
                    // failed and the refresh indicator must end.
                    if (page == 1) {
                        refreshEvent.call()
                    }
                    // When cached entries are on screen and isCache is true, page moves to 2 so
                    // the next load-more continues after the cached page; for example, a failed
                    // delayed refresh after showing cache leaves page at 2.
                    if (page == 1 && entries.size > 0) {
                        if (isCache) {
                            page = 2
                        }
                    }
                    finishEvent.call()
                    // The error view appears only when neither cached entries nor earlier items
                    // are showing.
                    if (page == 1) {
                        if (entries.size == 0 && items.size == 0) {
                            loadingVisible.set(false)
                            errorVisible.set(true)
                        }
                    }
                }
            })
    }

    /**
     * 构建Items
     */
    fun buildItems(entry: List<FamilyMultipleEntry>, isCache: Boolean) {
        val result = ArrayList<BaseBlockViewModel<*>>()
        // Type 1 with a non-empty block_list becomes a slide block, type 7 with is_title 0 a
        // no-title block, type 6 a hot block, and type 7 with is_title 1 a new-video block; any
        // other combination, such as type 7 with is_title 2, is dropped.
        for (i in 0 until entry.size) {
            if (entry[i].type == 1 && !entry[i].block_list.isNullOrEmpty()) {
                val moduleId = entry[i].module_id
                val vipRecommendModel = RecommendVideosViewModel(
                    this@MyFamilyContentListViewModel,
                    entry[i].block_list!!, moduleId, isCache, "TYPE_HOME_VIDEO_SLIDE")
                result.add(vipRecommendModel)
            } else if (entry[i].type == 7 && entry[i].is_title == 0) {
                val vipRecommendModel = NoTitleVideoBlockViewModel(this@MyFamilyContentListViewModel, entry[i],
                    "TYPE_HOME_VIDEO_NO_TITLE")
                result.add(vipRecommendModel)
            } else if (entry[i].type == 6) {
                val vipRecommendModel = HotVideoBlockViewModel(this@MyFamilyContentListViewModel, entry[i],
                    "TYPE_HOME_VIDEO_HOT")
                result.add(vipRecommendModel)
            } else if (entry[i].type == 7 && entry[i].is_title == 1) {
                val vipRecommendModel = NewVideoBlockViewModel(this@MyFamilyContentListViewModel, entry[i],
                    "TYPE_HOME_VIDEO_NEW")
                result.add(vipRecommendModel)
            }
        }
        // All blocks for this response are appended in one call after the loop.
        items.addAll(result)
    }

    /**
     * 显示缓存的内容
     */
    fun loadFromCache(handler: Handler?) {
        // Reads the list that loadContentData stored for this channel and casts it to ArrayList.
        entries = CacheUtil.get("CACHE_HOME_MODEL_LIST_SY_" + channelId,
            FamilyMultipleEntry::class.java) as ArrayList<FamilyMultipleEntry>
        if (entries != null && entries.size > 0) {
            // The cached data counts as page 1, so the next load-more asks for page 2.
            page = 2
            loadingVisible.set(false)
            buildItems(entries, true)
            // With a null handler, no network refresh is scheduled and only the cached content is
            // shown.
            handler?.postDelayed({ delayedRefresh(handler) }, 500L)
        } else {
            // isCache is false here, so a failure leaves page at 1 and shows the error view.
            loadContentData(true, false)
        }
    }

    fun getContentChangeBatch(
        viewModel: NewVideoBlockViewModel,
        topicId: Int,
        observableChangeList: ObservableList<NewVideoItemViewModel>,
        videosId: String,
        moduleId: Int) {
        val maps: MutableMap<String, Any> = HashMap()
        maps["topic_id"] = topicId
        // Asks for six videos of the topic, leaving out the ids in videosId.
        maps["psize"] = 6
        maps["not_vod_ids"] = videosId
        RetrofitUtil.getInstance().getVideoDetailList(maps)
            .compose(RxTransformers::toSimpleSingle)
            .compose(RxTransformers::exceptionTransformers)
            .subscribe(object : SingleObserver<BaseInitResponse<List<VideoDetailEntity?>?>> {
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }
                override fun onSuccess(resp: BaseInitResponse<List<VideoDetailEntity?>?>) {
                    if (resp.isOk) {
                        if (resp.result != null && resp.result!!.isNotEmpty()) {
                            // The current videos are cleared only when a non-empty result arrives,
                            // so an empty result keeps them.
                            observableChangeList.clear()
                            // The block's next-page value is a comma-separated id list that keeps
                            // growing; for example, "3,4" followed by results with ids 7 and 9
                            // becomes "3,4,7,9".
                            if (!viewModel.getNextPage().isNullOrEmpty()) viewModel.setNextPage(viewModel.getNextPage() + ",")
                            for (i in 0 until resp.result!!.size) {
                                if (i == resp.result!!.size - 1) {
                                    viewModel.setNextPage(viewModel.getNextPage() + resp.result?.get(i)?.id)
                                } else {
                                    viewModel.setNextPage(viewModel.getNextPage() + resp.result?.get(i)?.id + ",")
                                }
                                observableChangeList.add(NewVideoItemViewModel(this@MyFamilyContentListViewModel,
                                    resp.result?.get(i)!!, moduleId))
                            }
                        }
                    }
                }

                // Failures are ignored, so the block keeps its current videos.
                override fun onError(e: Throwable) {}
            })
    }

}
