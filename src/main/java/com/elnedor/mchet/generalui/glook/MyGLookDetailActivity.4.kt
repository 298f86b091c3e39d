package com.elnedor.mchet.generalui.glook

import app.core.common.screen.OrientationUtil
import app.barrage.view.BarrageOverlay
import app.media.player.DanmakuPlayer
import app.video.player.VideoPlayerController
import app.ad.feed.FeedAdHelper
import app.base.module.util.LogUtil
import app.base.module.util.StatusBarHelper
import a.b.m.ads.InterstitialAdManager
import a.b.m.ads.NativeAdManager
import a.b.m.ads.RewardVideoAdManager
import android.app.Dialog
import android.app.PictureInPictureParams
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.res.Configuration
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.webkit.WebView
import android.widget.PopupWindow
import app.ad.display.AdHelper
import app.ad.display.CacheHelper
import app.ad.display.GLookDetailHelper
import app.ad.display.PlaybackHelper
import app.ad.display.TvEpisodeLandPopup
import app.ad.display.VarietyEpisodePopup
import app.ad.display.VarietyLandPopup
import app.ad.display.LoadingPopup
import app.json.util.AdConfig
import app.json.util.ClingTimer
import com.moqi.sdk.manager.MQRewardVideoLoader
import com.moqi.sdk.manager.feed.MQFeedNativeLoader
import com.elnedor.mchet.data.entry.videodetail.VideoDetailEntity
import com.elnedor.mchet.databinding.ActivityMyGLookDetailBinding
import com.elnedor.mchet.general.init.BaseFootCompatActivity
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

class MyGLookDetailActivity : BaseFootCompatActivity<ActivityMyGLookDetailBinding, MyGLookDetailViewModel>(), View.OnClickListener {

    var player: VideoPlayerController? = null

    var popupWindow: PopupWindow? = null

    var varietyDownloadPop: GLookDetailVarietyDownloadPop? = null

    var videoDownloadPop: GLookDetailVideoDownloadPop? = null
    var shareDialog: GLookDetailShareDialog? = null

    var audioManager: AudioManager? = null


    var webView: WebView? = null


    var loadingPopup: LoadingPopup? = null
    var adHelper: AdHelper? = null
    var cacheHelper: CacheHelper? = null
    var adErrorDialog: Dialog? = null
    var barrageDialog: GLookDetailBarrageDialog? = null
    var adTimer: ClingTimer? = null
    var commentHelper: ClingTimer? = null

    var loadingDialog: Dialog? = null

    var clingDialog: Dialog? = null
    var myBarrageDialog: GLookMyBarrageHorizalDialog? = null
    var commentDialog: GLookCommentDialog? = null
    var gLookDetailHelper: GLookDetailHelper? = null

    var danmakuView: DanmakuPlayer? = null

    var feedNativeLoader: MQFeedNativeLoader? = null

    var adHelper2: FeedAdHelper? = null
    var downloadHelper: RewardVideoAdManager? = null
    var adController: InterstitialAdManager? = null
    var adLoader: NativeAdManager? = null

    var clingDeviceDialog: GLookDetailClingDeviceDialog? = null
    var clingDeviceHolder: ClingDeviceHolder? = null

    var networkReceiver: BroadcastReceiver? = null

    var rewardVideoLoader: MQRewardVideoLoader? = null


    var pipParamsBuilder: PictureInPictureParams.Builder? = null

    var videoDetail2: VideoDetailEntity? = null
    var setNumPop: GLookDetailTvAndComicSetNumPop? = null
    var barrageOverlay: BarrageOverlay? = null
    var playbackHelper: PlaybackHelper? = null
    var adRewardHelper: TvEpisodeLandPopup? = null
    var episodePopup: VarietyLandPopup? = null
    var downloadPop: GLookDetailTvAndComicDownloadPop? = null
    var cacheHelper2: VarietyEpisodePopup? = null
    // The no-argument Handler binds to the looper of the thread that constructs the activity.
    var handler: Handler? = Handler()

    override fun onConfigurationChanged(newConfig: Configuration) {
        player?.onConfigurationChanged(newConfig)
        super.onConfigurationChanged(newConfig)
        // While downloadCount is nonzero the layout is left as it was. The player has already been
        // told about the new configuration, so only the control swap is skipped.
        if (viewModel!!.downloadCount.get() != 0)
            return
        val isFullScreen: Boolean = OrientationUtil.isLandscape(this)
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
            // Entering landscape closes the dialogs that belong to the portrait layout. The
            // portrait branch below does the reverse for the landscape popups.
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

            videoDetail2?.let {
                // Next-episode and episode-number controls appear only when type_pid is nonzero.
                // Portrait mode always hides them.
                if (it.type_pid != 0) {
                    iv_exo_next.visibility = View.VISIBLE
                    tv_set_num.visibility = View.VISIBLE
                }
            }

        } else {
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

                // The playback helper's own popup window is dismissed separately from the helper
                // itself.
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

            // The cast button in portrait is shown only for ad style 1.
            if (AdConfig.getAdStyle() == 1)
                iv_lelink_varical.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.setStatusBarColor(this, false, com.kwad.sdk.R.color.black)
        // The audio manager is kept for the life of the activity. It is not cleared in onDestroy.
        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
    }


    override fun onDestroy() {
        super.onDestroy()
        //退出播放器
        if (player != null) {
            // The player view is released before the controller that owns it.
            if (player!!.playerView != null) {
                player!!.playerView?.release()
            }
            player!!.release()
        }
        //网页
        if (webView != null) {
            // The chrome client is cleared and JavaScript disabled before destroy so the page
            // cannot call back into the activity during teardown.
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
        if (cacheHelper2 != null) {
            gLookDetailHelper = null
        }

        if (varietyDownloadPop != null) {
            varietyDownloadPop = null
        }

        if (videoDownloadPop != null) {
            // Pending callbacks on the pop's handler are removed so none of them run after the
            // activity is gone.
            videoDownloadPop!!.getHandler()!!.removeCallbacksAndMessages(null)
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

        // Queued work on the activity handler is cleared before the reference is dropped, so no
        // posted task touches views after destruction.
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

        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so networkReceiver must be set only after a successful registration.
        networkReceiver?.let {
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


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The new intent replaces the stored one so later getIntent calls see it.
        setIntent(intent)

    }

    override fun onPause() {
        super.onPause()
        // In picture-in-picture mode the activity is paused but the video stays on screen, so
        // history saving and pausing are skipped. The SDK check comes first so
        // isInPictureInPictureMode is only read on Android O and later.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || !isInPictureInPictureMode) {
            saveWatchHistory()
            // The player keeps running while the reward ad view is visible.
            if (player != null && !binding!!.adRewardView.getAdRewardVisibilty()) {
                player?.pause()
            }

            // The timers are stopped and dropped rather than paused, so they must be created again
            // before any later use.
            adTimer?.let {
                it.stop()
                adTimer = null
            }
            commentHelper?.let {
                it.stop()
                commentHelper = null
            }
            danmakuView?.let {
                // Pausing is attempted only once the danmaku player reports it is prepared.
                if (it.isPrepared()) {
                    it.pause()
                }
            }


        }
    }


}
