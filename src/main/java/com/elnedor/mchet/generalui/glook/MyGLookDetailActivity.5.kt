package com.elnedor.mchet.generalui.glook

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.media.AudioManager
import android.os.Build
import android.view.View
import android.widget.RelativeLayout
import androidx.annotation.RequiresApi
import app.base.module.danmaku.DanmakuView
import app.base.module.display.AdController
import app.base.module.display.CacheHelper
import app.base.module.display.GLookDetailHelper
import app.ad.display.VarietyEpisodePopup
import app.base.module.util.LogUtil
import app.base.module.pip.PipUtil
import app.base.module.player.VideoPlayerController
import app.json.util.AdConfig
import app.json.util.ClingTimer
import com.afoot.own.foot.FootApplication
import com.elnedor.mchet.R
import com.elnedor.mchet.data.entry.videodetail.VideoDetailEntity
import com.elnedor.mchet.databinding.ActivityMyGLookDetailBinding
import com.elnedor.mchet.general.init.BaseFootCompatActivity
import com.elnedor.mchet.general.init.MyApplication
import com.elnedor.mchet.generalui.glook.viewmodel.MyGLookDetailViewModel
import com.elnedor.mchet.widget.dialogs.look.GLookCommentDialog
import com.elnedor.mchet.widget.dialogs.look.GLookDetailTvAndComicDownloadPop

/**
 * Playback detail screen with picture-in-picture controls. The viewModel's downloadCount links the
 * PiP callback, onResume and onStop to one another.
 */
class MyGLookDetailActivity : BaseFootCompatActivity<ActivityMyGLookDetailBinding, MyGLookDetailViewModel>(),
    View.OnClickListener {
    private var player: VideoPlayerController? = null
    private var currentIndex = 0
    private var audioManager: AudioManager? = null
    private var cacheHelper: CacheHelper? = null
    private var screenWidth = 0
    private var screenHeight = 0
    private var adTimer: ClingTimer? = null
    private var commentHelper: ClingTimer? = null
    private var commentDialog: GLookCommentDialog? = null
    private var gLookDetailHelper: GLookDetailHelper? = null
    private var danmakuView: DanmakuView? = null
    private var networkReceiver: BroadcastReceiver? = null
    private var videoDetail: VideoDetailEntity? = null
    private var adController2: AdController? = null
    private var downloadPop: GLookDetailTvAndComicDownloadPop? = null
    private var cacheHelper2: VarietyEpisodePopup? = null
    private var startTime = System.currentTimeMillis()
    private val controlAction: String
    private val playControlType: Int
    private val pauseControlType: Int
    private val playRequestCode: Int
    private val pauseRequestCode: Int

    /**
     * Entering PiP sets the overlay actions and registers the control receiver. Leaving PiP
     * restores the layout and unregisters it.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        "onPictureInPictureModeChanged：$isInPictureInPictureMode"
        if (isInPictureInPictureMode) {
            if (player != null) {
                if (player!!.isPlaying) {
                    // While playing, the pause icon carries playControlType. The receiver treats
                    // that type as "pause", so the button always does the opposite of the current
                    // state.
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
            // This receiver is registered only while in PiP and is removed on exit, so it never
            // outlives PiP mode.
            networkReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    if (controlAction != intent.action) {
                        return
                    }
                    // The control type is read from the extra keyed by videoTitle. A missing extra
                    // gives 0.
                    val controlType = intent.getIntExtra(videoTitle, 0)
                    try {
                        if (controlType == playControlType) {
                            LogUtil.log("zhangsan", "CONTROL_TYPE_PLAY")
                            if (player != null) {
                                player?.pause()
                            }
                            // After pausing, the action switches to the play icon with
                            // pauseControlType, so the next tap resumes playback.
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
                                // Seeks back 10 seconds, clamped at 0. At 25000 ms it goes to
                                // 15000; at 7000 ms it goes to 0.
                                if (player!!.position - 10 * 1000 > 0) {
                                    player?.seekTo(player!!.position - 10 * 1000)
                                } else {
                                    player?.seekTo(0)
                                }
                            }
                        } else if (controlType == nextControlType) {
                            LogUtil.log("zhangsan", "CONTROL_TYPE_NEXT")
                            if (player != null) {
                                // Seeks forward 10 seconds, clamped at the duration. At 95000 of
                                // 100000 ms it goes to 100000.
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
            registerReceiver(networkReceiver, IntentFilter(controlAction))
        } else {
            findViewById<RelativeLayout>(R.id.rl_all).visibility = View.VISIBLE
            // The value 2 makes the next onResume reset the count to 0 and return early. That
            // skips audio focus and auto-play right after leaving PiP.
            viewModel!!.downloadCount.set(2)
            // onStop sets showDownloadHint when the activity stops while in PiP. Leaving PiP after
            // that finishes the activity instead of restoring it.
            if (viewModel!!.showDownloadHint.get()!!) {
                finish()
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.S && FootApplication.instance.isBackground) {
                // This applies only on API 31 while the application is in the background.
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
        // Consumes the marker set when leaving PiP, so only one resume is skipped.
        if (viewModel!!.downloadCount.get() == 2) {
            viewModel!!.downloadCount.set(0)
            return
        }
        audioManager!!.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
        if (player != null) {
            if (videoDetail != null) {
                requestPlayInfo()
            }
            // With ad style 1 and the share state shown, playback is left as it is
            if (AdConfig.getAdStyle() != 1 || !binding!!.playInfo.shareStateVisibilty) {
                if (!binding!!.playInfo.adRewardVisibilty && !isNetChangeDialogShowing) {
                    // A count of 1 suppresses auto-play, but the auto-hide timer below still
                    // starts.
                    if (viewModel!!.downloadCount.get() != 1) {
                        if (!viewModel!!.isPlaying.get()!!) {
                            player?.play()
                        }
                    }
                    // A new timer is started only if none is running. onStop clears it so it can
                    // be restarted here.
                    if (adTimer == null) {
                        startAutoHideTimer()
                    }
                }
            }
        }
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
        // Reset on every start, so onStop measures only the latest visible period.
        startTime = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A full pause only runs when the count is 1 and the activity is not in PiP. In PiP,
            // history is saved and playback keeps going.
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
                    // Leaves the PiP action on "play" to match the paused player.
                    setPipActions(
                        com.jiandan.ji.R.drawable.ic_glook_play_arrow_24dp,
                        "",
                        pauseControlType,
                        pauseRequestCode
                    )
                } else {
                    LogUtil.log("zhangsan", "进入了onstop记录")
                    saveWatchHistory()
                    // Marks the activity to be finished when PiP is later exited.
                    viewModel!!.showDownloadHint.set(true)
                }
            }
        }
        // Watch time is only recorded once at least 10 seconds have passed since onStart
        if (System.currentTimeMillis() - startTime >= 10000L) {
            // Adds this period's milliseconds to the stored total.
            AdConfig.setWatchedTime(System.currentTimeMillis() - startTime + AdConfig.getWatchedTime())
            if (player != null && player!!.exoPlayer != null && player!!.exoPlayer!!.ⱽ() > 0L) {
                // Values are reported in whole seconds. 125400 ms becomes 125.
                val position = (player!!.exoPlayer.ⱽ() / 1000).toInt()
                val time = ((System.currentTimeMillis() - startTime) / 1000).toInt()
                val duration = (player!!.exoPlayer.getDuration() / 1000).toInt()
                viewModel!!.reportWatchTime(screenWidth, screenHeight, position, time, duration)
            }
        }
    }
}
