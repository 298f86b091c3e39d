package com.elnedor.mchet.generalui.glook

import app.base.module.store.EntryStore
import app.json.util.AdConfig
import app.core.base.danmaku.DanmakuHelper
import app.base.module.store.LookHistoryStore
import app.core.base.database.SkipEntryStore
import app.base.module.image.ImageLoader
import app.base.module.network.NetworkUtil
import app.core.base.player.VideoPlayerController
import app.core.base.player.builder.VideoPlayerBuilder
import app.base.module.util.StringUtils
import app.ad.display.LoadingPopup
import app.core.base.widget.RequestCallback
import app.ad.display.TvEpisodeLandPopup
import app.ad.display.VarietyLandPopup
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.elnedor.mchet.R
import com.elnedor.mchet.data.database.local.table.VideoLookHistoryEntry
import com.elnedor.mchet.data.database.local.table.VideoSkipEntry
import com.elnedor.mchet.data.entry.adenter.AdInfoEntry
import com.elnedor.mchet.data.entry.glook.GLookShareDataEntry
import com.elnedor.mchet.data.entry.videodetail.VideoDetailBean
import com.elnedor.mchet.data.entry.videodetail.VideoDetailEntity
import com.elnedor.mchet.databinding.ActivityMyGLookDetailBinding
import com.elnedor.mchet.databinding.DialogGlookAderrorCodeBinding
import com.elnedor.mchet.databinding.DialogGlookClingOpenFloatBinding
import com.elnedor.mchet.general.init.BaseFootCompatActivity
import com.elnedor.mchet.general.init.MyApplication
import com.elnedor.mchet.generalui.glook.adapter.GLookCommentListAdapter
import com.elnedor.mchet.generalui.glook.adapter.GLookTvAndComicAdapter
import com.elnedor.mchet.generalui.glook.adapter.GLookVarietyAdapter
import com.elnedor.mchet.generalui.glook.viewmodel.MyGLookDetailViewModel
import com.elnedor.mchet.utils.init.ApiCommonUtil
import com.elnedor.mchet.widget.dialogs.look.GLookCommentDialog
import com.elnedor.mchet.widget.dialogs.look.GLookDetailBarrageDialog
import com.elnedor.mchet.widget.dialogs.look.GLookDetailShareDialog
import com.elnedor.mchet.widget.dialogs.look.GLookDetailTvAndComicSetNumPop
import com.elnedor.mchet.widget.dialogs.look.GLookDetailVarietyDownloadPop
import com.elnedor.mchet.widget.dialogs.look.GLookDetailVideoDownloadPop
import com.elnedor.mchet.widget.dialogs.look.GLookMyBarrageHorizalDialog
import java.util.ArrayList

