package com.elnedor.mchet.generalui.glook

import lib.base.core.helper.AdHelper
import lib.base.core.helper.GLookDetailHelper
import lib.base.core.helper.PlaybackHelper
import app.ad.display.VarietyEpisodePopup
import lib.base.core.player.VideoPlayerController
import app.base.module.util.LogUtil
import app.base.module.util.StringUtils
import app.base.module.network.NetworkUtil
import app.base.util.time.DurationFormatter
import app.json.util.AdConfig
import app.base.module.prefs.AdPrefs
import android.app.Activity
import android.app.PictureInPictureParams
import android.os.Handler
import android.view.View
import com.google.android.exoplayer2.ExoPlaybackException
import com.jiandan.ji.R
import com.elnedor.mchet.data.database.local.table.VideoLookHistoryEntry
import com.elnedor.mchet.data.entry.adenter.AdInfoDetailEntry
import com.elnedor.mchet.data.entry.videodetail.VideoDetailBean
import com.elnedor.mchet.data.entry.videodetail.VideoDetailEntity
import com.elnedor.mchet.databinding.ActivityMyGLookDetailBinding
import com.elnedor.mchet.general.init.BaseFootCompatActivity
import com.elnedor.mchet.general.init.MyApplication
import com.elnedor.mchet.generalui.glook.adapter.GLookVarietyAdapter
import com.elnedor.mchet.generalui.glook.viewmodel.MyGLookDetailViewModel
import com.elnedor.mchet.widget.dialogs.look.GLookDetailBarrageDialog
import com.elnedor.mchet.widget.dialogs.look.GLookDetailTvAndComicSetNumPop
import com.vision.base.widget.VideoPlayerView
import lib.base.core.listener.PlaybackListener
import java.util.ArrayList
import kotlin.math.abs

class MyGLookDetailActivity : BaseFootCompatActivity<ActivityMyGLookDetailBinding, MyGLookDetailViewModel>(), View.OnClickListener {

    private var gLookDetailHelper: GLookDetailHelper? = null
    private var exoPlayerManager: VideoPlayerController? = null
    private var videoDetail2: VideoDetailEntity? = null//视频详情
    private var currentIndex = 0
    private var pipParamsBuilder: PictureInPictureParams.Builder? = null
    private var lookHistory: VideoLookHistoryEntry? = null

    //弹幕相关
    private var barrageInitialized = false//弹幕是否初始化完成
    private var barrageDialog: GLookDetailBarrageDialog? = null//弹幕弹窗

    //广告相关
    private var adHelper: AdHelper? = null
    private var screenHeight = 0//分集

    //多源相关
    private var currentSourceIndex = -1

    //组合式相关
    private var setNumPop: GLookDetailTvAndComicSetNumPop? = null

    //播放辅助
    private var playbackHelper: PlaybackHelper? = null
    private var cacheHelper: VarietyEpisodePopup? = null
    private var varietyAdapter: GLookVarietyAdapter? = null

