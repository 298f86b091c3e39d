package com.elnedor.mchet.generalui.glook

import app.base.module.player.VideoPlayerController
import app.base.module.prefs.AdPrefs
import app.base.module.store.LookHistoryStore
import a.b.m.ads.InterstitialAdManager
import app.base.module.util.LogUtil
import app.base.module.toast.ToastUtil
import app.base.module.addisplay.AdDialogHelper
import app.base.module.addisplay.AdDisplayController
import app.json.util.AdConfig
import app.json.util.UserUtil

import android.app.Activity
import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import com.moqi.sdk.callback.FeedNativeAdCallBack
import com.moqi.sdk.manager.MQNativeAd
import com.moqi.sdk.manager.feed.MQFeedNativeLoader
import com.elnedor.mchet.R
import com.elnedor.mchet.data.database.local.table.VideoLookHistoryEntry
import com.elnedor.mchet.data.entry.adenter.AdInfoDetailEntry
import com.elnedor.mchet.data.entry.videodetail.M3U8JsonEntry
import com.elnedor.mchet.data.entry.videodetail.VideoDetailBean
import com.elnedor.mchet.data.entry.videodetail.VideoDetailEntity
import com.elnedor.mchet.databinding.ActivityMyGLookDetailBinding
import com.elnedor.mchet.general.init.BaseFootCompatActivity
import com.elnedor.mchet.general.init.MyApplication
import com.elnedor.mchet.generalui.glook.viewmodel.MyGLookDetailViewModel
import com.elnedor.mchet.utils.init.ApiCommonUtil
import com.vision.base.widget.VideoPlayerView
import java.util.ArrayList

