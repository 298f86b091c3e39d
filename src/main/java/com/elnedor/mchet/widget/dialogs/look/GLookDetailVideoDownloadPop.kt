/*
 * Shows a full-width popup listing a video's episodes so the user can start, inspect or cancel
 * downloads. On construction it marks each episode as downloaded or complete from the local
 * download history, then builds the list through GLookDetailVideoDownloadAdapter. Tapping an
 * episode that is not downloaded may first route through an ad picker (pickAdSource into
 * showRewardVideoAd or showFeedAd). Otherwise it runs a chain of server calls:
 * getDownloadStatisInfo, then verifyDownloadAt and getDownloadVerifyInfo, and finally
 * downloadVideo. Tapping an episode that is partly downloaded asks a local service for progress
 * and, via a delayed task on the handler, offers to cancel it; selectedIndex and streamId carry
 * the chosen episode between these steps.
 */
package com.elnedor.mchet.widget.dialogs.look

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ad.display.AdDialog
import a.b.m.feedad.RewardAdHelper
import app.base.module.dialog.DialogFactory
import app.base.module.http.HttpClient
import app.base.module.network.NetworkUtil
import com.google.gson.reflect.TypeToken
import a.b.m.ads.RewardVideoAdManager
import app.base.http.rx.RxTransformers
import app.base.module.prefs.AdPrefs
import app.base.module.storage.DownloadDbHelper
import app.base.module.toast.ToastUtil
import app.json.util.AdConfig
import app.base.module.helper.GuideTipPopup as DownloadGuide
import app.json.util.DownloadQuota
import app.json.util.JsonParser
import app.json.util.UserUtil
import app.base.module.util.LogUtil
import app.base.module.util.StringUtils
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
import com.elnedor.mchet.widget.dialogs.look.adapter.GLookDetailVideoDownloadAdapter
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import java.io.IOException
import okhttp3.Response

/**
 * Its constructor mutates the isDownload and isCompleteDownload flags of the passed-in beans, so
 * the caller's list objects see the same flags the adapter renders.
 */
