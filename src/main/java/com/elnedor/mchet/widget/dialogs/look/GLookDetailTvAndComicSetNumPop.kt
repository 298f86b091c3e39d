/*
 * Shows a popup that lists the episodes of a video detail. Types 1, 2, 4 and 31 use a six-column
 * grid, and every other type uses a vertical list. A horizontal strip of collection entries
 * appears above the episodes when both extraList and the view model's collection items are
 * non-empty. Both adapters are built on the one mutable videoList, so the sort handlers reverse it
 * in place and then notify. Picking a strip entry either reuses the already-loaded list or calls
 * loadCollectionItem, which swaps the episodes through updateEpisodes on success and restores the
 * saved strip selection and sort label on error. Picking an episode dismisses the popup and then
 * either reopens the detail activity or posts an EpisodeSelectEvent.
 */
package com.elnedor.mchet.widget.dialogs.look

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afoot.own.httpCommon.BaseInitResponse
import com.jiandan.ji.R
import com.elnedor.mchet.data.entry.videodetail.ExtraListEntry
import com.elnedor.mchet.data.entry.videodetail.VideoDetailBean
import com.elnedor.mchet.data.entry.videodetail.VideoDetailEntity
import com.elnedor.mchet.data.netData.RetrofitUtil
import com.elnedor.mchet.generalui.glook.MyGLookDetailActivity
import com.elnedor.mchet.generalui.glook.viewmodel.MyGLookDetailViewModel
import com.elnedor.mchet.widget.dialogs.look.adapter.GLookDetailTvAndComicAdapter
import com.elnedor.mchet.widget.dialogs.look.adapter.GLookDetailTvAndComicCollectionAdapter
import com.elnedor.mchet.widget.dialogs.look.adapter.GLookDetailVarietyAdapter

import app.base.module.bus.EventBus
import app.base.module.network.NetworkUtil
import app.base.module.toast.ToastUtil
import app.base.http.rx.RxTransformers
import app.base.main.event.EpisodeSelectEvent

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

/**
 * list and selectedIndex describe the detail that is already loaded, and selectedIndex marks its
 * checked episode. collectionEntity is used instead of list only when it is non-null and the
 * selected id differs from the viewed id.
 */
class GLookDetailTvAndComicSetNumPop(mContext: Context, private val viewModel: MyGLookDetailViewModel, entity: VideoDetailEntity, list: List<VideoDetailBean>?, selectedIndex: Int, extraList: List<ExtraListEntry>?, collectionEntity: VideoDetailEntity?) : PopupWindow(mContext) {
    private val context: Context
    /**
     * The list holding the shown episodes, handed to whichever adapter is created. It is cleared
     * and refilled rather than reassigned, and the sort handlers reverse it in place before
     * calling notifyDataSetChanged.
     */
    private val videoList = mutableListOf<VideoDetailBean>()
    private var topLayout: RelativeLayout

    private var collectionTopLayout: RelativeLayout
    private var episodeList: RecyclerView
    private var varietyList: RecyclerView
    private var sortView: TextView
    private var collectionSortView: TextView
    private var collectionList: RecyclerView? = null
    private var collectionAdapter: GLookDetailTvAndComicCollectionAdapter? = null
    /**
     * Holds the constructor's list so that an episode click can be mapped back to its index there
     * by comparing collection fields, whatever the current sort order.
     */
    private val sourceList: List<VideoDetailBean>?
    var tvComicAdapter: GLookDetailTvAndComicAdapter? = null
    var varietyAdapter: GLookDetailVarietyAdapter? = null
    /**
     * Holds the type_pid of what is currently shown. onCollectionSortClick uses it to choose which
     * adapter and RecyclerView to refresh.
     */
    private var typePid = 0
    private var collectionItems: List<ExtraListEntry>? = null
    /**
     * This field and the next snapshot the strip selection and sort state before a collection
     * switch so that onError can restore them. A null value means there is nothing to restore.
     */
    private var previousCollectionIndex: Int? = null
    private var previousSortEnabled = true


