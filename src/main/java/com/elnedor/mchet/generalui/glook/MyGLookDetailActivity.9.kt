package com.elnedor.mchet.generalui.glook

import android.os.Handler
import android.view.View
import android.widget.TextView
import a.b.m.ads.NativeAdCallback
import a.b.m.ads.NativeAdManager
import app.base.module.danmaku.DanmakuHelper
import app.base.module.listener.PlayerListener
import app.base.module.player.VideoPlayerController
import app.base.module.prefs.AdPrefs
import app.base.module.store.ConfigManager
import app.base.module.store.PlayRecords
import app.json.util.AdConfig
import app.json.util.AppConstants
import app.json.util.ClingTimer
import app.json.util.UserUtil
import app.base.module.widget.AdController
import app.base.module.widget.PlaybackHelper
import app.ad.display.VarietyEpisodePopup
import com.elnedor.mchet.R
import com.elnedor.mchet.data.database.local.table.VideoSkipEntry
import com.elnedor.mchet.data.entry.adenter.AdInfoDetailEntry
import com.elnedor.mchet.data.entry.videodetail.M3U8JsonEntry
import com.elnedor.mchet.data.entry.videodetail.VideoDetailBean
import com.elnedor.mchet.data.entry.videodetail.VideoDetailEntity
import com.elnedor.mchet.databinding.ActivityMyGLookDetailBinding
import com.elnedor.mchet.general.init.BaseFootCompatActivity
import com.elnedor.mchet.general.init.MyApplication
import com.elnedor.mchet.generalui.glook.viewmodel.MyGLookDetailViewModel
import com.elnedor.mchet.utils.init.ApiCommonUtil

class MyGLookDetailActivity : BaseFootCompatActivity<ActivityMyGLookDetailBinding, MyGLookDetailViewModel>(), View.OnClickListener{
    var player: VideoPlayerController? = null
    var currentIndex = 0
    var screenWidth = 0
    var screenHeight = 0
    var adTimer: ClingTimer? = null
    var autoPlay = false
    var skipEntry: VideoSkipEntry? = null

    var adLoader: NativeAdManager? = null

    var videoDetail2: VideoDetailEntity? = null
    var playbackHelper: PlaybackHelper? = null
    var adController2: AdController? = null
    var cacheHelper2: VarietyEpisodePopup? = null
    var videoBeanList: List<VideoDetailBean> =ArrayList()
    var startTime: Long = System.currentTimeMillis()
    var autoPlayEnabled = true
    var danmakuHelper: DanmakuHelper =
        DanmakuHelper(MyApplication.getContext(), playerListener)
    var m3u8List: ArrayList<M3U8JsonEntry> = ArrayList()
    var handler = Handler()

    var currentAd: AdInfoDetailEntry = AdInfoDetailEntry()



