package com.elnedor.mchet.generalui.glook

import app.base.module.barrage.BarrageView
import app.base.module.barragecontrol.BarrageController
import app.base.module.dialog.DialogFactory
import app.base.module.helper.DialogHelper
import app.base.module.player.VideoPlayerController
import app.base.module.stack.ActivityStack
import app.base.module.util.LogUtil
import app.base.module.util.StringUtils
import a.b.m.ads.RewardVideoAdManager
import a.b.m.feedad.RewardAdHelper
import app.json.util.AdConfig
import app.json.util.ClingTimer
import app.json.util.UserUtil
import app.base.module.prefs.AdPrefs
import android.app.Activity
import android.app.Dialog
import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import com.moqi.sdk.manager.MQRewardProperty
import com.moqi.sdk.manager.MQRewardVideoLoader
import com.jiandan.ji.R
import com.elnedor.mchet.data.entry.adenter.AdInfoDetailEntry
import com.elnedor.mchet.data.entry.videodetail.M3U8JsonEntry
import com.elnedor.mchet.data.entry.videodetail.VideoDetailBean
import com.elnedor.mchet.data.entry.videodetail.VideoDetailEntity
import com.elnedor.mchet.databinding.ActivityMyGLookDetailBinding
import com.elnedor.mchet.databinding.DialogGlookAderrorCodeBinding
import com.elnedor.mchet.databinding.DialogGlookClingOpenFloatBinding
import com.elnedor.mchet.general.init.BaseFootCompatActivity
import com.elnedor.mchet.general.init.MyApplication
import com.elnedor.mchet.generalui.glook.adapter.GLookVarietyAdapter
import com.elnedor.mchet.generalui.glook.viewmodel.MyGLookDetailViewModel
import com.elnedor.mchet.widget.dialogs.look.GLookDetailBarrageDialog
import com.vision.base.widget.VideoPlayerView
import master.flame.danmaku.danmaku.model.android.DanmakuContext
import java.util.ArrayList
import java.util.HashMap

/**
 * Detail screen of the glook player.
 */
class MyGLookDetailActivity : BaseFootCompatActivity<ActivityMyGLookDetailBinding, MyGLookDetailViewModel>(), View.OnClickListener {
    var player: VideoPlayerController? = null
    var currentIndex = 0
    var varietyAdapter: GLookVarietyAdapter? = null
    var adErrorDialog: Dialog? = null
    var barrageDialog: GLookDetailBarrageDialog? = null
    var adTimer: ClingTimer? = null
    /**
     * Countdown timer driven by restartAdTimer; adTimer is cancelled before each ad load.
     */
    var commentHelper: ClingTimer? = null
    var loadingDialog: Dialog? = null
    var adErrorCodeBinding: DialogGlookAderrorCodeBinding? = null
    var clingDialog: Dialog? = null
    var clingOpenFloatBinding: DialogGlookClingOpenFloatBinding? = null

    override fun onFootViewChanged() {
        super.onFootViewChanged()
        // Reacts only when this activity is on top of the stack, so a screen in the background is
        // not paused or shown the dialog.
        if (ActivityStack.getInstance()!!.currentActivity() == this) {
            showNetChangeDialog()
            player?.pause()
        }
    }