class GLookDetailVideoDownloadPop(
    activity: Activity?,
    mContext: Context,
    videoBeanList: List<VideoDetailBean>,
    entry: VideoDetailEntity,
    viewModel: MyGLookDetailViewModel
) :
    PopupWindow(mContext) {
    private val viewModel = viewModel
    private val context: Context

    /**
     * The same list instance is handed to the adapter, and every click handler indexes into it by
     * adapter position.
     */
    private val videoBeanList: List<VideoDetailBean>

    //本地下载记录
    private var downloadEntityList: List<VideoDownloadEntity> = ArrayList()

    //本地服务返回的下载信息
    private var downloadInfos: List<DownloadInfoEntry> = ArrayList()

    //已下载的streamid信息
    private var streamId = ""

    //已下载的streamid 百分比信息
    private var downloadPercent = ""
    /**
     * Set on every item click before any branch runs, so showAlreadyDownloadDialog and the cancel
     * button act on the most recently tapped episode.
     */
    private var selectedIndex = 0

    //电影id
    private val vodId: Int

    /**
     * The no-argument Handler binds to the looper of the thread that builds the popup, so
     * fetchTask runs there.
     */
    val handler: Handler? = Handler()
    /**
     * A single reused instance, so removeCallbacks in fetchDownloadInfo can drop a still-pending
     * run before posting a new one.
     */
    private val fetchTask = FetchDownloadInfoTask()
    /**
     * Built lazily on the first call to showAlreadyDownloadDialog and reused afterwards, together
     * with the three text views below it.
     */
    private var downloadDialog: Dialog? = null
    private var messageView: TextView? = null
    private var cancelView: TextView? = null
    private var sureView: TextView? = null
    /**
     * Written by the HTTP callback in fetchDownloadInfo and read later by FetchDownloadInfoTask,
     * which parses it.
     */
    private var downloadInfoJson: String? = null
    /**
     * Set to true while the constructor scans the history if any matching record of this video has
     * complete == 1.
     */
    private var completeDownload = false

    /**
     * Used as the parent view for the ad dialogs and for the download guide.
     */
    private val contentLayout: RelativeLayout
    private val recyclerView: RecyclerView
    private val alreadyUsedView: TextView
    private val availableView: TextView
    private val openDownloadView: TextView
    private val openCacheLayout: RelativeLayout

    private var adapter: GLookDetailVideoDownloadAdapter

    /**
     * Matching works like this: history rows whose id equals this video's id are compared with
     * episodes by collection_id against the bean id. For example, a row with id 7 and
     * collection_id 3 marks the bean with id 3 of video 7 as downloaded, and also as complete if
     * the row's complete field is 1.
     */
    init {
        context = mContext
        this.videoBeanList = videoBeanList
        vodId = entry.id

        //初始化显示数据
        downloadEntityList = DownloadDbHelper.getInstance().queryHistory()
        if (downloadEntityList != null && downloadEntityList.isNotEmpty()) {
            val size: Int = downloadEntityList.size
            for (i in 0 until size) {
                if (downloadEntityList[i].id == entry.id) {
                    val videoListSize: Int = videoBeanList.size
                    for (j in 0 until videoListSize) {
                        if (videoBeanList[j].id == downloadEntityList[i].collection_id) {
                            videoBeanList[j].isDownload = true
                            if (downloadEntityList[i].complete == 1) {
                                completeDownload = true
                                videoBeanList[j].isCompleteDownload = true
                            }
                        }
                    }
                }
            }
        } else {
            // Flags are reset only when the history is empty; when the history has rows, episodes
            // with no matching row keep whatever isDownload value they arrived with.
            val videoListSize: Int = videoBeanList.size
            for (j in 0 until videoListSize) {
                if (videoBeanList[j].isDownload) {
                    videoBeanList[j].isDownload = false
                }
            }
        }


        // The view is inflated without a parent because the PopupWindow becomes its container
        // through setContentView below.
        val headView: View =
            LayoutInflater.from(context).inflate(R.layout.pop_layout_detail_glook_video_download, null)
        contentLayout = headView.findViewById(R.id.rl_view)
        recyclerView = headView.findViewById(R.id.rv_list)
        alreadyUsedView = headView.findViewById(R.id.tv_already_used)
        availableView = headView.findViewById(R.id.tv_available)
        openDownloadView = headView.findViewById(R.id.tv_open_download)
        openCacheLayout = headView.findViewById(R.id.rl_open_cache)

        recyclerView.setLayoutManager(LinearLayoutManager(context))
        // The quota strings are read once, when the popup is built, and are not refreshed while it
        // stays open.
        alreadyUsedView.setText("已用" + DownloadQuota.getUsedQuota(context) + "，")
        availableView.setText("可用" + DownloadQuota.getRemainingQuota(context))

        adapter = GLookDetailVideoDownloadAdapter(context, videoBeanList, entry.vod_name)
        recyclerView.setAdapter(adapter)
        adapter.setOnItemClickListener(object : GLookDetailVideoDownloadAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, tvDown: TextView?) {
                // Rapid repeat taps are dropped here, before the network check, so they produce no
                // toast and no request.
                if (UserUtil.isFastClick()) {
                    return
                }

                if (!NetworkUtil.isNetworkAvailable(context)) {
                    ToastUtil.show("网络不可用，请检查网络")
                    return
                }

                selectedIndex = position
                // An episode that is not downloaded takes the ad or download path; one that is
                // already downloaded goes either to a completion toast or to the progress and
                // cancel flow.
                if (!videoBeanList[position].isDownload) {
                    UserUtil.refreshUser()
                    // Ads are considered only when neither the global ad switch nor the VIP no-ad
                    // flag suppresses them and ad_position_5 has entries; in any other case the
                    // download chain starts right away.
                    if (!AdConfig.isAdDisabled() && !AdConfig.isVipNoAd()) {
                        val adInfoDetailEntryList: List<AdInfoDetailEntry>? =
                            MyApplication.appConfig.ad_position_5
                        if (adInfoDetailEntryList != null && adInfoDetailEntryList.isNotEmpty()) {
                            // 有配置广告位
                            if (AdConfig.getRemainingCount() <= 0) {
                                // 次数用完，去挑一个广告源
                                // 从记录的位置轮到下一个广告位
                                var nextThreshold: Int =
                                    AdPrefs.getInstance().getThreshold(24)
                                // The stored rotation position moves forward by one and wraps.
                                // With three entries, a stored value of 2 becomes 0 and a stored
                                // value of 0 becomes 1. A stored value at or beyond the last index
                                // also resets to 0, which keeps the starting index inside the
                                // list.
                                if (nextThreshold >= adInfoDetailEntryList.size - 1) {
                                    nextThreshold = 0
                                } else {
                                    nextThreshold += 1
                                }


                                // Both branches hand control to the picker and differ only in
                                // firstJudge: ad mode 1 passes false, so the new-user check in
                                // showRewardVideoAd and showFeedAd is skipped, and every other
                                // mode passes true.
                                if (AdConfig.getAdMode() == 1) {
                                    pickAdSource(
                                        adInfoDetailEntryList,
                                        context,
                                        activity,
                                        entry,
                                        position,
                                        tvDown,
                                        nextThreshold,
                                        false
                                    )
                                    return

                                } else {
                                    pickAdSource(
                                        adInfoDetailEntryList,
                                        context,
                                        activity,
                                        entry,
                                        position,
                                        tvDown,
                                        nextThreshold,
                                        true
                                    )
                                    return
                                }
                            } else {
                                // 次数还有，直接走下载
                                getDownloadStatisInfo(
                                    entry.id, videoBeanList[position].collection,
                                    videoBeanList[position].id, position, tvDown, entry
                                )
                            }
                        } else {
                            getDownloadStatisInfo(
                                entry.id, videoBeanList[position].collection,
                                videoBeanList[position].id, position, tvDown, entry
                            )
                        }
                    } else {
                        // 无需广告，直接下载
                        getDownloadStatisInfo(
                            entry.id, videoBeanList[position].collection,
                            videoBeanList[position].id, position, tvDown, entry
                        )
                    }
                } else {
                    // A partly downloaded episode has its progress fetched from the local service
                    // on MyApplication.localPort; the reply later drives
                    // showAlreadyDownloadDialog.
                    if (videoBeanList[position].isCompleteDownload) {
                        ToastUtil.show("你已经下载完该视频")
                    } else {
                        //从服务获取已下载的信息
                        fetchDownloadInfo(
                            "http://127.0.0.1:" + MyApplication.localPort + "/control?msg=download_info",
                            context,
                            position
                        )
                    }
                }
            }
        })

        // While MyApplication.isLocked is set, taps on the cache entry do nothing; otherwise the
        // popup closes before the view model opens DownZActivity.
        openCacheLayout.setOnClickListener {
            if (MyApplication.isLocked) {
                return@setOnClickListener
            }

            dismiss()
            viewModel.startActivity(DownZActivity::class.java)
        }

        headView.findViewById<View>(R.id.rl_top)
            .setOnClickListener {
                dismiss()
            }


        // Match-parent size, focusability and outside-touch dismissal make the popup cover the
        // screen and close on a tap outside its content; showAsDropDown then shortens the height.
        this.setContentView(headView)
        this.width = ViewGroup.LayoutParams.MATCH_PARENT
        this.height = ViewGroup.LayoutParams.MATCH_PARENT
        this.isTouchable = true
        this.isOutsideTouchable = true
        this.isFocusable = true
        this.animationStyle = R.style.pop_shop_anim
        this.setBackgroundDrawable(context.resources.getDrawable(R.color.popupwindow_background))
    }

    /**
     * The content view's context must be an Activity, because it is cast to one to read the screen
     * height.
     */
    override fun showAsDropDown(anchor: View) {
        val context = contentView.context
        val screenHeight: Int = UserUtil.getScreenHeight(context as Activity)
        //获取View的底部Y坐标
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        val anchorBottomY = location[1] + anchor.height
        // The popup fills the space below the anchor. For example, with a 2000 px screen and an
        // anchor whose top is at 300 with a height of 100, the height becomes 2000 − 400 = 1600.
        val measuredHeight = screenHeight - anchorBottomY
        this.height = measuredHeight

        super.showAsDropDown(anchor)
    }


    /**
     * Runs on the handler after a 500 ms delay. The dialog appears only if the stored JSON passes
     * the list validity check and parses to a non-empty list; in any other case nothing is shown.
     */
    inner class FetchDownloadInfoTask : Runnable {
        override fun run() {
            if (JsonParser.isValidDownloadInfoList(downloadInfoJson, DownloadInfoEntry::class.java)) {
                // 解析下载信息列表
                downloadInfos = JsonParser.fromJson<List<DownloadInfoEntry>>(
                    downloadInfoJson,
                    object : TypeToken<List<DownloadInfoEntry>>() {
                    }.type
                )
                if (downloadInfos != null && !downloadInfos.isEmpty()) {
                    // 已下载Dialog弹窗
                    showAlreadyDownloadDialog(context, downloadInfos)
                }
            }
        }
    }

    /**
     * The stream id comes from the history row for this video and the selected episode. The
     * percent comes from the service entry whose resource equals that stream id, and the cancel
     * button uses the same stream id.
     */
    fun showAlreadyDownloadDialog(context: Context?, downloadInfos: List<DownloadInfoEntry>) {
        streamId = ""
        if (StringUtils.isEmpty(streamId)) {
            downloadEntityList = DownloadDbHelper.getInstance().queryHistory()
            if (downloadEntityList != null && downloadEntityList.isNotEmpty()) {
                val size: Int = downloadEntityList.size
                for (i in 0 until size) {
                    // If several rows match, the last one wins, and its streamid is kept.
                    if (vodId == downloadEntityList[i].id && downloadEntityList[i].collection_id == videoBeanList[selectedIndex].id) {
                        streamId = downloadEntityList[i].streamid
                    }
                }
            }
        }

        //取出已下载集的进度
        val size: Int = downloadInfos.size
        // If no service entry matches streamId, the percent is left empty.
        downloadPercent = ""
        // If several service entries share the resource, the percent of the last one is used.
        for (i in 0 until size) {
            if (streamId == downloadInfos[i].resource) {
                downloadPercent = downloadInfos[i].download_percent.toString()
            }
        }

        // The dialog cannot be dismissed by touching outside it, so the user has to choose cancel
        // or confirm.
        if (downloadDialog == null) {
            val view: View =
                LayoutInflater.from(context).inflate(R.layout.pop_layout_detail_glook_download_info_movies, null)

            messageView = view.findViewById<TextView>(R.id.tv_message)
            cancelView = view.findViewById<TextView>(R.id.tv_cancel)
            sureView = view.findViewById<TextView>(R.id.tv_sure)
            downloadDialog = DialogFactory.createDialog(context, view, true)
            downloadDialog!!.setCanceledOnTouchOutside(false)
        }

        // An empty percent, meaning no service entry matched the stream, is shown as 0%.
        if (StringUtils.isEmpty(downloadPercent)) {
            messageView!!.setText("该视频已下载0%，是否取消下载？")
        } else {
            messageView!!.setText("该视频已下载" + downloadPercent + "%，是否取消下载？")
        }

        // Listeners are set again on every call; the lambdas read streamId and selectedIndex when
        // they are clicked, not when they are bound.
        cancelView!!.setOnClickListener {
            downloadDialog!!.dismiss()
        }

        sureView!!.setOnClickListener {
            // The list row is updated through the adapter before the stream is cancelled, so the
            // UI changes even if the local service call fails afterwards.
            adapter.removeItem(videoBeanList, selectedIndex)
            downloadDialog!!.dismiss()
            // Without a stream id there is nothing to cancel on the local service, so only the
            // list row is updated.
            if (!StringUtils.isEmpty(streamId)) {
                //删除下载信息
                cancelDownloadStream(streamId)
            }
        }

        downloadDialog!!.show()
    }

    /**
     * 展示模板广告
     */
    fun showFeedAd(
        context: Context?, activity: Activity?, entry: AdInfoDetailEntry,
        index: Int, entry1: VideoDetailEntity, pos: Int, tvDown: TextView?,
        firstJudge: Boolean
    ) {
        // 不满足展示广告的条件时直接进入下载
        if (firstJudge && entry.new_user_has_ad == 0 ||
            AdConfig.getAdSwitch() != 1 ||
            UserUtil.isWithinInterval(AdConfig.getLastAdTime(), entry.interval_time)
        ) {
            // Because && binds tighter than ||, any one of three conditions skips the ad: a
            // new-user exemption that applies only when firstJudge is true, an ad switch other
            // than 1, or a last ad that is still inside the entry's interval_time.
            getDownloadStatisInfo(
                entry1.id,
                videoBeanList[pos].collection,
                videoBeanList[pos].id,
                pos,
                tvDown,
                entry1
            )
            return
        }

        // The popup is closed and this entry's index recorded before the ad loads, so the rotation
        // advances even if the ad then fails to show.
        dismiss()
        // 记录本次广告
        AdPrefs.getInstance().recordShown(index)

        // An Activity and a Context are both required here; the !! operators throw if either one
        // is null.
        val sdkAdId = entry.sdk_ad_id
        val mRewardVideoAdManager = RewardVideoAdManager(activity!!, sdkAdId)
        val dialog = AdDialog(context!!, null, mRewardVideoAdManager)
        RewardAdHelper.showDialogAd(
            mRewardVideoAdManager,
            contentLayout,
            entry,
            dialog,
            activity,
            entry1.id,
            videoBeanList[pos].collection
        )
    }

    /**
     * Returns true when at least one entry could still be served: a source id other than 4 or 5, a
     * num of 0 or less, or a num above the stored count for its source (getThreshold(30) for
     * source 4, getThreshold(103) for source 5). pickAdSource relies on this check so that its
     * recursion stops.
     */
    private fun hasAvailableAdSource(list: List<AdInfoDetailEntry>): Boolean = list.any {
        (it.ad_source_id != 4 && it.ad_source_id != 5) || it.num <= 0 ||
            (it.ad_source_id == 4 && it.num > AdPrefs.getInstance().getThreshold(30)) ||
            (it.ad_source_id == 5 && it.num > AdPrefs.getInstance().getThreshold(103))
    }

    /**
     * 根据权重动态选取广告位
     */
    fun pickAdSource(
        adInfoDetailEntryList: List<AdInfoDetailEntry>, context: Context?, activity: Activity?,
        entry1: VideoDetailEntity, pos: Int, tvDown: TextView?,
        curThreshold: Int, firstJudge: Boolean
    ) {
        // curThreshold must be a valid index into the list. Only source ids 4 (reward video) and 5
        // (feed ad) are handled. A positive num caps how many times that entry is shown, checked
        // against the stored count; once the cap is reached the next entry is tried, wrapping from
        // the last index to 0. A num of 0 or less means no cap. Once every entry is capped the
        // download starts without an ad.
        if (!hasAvailableAdSource(adInfoDetailEntryList)) {
            getDownloadStatisInfo(
                entry1.id, videoBeanList[pos].collection,
                videoBeanList[pos].id, pos, tvDown, entry1
            )
            return
        }
        // Before this point, curThreshold comes from the rotation step in the click handler, which
        // keeps it within the list bounds.
        val adInfoDetailEntry = adInfoDetailEntryList[curThreshold]
        if (adInfoDetailEntry.ad_source_id == 4) {

            // For example, with num 3 and a stored count of 3, the entry is capped, and the picker
            // retries at the next index; from the last index it retries at 0.
            if (adInfoDetailEntry.num > 0) {
                if (adInfoDetailEntry.num > AdPrefs.getInstance().getThreshold(30)) {
                    showRewardVideoAd(context, activity, adInfoDetailEntry, curThreshold, entry1, pos, tvDown, firstJudge)
                    return
                }
                if (curThreshold == adInfoDetailEntryList.size - 1) {
                    pickAdSource(
                        adInfoDetailEntryList, context, activity, entry1, pos, tvDown,
                        0, firstJudge
                    )
                } else {
                    pickAdSource(
                        adInfoDetailEntryList, context, activity, entry1, pos, tvDown,
                        curThreshold + 1, firstJudge
                    )
                }
            } else {
                // A num of 0 or less means no cap, so this entry is shown at once.
                showRewardVideoAd(context, activity, adInfoDetailEntry, curThreshold, entry1, pos, tvDown, firstJudge)
            }
        } else if (adInfoDetailEntry.ad_source_id == 5) {
            if (adInfoDetailEntry.num > 0) {
                if (adInfoDetailEntry.num > AdPrefs.getInstance().getThreshold(103)) {
                    showFeedAd(context, activity, adInfoDetailEntry, curThreshold, entry1, pos, tvDown, firstJudge)
                    return
                }
                if (curThreshold == adInfoDetailEntryList.size - 1) {
                    pickAdSource(
                        adInfoDetailEntryList, context, activity, entry1, pos, tvDown,
                        0, firstJudge
                    )
                } else {
                    pickAdSource(
                        adInfoDetailEntryList, context, activity, entry1, pos, tvDown,
                        curThreshold + 1, firstJudge
                    )
                }
            } else {
                showFeedAd(context, activity, adInfoDetailEntry, curThreshold, entry1, pos, tvDown, firstJudge)
            }
        }
    }

    /**
     * 展示激励广告
     */
    fun showRewardVideoAd(
        context: Context?, activity: Activity?, entry: AdInfoDetailEntry,
        index: Int, entry1: VideoDetailEntity, pos: Int, tvDown: TextView?,
        firstJudge: Boolean
    ) {
        // Unlike showFeedAd, this path checks only the new-user flag; the ad switch and
        // interval_time are not consulted before a reward video is shown.
        if (firstJudge && entry.new_user_has_ad == 0) {
            getDownloadStatisInfo(
                entry1.id,
                videoBeanList[pos].collection,
                videoBeanList[pos].id,
                pos,
                tvDown,
                entry1
            )
            return
        }

        // The popup is closed and this entry's index recorded before the loader is built, in the
        // same order showFeedAd uses.
        dismiss()
        AdPrefs.getInstance().recordShown(index)

        // The reward property carries the current user's id, taken from MyApplication.userInfo,
        // into the ad loader.
        val param: MQRewardProperty = MQRewardProperty()
        param.setUserID(UserUtil.getUserId(MyApplication.userInfo.getUserInfo()))

        val sdkAdId = entry.sdk_ad_id
        val mRewardVideoLoader = MQRewardVideoLoader(activity, sdkAdId, param)
        val dialog = AdDialog(context!!, mRewardVideoLoader, null)

        RewardAdHelper.showLoaderDialogAd(
            activity,
            contentLayout,
            entry,
            dialog,
            mRewardVideoLoader,
            entry1.id,
            videoBeanList[pos].collection
        )
    }

    /**
     * The response body is only stored here; parsing and any dialog wait for fetchTask on the
     * handler.
     */
    fun fetchDownloadInfo(url: String, context: Context?, position: Int) {
        LogUtil.log("zhangsan", "下载链接为：" + url)
        HttpClient.get(url, object : HttpClient.HttpCallback {
            override fun onResponse(response: Response) {
                try {
                    // A null body throws from !!; only an IOException from reading the body is
                    // caught here.
                    downloadInfoJson = response.body()!!.string()
                    if (handler != null) {
                        // Removing the pending task before posting means that replies arriving
                        // within 500 ms of each other trigger only one dialog, built from the
                        // latest body.
                        handler!!.removeCallbacks(fetchTask)
                        handler!!.postDelayed(fetchTask, 500)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            // A failed request only logs the error, so the user sees no dialog and no toast.
            override fun onFailure(e: IOException) {
                LogUtil.log("zhangsan", "get失败：" + e)
            }
        })
    }

    /**
     * 下载视频
     */
    fun downloadVideo(
        position: Int,
        tvDown: TextView?,
        entry: VideoDetailEntity,
        verifyEntry: VideoDetailBean
    ) {
        // The remaining free count is decremented only while it is positive, so it never goes
        // below 0. For example, 1 becomes 0, and 0 stays 0.
        if (AdConfig.getRemainingCount() > 0) {
            // 剩余次数减 1
            AdConfig.setRemainingCount(AdConfig.getRemainingCount() - 1)
        }

        // The mobile-data warning appears only when a network is available and it is not Wi-Fi.
        if (!NetworkUtil.isWifi(context) && NetworkUtil.isNetworkAvailable(context)) {
            ToastUtil.show("正在用流量下载")
        }
        // The row is marked as downloading before the guide shows; the actual request is scheduled
        // only when the guide's onNext callback fires.
        adapter.markDownloading(videoBeanList, position)

        DownloadGuide(context, contentLayout)
            .attachTo(tvDown)
            .highlight(openDownloadView)
            .icon(R.drawable.ic_glook_download_icon)
            .onNext {
                // The verified bean's vod_url is converted with UserUtil.videoUrlOneDownload
                // before the view model schedules the request, alongside the original entry,
                // position and bean.
                val vod_url: String = UserUtil.videoUrlOneDownload(verifyEntry.vod_url)
                viewModel.scheduleVerifyRequest(vod_url, entry, position, verifyEntry)
            }
    }

    /**
     * Asks the local service to drop the stream, then deletes the matching history row.
     */
    fun cancelDownloadStream(streamid: String) {
        HttpClient.get(
            "http://127.0.0.1:" + MyApplication.localPort + "/download_control?resource=" + streamid + "&type=5",
            object : HttpClient.HttpCallback {
                // The history row is deleted on any response, whatever the response says; on
                // failure the row stays and the error is only logged.
                override fun onResponse(response: Response?) {
                    //删除下载信息
                    DownloadDbHelper.getInstance().deleteDownload(streamid)
                }

                override fun onFailure(e: IOException) {
                    LogUtil.log("zhangsan", "get失败：" + e)
                }
            })
    }

    /**
     * Second step of the download chain: it sends the episode's token and time, and a successful
     * result with a non-null bean continues to downloadVideo.
     */
    fun getDownloadVerifyInfo(
        vod_token: String, curTime: String, vodId: Int, collection_id: Int,
        position: Int, tvDown: TextView?, entry: VideoDetailEntity
    ) {
        val map: MutableMap<String, Any> = HashMap()
        map["vod_token"] = vod_token
        map["cur_time"] = curTime
        map["vod_id"] = vodId
        map["collection_id"] = collection_id
        // These remaining request keys are always sent as empty strings from this popup.
        map["session_id"] = ""
        map["sig"] = ""
        map["nc_token"] = ""
        map["phone"] = ""
        map["code"] = ""
        RetrofitUtil.getInstance().getVideoDetailBean(map)
            .compose(RxTransformers::toSimpleSingle)
            .compose(RxTransformers::exceptionTransformers)
            .subscribe(object : SingleObserver<BaseInitResponse<VideoDetailBean>> {
                override fun onSubscribe(d: Disposable) {}

                override fun onSuccess(videoDetailBeanBaseInitResponse: BaseInitResponse<VideoDetailBean>) {
                    // A server error message is shown as a toast and the chain stops, so no
                    // download begins.
                    if (videoDetailBeanBaseInitResponse.isOk && videoDetailBeanBaseInitResponse.result != null) {
                        downloadVideo(position, tvDown, entry, videoDetailBeanBaseInitResponse.getResult()!!)
                    } else {
                        ToastUtil.show(videoDetailBeanBaseInitResponse.getMessage())
                    }
                }

                // Errors that reach the observer after exceptionTransformers show a generic retry
                // toast.
                override fun onError(e: Throwable) {
                    ToastUtil.show("下载失败，请重新下载")
                }
            })
    }

    /**
     * Reads vod_token and cur_time from the bean at position, so position must still be a valid
     * index when the statistics call returns.
     */
    fun verifyDownloadAt(vodId: Int, collection_id: Int, position: Int, tvDown: TextView?, entry: VideoDetailEntity) {
        val vod_token: String = videoBeanList[position].vod_token
        val cur_time: String = videoBeanList[position].cur_time
        getDownloadVerifyInfo(vod_token, cur_time, vodId, collection_id, position, tvDown, entry)
    }

    /**
     * 获取下载统计信息，成功后校验下载
     */
    fun getDownloadStatisInfo(
        vodId: Int, collection: Int, id: Int, position: Int, tvDown: TextView?,
        entry: VideoDetailEntity
    ) {
        // The statistics call sends the episode's collection as collection_id; the bean id passed
        // as id is what verifyDownloadAt later sends as collection_id.
        val map: MutableMap<String, Any> = HashMap()
        map["vod_id"] = vodId
        map["collection_id"] = collection
        RetrofitUtil.getInstance().saveSettings(map)
            .compose(RxTransformers::toSimpleSingle)
            .compose(RxTransformers::exceptionTransformers)
            .subscribe(object : SingleObserver<BaseInitResponse<String>> {
                override fun onSubscribe(d: Disposable) {}

                override fun onSuccess(baseInitResponse: BaseInitResponse<String>) {
                    if (baseInitResponse.isOk) {
                        // Only a successful statistics response moves on to verification; any
                        // other result ends the chain with a toast.
                        verifyDownloadAt(vodId, id, position, tvDown, entry)
                    } else {
                        ToastUtil.show(baseInitResponse.message)
                    }
                }

                override fun onError(e: Throwable) {
                    ToastUtil.show("下载失败，请重新下载")
                }
            })
    }
}