    init {
        this.sourceList = list
        this.context = mContext
        val view = LayoutInflater.from(mContext).inflate(R.layout.pop_layout_detail_glook_tv_set_num, null)
        topLayout = view.findViewById(R.id.rl_top)
        collectionTopLayout = view.findViewById(R.id.rl_collection_top)
        episodeList = view.findViewById(R.id.rv_list)
        varietyList = view.findViewById(R.id.rv_variety_list)
        sortView = view.findViewById(R.id.tv_sort)
        collectionSortView = view.findViewById(R.id.tv_collection_sort)
        // Episodes of types 1, 2, 4 and 31 go in the six-column grid, and the other types go in
        // the vertical list.
        episodeList.layoutManager = GridLayoutManager(mContext, 6)
        varietyList.layoutManager = LinearLayoutManager(mContext)
        // The collection strip replaces the plain top bar only when there are extra entries and
        // the view model reports at least one collection item.
        if (extraList != null && extraList.isNotEmpty() && viewModel.getCollectionItems().size > 0) {
            topLayout.visibility = View.GONE
            collectionTopLayout.visibility = View.VISIBLE
            // Checks only the entry whose index equals the stored selection. If the stored index
            // matches no entry, every entry ends up unchecked.
            for (k in extraList.indices) {
                if (viewModel.getSelectedCollectionIndex().get() == k) {
                    extraList[k].setCheck(true)
                } else {
                    extraList[k].setCheck(false)
                }
            }
            collectionList = view.findViewById(R.id.rv_collection_list)
            collectionList?.layoutManager = LinearLayoutManager(
                    context, LinearLayoutManager.HORIZONTAL, false)
            collectionAdapter = GLookDetailTvAndComicCollectionAdapter(context, extraList)
            collectionItems = extraList
            collectionList?.adapter = collectionAdapter
            // 定位到选中的连续剧的位置
            collectionList?.scrollToPosition(viewModel.getSelectedCollectionIndex().get()!!)
            collectionAdapter?.setOnItemClickListener(object : GLookDetailTvAndComicCollectionAdapter.OnItemClickListener {
                override fun onItemClick(@SuppressLint("RecyclerView") position: Int) {
                    // Re-clicking the current entry does nothing. When there is no network, a
                    // toast is shown and the method returns before any state changes, so there is
                    // nothing to roll back.
                    if (viewModel.getSelectedCollectionIndex().get() == position) {
                        return
                    }
                    if (!NetworkUtil.isNetworkAvailable(context)) {
                        ToastUtil.show("网络不可用，请检查网络")
                        return
                    }
                    // Snapshots the state before changing it. The sort view is then reset to
                    // enabled with the "倒序" label, which is the state that the sort handlers pair
                    // with the list in its original order.
                    previousCollectionIndex = viewModel.getSelectedCollectionIndex().get()
                    previousSortEnabled = collectionSortView.isEnabled
                    collectionSortView.isEnabled = true
                    collectionSortView.text = "倒序" //点击默认正序
                    //更新连续剧集合
                    if (collectionAdapter != null) {
                        collectionAdapter!!.refreshList(extraList, position)
                    }
                    //保存选中的连续剧集合的位置
                    viewModel.getSelectedCollectionIndex().set(position)
                    // 判断选中的连续剧集合的id是否是已经加载过的详情
                    if (extraList[position].id == viewModel.getSelectedId()) {
                        // 已经加载过的详情,需要同步本地选中的集数状态
                        typePid = entity.type_pid
                        videoList.clear()
                        videoList.addAll(list!!)
                        // The same type split as the constructor uses: types 1, 2, 4 and 31 go to
                        // the grid and anything else goes to the list. An existing adapter is
                        // refreshed and a missing one is created.
                        if (entity.type_pid == 1 || entity.type_pid == 2 || entity.type_pid == 4|| entity.type_pid==31) {
                            episodeList.visibility = View.VISIBLE
                            varietyList.visibility = View.GONE
                            if (tvComicAdapter == null) {
                                setupTvAdapter(selectedIndex)
                            } else {
                                tvComicAdapter?.refreshList(videoList, selectedIndex)
                            }
                        } else {
                            episodeList.visibility = View.GONE
                            varietyList.visibility = View.VISIBLE
                            if (varietyAdapter == null) {
                                setupVarietyAdapter(selectedIndex)
                            } else {
                                varietyAdapter?.refreshList(videoList, selectedIndex)
                            }
                        }
                        viewModel.selectCollectionItem(position)
                        viewModel.startLoadingEvent().call()
                        return
                    }
                    // 没有加载过的详情,需要加载详情
                    loadCollectionItem(viewModel, extraList[position].id, position)
                }
            })
        } else {
            topLayout.visibility = View.VISIBLE
            collectionTopLayout.visibility = View.GONE
        }
        // Picks the initial source. The constructor's list, with selectedIndex checked, is used
        // when the selected detail is the viewed one or when no collectionEntity was given.
        // Otherwise the collectionEntity's vod_collection is used with no selection. This branch
        // needs list to be non-null.
        if ((viewModel.getSelectedId() == viewModel.getViewedId()
                        || collectionEntity == null)) {
            // 直接使用entity,还没有进行其他详情加载
            typePid = entity.type_pid
            // Only the entry at selectedIndex is checked. An index outside the list leaves every
            // entry unchecked.
            for (k in list!!.indices) {
                if (selectedIndex == k) {
                    list[k].setCheck(true)
                } else {
                    list[k].setCheck(false)
                }
            }
            videoList.addAll(list)
            if (entity.type_pid == 1 || entity.type_pid == 2 || entity.type_pid  == 4|| entity.type_pid==31) {
                setupTvAdapter(selectedIndex)
            } else {
                setupVarietyAdapter(selectedIndex)
            }
        } else {
            // 使用collectionEntity
            typePid = collectionEntity.getType_pid()
            if (collectionEntity.type_pid == 1 || collectionEntity.type_pid == 2 || collectionEntity.type_pid == 4|| collectionEntity.type_pid==31) {
                if (!collectionEntity.vod_collection.isNullOrEmpty()) {
                    videoList.addAll(collectionEntity.vod_collection)
                    setupTvAdapter(-1)
                }
            } else if (collectionEntity.type_pid == 3) {
                if (!collectionEntity.vod_collection.isNullOrEmpty()) {
                    videoList.addAll(collectionEntity.vod_collection)
                    setupVarietyAdapter(-1)
                }
            }
        }
        // The top bar and the close icon only dismiss the popup. The two sort containers each
        // toggle their own label.
        topLayout.setOnClickListener { v: View -> onTopClick(v) }
        view.findViewById<View>(R.id.iv__collection_right).setOnClickListener { v: View -> onCloseClick(v) }
        view.findViewById<View>(R.id.ll_sort).setOnClickListener { v: View -> onSortClick(v) }
        view.findViewById<View>(R.id.ll_collection_sort).setOnClickListener { v: View -> onCollectionSortClick(v) }
        contentView = view
        // The window fills its parent and is focusable and outside-touchable, so a touch outside
        // the content can close it. The height is recalculated when the window is shown through
        // showAsDropDown.
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isTouchable = true
        isOutsideTouchable = true
        isFocusable = true
        animationStyle = R.style.pop_shop_anim
        setBackgroundDrawable(mContext.resources.getDrawable(R.color.popupwindow_background))
    }

