package com.elnedor.mchet.generalui.glook

import app.base.core.danmaku.DanmakuController
import app.base.core.ad.DialogHelper
import app.base.core.ad.AdHelper
import app.base.core.ad.AdManager
import app.base.core.player.PlayerManager
import app.base.core.barrage.BarrageOverlay
import app.base.module.util.StringUtils
import app.json.util.AdConfig
import app.json.util.ClingTimer
import app.json.util.AppConstants
import app.json.util.UserUtil
import app.base.module.toast.ToastUtil
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Handler
import android.view.View
import android.webkit.WebView
import com.jiandan.ji.R.color
import com.elnedor.mchet.R
import com.elnedor.mchet.data.database.local.table.VideoLookHistoryEntry
import com.elnedor.mchet.data.database.local.table.VideoSkipEntry
import com.elnedor.mchet.data.entry.videodetail.VideoDetailEntity
import com.elnedor.mchet.databinding.ActivityMyGLookDetailBinding
import com.elnedor.mchet.general.init.BaseFootCompatActivity
import com.elnedor.mchet.general.init.MyApplication
import com.elnedor.mchet.generalui.glook.adapter.GLookVarietyAdapter
import com.elnedor.mchet.generalui.glook.viewmodel.MyGLookDetailViewModel
import com.elnedor.mchet.widget.dialogs.look.GLookDetailTvAndComicDownloadPop
import com.elnedor.mchet.widget.scrollview.ObserveScrollView

/**
 * 视频详情页面
 */
class MyGLookDetailActivity : BaseFootCompatActivity<ActivityMyGLookDetailBinding, MyGLookDetailViewModel>(), View.OnClickListener {
    private var webView: WebView? = null

    // 视频播放器
    private var player: PlayerManager? = null

    private var adDialogDismissed = false
    private var adController2: AdManager? = null

    private var historyEntry: VideoLookHistoryEntry? = null
    private var adapter_variety: GLookVarietyAdapter? = null

    private var mVideoSkipEntry: VideoSkipEntry? = null

    private var adHelper: AdHelper? = null

    // 是否是自动连播
    private var autoPlay = false

    private var videoDetail: VideoDetailEntity? = null
    private var dialogHelper: DialogHelper? = null

    //倒计时
    private var adTimer: ClingTimer? = null
    private var adDuration = 0L
    private var adTimeoutdDuration: Long = AdConfig.getAdTimeoutSeconds() * 1000L
    private var playTimer: ClingTimer? = null
    private var danmakuView: DanmakuController? = null
    private var screenWidth = 0
    private var screenHeight = 0

    //弹幕
    private var barrageOverlay: BarrageOverlay? = null

