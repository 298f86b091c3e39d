/*
 * Shows one video's detail page and plays its episodes, with ads, danmaku, comments, casting,
 * picture-in-picture and human verification around playback. initData reads the vod id from the
 * intent and asks the view model for the detail; the videoDetailEvent observer passes it to
 * bindVideoDetail, which picks the episode (from history or the intent position) and calls
 * requestPlayUrl. The verifyResultEvent observer writes the returned urls into videoBeanList and
 * calls switchEpisode, playVideoUrl or switchEpisodeForced. These pass through ad gating
 * (showPositionFourAd, loadAd4 and the ad loaders) before playVideoUrl feeds the player from
 * m3u8List at the view model's sourceIndex. Several properties are extra names for the same few
 * fields, so currentIndex, currentCollection and m3u8List must be kept in step whenever an episode
 * or source changes. Two ClingTimer fields drive the 180-second mid-roll ad check and the
 * countdown that refreshes the play url.
 */
package com.elnedor.mchet.generalui.glook

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AppOpsManager
import android.app.Dialog
import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Icon
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Rational
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import a.b.m.ads.InterstitialAdManager
import a.b.m.ads.NativeAdCallback
import a.b.m.ads.NativeAdManager
import a.b.m.ads.RewardVideoAdManager
import a.b.m.feedad.RewardAdHelper
import app.ad.display.LoadingPopup
import app.ad.display.TvEpisodeLandPopup
import app.ad.display.VarietyEpisodePopup
import app.ad.display.VarietyLandPopup
import app.base.common.event.ResetAction
import app.base.main.event.EpisodeSelectEvent
import app.base.main.event.SkipSettingEvent
import app.base.module.action.LoadDanmakuAction
import app.base.module.ad.AdUtils
import app.base.module.adevent.AdShowEvent
import app.base.module.bus.EventBus
import app.base.module.cast.CastControlHelper
import app.base.module.castevent.CastDisconnectEvent
import app.base.module.castevent.CastStopEvent
import app.base.module.cling.ClingServiceUtil
import app.base.module.common.AppUtils
import app.base.module.common.BrowserUtils
import app.base.module.danmaku.DanmakuHelper
import app.base.module.datasource.HeaderDataSourceFactory
import app.base.module.dialog.DialogFactory
import app.base.module.display.AdController
import app.base.module.display.AdHelper
import app.base.module.display.CacheHelper
import app.base.module.display.DialogHelper
import app.base.module.display.GLookDetailHelper
import app.base.module.display.MediaTask
import app.base.module.display.PlaybackHelper
import app.base.module.event.AdRewardEvent
import app.base.module.event.CastDeviceEvent
import app.base.module.event.CastStateEvent
import app.base.module.event.CommentActionEvent
import app.base.module.event.OpenVideoEvent
import app.base.module.event.PlayRecordEvent
import app.base.module.event.ResumePlayEvent
import app.base.module.event.SourceSelectEvent
import app.base.module.http.HttpClient
import app.base.module.image.ImageLoader
import app.base.module.keyboard.KeyboardHelper
import app.base.module.loginevent.LoginEvent
import app.base.module.network.NetworkUtil
import app.base.module.overlay.BarrageOverlay
import app.base.module.pip.PipUtil
import app.base.module.player.VideoPlayerController
import app.base.module.popup.CastPopup
import app.base.module.popup.LoadingDialog
import app.base.module.popup.ProgressPopup
import app.base.module.popup.SourceSelectPopup
import app.base.module.popup.SpeedPopup
import app.base.module.prefs.AdPrefs
import app.base.module.record.PlayRecordStore
import app.base.module.stack.ActivityStack
import app.base.module.store.ConfigManager
import app.base.module.store.EntryStore
import app.base.module.store.LookHistoryStore
import app.base.module.record.PlayRecordStore as PlayRecords
import app.base.module.toast.ToastUtil
import app.base.module.util.AppUtil
import app.base.module.util.LogUtil
import app.base.module.util.StatusBarHelper
import app.base.module.util.StringUtils
import app.base.module.verify.SlideVerifyHelper
import app.base.module.widget.DetailPopup
import app.base.module.widget.MoreMenuPopup
import app.base.module.widget.SourcePopup
import app.base.util.time.DurationFormatter
import app.core.base.database.SkipEntryStore
import app.base.module.player.VideoControllerFactory
import app.core.common.callback.AdCallback
import app.core.common.display.TvEpisodePopup
import app.base.module.action.LoadDanmakuAction as PlayerListener
import app.core.common.screen.OrientationUtil
import app.core.lib.cling.ClingDevice
import app.core.lib.events.ResetEvent
import app.json.util.AdConfig
import app.json.util.AppConstants
import app.json.util.ClingTimer
import app.json.util.JsonParser
import app.json.util.UserUtil
import com.afoot.own.foot.FootApplication
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlaybackException
import com.jiandan.ji.R
import com.jiandan.ji.R.color
import com.moqi.sdk.callback.FeedNativeAdCallBack
import com.moqi.sdk.manager.MQNativeAd
import com.moqi.sdk.manager.MQRewardProperty
import com.moqi.sdk.manager.MQRewardVideoLoader
import com.moqi.sdk.manager.feed.MQFeedNativeLoader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.vision.base.widget.VideoPlayerView
import com.elnedor.mchet.data.database.local.table.VideoLookHistoryEntry
import com.elnedor.mchet.data.database.local.table.VideoSkipEntry
import com.elnedor.mchet.data.entry.adenter.AdInfoDetailEntry
import com.elnedor.mchet.data.entry.adenter.AdInfoEntry
import com.elnedor.mchet.data.entry.glook.GLookBarrageListEntry
import com.elnedor.mchet.data.entry.glook.GLookDetailVerifyEntry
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
import com.elnedor.mchet.generalui.dlenter.MyEnRollActivity
import com.elnedor.mchet.generalui.family.MyFamilyActivity
import com.elnedor.mchet.generalui.glook.adapter.GLookCommentListAdapter
import com.elnedor.mchet.generalui.glook.adapter.GLookTvAndComicAdapter
import com.elnedor.mchet.generalui.glook.adapter.GLookVarietyAdapter
import com.elnedor.mchet.generalui.glook.ly.MyGLookSourceActivity
import com.elnedor.mchet.generalui.glook.viewmodel.MyGLookDetailViewModel
import com.elnedor.mchet.generalui.promotion.activity.MyPromotionPageActivity
import com.elnedor.mchet.utils.init.ApiCommonUtil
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
import com.elnedor.mchet.widget.scrollview.ObserveScrollView
import master.flame.danmaku.controller.DrawHandler
import master.flame.danmaku.danmaku.model.BaseDanmaku
import master.flame.danmaku.danmaku.model.DanmakuTimer
import master.flame.danmaku.danmaku.model.android.DanmakuContext
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser
import master.flame.danmaku.ui.widget.DanmakuView
import okhttp3.Call
import okhttp3.Response
import vendor.shared.lib.manager.ClingDeviceManager
import vendor.shared.lib.popup.FeedbackPopup
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import kotlin.math.abs

/**
 * Registered as the click listener for the player and detail views in initData, so every click on
 * those ids is dispatched by onClick below; the layout binding and the view model come from the
 * base class.
 */
