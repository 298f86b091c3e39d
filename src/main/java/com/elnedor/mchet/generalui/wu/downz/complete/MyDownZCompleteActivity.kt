/*
 * Plays downloaded videos full screen in landscape and moves through a list of them. initData
 * reads the current entry and the list from the intent, restores the saved position from look
 * history, finds the entry's index in the list, and builds the player with gesture callbacks for
 * brightness, volume and fast-forward. playNext and playEntity switch the source. They are reached
 * from the next button, from playback completion and from the episode-select event, and both save
 * the outgoing entry's position first. savePlayHistory also runs in onPause, so leaving the screen
 * records where playback stopped.
 */
package com.elnedor.mchet.generalui.wu.downz.complete

import app.base.module.player.VideoControllerFactory
import app.base.module.player.VideoPlayerController
import app.base.module.image.ImageLoader
import app.base.module.listener.PlayerListener
import app.base.module.popup.EpisodePopup
import app.base.module.popup.MorePopup
import app.base.module.popup.SetNumPopup
import app.base.module.popup.SpeedPopup
import app.base.module.playback.PlaybackHelper
import app.base.module.datasource.PlayerDataSourceFactory
import app.base.main.event.EpisodeSelectEvent
import app.base.module.database.DatabaseManager
import app.base.module.bus.EventBus
import app.base.module.stack.ActivityStack
import app.base.module.util.StatusBarHelper
import app.base.module.util.StringUtils
import app.base.module.toast.ToastUtil
import app.json.util.AdConfig
import app.json.util.Base64Codec
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.exoplayer2.ExoPlaybackException
import com.jiandan.ji.R
import com.elnedor.mchet.data.database.local.table.VideoDownloadEntity
import com.elnedor.mchet.data.database.local.table.VideoLookHistoryEntry
import com.elnedor.mchet.databinding.ActivityMyDownZCompleteBinding
import com.elnedor.mchet.general.init.BaseFootCompatActivity
import com.elnedor.mchet.general.init.MyApplication

/**
 * One onClick handles the next, speed, episode-number and more controls, because the activity
 * registers itself as their click listener.
 */
class MyDownZCompleteActivity : BaseFootCompatActivity<ActivityMyDownZCompleteBinding, MyDownZCompleteViewModel>(R.layout.activity_my_down_z_complete, 5), View.OnClickListener {

