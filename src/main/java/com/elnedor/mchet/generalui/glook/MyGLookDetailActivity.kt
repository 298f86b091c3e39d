package com.elnedor.mchet.generalui.glook

import android.app.Dialog
import android.app.PictureInPictureParams
import android.content.BroadcastReceiver
import android.media.AudioManager
import android.os.Handler
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import a.b.m.ads.InterstitialAdManager
import a.b.m.ads.NativeAdManager
import a.b.m.ads.RewardVideoAdManager
import app.core.common.advert.AdHelper
import app.core.common.barrage.BarrageOverlay
import app.base.module.bus.EventBus
import app.core.common.callback.AdCallback
import app.core.common.cling.ClingDeviceManager
import app.core.common.danmaku.DanmakuController
import app.core.common.display.AdControllerV2
import app.core.common.display.DialogHelper
import app.core.common.display.GLookDetailHelper
import app.ad.display.LoadingPopup
import app.core.common.display.PlaybackHelper
import app.core.common.display.RequestCallback
import app.ad.display.TvEpisodeLandPopup
import app.core.common.display.TvEpisodePopup
import app.ad.display.VarietyEpisodePopup
import app.ad.display.VarietyLandPopup
import app.base.common.event.ResetAction
import app.core.common.helper.DanmakuHelper
import app.core.common.listener.PlayerListener
import app.core.common.player.VideoPlayerController
import app.core.common.screen.OrientationUtil
import app.base.module.util.StringUtils
import app.base.module.toast.ToastUtil
import app.json.util.AdConfig
import app.json.util.ClingTimer
import app.json.util.UserUtil
import com.bumptech.glide.Glide
import com.moqi.sdk.manager.MQRewardVideoLoader
import com.moqi.sdk.manager.feed.MQFeedNativeLoader
import com.elnedor.mchet.data.database.local.table.VideoLookHistoryEntry
import com.elnedor.mchet.data.database.local.table.VideoSkipEntry
import com.elnedor.mchet.data.entry.adenter.AdInfoDetailEntry
import com.elnedor.mchet.data.entry.glook.GLookBarrageListEntry
import com.elnedor.mchet.data.entry.glook.GLookShareDataEntry
import com.elnedor.mchet.data.entry.glook.HeaderJsonGLookEntry
import com.elnedor.mchet.data.entry.videodetail.M3U8JsonEntry
import com.elnedor.mchet.data.entry.videodetail.VideoDetailBean
import com.elnedor.mchet.data.entry.videodetail.VideoDetailEntity
import com.elnedor.mchet.databinding.ActivityMyGLookDetailBinding
import com.elnedor.mchet.databinding.DialogGlookAderrorCodeBinding
import com.elnedor.mchet.databinding.DialogGlookClingOpenFloatBinding
import com.elnedor.mchet.general.init.BaseFootCompatActivity
import com.elnedor.mchet.general.init.MyApplication
import com.elnedor.mchet.generalui.family.MyFamilyActivity
import com.elnedor.mchet.generalui.glook.adapter.GLookCommentListAdapter
import com.elnedor.mchet.generalui.glook.adapter.GLookTvAndComicAdapter
import com.elnedor.mchet.generalui.glook.adapter.GLookVarietyAdapter
import com.elnedor.mchet.generalui.glook.viewmodel.MyGLookDetailViewModel
import com.elnedor.mchet.widget.dialogs.look.ClingDeviceHolder
import com.elnedor.mchet.widget.dialogs.look.GLookCommentDialog
import com.elnedor.mchet.widget.dialogs.look.GLookDetailBarrageDialog
import com.elnedor.mchet.widget.dialogs.look.GLookDetailClingDeviceDialog
import com.elnedor.mchet.widget.dialogs.look.GLookDetailShareDialog
import com.elnedor.mchet.widget.dialogs.look.GLookDetailTvAndComicDownloadPop
import com.elnedor.mchet.widget.dialogs.look.GLookDetailTvAndComicSetNumPop
import com.elnedor.mchet.widget.dialogs.look.GLookDetailVarietyDownloadPop
import com.elnedor.mchet.widget.dialogs.look.GLookDetailVideoDownloadPop
import com.elnedor.mchet.widget.dialogs.look.GLookMyBarrageHorizalDialog
import kotlinx.android.synthetic.main.activity_my_g_look_detail.*
import master.flame.danmaku.danmaku.model.android.DanmakuContext
import java.util.ArrayList

