/*
 * Drives a screen for browsing videos by filter. It fetches the channel list with each channel's
 * filter options, shows them as selectable rows, and pages through video results for the chosen
 * channel and filters. loadFilterChannels feeds updateChannelItems, which makes the first channel
 * active, fills the type, area, year and sort option lists and starts a reset load. Each select
 * method changes one piece of the shared query state (typeId, type, area, year, sort) and reloads
 * from page one. loadResults builds the request from that state and the pageNumber cursor, and
 * reports back through the ObservableField flags and SingleLiveEvents that the view observes.
 */
package com.elnedor.mchet.generalui.select

import me.tatarka.bindingcollectionadapter2.ItemBinding
import app.command.ReplyCommand
import app.base.module.util.StringUtils
import app.base.module.network.NetworkUtil
import app.base.module.toast.ToastUtil
import app.base.http.rx.RxTransformers
import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import app.json.util.UserUtil
import app.json.util.ViewLauncher
import app.retry.ApiDomainRetryHandler
import app.selectpage.SelectPageFilterItem
import app.selectpage.SelectPageItem
import app.selectpage.SelectPageVideoItem
import com.afoot.own.busCommon.event.SingleLiveEvent
import com.afoot.own.foot.BaseFootViewModel
import com.afoot.own.httpCommon.BaseInitResponse
import com.jiandan.ji.R
import com.elnedor.mchet.data.entry.sxselect.SelectResultFilterEntry
import com.elnedor.mchet.data.entry.sxselect.SelectTypeItemEntry
import com.elnedor.mchet.data.entry.videodetail.VideoDetailEntity
import com.elnedor.mchet.data.netData.RetrofitUtil
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class SelectPageViewModel(application: Application) : BaseFootViewModel(application) {

    /**
     * Next page to request. loadResults(true) resets it to 1, and it goes up by one after every
     * successful response with a non-null result, empty pages included.
     */
    private var pageNumber: Int = 1
    /**
     * Channel id sent as type_id. updateChannelItems sets it from the first channel, selectChannel
     * sets it from the tapped channel, and buildTitle reads it.
     */
    private var typeId: Int = 1
    /**
     * Filter values sent with every query. The retry and channel-switch paths reset them to empty
     * strings, and the all-option labels also store an empty string.
     */
    private var area: String = ""
    private var type: String = ""
    private var year: String = ""
    private var sort: String = ""

    /**
     * Starts true, so every select method ignores taps until the first loadResults response
     * arrives. Only a reset load sets it back to true; a load-more leaves it false.
     */
    val isLoading = ObservableField(true)
    val isEmpty = ObservableField(false)
    val isNetworkError = ObservableField(true)
    val isFilterVisible = ObservableField(false)
    val isListHidden = ObservableField(false)

    val showLoadingEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    val showEmptyEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    val resultLoadedEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    val refreshEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    val filterChangedEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    val loadErrorEvent: SingleLiveEvent<Int> = SingleLiveEvent()
    val scrollToTopEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    val scrollToPositionEvent: SingleLiveEvent<Int> = SingleLiveEvent()

    val resultItems = ObservableArrayList<SelectPageVideoItem>()
    /**
     * Every list on this screen binds its rows through the same variable id and differs only in
     * the row layout.
     */
    val resultItemBinding: ItemBinding<SelectPageVideoItem> = ItemBinding.of<SelectPageVideoItem> { itemBinding, _, _ ->
        itemBinding.set(5, R.layout.item_select_channel_result)
    }

    val channelItems = ObservableArrayList<SelectPageFilterItem>()
    val channelItemBinding: ItemBinding<SelectPageFilterItem> = ItemBinding.of<SelectPageFilterItem> { itemBinding, _, _ ->
        itemBinding.set(5, R.layout.item_select_channel_type)
    }

    /**
     * Elements may be null, so a null entry from the server keeps its slot and later options keep
     * their server index.
     */
    val typeItems = ObservableArrayList<SelectPageItem?>()
    val typeItemBinding: ItemBinding<SelectPageItem?> = ItemBinding.of<SelectPageItem?> { itemBinding, _, _ ->
        itemBinding.set(5, R.layout.item_select_channel_type_common)
    }

    val areaItems = ObservableArrayList<SelectPageItem?>()
    val areaItemBinding: ItemBinding<SelectPageItem?> = ItemBinding.of<SelectPageItem?> { itemBinding, _, _ ->
        itemBinding.set(5, R.layout.item_select_channel_type_common)
    }

    val yearItems = ObservableArrayList<SelectPageItem?>()
    val yearItemBinding: ItemBinding<SelectPageItem?> = ItemBinding.of<SelectPageItem?> { itemBinding, _, _ ->
        itemBinding.set(5, R.layout.item_select_channel_type_common)
    }

    val sortItems = ObservableArrayList<SelectPageItem?>()
    val sortItemBinding: ItemBinding<SelectPageItem?> = ItemBinding.of<SelectPageItem?> { itemBinding, _, _ ->
        itemBinding.set(5, R.layout.item_select_channel_type_common)
    }

    val scrollToTopCommand: ReplyCommand<*> = ReplyCommand<Any> { scrollToTopEvent.call() }

    /**
     * With no network this only shows a toast. Filters are cleared and channels reloaded only when
     * UserUtil.isFastClick() is false.
     */
    val retryCommand: ReplyCommand<*> = ReplyCommand<Any> {
        if (!NetworkUtil.isNetworkAvailable(getApplication<Application>())) {
            ToastUtil.showToast("网络不可用，请检查网络")
            return@ReplyCommand
        }
        if (!UserUtil.isFastClick()) {
            isEmpty.set(false)
            isNetworkError.set(true)
            area = ""
            type = ""
            year = ""
            sort = ""
            // typeId is not reset here; the reload takes it from the first channel returned. With
            // the filters just cleared, that first query carries only type_id and pn=1.
            loadFilterChannels()
        }
    }

    /**
     * With reset true, the load starts over at page 1 and sets isLoading. With reset false, it
     * requests the page after the last one loaded. Example: a reset call sends pn=1 and on success
     * leaves pageNumber at 2, so a following loadResults(false) asks for pn=2 and appends its
     * items.
     */
    fun loadResults(reset: Boolean) {
        if (reset) {
            pageNumber = 1
            isLoading.set(true)
        }

        // The query is built from the field values at call time, so callers must set typeId and
        // the filters before calling.
        val params = HashMap<String, Any>()
        params["type_id"] = typeId
        params["type"] = type
        params["area"] = area
        params["year"] = year
        params["sort"] = sort
        params["pn"] = pageNumber

        // The retry handler is applied before the shared transformers, and the Disposable is
        // handed to addSubscribe as soon as the request is subscribed.
        RetrofitUtil.getInstance().selectResultByParamSingle(params)
            .retryWhen(ApiDomainRetryHandler())
            .compose { upstream -> RxTransformers.toSimpleSingle(upstream) }
            .compose { RxTransformers.exceptionTransformers(it) }
            .subscribe(object : SingleObserver<BaseInitResponse<List<VideoDetailEntity>>> {
                override fun onSubscribe(d: Disposable) {
                    addSubscribe(d)
                }

                override fun onSuccess(response: BaseInitResponse<List<VideoDetailEntity>>) {
                    isLoading.set(false)
                    if (response.isOk()) {
                        // An ok response with a null result only clears isLoading. The page
                        // counter and results stay as they were, and no completion event fires.
                        if (response.result != null) {
                            // The first page replaces the current results
                            if (pageNumber == 1) {
                                resultItems.clear()
                            }
                            if (reset) {
                                showLoadingEvent.call()
                            }
                            isFilterVisible.set(false)
                            isEmpty.set(false)
                            val results = response.result
                            if (results != null && !results.isEmpty()) {
                                isListHidden.set(false)
                                for (detailEntity in results) {
                                    resultItems.add(SelectPageVideoItem(this@SelectPageViewModel, detailEntity))
                                }
                            } else {
                                // An empty page after the first keeps the earlier results visible
                                // and only fires showEmptyEvent. An empty first page also hides
                                // the list.
                                if (pageNumber == 1) {
                                    isFilterVisible.set(false)
                                    isListHidden.set(true)
                                }
                                showEmptyEvent.call()
                            }
                            // The counter advances even after an empty page, so the next load-more
                            // asks for the page that follows it.
                            pageNumber += 1
                            resultLoadedEvent.call()
                        }
                    } else {
                        // A response that is not ok hides the list and fires showLoadingEvent
                        // whether or not this was a reset load. By contrast, onError fires
                        // resultLoadedEvent for a load-more.
                        showLoadingEvent.call()
                        isListHidden.set(true)
                        isNetworkError.set(false)
                        isEmpty.set(false)
                        isFilterVisible.set(false)
                    }
                }

                // On a failed request the refresh or load-more ends, the list stays shown and the
                // empty state is set.
                override fun onError(e: Throwable) {
                    isLoading.set(false)
                    if (reset) showLoadingEvent.call() else resultLoadedEvent.call()
                    isListHidden.set(false)
                    isNetworkError.set(false)
                    isEmpty.set(true)
                    isFilterVisible.set(false)
                }
            })
    }

    /**
     * Fetches the channel list. A non-empty result goes to updateChannelItems, which starts the
     * first results load. An empty result or a failure only sets the empty flag and loads no
     * results.
     */
    fun loadFilterChannels() {
        RetrofitUtil.getInstance().getSelectResultFilters()
            .retryWhen(ApiDomainRetryHandler())
            .compose { upstream -> RxTransformers.toSimpleSingle(upstream) }
            .compose { RxTransformers.exceptionTransformers(it) }
            .subscribe(object : SingleObserver<BaseInitResponse<List<SelectResultFilterEntry>>> {
                override fun onSubscribe(d: Disposable) {
                    addSubscribe(d)
                }

                override fun onSuccess(response: BaseInitResponse<List<SelectResultFilterEntry>>) {
                    isEmpty.set(false)
                    isNetworkError.set(false)
                    val result = response.result
                    if (result != null && !result.isEmpty()) {
                        updateChannelItems(result)
                    } else {
                        isNetworkError.set(false)
                        isEmpty.set(true)
                    }
                }

                override fun onError(e: Throwable) {
                    isNetworkError.set(false)
                    isEmpty.set(true)
                }
            })
    }

    /**
     * Switching channel drops every filter, takes typeId from entry.id, rebuilds the option lists
     * from entry.msg and reloads from page 1. The old results stay until a first page succeeds and
     * clears them.
     */
    fun selectChannel(position: Int, entry: SelectResultFilterEntry) {
        if (isLoading.get() == true) return

        // Select the tapped entry; tapping the already selected one does nothing
        for (i in channelItems.indices) {
            if (position == i) {
                if (!channelItems[position]!!.selected.get()!!) {
                    channelItems[position]!!.selected.set(true)
                    continue
                }
            }
            // Example: with index 1 selected, tapping index 2 clears 0 and 1, marks 2 and keeps
            // going to clear the rest. Tapping index 1 again clears 0, then returns at 1 before
            // any query state changes.
            if (position == i) {
                return
            }
            channelItems[i]!!.selected.set(false)
        }

        area = ""
        type = ""
        year = ""
        sort = ""
        val belongId = entry.id
        typeId = belongId

        // Each msg entry is matched by its name and unknown names are skipped. A repeated name
        // replaces the list built from the earlier entry, because each update method clears its
        // list first.
        if (entry.msg != null && !entry.msg.isEmpty()) {
            for (i in entry.msg.indices) {
                if ((entry.msg[i] as SelectTypeItemEntry).name == "type") {
                    updateTypeOptions((entry.msg[i] as SelectTypeItemEntry).data)
                } else if ((entry.msg[i] as SelectTypeItemEntry).name == "area") {
                    updateAreaOptions((entry.msg[i] as SelectTypeItemEntry).data)
                } else if ((entry.msg[i] as SelectTypeItemEntry).name == "year") {
                    updateYearOptions((entry.msg[i] as SelectTypeItemEntry).data)
                } else if ((entry.msg[i] as SelectTypeItemEntry).name == "sort") {
                    updateSortOptions((entry.msg[i] as SelectTypeItemEntry).data)
                }
            }
        }

        isListHidden.set(false)
        isFilterVisible.set(true)
        filterChangedEvent.call()
        loadResults(true)
    }

    /**
     * Uses the same selection walk as selectChannel, over typeItems. Only the type filter changes;
     * the results are cleared at once and the load restarts at page 1.
     */
    fun selectType(position: Int, type: String) {
        if (isLoading.get() == true) return

        for (i in typeItems.indices) {
            if (position == i) {
                if (!typeItems[position]!!.selected.get()!!) {
                    typeItems[position]!!.selected.set(true)
                    continue
                }
            }
            if (position == i) {
                return
            }
            typeItems[i]!!.selected.set(false)
        }

        // The all-option label maps to an empty string, which clears this filter in the query.
        this.type = if (type == "全部") "" else type
        resultItems.clear()
        isListHidden.set(false)
        isFilterVisible.set(true)
        filterChangedEvent.call()
        loadResults(true)
    }

    /**
     * Same flow as selectType, applied to the area filter.
     */
    fun selectArea(position: Int, area: String) {
        if (isLoading.get()!!) return

        for (i in areaItems.indices) {
            if (position == i) {
                if (!areaItems[position]!!.selected.get()!!) {
                    areaItems[position]!!.selected.set(true)
                    continue
                }
            }
            if (position == i) {
                return
            }
            areaItems[i]!!.selected.set(false)
        }

        this.area = if (area == "全部") "" else area
        isListHidden.set(false)
        resultItems.clear()
        isFilterVisible.set(true)
        filterChangedEvent.call()
        loadResults(true)
    }

    /**
     * Same flow as selectType, applied to the year filter.
     */
    fun selectYear(position: Int, year: String) {
        if (isLoading.get()!!) return

        for (i in yearItems.indices) {
            if (position == i) {
                if (!yearItems[position]!!.selected.get()!!) {
                    yearItems[position]!!.selected.set(true)
                    continue
                }
            }
            if (position == i) {
                return
            }
            yearItems[i]!!.selected.set(false)
        }

        this.year = if (year == "全部") "" else year
        isListHidden.set(false)
        resultItems.clear()
        isFilterVisible.set(true)
        filterChangedEvent.call()
        loadResults(true)
    }

    fun selectSort(position: Int, sort: String) {
        if (isLoading.get()!!) return

        for (i in sortItems.indices) {
            if (position == i) {
                if (!sortItems[position]!!.selected.get()!!) {
                    sortItems[position]!!.selected.set(true)
                    continue
                }
            }
            if (position == i) {
                return
            }
            sortItems[i]!!.selected.set(false)
        }

        // Sort matches its own placeholder label instead of the all-option one; picking that label
        // clears the sort filter.
        this.sort = if (sort == "排序") "" else sort
        isListHidden.set(false)
        resultItems.clear()
        isFilterVisible.set(true)
        filterChangedEvent.call()
        loadResults(true)
    }

    /**
     * Rebuilds the channel rows and treats index 0 as the active channel. typeId is set from it
     * and loadResults(true) starts before its option lists are filled; that order works because
     * the request reads only the query fields, not the option lists. The filters are not cleared
     * here.
     */
    fun updateChannelItems(channels: List<SelectResultFilterEntry>) {
        channelItems.clear()
        for (i in channels.indices) {
            val entry = channels[i]
            val channelItem = SelectPageFilterItem(this, entry, i, typeId)
            channelItems.add(channelItem)
            if (i == 0) {
                typeId = entry.id
                isFilterVisible.set(true)
                loadResults(true)
                // A first channel with no msg leaves the option lists from before untouched.
                if (entry.msg == null || entry.msg.isEmpty()) continue

                for (j in entry.msg.indices) {
                    if ((entry.msg[j] as SelectTypeItemEntry).name == "type") {
                        updateTypeOptions((entry.msg[j] as SelectTypeItemEntry).data)
                    } else if ((entry.msg[j] as SelectTypeItemEntry).name == "area") {
                        updateAreaOptions((entry.msg[j] as SelectTypeItemEntry).data)
                    } else if ((entry.msg[j] as SelectTypeItemEntry).name == "year") {
                        updateYearOptions((entry.msg[j] as SelectTypeItemEntry).data)
                    } else if ((entry.msg[j] as SelectTypeItemEntry).name == "sort") {
                        updateSortOptions((entry.msg[j] as SelectTypeItemEntry).data)
                    }
                }
            }
        }
    }

    /**
     * Each option keeps its index and a list code: 1 here, and 2, 3 and 4 for area, year and sort.
     * Null names become null slots.
     */
    fun updateTypeOptions(types: List<String?>) {
        typeItems.clear()
        for (i in types.indices) {
            val item = types[i]
            typeItems.add(if (item != null) SelectPageItem(this, item, i, 1) else null)
        }
    }

    fun updateAreaOptions(areas: List<String?>) {
        areaItems.clear()
        for (i in areas.indices) {
            val item = areas[i]
            areaItems.add(if (item != null) SelectPageItem(this, item, i, 2) else null)
        }
    }

    fun updateYearOptions(years: List<String?>) {
        yearItems.clear()
        for (i in years.indices) {
            val item = years[i]
            yearItems.add(if (item != null) SelectPageItem(this, item, i, 3) else null)
        }
    }

    fun updateSortOptions(sorts: List<String?>) {
        sortItems.clear()
        for (i in sorts.indices) {
            val item = sorts[i]
            sortItems.add(if (item != null) SelectPageItem(this, item, i, 4) else null)
        }
    }

    /**
     * Known typeId values map to a channel label, and any other value gives an empty base. Each
     * non-empty filter is appended after a space. Example: typeId 2 with type "A" and year "B"
     * gives the label for 2 followed by " A B"; area and sort are empty and add nothing.
     */
    fun buildTitle(): String {
        val baseTitle = when (typeId) {
            31 -> "短剧"
            4 -> "动漫"
            3 -> "综艺"
            2 -> "电视剧"
            1 -> "电影"
            else -> ""
        }

        val options = StringBuilder(baseTitle)
        options.append(if (StringUtils.isEmpty(type)) "" else " $type")
        options.append(if (StringUtils.isEmpty(area)) "" else " $area")
        options.append(if (StringUtils.isEmpty(year)) "" else " $year")
        options.append(if (StringUtils.isEmpty(sort)) "" else " $sort")
        return options.toString()
    }

    /**
     * Passes the entry's id and is_selected flag to the detail screen launcher, with -1 as the
     * middle argument.
     */
    fun collectVideo(entry: VideoDetailEntity) {
        // The detail screen opens only when UserUtil.isFastClick() is false.
        if (!UserUtil.isFastClick()) {
            ViewLauncher.startDetailActivity(this, entry.id, -1, entry.is_selected)
        }
    }
}