class MyGLookDetailActivity :
    BaseFootCompatActivity<ActivityMyGLookDetailBinding, MyGLookDetailViewModel>(
        com.jiandan.ji.R.layout.activity_my_g_look_detail,
        5
    ), View.OnClickListener {

    // 适配器
    var tvAndComicAdapter: GLookTvAndComicAdapter? = null
    var varietyAdapter: GLookVarietyAdapter? = null
    var commentListAdapter: GLookCommentListAdapter? = null

    /**
     * Created on the first moreEvent and reused afterwards; onDestroy only drops the reference.
     */
    var gLookDetailHelper: GLookDetailHelper? = null
    var dialogHelper: DialogHelper? = null
    /**
     * Dismissed only on a switch to portrait and unlinked from its listener in onDestroy; its own
     * popupWindow is checked separately because it can be showing on its own.
     */
    var playbackHelper: PlaybackHelper? = null
    var varietyEpisodePopup: VarietyEpisodePopup? = null

    /**
     * Built once in initPlayer from initData; almost every path checks it for null, and onDestroy
     * releases its player view before the controller itself.
     */
    var player: VideoPlayerController? = null
    /**
     * Created in setupDanmaku; showDanmaku reads its display scale with !!, so a danmaku item can
     * only be added after setupDanmaku has run.
     */
    var danmakuController: BaseDanmakuParser? = null
    var barrageOverlay: BarrageOverlay? = null

    // 弹窗相关
    var episodePopup: VarietyLandPopup? = null
    var varietyDownloadPop: GLookDetailVarietyDownloadPop? = null
    private var tvEpisodePopup: TvEpisodePopup? = null
    /**
     * Holds the landscape episode popup opened from tv_set_num for series types, so the switch to
     * portrait in onConfigurationChanged can dismiss it.
     */
    var adRewardHelper: TvEpisodeLandPopup? = null
    var commentDialog: GLookCommentDialog? = null
    var videoDownloadPop: GLookDetailVideoDownloadPop? = null
    var downloadPop: GLookDetailTvAndComicDownloadPop? = null
    var barrageDialog: GLookDetailBarrageDialog? = null
    var myBarrageDialog: GLookMyBarrageHorizalDialog? = null
    /**
     * The ad-error-code dialog built from adErrorCodeBinding (toggleErrorCodeDialog).
     */
    var loadingDialog: Dialog? = null
    var shareDialog: GLookDetailShareDialog? = null
    //分享
    private var shareLoadingDialog: LoadingDialog? = null
    var loadingPopup: LoadingPopup? = null
    var clingDeviceDialog: GLookDetailClingDeviceDialog? = null
    var setNumPop: GLookDetailTvAndComicSetNumPop? = null
    var popupWindow: PopupWindow? = null
    private var castPopup: CastPopup? = null
    private var sourcePopup: SourcePopup? = null
    private var sourceSelectPopup: SourceSelectPopup? = null
    private var detailPopup: DetailPopup? = null
    /**
     * SpeedPopup built on the first rl_speed click and reused, keeping the speed label view it was
     * given then.
     */
    private var secondPopupWindow: SpeedPopup? = null
    private var moreMenuPopup: MoreMenuPopup? = null
    private var progressPopup: ProgressPopup? = null
    private var tipDialog: Dialog? = null
    var feedbackPopup: FeedbackPopup? = null

    // 乐联相关
    var clingDeviceHolder: ClingDeviceHolder? = null
    /**
     * The 180-second mid-roll ad timer from startAutoHideTimer; onPause and onStop stop it and set
     * it to null, which lets onResume start a fresh one.
     */
    var adTimer: ClingTimer? = null
    private var clingTimer: ClingTimer? = null
    /**
     * The play-url refresh countdown, also named playTimer; restartAdTimer creates it and
     * onPlayTimeoutTick ends it by asking for a new url.
     */
    var commentHelper: ClingTimer? = null

    // 变量和状态
    private var startTime = System.currentTimeMillis()
    /**
     * Start of the period watched since the last onStart; onStop reports the watch time from it.
     */
    private var watchStartTime = System.currentTimeMillis()
    /**
     * Also named videoPosition and selectedIndex; it indexes videoBeanList, so every write must
     * stay below the list size, which bindVideoDetail's clamp and playNextEpisode's last-episode
     * check keep.
     */
    var currentIndex = 0 // 当前播放索引，从 0 开始
    /**
     * The intent's "position" extra, -1 when absent; a value of 0 or more picks the episode in
     * bindVideoDetail and overrides the history's episode in initData.
     */
    private var currentSourceIndex = -1
    /**
     * The video (vod) id this screen shows, from the intent extra "id".
     */
    var videoId = 0
    /**
     * The collection number of the episode playing.
     */
    var currentCollection = 0
    /**
     * Also named autoPlayEnabled; the verify events set it to tell SlideVerifyBridge and
     * onVerifyCodeSubmit whether to re-request the whole detail (true) or one episode's url
     * (false).
     */
    var isVerifyRequired = true
    /**
     * Also named verifyTime: the clock value at which the current url-refresh countdown segment
     * began; restartAdTimer turns it into the elapsed time and subtracts that from adTimeout.
     */
    var duration = 0L
    /**
     * Milliseconds left before the play url must be refreshed, also named adTimeoutdDuration and
     * adFreeDuration; it starts at the configured countdown seconds times 1000.
     */
    var adTimeout: Long = AdConfig.getAdCountdownSeconds() * 1000
    /**
     * Keeps the barrage list to one load per screen, whether bindVideoDetail or the landscape
     * barrage button asks first.
     */
    private var barrageInitialized = false
    private var isDanmakuEnabled = false
    /**
     * The episodes of the current detail, replaced by bindVideoDetail; verify results write each
     * episode's urls back into its own entry.
     */
    var videoBeanList: List<VideoDetailBean> = ArrayList()
    /**
     * Play sources of the current episode, rebuilt by refreshM3u8List; the view model's
     * sourceIndex (for playback) and totalPages (for error handling and the source popup) are both
     * indexes into it.
     */
    private var m3u8List = ArrayList<M3U8JsonEntry>()
    private var playUrl = ""
    /**
     * Parsed from the active source's header_json by the parseUrlEvent observer to decide which
     * request headers go with the stream.
     */
    private var headerEntry: HeaderJsonGLookEntry? = null
    var videoDetail: VideoDetailEntity? = null
    private var collectionDetail: VideoDetailEntity? = null
    /**
     * The intro and outro skip setting of this video, also named mVideoSkipEntry; progress_head
     * and progress_end are in seconds, as the * 1000 conversions and onPlaybackProgress show.
     */
    private var skipEntry: VideoSkipEntry? = null
    private var shareData: GLookShareDataEntry? = null
    private var danmakuContext: DanmakuContext? = null
    var danmakuView: DanmakuView? = null
    private var isPlaying = false
    /**
     * Set by setLoading; the error button in onClick takes a different recovery path while it is
     * true.
     */
    private var isLoading = false
    /**
     * Also named adInfo: the position-8 entry chosen by pickAdSource, whose ids showAd's callbacks
     * report and whose interval and new-user flags showAd checks.
     */
    private var currentAd: AdInfoDetailEntry = AdInfoDetailEntry()
    private var adIntervalMillis: Long = AdConfig.getAdInterval() * 1000
    /**
     * Posts delayed work (barrage filling, app restart) on the thread that built the activity;
     * onDestroy clears its queue and sets it to null, so later posts made through ?. are dropped.
     */
    private var handler: Handler? = Handler()
    /**
     * Action of the broadcasts sent by the picture-in-picture buttons; the receiver registered in
     * onPictureInPictureModeChanged ignores any other action.
     */
    private val controlAction = "media_control"
    private val controlTypeKey = "control_type"
    /**
     * A PendingIntent that differs from another only in its extras counts as the same one, so each
     * picture-in-picture button gets its own request code; the control type extra then tells the
     * receiver which button was pressed.
     */
    private val downloadRequestCode = 1
    private val playRequestCode = 2
    private val forwardRequestCode = 3
    private val rewindRequestCode = 4
    /**
     * Control types sent with the buttons: 1 goes with the play arrow and makes the receiver start
     * playback, 2 goes with the pause icon and pauses, 3 seeks forward and 4 seeks back, as traced
     * through setPipActions and the receiver.
     */
    private val downloadControlType = 1
    private val playControlType = 2
    private val forwardControlType = 3
    private val rewindControlType = 4

    /**
     * Also named seekPosition: the position to resume at after a manual source switch;
     * refreshM3u8List sets it to 0 for each new episode.
     */
    private var adSequenceTime = 0L
    private var pendingFlag = false
    /**
     * Shared step counter of the ad-list walks in loadAd13, loadAd4, showAdFromList and
     * pickAdSource; each walk stops once it reaches the list size, and the counter is put back to
     * 0 afterwards.
     */
    private var adSkipCount = 0

    /**
     * Receives the picture-in-picture button broadcasts; it is registered on entering
     * picture-in-picture and unregistered and set to null on leaving it or in onDestroy.
     */
    private var networkReceiver: BroadcastReceiver? = null

    /**
     * Set once the first device picker has run prepareCasting, or when a CastDeviceEvent brings a
     * device.
     */
    private var isCasting = false
    private var clingDialog: Dialog? = null
    private var clingOpenFloatBinding: DialogGlookClingOpenFloatBinding? = null

    /**
     * Also named mediaTaskIndex: the request type that triggered an episode verification, passed
     * back to loadCollectionVideoInfo; it is 0 for a detail verification, and 4 pauses the player.
     */
    private var verifyState = 0
    /**
     * The first history row stored for this video, read in initData; its current episode and
     * contentPosition drive the resume in bindVideoDetail.
     */
    private var lookHistory: VideoLookHistoryEntry? = null
    private var feedNativeLoader: MQFeedNativeLoader? = null
    private var downloadHelper: RewardVideoAdManager? = null
    private var adController: InterstitialAdManager? = null
    private var adController2: AdController? = null
    private var audioManager: AudioManager? = null
    /**
     * Built at construction with a null second argument and handed to danmakuHelper on the next
     * line.
     */
    private var playerListener: PlayerListener = PlayerListener(this, null)
    private var danmakuHelper: DanmakuHelper = DanmakuHelper(MyApplication.getContext(), playerListener)
    private var adCallback: AdCallback? = null
    /**
     * Holds the dialog from showTimeChangeDialog, which replaces it on each call; onDestroy
     * dismisses it.
     */
    private var adErrorDialog: Dialog? = null//广告错误提示弹窗
    /**
     * Inflated in initData; its root becomes loadingDialog in toggleErrorCodeDialog.
     */
    private var adErrorCodeBinding: DialogGlookAderrorCodeBinding? = null

    private var adLoader: NativeAdManager? = null
    private var webView: WebView? = null
    private var lelinkCloseView: LinearLayout? = null
    private var lelinkChangeView: TextView? = null
    private var lelinkNameView: TextView? = null
    private var adHelper: AdHelper? = null
    private var adHelper2: AdHelper? = null
    private var cacheHelper: CacheHelper? = null
    private var rewardVideoLoader: MQRewardVideoLoader? = null
    private var isClingConnected = false
    /**
     * Created on the first enterPipMode with the player's aspect ratio and reused; setPipActions
     * dereferences it with !!, so that method must only run after this first call.
     */
    private var pipParamsBuilder: PictureInPictureParams.Builder? = null
    private var statusView: TextView? = null

    private var adDialogDismissed = false
    // 是否是自动连播
    private var autoPlay = false
    private var adDuration = 0L
    /**
     * Raised by playNextEpisode before it asks for the next episode's url.
     */
    private var isSwitchingEpisode: Boolean = false // 是否正在切换剧集
    /**
     * Lets saveWatchHistory store a row even while playback is still at position 0.
     */
    private var adWatched: Boolean = false
    private var currentTitle: String = ""
    private var index = -1
    /**
     * Raised when a cast pause comes from the local player, so the next onProgress only clears it
     * instead of seeking the cast device.
     */
    private var isAdShowing: Boolean = false
    var lastPlayTime = 0L
    private var selectPosition = 0
    private var lastIndex: Int = 0
    private var mediaTask: MediaTask? = null
    /**
     * Created by the castInitEvent observer; while set, local progress and play/pause changes are
     * forwarded to the cast device.
     */
    var vodHelper: CastControlHelper? = null
    var isOnPaused = false
    var loadInfoDialog: Dialog? = null
    var loadInfoTip: TextView? = null
    var slideVerifyHelper: SlideVerifyHelper? = null

    // 投屏
    private var castState = 0
    /**
     * The device from the last CastDeviceEvent, null after a disconnect; refreshCastView shows its
     * friendly name.
     */
    private var castDevice: ClingDevice<*, *, *>? = null
    private var castDeviceInfo: String? = null
    private var castPlayUrl: String? = null
    private var castEventFactory: CastEventFactory? = null

    // 解析与切源
    /**
     * Name of the parser that produced the playing url; a manual source switch clears it.
     */
    private var parseName: String = ""
    /**
     * Set while the trial overlay is shown (trialEvent 1) and cleared when trialEvent 2 asks for a
     * new url.
     */
    private var trialEnded = false
    private var adSuccess = false
    /**
     * A running task that a 403 source error cancels; nothing starts one in this screen yet.
     */
    private var downloadTask: Call? = null

    /**
     * The other names the pieces of this screen give the state above. Each reads and writes the
     * one field it names, so a value set under one name is seen under all.
     */
    // the vod id
    private val screenWidth: Int get() = videoId
    /**
     * Public name of the vod id used by the verify and cast requests; it is not the view model's
     * playPosition, which is a separate play-state flag.
     */
    val playPosition: Int get() = videoId
    // the collection number of the episode playing
    private var screenHeight: Int
        get() = currentCollection
        set(value) { currentCollection = value }
    private val playIndex: Int get() = currentCollection
    val sourceType: Int get() = currentCollection
    private val lastTime2: Int get() = currentCollection
    // the episode index into videoBeanList
    var videoPosition: Int
        get() = currentIndex
        set(value) { currentIndex = value }
    private val selectedIndex: Int get() = currentIndex
    // the detail entity, the episode list, the source list and the player
    private val videoDetail2: VideoDetailEntity? get() = videoDetail
    private val varietyJson: List<VideoDetailBean> get() = videoBeanList
    private val IPEntityList: ArrayList<M3U8JsonEntry> get() = m3u8List
    private val videoJson: ArrayList<M3U8JsonEntry> get() = m3u8List
    private val videoList: ArrayList<M3U8JsonEntry> get() = m3u8List
    private val exoPlayerManager: VideoPlayerController? get() = player
    // the skip entry and the ad entry shown
    private val mVideoSkipEntry: VideoSkipEntry? get() = skipEntry
    private val adInfo: AdInfoDetailEntry get() = currentAd
    // the danmaku view
    private var barragePlayer: DanmakuView?
        get() = danmakuView
        set(value) { danmakuView = value }
    // the picture-in-picture params builder
    private var pipBuilder: PictureInPictureParams.Builder?
        get() = pipParamsBuilder
        set(value) { pipParamsBuilder = value }
    // the play position to resume at after a reload or a source switch
    private var seekPosition: Long
        get() = adSequenceTime
        set(value) { adSequenceTime = value }
    // the ad clock start
    private var lastTime: Long
        get() = startTime
        set(value) { startTime = value }
    // the url-refresh countdown: its length, its start and its timer
    private var adTimeoutdDuration: Long
        get() = adTimeout
        set(value) { adTimeout = value }
    private var adFreeDuration: Long
        get() = adTimeout
        set(value) { adTimeout = value }
    private var verifyTime: Long
        get() = duration
        set(value) { duration = value }
    private var playTimer: ClingTimer?
        get() = commentHelper
        set(value) { commentHelper = value }
    // whether a verification is for the detail (true) or for an episode (false)
    private var autoPlayEnabled: Boolean
        get() = isVerifyRequired
        set(value) { isVerifyRequired = value }
    // the pending verification request type
    private var mediaTaskIndex: Int
        get() = verifyState
        set(value) { verifyState = value }
    // the ad-error-code dialog
    private val dialogLoader: Dialog? get() = loadingDialog
    // the PiP control types and request codes ("download" is the pause action)
    private val pauseControlType get() = downloadControlType
    /**
     * Request code of the middle button while it shows the play arrow; playRequestCode is used
     * while it shows pause, so the two PendingIntents never replace each other.
     */
    private val pauseRequestCode get() = downloadRequestCode
    private val nextControlType get() = forwardControlType
    private val lastControlType get() = rewindControlType
    private val controlTypeFastForward get() = forwardControlType
    /**
     * setPipActions sends this as the rewind button's control type, so a press reaches the
     * receiver's lastControlType branch and seeks back ten seconds.
     */
    private val barrageColor get() = rewindControlType

    /**
     * The views the layout's player controls hold, found by id (they were Kotlin synthetic views).
     */
    private val exo_video_audio_brightness_pro_my: ProgressBar get() = getCachedView(R.id.exo_video_audio_brightness_pro_my) as ProgressBar
    private val exo_video_audio_pro_my: ProgressBar get() = getCachedView(R.id.exo_video_audio_pro_my) as ProgressBar
    private val exo_video_fast_img_my: ImageView get() = getCachedView(R.id.exo_video_fast_img_my) as ImageView
    private val exo_video_fast_tv_my: TextView get() = getCachedView(R.id.exo_video_fast_tv_my) as TextView
    /**
     * The !! throws if the id is missing from the current layout, so these getters are only usable
     * once the content view holds the player controls.
     */
    private val rl_bottom_horizontal: View get() = getCachedView(R.id.rl_bottom_horizontal)!!
    private val rl_bottom_land: View get() = getCachedView(R.id.rl_bottom_land)!!
    private val iv_back_hint: View get() = getCachedView(R.id.iv_back_hint)!!
    private val rl_speed: View get() = getCachedView(R.id.rl_speed)!!
    private val exo_controller_top_status: View get() = getCachedView(R.id.exo_controller_top_status)!!
    private val iv_barrage_horizontal: View get() = getCachedView(R.id.iv_barrage_horizontal)!!
    private val iv_barrage_write_horizontal: View get() = getCachedView(R.id.iv_barrage_write_horizontal)!!
    private val iv_lelink_varical: View get() = getCachedView(R.id.iv_lelink_varical)!!
    private val iv_exo_next: View get() = getCachedView(R.id.iv_exo_next)!!
    private val tv_set_num: View get() = getCachedView(R.id.tv_set_num)!!
    private val tv_barrage: TextView get() = getCachedView(R.id.tv_barrage) as TextView
    private val rl_all: View get() = getCachedView(R.id.rl_all)!!

    /**
     * Filled by getCachedView; entries are never removed, so a cached view is returned for the
     * whole life of the activity.
     */
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    // 缓存 findViewById 的结果，未找到的 id 不缓存
    fun getCachedView(id: Int): View? {
        // Example: the first call for R.id.tv_speed runs findViewById and stores the view; later
        // calls return the stored one without a lookup.
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    /**
     * 反馈：the feedback form of the "more" menus; its submit goes to FeedbackSubmitListener.
     */
    fun showFeedbackPopup() {
        // A new popup is built on each call, so the previous one is only referenced until it is
        // replaced.
        feedbackPopup = FeedbackPopup(this)
        feedbackPopup?.setOnSubmitListener(FeedbackSubmitListener(this))
        feedbackPopup?.showAtLocation(binding!!.rootLayout, Gravity.BOTTOM, 0, 0)
    }

    public override fun onUserLeaveHint() {
        super.onUserLeaveHint()
    }

    /**
     * Receives the application instance rather than this activity as its context.
     */
    override fun provideViewModel(): MyGLookDetailViewModel {
        return MyGLookDetailViewModel(MyApplication.getInstance())
    }

    /**
     * Overrides nothing; the danmaku items shown come from showDanmaku, which setupDanmaku's list
     * and the send events call.
     */
    fun createDanmakuParser(): BaseDanmakuParser {
        return object : BaseDanmakuParser() {}
    }

    /**
     * 需要js回调给我们的验证数据
     */
    inner class SlideVerifyBridge {

        /**
         * Called on a WebView background thread, so the body runs on the UI thread; only methods
         * carrying this annotation can be called from page script.
         */
        @JavascriptInterface
        fun getSlideVerifyData(data: String?) = runOnUiThread {

            // The page passes a JSON string; only one that parses as a verify entry goes on,
            // anything else reloads the page so the slider can be tried again.
            if (JsonParser.isValidGLookDetailVerify(
                    data,
                    GLookDetailVerifyEntry::class.java
                )
            ) {
                val verifyEntry: GLookDetailVerifyEntry =
                    JsonParser.fromJson(data, GLookDetailVerifyEntry::class.java)
                // Clears both view model flags before the retried request.
                viewModel!!.needVerify.set(false)
                viewModel!!.needVip.set(false)

                // isVerifyRequired tells which request the verification interrupted: the detail
                // load (true) or one episode's url request (false).
                if (isVerifyRequired) {
                    viewModel!!.loadFailed.set(false)
                    viewModel!!.isLoading.set(true)
                    // With no stored config string the config is loaded first instead of the
                    // detail.
                    if (StringUtils.isEmpty(AdConfig.getConfigString())) {
                        viewModel!!.loadP2pConfig()
                    } else {
                        if (MyApplication.loadCount < 7000) {
                            MyApplication.reloadConfig()
                        }
                        // The three verification values fill the slider slots; the phone and code
                        // slots stay empty.
                        viewModel!!.loadVideoDetail(
                            playPosition,
                            verifyEntry.session_id,
                            verifyEntry.sig,
                            verifyEntry.nc_token,
                            "",
                            "",
                            isVerifyRequired
                        )
                    }
                } else {
                    // Repeats the episode request with the verification values and verifyState, so
                    // the request type that needed verification is sent again.
                    viewModel!!.loadCollectionVideoInfo(
                        videoBeanList[videoPosition].vod_token,
                        videoBeanList[videoPosition].cur_time,
                        verifyEntry.session_id,
                        verifyEntry.sig,
                        verifyEntry.nc_token,
                        "",
                        "",
                        playPosition,
                        videoBeanList[videoPosition].id,
                        verifyState
                    )
                }

            } else {
                // Invalid or missing data: the page starts over.
                webView?.reload()
            }
        }

    }

    /**
     * Sets up the screen and starts the first detail load. The order matters: videoId must be read
     * before any request uses it, and initPlayer must run before the history and detail steps that
     * seek the player or attach listeners to it.
     */
    override fun initData() {
        super.initData()
        // An empty uid clears the shared account id so requests go out without one.
        if (StringUtils.isEmpty(AdConfig.getUid())) {
            ApiCommonUtil.accountId = ""
        }
        // 0 when the extra is missing; every request and history lookup on this screen uses this
        // id.
        videoId = intent.getIntExtra("id", 0)
        currentSourceIndex = intent.getIntExtra("position", -1)
        viewModel!!.viewedId = videoId
        viewModel!!.selectedId = videoId
        // Inflated without a parent; the dialogs built later by toggleErrorCodeDialog and
        // toggleClingOpenDialog use these roots.
        adErrorCodeBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this),
            com.jiandan.ji.R.layout.dialog_glook_aderror_code,
            null,
            false
        )
        adErrorCodeBinding?.viewModel = viewModel

        clingOpenFloatBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this),
            com.jiandan.ji.R.layout.dialog_glook_cling_open_float,
            null,
            false
        )
        clingOpenFloatBinding?.viewModel = viewModel

        // Each id is dispatched by onClick; a view missing from the layout makes findViewById
        // return null and the call throw.
        findViewById<ImageView>(R.id.iv_exo_next).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_speed).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_source).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_set_num).setOnClickListener(this)
        binding!!.playButton.setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_barrage).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_barrage).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_barrage_horizontal).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_barrage_write_horizontal).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_video_more).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_lelink_varical).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_lelink_horizontal).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.exo_player_restart_id).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.exo_player_error_btn_id).setOnClickListener(this)
        findViewById<AppCompatCheckBox>(R.id.exo_video_Pipscreen).setOnClickListener(this)

        // 投屏按钮
        if (AdConfig.getLelinkMode() == 1) {
            // Cast mode 1 shows both cast buttons; any other value hides them.
            findViewById<ImageView>(R.id.iv_lelink_varical).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_lelink_horizontal).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.iv_lelink_varical).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_lelink_horizontal).visibility = View.GONE
        }

        Glide.with(this)
            .load(com.jiandan.ji.R.drawable.ic_common_is_loading)
            .into(binding!!.loadingImage)

        // Falls back to the default head image when no head url is stored.
        if (!StringUtils.isEmpty(AdConfig.getHeadUrl())) {
            ImageLoader.loadHeadImage(
                this,
                AdConfig.getHeadUrl(), com.jiandan.ji.R.drawable.ic_wu_head_default, com.jiandan.ji.R.drawable.ic_wu_head_default, binding!!.headImage,
                false
            )
        } else
            binding!!.headImage.setImageResource(com.jiandan.ji.R.drawable.ic_wu_head_default)

        // 连续剧/动漫
        tvAndComicAdapter = GLookTvAndComicAdapter(this)
        binding!!.tvComicRecycler.adapter = tvAndComicAdapter
        // 综艺
        varietyAdapter = GLookVarietyAdapter(this)
        binding!!.varietyRecycler.adapter = varietyAdapter
        // 评论
        commentListAdapter = GLookCommentListAdapter(this)
        binding!!.commentRecycler.adapter = commentListAdapter
        // The player has to exist before the history and skip restore below and before
        // bindVideoDetail seeks it.
        initPlayer()

        // Scrolling re-checks the empty-list flag (see onScrollChanged).
        binding!!.scrollView.setScrollViewListener { view, x, y, oldx, oldy ->
            onScrollChanged(view, x, y, oldx, oldy)
        }

        // 判断是否有历史记录
        val lookHistoryEntryList = LookHistoryStore.getInstance().queryItemHistory(videoId)
        // Only the first history row is used.
        if (lookHistoryEntryList.size > 0) {
            lookHistory = lookHistoryEntryList[0]
            // An intent position that differs from the saved episode resets the saved position.
            // Example: history at episode 2, 120000 ms; position 5 gives episode 5 from 0, while
            // position 2 keeps 120000 ms.
            if (currentSourceIndex >= 0) {
                if (lookHistory?.current != currentSourceIndex) {
                    lookHistory?.contentPosition = 0
                }
                lookHistory?.current = currentSourceIndex
            }
        }
        // 判断是否跳过片头片尾
        val skipEntryList = SkipEntryStore.getInstance().queryItemSkipVideo(videoId)
        // A stored skip setting arms autoPlay, so onPlaybackProgress can jump to the next episode
        // at the outro.
        if (skipEntryList.isNotEmpty()) {
            skipEntry = skipEntryList[0]
            autoPlay = true
        }
        initRefreshLayout()
        //如果是插屏
        if (AdConfig.getAdMode() == 2) {
            // In ad mode 2 the ad source is reset when no ad info entry is stored, then an
            // interstitial is loaded.
            if (EntryStore.getEntry(
                    this@MyGLookDetailActivity,
                    AdInfoEntry::class.java
                ) == null
            ) {
                ApiCommonUtil
                    .resetAdSource()
            }
            ApiCommonUtil.loadInterstitial(false, false)
        }
        // Without a network the screen shows the failure state and stops here, so the detail load,
        // the position-8 ad and initLelinkViews are skipped; the cast views then stay null and
        // their uses go through ?.
        if (!NetworkUtil.isNetworkAvailable(application)) {
            viewModel!!.isLoading.set(false)
            viewModel!!.loadFailed.set(true)
            return
        }
        // Without a config string the config is fetched first; otherwise the detail is requested
        // with the verify flag, which is still true at this point.
        if (StringUtils.isEmpty(AdConfig.getConfigString())) {
            viewModel!!.loadP2pConfig()
        } else {
            if (MyApplication.version < 7000) {
                MyApplication.initSdk()
            }
            viewModel!!.loadVideoDetail(videoId, "", "", "", "", "", autoPlayEnabled)
        }
        // Position-8 ads load once per screen here.
        loadAdPosition8()
        initLelinkViews()
    }

    /**
     * Opens the verification page in the layout's WebView. A second call only reloads the page
     * already set up, so a new url passed then is not loaded.
     */
    fun loadVerifyPage(url: String) {
        if (webView != null) {
            webView!!.reload()
            return
        }
        webView = findViewById<WebView>(com.jiandan.ji.R.id.wb_verify)
        // Wide viewport, overview mode and single-column layout fit the page to the screen width;
        // no cache, so each verification starts fresh, and text at 80 percent.
        webView?.settings?.apply {
            // 下面三个加起来设置 WebView 自适应屏幕大小
            useWideViewPort = true
            loadWithOverviewMode = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            cacheMode = WebSettings.LOAD_NO_CACHE
            textZoom = 80
        }
        webView?.webViewClient = LoadInWebViewClient()
        // JavaScript must be on for the page to call the bridge added next.
        webView?.settings?.javaScriptEnabled = true

        // Page script reaches SlideVerifyBridge.getSlideVerifyData through the name
        // SlideVerifyJsInterface.
        webView?.addJavascriptInterface(SlideVerifyBridge(), "SlideVerifyJsInterface")
        webView?.loadUrl(url)

        webView?.webChromeClient = object : WebChromeClient() {
            // At 100 the progress bar is hidden; before that it shows the current percentage.
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                if (newProgress == 100) {
                    binding!!.webProgress.visibility = View.GONE//加载完网页进度条消失
                } else {
                    binding!!.webProgress.progress = newProgress//开始加载用视图ProgressBar显示进度
                }
                super.onProgressChanged(view, newProgress)
            }
        }
    }

    /**
     * Finds the cast panel views; it only runs when initData reaches its end with a network,
     * otherwise these fields stay null.
     */
    fun initLelinkViews() {
        statusView = findViewById(com.jiandan.ji.R.id.tv_lelink_status)
        lelinkNameView = findViewById(com.jiandan.ji.R.id.tv_lelink_name)
        lelinkChangeView = findViewById(com.jiandan.ji.R.id.tv_lelink_change)
        lelinkCloseView = findViewById(com.jiandan.ji.R.id.ll_lelink_close)
        // The close button stops casting and plays locally again; the change button reopens the
        // device picker that fits the current orientation.
        lelinkCloseView?.setOnClickListener { onClingButtonClick(this, it) }
        lelinkChangeView?.setOnClickListener { onOrientationClick(this, it) }
    }

    /**
     * Builds the player controller inside exo_play_context_id with the shared danmaku helper. The
     * gesture listeners route brightness, volume and speed changes to the companion functions that
     * show their overlays.
     */
    fun initPlayer() {
        player = VideoControllerFactory.Builder(
            this,
            1,
            com.jiandan.ji.R.id.exo_play_context_id
        )
            .setDanmaku(danmakuHelper) // 视频自动播放
            .setAutoPlay(true) // 是否静音
            .setMute(false) // 视频开始播放位置
            .setStartPosition(0) // 播放列表循环
            .setLooping(false) // 亮度监听
            .setBrightnessListener { show, str -> showBrightnessProgress(this, show, str) } // 声音监听
            .setVolumeListener { show, percent -> showVolumeProgress(this, show, percent) } // 播放速度监听
            .setSpeedListener { text -> showFastForwardSpeed(this, text) }

            .build() // 设置播放属性

        // Controls shown; the barrage dialog hides them and its dismiss shows them again.
        player?.setShowControls(true)
    }

    /**
     * Pull-to-refresh reloads the first comment page; load-more is turned off here, though its
     * listener is set to load the next page.
     */
    fun initRefreshLayout() {
        binding!!.refreshLayout.setEnableRefresh(true) //启用刷新
        binding!!.refreshLayout.setEnableLoadMore(false) //禁止加载
        val footer = ClassicsFooter(this)
        footer.setTextSizeTitle(12.0F)
        binding!!.refreshLayout.setRefreshFooter(footer)
        binding!!.refreshLayout.setOnLoadMoreListener {
            ignoreResult(it)
        }
        binding!!.refreshLayout.setOnRefreshListener {
            refreshAfterResult(this, it)
        }
    }

    /**
     * The player handles the new configuration first, then the activity. downloadCount is 1 while
     * picture-in-picture is being entered and 2 just after leaving it, so the layout switch below
     * is skipped then; onResume puts it back to 0.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        player?.onConfigurationChanged(newConfig)
        super.onConfigurationChanged(newConfig)
        if (viewModel!!.downloadCount.get() != 0)
            return
        val isFullScreen: Boolean = OrientationUtil.isLandscape(this)
        // Landscape: the landscape control bar replaces the portrait bottom bar, the top status
        // shows, and the device picker dialog and the barrage input dialog are closed.
        if (isFullScreen) {
            LogUtil.log("lintao", "横屏");
            rl_bottom_horizontal.visibility = View.GONE
            rl_bottom_land.visibility = View.VISIBLE
            iv_back_hint.visibility = View.GONE
            binding!!.bottomBar.visibility = View.GONE
            rl_speed.visibility = View.VISIBLE

            //顶部信息栏
            exo_controller_top_status.visibility = View.VISIBLE

            //弹幕
            iv_barrage_horizontal.visibility = View.GONE
            iv_barrage_write_horizontal.visibility = View.GONE

            iv_lelink_varical.visibility = View.GONE
            clingDeviceDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
            myBarrageDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }

            // The next-episode and episode-list buttons only show for a detail whose type_pid is
            // not 0.
            videoDetail2?.let {
                if (it.type_pid != 0) {
                    iv_exo_next.visibility = View.VISIBLE
                    tv_set_num.visibility = View.VISIBLE
                }
            }

        } else {
            // Portrait: the reverse, and every landscape popup that may be open is dismissed so
            // none stays over the portrait layout.
            LogUtil.log("lintao", "竖屏");
            rl_bottom_horizontal.visibility = View.VISIBLE
            rl_bottom_land.visibility = View.GONE
            iv_back_hint.visibility = View.INVISIBLE
            binding!!.bottomBar.visibility = View.VISIBLE
            iv_exo_next.visibility = View.GONE
            rl_speed.visibility = View.GONE
            tv_set_num.visibility = View.GONE
            //弹幕
            iv_barrage_horizontal.visibility = View.VISIBLE
            //顶部状态栏
            exo_controller_top_status.visibility = View.GONE
            //弹幕发送
            if (iv_barrage_horizontal.tag == "select") {
                // The write button comes back only if the barrage toggle is on, which onClick
                // marks with the tag "select".
                iv_barrage_write_horizontal.visibility = View.VISIBLE
            }
            //弹幕
            barrageDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }

            barrageOverlay?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }

            cacheHelper?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }

            playbackHelper?.let {
                if (it.isShowing) {
                    it.dismiss()
                }

                playbackHelper?.popupWindow?.let {
                    if (it.isShowing) {
                        playbackHelper?.popupWindow?.dismiss()
                    }
                }
            }

            adRewardHelper?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }

            episodePopup?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }

            clingDeviceHolder?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }

            // The vertical cast button returns only for ad style 1, whatever the cast mode read in
            // initData.
            if (AdConfig.getAdStyle() == 1)
                iv_lelink_varical.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Black status bar; the audio manager is needed by onResume's focus request, which uses it
        // with !!.
        StatusBarHelper.setStatusBarColor(this, false, com.jiandan.ji.R.color.black)
        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
    }

    /**
     * Releases what this screen holds: the player view and player, the WebView (script off before
     * destroy), both timers, the danmaku view, the handler queue, the ad loaders and the PiP
     * receiver if still registered. Most popup and dialog fields are only set to null.
     */
    override fun onDestroy() {
        super.onDestroy()
        //退出播放器
        if (player != null) {
            if (player!!.playerView != null) {
                player!!.playerView?.release()
            }
            player!!.release()
        }
        //网页
        if (webView != null) {
            webView?.webChromeClient = null
            webView?.settings?.javaScriptEnabled = false
            webView?.destroy()
            webView = null
        }
        if (commentHelper != null) {
            commentHelper?.stop()
            commentHelper = null
        }
        if (adTimer != null) {
            adTimer?.stop()
            adTimer = null
        }

        danmakuView?.let {
            it?.release()
            danmakuView = null
        }
        if (gLookDetailHelper != null) {
            gLookDetailHelper = null
        }
        if (episodePopup != null) {
            episodePopup = null
        }

        if (adRewardHelper != null) {
            adRewardHelper = null
        }
        if (playbackHelper != null) {
            if (playbackHelper?.popupWindow != null) {
                playbackHelper?.setListener(null)

            }
            playbackHelper = null
        }
        if (barrageOverlay != null) {
            barrageOverlay = null
        }
        if (setNumPop != null) {
            setNumPop = null
        }
        if (varietyEpisodePopup != null) {
            varietyEpisodePopup = null
        }

        if (varietyDownloadPop != null) {
            varietyDownloadPop = null
        }

        if (videoDownloadPop != null) {
            // The movie download popup's handler has its pending messages removed before the popup
            // is dropped.
            videoDownloadPop!!.handler!!.removeCallbacksAndMessages(null)
            videoDownloadPop = null
        }

        adHelper?.let {
            adHelper = null
        }

        cacheHelper?.let {
            cacheHelper = null
        }

        downloadPop?.let {
            downloadPop = null
        }

        if (myBarrageDialog != null) {
            myBarrageDialog = null
        }
        if (barrageDialog != null) {
            barrageDialog = null
        }
        if (commentDialog != null) {
            commentDialog?.dismiss()
            commentDialog = null
        }
        if (shareDialog != null) {
            shareDialog = null
        }
        if (adErrorDialog != null) {
            adErrorDialog?.dismiss()
            adErrorDialog = null
        }

        // After this, handler?.postDelayed calls do nothing, so a late barrage list cannot post
        // work.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        if (loadingPopup != null) {
            loadingPopup = null
        }

        feedNativeLoader?.let {
            it.destroy()
            feedNativeLoader = null
        }

        adLoader?.let {
            it.release()
            adLoader = null
        }

        downloadHelper?.let {
            it.release()
            downloadHelper = null
        }

        rewardVideoLoader?.let {
            it.onDestroy()
            rewardVideoLoader = null
        }

        adController?.let {
            it.release()
            adController = null
        }

        if (loadingDialog != null) {
            loadingDialog = null
        }
        if (clingDialog != null) {
            clingDialog = null
        }
        if (popupWindow != null) {
            popupWindow = null
        }
        if (clingDeviceDialog != null) {
            clingDeviceDialog = null
        }

        if (clingDeviceHolder != null) {
            clingDeviceHolder = null
        }

        networkReceiver?.let {
            // Only unregistered when still set; leaving picture-in-picture already unregisters it
            // and sets it to null.
            unregisterReceiver(it)
            networkReceiver = null
        }

        pipParamsBuilder?.let {
            pipParamsBuilder = null
        }

        adHelper2?.let {
            if (it.callback != null) {
                it.callback = null
            }
            adHelper2 = null
        }

    }

    /**
     * The new intent is kept for getIntent, but videoId was read in initData and the screen is not
     * reloaded.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)

    }

    override fun onPause() {
        super.onPause()
        // While in picture-in-picture (checked from API 26) the video keeps playing; otherwise
        // history is saved, playback pauses unless a reward ad covers it, and both timers stop.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || !isInPictureInPictureMode) {
            saveWatchHistory()
            // A visible reward ad keeps the player as it is.
            if (player != null && !binding!!.adRewardView.getAdRewardVisibilty()) {
                player?.pause()
            }

            // Setting the timers to null lets onResume start them again.
            adTimer?.let {
                it.stop()
                adTimer = null
            }
            commentHelper?.let {
                it.stop()
                commentHelper = null
            }
            danmakuView?.let {
                if (it.isPrepared()) {
                    it.pause()
                }
            }

        }
    }

    /**
     * Entering picture-in-picture sets the middle button from the play state and registers the
     * button receiver; leaving it restores the layout and unregisters the receiver.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        "onPictureInPictureModeChanged：$isInPictureInPictureMode"
        if (isInPictureInPictureMode) {
            if (player != null) {
                // Playing: the pause icon is shown with control type 2, so a press pauses;
                // otherwise the play arrow with control type 1, so a press plays.
                if (player!!.isPlaying) {
                    setPipActions(
                        com.jiandan.ji.R.drawable.ic_glook_pause_24dp,
                        "",
                        playControlType,
                        playRequestCode
                    )
                } else {
                    setPipActions(
                        com.jiandan.ji.R.drawable.ic_glook_play_arrow_24dp,
                        "",
                        pauseControlType,
                        pauseRequestCode
                    )
                }
            } else {
                setPipActions(
                    com.jiandan.ji.R.drawable.ic_glook_play_arrow_24dp,
                    "",
                    pauseControlType,
                    pauseRequestCode
                )
            }
            // Each press swaps the middle button for the opposite one, so the icon keeps matching
            // the play state.
            networkReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    if (controlAction != intent.action) {
                        return
                    }
                    val controlType = intent.getIntExtra(controlTypeKey, 0)
                    try {
                        if (controlType == playControlType) {
                            LogUtil.log("zhangsan", "CONTROL_TYPE_PLAY")
                            if (player != null) {
                                player?.pause()
                            }
                            setPipActions(
                                com.jiandan.ji.R.drawable.ic_glook_play_arrow_24dp,
                                "",
                                pauseControlType,
                                pauseRequestCode
                            )
                        } else if (controlType == pauseControlType) {
                            LogUtil.log("zhangsan", "CONTROL_TYPE_PAUSE")
                            if (player != null) {
                                player?.play()
                            }
                            setPipActions(
                                com.jiandan.ji.R.drawable.ic_glook_pause_24dp, "",
                                playControlType,
                                playRequestCode
                            )
                        } else if (controlType == lastControlType) {
                            LogUtil.log("zhangsan", "CONTROL_TYPE_LAST")
                            if (player != null) {
                                // Back ten seconds, clamped at 0. Example: at 7000 ms the target
                                // would be -3000, so it seeks to 0.
                                if (player!!.position - 10 * 1000 > 0) {
                                    player?.seekTo(player!!.position - 10 * 1000)
                                } else {
                                    player?.seekTo(0)
                                }
                            }
                        } else if (controlType == nextControlType) {
                            LogUtil.log("zhangsan", "CONTROL_TYPE_NEXT")
                            if (player != null) {
                                // Forward ten seconds, clamped at the duration. Example: at 95000
                                // of 100000 ms the target 105000 is too far, so it seeks to
                                // 100000.
                                if (player!!.position + 10 * 1000 <= player!!.duration) {
                                    player?.seekTo(player!!.position + 10 * 1000)
                                } else {
                                    player?.seekTo(player!!.duration)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // Registered as not exported and only for the control action.
            androidx.core.content.ContextCompat.registerReceiver(this, networkReceiver, IntentFilter(controlAction), androidx.core.content.ContextCompat.RECEIVER_NOT_EXPORTED)
        } else {
            // Leaving picture-in-picture: the views hidden by enterPipMode come back, and
            // downloadCount 2 makes the next onConfigurationChanged and onResume skip their work.
            findViewById<RelativeLayout>(R.id.rl_all).visibility = View.VISIBLE
            viewModel!!.downloadCount.set(2)
            // showDownloadHint is set in onStop when the screen stopped while still in
            // picture-in-picture; leaving the mode then closes the screen.
            if (viewModel!!.showDownloadHint.get()!!) {
                finish()
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.S && FootApplication.instance.isBackground) {
                // On API 31 with the app in the background a restart is flagged instead.
                MyApplication.pendingRestart = true
            }
            val receiver = networkReceiver
            if (receiver != null) {
                unregisterReceiver(receiver)
                networkReceiver = null
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Coming back from picture-in-picture: the flag is reset and nothing else runs, so
        // playback stays as the window left it.
        if (viewModel!!.downloadCount.get() == 2) {
            viewModel!!.downloadCount.set(0)
            return
        }
        // Asks for lasting music focus without a change listener.
        audioManager!!.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
        if (player != null) {
            if (videoDetail != null) {
                // Resumes the url-refresh countdown, taking off the time that passed since it last
                // started.
                restartAdTimer()
            }
            // With ad style 1 and the share state shown, playback is left as it is
            if (AdConfig.getAdStyle() != 1 || !binding!!.playInfo.shareStateVisibilty) {
                // Playback resumes only when no reward ad or network dialog is shown,
                // picture-in-picture is not being entered (downloadCount 1) and the view model
                // does not already report playing.
                if (!binding!!.playInfo.adRewardVisibilty && !isNetChangeDialogShowing()) {
                    if (viewModel!!.downloadCount.get() != 1) {
                        if (!viewModel!!.isPlaying.get()!!) {
                            player?.play()
                        }
                    }
                    // onPause set adTimer to null, so the mid-roll timer starts again here.
                    if (adTimer == null) {
                        startAutoHideTimer()
                    }
                }
            }
        }
        // The danmaku view resumes only when it was prepared and is paused.
        if (danmakuView != null) {
            if (danmakuView!!.isPrepared) {
                if (danmakuView!!.isPaused) {
                    danmakuView!!.resume()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Start of the watch-time period reported in onStop.
        watchStartTime = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // downloadCount 1 means enterPipMode ran. If the screen is no longer in
            // picture-in-picture, it pauses as onPause does and sets the middle button back to
            // play; if it still is, history is saved and showDownloadHint makes the mode change
            // close the screen.
            if (viewModel!!.downloadCount.get() == 1) {
                if (!PipUtil.isInPip(this)) {
                    player?.pause()
                    saveWatchHistory()
                    if (player != null) {
                        if (!binding!!.playInfo.adRewardVisibilty) {
                            player?.pause()
                        }
                        if (adTimer != null) {
                            adTimer?.stop()
                            adTimer = null
                        }
                        if (commentHelper != null) {
                            commentHelper?.stop()
                            commentHelper = null
                        }
                    }
                    if (danmakuView != null) {
                        if (danmakuView!!.isPrepared) {
                            danmakuView!!.pause()
                        }
                    }
                    if (player != null) {
                        if (player!!.playerView != null) {
                            player!!.playerView.getPlaybackControlView().hideController()
                        }
                    }
                    setPipActions(
                        com.jiandan.ji.R.drawable.ic_glook_play_arrow_24dp,
                        "",
                        pauseControlType,
                        pauseRequestCode
                    )
                } else {
                    LogUtil.log("zhangsan", "进入了onstop记录")
                    saveWatchHistory()
                    viewModel!!.showDownloadHint.set(true)
                }
            }
        }
        // Watch time is only recorded once at least 10 seconds have passed since onStart
        if (System.currentTimeMillis() - watchStartTime >= 10000L) {
            // Example: onStart at t and onStop at t + 95000 adds 95000 ms to the stored total and,
            // with playback past 0, reports position, 95 s and the duration, all in whole seconds,
            // for this vod id and collection.
            AdConfig.setWatchedTime(System.currentTimeMillis() - watchStartTime + AdConfig.getWatchedTime())
            if (player != null && player!!.currentPosition > 0L) {
                val position = (player!!.currentPosition / 1000).toInt()
                val time = ((System.currentTimeMillis() - watchStartTime) / 1000).toInt()
                val duration = (player!!.exoPlayer.getDuration() / 1000).toInt()
                viewModel!!.reportWatchTime(screenWidth, screenHeight, position, time, duration)
            }
        }
    }

    override fun onFootViewChanged() {
        super.onFootViewChanged()
        // Reacts only when this screen is on top of the activity stack: shows the network dialog
        // and pauses.
        if (ActivityStack.getInstance()!!.currentActivity() == this) {
            showNetChangeDialog()
            player?.pause()
        }
    }

    /**
     * Walks the position-13 list from index type to the first entry under its show cap and loads
     * it: source 4 through loadRewardAdSimple, source 5 through loadAdVideo. The entry comes from
     * MyApplication.adPositionInfo while list only gives the size, so both must have the same
     * length.
     */
    fun loadAd13(
        isReStat: Boolean,
        isNewUser: Boolean,
        isReward: Boolean,
        list: List<AdInfoDetailEntry>,
        mActivity: Activity?,
        playerView: VideoPlayerView?,
        mAdType: Int,
        adStyle: Int,
        viewContainer: View?,
        mRewardHandler: Handler?,
        videoPlayer: VideoPlayerController?,
        type: Int
    ) {
        val entry = MyApplication.adPositionInfo.ad_position_13!![type]
        // The recursion stops at the first entry whose num is 0 or less, whose num is above its
        // show count, or whose source is neither 4 nor 5, or once every entry is capped. An entry
        // with any other source loads nothing.
        if (entry.ad_source_id == 4) {
            when {
                entry.num > 0 -> {
                    when {
                        // The cap compares num with the stored show count under key 52. Example:
                        // num 3 with 2 shows loads the ad; with 3 shows the walk moves on.
                        entry.num > AdPrefs.getInstance().getShowCount(52) -> {
                            loadRewardAdSimple(isReStat,isNewUser,isReward,entry, mActivity, playerView, mAdType, adStyle, viewContainer, mRewardHandler, videoPlayer,type)
                        }
                        else -> {
                            // Limit reached: try the next entry, wrapping round to the first
                            var newType = type + 1
                            if (newType == list.size) {
                                newType = 0
                            }
                            // Example with 3 entries starting at 1: if 1, 2 and 0 are all capped,
                            // the count reaches 3 on the third skip and the walk returns without
                            // loading anything.
                            if (++adSkipCount >= list.size) {
                                adSkipCount = 0
                                return
                            }
                            loadAd13(isReStat,isNewUser,isReward,list, mActivity, playerView, mAdType, adStyle, viewContainer, mRewardHandler, videoPlayer,newType)
                            // Runs after the nested walk returns, so the next walk starts counting
                            // from 0.
                            adSkipCount = 0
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
                        // Source 5 uses show-count key 106 in the same way.
                        entry.num > AdPrefs.getInstance().getShowCount(106) -> {
                            loadAdVideo(isReStat, isNewUser, isReward, entry, mActivity, playerView, mAdType, adStyle, viewContainer, mRewardHandler, videoPlayer,type)
                        }
                        else -> {
                            var newType = type + 1
                            if (newType == list.size) {
                                newType = 0
                            }
                            if (++adSkipCount >= list.size) {
                                adSkipCount = 0
                                return
                            }
                            loadAd13(isReStat,isNewUser,isReward,list, mActivity, playerView, mAdType, adStyle, viewContainer, mRewardHandler, videoPlayer,newType)
                            adSkipCount = 0
                        }
                    }
                }
                else -> {
                    loadAdVideo(isReStat, isNewUser, isReward, entry, mActivity, playerView, mAdType, adStyle, viewContainer, mRewardHandler, videoPlayer,type)
                }
            }
        }
    }

    /**
     * Position-4 ad before playback. Capped source-4 and source-5 entries are skipped as in
     * loadAd13; source 4 goes to showRewardAd and source 5 to loadAdWithInterval. An entry with
     * any other source id neither loads an ad nor starts the video.
     */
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
        // a valid index and list must match its size. Once every entry is capped the video plays.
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
                        // When the walk has covered the whole list every entry is capped, so the
                        // video plays without an ad.
                        if (++adSkipCount >= list.size) {
                            adSkipCount = 0
                            playVideoUrl()
                            return
                        }
                        loadAd4(isReStat, isNewUser, list, mActivity, playerView, mAdType, adStyle, viewContainer, mRewardHandler, videoPlayer,newType)
                        adSkipCount = 0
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
                            if (++adSkipCount >= list.size) {
                                adSkipCount = 0
                                playVideoUrl()
                                return
                            }
                            loadAd4(isReStat, isNewUser, list, mActivity, playerView, mAdType, adStyle, viewContainer, mRewardHandler, videoPlayer,newType)
                            adSkipCount = 0
                        }
                    }
                }
                else -> {
                    loadAdWithInterval(isReStat, isNewUser, entry, mActivity, playerView, mAdType, adStyle, viewContainer, mRewardHandler, videoPlayer,type)
                }
            }
        }
    }

    /**
     * Sets the three picture-in-picture buttons: rewind, a middle button whose icon, control type
     * (position) and request code are passed in, and forward. It only acts from API 26 and needs
     * pipParamsBuilder from enterPipMode.
     */
    fun setPipActions(@DrawableRes playIcon: Int, playTitle: String, position: Int, type: Int) {
        if (Build.VERSION.SDK_INT >= 26) {
            val actions: MutableList<RemoteAction> = ArrayList()
            // From API 31 a PendingIntent must state its mutability; FLAG_UPDATE_CURRENT replaces
            // the extras of a matching one in place.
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
            // The params are applied at once, so the buttons change while the window is showing.
            setPictureInPictureParams(pipParamsBuilder!!.build())
        }
    }

    /**
     * Handles a playback error. Only the fallback source (type 3) retries: on the same url it
     * skips ten seconds forward, and another url is replaced by the episode's vod_url when
     * shouldResume is set. The connection hint shows only for an "Unable to connect" message when
     * shouldReset is set.
     */
    fun handlePlayError(shouldResume: Boolean, shouldReset: Boolean, message: String?) {
        if (player == null) {
            return
        }
        // totalPages holds the active source index here; it must be a valid index into m3u8List.
        when (videoJson[viewModel!!.totalPages.get()!!.toInt()].type) {
            3 -> {
                if (shouldReset && !StringUtils.isEmpty(message)) {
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
                    // Example: an error at 42000 ms on the episode's own url seeks to 52000 ms.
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

    /**
     * Creates the cast service dialog once from its binding; hiding only dismisses it, so the next
     * show reuses it.
     */
    fun toggleClingOpenDialog(show: Boolean) {
        if (show) {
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

    /**
     * Same lazy pattern for the ad-error-code dialog.
     */
    fun toggleErrorCodeDialog(show: Boolean) {
        if (show) {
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

    /**
     * Shown when the device clock and the server time differ by more than 30 s. It cannot be
     * cancelled, and both buttons dismiss it and request the play url with type 1, so the user can
     * only go on.
     */
    fun showTimeChangeDialog() {
        val alterDialog: View = LayoutInflater.from(this).inflate(R.layout.dialog_glook_time_change,null)
        val tvTimeSure = alterDialog.findViewById<TextView>(R.id.tv_time_sure)
        val tvTimeCancel = alterDialog.findViewById<TextView>(R.id.tv_time_cancel)
        adErrorDialog = DialogFactory.createAlertDialog(this, alterDialog, false)
        adErrorDialog?.setCanceledOnTouchOutside(false)
        adErrorDialog?.setCancelable(false)
        adErrorDialog?.show()
        tvTimeSure.setOnClickListener {
            onSecondPopupClick(it)
        }
        tvTimeCancel.setOnClickListener {
            onFirstPopupClick(it)
        }
    }

    /**
     * Source-4 position-4 ad. The mid-roll timer is cancelled first so it cannot fire during the
     * ad. With isNewUser set (showPositionFourAd's isDirectVideoPlay) and an entry not meant for
     * new users, the video plays straight away.
     */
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
        if (adTimer != null) {
            adTimer!!.cancel()
            adTimer = null
        }
        if (isNewUser && entry.new_user_has_ad != 1) {
            playVideoUrl()
        }else{
            val builder =
                MQRewardProperty().setUserID(UserUtil.getUserId(MyApplication.getInstance()))
            // The reward loader is kept in rewardVideoLoader so releaseRewardAd, adContainerClose
            // and onDestroy can free it.
            rewardVideoLoader = MQRewardVideoLoader(mActivity, "${entry.sdk_ad_id}", builder)
            RewardAdHelper.showLoaderVideoAd(isReStat, rewardVideoLoader!!, entry, mActivity, playerView, mAdType, adStyle, viewContainer, mRewardHandler,type)//激励
        }
    }

    /**
     * Source-5 position-13 ad. It loads only when not in reward mode or when the entry allows new
     * users, and only with the ad switch on; otherwise nothing happens and playback goes on.
     * isNewUser here is playAd13's isFull flag, which pauses the player for the ad.
     */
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
        if (!isReward || entry.new_user_has_ad == 1) {
            if (AdConfig.getAdSwitch() == 1) {
                if(isNewUser){
                    player?.pauseForAd()
                }
                // Stores the chosen index in AdPrefs before the ad is shown.
                AdPrefs.getInstance().setAdIndex(type)
                downloadHelper = RewardVideoAdManager(this, entry.sdk_ad_id)
                RewardAdHelper.showVideoPlayerAd(isNewUser,downloadHelper!!, entry, mActivity, playerView, mAdType, adStyle, viewContainer, mRewardHandler,type)
            }
        }
    }

    /**
     * Source-4 position-13 ad, with the same reward and pause rules as loadAdVideo but no ad
     * switch check.
     */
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
        if (!isReward || entry.new_user_has_ad == 1) {
            if (isNewUser) {
                player?.pauseForAd()
            }
            AdPrefs.getInstance().setAdIndex(type)
            val builder =
                MQRewardProperty().setUserID(UserUtil.getUserId(MyApplication.getInstance()))
            rewardVideoLoader = MQRewardVideoLoader(mActivity, "${entry.sdk_ad_id}", builder)
            RewardAdHelper.showLoaderVideoAd(isNewUser, rewardVideoLoader!!, entry, mActivity, playerView, mAdType, adStyle, viewContainer, mRewardHandler,type)//激励
        }
    }

    /**
     * Source-5 position-4 ad. The video plays directly when the entry excludes new users on the
     * isNewUser path, when the ad switch is off, or when the last ad was shown within the entry's
     * interval_time; otherwise a reward video ad is shown.
     */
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
        if ((isNewUser && entry.new_user_has_ad != 1) || AdConfig.getAdSwitch() != 1 || UserUtil.isWithinInterval(
                AdConfig.getLastShowTime(), entry.interval_time
            )
        ){
            playVideoUrl()
        }else{
            downloadHelper = RewardVideoAdManager(this, entry.sdk_ad_id)
            RewardAdHelper.showVideoPlayerAd(isReStat,downloadHelper!!, entry, mActivity, playerView, mAdType, adStyle, viewContainer, mRewardHandler,type)
        }
    }

    /**
     * Adds one danmaku item at timestamp (ms of video time). Action 2 colours it blue and anything
     * else white; nothing happens before setupDanmaku has made the context and the view.
     */
    fun showDanmaku(shouldHighlight: Boolean, message: String?, timestamp: Long, action: Int) {
        danmakuContext?.let { context ->
            val danmaku = context.mDanmakuFactory.createDanmaku(1)
            danmakuView?.let { view ->
                if (danmaku != null) {
                    danmaku.tags = HashMap(16)
                    danmaku.text = message
                    danmaku.padding = 5
                    danmaku.priority = 0
                    danmaku.highlight = shouldHighlight
                    danmaku.setTime(timestamp)
                    // Text size follows the display scale. Example: scale 1.6 gives 15 * 1.0 = 15.
                    danmaku.textSize = 15 * (danmakuController!!.getDisplayInfo().getScale() - 0.6f)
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

    /**
     * Restarts the url-refresh countdown with what is left. duration becomes the time since the
     * last start and is taken off adTimeout. Example: 300000 ms left, last start 120000 ms ago:
     * 180000 remain, so a new countdown of 180000 ms starts. If 5000 ms or less remain, the length
     * goes back to the configured seconds and a new url (type 4) is requested; the verify result
     * then sets the start and calls this again.
     */
    fun restartAdTimer() {
        if (commentHelper != null) {
            commentHelper?.cancel()
            commentHelper = null
        }
        commentHelper = ClingTimer()
        // While duration is still 0 (no verify result yet), the elapsed value is the whole clock
        // time, so the else branch below runs and a url of type 4 is requested at once.
        duration = System.currentTimeMillis() - duration
        adTimeout -= duration
        LogUtil.d("AdTimer", "剩余时间："+adTimeout)
        if (adTimeout > 5000) {
            duration = System.currentTimeMillis()
            commentHelper?.start(adTimeout) { remainingTime ->
                onPlayTimeoutTick(remainingTime)
            }
        } else {
            if (commentHelper != null) {
                commentHelper!!.cancel()
                commentHelper = null
            }
            adTimeout = AdConfig.getAdCountdownSeconds() * 1000
            requestPlayUrl(4)
        }
    }

    fun releaseRewardAd() {
        // Only acts while the reward ad view is shown: both reward loaders are freed and the view
        // is hidden.
        if (binding!!.adRewardView.adRewardVisibilty) {
            if (rewardVideoLoader != null) {
                rewardVideoLoader!!.onDestroy()
                rewardVideoLoader = null
            }
            if (downloadHelper != null) {
                downloadHelper!!.release()
                downloadHelper = null
            }
            binding!!.adRewardView.setRewardVisibility(View.GONE)

        }
    }

    /**
     * Asks the server to drop the current episode's link by requesting its vod_url with "&type=10"
     * appended; success and failure both end in AppUtil.onRequestDone.
     */
    fun deleteVodLink() {
        if (!videoBeanList.isEmpty()) {
            val url = videoBeanList[currentIndex].vod_url + "&type=10"
            LogUtil.d("lihua", "\u5220\u9664\u94fe\u63a5\u4e3a\uff1a" + url)
            HttpClient.get(url, object : HttpClient.HttpCallback {
                override fun onResponse(response: Response?) {
                    LogUtil.d("lihua", "\u5220\u9664\u6210\u529f")
                    AppUtil.onRequestDone(this@MyGLookDetailActivity)
                }

                override fun onFailure(e: IOException) {
                    AppUtil.onRequestDone(this@MyGLookDetailActivity)
                }
            })
        }
    }

    // Shows the ad first unless the stored state allows playing directly
    fun checkAdThenPlay() {
        // VIP state 0 and a used count at its maximum both lead to the ad; only the remaining case
        // plays directly. Here isDirectVideoPlay is false.
        if (AdConfig.getVipState() == 0) {
            showPositionFourAd(false, false, this, binding!!.exoPlayContextId, screenWidth, screenHeight, tv_barrage, handler, player)
        } else if (AdConfig.getUsedCount() >= AdConfig.getMaxCount()) {
            showPositionFourAd(false, false, this, binding!!.exoPlayContextId, screenWidth, screenHeight, tv_barrage, handler, player)
        } else {
            playVideoUrl()
        }
    }

    // Same check as checkAdThenPlay, passing true as the second ad flag
    fun checkAdThenPlayWithFlag() {
        if (AdConfig.getVipState() == 0) {
            showPositionFourAd(false, true, this, binding!!.exoPlayContextId, screenWidth, screenHeight, tv_barrage, handler, player)
        } else if (AdConfig.getUsedCount() >= AdConfig.getMaxCount()) {
            showPositionFourAd(false, true, this, binding!!.exoPlayContextId, screenWidth, screenHeight, tv_barrage, handler, player)
        } else {
            playVideoUrl()
        }
    }

    /**
     * Enters picture-in-picture when the device has the feature and the app op allows it (0 is
     * AppOpsManager.MODE_ALLOWED); otherwise opens this app's picture-in-picture settings.
     * downloadCount 1 tells onStop and onConfigurationChanged that the mode is being entered.
     */
    fun enterPipMode() {
        if (Build.VERSION.SDK_INT >= 26) {
            if (!packageManager.hasSystemFeature("android.software.picture_in_picture")) {
                ToastUtil.show("\u8bbe\u5907\u4e0d\u652f\u6301\u753b\u4e2d\u753b")
                return
            }
            val appOpsManager = getSystemService("appops") as AppOpsManager
            if (appOpsManager.checkOpNoThrow("android:picture_in_picture", applicationInfo.uid, packageName) == 0) {
                LogUtil.d("lihua", "\u6743\u9650\u5f00\u542f")
                viewModel!!.downloadCount.set(1)
                rl_all.visibility = View.GONE
                // The params are built once from the player view's size on screen, so later
                // entries reuse that ratio even after a rotation. The system rejects a ratio
                // outside its allowed range with an exception.
                if (pipBuilder == null) {
                    val rect = Rect(0, 0, 0, 0)
                    binding!!.exoPlayContextId.getGlobalVisibleRect(rect)
                    pipBuilder = PictureInPictureParams.Builder()
                        .setAspectRatio(Rational(binding!!.exoPlayContextId.width, binding!!.exoPlayContextId.height))
                        .setSourceRectHint(rect)
                }
                enterPictureInPictureMode(pipBuilder!!.build())
            } else {
                // Permission not granted: open the system PiP settings for this app
                try {
                    val uri = Uri.parse("package:" + packageName)
                    startActivity(Intent("android.settings.PICTURE_IN_PICTURE_SETTINGS", uri))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            ToastUtil.show("\u8bbe\u5907\u4e0d\u652f\u6301\u753b\u4e2d\u753b")
        }
    }

    /**
     * 保存历史记录
     */
    private fun saveWatchHistory() {
        val player = player
        // Nothing is saved without a player position, a detail or episodes.
        if (player == null || player.player == null || player.player.currentPosition < 0 || videoDetail2 == null || videoBeanList.isEmpty()) {
            return
        }
        //未开始播放且未观看广告时不保存
        if (player.player.currentPosition > 0 || adWatched) {
            // Example: a series at episode index 3 stopped at 600000 of 2400000 ms stores current
            // 3, contentPosition 600000 and duration 2400000, which initData and bindVideoDetail
            // read back on the next visit.
            val one = VideoLookHistoryEntry()
            one.id = videoDetail2!!.id
            one.name = videoDetail2!!.vod_name + " " + videoBeanList[currentIndex].title
            one.coverUrl = videoDetail2!!.vod_pic
            one.videoDesc = videoBeanList[currentIndex].orginal_url
            one.videoType = (videoDetail2!!.type_pid)
            // P2p episodes keep vod_url, others the original url.
            if (videoBeanList[currentIndex].is_p2p == 1) {
                one.url = videoBeanList[currentIndex].vod_url
            } else {
                one.url = videoBeanList[currentIndex].orginal_url
            }
            one.updateTime = System.currentTimeMillis()
            one.current = currentIndex

            // An unknown or zero duration stores 0 for both times, so the next visit starts from
            // the beginning.
            if (player.duration <= 0) {
                one.contentPosition = 0
                one.duration = 0
            } else {
                one.contentPosition = player.player.currentPosition
                one.duration = player.duration
            }
            LookHistoryStore.instance().save(one)
        }
    }

    /**
     * Interstitial for ad mode 1, shown once the last ad is older than the entry's interval;
     * setting isPlaying true makes onResume skip its play call while the interstitial holds that
     * flag.
     */
    fun showAdEntry(adInfoDetailEntry: AdInfoDetailEntry, activity: Activity?, adPosition: Int) {
        if (AdConfig.getAdMode() == 1 && !UserUtil.isWithinInterval(AdConfig.getLastAdTime(), adInfoDetailEntry.interval_time)) {
            // 新用户模式处理
            if (AdConfig.getNewUserAdMode() == 0 && adInfoDetailEntry.new_user_has_ad == 0) return
            viewModel!!.isPlaying.set(true)
            adController = InterstitialAdManager(activity!!, adPosition, viewModel!!.isPlaying)
            adController!!.loadWithEntry(adInfoDetailEntry)
        }
    }

    /**
     * Walks the position-19 list from index as pickAdSource does: source-5 entries under their cap
     * (counter 193) are shown, capped ones are skipped with wraparound. Any other source id is
     * only marked shown.
     */
    fun showAdFromList(activity: Activity?, list: List<AdInfoDetailEntry>, index: Int = 0) {
        val ad = list[index]
        when (ad.ad_source_id) {
            5 -> {
                if (ad.num > 0) {
                    if (ad.num > AdPrefs.getInstance().getCounter(193)) {
                        AdPrefs.getInstance().markShown(index)
                        showAdEntry(ad, activity, 19)
                    } else {
                        val nextIndex = if (index + 1 == list.size) 0 else index + 1
                        if (++adSkipCount >= list.size) {
                            adSkipCount = 0
                            return
                        }
                        showAdFromList(activity, list, nextIndex)
                        adSkipCount = 0
                    }
                } else {
                    AdPrefs.getInstance().markShown(index)
                    showAdEntry(ad, activity, 19)
                }
            }

            else -> {
                AdPrefs.getInstance().markShown(index)
            }
        }
    }

    //激励广告形式
    fun playAd13(
        isXia: Boolean,
        isFull: Boolean,
        isJili: Boolean,
        mActivity: Activity?,
        exoPlayContextId: VideoPlayerView,
        screenWidth: Int,
        screenHeight: Int,
        tvBarrage: View?,
        handler: Handler?,
        mVideoPlayerController: VideoPlayerController?
    ) {
        // Mid-roll ad from position 13, started by onAdTimerTick. The three flags arrive in
        // loadAd13 as isReStat, isNewUser and isReward.
        val ad13List: List<AdInfoDetailEntry>? = MyApplication.appData.ad_position_13
        // With no position-13 entries, no ad is loaded and the video plays on.
        if (ad13List.isNullOrEmpty()) {
            return
        }

        // This local currentIndex is the stored rotation counter 50, not the episode index field.
        val currentIndex = AdPrefs.getInstance().getCounter(50)

        // The next entry in turn, wrapping round. Example with 3 entries: counter 0 gives 1,
        // counter 2 gives 0.
        val nextIndex = if (currentIndex >= ad13List.size - 1) {
            0 // 超出范围时重置为0
        } else {
            currentIndex + 1
        }

        // 激励模式处理
        if (isJili) {
            // The same index as nextIndex.
            val targetIndex = if (currentIndex >= ad13List.size - 1) 0 else currentIndex+1
            val targetAd = ad13List[targetIndex]

            // An entry for new users is not stacked on a reward ad already shown; other entries
            // first clear any reward ad on screen.
            if (targetAd.new_user_has_ad == 1) {
                if (binding!!.exoPlayContextId.adRewardVisibilty){
                    return
                }

            }else {
                releaseRewardAd()
            }
            // Passes the activity's player, not mVideoPlayerController.
            loadAd13(
                isXia, isFull, isJili,
                ad13List, mActivity, exoPlayContextId,
                screenWidth, screenHeight, tvBarrage,
                handler, player, targetIndex
            )

        } else {
            // 非激励模式
            loadAd13(
                isXia, isFull, isJili,
                ad13List, mActivity, exoPlayContextId,
                screenWidth, screenHeight, tvBarrage,
                handler, player, nextIndex
            )
        }
    }

    /**
     * Episode-switch gate for ad modes other than 1: the position-4 ad shows when the flag is 0 or
     * the time since startTime plus the offset has reached the threshold. Example: threshold
     * 600000, offset 0, startTime 700000 ms ago gives an ad.
     */
    fun playVideoWithAd() {
        // 检查广告播放启用状态和时间差
        if (AdConfig.getAdEnableFlag() == 0 ||
            System.currentTimeMillis() - startTime + AdConfig.getOffsetTime() >= AdConfig.getPlayThresholdTime()
        ) {
            releaseRewardAd()
            showPositionFourAd(
                false,
                true,
                this,
                binding!!.exoPlayContextId,
                screenWidth,
                screenHeight,
                findViewById(R.id.tv_barrage),
                handler,
                player
            )
        } else {
            releaseRewardAd()
            playVideoUrl()
        }
    }

    /**
     * 按新用户广告模式展示广告
     */
    private fun playVideoAfterAd() {
        // New-user ad mode 1 passes false as isDirectVideoPlay, any other mode true.
        if (AdConfig.getNewUserAdMode()==1){
            showPositionFourAd(
                false,
                false,
                this,
                binding!!.exoPlayContextId,
                screenWidth,
                screenHeight,
                findViewById(R.id.tv_barrage),
                handler,
                player
            )
        }else{
            showPositionFourAd(
                false,
                true,
                this,
                binding!!.exoPlayContextId,
                screenWidth,
                screenHeight,
                findViewById(R.id.tv_barrage),
                handler,
                player
            )
        }

    }

    /**
     * 广告位8广告
     */
    fun loadAdPosition8() {
        // Position-8 ad under the episode list: it returns on an empty list or when ads are
        // disabled, otherwise rotates from counter 25 as in playAd13 and lets pickAdSource choose.
        val ad8List = MyApplication.appData.ad_position_8
        if (ad8List.isNullOrEmpty()) return
        UserUtil.refreshUser()
        if (AdConfig.isDisableAd()) return
        val counter = AdPrefs.getInstance().getCounter(25)
        val index = if (counter >= ad8List.size - 1) {
            0
        } else {
            counter + 1
        }
        pickAdSource(ad8List, index)
    }

    /**
     * 信息流广告
     */
    private fun loadFeedAd(ad: AdInfoDetailEntry) {
        // 新用户模式处理
        if (AdConfig.getNewUserAdMode() == 0 && ad.new_user_has_ad == 0) return
        // Raises the stored counter read under key 13 by one before loading.
        AdPrefs.getInstance().setCounter(AdPrefs.getInstance().getCounter(13) + 1)
        feedNativeLoader = MQFeedNativeLoader(this, "" + ad.sdk_ad_id)
        feedNativeLoader!!.setNativeAdCallBack(object : FeedNativeAdCallBack {
            override fun onAdCached(tdNativeAd: MQNativeAd) {
                // 成功返回
                LogUtil.d("chenming", "信息流广告缓存成功")
                // The ad view replaces anything in the container; isFirstLoad marks it filled.
                val adView = tdNativeAd.adView
                binding!!.adContainer.removeAllViews()
                binding!!.adContainer.addView(adView)
                viewModel!!.isFirstLoad.set(true)
                // Each callback reports to ad position 8 with its own event code: 4 cached, 2
                // shown, 1 failed (with the error code in the id slot), 3 clicked.
                ApiCommonUtil.reportAdEvent(
                    4,
                    ad.ad_type,
                    ad.ad_source_id,
                    8,
                    ad.ad_id,
                    1,
                    0,
                    0
                )
            }

            override fun onAdShow() {
                // 广告展示
                viewModel!!.isFirstLoad.set(true)
                ApiCommonUtil.reportAdEvent(
                    2,
                    ad.ad_type,
                    ad.ad_source_id,
                    8,
                    ad.ad_id,
                    1,
                    0,
                    0
                )
                LogUtil.d("chenming", "信息流广告-展示")
            }

            override fun onAdFail(errorCode: Int, message: String) {
                ApiCommonUtil.reportAdEvent(
                    1,
                    ad.ad_type,
                    ad.ad_source_id,
                    8,
                    errorCode,
                    0,
                    0,
                    0
                )
                LogUtil.d("chenming", "信息流广告-error = $message")
            }

            override fun onVideoPlayComplete() {
                LogUtil.d("chenming", "信息流广告视频播放完成")
            }

            override fun onVideoStartPlay() {
                LogUtil.d("chenming", "信息流广告视频开始播放")
            }

            override fun onAdClick() {
                ApiCommonUtil.reportAdEvent(
                    3,
                    ad.ad_type,
                    ad.ad_source_id,
                    8,
                    ad.ad_id,
                    1,
                    0,
                    0
                )
                LogUtil.d("chenming", "信息流广告-被点击")
            }

            override fun onAdClose() {
                // 广告被关闭
                binding!!.adContainer.removeAllViews()
                // A closed ad empties the container and clears the filled mark.
                viewModel!!.isFirstLoad.set(false)
            }
        })
        feedNativeLoader!!.loadAd()
    }

    /**
     * Rebuilds the sources of the current episode in a fixed order: official entries (type 1), one
     * fallback entry with the episode's vod_url (type 3), then m3u8 entries (type 2). Example: 2
     * official and 1 m3u8 entry give types [1, 1, 3, 2], with the fallback at index 2.
     */
    private fun refreshM3u8List() {
        m3u8List.clear()
        // A new episode starts from its head, so the saved switch position and the active source
        // for error handling go back to 0.
        adSequenceTime=0L
        viewModel!!.totalPages.set(0)
        currentTitle = ""
        if (!videoBeanList[currentIndex].official_json.isNullOrEmpty()) {
            for (col: Int in videoBeanList[currentIndex].official_json.indices) {
                // The type is written onto the episode's own entries, so they keep it after the
                // list is rebuilt.
                videoBeanList[currentIndex].official_json[col].type = 1
                m3u8List.add(videoBeanList[currentIndex].official_json[col])
            }
        }
        val one = M3U8JsonEntry()
        one.zname = "备用高清"
        one.type = 3
        one.url = videoBeanList[currentIndex].vod_url
        m3u8List.add(one)

        if (!videoBeanList[currentIndex].m3u8_json_instance.isNullOrEmpty()) {
            for (two in videoBeanList[currentIndex].m3u8_json_instance.indices) {
                videoBeanList[currentIndex].m3u8_json_instance[two].type = 2
                m3u8List.add(videoBeanList[currentIndex].m3u8_json_instance[two])
            }
        }
    }

    /**
     * Requests the current episode's play url. current is the request type; the verifyResultEvent
     * observer handles 1 to 3 by starting playback and 4 and 5 by refreshing the url. An empty
     * episode list only shows a toast.
     */
    private fun requestPlayUrl(current: Int) {
        if (videoBeanList.isNullOrEmpty()) {
            ToastUtil.show("暂无集数")
            return
        }
        viewModel!!.loadCollectionVideoInfo(
            videoBeanList[currentIndex].vod_token,
            videoBeanList[currentIndex].cur_time,
            "",
            "",
            "",
            "",
            "",
            screenWidth,
            videoBeanList[currentIndex].id,
            current
        )
    }

    /**
     * Native ad for position 8. The checks read currentAd, which pickAdSource set to the same
     * entry. The count under key 104, raised here, is what pickAdSource compares with num for
     * source 5.
     */
    fun showAd(adInfoDetailEntry: AdInfoDetailEntry) {
        if (AdConfig.getAdMode() == 0 && currentAd.new_user_has_ad == 0) return
        if (UserUtil.isWithinInterval(AdConfig.getLastShowTime(), currentAd.interval_time)) return

        var count = AdPrefs.getInstance().getCount(104)
        AdPrefs.getInstance().setCount(count + 1)
        adLoader = NativeAdManager(this, this, false)
        adLoader?.loadInto(binding?.adContainer, adInfoDetailEntry)
        adLoader?.setCallback(object :
            NativeAdCallback {
            override fun onAdLoaded() {
                // The last show time set here feeds the interval checks in this method and in
                // loadAdWithInterval.
                AdConfig.setLastShowTime(System.currentTimeMillis())
                ApiCommonUtil.reportAd(
                    4,
                    adInfo.ad_type,
                    adInfo.ad_source_id,
                    8,
                    adInfo.ad_id,
                    1,
                    0,
                    0
                )
            }

            override fun onADClick() {
                ApiCommonUtil.reportAd(
                    3,
                    adInfo.ad_type,
                    adInfo.ad_source_id,
                    8,
                    adInfo.ad_id,
                    1,
                    0,
                    0
                )
            }

            override fun onAdImpressed() {
                ApiCommonUtil.reportAd(
                    2,
                    adInfo.ad_type,
                    adInfo.ad_source_id,
                    8,
                    adInfo.ad_id,
                    1,
                    0,
                    0
                )
            }

            override fun onAdLoadFailed(value: Int) {
                ApiCommonUtil.reportAd(
                    1,
                    adInfo.ad_type,
                    adInfo.ad_source_id,
                    8,
                    value,
                    0,
                    0,
                    0
                )
            }
        })
    }

    /**
     * 开始播放
     */
    fun startPlayback() {
        // Chooses how the first episode starts. In order: share mode plays directly unless this
        // video was already played; ads off or the play count at its maximum play directly; a
        // stored key of vod id and collection leads to the button-ad rules; otherwise an episode
        // marked is_ad goes through playVideoAfterAd and the rest through checkAdThenPlay or its
        // flagged form.
        refreshM3u8List()
        // A video already played loses its share status, so the share shortcut below does not
        // apply.
        if (PlayRecords.getInstance().isPlayed(screenWidth)) videoDetail2!!.is_share = 0
        if (videoDetail2!!.is_share == 1 && AdConfig.getSharePlayMode() == 1) {
            playVideoUrl()
            return
        }
        UserUtil.refreshUser()
        //不需要看广告
        if (AdConfig.isAdDisabled() || AdConfig.getPlayCount() >= AdConfig.getMaxPlayCount()) {
            playVideoUrl()
            return
        }
        // The key is the two numbers joined as text. Example: vod id 123 and collection 4 give
        // "1234".
        if (ConfigManager.getInstance().containsKey(screenWidth.toString() + "" + screenHeight)) {
            //是否一定放按钮广告
            if (AdConfig.getAdFrequency() == 0) {
                // Reads appConfig here, while loadAd13 reads adPositionInfo and playAd13 reads
                // appData; an empty list plays directly.
                var ad_position_13 = MyApplication.appConfig.ad_position_13
                if (ad_position_13 == null || ad_position_13.isEmpty()) {
                    playVideoUrl()
                    return
                }
                // After the cache timeout the position-4 ad shows, with isDirectVideoPlay false in
                // ad mode 1 and true otherwise; before it the video plays.
                if (AdConfig.getElapsed() > AppConstants.cacheTimeout) {
                    if (AdConfig.getAdMode() == 1) {
                        showPositionFourAd(
                            false,
                            false,
                            this,
                            binding!!.exoPlayContextId,
                            screenWidth,
                            screenHeight,
                            findViewById<View>(R.id.tv_barrage) as TextView?,
                            handler,
                            player
                        )
                    } else {
                        showPositionFourAd(
                            false,
                            true,
                            this,
                            binding!!.exoPlayContextId,
                            screenWidth,
                            screenHeight,
                            findViewById<View>(R.id.tv_barrage) as TextView?,
                            handler,
                            player
                        )
                    }
                } else {
                    playVideoUrl()
                }
            } else {
                if (AdConfig.getAdMode() == 1) {
                    checkAdThenPlay()
                } else {
                    checkAdThenPlayWithFlag()
                }
            }
        } else {
            if (videoBeanList[currentIndex].is_ad == 1) {
                playVideoAfterAd()
            } else {
                if (AdConfig.getAdMode() == 1) {
                    checkAdThenPlay()
                } else {
                    checkAdThenPlayWithFlag()
                }
            }
        }
    }

    /**
     * 切换剧集
     */
    fun switchEpisode() {
        // Switches to currentIndex under the normal ad rules. The seek happens before the url is
        // set, so playback begins at the intro skip point or at 0 on the new source.
        refreshM3u8List()
        if (skipEntry != null && skipEntry!!.progress_head > 0) {
            player?.seekTo(skipEntry!!.progress_head * 1000L)
        } else {
            player?.seekTo(0L)
        }
        binding!!.exoPlayContextId.setOverlayVisibility(View.GONE)
        viewModel!!.selectedIndex.set(currentIndex)
        viewModel!!.onSetTypeChanged(
            videoDetail2!!.type_pid,
            currentIndex
        )
        binding!!.exoPlayContextId.setTitle(videoDetail2!!.vod_name + " " + videoBeanList[currentIndex].title)
        viewModel!!.updateCollection(screenWidth, videoBeanList[currentIndex].collection)
        // The mid-roll timer restarts only when no reward ad covers the player.
        if (!binding!!.exoPlayContextId.adRewardVisibilty) {
            if (adTimer != null) {
                adTimer?.cancel()
                adTimer = null
            }
            startAutoHideTimer()
        }
        videoDetail2?.let {
            if (it.is_share == 1 && AdConfig.getSharePlayMode() == 1) {
                playVideoUrl()
                return
            }
        }

        UserUtil.refreshUser()
        if (AdConfig.isAdDisabled() || AdConfig.getPlayCount() >= AdConfig.getMaxPlayCount()) {
            releaseRewardAd()
            playVideoUrl()
            return
        }
        // Same key as startPlayback; here frequency 0 plays directly, and the time checks decide
        // otherwise.
        if (ConfigManager.getInstance().containsKey(screenWidth.toString() + "" + screenHeight)) {
            //是否一定放按钮广告
            if (AdConfig.getAdFrequency() == 0) {
                releaseRewardAd()
                playVideoUrl()
            } else {
                if (AdConfig.getAdMode() == 1) {
                    playWithTimeCheck()
                } else {
                    playVideoWithAd()
                }
            }
        } else {
            if (videoBeanList[currentIndex].is_ad == 1) {
                playVideoAfterAd()
            } else {
                if (AdConfig.getAdMode() == 1) {
                    playWithTimeCheck()
                } else {
                    playVideoWithAd()
                }
            }
        }
    }

    /**
     * Starts at index and moves to the next entry, wrapping to 0 after the last, until an entry
     * under its cap is found, or every entry is capped. Source 4 is capped against count 13 and
     * source 5 against count 104.
     * An entry with num of 0 or less has no cap. Other source ids do nothing, and index must be a
     * valid position in songList.
     */
    fun pickAdSource(songList: List<AdInfoDetailEntry>, index: Int) {
        currentAd = songList.get(index)
        if (currentAd.ad_source_id == 4) {
            if (currentAd.num > 0) {
                if (currentAd.num > AdPrefs.getInstance().getCount(13)) {
                    AdPrefs.getInstance().markUsed(index)
                    loadFeedAd(currentAd)
                } else {
                    var newIndex = index + 1
                    // Example with 3 entries starting at 2, all capped: the walk visits 2, 0 and
                    // 1, the count reaches 3 and it returns without an ad.
                    if (++adSkipCount >= songList.size) {
                        adSkipCount = 0
                        return
                    }
                    pickAdSource(songList, if (newIndex == songList.size) 0 else newIndex)
                    adSkipCount = 0
                }
            } else {
                AdPrefs.getInstance().markUsed(index)
                loadFeedAd(currentAd)
            }
        } else if (currentAd.ad_source_id == 5) {
            // Source 5 is only used in feed mode 1; in any other mode the walk ends here without
            // trying the next entry.
            if (AdConfig.getFeedAdMode() != 1) return
            if (currentAd.num > 0) {
                if (currentAd.num > AdPrefs.getInstance().getCount(104)) {
                    AdPrefs.getInstance().markUsed(index)
                    showAd(currentAd)
                } else {
                    var newIndex = index + 1
                    if (++adSkipCount >= songList.size) {
                        adSkipCount = 0
                        return
                    }
                    pickAdSource(songList, if (newIndex == songList.size) 0 else newIndex)
                    adSkipCount = 0
                }
            } else {
                AdPrefs.getInstance().markUsed(index)
                showAd(currentAd)
            }
        }
    }

    /**
     * 用于切换剧集时重新计算广告逻辑
     */
    fun playWithTimeCheck() {
        // Episode-switch gate for ad mode 1: the position-4 ad shows when the limit is 0 or the
        // time since startTime plus the stored elapsed time has reached the wait; otherwise the
        // video plays.
        if (AdConfig.getAdLimit() == 0 || System.currentTimeMillis() - startTime + AdConfig.getElapsed() >= AdConfig.getAdWaitTime()) {
            releaseRewardAd()
            showPositionFourAd(
                false,
                false,
                this,
                binding!!.exoPlayContextId,
                screenWidth,
                screenHeight,
                findViewById<View>(R.id.tv_barrage) as TextView?,
                handler,
                player
            )
        } else {
            releaseRewardAd()
            playVideoUrl()
        }
    }

    /**
     * 切换剧集并自动播放
     */
    fun switchEpisodeForced() {
        // Same as switchEpisode except that autoPlay is armed again, so the outro skip can move on
        // from the new episode too.
        refreshM3u8List()
        if (skipEntry != null && skipEntry!!.progress_head > 0) {
            player?.seekTo(skipEntry!!.progress_head * 1000L)
        } else {
            player?.seekTo(0L)
        }
        autoPlay = true
        binding!!.exoPlayContextId.setOverlayVisibility(View.GONE)
        viewModel!!.selectedIndex.set(currentIndex)
        viewModel!!.onSetTypeChanged(
            videoDetail2!!.type_pid,
            currentIndex
        )
        binding!!.exoPlayContextId.setTitle(videoDetail2!!.vod_name + " " + videoBeanList[currentIndex].title)

        viewModel!!.updateCollection(screenWidth, videoBeanList[currentIndex].collection)
        if (!binding!!.exoPlayContextId.adRewardVisibilty) {
            if (adTimer != null) {
                adTimer?.cancel()
                adTimer = null
            }
            startAutoHideTimer()
        }
        videoDetail2?.let {
            if (it.is_share == 1 && AdConfig.getSharePlayMode() == 1) {
                playVideoUrl()
                return
            }
        }

        UserUtil.refreshUser()
        if (AdConfig.isAdDisabled() || AdConfig.getPlayCount() >= AdConfig.getMaxPlayCount()) {
            releaseRewardAd()
            playVideoUrl()
            return
        }
        if (ConfigManager.getInstance().containsKey(screenWidth.toString() + "" + screenHeight)) {
            //是否一定放按钮广告
            if (AdConfig.getAdFrequency() == 0) {
                releaseRewardAd()
                playVideoUrl()
            } else {
                if (AdConfig.getAdMode() == 1) {
                    playWithTimeCheck()
                } else {
                    playVideoWithAd()
                }
            }
        } else {
            if (videoBeanList[currentIndex].is_ad == 1) {
                playVideoAfterAd()
            } else {
                if (AdConfig.getAdMode() == 1) {
                    playWithTimeCheck()
                } else {
                    playVideoWithAd()
                }
            }
        }
    }

    /**
     *  播放解析的视频
     */
    fun playVideoUrl() {
        // Starts the source at sourceIndex. Type 1 asks the view model to parse a link with parser
        // 0, answered on parseUrlEvent, and only when the episode has a parser list; type 3 plays
        // the episode's vod_url; any other type plays the entry's own url. An empty source list
        // does nothing.
        if (m3u8List.size > 0) {
            if (m3u8List[viewModel!!.sourceIndex.get()!!].type == 1) {
                if (videoBeanList[currentIndex].jx_json_instance != null)
                    viewModel!!.requestPlayLink(
                        this@MyGLookDetailActivity,
                        videoBeanList[currentIndex],
                        viewModel!!.sourceIndex.get()!!,
                        0
                    )
            } else if (m3u8List[viewModel!!.sourceIndex.get()!!].type == 3) {
                // Each direct play gives the danmaku helper a new listener before the source is
                // set.
                danmakuHelper.load(PlayerListener(this, null))
                player?.setDataSource(videoBeanList[currentIndex].vod_url)
                player?.play()
            } else {
                danmakuHelper.load(PlayerListener(this, null))
                player?.setDataSource(m3u8List[viewModel!!.sourceIndex.get()!!].url)
                player?.play()
            }
        }
    }

    /**
     * Fills the screen from a loaded detail and starts the first url request. Everything below
     * needs a non-empty vod_collection; without one no url is requested.
     */
    fun bindVideoDetail(entity: VideoDetailEntity) {
        entity.let {
            // The top ad view shows in ad mode 1, or otherwise when the detail sets hide_ad to 1.
            if (AdConfig.getAdMode() == 1) {
                findViewById<View>(R.id.video_top_ad).visibility = View.VISIBLE
            } else {
                if (it.hide_ad == 1) {
                    findViewById<View>(R.id.video_top_ad).visibility = View.VISIBLE
                }
            }

            if (it.vod_collection != null && it.vod_collection.isNotEmpty()) {
                videoBeanList = it.vod_collection
                if (!videoBeanList.isNullOrEmpty()) {
                        // A collection list selects the entry whose id equals this vod id.
                        if (it.extra_list != null && it.extra_list.isNotEmpty()) {
                            viewModel!!.isCollectionEnd.set(true)
                            for (i in it.extra_list.indices) {
                                if (screenWidth == it.extra_list[i].id) {
                                    viewModel!!.selectedCollectionIndex.set(i)
                                    viewModel!!.rebuildCollectionItems(it.extra_list, i)
                                }
                            }
                        } else {
                            viewModel!!.isCollectionEnd.set(false)
                        }

                        // Series types 1, 2, 4 and 31 can be shared, type 3 can be downloaded,
                        // other types neither; other types also leave currentIndex as it was.
                        if (it.type_pid == 1 || it.type_pid == 2 || it.type_pid == 4 || it.type_pid == 31) {
                            viewModel!!.canShare.set(true)
                            viewModel!!.canDownload.set(false)
                            if (lookHistory != null) {
                                currentIndex = lookHistory!!.current
                                // A saved episode beyond the list is clamped. Example: saved 12
                                // with 10 episodes gives 9.
                                if (currentIndex >= videoBeanList.size) {
                                    currentIndex = videoBeanList.size - 1
                                }
                                screenHeight = videoBeanList[currentIndex].collection
                                viewModel!!.rebuildVideoSetItemsSelected(videoBeanList, currentIndex)
                                // Seeks to the saved position before the url is set, so playback
                                // resumes there.
                                if (exoPlayerManager !== null) {
                                    exoPlayerManager!!.seekTo(lookHistory!!.contentPosition)
                                }
                            } else {
                                if (currentSourceIndex >= 0) {
                                    currentIndex = currentSourceIndex
                                }
                                screenHeight = videoBeanList[currentIndex].collection
                                viewModel!!.rebuildVideoSetItemsSelected(videoBeanList, currentIndex)
                            }
                            binding!!.videoView.setTitle(it.vod_name + " " + videoBeanList[currentIndex].title)
                        } else if (it.type_pid == 3) {
                            viewModel!!.canDownload.set(true)
                            viewModel!!.canShare.set(false)

                            if (lookHistory != null) {
                                currentIndex = lookHistory!!.current
                                if (currentIndex >= videoBeanList.size) {
                                    currentIndex = videoBeanList.size - 1
                                }
                                screenHeight = videoBeanList[currentIndex].collection

                                viewModel!!.rebuildVarietySetItemsSelected(videoBeanList, currentIndex, it.vod_pic)
                                if (exoPlayerManager !== null) {
                                    exoPlayerManager!!.seekTo(lookHistory!!.contentPosition)
                                }
                            } else {
                                if (currentSourceIndex >= 0) {
                                    currentIndex = currentSourceIndex
                                }
                                screenHeight = videoBeanList[currentIndex].collection

                                viewModel!!.rebuildVarietySetItemsSelected(videoBeanList, currentIndex, it.vod_pic)
                            }
                            binding!!.videoView.setTitle(it.vod_name + " " + videoBeanList[currentIndex].title)
                        } else {
                            viewModel!!.canDownload.set(false)
                            viewModel!!.canShare.set(false)
                        }
                }

                // The barrage list is loaded once per screen.
                if (!barrageInitialized) {
                    viewModel!!.loadBarrageList(screenWidth, screenHeight)
                    barrageInitialized = true
                }

                viewModel!!.loadCommentList(true, screenWidth)
                // server_time is in seconds. Example: device 1000000 and server 999950 differ by
                // 50, more than 30, so the time dialog shows instead of the request; its buttons
                // then request the url.
                if (abs(System.currentTimeMillis() / 1000 - it.server_time) > 30) {
                    //时间偏差较大
                    showTimeChangeDialog()
                } else {
                    //时间一致，直接请求播放地址
                    requestPlayUrl(1)
                }
                if (exoPlayerManager != null) {
                    exoPlayerManager!!.setPlaybackListener(object : app.base.module.listener.PlayerListener {
                        override fun onProgress(exoPlayContextId: Long) {
                            LogUtil.log("zhaoliu", "开始播放")

                            // playPosition 0 marks a fresh start; the first progress sets it to 2,
                            // so the check below runs once per start.
                            if (viewModel!!.playPosition.get() == 0) {
                                viewModel!!.playPosition.set(2)
                                if (!videoList.isNullOrEmpty()) {
                                    if (videoList[viewModel!!.totalPages.get()!!].type == 3) {
                                        if (!StringUtils.isEmpty(videoBeanList[selectedIndex].duration)) {
                                            val duration =
                                                DurationFormatter.parse(videoBeanList[selectedIndex].duration)
                                                    .toLong()
                                            // On the fallback source, a stream more than 180 s
                                            // shorter than the episode's listed duration is
                                            // rejected: playPosition 1 marks it and the player is
                                            // reset. Example: listed duration parsed to 2700 s and
                                            // a stream of 2400000 ms give 2700 - 2400 = 300, over
                                            // 180.
                                            if (exoPlayerManager!!.duration > 0 && duration - exoPlayerManager!!.duration / 1000 > 180) {
                                                viewModel!!.playPosition.set(1)

                                                exoPlayerManager?.reset()
                                                setLoading(true)
                                                binding!!.videoView.seekTo(0)
                                            }
                                        }
                                    }
                                }
                            }
                            // While casting, progress is forwarded to the cast device, except
                            // right after a local pause, which only clears isAdShowing.
                            if (vodHelper != null && isAdShowing) {
                                isAdShowing = false
                            } else if (vodHelper != null && exoPlayContextId >= 0) {
                                vodHelper!!.seekTo(exoPlayContextId)
                            }

                        }

                        override fun onError(msg: ExoPlaybackException?) {
                            if (NetworkUtil.isConnected(this@MyGLookDetailActivity)) {
                                // A 403 source error keeps the loading view and cancels
                                // downloadTask; the retry in handlePlayError then only skips
                                // forward on the same url. Other source errors may reload the
                                // episode url.
                                if (msg != null && msg.type == ExoPlaybackException.TYPE_SOURCE) {//网络问题提示，403等
                                    if (msg.sourceException.message!!.contains("403")) {
                                        handlePlayError(false, true, "")
                                        setLoading(true)
                                        if (downloadTask != null) {
                                            downloadTask!!.cancel()
                                            downloadTask = null
                                        }
                                    } else {
                                        handlePlayError(true, true, msg.sourceException.message)
                                        setLoading(false)
                                    }
                                    // Source errors with a message are sent as feedback with the
                                    // source type, the url and the playback position in seconds.
                                    val feedbackMessage = msg.message
                                    if (feedbackMessage != null) {
                                        val url = "${videoList[viewModel!!.totalPages.get()!!].type}--$playUrl"
                                        viewModel!!.submitFeedback(
                                            3,
                                            url,
                                            feedbackMessage,
                                            playPosition,
                                            playIndex,
                                            "${exoPlayerManager!!.position / 1000}",
                                            exoPlayerManager!!.playUri
                                        )
                                    }
                                } else {
                                    msg?.let {
                                        handlePlayError(true, true, it.message)
                                    }
                                    setLoading(false)
                                }
                            } else {
                                //无网络

                                msg?.let {
                                    // Offline: shouldReset false keeps the connection hint hidden.
                                    handlePlayError(true, false, it.message)
                                }
                                setLoading(false)
                            }
                        }

                        override fun onCompletion() {
                            // Completion moves on unless the last episode has played.
                            if (videoBeanList.isEmpty() || selectedIndex != videoBeanList.size - 1) {
                                playNextEpisode()
                            } else {
                                return
                            }
                        }

                        override fun onPlayPauseToggle(autoPlay: Boolean) {
                            vodHelper?.let {
                                if (autoPlay) {
                                    it.toggle()
                                } else {
                                    isAdShowing = true
                                    it.pause()
                                }
                            }
                        }

                        override fun onLoadingChanged() {
                            LogUtil.log("zhaoliu", "onLoadingChanged")
                        }
                    })
                }
                // Drives the outro skip in onPlaybackProgress.
                binding!!.videoView.playbackControlView.setOnProgressListener { currentPosition, duration, bufferedPosition ->
                    onPlaybackProgress(
                        currentPosition,
                        duration,
                        bufferedPosition
                    )
                }
            }
        }
    }

   /**
    * Rotates from the stored int 190 through the position-19 list, as playAd13 does for position
    * 13.
    */
   fun showRandomAd(activity: Activity?, list: List<AdInfoDetailEntry>) {
       val currentAdIndex = AdPrefs.getInstance().getInt(190)
       if (currentAdIndex >= (list.size-1)){
           showAdFromList(activity, list, 0)
       }else{
           showAdFromList(activity, list, currentAdIndex+1)
       }
    }

    /**
     * Position-4 ad before playback, started at the entry after the stored int 23 with wraparound;
     * with no entries the video plays. The flags arrive in loadAd4 as isReStat and isNewUser, and
     * customAdInt and screenHeight as mAdType and adStyle, which callers fill with the vod id and
     * the collection.
     */
    fun showPositionFourAd(
        hasNewAd: Boolean, isDirectVideoPlay: Boolean, activity: Activity?,
        exoPlayContextId: VideoPlayerView,
        customAdInt: Int, screenHeight: Int, set: View?,
        handler: Handler?, playerController: VideoPlayerController?
    ) {
        val adList = MyApplication.adInfo.ad_position_4
        if (adList == null || adList.isEmpty()) {
            playVideoUrl()
            return
        }
        val adPositionValue = MyApplication.adInfo.ad_position_4!!
        val currentAdIndex = AdPrefs.getInstance().getInt(23)

        if (currentAdIndex >= (adPositionValue.size-1)){
            // With isDirectVideoPlay a reward ad still on screen is freed first.
            if (isDirectVideoPlay) {
                releaseRewardAd()
            }
            loadAd4(hasNewAd, isDirectVideoPlay, adPositionValue, activity, exoPlayContextId, customAdInt, screenHeight, set, handler, exoPlayerManager,0)
        }else{
            if (isDirectVideoPlay) {
                releaseRewardAd()
            }

            loadAd4(hasNewAd, isDirectVideoPlay, adPositionValue, activity, exoPlayContextId, customAdInt, screenHeight, set, handler, exoPlayerManager,(currentAdIndex+1))
        }

    }

    /**
     * Builds the danmaku view and context for this list, replacing any earlier context; the
     * barrageListEvent observer releases the old view before calling this.
     */
    fun setupDanmaku(list: List<GLookBarrageListEntry>?) {
        //    弹幕关联
        val overlapping: MutableMap<Int?, Int?> = HashMap<Int?, Int?>()
        // Key 1 gets a limit of 2 lines, and keys 1 and 5 are kept from overlapping.
        overlapping.put(1, 2)
        val allowLines: MutableMap<Int?, Boolean?> = HashMap<Int?, Boolean?>()
        val ARGB_8888: Boolean = true
        allowLines.put(1, ARGB_8888)
        allowLines.put(5, ARGB_8888)
        danmakuView = findViewById<DanmakuView>(R.id.sv_danmaku)
        danmakuContext = DanmakuContext.create()
        // Style 2 with value 3, no merging of duplicates, scroll speed and text scale 1.2 and a
        // margin of 40.
        danmakuContext?.setDanmakuStyle(2, 3f)
            ?.setDuplicateMergingEnabled(false)
            ?.setScrollSpeedFactor(1.2f)?.setScaleTextSize(1.2f)
            ?.setMaximumLines(overlapping)
            ?.preventOverlapping(allowLines)
            ?.setDanmakuMargin(40)

        danmakuView?.let {
            danmakuController = createDanmakuParser()
            it.setCallback(object : DrawHandler.Callback {
                override fun onDanmakuReady() {
                    // Starting the danmaku is moved to the UI thread.
                    runOnUiThread { onRenderStart() }
                }

                override fun onTimerTick(timer: DanmakuTimer) {

                }

                override fun onCompletion() {

                }

                override fun onDanmakuClick(danmaku: BaseDanmaku) {

                }

                private fun onRenderStart() {
                    danmakuView?.start()  // 启动弹幕
                    // 播放器正在播放时，让弹幕跟上播放进度
                    if (player != null && player!!.isPlaying()) {
                        danmakuView?.seekTo(player!!.currentPosition)
                    }
                }
            })
            it.prepare(danmakuController, danmakuContext)
            it.showDanmaku(true) // 立即显示弹幕
            list?.apply {
                if (list.isNotEmpty()) {
                    // The list is added 10 ms later, after prepare; with handler null after
                    // onDestroy nothing is posted.
                    handler?.postDelayed({
                        appendBarrages(list, this@MyGLookDetailActivity)
                    }, 10)
                }
            }
        }
    }

    /**
     * Landscape device picker. Casting is prepared once, a ResetEvent is posted and any device
     * stored on MyFamilyActivity is disconnected before a new holder lists devices.
     */
    fun showClingDevicePopup() {
        if (!this.isCasting) {
            prepareCasting()
            this.isCasting = true
        }
        EventBus.getDefault().post(ResetEvent())
        val castService = MyFamilyActivity.castService
        if (castService != null) {
            val castDevice = MyFamilyActivity.castDevice
            if (castDevice != null) {
                ClingDeviceManager.disconnectDevice(castDevice)
                MyFamilyActivity.castDevice = null
            }
            MyFamilyActivity.castService = null
        }
        // 创建新的 ClingDeviceHolder
        clingDeviceHolder =
            ClingDeviceHolder(this, this)
        clingDeviceHolder!!.setDeviceListener(object :
            GLookDetailClingDeviceDialog.OnDeviceSelectedListener {
            override fun onDeviceSelected(device: ClingDevice<*, *, *>) {
                // Choosing the device already connected does nothing.
                if (MyFamilyActivity.castDevice != null && MyFamilyActivity.castDevice == device) return

                // With episodes, local playback stops, the panel shows the device and a loading
                // label, the device is connected and stored statically, and the view model asks
                // for the link to cast for this vod id and collection.
                if (getVideoList().isNotEmpty()) {

                    if (binding!!.playerView != null) {
                        binding!!.playerView.setLeLinkState(0)
                    }
                    player?.stop()
                    lelinkNameView?.text = device.info.friendlyName
                    statusView?.text = "加载中..."
                    //连接设备
                    MyFamilyActivity.castDevice = device
                    MyFamilyActivity.castService =
                        ClingDeviceManager.connectDevice(
                            device,
                            CastConnectListener(this@MyGLookDetailActivity)
                        )
                    viewModel!!.loadRelatedLink(
                        playPosition,
                        getSourceIndex()
                    )
                }
            }
        })

        if (clingDeviceHolder != null) //弹出菜单
            clingDeviceHolder!!.showAtLocation(binding!!.rootLayout, Gravity.RIGHT, 0, 0)

        //监听弹出菜单状态
        if (clingDeviceHolder != null) {
            clingDeviceHolder!!.setOnDismissListener(PopupWindow.OnDismissListener {
                // Closing the picker releases the device the holder kept.
                releaseClingDevice(this)
            })
        }
    }

    /**
     * Resets the phone-code verification form. Each call adds another TextWatcher to the code
     * field.
     */
    fun bindEvents() {
        binding!!.codeButton.isEnabled = true
        binding!!.codeButton.setTextColor(getResources().getColor(R.color.common_text_blue))

        viewModel!!.extraText.set("")
        viewModel!!.subtitle.set("")
        binding!!.codeEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Submit is enabled only when both view model fields extraText and subtitle hold
                // text; the check reads those fields, not the edit text.
                if ((viewModel!!.extraText.get()!!.length <= 0) || (viewModel!!.subtitle.get()!!.length <= 0)) {
                    binding!!.submitButton.isEnabled = false
                    binding!!.submitButton.setBackground(getResources().getDrawable(R.drawable.shape_engo_login_submit_no_click))
                } else {
                    binding!!.submitButton.isEnabled = true
                    binding!!.submitButton.setBackground(getResources().getDrawable(R.drawable.shape_engo_login_submit_click))
                }
            }
        })
        binding!!.codeButton.setOnClickListener(this::onGetCodeClick)
        binding!!.submitButton.setOnClickListener { onVerifyCodeSubmit(this, it) }

    }

    /**
     * Portrait form of showClingDevicePopup: a dialog instead of a popup and
     * CastConnectListenerAlt as the connect listener; the rest is the same.
     */
    fun showClingDeviceDialog() {
        if (!this.isCasting) {
            prepareCasting()
            this.isCasting = true
        }
        EventBus.getDefault().post(ResetEvent())
        val castService = MyFamilyActivity.castService
        if (castService != null) {
            val castDevice = MyFamilyActivity.castDevice
            if (castDevice != null) {
                ClingDeviceManager.disconnectDevice(castDevice)
                MyFamilyActivity.castDevice = null
            }
            MyFamilyActivity.castService = null
        }

        clingDeviceDialog =
            GLookDetailClingDeviceDialog(this, this)

        clingDeviceDialog!!.setDeviceListener(object :
            GLookDetailClingDeviceDialog.OnDeviceSelectedListener {
            override fun onDeviceSelected(device: ClingDevice<*, *, *>) {
                if (MyFamilyActivity.castDevice != null && MyFamilyActivity.castDevice == device) return

                if (getVideoList().isNotEmpty()) {

                    if (binding!!.playerView != null) {
                        binding!!.playerView.setLeLinkState(0)
                    }
                    player?.stop()
                    lelinkNameView?.text = device.info.friendlyName
                    statusView?.text = "加载中..."
                    //连接设备
                    MyFamilyActivity.castDevice = device
                    MyFamilyActivity.castService =
                        ClingDeviceManager.connectDevice(
                            device,
                            CastConnectListenerAlt(this@MyGLookDetailActivity)
                        )
                    viewModel!!.loadRelatedLink(
                        playPosition,
                        getSourceIndex()
                    )
                }
            }
        })
        clingDeviceDialog?.show()

    }

    override fun onNetSure() {
        super.onNetSure()
        // Confirming the network dialog clears every activity on the stack.
        val currentStack = ActivityStack.currentStack() //界面栈信息
        currentStack!!.clearAll()
    }

    /**
     * 广告位 13 有配置时，启动 180 秒的广告定时器
     */
    fun startAutoHideTimer() {
        val adPosition13 = MyApplication.appConfig.ad_position_13
        if (adPosition13 == null || adPosition13.size <= 0) {
            return
        }
        // A running timer is replaced, so this method never leaves two running; each tick goes to
        // onAdTimerTick.
        if (adTimer != null) {
            // 停止之前的定时器
            adTimer!!.stop()
            adTimer = null
        }
        adTimer = ClingTimer()
        adTimer!!.start(180 * 1000L) { time ->
            onAdTimerTick(time)
        }
    }

    /**
     * 播放下一集
     *
     *
     * 此方法用于切换到视频列表的下一集进行播放。在执行实际的切换操作前，
     * 它会进行几个前置检查。
     */
    fun playNextEpisode() {
        // 检查列表是否为空
        if (videoBeanList.isEmpty()) return

        // 检查是否已经是最后一集
        if (currentIndex >= videoBeanList.size - 1) {
            ToastUtil.show("已经播放到最后一集")
            return
        }

        // 设置切换标志位
        isSwitchingEpisode = true

        // 更新当前索引
        currentIndex++

        // 获取并更新当前剧集编号
        currentCollection = videoBeanList.get(currentIndex).collection

        // 释放当前播放器资源
        if (player != null) {
            player!!.stop()
        }

        // 重置ViewModel中的播放位置
        viewModel!!.playPosition.set(0)

        // 停止定时器并置空引用
        if (commentHelper != null) {
            commentHelper!!.stop()
            commentHelper = null
        }

        // 更新播放器UI控制进度条位置
        binding!!.playerView.setProgress(0)

        // 请求播放URL
        requestPlayUrl(3)
    }

    /**
     * Click dispatch for the views registered in initData.
     */
    override fun onClick(v: View) {
        when (v.id) {
            // On API 31 with moveToBackOnExit the task is moved back before finishing.
            com.jiandan.ji.R.id.iv_back -> {
                if(Build.VERSION.SDK_INT==31&&MyApplication.moveToBackOnExit){
                    ToastUtil.show("应用已经进入后台")
                    moveTaskToBack(true)
                }
                finish()
            }
            com.jiandan.ji.R.id.iv_video_more -> {
                var popup = MoreMenuPopup(
                    this,
                    this,
                    videoDetail2,
                    viewModel!!,
                    binding!!.exoPlayContextId,
                    adController2,
                    screenHeight,
                    videoBeanList[videoPosition].title
                )
                moreMenuPopup = popup
                popup.showAtLocation(binding!!.rootView, Gravity.RIGHT, 0, 0)

            }

            com.jiandan.ji.R.id.rl_speed -> {
                // Built once with the player and the speed label, then shown again on later
                // clicks; its dismiss shows the controls.
                if (secondPopupWindow == null) {
                    secondPopupWindow = SpeedPopup(
                        this,
                        player,
                        getCachedView(R.id.tv_speed) as TextView
                    )
                }
                secondPopupWindow?.showAtLocation(binding!!.rootView, Gravity.RIGHT, 0, 0)
                secondPopupWindow?.setOnDismissListener { onSpeedPopupDismissed(this) }
            }

            com.jiandan.ji.R.id.rl_source -> {
                // Lists the current sources with totalPages as the selected one; nothing opens
                // without sources.
                if (!IPEntityList.isNullOrEmpty()) {
                var popup = SourcePopup(
                    this,
                    IPEntityList!!,
                    viewModel!!.totalPages.get()!!,
                    getCachedView(R.id.tv_source) as TextView
                )
                sourcePopup = popup
                popup.showAtLocation(binding!!.rootView, Gravity.RIGHT, 0, 0)
                }
            }

            com.jiandan.ji.R.id.tv_set_num -> {
                if (videoDetail2 == null || videoBeanList.isNullOrEmpty()) {

                } else {
                    videoDetail2?.let {
                        // Series types get the episode popup and type 3 the variety popup; each is
                        // kept so the portrait switch can dismiss it.
                        if (it.type_pid == 1 || it.type_pid == 2 || it.type_pid == 4 || it.type_pid == 31) {
                            var popup = TvEpisodeLandPopup(
                                this,
                                videoBeanList,
                                viewModel!!.selectedIndex.get()!!
                            )
                            popup.showAtLocation(binding!!.anchorView, Gravity.RIGHT, 0, 0)
                            adRewardHelper = popup
                        } else if (it.type_pid == 3) {
                            var popup = VarietyLandPopup(
                                this,
                                videoBeanList,
                                it.coverUrl,
                                it.vod_name,
                                viewModel!!.selectedIndex.get()!!
                            )
                            popup.showAtLocation(binding!!.anchorView, Gravity.RIGHT, 0, 0)
                            episodePopup = popup
                        }
                    }
                }
            }

            com.jiandan.ji.R.id.exo_video_Pipscreen -> {
                enterPipMode()
            }

            com.jiandan.ji.R.id.iv_lelink_varical -> {
                // Without the cast service the open-service dialog shows instead of the device
                // picker.
                if (!ClingServiceUtil.isServiceOpen(this)) {
                    toggleClingOpenDialog(true)
                    return
                }
                showClingDeviceDialog()
            }

            com.jiandan.ji.R.id.iv_lelink_horizontal -> {
                if (!ClingServiceUtil.isServiceOpen(this)) {
                    toggleClingOpenDialog(true)
                    return
                }
                showClingDevicePopup()
            }

            com.jiandan.ji.R.id.iv_exo_next -> {
                if (player == null) return
                playNextEpisode()
            }
            com.jiandan.ji.R.id.exo_player_restart_id -> {
                // The restart button asks the server to drop the current link.
                deleteVodLink()
            }
            com.jiandan.ji.R.id.exo_player_error_btn_id -> {
                // isLoading is true after a 403. A stream marked too short (playPosition 1)
                // releases the player and sets the mark to 2. Offline, the error view shows. On
                // the fallback source with a network, the player is reset and the view model
                // reloads its config. Otherwise playback moves to the episode's vod_url at the
                // saved position.
                if (isLoading == true) {
                    if( viewModel!!.playPosition.get()?.toInt()==1){
                        viewModel!!.playPosition.set(2)
                        player?.release()
                        return
                    }

                    if (NetworkUtil.isNetworkAvailable(this)) {
                        if (!IPEntityList.isNullOrEmpty()) {
                            if (IPEntityList!![viewModel!!.totalPages.get()!!].type == 3) {
                                player?.run {
                                    reset()
                                }
                                binding!!.exoPlayContextId.setErrorVisibility(View.GONE)
                                binding!!.exoPlayContextId.setLoadingVisibility(View.VISIBLE)
                                // Loading shows in place of the error while the config reloads.
                                viewModel!!.loadUdpConfig()
                                return
                            }
                        }
                    }else{
                        binding!!.exoPlayContextId.showErrorView()
                        return
                    }

                    player?.pause()
                    danmakuHelper.bind(LoadDanmakuAction(this, null))

                    // Seeks before setting the source so the switch resumes at the saved position.
                    if (adSequenceTime > 0) {
                        player?.run {
                            seekTo(adSequenceTime)
                        }
                    }
                    player?.setDataSource(videoBeanList[videoPosition].vod_url)
                    player?.start()

                    // Marks the fallback entry as the active source. Example: sources [1, 1, 3, 2]
                    // set totalPages to 2.
                    for (i in IPEntityList.indices) {
                        if (IPEntityList[i].type == 3) {
                            viewModel!!.totalPages.set(i)
                            break
                        }
                    }
                } else {
                    // Not loading: an error already on the fallback source just shows the error
                    // view; any other source switches to the fallback.
                    if (!IPEntityList.isNullOrEmpty()) {
                        if (IPEntityList!![viewModel!!.totalPages.get()!!].type == 3) {
                            binding!!.exoPlayContextId.showErrorView()
                            return
                        }
                    }

                    player?.pause()
                    danmakuHelper.bind(LoadDanmakuAction(this, null))
                    if (adSequenceTime > 0) {
                        player?.run {
                            seekTo(adSequenceTime)
                        }
                    }

                    player?.setDataSource(videoBeanList[videoPosition].vod_url)
                    player?.start()

                    for (i in IPEntityList.indices) {
                        if (IPEntityList[i].type == 3) {
                            viewModel!!.totalPages.set(i)
                            break
                        }
                    }
                }
            }

            com.jiandan.ji.R.id.tv_barrage -> {
                // A new dialog per click; the controls stay hidden while it is open.
                barrageDialog = GLookDetailBarrageDialog(this, this)
                barrageDialog?.show()

                player?.let {
                    it.setShowControls(false)
                }

                // 处理弹幕 dialog 关闭事件
                barrageDialog?.setOnDismissListener { onBarragePopupDismissed(this, it) }

                // 设置弹幕发送回调
                barrageDialog?.setOnSendListener(object : GLookDetailBarrageDialog.OnSendListener {
                    // Sends the text at the current position; the sendBarrageEvent observer then
                    // draws it.
                    override fun onSend(content: String) {
                        if (player != null) {
                            barrageDialog?.dismiss()
                            viewModel!!.addBarrage(
                                screenWidth,
                                screenHeight,
                                content,
                                player!!.currentPosition
                            )
                        }
                    }
                })
            }

            com.jiandan.ji.R.id.iv_barrage -> {
                // The tag "select" marks barrage on. The portrait and landscape toggles are kept
                // in the same state; turning on here leaves the landscape write button hidden.
                if ((getCachedView(R.id.iv_barrage) as ImageView).tag == "select") {
                    (getCachedView(R.id.iv_barrage) as ImageView).setImageResource(com.jiandan.ji.R.drawable.ic_glook_detail_danmu)
                    (getCachedView(R.id.tv_barrage) as TextView).visibility = View.GONE
                    (getCachedView(R.id.iv_barrage) as ImageView).tag = "unSelect"
                    (getCachedView(R.id.iv_barrage_horizontal) as ImageView).setImageResource(com.jiandan.ji.R.drawable.ic_glook_detail_danmu)
                    (getCachedView(R.id.iv_barrage_write_horizontal) as ImageView).visibility = View.GONE
                    (getCachedView(R.id.iv_barrage_horizontal) as ImageView).tag = "unSelect"
                    if (danmakuView != null) {
                        danmakuView?.hide()
                    }
                } else {
                    (getCachedView(R.id.iv_barrage) as ImageView).setImageResource(com.jiandan.ji.R.drawable.ic_glook_detail_danmu_open)
                    (getCachedView(R.id.tv_barrage) as TextView).visibility = View.VISIBLE
                    (getCachedView(R.id.iv_barrage) as ImageView).tag = "select"
                    (getCachedView(R.id.iv_barrage_horizontal) as ImageView).setImageResource(com.jiandan.ji.R.drawable.ic_glook_detail_danmu_open)
                    (getCachedView(R.id.iv_barrage_write_horizontal) as ImageView).visibility =
                        View.GONE
                    (getCachedView(R.id.iv_barrage_horizontal) as ImageView).tag = "select"
                    if (danmakuView != null) {
                        danmakuView?.show()
                    }

                }
            }

            com.jiandan.ji.R.id.iv_barrage_horizontal -> {
                // The landscape toggle also loads the barrage list if it was not loaded yet, and
                // shows the write button when turned on.
                if ((getCachedView(R.id.iv_barrage_horizontal) as ImageView).tag == "select") {
                    (getCachedView(R.id.iv_barrage_horizontal) as ImageView).setImageResource(com.jiandan.ji.R.drawable.ic_glook_detail_danmu)
                    (getCachedView(R.id.iv_barrage_write_horizontal) as ImageView).visibility = View.GONE
                    (getCachedView(R.id.iv_barrage_horizontal) as ImageView).tag = "unSelect"
                    (getCachedView(R.id.iv_barrage) as ImageView).setImageResource(com.jiandan.ji.R.drawable.ic_glook_detail_danmu)
                    (getCachedView(R.id.tv_barrage) as TextView).visibility = View.GONE
                    (getCachedView(R.id.iv_barrage) as ImageView).tag = "unSelect"
                    if (danmakuView != null) {
                        danmakuView?.hide()
                    }
                } else {
                    if(!barrageInitialized){
                        viewModel!!.loadBarrageList(screenWidth,screenHeight)
                        barrageInitialized = true
                    }
                    (getCachedView(R.id.iv_barrage_horizontal) as ImageView).setImageResource(com.jiandan.ji.R.drawable.ic_glook_detail_danmu_open)
                    (getCachedView(R.id.iv_barrage_write_horizontal) as ImageView).visibility = View.VISIBLE
                    (getCachedView(R.id.iv_barrage_horizontal) as ImageView).tag = "select"
                    (getCachedView(R.id.iv_barrage) as ImageView).setImageResource(com.jiandan.ji.R.drawable.ic_glook_detail_danmu_open)
                    (getCachedView(R.id.tv_barrage) as TextView).visibility = View.VISIBLE
                    (getCachedView(R.id.iv_barrage) as ImageView).tag = "select"
                    if (danmakuView != null) {
                        danmakuView?.show()
                    }

                }
            }

            com.jiandan.ji.R.id.iv_barrage_write_horizontal -> {
                // Landscape barrage input; sending works as for the portrait dialog.
                myBarrageDialog = GLookMyBarrageHorizalDialog(this)
                myBarrageDialog?.show()
                // 设置弹幕发送回调
                myBarrageDialog?.setOnSendListener(object :
                    GLookMyBarrageHorizalDialog.OnSendListener {
                    override fun onSend(content: String) {
                        if (player != null) {
                            myBarrageDialog?.dismiss()
                            viewModel!!.addBarrage(
                                screenWidth,
                                screenHeight,
                                content,
                                player!!.currentPosition
                            )
                        }

                    }
                })
            }

        }

    }

    /**
     * 获取验证码
     */
    private fun onGetCodeClick(v: View) {
        // Checks the phone field is filled and well formed, then greys the code button while the
        // view model sends the code.
        if (!StringUtils.isEmpty(binding!!.phoneEdit.text.toString().trim())) {
            if (UserUtil.isPhoneNumber(binding!!.phoneEdit.text.toString().trim())) {
                binding!!.tvVerifyGetcode.isEnabled = false
                binding!!.tvVerifyGetcode.setTextColor(resources.getColor(color.color_999999))
                viewModel!!.sendVerifyCode(
                    this,
                    binding!!.phoneEdit.text.toString().trim(),
                    binding!!.tvVerifyGetcode
                )
            } else {
                ToastUtil.show("手机号格式不对")
            }
        } else {
            ToastUtil.show("手机号不能为空")
        }
    }

    /**
     * Mid-roll tick. It waits until the time since startTime plus the configured delay exceeds the
     * cache timeout and stops when the play count is used up; otherwise the timer is ended and,
     * with an interstitial manager, a ready player and no reward ad shown, playAd13 runs. The
     * AdRewardEvent observer starts the timer again through adContainerAction.
     */
    private fun onAdTimerTick(aLong: Long) {
        if (System.currentTimeMillis() - startTime + AdConfig.getAdDelayMillis() <= AppConstants.cacheTimeout) {
            return
        }
        if (AdConfig.getPlayCount() >= AdConfig.getMaxPlayCount()) {
            return
        }
        adTimer!!.cancel()
        adTimer = null
        player?.run {
            if (adController != null) {
                if (isAdReady) {
                    if (!binding!!.exoPlayContextId.adRewardVisibilty) {
                        // Player mode 1 takes the non-reward path (isJili false), any other mode
                        // the reward path.
                        if (AdConfig.getPlayerMode() == 1) {
                            playAd13(
                                false,
                                true,
                                false,
                                this@MyGLookDetailActivity,
                                binding!!.exoPlayContextId,
                                screenWidth,
                                screenHeight,
                                getCachedView(R.id.tv_barrage), handler, this
                            )
                        } else {
                            playAd13(
                                false,
                                true,
                                true,
                                this@MyGLookDetailActivity,
                                binding!!.exoPlayContextId,
                                screenWidth,
                                screenHeight,
                                getCachedView(R.id.tv_barrage), handler, this
                            )
                        }

                    }
                }
            }
        }
    }

    /**
     * super is not called, so back does not close the screen by itself: it finishes only when the
     * player reports finished or is missing. On API 31 with the app in the background the task is
     * moved back.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        player?.run {
            if (isFinished) {
                finish()
            }
        }
        if (player == null) {
            finish()
        }
        // The danmaku view is freed here only when the screen is already finishing.
        if (danmakuView != null && isFinishing) {
            danmakuView?.release()
            danmakuView = null
        }
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.S && MyApplication.isInBackground) {
            ToastUtil.show("应用已经进入后台")
            moveTaskToBack(true)
        }
    }

    /**
     * Hides the overlay's show view and shows its hide view when the overlay has them.
     */
    private fun toggleBarrageOverlay() {

        if (barrageOverlay?.getShowView() != null) {
            barrageOverlay?.getShowView()?.visibility = View.GONE
        }
        if (barrageOverlay?.getHideView() != null) {
            barrageOverlay?.getHideView()?.visibility = View.VISIBLE
        }
    }

    /**
     * Marks the dismissal and, with an interstitial manager, tells it to ignore.
     */
    private fun onAdDialogDismiss(dialog: DialogInterface) {
        adDialogDismissed = true
        player?.run {
            if (adController != null) {
                adController?.setIgnore(true)
            }
        }
    }

    // 播放到片尾跳过位置时自动播放下一集
    private fun onPlaybackProgress(currentMs: Long, durationMs: Long, positionMs: Long) {
        // Outro skip: needs a skip entry whose progress_end is over 5 s, autoPlay armed and a
        // duration over 50 ms.
        if (mVideoSkipEntry != null) {
            if (mVideoSkipEntry!!.progress_end > 5) {
                if (autoPlay && durationMs > 50) {
                    // The gap is truncated to whole seconds and must equal progress_end or
                    // progress_end - 1, so a skipped tick still matches. Example: progress_end 30,
                    // durationMs 100000, currentMs 70500 gives 29, which triggers.
                    if ((mVideoSkipEntry == null || ((durationMs - currentMs) / 1000).toInt() != mVideoSkipEntry!!.progress_end) && ((durationMs - currentMs) / 1000).toInt() != mVideoSkipEntry?.progress_end!! - 1) {
                        return
                    }
                    // Fires once: autoPlay is cleared before the next episode starts, and only a
                    // forced switch or a new skip setting arms it again.
                    if (player != null && player?.isAdReady!!) {
                        autoPlay = false
                        playNextEpisode()
                    }
                }
            }
        }
    }

    private fun onScrollChanged(
        observeScrollView: ObserveScrollView,
        left: Int,
        top: Int,
        oldLeft: Int,
        oldTop: Int
    ) {
        // While the empty-list flag is set, a scroll that makes the list view visible clears it.
        if (viewModel!!.showEmptyList.get()!!) {
            if (UserUtil.setVisible(binding!!.listView, true)) {
                viewModel!!.showEmptyList.set(false)
            }
        }
    }

    private fun onFirstPopupClick(p1: View?) {
        adErrorDialog?.dismiss()
        requestPlayUrl(1)
    }

    private fun onSecondPopupClick(p1: View?) {
        adErrorDialog?.dismiss()
        requestPlayUrl(1)
    }

    /**
     * The countdown ended: its length goes back to the configured timeout seconds and a new url
     * (type 4) is requested; the verify result then restarts the countdown.
     */
    private fun onPlayTimeoutTick(aLong: Long) {
        if (playTimer != null) {
            playTimer!!.cancel()
            playTimer = null
        }
        adTimeoutdDuration = AdConfig.getAdTimeoutSeconds() * 1000L
        requestPlayUrl(4)
    }

    /**
     * Connects view model events and bus events to the screen; each bus subscription is handed to
     * addDisposable.
     */
    override fun initFootViewObservable() {
        super.initFootViewObservable()
        viewModel!!.playVideoEvent.observe(this) {
            // Config state 2 asks for the config again before the detail is reloaded.
            if (AdConfig.getConfigState() == 2) {
                ApiCommonUtil.requestConfig(false, false)
            }

            if (StringUtils.isEmpty(AdConfig.getConfigString())) {
                viewModel?.loadP2pConfig()
            } else {
                if (MyApplication.adHeightDifference < 7000) {
                    MyApplication.cacheUtils.startP2p()
                }
                viewModel?.loadVideoDetail(videoId, "", "", "", "", "", isVerifyRequired)
            }
        }

        viewModel!!.finishEvent.observe(this) {
            finish()
        }
        viewModel!!.castInitEvent.observe(this) {
            // The cast helper gets the cast loading and seek views and the view model's device
            // state.
            vodHelper = CastControlHelper()
            vodHelper?.init(
                this, this, binding?.vodLoading, binding?.vodLoadingTv, binding?.vodSeekbar,
                viewModel?.videoDetailEntity, viewModel?.deviceJoinStatus, viewModel?.deviceName, null
            )
        }

        viewModel!!.reloadVideoEvent.observe(this) {
            MyApplication.cacheUtils.startP2p()
            viewModel!!.loadVideoDetail(videoId, "", "", "", "", "", isVerifyRequired)
        }

        viewModel!!.refreshCompleteEvent.observe(this) {
            binding?.refreshLayout?.finishLoadMore()
        }
        viewModel!!.loadMoreCompleteEvent.observe(this) {
            binding?.refreshLayout?.finishLoadMoreWithNoMoreData()
        }

        viewModel!!.scrollToDescEvent.observe(this) {
            binding?.rightVideoDetailSv
                ?.post(Runnable {
                    val top = binding?.descContainer?.top ?: return@Runnable
                    binding?.rightVideoDetailSv?.scrollTo(0, top)
                })
        }

        // Opening another video starts a new detail screen for its id and closes this one.
        val videoLongClickId = EventBus.getDefault()
            .toObservable(OpenVideoEvent::class.java)
            .subscribe { event ->
                val bundle = Bundle()
                bundle.putInt("id", event.id)
                startActivity(MyGLookDetailActivity::class.java, bundle)
                finish()
            }
        addDisposable(videoLongClickId)

        viewModel!!.promotionEvent.observe(this) {
            //前往推广
            startActivity(MyPromotionPageActivity::class.java)
        }

        viewModel!!.sourcePageEvent.observe(this) {
            // Review mode skips the source page.
            if (MyApplication.isReviewMode) return@observe
            val bundle = Bundle()
            bundle.putInt("id", viewModel!!.sourceId)
            bundle.putString("uploadNickName", viewModel!!.uploadNickName.get())
            bundle.putString("uploadHeadUrl", viewModel!!.uploadHeadUrl.get())
            startActivity(MyGLookSourceActivity::class.java, bundle)
        }

        viewModel!!.moreEvent.observe(this) {
            // The helper is kept, so it keeps the detail it was first given.
            if (gLookDetailHelper == null) {
                gLookDetailHelper = GLookDetailHelper(this, this, videoDetail)
            }
            gLookDetailHelper?.showAsDropDown(binding!!.exoPlayContextId)
        }

        viewModel!!.setNumEvent.observe(this) {
            // Needs the detail and its episodes.
            if (videoDetail == null || videoBeanList.isNullOrEmpty()) return@observe

            setNumPop = GLookDetailTvAndComicSetNumPop(
                this,
                viewModel!!,
                videoDetail!!,
                videoBeanList,
                viewModel!!.tvAndComicIndex.get()!!,
                videoDetail?.extra_list,
                collectionDetail
            )
            setNumPop!!.showAsDropDown(binding!!.exoPlayContextId)
        }

        viewModel!!.episodeListEvent.observe(this) {
            if (videoDetail == null || videoBeanList.isNullOrEmpty()) return@observe

            // A detail with a collection list gets the series picker, others the variety picker.
            if (!videoDetail!!.extra_list.isNullOrEmpty()) {
                setNumPop = GLookDetailTvAndComicSetNumPop(
                    this,
                    viewModel!!,
                    videoDetail!!,
                    videoBeanList,
                    viewModel!!.tvAndComicIndex.get()!!,
                    videoDetail?.extra_list,
                    collectionDetail
                )
                setNumPop?.showAsDropDown(binding!!.exoPlayContextId)
            } else {
                varietyEpisodePopup = VarietyEpisodePopup(
                    this,
                    videoBeanList,
                    videoDetail?.coverUrl,
                    videoDetail?.vod_name,
                    viewModel!!.tvAndComicIndex.get()!!
                )
                varietyEpisodePopup?.showAsDropDown(binding!!.exoPlayContextId)
            }
        }

        viewModel!!.videoDetailEvent.observe(this) { entity ->
            videoDetail = entity
            // Keeps the detail before binding so the other handlers see it.
            bindVideoDetail(videoDetail!!)
        }
        viewModel!!.switchEpisodeEvent.observe(this) { pos ->
            LogUtil.d("zhangsan", "\u6253\u5f00\u67d0\u4e2a\u89c6\u9891\uff1a$pos")
            // Stops casting first if the cast panel is shown.
            if (binding?.exoPlayContextId?.leLinkVisibilty == true) {
                binding?.exoPlayContextId?.setLeLinkState(View.GONE)
                EventBus.getDefault().post(CastStopEvent())
            }
            // Keeps the episode index and collection together, then stops, marks a fresh start,
            // releases the danmaku and requests the url with type 3 (switchEpisodeForced).
            videoPosition = pos
            currentCollection = videoBeanList[videoPosition].collection

            player?.stop()
            viewModel!!.playPosition.set(0)

            if (danmakuHelper != null) {
                danmakuHelper?.release()
            }
            binding?.exoPlayContextId?.setLoadingState(View.VISIBLE)

            requestPlayUrl(3)
        }
        viewModel!!.scrollEpisodeEvent.observe(this) { integer ->
            if (videoDetail != null) {
                if (videoDetail?.type_pid == 3) {
                    binding?.varietyRecycler?.scrollToPosition(integer)
                } else if (videoDetail?.type_pid == 1 || videoDetail?.type_pid == 2 || videoDetail?.type_pid == 4 || videoDetail?.type_pid == 31) {
                    binding?.tvComicRecycler?.scrollToPosition(integer)
                }
            }
        }
        // Selecting an episode in a popup updates the matching list and scrolls to it.
        EventBus.getDefault().toObservable(EpisodeSelectEvent::class.java)
            .subscribe { event ->
                if (videoDetail != null) {
                    if (videoDetail!!.type_pid == 3) {
                        viewModel!!.setVarietyLeID(event.position)
                        binding?.varietyRecycler?.scrollToPosition(event.position)
                    } else if (videoDetail!!.type_pid == 1 || videoDetail!!.type_pid == 2 || videoDetail!!.type_pid == 4 || videoDetail!!.type_pid == 31) {
                        viewModel!!.setTvAndComicId(event.position)
                        binding?.tvComicRecycler?.scrollToPosition(event.position)
                    }
                }
            }.apply {
                addDisposable(this)
            }

        // 跳过片头片尾：设置保存（或清除）后记下它，片头还没播完就跳到片头结束处
        EventBus.getDefault().toObservable(SkipSettingEvent::class.java)
            .subscribe { event ->
                skipEntry = event.videoSkipEntry
                autoPlay = skipEntry != null
                if (skipEntry != null && skipEntry!!.progress_head > 0 && player != null && player!!.currentPosition < skipEntry!!.progress_head * 1000L) {
                    player?.seekTo(skipEntry!!.progress_head * 1000L)
                }
            }.apply {
                addDisposable(this)
            }

        EventBus.getDefault().toObservable(PlayRecordEvent::class.java)
            .subscribe {
                // A play record resets startTime and stores the key of vod id and collection.
                // Example: 123 and 4 give "1234".
                lastTime = System.currentTimeMillis()
                val saveContent = "$videoId$lastTime2"
                PlayRecordStore.getInstance().save(saveContent)
            }.apply {
                addDisposable(this)
            }
        viewModel!!.castEvent.observe(this) {
            if (videoDetail == null || videoBeanList.isNullOrEmpty()) return@observe

            val title = videoBeanList[videoPosition].title
            // Cast popup for the current episode; choosing a device shows the cast panel.
            castPopup = CastPopup(this, videoDetail, title, player)
            castPopup?.showAtLocation(binding!!.rootLayout, 0, 0, 0)
            castPopup?.setOnCastListener(object : CastPopup.OnCastListener {
                override fun onDeviceSelected() {
                    this@MyGLookDetailActivity.binding?.exoPlayContextId?.setLeLinkState(View.VISIBLE)
                }
            })
        }

        viewModel!!.downloadEvent.observe(this) {
            if (videoDetail == null || videoBeanList.isNullOrEmpty()) return@observe

            // Types 2, 4 and 31 get the series download popup, 3 the variety one and 1 the movie
            // one.
            if (videoDetail?.type_pid == 2 || videoDetail?.type_pid == 4 || videoDetail?.type_pid == 31) {
                downloadPop = GLookDetailTvAndComicDownloadPop(
                    this, this,
                    videoBeanList,
                    viewModel!!.tvAndComicIndex.get()!!,
                    videoDetail!!,
                    viewModel!!
                )
                downloadPop?.showAsDropDown(binding!!.exoPlayContextId)
            } else if (videoDetail!!.type_pid == 3) {
                varietyDownloadPop = GLookDetailVarietyDownloadPop(
                    this, this,
                    videoBeanList,
                    videoDetail!!.coverUrl,
                    viewModel!!.tvAndComicIndex.get()!!,
                    videoDetail!!,
                    viewModel!!
                )
                varietyDownloadPop?.showAsDropDown(binding!!.exoPlayContextId)
            } else if (videoDetail!!.type_pid == 1) {
                videoDownloadPop = GLookDetailVideoDownloadPop(
                    this, this,
                    videoBeanList,
                    videoDetail!!,
                    viewModel!!
                )
                videoDownloadPop?.showAsDropDown(binding!!.exoPlayContextId)
            }
        }

        viewModel!!.collectEvent.observe(this) {
            if (MyApplication.isReviewMode) return@observe
            // User id 0 means not logged in and opens the enrol screen; a video already collected
            // is not uncollected here.
            if (AdConfig.getUserId() == 0) {
                startActivity(MyEnRollActivity::class.java)
            } else {
                if (!viewModel!!.isCollected.get()!!) {
                    viewModel!!.isCollected.set(true)
                    viewModel!!.collectIcon.set(
                        ContextCompat.getDrawable(
                            MyApplication.cacheUtils.getContext(),
                            com.jiandan.ji.R.drawable.ic_glook_collection_select
                        )
                    )
                    viewModel!!.addCollection(videoId, videoDetail!!.type_pid, videoDetail!!.type_id)
                } else {
                    ToastUtil.show("\u53ef\u5728\u6211\u7684\u9875\u9762\u4e2d\u53d6\u6d88\u6536\u85cf")
                }
            }
        }

        viewModel!!.shareEvent.observe(this) {
            // The share dialog is built once with the detail and share data of that moment and
            // then reused.
            if (shareDialog == null) {
                shareLoadingDialog = LoadingDialog(this)
                val width = windowManager.defaultDisplay.width
                val height = windowManager.defaultDisplay.height
                shareDialog = GLookDetailShareDialog(this, shareLoadingDialog!!, videoDetail, shareData, width, height)
            }
            shareDialog?.show()
        }

        viewModel!!.sortTwoEvent.observe(this) {
            // 已选中当前排序时不重复请求
            if (binding!!.sortTwoTv.currentTextColor != ContextCompat.getColor(this, com.jiandan.ji.R.color.color_42BD56)) {
                binding!!.refreshLayout.setNoMoreData(false)
                viewModel!!.setSortType(2)
                binding!!.sortTwoTv.setTextColor(resources.getColor(com.jiandan.ji.R.color.color_42BD56))
                binding!!.sortOneTv.setTextColor(resources.getColor(com.jiandan.ji.R.color.color_999999))
                viewModel!!.loadCommentList(true, videoId)
            }
        }

        viewModel!!.sortOneEvent.observe(this) {
            // Same as the other sort, selecting sort 1.
            if (binding!!.sortOneTv.currentTextColor != ContextCompat.getColor(this, com.jiandan.ji.R.color.color_42BD56)) {
                binding!!.refreshLayout.setNoMoreData(false)
                viewModel!!.setSortType(1)
                binding!!.sortTwoTv.setTextColor(resources.getColor(com.jiandan.ji.R.color.color_999999))
                binding!!.sortOneTv.setTextColor(resources.getColor(com.jiandan.ji.R.color.color_42BD56))
                viewModel!!.loadCommentList(true, videoId)
            }
        }

        EventBus.getDefault().toObservable(CommentActionEvent::class.java)
            .subscribe { entity ->
                if (entity.type == 1) {
                    viewModel!!.deleteComment(entity.itemCommentVideoItemViewModel, 1)
                } else {
                    ToastUtil.show("\u4e3e\u62a5\u6210\u529f")
                }
            }.apply {
                addDisposable(this)
            }

        viewModel!!.refreshCommentEvent.observe(this) {
            viewModel!!.loadCommentList(true, videoId)
        }

        viewModel!!.commentEvent.observe(this) {
            // Not logged in: the enrol screen opens, except in review mode.
            if (AdConfig.getUserId() == 0) {
                if (MyApplication.isReviewMode) return@observe
                startActivity(MyEnRollActivity::class.java)
                return@observe
            }
            commentDialog = GLookCommentDialog(this, "")
            commentDialog?.show()
            commentDialog?.setOnDismissListener {
                KeyboardHelper.getInstance().hide(this)
            }
            commentDialog?.setOnCommentListener(CommentSubmitListener(this))
        }

        EventBus.getDefault().toObservable(LoginEvent::class.java)
            .subscribe {
                if (!StringUtils.isEmpty(AdConfig.getHeadUrl())) {
                    ImageLoader.load(
                        this, AdConfig.getHeadUrl(),
                        com.jiandan.ji.R.drawable.ic_wu_head_default,
                        com.jiandan.ji.R.drawable.ic_wu_head_default,
                        binding!!.userHeadIv, false
                    )
                } else {
                    binding?.userHeadIv?.setImageResource(com.jiandan.ji.R.drawable.ic_wu_head_default)
                }
            }.apply {
                addDisposable(this)
            }

        // A new barrage list replaces the danmaku view: the old one is released before
        // setupDanmaku.
        viewModel!!.barrageListEvent.observe(this) { list ->
            if (danmakuView != null) {
                danmakuView?.release()
                danmakuView = null
                setupDanmaku(list)
            } else {
                setupDanmaku(list)
            }
        }

        viewModel!!.sendBarrageEvent.observe(this) { content ->
            if (player != null) {
                // Drawn 50 ms after the current time, highlighted and in the sender colour (action
                // 2).
                showDanmaku(true, content, player!!.getPlayTime() + 50, 2)
            }
        }

        viewModel!!.restartTipEvent.observe(this) { event ->
            if (event) {
                AdConfig.setRestartFlag(1)
                dialogLoader?.dismiss()
                handler?.postDelayed({
                    AppUtils.restartApp(this)
                }, 300L)
            } else {
                EventBus.getDefault().post(AdRewardEvent(adSuccess, false))
                dialogLoader?.dismiss()
            }
        }
        viewModel!!.overlayPermissionEvent.observe(this) { event ->
            if (event) {
                //去开启悬浮窗
                clingDialog?.dismiss()
                // Opens the overlay permission screen for this package with request code 1.
                val intent = Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + this.getPackageName())
                )
                startActivityForResult(intent, 1)
            } else {
                clingDialog?.dismiss()
            }
        }

        EventBus.getDefault().toObservable(CastStateEvent::class.java)
            .subscribe { event ->
                castState = event.state
                // Any cast state change shows the cast panel.
                refreshCastView(true)
            }.apply {
                addDisposable(this)
            }

        EventBus.getDefault().toObservable(AdRewardEvent::class.java)
            .subscribe { event ->
                if (binding!!.exoPlayContextId.adRewardVisibilty) {
                    binding!!.exoPlayContextId.setAdRewardState(View.GONE)
                    if (player != null) {
                        if (event.success) {
                            player?.continuePlay()
                            if (!event.free) {
                                lastTime = System.currentTimeMillis()
                                AdConfig.setAdRewardDate(AdConfig.getCurrentDate())
                            }
                        } else {
                            adContainerClose()
                        }
                        adContainerAction()
                    }
                }
            }.apply {
                addDisposable(this)
            }

        EventBus.getDefault().toObservable(ResumePlayEvent::class.java)
            .subscribe {
                if (player != null) {
                    player?.startPlay()
                }
            }.apply {
                addDisposable(this)
            }

        EventBus.getDefault().toObservable(CastDisconnectEvent::class.java)
            .subscribe {
                // After a disconnect with the cast panel shown, the panel hides, the fallback
                // source gets an episode url back and local playback resumes.
                if (binding!!.exoPlayContextId.leLinkVisibilty && player != null) {
                    binding!!.exoPlayContextId.setLeLinkState(View.GONE)
                    if (!m3u8List.isNullOrEmpty()) {
                        if (m3u8List[viewModel!!.sourceIndex.get()!!].type == 3) {
                            if (StringUtils.isEmpty(videoBeanList[videoPosition].tc_vod_url)) {
                                if (!player!!.getVideoUrl().equals(videoBeanList[videoPosition].vod_url)) {
                                    player!!.setVideoUrl(videoBeanList[videoPosition].vod_url)
                                }
                            } else {
                                if (!player!!.getVideoUrl().equals(videoBeanList[videoPosition].tc_vod_url)) {
                                    player!!.setVideoUrl(videoBeanList[videoPosition].vod_url)
                                }
                            }
                        }
                    }
                    player?.resumePlay()
                    castDeviceInfo = null
                    castPlayUrl = null
                }
            }.apply {
                addDisposable(this)
            }

        EventBus.getDefault().toObservable(CastDeviceEvent::class.java)
            .subscribe { event ->
                if (event.device != null) {
                    // A device marks casting on; null clears the stored device.
                    isCasting = true
                    castDevice = event.device
                } else {
                    castDevice = null
                }
            }.apply {
                addDisposable(this)
            }

        EventBus.getInstance().toObservable(AdShowEvent::class.java)
            .subscribe {
                // Position-19 ads show only to non-VIP users when the list is not empty, after
                // resetting the ad timer.
                if (AdUtils.canShowAd(this)) {
                    if (!MyApplication.adConfig.ad_position_19.isNullOrEmpty()) {
                        AppUtils.resetAdTimer()
                        if (!AdConfig.isVip()) {
                            showRandomAd(this, MyApplication.adConfig.ad_position_19!!)
                        }
                    }
                }
            }.apply {
                addDisposable(this)
            }

        viewModel!!.shareDataEvent.observe(this) {
            shareData = it
        }

        viewModel!!.openBrowserEvent.observe(this) {
            if (MyApplication.isReviewMode) return@observe
            BrowserUtils.open(this, it)
        }

        // Detail verification: type 1 opens the slider page, type 2 the phone-code form.
        viewModel!!.verifyStartEvent.observe(this) { event ->
            isVerifyRequired = true
            mediaTaskIndex = 0
            if (event.type == 1) {
                loadVerifyPage(event.check_page_url)
            } else if (event.type == 2) {
                getVideoUrlAgain()
            }
        }

        // Episode verification for the task index in the event; task 4 pauses playback while
        // verifying.
        viewModel!!.verifyTaskEvent.observe(this) { event ->
            isVerifyRequired = false
            mediaTaskIndex = event.taskIndex
            if (mediaTaskIndex == 4) {
                player?.pause()
            }

            if (event.type == 1) {
                loadVerifyPage(event.check_page_url)
            } else if (event.type == 2) {
                getVideoUrlAgain()
            }
        }

        // A result without a bean shows the verify error overlay unless another overlay already
        // covers the player; its retry button asks again with the same type, its restart button
        // restarts the app.
        viewModel!!.verifyResultEvent.observe(this) { result ->
            if (result.bean == null) {
                if (!binding!!.exoPlayContextId.adRewardVisibilty && !binding!!.exoPlayContextId.errorVisibilty && !binding!!.exoPlayContextId.leLinkVisibilty && !binding!!.exoPlayContextId.verifyErrorStateVisibilty) {
                    if ((result.type == 4 || result.type == 5) && player != null) {
                        player?.pause()
                    }
                    binding!!.exoPlayContextId.setLoadingState(View.GONE)
                    binding!!.exoPlayContextId.setVerifyErrorState(View.VISIBLE)
                    val verifyErrorView: View = findViewById<AppCompatTextView>(com.jiandan.ji.R.id.exo_player_verify_error)
                    verifyErrorView.setOnClickListener {
                        binding!!.exoPlayContextId.setVerifyErrorState(View.GONE)
                        binding!!.exoPlayContextId.setLoadingState(View.VISIBLE)
                        requestPlayUrl(result.type)
                    }
                    val restartView: View = findViewById<AppCompatTextView>(com.jiandan.ji.R.id.exo_player_verify_restart_id)
                    restartView.setOnClickListener {
                        AppUtils.restartApp(this)
                    }
                }
                return@observe
            }
            //保存验证结果
            if (result.type != 4 && result.type != 5) {
                // Types 1 to 3: the episode gets its new urls, with ck appended to the formatted
                // vod_url, and its source lists; then type 1 switches, 2 plays the source and 3
                // switches with autoPlay armed.
                videoBeanList[videoPosition].vod_url = AppUtils.formatUrl(result.bean.vod_url) + result.bean.ck
                videoBeanList[videoPosition].ck = result.bean.ck
                videoBeanList[videoPosition].orginal_url = result.bean.vod_url
                if (!result.bean.official_json.isNullOrEmpty()) {
                    videoBeanList[videoPosition].official_json = result.bean.official_json
                }
                if (!StringUtils.isEmpty(result.bean.m3u8_json)) {
                    videoBeanList[videoPosition].m3u8_json_instance = JsonParser.fromJsonType(
                        result.bean.m3u8_json,
                        M3u8ListTypeToken().type
                    )
                }
                if (!StringUtils.isEmpty(result.bean.jx_json)) {
                    videoBeanList[videoPosition].jx_json_instance = JsonParser.fromJsonType(
                        result.bean.jx_json,
                        M3u8ListTypeTokenAlt().type
                    )
                }
                when (result.type) {
                    1 -> {
                        switchEpisode()
                    }

                    2 -> {
                        playVideoUrl()
                    }

                    3 -> {
                        switchEpisodeForced()
                    }
                }

                // A fresh countdown of the configured ad-free seconds starts now.
                adFreeDuration = AdConfig.getAdFreeSeconds() * 1000

                verifyTime = System.currentTimeMillis()
                restartAdTimer()
                return@observe
            }

            // Types 4 and 5 refresh a url during playback: a released player gets the new url and
            // resumes, the episode keeps the new urls and the countdown restarts.
            if (player != null && player!!.getPlayer() == null) {
                if (!binding!!.exoPlayContextId.adRewardVisibilty && !binding!!.exoPlayContextId.leLinkVisibilty && !binding!!.exoPlayContextId.verifyErrorStateVisibilty && !binding!!.exoPlayContextId.errorVisibilty) {
                    if (StringUtils.isEmpty(videoBeanList[videoPosition].tc_vod_url)) {
                        player?.setVideoUrl(AppUtils.formatUrl(result.bean.vod_url) + result.bean.ck)
                    } else {
                        val currentUrl = player?.getVideoUrl()
                        if (!currentUrl.equals(videoBeanList[videoPosition].tc_vod_url)) {
                            player?.setVideoUrl(AppUtils.formatUrl(result.bean.vod_url) + result.bean.ck)
                        }
                    }
                    if (player != null) {
                        player?.resumePlay()
                    }
                }
            }
            videoBeanList[videoPosition].vod_url = AppUtils.formatUrl(result.bean.vod_url) + result.bean.ck
            videoBeanList[videoPosition].ck = result.bean.ck
            videoBeanList[videoPosition].orginal_url = result.bean.vod_url

            adFreeDuration = AdConfig.getAdFreeSeconds() * 1000

            verifyTime = System.currentTimeMillis()
            restartAdTimer()
        }

        viewModel!!.trialEvent.observe(this) { integer ->
            if (integer == 1) {
                trialEnded = true
                binding!!.exoPlayContextId.setTrialState(View.VISIBLE)
                binding!!.exoPlayContextId.setLoadingState(View.GONE)
            } else if (integer == 2) {
                trialEnded = false
                requestPlayUrl(5)
            }
        }

        viewModel!!.sourceSelectEvent.observe(this) {
            if (!m3u8List.isNullOrEmpty()) {
                // Source picker, given the parser name of the playing url.
                sourceSelectPopup = SourceSelectPopup(this, m3u8List, viewModel!!.sourceIndex.get()!!, parseName)
                sourceSelectPopup?.showAsDropDown(binding!!.exoPlayContextId)
            }
        }

        // Handles one parser's answer. A failure tries the next parser; when the last one fails,
        // the next source starts (parsed from parser 0 if type 1, played directly otherwise), and
        // after the last source nothing more happens. Example: with 3 parsers, a failure at index
        // 2 moves sourceIndex on by one.
        viewModel!!.parseUrlEvent.observe(this) { event ->
            if (event.videoUrlEntry == null) {
                // 当前解析失败
                if (videoBeanList[videoPosition].jx_json_instance.size - 1 == event.index) {
                    // 所有解析都失败时切换到下一个播放源
                    if (m3u8List != null) {
                        if (m3u8List.size - 1 > viewModel!!.sourceIndex.get()!!) {
                            viewModel!!.sourceIndex.set(viewModel!!.sourceIndex.get()!! + 1)
                            if (m3u8List[viewModel!!.sourceIndex.get()!!].type == 1) {
                                viewModel!!.requestPlayLink(this, videoBeanList[videoPosition], viewModel!!.sourceIndex.get()!!, 0)
                            } else {
                                // A direct source gets no extra headers.
                                player?.setDataSourceFactory(HeaderDataSourceFactory(this, null))
                                if (seekPosition > 0L) {
                                    player?.seekTo(seekPosition)
                                }
                                player?.setVideoUrl(m3u8List[viewModel!!.sourceIndex.get()!!].url)
                                player?.startPlay()
                            }
                        }
                    }
                } else {
                    viewModel!!.requestPlayLink(this, videoBeanList[videoPosition], viewModel?.sourceIndex!!.get()!!, event.index + 1)
                }
            } else {
                // Success: the parser name is kept and, when the source's header JSON has keywords
                // found in the url, the configured headers are sent with the stream.
                parseName = videoBeanList[videoPosition].jx_json_instance[event.index].name
                if (!StringUtils.isEmpty(m3u8List[viewModel?.sourceIndex?.get()!!].header_json)) {
                    headerEntry = JsonParser.fromJson(m3u8List[viewModel?.sourceIndex?.get()!!].header_json, HeaderJsonGLookEntry::class.java)
                    if (headerEntry != null) {
                        if (!StringUtils.isEmpty(headerEntry?.keywords)) {
                            headerEntry?.let {
                                // 地址包含关键词时带上配置的请求头
                                if (event.videoUrlEntry.url.contains(it.keywords)) {
                                    val map: MutableMap<String, String> = HashMap()
                                    if (!StringUtils.isEmpty(it.UserAgent)) {
                                        map["User-Agent"] = it.UserAgent
                                    }
                                    if (!StringUtils.isEmpty(it.Origin)) {
                                        map["Origin"] = it.origin
                                    }
                                    if (!StringUtils.isEmpty(it.referer)) {
                                        map["Referer"] = it.referer
                                    }
                                    if (!StringUtils.isEmpty(it.authority)) {
                                        map["Authority"] = it.authority
                                    }
                                    player?.setDataSourceFactory(HeaderDataSourceFactory(this, map))
                                    // Seeks to the saved position before the url is set so a
                                    // switch resumes there.
                                    if (seekPosition > 0L) {
                                        player?.seekTo(seekPosition)
                                    }
                                    player?.setVideoUrl(event.videoUrlEntry.url)
                                    player?.startPlay()
                                    return@observe
                                }
                                player?.setDataSourceFactory(HeaderDataSourceFactory(this, null))
                                if (seekPosition > 0L) {
                                    player?.seekTo(seekPosition)
                                }
                                player?.setVideoUrl(event.videoUrlEntry.url)
                                player?.startPlay()
                            }
                            return@observe
                        }
                    }
                    player?.setDataSourceFactory(HeaderDataSourceFactory(this, null))
                    if (seekPosition > 0L) {
                        player?.seekTo(seekPosition)
                    }
                    player?.setVideoUrl(event.videoUrlEntry.url)
                    player?.startPlay()
                } else {
                    player?.setDataSourceFactory(HeaderDataSourceFactory(this, null))
                    if (seekPosition > 0L) {
                        player?.seekTo(seekPosition)
                    }
                    player?.setVideoUrl(event.videoUrlEntry.url)
                    player?.startPlay()
                }
            }
        }

        // A manual source switch saves the current position, stops, and starts the chosen source;
        // with a reward ad shown, only the index is set and the player is left alone.
        EventBus.getDefault().toObservable(SourceSelectEvent::class.java)
            .subscribe { event ->
                viewModel!!.sourceIndex.set(event.position)
                parseName = ""
                if (binding?.exoPlayContextId?.adRewardVisibilty == true) {
                    return@subscribe
                }
                if (binding?.exoPlayContextId?.leLinkVisibilty == true) {
                    binding?.exoPlayContextId?.setLeLinkState(View.GONE)
                }
                // 记录切换前的播放进度
                if (player != null && player!!.currentPosition > 0L) {
                    seekPosition = player!!.currentPosition
                }
                player?.stop()
                binding?.exoPlayContextId?.setLoadingState(View.VISIBLE)
                viewModel!!.playPosition.set(0)
                // Type 1 sources need a parse first; others play their url at the saved position.
                if (m3u8List[event.position].type == 1) {
                    if (videoBeanList[videoPosition].jx_json_instance != null) {
                        viewModel!!.requestPlayLink(this, videoBeanList[videoPosition], viewModel!!.sourceIndex.get()!!, 0)
                    }
                } else {
                    player?.setDataSourceFactory(HeaderDataSourceFactory(this, null))
                    if (seekPosition > 0L) {
                        player?.seekTo(seekPosition)
                    }
                    player?.setVideoUrl(m3u8List[event.position].url)
                    player?.startPlay()
                }
            }.apply {
                addDisposable(this)
            }

        // A collection's detail fills the series or variety list from its first episode.
        viewModel!!.collectionDetailEvent.observe(this) { entity ->
            collectionDetail = entity
            if (!collectionDetail?.vod_collection.isNullOrEmpty()) {
                collectionDetail?.let {
                    if (it.type_pid != 1 && it.type_pid != 2 && it.type_pid != 4 && it.type_pid != 31) {
                        if (it.type_pid == 3) {
                            viewModel!!.canDownload.set(true)
                            viewModel!!.canShare.set(false)
                            viewModel!!.setVarietyList(it.vod_collection, 0)
                        }
                    } else {
                        viewModel!!.canShare.set(true)
                        viewModel!!.canDownload.set(false)
                        viewModel!!.setTvAndComicList(it.vod_collection, 0)
                    }
                }
            }
        }

        viewModel!!.episodeDataEvent.observe(this) {
            if (videoDetail != null && !videoBeanList.isNullOrEmpty()) {
                videoDetail?.let { detail ->
                    if (detail.type_pid != 1 && detail.type_pid != 2 && detail.type_pid != 4 && detail.type_pid != 31) {
                        if (detail.type_pid == 3) {
                            viewModel!!.canDownload.set(true)
                            viewModel!!.canShare.set(false)
                            viewModel!!.rebuildVarietySetItemsSelected(videoBeanList, viewModel!!.tvAndComicIndex.get()!!, detail.vod_pic)
                        }
                    } else {
                        // Type 1 has no episode text; types 2, 4 and 31 show the total when
                        // finished or the latest episode otherwise.
                        if (detail.type_pid != 2 && detail.type_pid != 4 && detail.type_pid != 31) {
                            viewModel!!.episodeInfo.set("")
                        } else if (detail.vod_isend == 1) {
                            viewModel!!.episodeInfo.set("${detail.vod_total}\u96c6\u5168")
                        } else {
                            viewModel!!.episodeInfo.set("\u66f4\u65b0\u81f3${detail.vod_serial}\u96c6")
                        }
                        viewModel!!.canShare.set(true)
                        viewModel!!.canDownload.set(false)
                        viewModel!!.rebuildVideoSetItemsSelected(videoBeanList, viewModel!!.tvAndComicIndex.get()!!)
                    }
                }
            }
        }

        viewModel!!.scrollListEvent.observe(this) { integer ->
            binding?.listRecyclerview?.scrollToPosition(integer)
        }
    }

    /**
     * The cast status label; the cast callbacks call it by this name.
     */
    fun getBarrageView(): TextView? = statusView

    fun getVideoList(): List<VideoDetailBean> = videoBeanList

    /**
     * The collection number of the episode playing, sent with the vod id when a cast starts.
     */
    fun getSourceIndex(): Int = currentCollection

    /**
     * Load-more of the comment list: the next page of comments.
     */
    fun ignoreResult(layout: RefreshLayout) {
        viewModel!!.loadCommentList(false, videoId)
    }

    // 播放器加载状态
    fun setLoading(loading: Boolean) {
        // isLoading also steers the error button in onClick.
        isLoading = loading
        binding!!.exoPlayContextId.setLoadingState(if (loading) View.VISIBLE else View.GONE)
    }

    /**
     * Casting is set up once, before the first device picker opens: the casting events are made by
     * this screen's factory from then on.
     */
    fun prepareCasting() {
        if (castEventFactory == null) {
            castEventFactory = CastEventFactory()
        }
    }

    /**
     * Shows or hides the cast panel over the player, with the name of the device cast to.
     */
    fun refreshCastView(show: Boolean) {
        binding!!.exoPlayContextId.setLeLinkState(if (show) View.VISIBLE else View.GONE)
        castDevice?.let {
            lelinkNameView?.text = it.info.friendlyName
        }
    }

    /**
     * A reward ad ended without its reward: the reward ad loaders are let go.
     */
    fun adContainerClose() {
        rewardVideoLoader?.let {
            it.onDestroy()
            rewardVideoLoader = null
        }
        downloadHelper?.let {
            it.release()
            downloadHelper = null
        }
    }

    /**
     * After a reward ad, the mid-roll ad timer runs again.
     */
    fun adContainerAction() {
        startAutoHideTimer()
    }

    /**
     * Verification type 2: the phone-code form is reset for a new code. Its submit
     * (onVerifyCodeSubmit) requests the url again with the phone and the code.
     */
    fun getVideoUrlAgain() {
        bindEvents()
    }

    /**
     * Static helpers taking the activity; the listeners set in initData, initPlayer,
     * initLelinkViews and the popups call them.
     */
    companion object {

        // 逐条显示弹幕
        @JvmStatic
        fun appendBarrages(
            resp: List<GLookBarrageListEntry>,
            activity: MyGLookDetailActivity
        ) {
            // send_time is in seconds; each item is drawn highlighted and white (action 1).
            resp.forEach {
                val text = it.content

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
            // Stops casting: hides the panel, gives the fallback source its episode url back,
            // plays locally, sets a stop callback on the cast service and posts ResetAction; the
            // picker references are dropped.
            activity.binding!!.playerView.setLeLinkState(View.GONE)
            if (activity.m3u8List[activity.viewModel!!.totalPages.get()!!].type == 3 &&
                !(activity.player?.getCurrentUrl()).equals(
                    activity.videoBeanList[activity.videoPosition].vod_url
                )
            ) {
                activity.player?.setVideoUrl(activity.videoBeanList[activity.videoPosition].vod_url)
            }
            activity.player?.play()
            if (MyFamilyActivity.castService != null) {
                MyFamilyActivity.castService?.setCallback(StopCastCallback())
            }
            EventBus.getDefault().post(ResetAction())
            activity.clingDeviceDialog = null
            activity.clingDeviceHolder = null
        }

        @JvmStatic
        fun onOrientationClick(activity: MyGLookDetailActivity, view: View) {
            // Landscape opens the popup picker, portrait the dialog.
            if (OrientationUtil.isLandscape(activity)) {
                activity.showClingDevicePopup()
            } else {
                activity.showClingDeviceDialog()
            }
        }

        @JvmStatic
        fun showBrightnessProgress(activity: MyGLookDetailActivity, max: Int, progress: Int) {
            activity.binding!!.playerView.getGestureBrightnessLayout().visibility = View.VISIBLE
            activity.exo_video_audio_brightness_pro_my.apply {
                this.max = max
                this.progress = progress
            }
        }

        @JvmStatic
        fun showVolumeProgress(activity: MyGLookDetailActivity, max: Int, progress: Int) {
            activity.binding!!.playerView.getGestureAudioLayout().visibility =
                View.VISIBLE
            activity.exo_video_audio_pro_my.apply {
                this.max = max
                this.progress = progress
            }
        }

        @JvmStatic
        fun showFastForwardSpeed(activity: MyGLookDetailActivity, speed: Int) {
            // The label and the player speed both come from the configured fast-forward speed.
            activity.binding!!.playerView.getGestureFastForwardLayout()
                .visibility = View.VISIBLE
            Glide.with(activity).load(com.jiandan.ji.R.drawable.ic_video_fast)
                .into(activity.exo_video_fast_img_my)
            activity.exo_video_fast_tv_my.text =
                "${AdConfig.getFastForwardSpeed()}X"
            activity.player?.setSpeed(AdConfig.getFastForwardSpeed(), 1f)
        }

        /**
         * Submits the phone-code verification. Phone and code are checked first; then, as in
         * SlideVerifyBridge, autoPlayEnabled chooses between reloading the detail and
         * re-requesting the episode url, with phone and code in place of the slider values.
         */
        @JvmStatic
        fun onVerifyCodeSubmit(activity: MyGLookDetailActivity, view: View) {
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

            // A request is sent only while submitButton is enabled (phone and code typed).
            if (activity.binding!!.submitButton.isEnabled) {
                if (activity.autoPlayEnabled) {
                    // No user token: the config is loaded first.
                    if (StringUtils.isEmpty(AdConfig.getUserToken())) {
                        activity.viewModel!!.loadP2pConfig()
                    } else {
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
                    // Request type 4 swaps the verify error overlay for the verify loading view.
                    if (activity.verifyState == 4) {
                        activity.binding!!.playerView.setVerifyErrorState(View.GONE)
                        activity.binding!!.playerView.setVerifyLoading(View.VISIBLE)
                    }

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
            // Frees the device the holder kept and clears it.
            activity.clingDeviceHolder?.let { holder ->
                holder.clingDevice?.let { device ->
                    val instance = ClingDeviceManager
                    instance.release(device)
                    holder.clingDevice = null
                }
            }
        }

        // 弹幕弹窗关闭：播放器控制栏重新显示（打开时已隐藏）
        @JvmStatic
        fun onBarragePopupDismissed(activity: MyGLookDetailActivity, dialog: DialogInterface) {
            activity.player?.setShowControls(true)
        }

        // 倍速弹窗关闭：播放器控制栏重新显示
        @JvmStatic
        fun onSpeedPopupDismissed(activity: MyGLookDetailActivity) {
            activity.player?.setShowControls(true)
        }

        // 下拉刷新：重新加载第一页评论
        @JvmStatic
        fun refreshAfterResult(activity: MyGLookDetailActivity, layout: RefreshLayout) {
            activity.viewModel!!.loadCommentList(true, activity.videoId)
        }
    }

}
