/*
 * Offers episode downloads of a series in a five-column grid and follows each tap through to the
 * local download engine. Construction reads the download history to flag each episode as started
 * or finished. A tap on a new episode either goes straight to requestDownload or first walks the
 * ad list in showAdChain. requestDownload calls saveSettings; verify then fetches the playable
 * bean, marks the row and, after the guide tip, hands the URL to the view model. A tap on an
 * unfinished episode asks the engine on the local port for its progress and offers to cancel it,
 * which deletes the history row.
 */
package com.elnedor.mchet.widget.dialogs.look

import a.b.m.ads.RewardVideoAdManager
import a.b.m.feedad.RewardAdHelper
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
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ad.display.AdDialog
import app.base.http.rx.RxTransformers
import app.base.module.dialog.DialogFactory
import app.base.module.helper.GuideTipPopup
import app.base.module.http.HttpClient
import app.base.module.network.NetworkUtil
import app.base.module.prefs.AdPrefs
import app.base.module.storage.DownloadDbHelper
import app.base.module.toast.ToastUtil
import app.base.module.util.StringUtils
import app.json.util.AdConfig
import app.json.util.DownloadQuota
import app.json.util.JsonParser
import app.json.util.UserUtil
import com.afoot.own.httpCommon.BaseInitResponse
import com.elnedor.mchet.data.entry.adenter.AdInfoDetailEntry
import com.elnedor.mchet.data.entry.down.DownloadInfoEntry
import com.elnedor.mchet.data.entry.videodetail.VideoDetailBean
import com.elnedor.mchet.data.entry.videodetail.VideoDetailEntity
import com.elnedor.mchet.data.netData.RetrofitUtil
import com.elnedor.mchet.general.init.MyApplication
import com.elnedor.mchet.generalui.glook.viewmodel.MyGLookDetailViewModel
import com.elnedor.mchet.generalui.wu.downz.DownZActivity
import com.elnedor.mchet.widget.dialogs.look.adapter.GLookDetailTvAndComicDownloadAdapter
import com.google.gson.reflect.TypeToken
import com.jiandan.ji.R
import com.moqi.sdk.manager.MQRewardProperty
import com.moqi.sdk.manager.MQRewardVideoLoader
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import okhttp3.Response
import java.io.IOException

/**
 * Download picker of a TV series or comic (type_pid 2, 4, 31): the episodes in a grid, the same
 * flow as the movie and variety pickers (ad gate unless VIP / ad-free / a free download is left,
 * /api/user/down, /api/video/collection, then the local engine through the view model), and for
 * an episode already started its progress with the offer to cancel it.
 */