    fun loadAd13(
        isReStat: Boolean,
        isNewUser: Boolean,
        isReward: Boolean,
        list: MutableList<AdInfoDetailEntry>,
        mActivity: Activity?,
        playerView: VideoPlayerView?,
        mAdType: Int,
        adStyle: Int,
        viewContainer: View?,
        mRewardHandler: Handler?,
        videoPlayer: VideoPlayerController?,
        type: Int
    ) {
        // type must be a valid index into ad_position_13, and list must have the same size, since
        // the wrap-round below uses list.size. For example, with three entries, type 2 moves on to
        // 0.
        val entry = MyApplication.adPositionInfo.ad_position_13!![type]
        // The recursion stops at the first entry whose num is 0 or less, whose num is above its
        // show count, or whose source is neither 4 nor 5. An entry with any other source loads
        // nothing.
        if (entry.ad_source_id == 4) {
            when {
                // A num of 0 or less means no limit, so the ad loads without reading the show
                // count.
                entry.num > 0 -> {
                    when {
                        // Each source reads its own show-count key (52 here, 106 below).
                        entry.num > AdPrefs.getInstance().getShowCount(52) -> {
                            loadRewardAdSimple(isReStat,isNewUser,isReward,entry, mActivity, playerView, mAdType, adStyle, viewContainer, mRewardHandler, videoPlayer,type)
                        }
                        else -> {
                            // Limit reached: try the next entry, wrapping round to the first
                            var newType = type + 1
                            if (newType == list.size) {
                                newType = 0
                            }
                            loadAd13(isReStat,isNewUser,isReward,list, mActivity, playerView, mAdType, adStyle, viewContainer, mRewardHandler, videoPlayer,newType)
                        }
                    }
                }
                else -> {
                    loadRewardAdSimple(isReStat,isNewUser,isReward,entry, mActivity, playerView, mAdType, adStyle, viewContainer, mRewardHandler, videoPlayer,type)
                }
            }
        } else if (entry.ad_source_id == 5) {
            when {
                entry.num > 0 -> {
                    when {
                        entry.num > AdPrefs.getInstance().getShowCount(106) -> {
                            loadAdVideo(isReStat, isNewUser, isReward, entry, mActivity, playerView, mAdType, adStyle, viewContainer, mRewardHandler, videoPlayer,type)
                        }
                        else -> {
                            var newType = type + 1
                            if (newType == list.size) {
                                newType = 0
                            }
                            loadAd13(isReStat,isNewUser,isReward,list, mActivity, playerView, mAdType, adStyle, viewContainer, mRewardHandler, videoPlayer,newType)
                        }
                    }
                }
                else -> {
                    loadAdVideo(isReStat, isNewUser, isReward, entry, mActivity, playerView, mAdType, adStyle, viewContainer, mRewardHandler, videoPlayer,type)
                }
            }
        }
    }

    fun loadAd4(
        isReStat: Boolean, isNewUser: Boolean
        , list: MutableList<AdInfoDetailEntry>, mActivity: Activity?
        , playerView: VideoPlayerView?
        , mAdType: Int, adStyle: Int
        , viewContainer: View?
        , mRewardHandler: Handler?
        , videoPlayer: VideoPlayerController?
        , type: Int
    ) {
        // Same walk as loadAd13 over ad_position_4, with show-count keys 29 and 102; type must be
        // a valid index and list must match its size.
        val entry = MyApplication.adPositionInfo.ad_position_4!![type]
        if (entry.ad_source_id == 4) {
            when {
                entry.num > 0 -> when {
                    entry.num > AdPrefs.getInstance().getShowCount(29) -> showRewardAd(isReStat, isNewUser, entry, mActivity, playerView, mAdType, adStyle, viewContainer, mRewardHandler, videoPlayer,type)
                    else -> {
                        // Limit reached: try the next entry, wrapping round to the first
                        var newType = type + 1
                        if (newType == list.size) {
                            newType = 0
                        }
                        loadAd4(isReStat, isNewUser, list, mActivity, playerView, mAdType, adStyle, viewContainer, mRewardHandler, videoPlayer,newType)
                    }
                }
                else ->
                    showRewardAd(isReStat, isNewUser, entry, mActivity, playerView, mAdType, adStyle, viewContainer, mRewardHandler, videoPlayer,type)
            }
        } else if (entry.ad_source_id == 5) {
            when {
                entry.num > 0 -> {
                    when {
                        entry.num > AdPrefs.getInstance().getShowCount(102) -> {
                            loadAdWithInterval(isReStat, isNewUser, entry, mActivity, playerView, mAdType, adStyle, viewContainer, mRewardHandler, videoPlayer,type)
                        }
                        else -> {
                            var newType = type + 1
                            if (newType == list.size) {
                                newType = 0
                            }
                            loadAd4(isReStat, isNewUser, list, mActivity, playerView, mAdType, adStyle, viewContainer, mRewardHandler, videoPlayer,newType)
                        }
                    }
                }
                else -> {
                    loadAdWithInterval(isReStat, isNewUser, entry, mActivity, playerView, mAdType, adStyle, viewContainer, mRewardHandler, videoPlayer,type)
                }
            }
        }
    }

    val controlAction: String
    val controlTypeKey: String
    val controlTypeFastForward: Int
    val barrageColor: Int
    val forwardRequestCode: Int
    val rewindRequestCode: Int