/**
 * Detail screen for playback, episodes, danmaku, casting and ads. The companion functions take the
 * activity as a parameter and read its private state directly.
 */
class MyGLookDetailActivity :
    BaseFootCompatActivity<ActivityMyGLookDetailBinding, MyGLookDetailViewModel>(
        com.jiandan.ji.R.layout.activity_my_g_look_detail,
        5
    ), View.OnClickListener {

    // 适配器
    private lateinit var tvAndComicAdapter: GLookTvAndComicAdapter
    private lateinit var varietyAdapter: GLookVarietyAdapter
    private lateinit var commentListAdapter: GLookCommentListAdapter

    private lateinit var gLookDetailHelper: GLookDetailHelper
    private lateinit var adControllerV2: AdControllerV2
    private lateinit var dialogHelper: DialogHelper
    private lateinit var playbackHelper: PlaybackHelper
    private lateinit var cacheHelper2: VarietyEpisodePopup
    private lateinit var requestCallback: RequestCallback

    private var player: VideoPlayerController? = null
    private lateinit var danmakuController: DanmakuController
    private lateinit var barrageOverlay: BarrageOverlay

    // 弹窗相关
    private var downloadPop: VarietyLandPopup? = null
    private lateinit var varietyDownloadPop: GLookDetailVarietyDownloadPop
    private lateinit var tvEpisodePopup: TvEpisodePopup
    private lateinit var episodePopup: TvEpisodeLandPopup
    private lateinit var commentDialog: GLookCommentDialog
    private lateinit var videoDownloadPop: GLookDetailVideoDownloadPop
    private lateinit var downloadPop2: GLookDetailTvAndComicDownloadPop
    private lateinit var barrageDialog: GLookDetailBarrageDialog
    private lateinit var myBarrageDialog: GLookMyBarrageHorizalDialog
    private lateinit var loadingDialog: Dialog
    private var shareDialog: GLookDetailShareDialog? = null
    private var loadingPopup: LoadingPopup? = null
    private var clingDeviceDialog: GLookDetailClingDeviceDialog? = null
    private lateinit var setNumPop: GLookDetailTvAndComicSetNumPop
    private lateinit var popupWindow: PopupWindow

    // 乐联相关
    private var clingDeviceHolder: ClingDeviceHolder? = null
    private var adTimer: ClingTimer? = null
    private var clingTimer: ClingTimer? = null

    // 变量和状态
    private var startTime = System.currentTimeMillis()
    private var videoPosition = 0
    /**
     * Starts at -1, which no list index can equal.
     */
    private var currentSourceIndex = -1
    private var screenWidth = 0
    private var screenHeight = 0
    private var autoPlayEnabled = true
    private var duration = 0L
    private var barrageInitialized = false
    private var isDanmakuEnabled = false
    private var videoBeanList: List<VideoDetailBean> = ArrayList()
    private var m3u8List = ArrayList<M3U8JsonEntry>()
    private var playUrl = ""
    private var headerEntry: HeaderJsonGLookEntry? = null
    private var videoDetail: VideoDetailEntity? = null
    private var videoDetail2: VideoDetailEntity? = null
    private var skipEntry: VideoSkipEntry? = null
    private var shareData: GLookShareDataEntry? = null
    private lateinit var danmakuContext: DanmakuContext
    private var isPlaying = false
    private var isLoading = false
    private var adInfo: AdInfoDetailEntry = AdInfoDetailEntry()
    /**
     * Read once when the activity is created, so a later config change has no effect here. For
     * example, an interval of 30 becomes 30000.
     */
    private var adIntervalMillis: Long = AdConfig.getAdInterval() * 1000
    /**
     * The no-argument Handler binds to the thread that constructs it, which is the main thread for
     * an activity.
     */
    private var handler = Handler()
    private val controlAction = "media_control"
    private val controlTypeKey = "control_type"
    /**
     * Each request code equals the control type of the same action (download 1, play 2, forward 3,
     * rewind 4), so the two sets must change together.
     */
    private val downloadRequestCode = 1
    private val playRequestCode = 2
    private val forwardRequestCode = 3
    private val rewindRequestCode = 4
    private val downloadControlType = 1
    private val playControlType = 2
    private val forwardControlType = 3
    private val rewindControlType = 4

    private var adSequenceTime = 0L
    private var pendingFlag = false

    private var networkReceiver: BroadcastReceiver? = null

    private var isCasting = false
    private var clingOpenFloatDialog: Dialog? = null
    private var clingOpenFloatBinding: DialogGlookClingOpenFloatBinding? = null

    private var verifyState = 0
    private lateinit var lookHistory: VideoLookHistoryEntry
    private var feedNativeLoader: MQFeedNativeLoader? = null
    private var downloadHelper: RewardVideoAdManager? = null
    private var adController: InterstitialAdManager? = null
    private var audioManager: AudioManager? = null
    /**
     * Built during field initialisation, before onCreate runs. The danmaku helper is given the
     * application context rather than the activity.
     */
    private var playerListener: PlayerListener = PlayerListener(this, null)
    private var danmakuHelper: DanmakuHelper = DanmakuHelper(MyApplication.instance, playerListener)
    private var adCallback: AdCallback? = null
    private var adErrorDialog: Dialog? = null
    private var adErrorCodeBinding: DialogGlookAderrorCodeBinding? = null

    private var adLoader: NativeAdManager? = null
    private var webView: WebView? = null
    private var adContainer: LinearLayout? = null
    private var lelinkChangeView: TextView? = null
    private var lelinkNameView: TextView? = null
    private var adHelper2: AdHelper? = null
    private var rewardVideoLoader: MQRewardVideoLoader? = null
    private var isClingConnected = false
    private var pipParamsBuilder: PictureInPictureParams.Builder? = null
    private var statusView: TextView? = null

    companion object {

        // 逐条显示弹幕
        @JvmStatic
        fun appendBarrages(
            resp: List<GLookBarrageListEntry>,
            activity: MyGLookDetailActivity
        ) {
            // Entries are shown in list order. An empty list shows nothing.
            resp.forEach {
                val text = it.content

                // send_time is scaled by 1000 before use, so a send_time of 12 is passed as 12000.
                activity.showDanmaku(
                    true,
                    text,
                    it.send_time * 1000,
                    1
                )
            }
        }

        @JvmStatic
        fun onClingButtonClick(activity: MyGLookDetailActivity, view: View) {
            // Hides the cast status before local playback resumes.
            activity.binding!!.playerView.setLeLinkState(View.GONE)
            // The index comes from viewModel.totalPages, which must be non-null and within
            // m3u8List. videoPosition must also be a valid index into videoBeanList, or this line
            // throws.
            if (activity.m3u8List[activity.viewModel!!.totalPages.get()!!].type == 3 &&
                !(activity.player?.getCurrentUrl()).equals(
                    activity.videoBeanList[activity.videoPosition].vod_url
                )
            ) {
                // The URL is only reset when it differs, so the current stream is not reloaded
                // from the start. With a null player, the null URL compares unequal, but the call
                // does nothing.
                activity.player?.setVideoUrl(activity.videoBeanList[activity.videoPosition].vod_url)
            }
            activity.player?.play()
            if (MyFamilyActivity.castService != null) {
                MyFamilyActivity.castService?.setCallback(CastCallback())
            }
            EventBus.getDefault().post(ResetAction())
            // After these references are cleared, releaseClingDevice finds no holder and does
            // nothing.
            activity.clingDeviceDialog = null
            activity.clingDeviceHolder = null
        }

        @JvmStatic
        fun onOrientationClick(activity: MyGLookDetailActivity, view: View) {
            // Landscape uses a popup and portrait uses a dialog for device selection.
            if (OrientationUtil.isLandscape(activity)) {
                activity.showClingDevicePopup()
            } else {
                activity.showClingDeviceDialog()
            }
        }

        @JvmStatic
        fun showBrightnessProgress(activity: MyGLookDetailActivity, max: Int, progress: Int) {
            activity.binding!!.playerView.getGestureBrightnessLayout().visibility = View.VISIBLE
            // max is set before progress because a progress bar clamps progress to its current
            // max. With an old max of 10, a progress of 50 would show as 10.
            activity.exo_video_audio_brightness_pro_my.apply {
                this.max = max
                this.progress = progress
            }
        }

        @JvmStatic
        fun showVolumeProgress(activity: MyGLookDetailActivity, max: Int, progress: Int) {
            activity.binding!!.playerView.getGestureAudioLayout().visibility =
                View.VISIBLE
            // Same order as the brightness bar: max first, then progress.
            activity.exo_video_audio_pro_my.apply {
                this.max = max
                this.progress = progress
            }
        }

        @JvmStatic
        fun showFastForwardSpeed(activity: MyGLookDetailActivity, speed: Int) {
            activity.binding!!.playerView.getGestureFastForwardLayout()
                .visibility = View.VISIBLE
            Glide.with(activity).load(com.jiandan.ji.R.drawable.ic_video_fast)
                .into(activity.exo_video_fast_img_my)
            // The label and the playback rate both read AdConfig.getFastForwardSpeed(), so they
            // always match. The speed argument does not affect either.
            activity.exo_video_fast_tv_my.text =
                "${AdConfig.getFastForwardSpeed()}X"
            activity.player?.setSpeed(AdConfig.getFastForwardSpeed(), 1f)
        }

        @JvmStatic
        fun onVerifyCodeSubmit(activity: MyGLookDetailActivity, view: View) {
            // Checks run in order: empty phone, phone format, then empty code. The first failure
            // shows a toast and returns, so only one message appears.
            val phone = activity.binding!!.phoneInput.text.toString().trim()
            if (StringUtils.isEmpty(phone)) {
                ToastUtil.show("手机号不能为空")
                return
            }
            if (!UserUtil.isValidPhone(phone)) {
                ToastUtil.show("手机号格式不对")
                return
            }
            val code = activity.binding!!.codeInput.text.toString().trim()
            if (StringUtils.isEmpty(code)) {
                ToastUtil.show("验证码不能为空")
                return
            }

            // A request is sent only while submitButton is disabled. While it is enabled, this
            // function stops after validation.
            if (!activity.binding!!.submitButton.isEnabled) {
                if (activity.autoPlayEnabled) {
                    // Without a user token, the p2p config is loaded instead of the video detail.
                    if (StringUtils.isEmpty(AdConfig.getUserToken())) {
                        activity.viewModel!!.loadP2pConfig()
                    } else {
                        // When MyApplication.pendingTime is below 7000, loading is reset before
                        // the detail request is made.
                        if (MyApplication.pendingTime < 7000) {
                            MyApplication.resetLoad()
                        }

                        activity.viewModel!!.loadVideoDetail(
                            activity.screenWidth,
                            "",
                            "",
                            "",
                            phone,
                            code,
                            activity.autoPlayEnabled
                        )
                    }
                } else {
                    // In state 4 the error view is swapped for the loading view before the retry
                    // is sent.
                    if (activity.verifyState == 4) {
                        activity.binding!!.playerView.setVerifyErrorState(View.GONE)
                        activity.binding!!.playerView.setVerifyLoading(View.VISIBLE)
                    }

                    // Every field comes from videoBeanList[videoPosition], which must be in range.
                    // verifyState is passed through unchanged.
                    activity.viewModel!!.loadCollectionVideoInfo(
                        activity.videoBeanList[activity.videoPosition].vod_token,
                        activity.videoBeanList[activity.videoPosition].cur_time,
                        "",
                        "",
                        "",
                        phone,
                        code,
                        activity.screenWidth,
                        activity.videoBeanList[activity.videoPosition].id,
                        activity.verifyState
                    )
                }
            }
        }

        // 释放乐联设备
        @JvmStatic
        fun releaseClingDevice(activity: MyGLookDetailActivity) {
            // Release happens only when both the holder and its device exist.
            activity.clingDeviceHolder?.let { holder ->
                holder.clingDevice?.let { device ->
                    val instance = ClingDeviceManager
                    instance.release(device)
                    // Clearing the device makes a second call a no-op, so the device is never
                    // released twice through this holder.
                    holder.clingDevice = null
                }
            }
        }

    }

}