    private var brightnessProgress: ProgressBar? = null
    private var player: VideoPlayerController? = null
    private var currentEntity: VideoDownloadEntity? = null
    /**
     * Ordered entries the screen can play; currentIndex points into this list and the popups
     * receive it with that index.
     */
    var entityList: List<VideoDownloadEntity> = ArrayList()
    /**
     * Index of currentEntity in entityList; it stays 0 if no entry in the list matches.
     */
    private var currentIndex: Int = 0
    /**
     * Saved history for the first entry; when set, its contentPosition is where initData starts
     * playback.
     */
    private var lookHistory: VideoLookHistoryEntry? = null
    private var speedText: TextView? = null
    private var speedLayout: RelativeLayout? = null
    private var setNumText: TextView? = null
    private var setNumPopup: SetNumPopup? = null
    private var episodePopup: EpisodePopup? = null
    private var speedPopup: SpeedPopup? = null
    private var backButton: ImageView? = null
    private var nextButton: ImageView? = null
    private var audioProgress: ProgressBar? = null
    private var fastForwardImg: ImageView? = null
    private var moreView: ImageView? = null
    private var morePopup: MorePopup? = null
    private var showControls: Boolean = false // 标记是否显示下一集和选集按钮
    override fun initData() {
        super.initData()
        // The caller must pass both extras, because these non-null casts throw if either one is
        // absent.
        currentEntity = intent.getSerializableExtra("videoDownloadEntry") as VideoDownloadEntity
        entityList = intent.getSerializableExtra("videoDownloadList") as ArrayList<VideoDownloadEntity>
        showControls = intent.getBooleanExtra("flag", false)
        speedText = findViewById(R.id.tv_speed)
        speedLayout = findViewById<RelativeLayout?>(R.id.rl_speed)
        speedLayout?.setOnClickListener(this)
        moreView = findViewById<ImageView?>(R.id.iv_video_more)
        moreView?.setOnClickListener(this)
        val databaseManager = DatabaseManager.getInstance()
        val history = databaseManager.queryItemHistory(currentEntity!!.id)
        if (history.size > 0) {
            val hisLen: Int = history.size
            // The loop does not break, so if several history rows match the name, the last one in
            // the query result wins.
            for (h in 0 until hisLen) {
                // 电视剧各集 id 相同，按播放记录名称区分
                if ((if (currentEntity!!.videoType == 2 || currentEntity!!.videoType == 3 || currentEntity!!.videoType == 4) currentEntity!!.complete_name else currentEntity!!.name).equals(history[h].name)) {
                    lookHistory = history[h]
                }
            }
        }
        val entityLen: Int = entityList.size
        // Matches on streamid and stops at the first hit, so a duplicate later in the list is
        // never selected.
        for (i in 0 until entityLen) {
            if (currentEntity!!.streamid.equals(entityList[i].streamid)) {
                currentIndex = i
                break
            }
        }
        backButton = findViewById<ImageView?>(R.id.exo_controls_back)
        brightnessProgress = findViewById<ProgressBar?>(R.id.exo_video_audio_brightness_pro_my)
        audioProgress = findViewById<ProgressBar?>(R.id.exo_video_audio_pro_my)
        fastForwardImg = findViewById<ImageView?>(R.id.exo_video_fast_img_my)
        nextButton = findViewById(R.id.iv_exo_next)
        setNumText = findViewById<TextView?>(R.id.tv_set_num)
        nextButton?.setOnClickListener(this)
        setNumText?.setOnClickListener(this)
        // Without the flag, the next and episode-number controls keep whatever visibility the
        // layout gives them.
        if (showControls) {
            nextButton?.visibility = View.VISIBLE
            setNumText?.visibility = View.VISIBLE
        }
        backButton?.setOnClickListener { onBackClick(it) }
        val playbackHelper = PlaybackHelper(this, null)
        val dataSourceFactory = PlayerDataSourceFactory(MyApplication.instance.getAppContext(), playbackHelper)
        // Playback starts automatically, with no retries and no cache; the gesture callbacks go to
        // the private handlers at the end of the class.
        player =
            VideoControllerFactory.Builder(this, 1, R.id.exo_play_context_id).setDataSourceFactory(dataSourceFactory)
                .setAutoPlay(true).setRetryCount(0).setUseCache(false).setLogEnabled(false).setTitle(currentEntity!!.complete_name)
                .setOnBrightnessListener { max, progress -> onBrightnessProgress(max, progress) }
                .setOnAudioListener { max, progress -> onAudioProgress(max, progress) }.setOnFastForwardListener { position -> onFastForward(position) }.build()
        var videoUrl = ""
        // 有原始地址时通过本地代理播放
        if (!StringUtils.isEmpty(currentEntity?.orginal_url)) {
            // The original address is encoded with Base64Codec and passed as the src parameter to
            // the local proxy on proxyPort.
            videoUrl = "http://127.0.0.1:${MyApplication.proxyPort}/resource.m3u8?src=${Base64Codec.encodeString(currentEntity?.orginal_url)}"
        } else {
            videoUrl = currentEntity!!.url
        }
        // With an empty address nothing is loaded or started, but the listener and gestures below
        // are still set up.
        if (!StringUtils.isEmpty(videoUrl)) {
            player?.setDataSource(videoUrl)
            if (lookHistory != null) {
                // The seek comes before start so playback resumes at the saved position instead of
                // the beginning.
                player?.seekTo(lookHistory!!.contentPosition)
            }
            player?.start()
        }
        player?.setPlayerListener(object : PlayerListener {
            override fun onPrepared() {

            }

            override fun onCompletion() {
                if (entityList.isNotEmpty()) {
                    // Returning at the last index makes auto-advance stop quietly, because calling
                    // playNext there would show the last-episode toast.
                    if (currentIndex == entityList.size - 1) return
                    playNext()
                }
            }

            override fun onError(error: ExoPlaybackException?) {

            }

            override fun onProgress(duration: Long) {

            }

            override fun onPlayingChanged(isPlaying: Boolean) {

            }
        })
        // Gestures are enabled here and orientation is forced to landscape after the player is
        // built.
        binding!!.exoPlayContextId.enableGesture(true)
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
    }