    /**
     * Needs API 26 for picture-in-picture actions; pipParamsBuilder must already be set, as it is
     * dereferenced with !!. Each action uses its own request code because the three intents differ
     * only in extras, so with FLAG_UPDATE_CURRENT a shared code would overwrite one action's extra
     * with another's. The play action uses type as its code, so type must differ from the rewind
     * and forward codes.
     */
    fun setPipActions(@DrawableRes playIcon: Int, playTitle: String?, position: Int, type: Int) {
        if (Build.VERSION.SDK_INT >= 26) {
            val actions: MutableList<RemoteAction> = ArrayList()
            // From Android 12 every PendingIntent must state its mutability; older versions get no
            // flags.
            val mFlags =  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else 0
            //快退
            var intent = PendingIntent.getBroadcast(this, rewindRequestCode, Intent(
                controlAction
            ).putExtra(controlTypeKey, barrageColor),mFlags)
            actions.add(RemoteAction(Icon.createWithResource(this, R.drawable.ic_fast_rewind_64dp), "", "", intent))

            //播放
            intent = PendingIntent.getBroadcast(this, type, Intent(controlAction).putExtra(
                controlTypeKey, position),mFlags)
            actions.add(RemoteAction(Icon.createWithResource(this, playIcon), playTitle, playTitle, intent))

            //快进
            intent = PendingIntent.getBroadcast(this, forwardRequestCode, Intent(
                controlAction
            ).putExtra(controlTypeKey, controlTypeFastForward),mFlags)
            actions.add(RemoteAction(Icon.createWithResource(this, R.drawable.ic_fast_forward_64dp), "", "", intent))

            pipParamsBuilder!!.setActions(actions)
            setPictureInPictureParams(pipParamsBuilder!!.build())
        }
    }

    var pipParamsBuilder: PictureInPictureParams.Builder? = null

    var videoDetail2: VideoDetailEntity? = null
    var dialogHelper: DialogHelper? = null
    var varietyJson: List<VideoDetailBean> = ArrayList()
    var videoJson: ArrayList<M3U8JsonEntry> = ArrayList()
    var danmakuView: BarrageView? = null
    var danmakuController: BarrageController? = null
    /**
     * Start time in ms of the running countdown, or the elapsed time while restartAdTimer computes
     * the remainder.
     */
    var duration = 0L
    /**
     * Full ad countdown in ms, taken from the configured seconds; restartAdTimer reduces it and
     * restores it.
     */
    var adTimeout: Long = AdConfig.getAdCountdownSeconds() * 1000
    var danmakuContext: DanmakuContext? = null
    var downloadHelper: RewardVideoAdManager? = null
    var rewardVideoLoader: MQRewardVideoLoader? = null
    fun handlePlayError(shouldResume: Boolean, shouldReset: Boolean, message: String?) {
        if (player == null) {
            return
        }
        // The value from getTotalPages() is used as an index into videoJson and must be below its
        // size. Only type 3 entries get retry handling; every other type just hides the error
        // hint.
        when (videoJson[viewModel!!.getTotalPages().get()!!.toInt()].type) {
            3 -> {
                if (shouldReset && !StringUtils.isEmpty(message)) {
                    // A connection failure is recorded app-wide in MyApplication.isConnectFailed
                    // as well as shown in the hint.
                    if (message!!.contains("Unable to connect")) {
                        MyApplication.isConnectFailed = true
                        (getCachedView(com.elnedor.mchet.R.id.exo_player_error_hint_id) as AppCompatTextView).visibility =
                            View.VISIBLE
                    } else {
                        (getCachedView(com.elnedor.mchet.R.id.exo_player_error_hint_id) as AppCompatTextView).visibility =
                            View.GONE
                    }
                } else {
                    (getCachedView(com.elnedor.mchet.R.id.exo_player_error_hint_id) as AppCompatTextView).visibility =
                        View.GONE
                }
                // Same url: retry 10 s further on; another url is only reloaded when resuming
                if (player!!.getPlayUrl() != varietyJson[currentIndex].vod_url) {
                    if (shouldResume) {
                        player?.stop()
                        player?.play(varietyJson[currentIndex].vod_url)
                    }
                } else {
                    // Skips 10 s past the failing point. For example, a position of 42,000 ms
                    // seeks to 52,000 ms; a negative position restarts at 0.
                    if (player!!.getCurrentPosition() >= 0) {
                        player!!.seekTo(player!!.getCurrentPosition() + 10 * 1000)
                    } else {
                        player!!.seekTo(0)
                    }
                }
            }
            else -> (getCachedView(com.elnedor.mchet.R.id.exo_player_error_hint_id) as AppCompatTextView).visibility =
                View.GONE
        }
    }

    fun toggleClingOpenDialog(show: Boolean) {
        if (show) {
            // The dialog is built once from clingOpenFloatBinding, which must be set before the
            // first show, and is reused afterwards. Hiding before it exists does nothing.
            if (clingDialog == null) {
                clingDialog = DialogFactory.createDialog(this, clingOpenFloatBinding!!.root, false)
            }
            clingDialog?.show()
        } else {
            if (clingDialog != null) {
                clingDialog?.dismiss()
            }
        }
    }