class MyGLookDetailActivity : BaseFootCompatActivity<ActivityMyGLookDetailBinding, MyGLookDetailViewModel>(),
    View.OnClickListener {

    // 播放器
    var player: VideoPlayerController? = null

    var popupWindow: PopupWindow? = null

    var tvAndComicAdapter: GLookTvAndComicAdapter? = null
    var varietyDownloadPop: GLookDetailVarietyDownloadPop? = null
    var videoDownloadPop: GLookDetailVideoDownloadPop? = null

    //  视频分享
    var shareDialog: GLookDetailShareDialog? = null
    var webView: WebView? = null

    var lookHistory: VideoLookHistoryEntry? = null
    var shareData: GLookShareDataEntry? = null
    var loadingPopup: LoadingPopup? = null
    var varietyAdapter: GLookVarietyAdapter? = null
    var commentListAdapter: GLookCommentListAdapter? = null

    var cacheHelper: RequestCallback? = null

    var id = 0
    var screenHeight = 0

    var adErrorDialog: Dialog? = null//广告错误提示弹窗

    // 弹幕开关
    var barrageDialog: GLookDetailBarrageDialog? = null

    var adErrorCodeBinding: DialogGlookAderrorCodeBinding? = null
    var clingOpenFloatBinding: DialogGlookClingOpenFloatBinding? = null
    /**
     * Set only when a skip entry exists for this id.
     */
    var autoPlay = false

    var myBarrageDialog: GLookMyBarrageHorizalDialog? = null
    var commentDialog: GLookCommentDialog? = null
    var skipEntry: VideoSkipEntry? = null

    var lelinkStatusView: TextView? = null
    var lelinkNameView: TextView? = null
    var lelinkChangeView: TextView? = null
    var adContainer: LinearLayout? = null

    var videoDetail2: VideoDetailEntity? = null
    var setNumPop: GLookDetailTvAndComicSetNumPop? = null

    var adRewardHelper: TvEpisodeLandPopup? = null
    var episodePopup: VarietyLandPopup? = null

    var videoBeanList: List<VideoDetailBean> = ArrayList()
    /**
     * -1 means no source position was passed in the intent.
     */
    var currentSourceIndex: Int = -1
    /**
     * Passed to loadVideoDetail as its last argument.
     */
    var autoPlayEnabled = true

    // 弹幕功能
    var danmakuHelper: DanmakuHelper = DanmakuHelper(MyApplication.context, playerListener)

    override fun initData() {
        super.initData()
        // With no uid, the account id is cleared before any request is made.
        if (StringUtils.isEmpty(AdConfig.getUid())) {
            ApiCommonUtil.accountId = ""
        }
        // Defaults when the extras are missing: id 0 and position -1, meaning no position was
        // chosen.
        id = intent.getIntExtra("id", 0)
        currentSourceIndex = intent.getIntExtra("position", -1)
        // Viewed and selected ids both start as the opened id.
        viewModel!!.viewedId = id
        viewModel!!.selectedId = id
        // Inflated with no parent and not attached, so the view lives only in its binding until a
        // dialog uses it. The view model is bound right after.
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
            findViewById<ImageView>(R.id.iv_lelink_varical).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_lelink_horizontal).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.iv_lelink_varical).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_lelink_horizontal).visibility = View.GONE
        }

        Glide.with(this)
            .load(com.jiandan.ji.R.drawable.ic_common_is_loading)
            .into(binding!!.loadingImage)

        // A non-empty token is used as the head image source. Otherwise the default head is set.
        if (!StringUtils.isEmpty(AdConfig.getToken())) {
            ImageLoader.loadHeadImage(
                this,
                AdConfig.getToken(), com.jiandan.ji.R.drawable.ic_wu_head_default, com.jiandan.ji.R.drawable.ic_wu_head_default, binding!!.headImage,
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
        initPlayer()

        binding!!.scrollView.setScrollViewListener { view, x, y, oldx, oldy ->
            onScrollChanged(this, view, x, y, oldx, oldy)
        }

        // 判断是否有历史记录
        val lookHistoryEntryList = LookHistoryStore.getInstance().queryItemHistory(id)
        // Only the first history entry for this id is used.
        if (lookHistoryEntryList.size > 0) {
            lookHistory = lookHistoryEntryList[0]
            // A position passed in the intent overrides the saved one. When it names a different
            // item than the history, the saved playback offset is reset to 0 so it is not applied
            // to the wrong item. At -1 (no position given) the history is kept unchanged.
            if (currentSourceIndex >= 0) {
                if (lookHistory?.current != currentSourceIndex) {
                    lookHistory?.contentPosition = 0
                }
                lookHistory?.current = currentSourceIndex
            }
        }
        // 判断是否跳过片头片尾
        val skipEntryList = SkipEntryStore.getInstance().queryItemSkipVideo(id)
        // A stored skip entry for this id also turns autoPlay on. It stays false otherwise.
        if (skipEntryList.isNotEmpty()) {
            skipEntry = skipEntryList[0]
            autoPlay = true
        }
        initRefreshLayout()
        //如果是插屏
        if (AdConfig.getAdMode() == 2) {
            // In ad mode 2 the ad source is reset when no AdInfoEntry is cached, before the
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
        // With no network the screen goes straight to the failed state and returns, so neither the
        // detail request nor loadAdPosition8 runs.
        if (!NetworkUtil.isNetworkAvailable(application)) {
            viewModel!!.isLoading.set(false)
            viewModel!!.loadFailed.set(true)
            return
        }
        // An empty login state loads the P2P config instead of the video detail. Otherwise the SDK
        // is initialised first when MyApplication.version is below 7000, then the detail is
        // requested.
        if (StringUtils.isEmpty(AdConfig.getLoginState())) {
            viewModel!!.loadP2pConfig()
        } else {
            if (MyApplication.version < 7000) {
                MyApplication.initSdk()
            }
            viewModel!!.loadVideoDetail(id, "", "", "", "", "", autoPlayEnabled)
        }
        loadAdPosition8()
    }

    fun loadVerifyPage(url: String) {
        // The WebView is set up only once. Later calls just reload the current page, and the url
        // argument is not used then.
        if (webView != null) {
            webView!!.reload()
            return
        }
        webView = findViewById<WebView>(com.jiandan.ji.R.id.wb_verify)
        webView?.settings?.apply {
            // 下面三个加起来设置 WebView 自适应屏幕大小
            useWideViewPort = true
            loadWithOverviewMode = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            cacheMode = WebSettings.LOAD_NO_CACHE
            textZoom = 80
        }
        webView?.webViewClient = VerifyWebViewClient()
        webView?.settings?.javaScriptEnabled = true

        // The bridge is registered before loadUrl because a JavaScript interface is only visible
        // to pages loaded after it is added.
        webView?.addJavascriptInterface(SlideVerifyBridge(), "SlideVerifyJsInterface")
        webView?.loadUrl(url)

        webView?.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // At 100 the progress bar is hidden. Nothing here shows it again for later loads.
                if (newProgress == 100) {
                    binding!!.webProgress.visibility = View.GONE//加载完网页进度条消失
                } else {
                    binding!!.webProgress.progress = newProgress//开始加载用视图ProgressBar显示进度
                }
                super.onProgressChanged(view, newProgress)
            }
        }
    }

    fun initLelinkViews() {
        lelinkStatusView = findViewById(com.jiandan.ji.R.id.tv_lelink_status)
        lelinkNameView = findViewById(com.jiandan.ji.R.id.tv_lelink_name)
        lelinkChangeView = findViewById(com.jiandan.ji.R.id.tv_lelink_change)
        adContainer = findViewById(com.jiandan.ji.R.id.ll_lelink_close)
        // The close container handles the cling button, and the change label handles orientation.
        adContainer?.setOnClickListener { onClingButtonClick(this, it) }
        lelinkChangeView?.setOnClickListener { onOrientationClick(this, it) }
    }

    fun initPlayer() {
        player = VideoPlayerBuilder(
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

        // Controls are shown and the player view is switched to full screen right after build.
        player?.setShowControls(true)

        player?.getPlayerView()?.setFullScreen()
    }

    fun initRefreshLayout() {
        binding!!.refreshLayout.setEnableRefresh(true) //启用刷新
        // Load-more is disabled, so its listener below only discards results. Refreshing is the
        // only active gesture.
        binding!!.refreshLayout.setEnableLoadMore(false) //禁止加载
        val footer = ClassicsFooter(this)
        footer.ʻ(12.0F)
        binding!!.refreshLayout.setRefreshFooter(footer)
        binding!!.refreshLayout.setOnLoadMoreListener {
            ignoreResult(it)
        }
        binding!!.refreshLayout.setOnRefreshListener {
            refreshAfterResult(this, it)
        }
    }
}