    private var videoBeanList: List<VideoDetailBean> = ArrayList()
    private var screenWidth = 0
    fun bindVideoDetail(entity: VideoDetailEntity) {
        entity.let {
            // In ad mode 1 the top ad view is always shown. In other modes it is shown only when
            // hide_ad is 1, and it is never hidden here.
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
                        if (it.extra_list != null && it.extra_list.isNotEmpty()) {
                            viewModel!!.isCollectionEnd.set(true)
                            for (i in it.extra_list.indices) {
                                // screenWidth is matched against each extra_list id. If several
                                // entries match, the last match stays selected.
                                if (screenWidth == it.extra_list[i].id) {
                                    viewModel!!.selectedCollectionIndex.set(i)
                                    viewModel!!.rebuildCollectionItems(it.extra_list, i)
                                }
                            }
                        } else {
                            viewModel!!.isCollectionEnd.set(false)
                        }

                        // type_pid 1, 2, 4 and 31 allow share but not download, and type_pid 3
                        // allows download but not share. Any other type allows neither and leaves
                        // currentIndex and the title unchanged.
                        if (it.type_pid == 1 || it.type_pid == 2 || it.type_pid == 4 || it.type_pid == 31) {
                            viewModel!!.canShare.set(true)
                            viewModel!!.canDownload.set(false)
                            if (lookHistory != null) {
                                currentIndex = lookHistory!!.current
                                // The saved episode index is clamped to the last episode when the
                                // list is now shorter than the saved index.
                                if (currentIndex >= videoBeanList.size) {
                                    currentIndex = videoBeanList.size - 1
                                }
                                // screenHeight takes the chosen episode's collection value. It is
                                // later passed to loadBarrageList along with screenWidth.
                                screenHeight = videoBeanList[currentIndex].collection
                                viewModel!!.rebuildVideoSetItemsSelected(videoBeanList, lookHistory!!.current)
                                if (exoPlayerManager !== null) {
                                    exoPlayerManager!!.seekTo(lookHistory!!.contentPosition)
                                }
                            } else {
                                // A currentSourceIndex of -1 means none is chosen, so currentIndex
                                // keeps its value.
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

                                viewModel!!.rebuildVarietySetItemsSelected(videoBeanList, lookHistory!!.current, it.vod_pic)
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

                // The barrage list is loaded once per activity, even if bindVideoDetail runs
                // again.
                if (!barrageInitialized) {
                    viewModel!!.loadBarrageList(screenWidth, screenHeight)
                    barrageInitialized = true
                }

                viewModel!!.loadCommentList(true, screenWidth)
                // server_time is in seconds, so the local clock is divided by 1000 first. If the
                // two differ by more than 30 seconds in either direction, the time dialog is shown
                // and no play address is requested here.
                if (abs(System.currentTimeMillis() / 1000 - it.server_time) > 30) {
                    //时间偏差较大
                    showTimeChangeDialog()
                } else {
                    //时间一致，直接请求播放地址
                    requestPlayUrl(1)
                }
                if (exoPlayerManager != null) {
                    exoPlayerManager!!.setPlaybackListener(object : PlaybackListener {
                        override fun onProgress(exoPlayContextId: Long) {
                            LogUtil.log("zhaoliu", "开始播放")

                            // A playPosition of 0 means this start has not been checked yet.
                            // Setting it to 2 makes the duration check below run once per start
                            // rather than on every progress callback.
                            if (viewModel!!.playPosition.get() == 0) {
                                viewModel!!.playPosition.set(2)
                                if (!videoList.isNullOrEmpty()) {
                                    if (videoList[viewModel!!.totalPages.get()!!].type == 3) {
                                        if (!StringUtils.isEmpty(videoBeanList[selectedIndex].duration)) {
                                            val duration =
                                                DurationFormatter.parse(videoBeanList[selectedIndex].duration)
                                                    .toLong()
                                            // The listed duration is compared in seconds against
                                            // the player duration, which is in milliseconds. For
                                            // example, a listed 2700 against a player reporting
                                            // 2,400,000 ms gives 2700 - 2400 = 300, which is over
                                            // 180. The stream is then taken as incomplete, so it
                                            // is marked 1, reset and reloaded from 0. The check is
                                            // skipped while the player reports no positive
                                            // duration.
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
                            // isAdShowing is cleared by the first progress callback after an ad
                            // pause. That callback therefore does not seek vodHelper; later ones
                            // do.
                            if (vodHelper != null && isAdShowing) {
                                isAdShowing = false
                            } else if (vodHelper != null && exoPlayContextId >= 0) {
                                vodHelper!!.seekTo(exoPlayContextId)
                            }

                        }

                        override fun onError(msg: ExoPlaybackException?) {
                            if (NetworkUtil.isConnected(this@MyGLookDetailActivity)) {
                                if (msg != null && msg.type == ExoPlaybackException.TYPE_SOURCE) {//网络问题提示，403等
                                    // A 403 source error is reported with false, keeps the loading
                                    // state shown and cancels any running downloadTask. Other
                                    // source errors stop loading and pass the exception message
                                    // on.
                                    if (msg.sourceException.message!!.contains("403")) {
                                        handlePlayError(false, hasNetwork = true, "")
                                        setLoading(true)
                                        if (downloadTask != null) {
                                            downloadTask!!.cancel()
                                            downloadTask = null
                                        }
                                    } else {
                                        handlePlayError(true, hasNetwork = true, msg.sourceException.message)
                                        setLoading(false)
                                    }
                                    // Feedback is sent only for source errors that carry a
                                    // message. It uses type 3 and tags the address with the
                                    // current source type.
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
                                    handlePlayError(true, false, it.message)
                                }
                                setLoading(false)
                            }
                        }

                        override fun onCompletion() {
                            // Playback advances unless the last episode has just finished. An
                            // empty list also calls playNextEpisode.
                            if (videoBeanList.isEmpty() || selectedIndex != videoBeanList.size - 1) {
                                playNextEpisode()
                            } else {
                                return
                            }
                        }

                        // A pause that is not autoPlay sets isAdShowing, so the next onProgress
                        // skips its seek.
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
                // This listener is attached even when exoPlayerManager is null.
                binding!!.videoView.playbackControlView.setOnProgressListener { currentPosition, duration, bufferedPosition ->
                    onPlaybackProgress(
                        this@MyGLookDetailActivity,
                        currentPosition,
                        duration,
                        bufferedPosition
                    )
                }
            }
        }
    }

   /**
    * The ad rotates through the list using the index stored under 190. The next index wraps to 0
    * once the stored one reaches the last item. With 3 ads, a stored 1 gives 2 and a stored 2
    * gives 0.
    */
   fun showRandomAd(activity: Activity?, list: List<AdInfoDetailEntry>) {
       val currentAdIndex = AdPrefs.getInstance().getInt(190)
       if (currentAdIndex >= (list.size-1)){
           showAdFromList(activity, list, 0)
       }else{
           showAdFromList(activity, list, currentAdIndex+1)
       }
    }



    fun showPositionFourAd(
        hasNewAd: Boolean, isDirectVideoPlay: Boolean, activity: Activity?,
        exoPlayContextId: VideoPlayerView,
        customAdInt: Int, screenHeight: Int, set: View?,
        handler: Handler?, playerController: VideoPlayerController?
    ) {
        val adList = MyApplication.instance.ad_position_4
        // With no ads for position 4, the video plays directly.
        if (adList == null || adList.isEmpty()) {
            playVideoUrl()
            return
        }
        val adPositionValue = MyApplication.instance.ad_position_4!!
        val currentAdIndex = AdPrefs.getInstance().getInt(23)

        // This uses the same wrap-around rotation as showRandomAd, with the index stored under 23.
        // In both branches the ad state is reset first when playback is direct.
        if (currentAdIndex >= (adPositionValue.size-1)){
            if (isDirectVideoPlay) {
                resetAdState()
            }
            loadAd4(hasNewAd, isDirectVideoPlay, adPositionValue, activity, exoPlayContextId, customAdInt, screenHeight, set, handler, exoPlayerManager,0)
        }else{
            if (isDirectVideoPlay) {
                resetAdState()
            }

            loadAd4(hasNewAd, isDirectVideoPlay, adPositionValue, activity, exoPlayContextId, customAdInt, screenHeight, set, handler, exoPlayerManager,(currentAdIndex+1))
        }

    }

}