    fun toggleErrorCodeDialog(show: Boolean) {
        if (show) {
            // Built once from adErrorCodeBinding, which must be set before the first show, and
            // kept in loadingDialog.
            if (loadingDialog == null) {
                loadingDialog = DialogFactory.createDialog(this, adErrorCodeBinding!!.root, false)
            }
            loadingDialog?.show()
        } else {
            if (loadingDialog != null) {
                loadingDialog?.dismiss()
            }
        }
    }

    fun showTimeChangeDialog() {
        val alterDialog: View = LayoutInflater.from(this).inflate(R.layout.dialog_glook_time_change,null)
        val tvTimeSure = alterDialog.findViewById<TextView>(R.id.tv_time_sure)
        val tvTimeCancel = alterDialog.findViewById<TextView>(R.id.tv_time_cancel)
        // Each call inflates a new dialog and replaces adErrorDialog. Outside taps and back do not
        // close it, so only its two buttons respond.
        adErrorDialog = DialogFactory.createAlertDialog(this, alterDialog, false)
        adErrorDialog?.setCanceledOnTouchOutside(false)
        adErrorDialog?.setCancelable(false)
        adErrorDialog?.show()
        tvTimeSure.setOnClickListener {
            onSecondPopupClick(this,it)
        }
        tvTimeCancel.setOnClickListener {
            onFirstPopupClick(this,it)
        }
    }


    fun showRewardAd(
        isReStat: Boolean,
        isNewUser: Boolean,
        entry: AdInfoDetailEntry,
        mActivity: Activity?,
        playerView: VideoPlayerView?,
        mAdType: Int,
        adStyle: Int,
        viewContainer: View?,
        mRewardHandler: Handler?,
        videoPlayer: VideoPlayerController?,
        type: Int
    ) {
        // Any earlier countdown is cancelled before a new load, so two timers never run at once.
        if (adTimer != null) {
            adTimer!!.cancel()
            adTimer = null
        }
        // New users skip the ad unless the entry allows ads for new users, and playback starts
        // directly.
        if (isNewUser && entry.new_user_has_ad != 1) {
            playVideoUrl()
        }else{
            val builder =
                MQRewardProperty().setUserID(UserUtil.getUserId(MyApplication.getInstance()))
            rewardVideoLoader = MQRewardVideoLoader(mActivity, "${entry.sdk_ad_id}", builder)
            RewardAdHelper.loadMqRewardAd(isReStat, rewardVideoLoader!!, entry, mActivity, playerView, mAdType, adStyle, viewContainer, mRewardHandler,type)//激励
        }
    }

    fun loadAdVideo(
        isReStat: Boolean,
        isNewUser: Boolean,
        isReward: Boolean,
        entry: AdInfoDetailEntry,
        mActivity: Activity?,
        playerView: VideoPlayerView?,
        mAdType: Int,
        adStyle: Int,
        viewContainer: View?,
        mRewardHandler: Handler?,
        videoPlayer: VideoPlayerController?,
        type: Int
    ) {
        // Loads only when this is not a reward request or the entry allows new-user ads, and the
        // global ad switch is 1. Otherwise nothing is loaded and playback is not started here.
        if (!isReward || entry.new_user_has_ad == 1) {
            if (AdConfig.getAdSwitch() == 1) {
                if(isNewUser){
                    player?.pauseForAd()
                }
                // The chosen index is stored before loading.
                AdPrefs.getInstance().setAdIndex(type)
                downloadHelper = RewardVideoAdManager(this, entry.sdk_ad_id)
                RewardAdHelper.loadRewardAd(isNewUser,downloadHelper!!, entry, mActivity, playerView, mAdType, adStyle, viewContainer, mRewardHandler,type)
            }
        }
    }

    fun loadRewardAdSimple(
        isReStat: Boolean,
        isNewUser: Boolean,
        isReward: Boolean,
        entry: AdInfoDetailEntry,
        mActivity: Activity?,
        playerView: VideoPlayerView?,
        mAdType: Int,
        adStyle: Int,
        viewContainer: View?,
        mRewardHandler: Handler?,
        videoPlayer: VideoPlayerController?,
        type: Int
    ) {
        // Same gate as loadAdVideo but without the global ad-switch check.
        if (!isReward || entry.new_user_has_ad == 1) {
            if (isNewUser) {
                player?.pauseForAd()
            }
            AdPrefs.getInstance().setAdIndex(type)
            val builder =
                MQRewardProperty().setUserID(UserUtil.getUserId(MyApplication.getInstance()))
            rewardVideoLoader = MQRewardVideoLoader(mActivity, "${entry.sdk_ad_id}", builder)
            RewardAdHelper.loadMqRewardAd(isNewUser, rewardVideoLoader!!, entry, mActivity, playerView, mAdType, adStyle, viewContainer, mRewardHandler,type)//激励
        }
    }