class MyGLookDetailActivity :
    BaseFootCompatActivity<ActivityMyGLookDetailBinding, MyGLookDetailViewModel>(),
    View.OnClickListener {
    private var player: VideoPlayerController? = null
    private var currentIndex = 0//当前播放第几集
    private var adWatched: Boolean = false
    private var screenWidth = 0
    private var screenHeight = 0
    private var feedNativeLoader: MQFeedNativeLoader? = null

    private var adController: InterstitialAdManager? = null

    // UI容器
    private var adContainer: LinearLayout? = null

    private var adSequenceTime= 0L
    private var videoDetail2: VideoDetailEntity? = null
    private var adController2: AdDisplayController? = null
    private var dialogHelper: AdDialogHelper? = null
    private var videoBeanList: List<VideoDetailBean> = ArrayList()


    /**
     * Set once when the activity object is built. playVideoWithAd measures elapsed time from here.
     */
    private val startTime = System.currentTimeMillis()
    private var m3u8List: ArrayList<M3U8JsonEntry> = ArrayList()
    private var currentTitle: String = ""

    var handler = Handler()

    /**
     * 保存历史记录
     */
    private fun saveWatchHistory() {
        val player = player
        // Nothing is saved without a player, with a negative position, without video detail or
        // with no episodes, so the currentIndex lookups below always have a list to read.
        if (player == null || player.player == null || player.player.currentPosition < 0 || videoDetail2 == null || videoBeanList.isEmpty()) {
            return
        }
        //未开始播放且未观看广告时不保存
        if (player.player.currentPosition > 0 || adWatched) {
            val one = VideoLookHistoryEntry()
            one.id = videoDetail2!!.id
            one.name = videoDetail2!!.vod_name + " " + videoBeanList[currentIndex].title
            one.coverUrl = videoDetail2!!.vod_pic
            one.videoDesc = videoBeanList[currentIndex].orginal_url
            one.videoType = (videoDetail2!!.type_pid)
            // P2P episodes store vod_url and all others store orginal_url, so the history entry
            // replays from the same kind of source.
            if (videoBeanList[currentIndex].is_p2p == 1) {
                one.url = videoBeanList[currentIndex].vod_url
            } else {
                one.url = videoBeanList[currentIndex].orginal_url
            }
            one.updateTime = System.currentTimeMillis()
            one.current = currentIndex

            // A zero or negative duration is stored as position 0 and duration 0, so no resume
            // point is kept for a stream of unknown length.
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

    fun showAdEntry(adInfoDetailEntry: AdInfoDetailEntry, activity: Activity?, adPosition: Int) {
        // Runs only in ad mode 1 and only once interval_time has passed since the last ad.
        if (AdConfig.getAdMode() == 1 && !UserUtil.isIntervalNotPassed(AdConfig.getLastAdTime(), adInfoDetailEntry.interval_time)) {
            // 新用户模式处理
            if (AdConfig.getNewUserAdMode() == 0 && adInfoDetailEntry.new_user_has_ad == 0) return
            // The playing flag is set before the manager is built, so the manager receives it
            // already true.
            viewModel!!.getIsPlaying().set(true)
            adController = InterstitialAdManager(activity!!, adPosition, viewModel!!.getIsPlaying())
            adController!!.loadWithEntry(adInfoDetailEntry)
        }
    }



    fun showAdFromList(activity: Activity?, list: List<AdInfoDetailEntry>, index: Int = 0) {
        val ad = list[index]
        when (ad.ad_source_id) {
            5 -> {
                if (ad.num > 0) {
                    // A source-5 entry with num above zero is shown only while num is greater than
                    // counter 193. An entry with num 0 has no cap.
                    if (ad.num > AdPrefs.getInstance().getCounter(193)) {
                        AdPrefs.getInstance().markShown(index)
                        showAdEntry(ad, activity, 19)
                    } else {
                        // Moves to the next entry and wraps to the start. With 3 entries, index 2
                        // goes to 0.
                        val nextIndex = if (index + 1 == list.size) 0 else index + 1
                        showAdFromList(activity, list, nextIndex)
                    }
                } else {
                    AdPrefs.getInstance().markShown(index)
                    showAdEntry(ad, activity, 19)
                }
            }

            else -> {
                // Entries from any other source are only marked as shown at this index and never
                // displayed.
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
        val ad13List: List<AdInfoDetailEntry>? = MyApplication.appData.ad_position_13
        // With no position-13 entries, playback is stopped instead of loading an ad.
        if (ad13List.isNullOrEmpty()) {
            player?.stop()
            return
        }

        val currentIndex = AdPrefs.getInstance().getCounter(50)

        // Rotates through the list from counter 50. With 3 entries, counter 0 gives 1, 1 gives 2,
        // and 2 or more gives 0.
        val nextIndex = if (currentIndex >= ad13List.size - 1) {
            0 // 超出范围时重置为0
        } else {
            currentIndex + 1
        }

        // 激励模式处理
        if (isJili) {
            val targetIndex = if (currentIndex >= ad13List.size - 1) 0 else currentIndex+1
            val targetAd = ad13List[targetIndex]


            // An entry with new_user_has_ad 1 is not loaded while the reward overlay is visible.
            // Any other entry resets the ad state first.
            if (targetAd.new_user_has_ad == 1) {
                if (binding!!.exoPlayContextId.adRewardVisibilty){
                    return
                }

            }else {
                resetAdState()
            }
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

    fun playVideoWithAd() {
        // 检查广告播放启用状态和时间差
        if (AdConfig.getAdEnableFlag() == 0 ||
            System.currentTimeMillis() - startTime + AdConfig.getOffsetTime() >= AdConfig.getPlayThresholdTime()
        ) {
            resetAdState()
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
            resetAdState()
            playVideoUrl()
        }
    }

    /**
     * 按新用户广告模式展示广告
     */
    private fun playVideoAfterAd() {
        // New-user mode 1 passes false as the second flag, and every other mode passes true.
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
        val ad8List = MyApplication.appData.ad_position_8
        if (ad8List.isNullOrEmpty()) return
        UserUtil.checkFirstRun()
        if (AdConfig.isDisableAd()) return
        val counter = AdPrefs.getInstance().getCounter(25)
        // Same wrap as position 13, driven by counter 25.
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
        // The counter is raised before loading, so failed loads are counted too.
        AdPrefs.getInstance().setCounter(AdPrefs.getInstance().getCounter(13) + 1)
        feedNativeLoader = MQFeedNativeLoader(this, "" + ad.sdk_ad_id)
        feedNativeLoader!!.setNativeAdCallBack(object : FeedNativeAdCallBack {
            override fun onAdCached(tdNativeAd: MQNativeAd) {
                // 成功返回
                LogUtil.d("chenming", "信息流广告缓存成功")
                val adView = tdNativeAd.adView
                // The container is cleared first so it holds only one ad view.
                binding!!.adContainer.removeAllViews()
                binding!!.adContainer.addView(adView)
                viewModel!!.isFirstLoad.set(true)
                ApiCommonUtil.reporter.reportAdEvent(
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
                ApiCommonUtil.reporter.reportAdEvent(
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
                // On failure the error code is reported in the slot that otherwise carries ad_id.
                ApiCommonUtil.reporter.reportAdEvent(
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
                ApiCommonUtil.reporter.reportAdEvent(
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
                viewModel!!.isFirstLoad.set(false)
            }
        })
        feedNativeLoader!!.loadAd()
    }

    private fun refreshM3u8List() {
        m3u8List.clear()
        // Clearing the page count, title and ad timer here keeps values from the previous episode
        // from carrying over.
        adSequenceTime=0L
        viewModel!!.totalPages.set(0)
        currentTitle = ""
        // The list is built in a fixed order: official sources (type 1), then the backup entry
        // (type 3), then instance sources (type 2).
        if (!videoBeanList[currentIndex].official_json.isNullOrEmpty()) {
            for (col: Int in videoBeanList[currentIndex].official_json.indices) {
                videoBeanList[currentIndex].official_json[col].type = 1
                m3u8List.add(videoBeanList[currentIndex].official_json[col])
            }
        }
        // The backup entry is always added, so the list holds at least one source even when both
        // JSON lists are empty.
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

    private fun requestPlayUrl(current: Int) {
        // An empty episode list shows a toast and stops the request. The URL is looked up by
        // currentIndex, while current is passed through as is.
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

}