    /**
     * 集合排序
     *
     * @param v
     */
    fun onCollectionSortClick(v: View?) {
        // Each click flips the enabled flag and the label and reverses videoList. Example:
        // episodes 1–5 are shown with the view enabled and labelled "倒序"; one click shows 5–1,
        // disables the view and labels it "正序". The episode click handlers read this disabled
        // state to tell that the list is reversed.
        if (collectionSortView.isEnabled) {
            collectionSortView.isEnabled = false
            collectionSortView.text = "正序"
        } else {
            collectionSortView.isEnabled = true
            collectionSortView.text = "倒序"
        }
        // Types 1, 2, 4 and 31 refresh the grid. Type 3, and any other value, refreshes the list.
        // Both branches scroll back to the first row.
        when (typePid) {
            1, 2, 4,31 -> {
                videoList.reverse()
                tvComicAdapter?.notifyDataSetChanged()
                episodeList.scrollToPosition(0)
            }
            else -> {
                videoList.reverse()
                varietyAdapter?.notifyDataSetChanged()
                varietyList.scrollToPosition(0)
            }
        }
    }

    /**
     * 排序
     *
     * @param v
     */
    private fun onSortClick(v: View?) {
        // Toggles the top-bar sort in the same way, but notifies and scrolls both adapters. The
        // safe calls skip whichever adapter has not been created.
        if (sortView.isEnabled) {
            sortView.isEnabled = false
            sortView.text = "正序"
        } else {
            sortView.isEnabled = true
            sortView.text = "倒序"
        }
        // Both adapters are built on videoList; whichever exists is told to redraw.
        videoList.reverse()
        tvComicAdapter?.notifyDataSetChanged()
        varietyAdapter?.notifyDataSetChanged()
        episodeList.scrollToPosition(0)
        varietyList.scrollToPosition(0)
    }

