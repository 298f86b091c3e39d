package com.elnedor.mchet.generalui.glook

import android.media.AudioManager
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import com.jiandan.ji.R
import com.elnedor.mchet.data.database.local.table.VideoSkipEntry
import com.elnedor.mchet.data.entry.glook.GLookBarrageListEntry
import com.elnedor.mchet.data.entry.videodetail.VideoDetailBean
import com.elnedor.mchet.data.entry.videodetail.VideoDetailEntity
import com.elnedor.mchet.databinding.ActivityMyGLookDetailBinding
import com.elnedor.mchet.general.init.BaseFootCompatActivity
import com.elnedor.mchet.general.init.MyApplication
import com.elnedor.mchet.generalui.family.MyFamilyActivity
import com.elnedor.mchet.generalui.glook.adapter.GLookCommentListAdapter
import com.elnedor.mchet.generalui.glook.adapter.GLookTvAndComicAdapter
import com.elnedor.mchet.generalui.glook.adapter.GLookVarietyAdapter
import com.elnedor.mchet.generalui.glook.viewmodel.MyGLookDetailViewModel
import com.elnedor.mchet.widget.dialogs.look.ClingDeviceHolder
import com.elnedor.mchet.widget.dialogs.look.GLookDetailBarrageDialog
import com.elnedor.mchet.widget.dialogs.look.GLookDetailClingDeviceDialog
import com.elnedor.mchet.widget.dialogs.look.GLookDetailTvAndComicDownloadPop
import com.elnedor.mchet.widget.dialogs.look.GLookMyBarrageHorizalDialog
import app.core.lib.barrage.BarrageOverlay
import app.core.lib.casting.ClingDeviceManager
import app.core.lib.cling.ClingDevice
import app.core.lib.danmaku.DanmakuDisplayView
import app.core.lib.danmaku.DanmakuRenderer.DanmakuCallback
import app.core.lib.danmakumodel.DanmakuClock
import app.core.lib.danmakumodel.DanmakuItem
import app.core.lib.danmakusource.DanmakuController
import app.core.lib.detail.GLookDetailHelper
import app.ad.display.VarietyEpisodePopup
import app.base.module.bus.EventBus
import app.core.lib.events.ResetEvent
import app.core.lib.player.VideoPlayerController
import app.base.module.stack.ActivityStack
import app.json.util.ClingTimer
import app.base.module.toast.ToastUtil
import java.util.ArrayList
import master.flame.danmaku.danmaku.model.android.DanmakuContext

