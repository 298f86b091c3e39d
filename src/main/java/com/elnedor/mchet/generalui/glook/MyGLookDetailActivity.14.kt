package com.elnedor.mchet.generalui.glook

import app.base.module.danmaku.DanmakuParser
import app.base.module.display.AdHelper
import app.base.module.display.DialogHelper
import app.ad.display.LoadingPopup
import app.base.module.display.MediaTask
import app.base.module.display.PlaybackHelper
import app.ad.display.VarietyEpisodePopup
import app.base.module.util.StringUtils
import app.json.util.AdConfig
import app.json.util.ClingTimer
import app.json.util.JsonParser
import android.view.View
import android.webkit.JavascriptInterface
import com.elnedor.mchet.data.database.local.table.VideoSkipEntry
import com.elnedor.mchet.data.entry.adenter.AdInfoDetailEntry
import com.elnedor.mchet.data.entry.glook.GLookDetailVerifyEntry
import com.elnedor.mchet.data.entry.glook.GLookShareDataEntry
import com.elnedor.mchet.data.entry.glook.HeaderJsonGLookEntry
import com.elnedor.mchet.data.entry.videodetail.M3U8JsonEntry
import com.elnedor.mchet.data.entry.videodetail.VideoDetailEntity
import com.elnedor.mchet.databinding.ActivityMyGLookDetailBinding
import com.elnedor.mchet.general.init.BaseFootCompatActivity
import com.elnedor.mchet.general.init.MyApplication
import com.elnedor.mchet.generalui.glook.adapter.GLookTvAndComicAdapter
import com.elnedor.mchet.generalui.glook.viewmodel.MyGLookDetailViewModel
import com.elnedor.mchet.widget.dialogs.look.ClingDeviceHolder
import com.elnedor.mchet.widget.dialogs.look.GLookDetailClingDeviceDialog
import com.elnedor.mchet.widget.dialogs.look.GLookDetailShareDialog
import com.elnedor.mchet.widget.dialogs.look.GLookDetailTvAndComicDownloadPop
import com.elnedor.mchet.widget.dialogs.look.GLookDetailTvAndComicSetNumPop
import com.elnedor.mchet.widget.dialogs.look.GLookDetailVarietyDownloadPop
import com.elnedor.mchet.widget.dialogs.look.GLookDetailVideoDownloadPop

class MyGLookDetailActivity :
    BaseFootCompatActivity<ActivityMyGLookDetailBinding, MyGLookDetailViewModel>(), View.OnClickListener {

    private var isAdShowing: Boolean = false


    /**
     * LinkedHashMap keeps views in the order they were first found.
     */
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    // 缓存 findViewById 的结果，未找到的 id 不缓存
    fun getCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    private var shareDialog: GLookDetailShareDialog? = null

    var lastPlayTime = 0L

    var videoDetail: VideoDetailEntity? = null

    var isVerifyRequired = true
    var clingDeviceDialog: GLookDetailClingDeviceDialog? = null

    public override fun onUserLeaveHint() {
        super.onUserLeaveHint()
    }

    var deviceSelectPop: ClingDeviceHolder? = null

    private var selectPosition = 0

    val m3u8List = arrayListOf<M3U8JsonEntry>()

    var playUrl = ""

    // 配置中的秒数换算成毫秒
    private var intervalMillis: Long = AdConfig.getIntervalSeconds() * 1000

    val adInfoDetailEntry = AdInfoDetailEntry()

    private var shareData: GLookShareDataEntry? = null

    private var tvAndComicAdapter: GLookTvAndComicAdapter? = null

    private var varietyDownloadPop: GLookDetailVarietyDownloadPop? = null

    private var videoDownloadPop: GLookDetailVideoDownloadPop? = null

    private var tvAndComicDownloadPop: GLookDetailTvAndComicDownloadPop? = null

    private var setNumPop: GLookDetailTvAndComicSetNumPop? = null

    private var playbackHelper: PlaybackHelper? = null

    private var dialogHelper: DialogHelper? = null

    private var clingTimer: ClingTimer? = null

    private var varietyEpisodePopup: VarietyEpisodePopup? = null

    private var loadingPopup: LoadingPopup? = null

    private var adHelper: AdHelper? = null

    private var mediaTask: MediaTask? = null

    var currentIndex = 0


    override fun provideViewModel(): MyGLookDetailViewModel {
        return MyGLookDetailViewModel(MyApplication.getInstance())
    }


    var autoPlay = false

    var headerEntry: HeaderJsonGLookEntry? = null


    /**
     * Anonymous subclass that overrides nothing, so it keeps the base parser's behaviour.
     */
    fun createDanmakuParser(): DanmakuParser {
        return object : DanmakuParser() {}
    }


    private var skipEntry: VideoSkipEntry? = null


    /**
     * 需要js回调给我们的验证数据
     */
    inner class SlideVerifyBridge {


        /**
         * Runs on a WebView background thread, not the main thread, and only methods carrying this
         * annotation can be called from page script.
         */
        @JavascriptInterface
        fun getSlideVerifyData(data: String?) {

            // Only a payload that passes this check is parsed. Anything else reloads the page so
            // the slide check can be retried.
            if (JsonParser.isValidGLookDetailVerify(
                    data,
                    GLookDetailVerifyEntry::class.java
                )
            ) {
                val verifyEntry: GLookDetailVerifyEntry =
                    JsonParser.fromJson(data, GLookDetailVerifyEntry::class.java)
                // Both flags are cleared before any load starts. A null viewModel throws here.
                viewModel!!.needVerify.set(false)
                viewModel!!.needVip.set(false)

                // When isVerifyRequired is true, the single video detail is loaded. Otherwise the
                // collection entry at videoPosition is loaded with the same verify tokens.
                if (isVerifyRequired) {
                    viewModel!!.loadFailed.set(false)
                    viewModel!!.isLoading.set(true)
                    // With no stored config, the p2p config is loaded instead, and the detail load
                    // does not happen in this call.
                    if (StringUtils.isEmpty(AdConfig.getConfigString())) {
                        viewModel!!.loadP2pConfig()
                    } else {
                        // The config is reloaded only while MyApplication.loadCount is below 7000.
                        if (MyApplication.loadCount < 7000) {
                            MyApplication.reloadConfig()
                        }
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
                    // videoPosition must be a valid index into videoBeanList, or this call throws
                    // before any request is made.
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
                        currentIndex
                    )
                }

            } else {
                // Does nothing when webView is null.
                webView?.reload()
            }
        }

    }

}