    /**
     * 电视剧点击某一集
     *
     * @param position
     */
    private fun onTvItemClick(position: Int) {
        var position = position
        // When the selected detail is not the viewed one, a position in reversed order is mapped
        // back to the original order before the activity is restarted. Example: with 10 episodes,
        // position 2 becomes 10 - 1 - 2 = 7. The bundle carries the viewed id and that position,
        // and the current page is then finished.
        dismiss()
        if (viewModel.getSelectedId() != viewModel.getViewedId()) {
            if (!collectionSortView.isEnabled) {
                position = if (videoList.size > 0) {
                    videoList.size - 1 - position
                } else {
                    0
                }
            }

            val bundle = Bundle()
            bundle.putInt("id", viewModel.getViewedId())
            bundle.putInt("position", position)
            viewModel.startActivity(MyGLookDetailActivity::class.java, bundle)
            viewModel.finish()
        } else {
            // detail page has the same id with selectedId, then change the episode
            var newIndex = 0
            // Searches sourceList for the item with the same collection as the clicked one. The
            // last match wins, and the index stays 0 when nothing matches. Example: videoList is
            // [E3, E2, E1] and position 0 is clicked, so E3 matches sourceList index 2 and the
            // event carries 2. This requires sourceList to be non-null.
            for (k in sourceList!!.indices) {
                if (videoList[position].collection == sourceList[k].collection) {
                    newIndex = k
                }
            }
            tvComicAdapter?.refreshList(videoList, position)
            EventBus.getDefault().post(EpisodeSelectEvent(newIndex))
        }
    }

    /**
     * 综艺点击某一集
     *
     * @param position
     */
    private fun onVarietyItemClick(position: Int) {
        var position = position
        dismiss()
        // This is the same flow as onTvItemClick, but it refreshes the variety adapter and is
        // driven by the collection sort state.
        if (viewModel.getSelectedId() != viewModel.getViewedId()) {
            if (!collectionSortView.isEnabled) {
                position = if (videoList.size > 0) {
                    videoList.size - 1 - position
                } else {
                    0
                }
            }
            val bundle = Bundle()
            bundle.putInt("id", viewModel.getViewedId())
            bundle.putInt("position", position)
            viewModel.startActivity(MyGLookDetailActivity::class.java, bundle)
            viewModel.finish()
        } else {
            // detail page has the same id with selectedId, then change the episode

            var newIndex = 0
            for (k in sourceList!!.indices) {
                if (videoList[position].collection == sourceList[k].collection) {
                    newIndex = k
                }
            }
            varietyAdapter?.refreshList(videoList, position)
            EventBus.getDefault().post(EpisodeSelectEvent(newIndex))
        }
    }

    /**
     * 关闭
     *
     * @param v
     */
    private fun onCloseClick(v: View) {
        dismiss()
    }

    /**
     * 顶部点击
     *
     * @param v
     */
    private fun onTopClick(v: View) {
        dismiss()
    }

    override fun showAsDropDown(anchor: View) {
        // 获取anchor View在屏幕中的位置
        val anchorRect = Rect()
        // The popup height is the screen space below the anchor's visible bottom edge plus 100
        // pixels, which replaces the MATCH_PARENT height set in init. Example: a screen 2000
        // pixels high with the anchor bottom at 800 gives 1300.
        anchor.getGlobalVisibleRect(anchorRect)

        // 获取屏幕高度
        val displayMetrics = anchor.resources.displayMetrics
        val screenHeight = displayMetrics.heightPixels
        // 计算anchor View下方空白区域的高度
        val bottomSpaceHeight = screenHeight - anchorRect.bottom

        // 设置PopupWindow的高度
        height = bottomSpaceHeight + 100
        super.showAsDropDown(anchor)

    }

    private fun setupTvAdapter(scrollPosition: Int) {
        // Replaces any earlier grid adapter with a new one over videoList and routes its clicks to
        // onTvItemClick.
        tvComicAdapter = GLookDetailTvAndComicAdapter(context, videoList)
        episodeList.adapter = tvComicAdapter
        episodeList.scrollToPosition(scrollPosition)
        tvComicAdapter?.setOnItemClickListener { position: Int ->
            onTvItemClick(position)
        }
    }

    fun setupVarietyAdapter(scrollPosition: Int) {
        varietyAdapter = GLookDetailVarietyAdapter(context, videoList,"")
        varietyList.adapter = varietyAdapter
        // Only non-negative positions are scrolled to, so the -1 passed after a fresh load keeps
        // the default scroll.
        if (scrollPosition >= 0) {
            varietyList.scrollToPosition(scrollPosition)
        }
        varietyAdapter?.setOnItemClickListener { position: Int -> onVarietyItemClick(position) }
    }