    /**
     * 获取验证码
     */
    private fun onGetCodeClick(v: View) {
        if (!StringUtils.isEmpty(binding!!.phoneEdit.text.toString().trim())) {
            if (UserUtil.isPhoneNumber(binding!!.phoneEdit.text.toString().trim())) {
                binding!!.tvVerifyGetcode.isEnabled = false
                binding!!.tvVerifyGetcode.setTextColor(resources.getColor(color.color_999999))
                viewmodel!!.sendVerifyCode(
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

    private fun onAdTimerTick(aLong: Long) {
        // Skips ads until time since the activity was created plus the configured ad delay passes
        // cacheTimeout; the timer stays running, so this is checked again on the next tick.
        if (System.currentTimeMillis() - startTime + AdConfig.getAdDelayMillis() <= AppConstants.cacheTimeout) {
            return
        }
        // Once the play count reaches the maximum, no ad is shown, but the timer is not cancelled.
        if (AdConfig.getPlayCount() >= AdConfig.getMaxPlayCount()) {
            return
        }
        // Cancelled before the ad plays so one timer run shows at most one ad.
        adTimer!!.cancel()
        adTimer = null
        player?.run {
            if (adController != null) {
                if (isAdReady) {
                    // No ad is started while the reward ad view is already visible.
                    if (!binding!!.exoPlayContextId.adRewardVisibilty) {
                        // Player mode 1 passes false as the third playAd flag; any other mode
                        // passes true.
                        if (AdConfig.getPlayerMode() == 1) {
                            playAd(
                                false,
                                true,
                                false,
                                this@MyGLookDetailActivity,
                                binding!!.exoPlayContextId,
                                screenWidth,
                                screenHeight,
                                getCachedView(R.id.tv_barrage), handler, player
                            )
                        } else {
                            playAd(
                                false,
                                true,
                                true,
                                this@MyGLookDetailActivity,
                                binding!!.exoPlayContextId,
                                screenWidth,
                                screenHeight,
                                getCachedView(R.id.tv_barrage), handler, player
                            )
                        }

                    }
                }
            }
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        player?.run {
            // The activity only finishes when the player is finished; otherwise back does nothing
            // more, since super is never called.
            if (isFinished) {
                finish()
            }
        }
        if (danmakuView != null) {
            danmakuView?.release()
            danmakuView = null
        }
        // Only on Android 12 (API S) and while the app is in the background, the task is sent back
        // instead.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.S && MyApplication.isInBackground) {
            ToastUtil.show("应用已经进入后台")
            moveTaskToBack(true)
        }
    }

    private fun toggleBarrageOverlay() {

        if (barrageOverlay?.getShowView() != null) {
            barrageOverlay?.getShowView()?.visibility = View.GONE
        }
        if (barrageOverlay?.getHideView() != null) {
            barrageOverlay?.getHideView()?.visibility = View.VISIBLE
        }
    }

    private fun onAdDialogDismiss(dialog: DialogInterface) {
        // Tells the ad controller to ignore further ad handling once the user closes the dialog.
        adDialogDismissed = true
        player?.run {
            if (adController != null) {
                adController?.setIgnore(true)
            }
        }
    }

    private var downloadPop: GLookDetailTvAndComicDownloadPop? = null

    // 播放到片尾跳过位置时自动播放下一集
    private fun onPlaybackProgress(currentMs: Long, durationMs: Long, positionMs: Long) {
        if (mVideoSkipEntry != null) {
            // Skip ends of 5 seconds or less never trigger auto-play.
            if (mVideoSkipEntry!!.progress_end > 5) {
                if (autoPlay && positionMs > 50) {
                    // The gap is truncated to whole seconds and must equal progress_end or
                    // progress_end - 1, so a skipped tick still matches. Example: progress_end 30,
                    // positionMs 100000, currentMs 70500 gives 29, which triggers.
                    if ((mVideoSkipEntry == null || ((positionMs - currentMs) / 1000).toInt() != mVideoSkipEntry!!.progress_end) && ((positionMs - currentMs) / 1000).toInt() != mVideoSkipEntry?.progress_end!! - 1) {
                        return
                    }
                    if (player != null && player?.isAdReady!!) {
                        // Cleared first so the next episode is started only once.
                        autoPlay = false
                        playNextEpisode()
                    }
                }
            }
        }
    }

    private var adErrorDialog: Dialog? = null
    private var tipDialog: Dialog? = null

    private fun onScrollChanged(
        observeScrollView: ObserveScrollView,
        left: Int,
        top: Int,
        oldLeft: Int,
        oldTop: Int
    ) {
        if (viewmodel!!.getShowEmptyList().get()!!) {
            // The empty flag is cleared only after listView has been made visible.
            if (UserUtil.setVisible(binding!!.listView, true)) {
                viewmodel!!.getShowEmptyList().set(false)
            }
        }
    }

    private fun onFirstPopupClick(p1: View?) {
        adErrorDialog?.dismiss()
        requestPlayUrl(1)
    }

    private fun onSecondPopupClick(p1: View?) {
        // Both popup buttons retry the same way, with request type 1.
        adErrorDialog?.dismiss()
        requestPlayUrl(1)
    }

    private val startTime = System.currentTimeMillis()
    private val handler = Handler()
    private fun onPlayTimeoutTick(aLong: Long) {
        if (playTimer != null) {
            playTimer!!.cancel()
            playTimer = null
        }
        // Restores the timeout from config, seconds to milliseconds (5 gives 5000), before
        // retrying with request type 4.
        adTimeoutdDuration = AdConfig.getAdTimeoutSeconds() * 1000L
        requestPlayUrl(4)
    }
}
