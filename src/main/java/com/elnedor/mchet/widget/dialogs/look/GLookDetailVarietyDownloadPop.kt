/*
 * A full-screen PopupWindow that lists a show's episodes for offline download and runs each tap
 * through optional ads, two server requests and a local download service. The constructor marks
 * episodes from the download history, wires the list, sort, open-center and dismiss views, and
 * routes taps. An episode not yet downloaded goes through showAdChain and then showRewardVideoAd
 * or showInterstitialAd, or goes straight to getDownloadStatisInfo, then getDownloadVerifyInfo,
 * onDownloadVerified and the view model's scheduleVerifyRequest. A tap on an unfinished download
 * asks the local service for progress, and DownloadInfoLoader turns the reply into a dialog that
 * can cancel it through deleteDownload. Fields carry state between these steps: downloadPosition,
 * streamId, downloadInfoJson and currentVideoIndex.
 */
package com.elnedor.mchet.widget.dialogs.look

import app.ad.display.AdDialog
import a.b.m.feedad.RewardAdHelper
import app.base.main.collections.ListUtil
import app.base.module.dialog.DialogFactory
import app.json.util.AdConfig
import app.json.util.DownloadQuota
import app.base.module.helper.GuideTipPopup
import app.json.util.JsonParser
import app.json.util.UserUtil
import app.base.module.http.HttpClient
import com.google.gson.reflect.TypeToken
import app.base.module.network.NetworkUtil
import a.b.m.ads.RewardVideoAdManager
import app.base.http.rx.RxTransformers
import app.base.module.prefs.AdPrefs
import app.base.module.storage.DownloadDbHelper
import app.base.module.toast.ToastUtil
import app.base.module.util.LogUtil
import app.base.module.util.StringUtils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afoot.own.httpCommon.BaseInitResponse
import com.jiandan.ji.R
import com.moqi.sdk.manager.MQRewardProperty
import com.moqi.sdk.manager.MQRewardVideoLoader
import com.elnedor.mchet.data.database.local.table.VideoDownloadEntity
import com.elnedor.mchet.data.entry.adenter.AdInfoDetailEntry
import com.elnedor.mchet.data.entry.down.DownloadInfoEntry
import com.elnedor.mchet.data.entry.videodetail.VideoDetailBean
import com.elnedor.mchet.data.entry.videodetail.VideoDetailEntity
import com.elnedor.mchet.data.netData.RetrofitUtil
import com.elnedor.mchet.general.init.MyApplication
import com.elnedor.mchet.generalui.glook.viewmodel.MyGLookDetailViewModel
import com.elnedor.mchet.generalui.wu.downz.DownZActivity
import com.elnedor.mchet.widget.dialogs.look.adapter.GLookDetailVarietyDownloadAdapter

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

import java.io.IOException

import okhttp3.Response

/**
 * videoBeanList is copied into videoData and also kept as originalVideoList, and its beans'
 * isDownload, isCompleteDownload and isCheck flags are changed in place, so the caller's bean
 * objects see those updates. activity is used only on the ad paths, which force it non-null.
 */