class GLookDetailTvAndComicDownloadPop(
    private val activity: Activity?,
    private val mContext: Context,
    private val videoBeanList: List<VideoDetailBean>,
    currentIndex: Int,
    private val entry: VideoDetailEntity,
    private val viewModel: MyGLookDetailViewModel
) : PopupWindow(mContext) {

    private val adapter: GLookDetailTvAndComicDownloadAdapter
    private val rlView: RelativeLayout
    private val tvOpenDownload: TextView
    /**
     * The position of the last tapped episode. The cancel dialog resets this row, so it is set
     * before fetchProgress runs.
     */
    private var downloadPosition = 0
    /**
     * The engine resource id of the episode whose progress is being asked for. It stays empty when
     * no history row matches, and then no cancel request is sent.
     */
    private var streamId = ""
    private var downloadInfoJson: String? = null
    private var dialog: Dialog? = null
    /**
     * A no-argument Handler binds to the looper of the thread that builds the popup, so the
     * progress dialog is built there and not on the HTTP callback thread.
     */
    private val handler = Handler()
    private val infoLoader = Runnable { showProgressDialog() }

    init {
        // Every flag is cleared first and then set again from the database, so state left on
        // shared beans from an earlier popup cannot survive. A bean counts as started if any
        // history row has this video id and its collection id. It counts as finished only if such
        // a row has complete == 1.
        val history = DownloadDbHelper.getInstance().queryHistory()
        for (bean in videoBeanList) {
            bean.isDownload = false
            bean.isCompleteDownload = false
            for (row in history) {
                if (row.id == entry.id && row.collection_id == bean.id) {
                    bean.isDownload = true
                    if (row.complete == 1) {
                        bean.isCompleteDownload = true
                    }
                }
            }
        }
        val pop = LayoutInflater.from(mContext).inflate(R.layout.pop_layout_detail_glook_video_download, null)
        rlView = pop.findViewById(R.id.rl_view)
        tvOpenDownload = pop.findViewById(R.id.tv_open_download)
        val rvList = pop.findViewById<RecyclerView>(R.id.rv_list)
        // Quota labels are read once at construction and do not refresh after a download starts.
        pop.findViewById<TextView>(R.id.tv_already_used).text = "已用" + DownloadQuota.getUsed(mContext) + "，"
        pop.findViewById<TextView>(R.id.tv_available).text = "可用" + DownloadQuota.getAvailable(mContext)
        rvList.layoutManager = GridLayoutManager(mContext, 5)
        adapter = GLookDetailTvAndComicDownloadAdapter(mContext, videoBeanList, entry.vod_name)
        rvList.adapter = adapter
        // The scroll is guarded because currentIndex can fall outside the list, for example -1 or
        // a stale index after the list shrinks.
        if (currentIndex in videoBeanList.indices) {
            rvList.scrollToPosition(currentIndex)
        }
        adapter.setOnItemClickListener(object : GLookDetailTvAndComicDownloadAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, tvDown: TextView?) {
                // Fast repeated taps and taps without a network are dropped before any state
                // changes.
                if (UserUtil.isFastClick()) {
                    return
                }
                if (!NetworkUtil.isNetworkAvailable(mContext)) {
                    ToastUtil.show("网络不可用，请检查网络")
                    return
                }
                downloadPosition = position
                val bean = videoBeanList[position]
                // An episode already started never enters the ad or request flow. Finished
                // episodes only get a toast, and unfinished ones get the progress and cancel
                // dialog.
                if (bean.isDownload) {
                    if (bean.isCompleteDownload) {
                        ToastUtil.show("你已经下载完该视频")
                    } else {
                        fetchProgress(bean)
                    }
                    return
                }
                val ads = MyApplication.adInfo.ad_position_5
                // No ad is needed for VIP users, for ad-free users, when no ads are configured, or
                // while free downloads remain. getAdCount() is reduced only later, in verify,
                // after the server has accepted the download.
                if (AdConfig.isVip() || AdConfig.isNoAd() || ads.isNullOrEmpty() || AdConfig.getAdCount() > 0) {
                    requestDownload(position, tvDown)
                    return
                }
                // This rotates from the stored index to the next entry, wrapping at the end. With
                // 3 ads, a stored 0 gives 1, and a stored 2 (or anything larger) gives 0. The
                // new-user check applies only when the ad mode is not 1.
                var next = AdPrefs.getInstance().getInt(24)
                next = if (next >= ads.size - 1) 0 else next + 1
                showAdChain(ads, next, position, tvDown, AdConfig.getAdMode() != 1)
            }
        })
        // Opening the cache page closes the popup first and then starts DownZActivity through the
        // view model.
        pop.findViewById<View>(R.id.rl_open_cache).setOnClickListener {
            dismiss()
            viewModel.startActivity(DownZActivity::class.java)
        }
        pop.findViewById<View>(R.id.rl_top).setOnClickListener { dismiss() }
        contentView = pop
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isTouchable = true
        isOutsideTouchable = true
        isFocusable = true
        animationStyle = R.style.pop_shop_anim
        setBackgroundDrawable(mContext.resources.getDrawable(R.color.popupwindow_background))
    }

    /**
     * The height is reset before each show so the popup fills exactly the space below the anchor.
     * For example, a 2340 px screen and an anchor whose bottom is at 900 give 1440.
     */
    override fun showAsDropDown(anchor: View) {
        val rect = Rect()
        anchor.getGlobalVisibleRect(rect)
        height = anchor.resources.displayMetrics.heightPixels - rect.bottom
        super.showAsDropDown(anchor)
    }

    /** Entry at index (ad source 4 reward video, 5 dialog ad), skipping entries whose cap is reached. */
    private fun showAdChain(ads: List<AdInfoDetailEntry>, index: Int, position: Int, tvDown: TextView?, newUserCheck: Boolean) {
        // The shown count for each source comes from its own preference key. An entry from any
        // other source ends the chain with no ad and no download.
        val ad = ads[index]
        val shown = when (ad.ad_source_id) {
            4 -> AdPrefs.getInstance().getInt(30)
            5 -> AdPrefs.getInstance().getInt(103)
            else -> return
        }
        // A num of 0 means no cap. When this entry is capped, the chain moves to the next index,
        // wrapping from the last entry to 0. For example, size 3 at index 2 continues at 0.
        if (ad.num > 0 && ad.num <= shown) {
            // When every entry is capped, the download goes ahead without an ad, so the recursion
            // does not loop. An entry from an unknown source is never counted as capped, so the
            // chain reaches it and returns.
            if (ads.all { isCapped(it) }) {
                requestDownload(position, tvDown)
                return
            }
            showAdChain(ads, if (index + 1 == ads.size) 0 else index + 1, position, tvDown, newUserCheck)
            return
        }
        // The ad is skipped and the download starts directly in two cases: the new-user check is
        // on and this ad is not for new users, or it is a dialog ad whose switch is off or whose
        // interval since the last ad has not passed.
        if (newUserCheck && ad.new_user_has_ad == 0 ||
            ad.ad_source_id == 5 && (AdConfig.getAdSwitch() != 1 || UserUtil.isWithinInterval(AdConfig.getLastAdTime(), ad.interval_time))
        ) {
            requestDownload(position, tvDown)
            return
        }
        // The popup closes before the ad is shown. The rotation index is stored so the next tap
        // starts after this entry. The ad helpers receive the video id and the episode's
        // collection.
        dismiss()
        AdPrefs.getInstance().recordShown(index)
        val collection = videoBeanList[position].collection
        if (ad.ad_source_id == 4) {
            val property = MQRewardProperty()
            property.setUserID(UserUtil.getUserId(MyApplication.userInfo.getUserInfo()))
            val loader = MQRewardVideoLoader(activity, ad.sdk_ad_id, property)
            RewardAdHelper.showLoaderDialogAd(activity, rlView, ad, AdDialog(mContext, loader, null), loader, entry.id, collection)
        } else {
            // Source 5 unwraps the activity with !!, so this path needs a non-null activity.
            // Source 4 passes it on as it is.
            val manager = RewardVideoAdManager(activity!!, ad.sdk_ad_id)
            RewardAdHelper.showDialogAd(manager, rlView, ad, AdDialog(mContext, null, manager), activity, entry.id, collection)
        }
    }

    /**
     * This uses the same cap rule as showAdChain, but an entry from an unknown source counts as
     * not capped.
     */
    private fun isCapped(ad: AdInfoDetailEntry): Boolean {
        val shown = when (ad.ad_source_id) {
            4 -> AdPrefs.getInstance().getInt(30)
            5 -> AdPrefs.getInstance().getInt(103)
            else -> return false
        }
        return ad.num > 0 && ad.num <= shown
    }

    /** /api/user/down, then /api/video/collection, then the engine. */
    private fun requestDownload(position: Int, tvDown: TextView?) {
        // Only a response with isOk moves on to verify. Otherwise the server message is shown as a
        // toast, and a network or parse error shows the generic retry toast.
        val bean = videoBeanList[position]
        val params: MutableMap<String, Any?> = HashMap()
        params["vod_id"] = entry.id
        params["collection_id"] = bean.collection
        RetrofitUtil.getInstance().saveSettings(params)
            .compose(RxTransformers::toSimpleSingle)
            .compose(RxTransformers::exceptionTransformers)
            .subscribe(object : SingleObserver<BaseInitResponse<String>> {
                override fun onSubscribe(d: Disposable) {}

                override fun onSuccess(response: BaseInitResponse<String>) {
                    if (response.isOk) {
                        verify(position, tvDown)
                    } else {
                        ToastUtil.show(response.message)
                    }
                }

                override fun onError(e: Throwable) {
                    ToastUtil.show("下载失败，请重新下载")
                }
            })
    }

    /**
     * The empty session, signature and phone fields are sent with no value. Any result that is not
     * OK or has no bean only shows the server message and leaves the row unmarked.
     */
    private fun verify(position: Int, tvDown: TextView?) {
        val bean = videoBeanList[position]
        val params: MutableMap<String, Any?> = HashMap()
        params["vod_token"] = bean.vod_token
        params["cur_time"] = bean.cur_time
        params["vod_id"] = entry.id
        params["collection_id"] = bean.id
        params["session_id"] = ""
        params["sig"] = ""
        params["nc_token"] = ""
        params["phone"] = ""
        params["code"] = ""
        RetrofitUtil.getInstance().getVideoDetailBean(params)
            .compose(RxTransformers::toSimpleSingle)
            .compose(RxTransformers::exceptionTransformers)
            .subscribe(object : SingleObserver<BaseInitResponse<VideoDetailBean>> {
                override fun onSubscribe(d: Disposable) {}

                override fun onSuccess(response: BaseInitResponse<VideoDetailBean>) {
                    val verified = response.result
                    if (!response.isOk || verified == null) {
                        ToastUtil.show(response.message)
                        return
                    }
                    // One free download is used up here, only after verification has succeeded,
                    // and never goes below 0.
                    if (AdConfig.getAdCount() > 0) {
                        AdConfig.setAdCount(AdConfig.getAdCount() - 1)
                    }
                    // The mobile-data warning shows only when a network is up but it is not Wi-Fi.
                    if (!NetworkUtil.isWifi(mContext) && NetworkUtil.isNetworkAvailable(mContext)) {
                        ToastUtil.show("正在用流量下载")
                    }
                    // The row is marked as downloading before the tip appears. The actual download
                    // is scheduled only when the guide tip's show callback runs.
                    adapter.markDownloading(videoBeanList, position)
                    GuideTipPopup(mContext, rlView)
                        .attach(tvDown)
                        .highlight(tvOpenDownload)
                        .setIcon(R.drawable.ic_glook_download_icon)
                        .show {
                            viewModel.scheduleVerifyRequest(UserUtil.videoUrlOneDownload(verified.vod_url), entry, position, verified)
                        }
                }

                override fun onError(e: Throwable) {
                    ToastUtil.show("下载失败，请重新下载")
                }
            })
    }

    /**
     * When several history rows match, the last one wins. The progress request asks the engine for
     * all downloads and picks this episode out later by streamId.
     */
    private fun fetchProgress(bean: VideoDetailBean) {
        streamId = ""
        for (row in DownloadDbHelper.getInstance().queryHistory()) {
            if (row.id == entry.id && row.collection_id == bean.id) {
                streamId = row.streamid
            }
        }
        HttpClient.get("http://127.0.0.1:" + MyApplication.localPort + "/control?msg=download_info", object : HttpClient.HttpCallback {
            override fun onResponse(response: Response) {
                try {
                    // Remove-then-post keeps only one pending dialog build even if responses
                    // arrive close together. A failed read or a failed request shows nothing.
                    downloadInfoJson = response.body()!!.string()
                    handler.removeCallbacks(infoLoader)
                    handler.post(infoLoader)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(e: IOException) {
            }
        })
    }

    private fun showProgressDialog() {
        // An invalid or missing body ends the method with no dialog. When no entry has a matching
        // resource, the percent shown is 0.
        if (!JsonParser.isValidDownloadInfoList(downloadInfoJson, DownloadInfoEntry::class.java)) {
            return
        }
        val infos: List<DownloadInfoEntry> =
            JsonParser.fromJsonType(downloadInfoJson, object : TypeToken<List<DownloadInfoEntry>>() {}.type)
        var percent = 0
        for (info in infos) {
            if (info.resource == streamId) {
                percent = info.download_percent
            }
        }
        val view = LayoutInflater.from(mContext).inflate(R.layout.pop_layout_detail_glook_download_info_movies, null)
        view.findViewById<TextView>(R.id.tv_message).text = "该视频已下载$percent%，是否取消下载？"
        // The dialog is kept in a field. Tapping outside does not close it, so the user must
        // choose cancel or confirm.
        val shown = DialogFactory.createDialog(mContext, view, true)
        dialog = shown
        shown.setCanceledOnTouchOutside(false)
        view.findViewById<View>(R.id.tv_cancel).setOnClickListener { shown.dismiss() }
        // On confirm, the row at downloadPosition is reset and the dialog closes. The engine is
        // only asked to cancel when a stream id was found.
        view.findViewById<View>(R.id.tv_sure).setOnClickListener {
            adapter.resetDownloadState(videoBeanList, downloadPosition)
            shown.dismiss()
            if (!StringUtils.isEmpty(streamId)) {
                cancelDownload(streamId)
            }
        }
        shown.show()
    }

    private fun cancelDownload(streamid: String) {
        // The history row is deleted when the engine answers. If the request fails, the row stays,
        // so the episode still shows as started the next time the popup opens.
        HttpClient.get("http://127.0.0.1:" + MyApplication.localPort + "/download_control?resource=" + streamid + "&type=5",
            object : HttpClient.HttpCallback {
                override fun onResponse(response: Response) {
                    DownloadDbHelper.getInstance().deleteDownload(streamid)
                }

                override fun onFailure(e: IOException) {
                }
            })
    }
}