    fun showAd(adInfoDetailEntry: AdInfoDetailEntry) {
        // These checks read currentAd, not the argument. pickAdSource sets currentAd to the same
        // entry before calling, so the two match there.
        if (AdConfig.getAdMode() == 0 && currentAd.new_user_has_ad == 0) return
        if (UserUtil.isWithinInterval(AdConfig.getLastShowTime(), currentAd.interval_time)) return

        // The count is raised before loading, so it counts attempts, including loads that later
        // fail.
        var count = AdPrefs.getInstance().getCount(104)
        AdPrefs.getInstance().setCount(count + 1)
        adLoader = NativeAdManager(this, this, false)
        adLoader?.loadInto(binding?.adContainer, adInfoDetailEntry)
        adLoader?.setCallback(object :
            NativeAdCallback {
            override fun onAdLoaded() {
                // Recording the load time here feeds the interval check above, which blocks the
                // next showAd until interval_time has passed.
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

            // A failure reports the error value where the ad id goes, and 0 in place of the 1 used
            // by the other events.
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
        // Refresh first so m3u8List is current before playVideoUrl indexes it.
        refreshM3u8List()
        // A played record keyed by screenWidth clears is_share, so the share-play shortcut below
        // is skipped.
        if (PlayRecords.getInstance().isPlayed(screenWidth)) videoDetail2!!.is_share = 0
        if (videoDetail2!!.is_share == 1 && AdConfig.getSharePlayMode() == 1) {
            playVideoUrl()
            return
        }
        UserUtil.checkLogin()
        //不需要看广告
        if (AdConfig.isAdDisabled() || AdConfig.getPlayCount() >= AdConfig.getMaxPlayCount()) {
            playVideoUrl()
            return
        }
        // The key joins width and height with no separator, so 1080 and 2400 give "10802400".
        if (ConfigManager.getInstance().containsKey(screenWidth.toString() + "" + screenHeight)) {
            //是否一定放按钮广告
            if (AdConfig.getAdFrequency() == 0) {
                var ad_position_13 = MyApplication.appConfig.ad_position_13
                if (ad_position_13 == null || ad_position_13.isEmpty()) {
                    playVideoUrl()
                    return
                }
                // The ad is only shown once the stored elapsed time exceeds the cache timeout;
                // before that the video plays directly.
                if (AdConfig.getElapsed() > AppConstants.cacheTimeout) {
                    if (AdConfig.getAdMode() == 1) {
                        // The second argument is false in ad mode 1 and true otherwise; this is
                        // the only difference between the two calls.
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
                    playVideo()
                } else {
                    playVideoAlt()
                }
            }
        } else {
            // An episode flagged is_ad takes this path whatever the ad mode is.
            if (videoBeanList[currentIndex].is_ad == 1) {
                playVideoAfterAd()
            } else {
                if (AdConfig.getAdMode() == 1) {
                    playVideo()
                } else {
                    playVideoAlt()
                }
            }
        }
    }

    /**
     * 切换剧集
     */
    fun switchEpisode() {
        refreshM3u8List()
        if (skipEntry != null && skipEntry!!.progress_head > 0) {
            // progress_head is in seconds and seekTo takes milliseconds, so 90 becomes 90000.
            player?.seekTo(skipEntry!!.progress_head * 1000L)
        } else {
            player?.seekTo(0L)
        }
        binding!!.exoPlayContextId.setOverlayVisibility(View.GONE)
        viewModel!!.total_pages.set(currentIndex)
        viewModel!!.onSetTypeChanged(
            videoDetail2!!.type_pid,
            currentIndex
        )
        binding!!.exoPlayContextId.setTitle(videoDetail2!!.vod_name + " " + videoBeanList[currentIndex].title)
        viewModel!!.updateCollection(screenWidth, videoBeanList[currentIndex].collection)
        // The auto-hide timer is restarted only while the reward overlay is hidden. The old timer
        // is cancelled first so only one runs at a time.
        if (!binding!!.exoPlayContextId.adRewardVisibilty) {
            if (adTimer != null) {
                adTimer?.cancel()
                adTimer = null
            }
            startAutoHideTimer()
        }
        // This check comes before the login and ad checks, so share-play mode never shows an ad on
        // episode change.
        videoDetail2?.let {
            if (it.is_share == 1 && AdConfig.getSharePlayMode() == 1) {
                playVideoUrl()
                return
            }
        }

        UserUtil.checkLogin()
        if (AdConfig.isAdDisabled() || AdConfig.getPlayCount() >= AdConfig.getMaxPlayCount()) {
            // Release any ad left from the previous episode before playing without one.
            releaseAd()
            playVideoUrl()
            return
        }
        if (ConfigManager.getInstance().containsKey(screenWidth.toString() + "" + screenHeight)) {
            //是否一定放按钮广告
            if (AdConfig.getAdFrequency() == 0) {
                releaseAd()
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
     * under its cap is found. Source 4 is capped against count 13 and source 5 against count 104.
     * An entry with num of 0 or less has no cap. Other source ids do nothing, and index must be a
     * valid position in songList.
     */
    fun pickAdSource(songList: MutableList<AdInfoDetailEntry>, index: Int) {
        currentAd = songList.get(index)
        if (currentAd.ad_source_id == 4) {
            if (currentAd.num > 0) {
                if (currentAd.num > AdPrefs.getInstance().getCount(13)) {
                    AdPrefs.getInstance().markUsed(index)
                    loadFeedAd(currentAd)
                } else {
                    var newIndex = index + 1
                    pickAdSource(songList, if (newIndex == songList.size) 0 else newIndex)
                }
            } else {
                AdPrefs.getInstance().markUsed(index)
                loadFeedAd(currentAd)
            }
        } else if (currentAd.ad_source_id == 5) {
            // A source 5 entry is skipped entirely, with no fallback to the next entry, unless
            // feed ad mode is 1.
            if (AdConfig.getFeedAdMode() != 1) return
            if (currentAd.num > 0) {
                if (currentAd.num > AdPrefs.getInstance().getCount(104)) {
                    AdPrefs.getInstance().markUsed(index)
                    showAd(currentAd)
                } else {
                    var newIndex = index + 1
                    pickAdSource(songList, if (newIndex == songList.size) 0 else newIndex)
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
        // Elapsed time is measured from activity creation plus the stored elapsed value. For
        // example, 60000 ms since startTime plus 30000 stored, against a wait of 90000, reaches
        // the threshold and shows the ad.
        if (AdConfig.getAdLimit() == 0 || System.currentTimeMillis() - startTime + AdConfig.getElapsed() >= AdConfig.getAdWaitTime()) {
            releaseAd()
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
            releaseAd()
            playVideoUrl()
        }
    }

    /**
     * 切换剧集并自动播放
     */
    fun switchEpisodeForced() {
        refreshM3u8List()
        if (skipEntry != null && skipEntry!!.progress_head > 0) {
            player?.seekTo(skipEntry!!.progress_head * 1000L)
        } else {
            player?.seekTo(0L)
        }
        // This flag is the only thing that differs from switchEpisode.
        autoPlay = true
        binding!!.exoPlayContextId.setOverlayVisibility(View.GONE)
        viewModel!!.total_pages.set(currentIndex)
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

        UserUtil.checkLogin()
        if (AdConfig.isAdDisabled() || AdConfig.getPlayCount() >= AdConfig.getMaxPlayCount()) {
            releaseAd()
            playVideoUrl()
            return
        }
        if (ConfigManager.getInstance().containsKey(screenWidth.toString() + "" + screenHeight)) {
            //是否一定放按钮广告
            if (AdConfig.getAdFrequency() == 0) {
                releaseAd()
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
        // With an empty list nothing plays. The viewModel source index must be within m3u8List.
        if (m3u8List.size > 0) {
            if (m3u8List[viewModel!!.sourceIndex.get()!!].type == 1) {
                // For type 1, no link is requested and nothing plays when the episode has no
                // jx_json_instance.
                if (videoBeanList[currentIndex].jx_json_instance != null)
                    viewModel!!.requestPlayLink(
                        this@MyGLookDetailActivity,
                        videoBeanList[currentIndex],
                        viewModel!!.sourceIndex.get()!!,
                        0
                    )
            } else if (m3u8List[viewModel!!.sourceIndex.get()!!].type == 3) {
                // Type 3 plays the episode's own vod_url rather than the source url.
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
}