    fun savePlayHistory() {
        val isPlayerValid = player?.getExoPlayer() != null
        if (isPlayerValid) {
            val current = player?.getExoPlayer()!!.getCurrentPosition()
            // A position of 0 or less writes nothing, so an entry that has not yet advanced leaves
            // no history row.
            if (current > 0) {
                val databaseItemEntity = VideoLookHistoryEntry()
                databaseItemEntity.id = currentEntity!!.id
                // 电视剧各集 id 相同，播放记录用剧集全名区分
                databaseItemEntity.name =
                    if (currentEntity!!.videoType == 2 || currentEntity!!.videoType == 3 || currentEntity!!.videoType == 4) currentEntity!!.complete_name else currentEntity!!.name
                databaseItemEntity.coverUrl = currentEntity!!.coverUrl
                databaseItemEntity.videoDesc = ""
                databaseItemEntity.videoType = currentEntity!!.videoType
                databaseItemEntity.url = currentEntity!!.url
                databaseItemEntity.updateTime = System.currentTimeMillis()
                // current stores the entry's video_position, while contentPosition is read from
                // the player again.
                databaseItemEntity.current = currentEntity!!.video_position
                databaseItemEntity.contentPosition = player?.getExoPlayer()!!.getCurrentPosition()
                databaseItemEntity.duration = player!!.getDuration()
                DatabaseManager.getInstance().saveLookHistory(databaseItemEntity)
            }
        }
    }