class MyGLookDetailActivity : BaseFootCompatActivity<ActivityMyGLookDetailBinding, MyGLookDetailViewModel>(),
        View.OnClickListener {
    var audioManager: AudioManager? = null
    var currentIndex = 0 // 当前播放索引，从 0 开始

    var tvAndComicAdapter: GLookTvAndComicAdapter? = null
    var varietyAdapter: GLookVarietyAdapter? = null
    var commentListAdapter: GLookCommentListAdapter? = null
    var currentCollection = 0
    var isSwitchingEpisode: Boolean = false // 是否正在切换剧集
    var barrageDialog: GLookDetailBarrageDialog? = null
    var adTimer: ClingTimer? = null
    var commentHelper: ClingTimer? = null
    var myBarrageDialog: GLookMyBarrageHorizalDialog? = null
    var skipEntry: VideoSkipEntry? = null
    var player: VideoPlayerController? = null
    var gLookDetailHelper: GLookDetailHelper? = null
    var varietyEpisodePopup: VarietyEpisodePopup? = null
    var barrageOverlay: BarrageOverlay? = null
    var downloadPop: GLookDetailTvAndComicDownloadPop? = null
    var videoDetail: VideoDetailEntity? = null
    var danmakuView: DanmakuDisplayView? = null
    var danmakuContext: DanmakuContext? = null
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, which is
     * the main thread.
     */
    var handler: Handler? = Handler()


    var danmakuController: DanmakuController? = null
    var videoBeanList: List<VideoDetailBean> = ArrayList()

    //投屏
    var clingDeviceDialog: GLookDetailClingDeviceDialog? = null
    var clingDeviceHolder: ClingDeviceHolder? = null
    var isCasting = false
    /**
     * -1 means no source is selected yet.
     */
    var currentSourceIndex = -1 // 当前选中的源索引


    fun setupDanmaku(list: List<GLookBarrageListEntry>?) {
        //    弹幕关联
        val overlapping: MutableMap<Int?, Int?> = HashMap<Int?, Int?>()
        overlapping.put(1, 2)
        val allowLines: MutableMap<Int?, Boolean?> = HashMap<Int?, Boolean?>()
        val ARGB_8888: Boolean = true
        allowLines.put(1, ARGB_8888)
        allowLines.put(5, ARGB_8888)
        danmakuView = findViewById<DanmakuDisplayView>(R.id.sv_danmaku)
        danmakuContext = DanmakuContext.create()
        danmakuContext?.setDanmakuStyle(2, 3f)
            ?.ʽˋ(false)
            ?.ʽי(1.2f)?.ʽʼ(1.2f)
            ?.setMaximumLines(overlapping)
            ?.preventOverlapping(allowLines)
            ?.ʽˈ(40)

        danmakuView?.let {
            danmakuController = createDanmakuParser()
            it.setCallback(object : DanmakuCallback {
                override fun onDanmakuReady() {
                }

                override fun onTimerTick(timer: DanmakuClock) {

                }

                override fun onCompletion() {
                    // onRenderStart touches the danmaku view and the player, so it is run on the
                    // UI thread.
                    runOnUiThread { onRenderStart() }

                }

                override fun onDanmakuClick(danmaku: DanmakuItem) {

                }

                private fun onRenderStart() {
                    danmakuView?.start()  // 启动弹幕
                    // 播放器正在播放时，让弹幕跟上播放进度
                    if (player != null && player!!.isPlaying()) {
                        // Seeks to the player's position so barrages line up with the video
                        // instead of restarting from zero.
                        danmakuView?.seekTo(player!!.currentPosition)
                    }
                }
            })
            it.prepare(danmakuController, danmakuContext)
            it.showDanmaku(true) // 立即显示弹幕
            list?.apply {
                if (list.isNotEmpty()) {
                    // Posting defers the initial barrages until after prepare() and showDanmaku()
                    // have returned; a null or empty list sends nothing.
                    handler?.postDelayed({
                        sendInitialBarrages(list, this@MyGLookDetailActivity)
                    }, 10)
                }
            }
        }
    }

    fun showClingDevicePopup() {
        // prepareCasting runs only while isCasting is false; the flag is set right after, so later
        // openings skip it.
        if (!this.isCasting) {
            prepareCasting()
            this.isCasting = true
        }
        // Before any device is offered, the previous cast is torn down: the device is disconnected
        // and both shared references are cleared, so a new pick always starts from no connection.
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
                // Picking the device that is already connected returns here, so the player is not
                // stopped and no second connection is opened.
                if (MyFamilyActivity.castDevice != null && MyFamilyActivity.castDevice == device) return

                // With an empty video list, choosing a device does nothing: no stop, no connect,
                // no link request.
                if (getVideoList().isNotEmpty()) {

                    if (binding!!.playerView != null) {
                        binding!!.playerView.setLeLinkState(0)
                    }
                    player?.stop()
                    titleView?.text = device.info.friendlyName
                    barrageView?.text = "加载中..."
                    //连接设备
                    MyFamilyActivity.castDevice = device
                    MyFamilyActivity.castService =
                        ClingDeviceManager.connectDevice(
                            device,
                            DeviceLoadCallback(this@MyGLookDetailActivity)
                        )
                    // Asks for a link for the current play position and source index, which then
                    // goes to the connected device.
                    viewModel!!.loadRelatedLink(
                        getPlayPosition(),
                        getSourceIndex()
                    )
                }
            }
        })

        if (clingDeviceHolder != null) //弹出菜单
            clingDeviceHolder!!.showAtLocation(binding!!.rootLayout, Gravity.RIGHT, 0, 0)

        //监听弹出菜单状态
        if (clingDeviceHolder != null) {
            // Dismissing the popup releases the cling device; showClingDeviceDialog registers no
            // such listener.
            clingDeviceHolder!!.setOnDismissListener(PopupWindow.OnDismissListener {
                releaseClingDevice()
            })
        }
    }

    fun bindEvents() {
        binding!!.codeButton.isEnabled = true
        binding!!.codeButton.setTextColor(getResources().getColor(R.color.common_text_blue))

        // Both fields start as "", so the !! reads in afterTextChanged see non-null values.
        viewModel!!.extraText.set("")
        viewModel!!.subtitle.set("")
        binding!!.codeEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Reads the view model fields, not s; submit is enabled only when both are
                // non-empty.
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
        binding!!.submitButton.setOnClickListener(this::onVerifyCodeSubmit)

    }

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
                // Same early return as in showClingDevicePopup: picking the connected device again
                // leaves playback and connection alone.
                if (MyFamilyActivity.castDevice != null && MyFamilyActivity.castDevice == device) return

                if (getVideoList().isNotEmpty()) {

                    if (binding!!.playerView != null) {
                        binding!!.playerView.setLeLinkState(0)
                    }
                    player?.stop()
                    titleView?.text = device.info.friendlyName
                    barrageView?.text = "加载中..."
                    //连接设备
                    MyFamilyActivity.castDevice = device
                    MyFamilyActivity.castService =
                        ClingDeviceManager.connectDevice(
                            device,
                            DeviceLoadCallback(this@MyGLookDetailActivity)
                        )
                    viewModel!!.loadRelatedLink(
                        getPlayPosition(),
                        getSourceIndex()
                    )
                }
            }
        })
        clingDeviceDialog?.show()

    }

    override fun onNetSure() {
        super.onNetSure()
        val currentStack = ActivityStack.currentStack() //界面栈信息
        // After the base handling, every activity in the current stack is cleared.
        currentStack!!.clearAll()
    }

    /**
     * 广告位 13 有配置时，启动 180 秒的广告定时器
     */
    fun startAutoHideTimer() {
        val adPosition13 = MyApplication.appConfig.ad_position_13
        // With no position-13 ads configured, this returns before the stop below, so a running
        // timer is left as is.
        if (adPosition13 == null || adPosition13.size <= 0) {
            return
        }
        // Stops the old timer first so a restart never leaves two timers ticking.
        if (adTimer != null) {
            // 停止之前的定时器
            adTimer!!.stop()
            adTimer = null
        }
        adTimer = ClingTimer()
        // 180 * 1000L = 180000 ms.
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
            // The old player is released before the new URL is requested.
            player!!.release()
        }

        // 重置ViewModel中的播放位置
        viewModel!!.playPosition.set(0)

        // 停止定时器并置空引用
        if (commentHelper != null) {
            // Nulled after stopping so a stopped timer is never reused.
            commentHelper!!.stop()
            commentHelper = null
        }

        // 更新播放器UI控制进度条位置
        binding!!.playerView.setProgress(0)

        // 请求播放URL
        requestPlayUrl(2)
    }
}