    fun updateEpisodes(recommandVideosEntity: VideoDetailEntity) {

        // Switches which RecyclerView is visible according to the new type_pid. videoList is
        // replaced only when vod_collection is non-empty, so an empty response switches the view
        // but keeps the old episodes. Types other than 1, 2, 4, 31 and 3 change only typePid. The
        // new list arrives in original order, which matches the sort label reset in the strip
        // click handler.
        typePid = recommandVideosEntity.type_pid
        if (recommandVideosEntity.type_pid == 1 || recommandVideosEntity.type_pid == 2 || recommandVideosEntity.type_pid == 4|| recommandVideosEntity.type_pid==31) {
            episodeList.visibility = View.VISIBLE
            varietyList.visibility = View.GONE
            if (!recommandVideosEntity.vod_collection.isNullOrEmpty()) {
                videoList.clear()
                videoList.addAll(recommandVideosEntity.vod_collection)
                if (tvComicAdapter == null) {
                    setupTvAdapter(-1)
                } else {
                    tvComicAdapter?.refreshList(videoList, -1)
                }
            }
        } else if (recommandVideosEntity.type_pid == 3) {
            episodeList.visibility = View.GONE
            varietyList.visibility = View.VISIBLE
            if (!recommandVideosEntity.vod_collection.isNullOrEmpty()) {
                videoList.clear()
                videoList.addAll(recommandVideosEntity.vod_collection)
                if (varietyAdapter == null) {
                    setupVarietyAdapter(-1)
                } else {
                    varietyAdapter?.refreshList(videoList, -1)
                }
            }
        }
    }

    /**
     * 异步更新详情
     *
     * @param viewModel
     * @param id
     * @param position
     */
    fun loadCollectionItem(viewModel: MyGLookDetailViewModel, id: Int, position: Int) {
        // Cancels the collection request still held by the view model, so that a slow reply to an
        // earlier click cannot overwrite this one. onSubscribe stores the new Disposable for the
        // next call.
        if (viewModel.getCollectionDisposable() != null && !viewModel.getCollectionDisposable()!!.isDisposed) {
            viewModel.getCollectionDisposable()!!.dispose()
        }
        viewModel.showLoading("加载中...")
        val map = HashMap<String, Any>()
        map["vod_id"] = id
        val resultObservable = RetrofitUtil.getInstance().getVideoDetailById(map)
        resultObservable.compose {
            RxTransformers.toSimpleSingle<BaseInitResponse<VideoDetailEntity>>(it)
        }
                .compose {
                    RxTransformers.exceptionTransformers<BaseInitResponse<VideoDetailEntity>>(it)
                }
                .subscribe(object : SingleObserver<BaseInitResponse<VideoDetailEntity>> {
                    override fun onSubscribe(d: Disposable) {
                        viewModel.setCollectionDisposable(d)
                    }

                    // The snapshot is cleared on any success. A null result hides the loading
                    // indicator and leaves the strip on the new selection without touching the
                    // episodes.
                    override fun onSuccess(resp: BaseInitResponse<VideoDetailEntity>) {
                        viewModel.hideLoading()
                        previousCollectionIndex = null
                        if (resp.result != null) {
                            //更新详情页
                            updateEpisodes((resp.result)!!)
                            //重置选中的连续剧集合的位置
                            viewModel.selectCollectionItem(position)
                            viewModel.getVideoDetailLoadedEvent().value = resp.result
                            // For types 2, 4 and 31 the status text depends on whether the series
                            // has ended. Example: vod_isend 1 with vod_total 24 gives "24集全", and
                            // otherwise vod_serial 10 gives "更新至10集".
                            if ((resp.result?.type_pid == 2 || resp.result?.type_pid == 4 || resp.result?.type_pid == 31)) {
                                if (resp.result?.vod_isend == 1) {
                                    viewModel.getEpisodeStatus().set(resp.result?.vod_total.toString() + "集全")
                                } else {
                                    viewModel.getEpisodeStatus().set("更新至" + resp.result?.vod_serial + '集')
                                }
                            }
                        }
                    }

                    // Errors hide the loading indicator and restore the strip selection and sort
                    // label that were in place before the request.
                    override fun onError(e: Throwable) {
                        viewModel.hideLoading()
                        // The restore runs only when a snapshot exists. It puts back the strip
                        // index and its highlight along with the sort view's state and label.
                        // videoList is not restored here because it is replaced only on success.
                        previousCollectionIndex?.let { index ->
                            viewModel.getSelectedCollectionIndex().set(index)
                            collectionItems?.let { collectionAdapter?.refreshList(it, index) }
                            collectionSortView.isEnabled = previousSortEnabled
                            collectionSortView.text = if (previousSortEnabled) "倒序" else "正序"
                        }
                        previousCollectionIndex = null
                    }
                })
    }
}
