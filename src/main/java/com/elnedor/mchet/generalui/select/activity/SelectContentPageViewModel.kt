/*
 * Backs a browse screen that lists videos from a content endpoint, narrowed by a channel and four
 * optional filters (type, area, year and sort) and fetched page by page. Control starts at
 * networkCommand, which clears the filters and calls loadChannelFilter. That response goes to
 * setChannelFilters, which builds the channel list and, for the channel whose id equals typeId,
 * fills the four filter lists and requests page 1. Each later selection handler updates one filter
 * or the channel, clears the results and calls loadContent(true). The observable flags and
 * single-fire events drive the view, and the loading flag blocks selections while a refresh is in
 * flight.
 */
package com.elnedor.mchet.generalui.select.activity

import app.base.module.network.NetworkUtil
import app.retry.ApiDomainRetryHandler
import app.base.http.rx.RxTransformers
import app.selectcontent.SelectContentFilterItem as ChannelFilterItemViewModel
import app.selectcontent.SelectContentVideoItem as ResultItemViewModel
import app.selectcontent.SelectContentItem as TypeItemViewModel
import app.base.module.util.StringUtils
import app.base.module.toast.ToastUtil
import me.tatarka.bindingcollectionadapter2.ItemBinding
import app.command.ReplyCommand
import a.b.m.util.ClickUtil
import a.b.m.util.VideoHelper
import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.afoot.own.busCommon.event.SingleLiveEvent
import com.afoot.own.foot.BaseFootViewModel
import com.afoot.own.httpCommon.BaseInitResponse
import com.jiandan.ji.R
import com.elnedor.mchet.data.entry.sxselect.SelectResultFilterEntry
import com.elnedor.mchet.data.entry.videodetail.VideoDetailEntity
import com.elnedor.mchet.data.netData.RetrofitUtil
import com.elnedor.mchet.generalui.wu.detect.MyDetectActivity
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class SelectContentPageViewModel(application: Application) : BaseFootViewModel(application) {
    /**
     * Page sent as pn by the next loadContent. It is reset to 1 on refresh and advanced after each
     * successful response with a non-null result, including an empty page.
     */
    private var pageNumber = 1 // 页码
    /**
     * Channel id sent as type_id. setChannelFilters treats the channel with this id as the initial
     * one, and onChannelFilterSelected replaces it.
     */
    var typeId = 1   //默认电影
    val title = ObservableField<String>()

    /**
     * Current filter values sent to the server. An empty string means no filter, which the
     * handlers store for the 全部 option (排序 for sort) and which buildTitle skips.
     */
    var area = ""
    var type = ""
    var year = ""
    var sort = ""


    /**
     * Starts true, so every selection handler ignores taps until the first content request
     * finishes. Only refreshes set it back to true, so loading a further page does not block
     * selections.
     */
    val loading = ObservableField(true)
    val showError = ObservableField(false)
    val showLoadingCover = ObservableField(true)
    val showFilters = ObservableField(false)
    val showEmpty = ObservableField(false)
    val finishRefresh = SingleLiveEvent<Void>()
    val finishLoadMore = SingleLiveEvent<Void>()
    val loadCompleteEvent = SingleLiveEvent<Void>()
    val reloadEvent = SingleLiveEvent<Void>()
    val refreshFilterEvent = SingleLiveEvent<Void>()
    val positionEvent = SingleLiveEvent<Int>()
    val scrollTopEvent = SingleLiveEvent<Void>()

    //影视内容item可观察的数据
    val resultItems = ObservableArrayList<ResultItemViewModel>()
    /**
     * Binds every result row to one layout, whatever its position or item.
     */
    val resultItemBinding = ItemBinding.of { itemBinding: ItemBinding<*>, position: Int, item: ResultItemViewModel ->
        itemBinding.set(5, R.layout.item_select_content_result)
    }

    //频道分类可观察的数据
    val channelFilters = ObservableArrayList<ChannelFilterItemViewModel>()

    val channelFilterBinding = ItemBinding.of { itemBinding: ItemBinding<*>, position: Int, item: ChannelFilterItemViewModel ->
        itemBinding.set(5, R.layout.item_select_content_type)
    }

    //类型数据
    val typeItems = ObservableArrayList<TypeItemViewModel>()
    /**
     * The four filter lists share one layout and differ only in their backing list.
     */
    val typeItemBinding = ItemBinding.of { itemBinding: ItemBinding<*>, position: Int, item: TypeItemViewModel ->
        itemBinding.set(5, R.layout.item_select_content_type_common)
    }
    val areaItems = ObservableArrayList<TypeItemViewModel>()
    val areaItemBinding = ItemBinding.of { itemBinding: ItemBinding<*>, position: Int, item: TypeItemViewModel ->
        itemBinding.set(5, R.layout.item_select_content_type_common)
    }
    val yearItems = ObservableArrayList<TypeItemViewModel>()
    val yearItemBinding = ItemBinding.of { itemBinding: ItemBinding<*>, position: Int, item: TypeItemViewModel ->
        itemBinding.set(5, R.layout.item_select_content_type_common)
    }
    val sortItems = ObservableArrayList<TypeItemViewModel>()
    val sortItemBinding = ItemBinding.of { itemBinding: ItemBinding<*>, position: Int, item: TypeItemViewModel ->
        itemBinding.set(5, R.layout.item_select_content_type_common)
    }

    /**
     * Only fires reloadEvent; whatever observes that event decides what reloading does.
     */
    val reloadCommand = ReplyCommand<Any>() { reloadEvent.call() }
    val detectCommand = ReplyCommand<Any> { openPage(MyDetectActivity::class.java) }

    /**
     * Without network it shows a toast and changes nothing. Otherwise, unless the tap comes too
     * quickly after a previous one, it hides the error, shows the loading cover, clears all four
     * filters and fetches the channel list again, and that fetch in turn requests page 1 of
     * content.
     */
    val networkCommand = ReplyCommand<Any> {
        if (!NetworkUtil.isNetworkAvailable(application)) {
            ToastUtil.showShort("网络不可用，请检查网络")
        } else {
            if (!ClickUtil.isFastClick()) {
                showError.set(false)
                showLoadingCover.set(true)
                area = ""
                type = ""
                year = ""
                sort = ""
                loadChannelFilter()
            }
        }
    }

    /**
     * Joins the channel name for typeId with each non-empty filter, in the order type, area, year,
     * sort, each preceded by a space. For example, typeId 1 with type A and sort B gives 电影 A B,
     * and an unknown typeId with no filters gives an empty string.
     */
    fun buildTitle(): String {
        val typeTitle: String = when (typeId) {
            1 -> "电影"
            2 -> "电视剧"
            3 -> "综艺"
            4 -> "动漫"
            31 -> "短剧"
            else -> {
                ""
            }
        }
        var title = typeTitle
        title += if (StringUtils.isEmpty(type)) "" else " $type"
        title += if (StringUtils.isEmpty(area)) "" else " $area"
        title += if (StringUtils.isEmpty(year)) "" else " $year"
        title += if (StringUtils.isEmpty(sort)) "" else " $sort"
        return title
    }

    /**
     * Rebuilds the year buttons, giving each button its list index as the position that
     * onYearSelected later receives. The other three setters do the same for their own list, each
     * with its own trailing constant.
     */
    fun setYearItems(list: List<String?>) {
        yearItems.clear()
        for (ii in list.indices) {
            val  typeItemBtnVM = list[ii]?.let { TypeItemViewModel(this, it, ii, 3) }
            yearItems.add(typeItemBtnVM)
        }
    }
    fun setSortItems(list: List<String?>) {
        sortItems.clear()
        for (ii in list.indices) {
            val  typeItemBtnVM = list[ii]?.let { TypeItemViewModel(this, it, ii, 4) }
            sortItems.add(typeItemBtnVM)
        }
    }
    fun setAreaItems(list: List<String?>) {
        areaItems.clear()
        for (ii in list.indices) {
            val  typeItemBtnVM = list[ii]?.let { TypeItemViewModel(this, it, ii, 2) }
            areaItems.add(typeItemBtnVM)
        }
    }
    fun setTypeItems(list: List<String?>) {
        typeItems.clear()
        for (ii in list.indices) {
            val  typeItemBtnVM = list[ii]?.let { TypeItemViewModel(this, it, ii, 1) }
            typeItems.add(typeItemBtnVM)
        }
    }

    /**
     * Replaces the channel list, one item per entry, with its index as position. If no entry id
     * equals typeId, no content is requested and the four filter lists keep their old items.
     */
    fun setChannelFilters(entryList: List<SelectResultFilterEntry>) {
        channelFilters.clear()
        for (ii in entryList.indices) {
            val  filterItemVM = ChannelFilterItemViewModel(this, entryList[ii], ii,typeId)
           channelFilters.add(filterItemVM)
            // Only the channel of the preset typeId sets the initial state. It opens the filter panel, requests
            // page 1 of its content and fills the four filter lists from its msg.
            if(entryList[ii].id == typeId){
                val msg = entryList[ii].msg
                showFilters.set(true)
                loadContent(true)
                if (!msg.isNullOrEmpty()) {
                    // Names other than type, area, year and sort are ignored. A repeated name
                    // rebuilds that list again, so the last one wins, and a name missing from msg
                    // leaves its list as it was.
                    for (fi in msg.indices) {
                            if (msg[fi].name.equals("type")) {
                                setTypeItems(msg[fi].data)
                            } else if (msg[fi].name.equals("area")) {
                                setAreaItems(msg[fi].data)
                            } else if (msg[fi].name.equals("year")) {
                                setYearItems(msg[fi].data)
                            }else if (msg[fi].name.equals("sort")) {
                                setSortItems(msg[fi].data)
                            }
                        }
                    }
            }
        }
    }



    fun onTypeSelected(position: Int, content: String) {
        if (loading.get() == true) {
            return
        }
        // Keeps one item selected. Every other item is cleared, and tapping the already selected
        // item returns at its index without touching the filter or results. Example with three
        // items and item 1 selected: tapping 2 clears 0 and 1 and selects 2, while tapping 1
        // clears 0 and then returns.
        for (i in typeItems.indices) {
            if (position == i && !typeItems[position].selected.get()!!) {
                typeItems[position].selected.set(true)
            } else if (position == i) {
                return
            } else {
                typeItems[i].selected.set(false)
            }
        }
        // 全部 is the reset option and maps to an empty filter.
        type = if (content == "全部") {
            ""
        } else {
            content
        }
        //重置影视详情数据
        resultItems.clear()
        showEmpty.set(false)
        showFilters.set(true)
        refreshFilterEvent.call()
        loadContent( true)
    }
    /**
     * Same single-selection and reload flow as onTypeSelected, applied to area.
     */
    fun onAreaSelected(position: Int, content: String) {
        if (loading.get()!!) {
            return
        }
        for (i in areaItems.indices) {
            if (position == i && !areaItems[position].selected.get()!!) {
                areaItems[position].selected.set(true)
            } else if (position == i) {
                return
            } else {
                areaItems[i].selected.set(false)
            }
        }
        area = if (content == "全部") {
            ""
        } else {
            content
        }
        showEmpty.set(false)
        //重置影视详情数据
        resultItems.clear()
        showFilters.set(true)
        refreshFilterEvent.call()
        loadContent( true)
    }
    /**
     * Same single-selection and reload flow as onTypeSelected, applied to year.
     */
    fun onYearSelected(position: Int, content: String) {
        if (loading.get()!!) {
            return
        }
        for (i in yearItems.indices) {
            if (position == i && !yearItems[position].selected.get()!!) {
                yearItems[position].selected.set(true)
            } else if (position == i) {
                return
            } else {
                yearItems[i].selected.set(false)
            }
        }
        year = if (content == "全部") {
            ""
        } else {
            content
        }
        showEmpty.set(false)
        //重置影视详情数据
        resultItems.clear()
        showFilters.set(true)
        refreshFilterEvent.call()
        loadContent( true)
    }
    /**
     * Same flow again, but the reset option for sort is 排序 rather than 全部.
     */
    fun onSortSelected(position: Int, content: String) {
        if (loading.get()!!) {
            return
        }
        for (i in sortItems.indices) {
            if (position == i && !sortItems[position].selected.get()!!) {
                sortItems[position].selected.set(true)
            } else if (position == i) {
                return
            } else {
                sortItems[i].selected.set(false)
            }
        }
        sort = if (content == "排序") {
            ""
        } else {
            content
        }
        showEmpty.set(false)
        //重置影视详情数据
        resultItems.clear()
        showFilters.set(true)
        refreshFilterEvent.call()
        loadContent( true)
    }

    /**
     *
     * @param isRefresh 是否为正常刷新，false则是分页加载
     */
    fun loadContent( isRefresh: Boolean) {
        // A refresh restarts at page 1 and sets loading, which blocks the selection handlers. A
        // page load keeps the current page number and leaves loading as it is.
        if (isRefresh) {
            pageNumber = 1
            loading.set(true)
        }
        // All five filter keys plus the page are always sent, with an empty string for an unset
        // filter.
        val params: MutableMap<String, Any> = HashMap()
        params["type_id"] = typeId
        params["type"] = type
        params["area"] = area
        params["year"] = year
        params["sort"] = sort
        params["pn"] = pageNumber
        // Failures go through ApiDomainRetryHandler via retryWhen before the two transformers. The
        // subscription is handed to setDisposable.
        RetrofitUtil.getInstance().getVideoDetailsByParam(params)
            .retryWhen(ApiDomainRetryHandler())
            .compose(RxTransformers::toSimpleSingle)
            .compose(RxTransformers::exceptionTransformers)
            .subscribe(object : SingleObserver<BaseInitResponse<List<VideoDetailEntity?>>> {
                override fun onSubscribe(d: Disposable) {
                    setDisposable(d)
                }

                // loading is cleared first on every success, so selections are accepted again even
                // when the server reports a failure.
                override fun onSuccess(number: BaseInitResponse<List<VideoDetailEntity?>>) {
                    loading.set(false)
                    if (number.isOk) {
                        // An ok status with a null result changes nothing else: no list update, no
                        // events, and the page number stays the same.
                        if (number.result != null) {
                            // Old rows are cleared whenever page 1 arrives, so a refresh replaces
                            // the list rather than appending to it.
                            if (pageNumber == 1) {
                                resultItems.clear()
                            }
                            if (isRefresh) {
                                finishRefresh.call()
                            }
                            showFilters.set(false)
                            showError.set(false)
                            if (!number.result.isNullOrEmpty()) {
                                showEmpty.set(false)
                                for (entity in number.result) {
                                    val resultItemVM = ResultItemViewModel(this@SelectContentPageViewModel, entity!!)
                                    resultItems.add(resultItemVM)
                                }
                            } else {
                                // An empty page shows the empty state only when it is page 1.
                                // Every empty page fires finishLoadMore.
                                if (pageNumber == 1) {
                                    showFilters.set(false)
                                    showEmpty.set(true)
                                }
                                finishLoadMore.call()
                            }
                            // Advanced even after an empty page, so the next load asks for the
                            // page after it.
                            pageNumber++
                            loadCompleteEvent.call()
                        }
                    } else {
                        // For a non-ok status, finishRefresh fires whether or not this was a
                        // refresh, and the empty state is shown instead of the error state.
                        finishRefresh.call()
                        showEmpty.set(true)
                        showLoadingCover.set(false)
                        showError.set(false)
                        showFilters.set(false)
                    }
                }

                // Ends the indicator that matches the request: finishRefresh for a refresh,
                // loadCompleteEvent for a page load. It then shows the error state and hides
                // empty, cover and filters.
                override fun onError(e: Throwable) {
                    loading.set(false)
                    if (isRefresh) {
                        finishRefresh.call()
                    } else {
                        loadCompleteEvent.call()
                    }
                    showEmpty.set(false)
                    showLoadingCover.set(false)
                    showError.set(true)
                    showFilters.set(false)
                }
            })
    }

    /**
     * Ignores rapid repeat taps, then passes the entry's id and is_selected to
     * VideoHelper.toggleFavorite, with -1 as the second argument.
     */
    fun toggleFavorite(entry: VideoDetailEntity) {
        if (!ClickUtil.isFastClick()) {
            VideoHelper.toggleFavorite(
                this,
                entry.id, -1, entry.is_selected
            )
        }
    }

   /**
    * Fetches the channel list. Within this class, networkCommand calls it and it is the only
    * caller of setChannelFilters.
    */
   fun loadChannelFilter() {
        RetrofitUtil.getInstance().getSelectResultFilters()
            .retryWhen(ApiDomainRetryHandler())
            .compose(RxTransformers::toSimpleSingle)
            .compose(RxTransformers::exceptionTransformers)
            .subscribe(object : SingleObserver<BaseInitResponse<List<SelectResultFilterEntry>?>> {
                override fun onSubscribe(d: Disposable) {
                    setDisposable(d)
                }

                // isOk is not checked here, so only the list matters. A null or empty list shows
                // the error state, and any other list builds the channels.
                override fun onSuccess(number: BaseInitResponse<List<SelectResultFilterEntry>?>) {
                    showError.set(false)
                    showLoadingCover.set(false)
                    if (number.result.isNullOrEmpty()) {
                        showLoadingCover.set(false)
                        showError.set(true)
                    } else {
                        setChannelFilters(number.result as List<SelectResultFilterEntry>)
                    }
                }

                override fun onError(e: Throwable) {
                    showLoadingCover.set(false)
                    showError.set(true)
                }
            })
    }

    /**
     * Switching channel clears all four filters and sets typeId to the entry's id before
     * rebuilding the filter lists from the entry's msg, so the next request uses only the new
     * channel. A list whose name is absent from msg keeps the previous channel's items.
     */
    fun onChannelFilterSelected(position: Int, entry: SelectResultFilterEntry) {
        if (loading.get() == true) {
            return
        }
        for (i in channelFilters.indices) {
            if (position == i && !channelFilters[position].selected.get()!!) {
                channelFilters[position].selected.set(true)
            } else if (position == i) {
                return
            } else {
                channelFilters[i].selected.set(false)
            }
        }
        //变换频道，应改变分类，地区，年份，排序
        area = ""
        type = ""
        year = ""
        sort = ""
        typeId = entry.id
        //所选频道的内容，点击频道发生变化
        val msg = entry.msg
        if (!msg.isNullOrEmpty()) {
            for (i in msg.indices) {
                if (msg[i].name.equals("type")) {
                    setTypeItems(msg[i].data)
                } else if (msg[i].name.equals("area")) {
                    setAreaItems(msg[i].data)
                } else if (msg[i].name.equals("year")) {
                    setYearItems(msg[i].data)
                }else if (msg[i].name.equals("sort")) {
                    setSortItems(msg[i].data)
                }
            }
        }

        // The filter panel stays shown until the response arrives. A success with a non-null
        // result, or any failure, sets showFilters back to false.
        showEmpty.set(false)
        showFilters.set(true)
        //选择频道，开启分类，地区，年份，排序等过滤器
        refreshFilterEvent.call()
        //选择频道，请求影视详情数据
        loadContent( true)
    }
}