class GLookDetailVarietyDownloadPop(
    activity: Activity?,
    private val mContext: Context,
    videoBeanList: List<VideoDetailBean>,
    imageUrl: String?,
    currentChapterIndex: Int,
    entry: VideoDetailEntity,
    viewModel: MyGLookDetailViewModel
) : PopupWindow(
    mContext
) {

    private var adapter: GLookDetailVarietyDownloadAdapter
    private val rlView: RelativeLayout
    private val rvList: RecyclerView
    private val tvSort: TextView
    private val tvFree: TextView
    private val tvOpenDownload: TextView
    /**
     * This is the list the adapter shows. It is a separate ArrayList from originalVideoList, so
     * reversing it for sort order leaves originalVideoList in its initial order, while both lists
     * share the same bean objects.
     */
    private val videoData: MutableList<VideoDetailBean> = ArrayList()
    private val vodId: Int = entry.id
    private val viewModel: MyGLookDetailViewModel = viewModel

    /**
     * Read once from DownloadDbHelper at construction and not reloaded, so the streamId lookups in
     * the click handler use the history as it was when the popup opened.
     */
    var downloadHistory: List<VideoDownloadEntity> = ArrayList()
    private var downloadInfos: List<DownloadInfoEntry> = ArrayList()

    /**
     * One Runnable instance, so sendDownloadRequest can remove a pending run before it posts the
     * loader again.
     */
    private val downloadInfoLoader: DownloadInfoLoader
    /**
     * Written by the sendDownloadRequest callback and read later by DownloadInfoLoader on the
     * handler's thread.
     */
    private var downloadInfoJson: String? = null
    private val originalVideoList: List<VideoDetailBean> = videoBeanList
    /**
     * Set in onDownloadVerified to the episode's index in originalVideoList, so it keeps the
     * unsorted position even after videoData has been reversed.
     */
    private var currentVideoIndex = 0
    /**
     * Index into videoData of the most recently tapped row; onDeleteConfirmed resets the adapter
     * state at this index.
     */
    private var downloadPosition = 0

    //弹窗提示规则
    private var dialog: Dialog? = null
    private var cancelView: TextView? = null
    private var sureView: TextView? = null
    private var messageView: TextView? = null
    /**
     * A no-argument Handler binds to the looper of the thread that builds the popup. If it is set
     * to null, sendDownloadRequest stores the reply but never posts the loader, so no progress
     * dialog appears.
     */
    var handler: Handler? = Handler()
    /**
     * Resource id of the tapped unfinished download; it is compared with
     * DownloadInfoEntry.resource for the percentage and passed to deleteDownload.
     */
    private var streamId = ""
    private var downloadPercent = ""

    init {
        //获取下载列表保存的信息
        downloadInfoLoader = DownloadInfoLoader()
        // A history row marks a bean when the row's id equals the show's id and its collection_id
        // equals the bean's id; complete == 1 also marks it finished. For example, with show 7 and
        // row {id 7, collection_id 42, complete 0}, the bean with id 42 becomes isDownload but not
        // isCompleteDownload.
        downloadHistory = DownloadDbHelper.getInstance().queryHistory()
        if (!downloadHistory.isEmpty()) {
            for (i in downloadHistory.indices) {
                if (downloadHistory[i].id == entry.id) {
                    for (j in videoBeanList.indices) {
                        if (videoBeanList[j].id ==
                            downloadHistory[i].collection_id
                        ) {
                            videoBeanList[j].isDownload = true
                            if (downloadHistory[i].complete == 1) {
                                videoBeanList[j].isCompleteDownload = true
                            }
                        }
                    }
                }
            }
        } else {
            // Stale isDownload flags are cleared only when the history is empty; with some
            // history, beans that match no row keep the flags they arrived with.
            for (i in videoBeanList.indices) {
                if (videoBeanList[i].isDownload) {
                    videoBeanList[i].isDownload = false
                }
            }
        }

        val pop = LayoutInflater.from(
            mContext
        )
            .inflate(R.layout.pop_layout_detail_glook_variety_download, null)
        rlView = pop.findViewById(R.id.rl_view)
        rvList = pop.findViewById(R.id.rv_list)
        tvSort = pop.findViewById(R.id.tv_sort)
        tvFree = pop.findViewById(R.id.tv_already_used)
        //开启离线缓存弹窗
        val tvAvailable = pop.findViewById<TextView>(R.id.tv_available)
        tvOpenDownload = pop.findViewById(R.id.tv_open_download)
        val rlOpenCache = pop.findViewById<RelativeLayout>(R.id.rl_open_cache)
        rvList.layoutManager = LinearLayoutManager(mContext)
        // Quota labels are filled once at construction and are not refreshed after a download
        // starts.
        tvFree.text = "已用" + DownloadQuota.getUsed(mContext) + "，"
        tvAvailable.text = "可用" + DownloadQuota.getAvailable(mContext)
        // Exactly one bean is checked when currentChapterIndex is within range; an index out of
        // range leaves every bean unchecked, and the scroll below gets the same index.
        for (i in videoBeanList.indices) {
            if (currentChapterIndex == i) {
                videoBeanList[i].isCheck = true
            } else {
                videoBeanList[i].isCheck = false
            }
        }
        videoData.addAll(videoBeanList)
        adapter = GLookDetailVarietyDownloadAdapter(mContext, videoData, imageUrl)
        rvList.adapter = adapter
        rvList.scrollToPosition(currentChapterIndex)
        val llSort = pop.findViewById<View>(R.id.ll_sort)
        llSort.setOnClickListener { toggleSortOrder(it) }
        adapter.setOnItemClickListener(object : GLookDetailVarietyDownloadAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, downloadTv: TextView?) {
                // Repeated taps within the fast-click window are dropped before any state changes.
                if (UserUtil.isFastClick()) {
                    return
                }
                //判断网络是否可用
                if (!NetworkUtil.isNetworkAvailable(mContext)) {
                    ToastUtil.show("网络不可用，请检查网络")
                    return
                }
                // Recorded before branching, so a later confirm in the progress dialog resets the
                // row that was tapped.
                downloadPosition = position
                // Not yet downloaded: start the download, with or without an ad. Already
                // downloaded: either report it is finished or fetch its progress.
                if (!videoData[position].isDownload) {
                    //未开始下载 1。判断是否登录，未登录跳到登录页
                    UserUtil.refreshUser()
                    //已登录判断是否非会员,是，走广告流程；不是，直接走下载流程
                    if (AdConfig.isVip() || AdConfig.isNoAd()) {
                        // VIP and no-ad users skip ads and go straight to the stats request.
                        getDownloadStatisInfo(
                            entry.id,
                            videoData[position].collection,
                            videoData[position].id,
                            position, downloadTv, entry
                        )
                        return
                    }
                    //是，判断是否有广告，没有走下载流程
                    if (MyApplication.adInfo.ad_position_5.isNullOrEmpty()) {
                        // No ads are configured for this slot, so the download starts without one.
                        getDownloadStatisInfo(
                            entry.id,
                            videoData[position].collection,
                            videoData[position].id,
                            position, downloadTv, entry
                        )
                        return
                    }
                    //判断是否有免广告券
                    if (AdConfig.getAdCount() <= 0) {
                        //有广告，从上次记录的位置取下一个广告
                        val data = MyApplication.adInfo.ad_position_5!!
                        // Picks the ad after the stored index, wrapping at the end. With 3 ads,
                        // oldSize is 2: a stored 0 gives 1, a stored 2 gives 0, and any stored
                        // value of 2 or more gives 0.
                        var oldPosition = AdPrefs.getInstance().getInt(24)
                        val oldSize = data.size - 1
                        if (oldPosition >= oldSize) {
                            oldPosition = 0
                        } else {
                            oldPosition++
                        }
                        // Both branches call showAdChain; adMode only sets the moqi flag, which
                        // the show methods use for the new_user_has_ad check.
                        if (AdConfig.getAdMode() == 1) {
                            showAdChain(
                                data,
                                mContext,
                                activity,
                                entry, position, downloadTv, oldPosition, false
                            )
                        } else {
                            //位置广告 //判断位置广告
                            showAdChain(
                                data,
                                mContext,
                                activity,
                                entry, position, downloadTv, oldPosition, true
                            )
                        }
                    } else {
                        //有免广告券，直接走下载流程就行
                        getDownloadStatisInfo(
                            entry.id,
                            videoData[position].collection,
                            videoData[position].id,
                            position, downloadTv, entry
                        )
                    }
                } else {
                    // A download that started but has not finished goes through the progress
                    // query, whose reply opens the cancel dialog.
                    if (videoData[position].isCompleteDownload) {
                        ToastUtil.show("你已经下载完该视频")
                    } else {
                        // The last history row with this collection_id supplies streamId. If no
                        // row matches, streamId is empty.
                        streamId = ""
                        for (j in downloadHistory.indices) {
                            if (videoData[position].id ==
                                downloadHistory[j].collection_id
                            ) {
                                streamId = downloadHistory[j].streamid
                            }
                        }

                        //获取下载提醒的信息
                        sendDownloadRequest(
                            "http://127.0.0.1:" + MyApplication.port + "/control?msg=download_info",
                            mContext, position
                        )
                    }
                }
            }
        })

        //开启下载弹窗
        rlOpenCache.setOnClickListener { view: View -> openDownloadCenter(view) }
        // Taps on the top area outside the list close the popup.
        val rlTop = pop.findViewById<View>(R.id.rl_top)
        rlTop.setOnClickListener { view: View -> onTopDismiss(view) }
        this.contentView = pop
        // Both dimensions start as MATCH_PARENT; showAsDropDown replaces the height before showing
        // below an anchor.
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isTouchable = true
        isOutsideTouchable = true
        // Focusable plus outside-touchable with a background lets outside taps and the back key
        // dismiss the window.
        isFocusable = true
        animationStyle = R.style.pop_shop_anim
        setBackgroundDrawable(mContext.resources.getDrawable(R.color.popupwindow_background))
    }

    /**
     * Reads vod_token and cur_time from the row at position in videoData, so position must be a
     * videoData index, not a bean id.
     */
    fun verifyAndDownload(
        vodId: Int,
        collectionId: Int,
        position: Int,
        downloadTv: TextView?,
        entry: VideoDetailEntity
    ) {
        //获取下载验证数据
        val vodToken = videoData[position].vod_token
        val curTime = videoData[position].cur_time
        getDownloadVerifyInfo(vodToken, curTime, vodId, collectionId, position, downloadTv, entry)
    }

    /**
     * The height fills from the anchor's bottom edge to the screen bottom, plus the bottom bar
     * height. Example: heightPixels 2000, rect.bottom 600, bar 120 gives 1520.
     */
    override fun showAsDropDown(anchor: View) {
        val rect = Rect()
        anchor.getGlobalVisibleRect(rect)
        val resources = anchor.resources
        val displayMetrics = resources.displayMetrics
        // 下边距
        var mHeight = displayMetrics.heightPixels - rect.bottom
        mHeight += UserUtil.getBottomBarHeight(mContext)
        height = mHeight
        super.showAsDropDown(anchor)
    }

    /**
     * Walks the ad list from localRandomPosition to the first entry that is not capped and hands
     * it to the matching show method. localRandomPosition must be within the list.
     */
    fun showAdChain(
        adInfoDetailEntryList: List<AdInfoDetailEntry>,
        context: Context?,
        activity: Activity?,
        entry1: VideoDetailEntity,
        position: Int,
        downloadTv: TextView?,
        localRandomPosition: Int,
        moqi: Boolean
    ) {
        // Checked before indexing, so a list where every entry is capped starts the download
        // directly; an empty list also passes this check because all returns true on it.
        if (adInfoDetailEntryList.all { isAdCapped(it) }) {
            getDownloadStatisInfo(
                entry1.id,
                videoData[position].collection,
                videoData[position].id,
                position, downloadTv, entry1
            )
            return
        }
        // Source 4 uses the reward video loader and source 5 the dialog ad manager, each with its
        // own stored count; the counts are read with keys 30 and 103 respectively.
        val adInfoDetailEntry = adInfoDetailEntryList[localRandomPosition]
        //判断是否是墨启
        if (adInfoDetailEntry.ad_source_id == 4) {
            //判断是否大于0
            if (adInfoDetailEntry.num > 0) {
                //判断总数是否大于总广告次数
                val cacheVolume = AdPrefs.getInstance().getInt(30)
                // An entry is shown while its num is above the stored count; isAdCapped uses the
                // same comparison, so the recursion below ends at the first uncapped entry.
                if (adInfoDetailEntry.num > cacheVolume) {
                    showRewardVideoAd(
                        context,
                        activity,
                        adInfoDetailEntry,
                        localRandomPosition,
                        entry1, position, downloadTv, moqi
                    )
                } else {
                    //递归调用（判断位置）
                    var oldPosition = localRandomPosition
                    // Advance to the next entry, wrapping to 0 after the last one, and try again.
                    // The chain ends at an entry that is shown, or at one whose ad_source_id is
                    // neither 4 nor 5, which shows nothing and starts no download; once every
                    // entry is capped the download starts without an ad.
                    if (++oldPosition == adInfoDetailEntryList.size) {
                        oldPosition = 0
                    }
                    showAdChain(
                        adInfoDetailEntryList,
                        context,
                        activity,
                        entry1, position, downloadTv, oldPosition, moqi
                    )
                }
            } else {
                // A num of zero or less means no limit, so the ad is shown without reading the
                // count.
                showRewardVideoAd(
                    context,
                    activity,
                    adInfoDetailEntry,
                    localRandomPosition,
                    entry1, position, downloadTv, moqi
                )
            }
        } else if (adInfoDetailEntry.ad_source_id == 5) {
            // Same rule as source 4, but compared against the count stored under key 103 and shown
            // through showInterstitialAd.
            if (adInfoDetailEntry.num > 0) {
                //判断总数是否大于总广告次数
                val cacheVolume = AdPrefs.getInstance().getInt(103)
                if (adInfoDetailEntry.num > cacheVolume) {
                    showInterstitialAd(
                        context,
                        activity,
                        adInfoDetailEntry,
                        localRandomPosition,
                        entry1, position, downloadTv, moqi
                    )
                } else {
                    //递归调用（判断位置）
                    var oldPosition = localRandomPosition
                    if (++oldPosition == adInfoDetailEntryList.size) {
                        oldPosition = 0
                    }
                    showAdChain(
                        adInfoDetailEntryList,
                        context,
                        activity,
                        entry1, position, downloadTv, oldPosition, moqi
                    )
                }
            } else {
                showInterstitialAd(
                    context,
                    activity,
                    adInfoDetailEntry,
                    localRandomPosition,
                    entry1, position, downloadTv, moqi
                )
            }
        }
    }

    /**
     * True only for sources 4 and 5 with a positive num that the stored count has reached.
     * Example: num 3 with count 3 is capped; num 3 with count 2 is not; num 0 is never capped.
     */
    private fun isAdCapped(e: AdInfoDetailEntry): Boolean = when (e.ad_source_id) {
        4 -> e.num > 0 && e.num <= AdPrefs.getInstance().getInt(30)
        5 -> e.num > 0 && e.num <= AdPrefs.getInstance().getInt(103)
        else -> false
    }

    //插屏
    fun showInterstitialAd(
        context: Context?,
        activity: Activity?,
        entry: AdInfoDetailEntry,
        localRandomPosition: Int,
        entry1: VideoDetailEntity,
        position: Int,
        downloadTv: TextView?,
        moqi: Boolean
    ) {
        //判断是新用户并且（ 没有新用户广告）及时调用下载统计接口, 没有广告开关或仍在间隔时间内，也走下载统计流程
        if ((moqi && entry.new_user_has_ad == 0) || AdConfig.getAdSwitch() != 1 || UserUtil.isWithinInterval(
                AdConfig.getLastAdTime(), entry.interval_time
            )
        ) {
            // The ad is skipped, and the download goes ahead, when any of these holds: the moqi
            // path is used and the entry has no new-user ad, the ad switch is not 1, or the
            // interval since the last ad has not yet passed.
            getDownloadStatisInfo(
                entry1.id,
                videoData[position].collection,
                videoData[position].id,
                position, downloadTv, entry1
            )
        } else {
            // The popup closes before the ad, and the shown index is stored so the next tap starts
            // after it.
            dismiss()
            //步骤3，调用广告流程，记录位置
            AdPrefs.getInstance().recordShown(localRandomPosition)
            val sdkAdId = entry.sdk_ad_id
            // activity and context are asserted non-null here, so this path throws if the popup
            // was built without an activity.
            val rewardVideoAdManager = RewardVideoAdManager(activity!!, sdkAdId)
            val rewardDialogAd = AdDialog(context!!, null, rewardVideoAdManager)
            RewardAdHelper.showDialogAd(
                rewardVideoAdManager,
                rlView,
                entry, rewardDialogAd, activity,
                entry1.id, videoData[position].collection
            )
        }
    }

    /**
     * Unlike showInterstitialAd, this ignores the ad switch and the interval and checks only the
     * new-user rule.
     */
    fun showRewardVideoAd(
        context: Context?, activity: Activity?, entry: AdInfoDetailEntry
        , localRandomPosition: Int, entry1: VideoDetailEntity,
        position: Int, downloadTv: TextView?, moqi: Boolean
    ) {
        //判断是新用户并且（ 没有新用户广告）及时调用下载统计接口
        if (moqi && entry.new_user_has_ad == 0) {
            // Skipping the ad falls through to the same stats request as the ad-free paths.
            getDownloadStatisInfo(
                entry1.id,
                videoData[position].collection,
                videoData[position].id,
                position, downloadTv, entry1
            )
        } else {
            // Records the shown index before the loader starts, the same as the interstitial path.
            dismiss()
            //步骤3，调用广告流程，记录位置
            AdPrefs.getInstance().recordShown(localRandomPosition)
            // The reward property carries the current user's id, taken from the user store.
            val property = MQRewardProperty()
            val userId = UserUtil.getUserId(MyApplication.userStore.currentUser())
            property.setUserID(userId)
            val sdkAdId = entry.sdk_ad_id
            val mqRewardVideoLoader = MQRewardVideoLoader(
                activity,
                sdkAdId, property
            )
            val rewardVideoAdDialog = AdDialog(context!!, mqRewardVideoLoader, null)
            RewardAdHelper.showLoaderDialogAd(
                activity,
                rlView,
                entry, rewardVideoAdDialog, mqRewardVideoLoader,
                entry1.id, videoData[position].collection
            )
        }
    }


    /**
     * Called only from the guide-tip callback, after currentVideoIndex has been set, so the view
     * model receives the episode's position in the unsorted list.
     */
    private fun downloadVerifiedVideo(entry: VideoDetailBean, videoDetailEntity: VideoDetailEntity) {
        val url = UserUtil.videoUrlOneDownload(entry.vod_url)
        viewModel.scheduleVerifyRequest(url, videoDetailEntity, currentVideoIndex, entry)
    }

    //显示下载进度弹窗
    fun showDownloadProgressDialog(context: Context?, downloadInfos: List<DownloadInfoEntry>) {
        //找到当前下载对象的资源，达到匹配
        //记录当前下载进度百分百
        downloadPercent = ""
        // If several entries share the resource, the last match wins; with no match,
        // downloadPercent stays empty and the message shows 0%.
        var i = 0
        val size = downloadInfos.size
        while (i < size) {
            // If several entries share the resource, the last match wins. With no match,
            // downloadPercent stays empty.
            if (streamId == downloadInfos[i].resource) {
                downloadPercent = downloadInfos[i].download_percent.toString()
            }
            i++
        }
        // The dialog and its views are built on the first call and reused after that; only the
        // text and listeners are set again each time.
        if (dialog == null) {
            val pop = LayoutInflater.from(context).inflate(
                R.layout.pop_layout_detail_glook_download_info_movies,
                null
            )
            messageView = pop.findViewById(R.id.tv_message)
            cancelView = pop.findViewById(R.id.tv_cancel)
            sureView = pop.findViewById(R.id.tv_sure)
            val createDialog =
                DialogFactory.createDialog(context, pop, true)
            dialog = createDialog
            dialog!!.setCanceledOnTouchOutside(false)
        }
        // Empty percent and a literal 0 produce the same message.
        if (StringUtils.isEmpty(downloadPercent)) {
            messageView!!.setText("该视频已下载0%，是否取消下载？")
        } else {
            messageView!!.setText("该视频已下载$downloadPercent%，是否取消下载？")
        }
        // The listeners are set again on every call; both handlers use the current streamId and
        // downloadPosition fields.
        cancelView!!.setOnClickListener { view: View -> onDownloadCancel(view) }
        sureView!!.setOnClickListener(View.OnClickListener { view: View ->
            onDeleteConfirmed(
                view
            )
        })
        // Showing an already visible dialog only updates its text, so repeated replies do not
        // stack dialogs.
        dialog!!.show()
    }


    //发送下载请求
    fun sendDownloadRequest(url: String, context: Context?, position: Int) {
        LogUtil.d("devtag", "下载链接为：$url")
        // The reply is not parsed here; it is stored, and parsing is left to DownloadInfoLoader.
        HttpClient.get(url, object : HttpClient.HttpCallback {
            override fun onResponse(response: Response) {
                try {
                    val body = response.body()
                    // Only IOException from reading the body is caught and logged.
                    val result = body!!.string()
                    downloadInfoJson = result
                    if (handler != null) {
                        handler!!.removeCallbacks(downloadInfoLoader)
                        // Removing the pending run first debounces replies: two replies 200 ms
                        // apart produce one loader run, 500 ms after the second.
                        handler!!.postDelayed(downloadInfoLoader, 500)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(e: IOException) {
                LogUtil.d("devtag", "get失败：$e")
            }
        })
    }

    //获取下载统计数据
    fun getDownloadStatisInfo(
        vodId: Int,
        collectionId: Int,
        position: Int,
        downloadPosition: Int,
        downloadTv: TextView?,
        entry: VideoDetailEntity
    ) {
        // Parameters are shifted relative to the caller: collectionId receives the bean's
        // collection, position receives the bean's id, and downloadPosition receives the list
        // index. They are passed on in that order to verifyAndDownload, whose collectionId is
        // therefore the bean id.
        val paramsMap = HashMap<String, Any>()
        paramsMap["vod_id"] = vodId
        paramsMap["collection_id"] = collectionId
        val observable = RetrofitUtil
            .getInstance()
            .saveSettings(paramsMap)
        observable.compose(RxTransformers::toSimpleSingle).compose(RxTransformers::exceptionTransformers)
            .subscribe(object : SingleObserver<BaseInitResponse<String>> {
                override fun onSubscribe(d: Disposable) {}

                // A response with isOk false shows the server message and stops; only success
                // continues to verification.
                override fun onSuccess(baseResponse: BaseInitResponse<String>) {
                    if (!baseResponse.isOk) {
                        ToastUtil.show(baseResponse.message)
                        return
                    }
                    verifyAndDownload(vodId, position, downloadPosition, downloadTv, entry)
                }

                // Network or transform errors show a fixed retry message, and no state has changed
                // by this point.
                override fun onError(error: Throwable) {
                    ToastUtil.show("下载失败，请重新下载")
                }
            })
    }


    /**
     * An inner class, so it can read downloadInfoJson and write downloadInfos on this popup.
     */
    private inner class DownloadInfoLoader : Runnable {
        override fun run() {
            //处理网页解析数据
            val canParse = JsonParser.isValidDownloadInfoList(
                downloadInfoJson,
                DownloadInfoEntry::class.java
            )
            // Invalid JSON is ignored silently, and no dialog opens.
            if (canParse) {
                val downloadInfoTokenType = object : TypeToken<List<DownloadInfoEntry>>() {}.type
                downloadInfos = JsonParser.fromJsonType(
                    downloadInfoJson, downloadInfoTokenType
                )
                // An empty list opens no dialog, so a download the service no longer reports
                // cannot be cancelled from here.
                if (downloadInfos.size > 0) {
                    showDownloadProgressDialog(mContext, downloadInfos)
                }
            }
        }
    }

    //点击取消下载视频按钮
    private fun onDownloadCancel(view: View) {
        // Closes the dialog only; the download continues and the row's state is unchanged.
        dialog!!.dismiss()
    }

    //确认取消下载
    private fun onDeleteConfirmed(view: View) {
        //步骤1，重置该集的下载状态
        adapter.resetDownloadState(videoData, downloadPosition)
        //步骤2，隐藏弹窗
        dialog!!.dismiss()

        //步骤3，发送删除指令
        if (!StringUtils.isEmpty(streamId)) {
            // The row state is reset even when streamId is empty; in that case no delete request
            // is sent and no database row is removed.
            deleteDownload(streamId)
        }
    }

    //发送删除下载指令
    fun deleteDownload(streamid: String) {
        // Type 5 on download_control is the request sent for this resource; the resource id is
        // appended as given.
        val url = "http://127.0.0.1:" + MyApplication.port + "/download_control?resource=" + streamid + "&type=5"
        LogUtil.d("devtag", "删除链接为：$url")
        HttpClient.get(url, object : HttpClient.HttpCallback {
            override fun onResponse(response: Response?) {
                LogUtil.d("devtag", "成功")
                // The database row for this stream is removed as soon as any response arrives.
                DownloadDbHelper.getInstance().delete(streamid)
            }

            override fun onFailure(e: IOException) {
                LogUtil.d("devtag", "get失败：$e")
            }
        })
    }

    //获取下载验证数据
    fun getDownloadVerifyInfo(
        vod_token: String,
        curTime: String,
        vodId: Int,
        collectionId: Int,
        position: Int,
        downloadTv: TextView?,
        entry: VideoDetailEntity
    ) {
        // vod_token and cur_time come from the list bean; the verified bean returned by the
        // server, not the list bean, is what later reaches downloadVerifiedVideo.
        val paramsMap = HashMap<String, Any>()
        paramsMap["vod_token"] = vod_token
        paramsMap["cur_time"] = curTime
        paramsMap["vod_id"] = vodId
        paramsMap["collection_id"] = collectionId
        paramsMap["session_id"] = ""
        paramsMap["sig"] = ""
        paramsMap["nc_token"] = ""
        paramsMap["phone"] = ""
        paramsMap["code"] = ""
        val observable = RetrofitUtil.getInstance()
            .getVideoDetailBean(paramsMap)
        observable.compose(RxTransformers::toSimpleSingle).compose(RxTransformers::exceptionTransformers)
            .subscribe(object : SingleObserver<BaseInitResponse<VideoDetailBean>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onSuccess(baseResponse: BaseInitResponse<VideoDetailBean>) {
                    // A missing result is treated like a failed response, so onDownloadVerified
                    // always gets a non-null bean.
                    if (!baseResponse.isOk || baseResponse.result == null) {
                        ToastUtil.show(baseResponse.message)
                        return
                    }
                    // position here is the videoData index that came through getDownloadStatisInfo
                    // as downloadPosition.
                    onDownloadVerified(position, downloadTv, entry, baseResponse.result!!)
                }

                override fun onError(error: Throwable) {
                    ToastUtil.show("下载失败，请重新下载")
                }
            })
    }

    //按钮点击事件:开始下载视频
    fun onDownloadVerified(position: Int, downloadTv: TextView?, entry: VideoDetailEntity, verifyEntry: VideoDetailBean) {

        // One ad-free ticket is used whenever the count is positive, whichever path led here, VIP
        // included; it never goes below zero.
        if (AdConfig.getAdCount() > 0) {
            AdConfig.setAdCount(AdConfig.getAdCount() - 1)
        }
        //步骤2，标记该集为已下载
        adapter.markDownloaded(videoData, position)
        //记住该集在原始列表中的位置
        originalVideoList.forEachIndexed { index, bean ->
            if (videoData[position].collection == bean.collection) {
                // Matched by collection, so the last bean in originalVideoList with the same
                // collection sets the index; if none matches, the previous value stays.
                currentVideoIndex = index
            }
        }
        //步骤4，弹出离线管理高亮提示
        GuideTipPopup(mContext, rlView)
            .attach(downloadTv)
            .highlight(tvOpenDownload)
            .setIcon(R.drawable.ic_glook_download_icon)
            .show {
                // The actual download request is scheduled only after the guide tip finishes
                // showing.
                downloadVerifiedVideo(verifyEntry, entry)
            }
    }

    //打开下载管理页
    private fun openDownloadCenter(view: View) {
        // The shared fast-click flag suppresses repeated opens before the popup is dismissed.
        if (MyApplication.isFast) {
            return
        }
        dismiss()
        viewModel.startActivity(DownZActivity::class.java)
    }

    //点击集数正序，倒序按钮
    private fun toggleSortOrder(view: View) {
        // tvSort's enabled state is used as the sort flag: enabled shows 倒序 and disabled shows 正序,
        // and each tap flips it.
        if (tvSort.isEnabled) {
            tvSort.isEnabled = false
            tvSort.text = "正序"
        } else {
            tvSort.isEnabled = true
            tvSort.text = "倒序"
        }
        // Reverses videoData in place. Indices stored earlier, such as downloadPosition, then
        // point to the row at that index in the new order.
        ListUtil.reverse(videoData)
        adapter.notifyDataSetChanged()
        // The list jumps back to the top after every reversal, so the current chapter is no longer
        // scrolled into view.
        rvList.scrollToPosition(0)
    }

    //点击空白区域，取消弹窗
    private fun onTopDismiss(view: View) {
        dismiss()
    }
}