    override fun onBackPressed() {
        // handleBackPressed is still called first so the player can react, but the activity
        // finishes on both paths.
        if (player?.handleBackPressed() == true) {
            finish()
            return
        }
        finish()
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.iv_exo_next -> {
                if (player == null) {
                    return
                }
                playNext()
            }

            R.id.rl_speed -> {
                // The speed popup is built once, writing into speedText, and is reused on later
                // clicks.
                if (speedPopup == null) {
                    speedPopup = SpeedPopup(this, player, speedText!!)
                }
                speedPopup?.showAtLocation(binding!!.exoPlayContextId, Gravity.RIGHT, 0, 0)
            }

            R.id.tv_set_num -> {
                if (currentEntity != null) {
                    // Types 2 and 4 open SetNumPopup and type 3 opens EpisodePopup. Each click
                    // builds a new popup with the current index, and other types show nothing.
                    if (currentEntity!!.videoType == 2 || currentEntity!!.videoType == 4) {
                        setNumPopup = SetNumPopup(this, entityList, currentIndex)
                        setNumPopup!!.showAtLocation(binding!!.exoPlayContextId, Gravity.RIGHT, 0, 0)
                    } else if (currentEntity!!.videoType == 3) {
                        episodePopup = EpisodePopup(this, entityList, currentIndex)
                        episodePopup!!.showAtLocation(binding!!.exoPlayContextId, Gravity.RIGHT, 0, 0)
                    }
                }
            }

            R.id.iv_video_more -> {
                // A fresh MorePopup anchored on the player view is built for every click.
                morePopup = MorePopup(this, this, binding!!.exoPlayContextId)
                morePopup!!.showAtLocation(binding!!.exoPlayContextId, Gravity.RIGHT, 0, 0)
            }

            else -> {}
        }
    }

    fun playNext() {
        if (entityList.size > 0) {
            // Example: with 3 entries at index 1 it saves history, moves to index 2 and plays it;
            // at index 2 it only shows a toast.
            if (currentIndex < entityList.size - 1) {
                // History is saved before the index moves, so the row describes the entry being
                // left.
                savePlayHistory()
                currentIndex++
                currentEntity = entityList[currentIndex]
                var videoUrl: String? = ""
                if (!StringUtils.isEmpty(currentEntity?.orginal_url)) {
                    videoUrl = "http://127.0.0.1:${MyApplication.proxyPort}/resource.m3u8?src=${Base64Codec.encodeString(currentEntity?.orginal_url)}"
                } else {
                    videoUrl = currentEntity!!.url
                }
                // The player is reset before the new source is set, and seekTo(0) starts the next
                // entry from its beginning without consulting history.
                player!!.reset()
                player!!.setDataSource(videoUrl!!)
                binding!!.exoPlayContextId.setTitle(currentEntity!!.complete_name)
                player!!.seekTo(0)
                player!!.start()
            } else {
                ToastUtil.show("已经播放到最后一集")
            }
        }
    }


    /**
     * This does not change currentIndex; the episode-select subscriber sets the index before
     * calling it.
     */
    fun playEntity(position: Int) {
        savePlayHistory()
        currentEntity = entityList[position]
        var videoUrl = ""
        // 有原始地址时通过本地代理播放
        if (!StringUtils.isEmpty(currentEntity?.orginal_url)) {
            videoUrl = "http://127.0.0.1:${MyApplication.proxyPort}/resource.m3u8?src=${Base64Codec.encodeString(currentEntity?.orginal_url)}"
        } else {
            videoUrl = currentEntity!!.url
        }
        player!!.reset()
        player!!.setDataSource(videoUrl)
        binding!!.exoPlayContextId.setTitle(currentEntity!!.complete_name)
        player!!.seekTo(0)
        player!!.start()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // The player gets the new configuration before the superclass handles it.
        player?.onConfigurationChanged(newConfig)
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paints the status bar black after the base class has set up the screen.
        StatusBarHelper.setStatusBar(this, false, com.kwad.sdk.R.color.black)
    }

    override fun onDestroy() {
        // The player is released here; the popup fields are only cleared and nothing is dismissed.
        super.onDestroy()
        if (player != null) {
            player!!.release()
        }
        if (speedPopup != null) {
            speedPopup = null
        }
        if (morePopup != null) {
            morePopup = null
        }
        if (setNumPopup != null) {
            setNumPopup = null
        }
        if (episodePopup != null) {
            episodePopup = null
        }
    }

    /**
     *  按 id 缓存已查找的视图。
     */
    private var viewCache = mutableMapOf<Int, View>()
    /**
     * Only views that are found get cached, so a missing id is looked up again on every call.
     */
    fun findCachedView(id: Int): View? {
        var temp: View? = viewCache[id]
        if (temp == null) {
            temp = findViewById(id)
            if (temp != null) {
                viewCache[id] = temp
            }
        }
        return temp
    }


    override fun onPause() {
        super.onPause()
        // History is saved before the pause, while the player still reports its current position.
        savePlayHistory()
        player?.pause()
    }

    override fun onResume() {
        super.onResume()
        // Resuming only continues the player; the position is not reloaded from history.
        player?.resume()
    }

    override fun onNetSure() {
        super.onNetSure()
        // Confirming the network dialog closes every activity tracked by ActivityStack, not only
        // this one.
        ActivityStack.getInstance()!!.finishAll()
    }

    override fun initFootViewObservable() {
        super.initFootViewObservable()
        val disEpisodeSelected = EventBus.getInstance().toObservable(EpisodeSelectEvent::class.java)
        // currentIndex changes for every event, but playback only switches for video types 2, 3
        // and 4.
        addDisposable(disEpisodeSelected.subscribe {
            currentIndex = it.index
            // 多集，电视剧剧集选择回调
            if (currentEntity!!.videoType == 3
                || currentEntity!!.videoType == 2
                || currentEntity!!.videoType == 4
            ) {
                playEntity(it.index)
            }
        })
    }

    override fun onFootViewChanged() {
        super.onFootViewChanged()
        // Only the top activity shows the network dialog and refreshes the player, so a covered
        // instance stays quiet.
        if (ActivityStack.getInstance()!!.topActivity() == this) {
            showNetChangeDialog()
            player?.refreshNetwork()
        }
    }

    /**
     * 退出
     */
    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * 调节亮度
     */
    private fun onBrightnessProgress(max: Int, progress: Int) {
        // Shows the brightness overlay and copies the gesture's max and progress into its bar;
        // nothing here hides it again.
        binding!!.exoPlayContextId.getGestureBrightnessLayout().visibility = View.VISIBLE
        brightnessProgress?.max = max
        brightnessProgress?.progress = progress
    }

    /**
     * 调节音量
     */
    private fun onAudioProgress(max: Int, progress: Int) {
        // Shows the volume overlay and mirrors the gesture's max and progress values in its bar.
        binding!!.exoPlayContextId.getGestureAudioLayout().visibility = View.VISIBLE
        audioProgress?.max = max
        audioProgress?.progress = progress
    }

    /**
     * 快进
     */
    private fun onFastForward(position: Int) {
        binding!!.exoPlayContextId.getGestureFastForwardLayout().visibility = View.VISIBLE
        ImageLoader.loadImage(this, R.drawable.ic_video_fast, fastForwardImg, true)
        // The speed comes from AdConfig, so the label reads "2.0X" when it returns 2.0, and the
        // same value goes to setSpeed.
        val speed = AdConfig.getSpeed()
        // Looks the label up through findCachedView, so repeated fast-forward gestures do not
        // search the view tree again.
        val rate = findCachedView(com.elnedor.mchet.R.id.exo_video_fast_tv_my) as TextView
        rate.text = "${speed}X"

        player!!.setSpeed(speed, 1.0f)
    }
}