    fun loadAdWithInterval(
        isReStat: Boolean,
        isNewUser: Boolean,
        entry: AdInfoDetailEntry,
        mActivity: Activity?,
        playerView: VideoPlayerView?,
        mAdType: Int,
        adStyle: Int,
        viewContainer: View?,
        mRewardHandler: Handler?,
        videoPlayer: VideoPlayerController?,
        type: Int
    ) {
        if (adTimer != null) {
            adTimer!!.cancel()
            adTimer = null
        }
        // Plays directly for a new user the entry excludes, when ads are switched off, or while
        // still inside the entry's interval since the last shown ad.
        if ((isNewUser && entry.new_user_has_ad != 1) || AdConfig.getAdSwitch() != 1 || UserUtil.isInInterval(
                AdConfig.getLastShowTime(), entry.interval_time
            )
        ){
            playVideoUrl()
        }else{
            downloadHelper = RewardVideoAdManager(this, entry.sdk_ad_id)
            RewardAdHelper.loadRewardAd(isReStat,downloadHelper!!, entry, mActivity, playerView, mAdType, adStyle, viewContainer, mRewardHandler,type)
        }
    }

    fun showDanmaku(shouldHighlight: Boolean, message: String?, timestamp: Long, action: Int) {
        // Nothing is added when the context or view is null, or when no barrage item is returned.
        danmakuContext?.let { context ->
            val danmaku = context.ʽᐧ.ʿ(1)
            danmakuView?.let { view ->
                if (danmaku != null) {
                    danmaku.tags = HashMap(16)
                    danmaku.text = message
                    danmaku.padding = 5
                    danmaku.priority = 0
                    danmaku.highlight = shouldHighlight
                    danmaku.setTime(timestamp)
                    // Text size scales with the display. For example, scale 1.0 gives 6.0 and
                    // scale 2.0 gives 21.0.
                    danmaku.textSize = 15 * (danmakuController!!.getDisplayInfo().getScale() - 0.6f)
                    // Action 2 is drawn blue; every other action is white.
                    if (action == 2) {
                        danmaku.textColor = Color.parseColor("#2d72ee")
                    } else {
                        danmaku.textColor = Color.WHITE
                    }
                    view.addBarrage(danmaku)
                }
            }
        }
    }

    fun restartAdTimer() {
        if (commentHelper != null) {
            commentHelper?.cancel()
            commentHelper = null
        }
        commentHelper = ClingTimer()
        // duration holds the start time in ms on entry and the elapsed time after this line. For
        // example, adTimeout 30,000 and a start at 100,000 with now at 112,000 give 12,000 elapsed
        // and 18,000 left. If duration is still 0, the elapsed time equals the whole clock value,
        // so the countdown falls into the reset branch.
        duration = System.currentTimeMillis() - duration
        adTimeout -= duration
        LogUtil.d("AdTimer", "剩余时间："+adTimeout)
        // With more than 5 s left the countdown restarts from the remainder, and duration becomes
        // a start time again.
        if (adTimeout > 5000) {
            duration = System.currentTimeMillis()
            commentHelper?.start(adTimeout) { remainingTime ->
                onAdCountdown(this, remainingTime)
            }
        } else {
            if (commentHelper != null) {
                commentHelper!!.cancel()
                commentHelper = null
            }
            // With 5 s or less left, the full configured countdown is restored before requesting
            // play URL 4.
            adTimeout = AdConfig.getAdCountdownSeconds() * 1000
            requestPlayUrl(4)
        }
    }

    fun releaseRewardAd() {
        // Loaders are released only while the reward view is visible; both are nulled so later
        // loads create fresh ones.
        if (getBinding()!!.adRewardView.adRewardVisibilty) {
            if (rewardVideoLoader != null) {
                rewardVideoLoader!!.onDestroy()
                rewardVideoLoader = null
            }
            if (downloadHelper != null) {
                downloadHelper!!.destroy()
                downloadHelper = null
            }
            getBinding()!!.adRewardView.setRewardVisibility(View.GONE)

        }
    }
}
