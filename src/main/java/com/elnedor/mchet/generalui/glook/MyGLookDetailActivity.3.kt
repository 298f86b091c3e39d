package com.elnedor.mchet.generalui.glook

import android.os.Build
import android.view.Gravity
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import app.base.module.action.LoadDanmakuAction
import app.base.module.barrage.DanmakuView
import app.base.module.cling.ClingServiceUtil
import app.base.module.danmaku.DanmakuHelper
import app.base.module.network.NetworkUtil
import app.base.module.player.VideoPlayerController
import app.base.module.speed.SpeedPopup
import app.base.module.toast.ToastUtil
import app.base.module.widget.AdController
import app.base.module.widget.DetailPopup
import app.base.module.widget.MoreMenuPopup
import app.base.module.widget.SourcePopup
import app.ad.display.TvEpisodeLandPopup
import app.ad.display.VarietyLandPopup
import com.elnedor.mchet.R
import com.elnedor.mchet.data.entry.glook.GLookShareDataEntry
import com.elnedor.mchet.data.entry.videodetail.M3U8JsonEntry
import com.elnedor.mchet.data.entry.videodetail.VideoDetailBean
import com.elnedor.mchet.data.entry.videodetail.VideoDetailEntity
import com.elnedor.mchet.databinding.ActivityMyGLookDetailBinding
import com.elnedor.mchet.general.init.BaseFootCompatActivity
import com.elnedor.mchet.general.init.MyApplication
import com.elnedor.mchet.generalui.glook.adapter.GLookVarietyAdapter
import com.elnedor.mchet.generalui.glook.viewmodel.MyGLookDetailViewModel
import com.elnedor.mchet.widget.dialogs.look.GLookDetailBarrageDialog
import com.elnedor.mchet.widget.dialogs.look.GLookMyBarrageHorizalDialog

/**
 * Video detail screen whose single click handler drives playback, source and episode popups,
 * casting, retry after a playback error, and barrage (danmaku) display and sending.
 */
class MyGLookDetailActivity : BaseFootCompatActivity<ActivityMyGLookDetailBinding, MyGLookDetailViewModel>(), View.OnClickListener{

    private var player: VideoPlayerController? = null

    private var videoPosition = 0

    private var webView: WebView? = null

    private var shareData: GLookShareDataEntry? = null

    private var varietyAdapter: GLookVarietyAdapter? = null

    private var sourcePopup: SourcePopup? = null
    private var screenWidth = 0
    private var screenHeight = 0

    private var detailPopup: DetailPopup? = null

    var danmakuView: DanmakuView? = null

    private var isLoading = false

    private var duration = 0L
    private var adSequenceTime = 0L
    private var videoDetail2: VideoDetailEntity? = null

    private var secondPopupWindow: SpeedPopup? = null

    private var moreMenuPopup: MoreMenuPopup? = null

    private var adController2: AdController? = null

    private var guangGaoController: TvEpisodeLandPopup? = null

    private var episodePopup: VarietyLandPopup? = null

    private var videoBeanList: List<VideoDetailBean> = mutableListOf()

    private var index = -1

    var danmakuHelper = DanmakuHelper(MyApplication.getContext(), playerListener)

    private var IPEntityList = ArrayList<M3U8JsonEntry>()

    private var barrageDialog: GLookDetailBarrageDialog? = null
    private var myBarrageDialog: GLookMyBarrageHorizalDialog? = null
    /**
     * Set on the first horizontal barrage open, so the barrage list is requested at most once for
     * this activity.
     */
    private var barrageInitialized = false


    override fun onClick(v: View) {
        when (v.id) {
            com.jiandan.ji.R.id.iv_back -> {
                // On API level 31 with moveToBackOnExit set, the task is moved to the back before
                // finish(), and finish() still runs either way.
                if(Build.VERSION.SDK_INT==31&&MyApplication.moveToBackOnExit){
                    ToastUtil.show("应用已经进入后台")
                    moveTaskToBack(true)
                }
                finish()
            }
            com.jiandan.ji.R.id.iv_video_more -> {
                // videoBeanList[videoPosition] throws if the list is empty or videoPosition is out
                // of range. A new menu popup is built on every click.
                var popup = MoreMenuPopup(
                    this,
                    this,
                    videoDetail2,
                    viewModel!!,
                    binding!!.exoPlayContextId,
                    adController2,
                    screenHeight,
                    videoBeanList[videoPosition].title
                )
                moreMenuPopup = popup
                popup.showAtLocation(binding!!.rootView, Gravity.RIGHT, 0, 0)

            }

            com.jiandan.ji.R.id.rl_speed -> {
                // The speed popup is built once and reused, so it keeps the player it was given on
                // first use.
                if (secondPopupWindow == null) {
                    secondPopupWindow = SpeedPopup(
                        this,
                        player,
                        getCachedView(R.id.tv_speed) as TextView
                    )
                }
                secondPopupWindow?.showAtLocation(binding!!.rootView, Gravity.RIGHT, 0, 0)
                // The listener is set again on every show and replaces the previous one.
                secondPopupWindow?.setOnDismissListener { onSpeedPopupDismissed(this) }
            }

            com.jiandan.ji.R.id.rl_source -> {
                // Nothing opens while no sources are loaded. totalPages holds the index of the
                // selected entry in IPEntityList.
                if (!IPEntityList.isNullOrEmpty()) {
                var popup = SourcePopup(
                    this,
                    IPEntityList!!,
                    viewModel!!.totalPages.get()!!,
                    getCachedView(R.id.tv_source) as TextView
                )
                sourcePopup = popup
                popup.showAtLocation(binding!!.rootView, Gravity.RIGHT, 0, 0)
                }
            }

            com.jiandan.ji.R.id.tv_set_num -> {
                // Without detail data or episodes, the click does nothing.
                if (videoDetail2 == null || videoBeanList.isNullOrEmpty()) {

                } else {
                    videoDetail2?.let {
                        // type_pid 1, 2, 4 and 31 use the TV episode popup and 3 uses the variety
                        // popup. Any other value shows nothing.
                        if (it.type_pid == 1 || it.type_pid == 2 || it.type_pid == 4 || it.type_pid == 31) {
                            var popup = TvEpisodeLandPopup(
                                this,
                                videoBeanList,
                                viewModel!!.selectedIndex.get()!!
                            )
                            popup.showAtLocation(binding!!.anchorView, Gravity.RIGHT, 0, 0)
                            guangGaoController = popup
                        } else if (it.type_pid == 3) {
                            var popup = VarietyLandPopup(
                                this,
                                videoBeanList,
                                it.coverUrl,
                                it.vod_name,
                                viewModel!!.selectedIndex.get()!!
                            )
                            popup.showAtLocation(binding!!.anchorView, Gravity.RIGHT, 0, 0)
                            episodePopup = popup
                        }
                    }
                }
            }

            com.jiandan.ji.R.id.exo_video_Pipscreen -> {
                enterPip()
            }

            com.jiandan.ji.R.id.iv_lelink_varical -> {
                // Casting needs the Cling service running. Otherwise the user is asked to open it,
                // and the device picker is not shown.
                if (!ClingServiceUtil.isServiceOpen(this)) {
                    toggleClingOpenDialog(true)
                    return
                }
                showClingDeviceDialog()
            }

            com.jiandan.ji.R.id.iv_lelink_horizontal -> {
                if (!ClingServiceUtil.isServiceOpen(this)) {
                    toggleClingOpenDialog(true)
                    return
                }
                showClingDevicePopup()
            }

            com.jiandan.ji.R.id.iv_exo_next -> {
                // Without a player, there is nothing to advance.
                if (player == null) return
                playNextEpisode()
            }
            com.jiandan.ji.R.id.exo_player_restart_id -> {
                deleteCurrentVideo()
            }
            com.jiandan.ji.R.id.exo_player_error_btn_id -> {
                // The retry path differs by isLoading. When playPosition is 1, the first tap only
                // moves it to 2 and releases the player, without retrying.
                if (isLoading == true) {
                    if( viewModel!!.playPosition.get()?.toInt()==1){
                        viewModel!!.playPosition.set(2)
                        player?.release()
                        return
                    }

                    // With a network, a selected type 3 source is reloaded through loadUdpConfig
                    // instead of replaying the URL. Without a network, only the error view is
                    // shown.
                    if (NetworkUtil.isNetworkAvailable(this)) {
                        if (!IPEntityList.isNullOrEmpty()) {
                            // totalPages.get()!! must be a valid index here, or this throws.
                            if (IPEntityList!![viewModel!!.totalPages.get()!!].type == 3) {
                                player?.run {
                                    reset()
                                }
                                binding!!.exoPlayContextId.setErrorVisibility(View.GONE)
                                binding!!.exoPlayContextId.setLoadingVisibility(View.VISIBLE)
                                viewModel!!.loadUdpConfig()
                                return
                            }
                        }
                    }else{
                        binding!!.exoPlayContextId.showErrorView()
                        return
                    }

                    // The player is paused while barrage is rebound and the source reloaded, so
                    // stale barrage does not scroll over the reload.
                    player?.pause()
                    danmakuHelper.bind(LoadDanmakuAction(this, null))

                    // The player resumes from adSequenceTime only when it is positive. At zero it
                    // plays from wherever setDataSource starts.
                    if (adSequenceTime > 0) {
                        player?.run {
                            seekTo(adSequenceTime)
                        }
                    }
                    player?.setDataSource(videoBeanList[videoPosition].vod_url)
                    player?.start()

                    // After a retry, the first type 3 source becomes the selection. With none,
                    // totalPages keeps its old value.
                    for (i in IPEntityList.indices) {
                        if (IPEntityList[i].type == 3) {
                            viewModel!!.totalPages.set(i)
                            break
                        }
                    }
                } else {
                    // When not loading, a selected type 3 source only shows the error view and is
                    // not retried.
                    if (!IPEntityList.isNullOrEmpty()) {
                        if (IPEntityList!![viewModel!!.totalPages.get()!!].type == 3) {
                            binding!!.exoPlayContextId.showErrorView()
                            return
                        }
                    }

                    player?.pause()
                    danmakuHelper.bind(LoadDanmakuAction(this, null))
                    if (adSequenceTime > 0) {
                        player?.run {
                            seekTo(adSequenceTime)
                        }
                    }

                    player?.setDataSource(videoBeanList[videoPosition].vod_url)
                    player?.start()

                    for (i in IPEntityList.indices) {
                        if (IPEntityList[i].type == 3) {
                            viewModel!!.totalPages.set(i)
                            break
                        }
                    }
                }
            }

            com.jiandan.ji.R.id.tv_barrage -> {
                // A new dialog is built on every tap, and barrageDialog holds only the latest.
                barrageDialog = GLookDetailBarrageDialog(this, this)
                barrageDialog?.show()

                player?.let {
                    it.controls?.ᵢ(false)
                }

                // 处理弹幕 dialog 关闭事件
                barrageDialog?.setOnDismissListener { onBarragePopupDismissed(this, it) }

                // 设置弹幕发送回调
                barrageDialog?.setOnSendListener(object : GLookDetailBarrageDialog.OnSendListener {
                    override fun onSend(content: String) {
                        // With no player, the send is ignored and the dialog stays open. Otherwise
                        // the barrage is stamped with the player's current position.
                        if (player != null) {
                            barrageDialog?.dismiss()
                            viewModel!!.addBarrage(
                                screenWidth,
                                screenHeight,
                                content,
                                player!!.currentPosition
                            )
                        }
                    }
                })
            }

            com.jiandan.ji.R.id.iv_barrage -> {
                // The tag string "select"/"unSelect" is the on/off state. Both the vertical and
                // horizontal buttons are updated together so they always agree.
                if ((getCachedView(R.id.iv_barrage) as ImageView).tag == "select") {
                    (getCachedView(R.id.iv_barrage) as ImageView).setImageResource(com.jiandan.ji.R.drawable.ic_glook_detail_danmu)
                    (getCachedView(R.id.tv_barrage) as TextView).visibility = View.GONE
                    (getCachedView(R.id.iv_barrage) as ImageView).tag = "unSelect"
                    (getCachedView(R.id.iv_barrage_horizontal) as ImageView).setImageResource(com.jiandan.ji.R.drawable.ic_glook_detail_danmu)
                    (getCachedView(R.id.iv_barrage_write_horizontal) as ImageView).visibility = View.GONE
                    (getCachedView(R.id.iv_barrage_horizontal) as ImageView).tag = "unSelect"
                    // danmakuView may still be null if barrage has not been set up. Toggling then
                    // changes only the icons.
                    if (danmakuView != null) {
                        danmakuView?.hide()
                    }
                } else {
                    (getCachedView(R.id.iv_barrage) as ImageView).setImageResource(com.jiandan.ji.R.drawable.ic_glook_detail_danmu_open)
                    (getCachedView(R.id.tv_barrage) as TextView).visibility = View.VISIBLE
                    (getCachedView(R.id.iv_barrage) as ImageView).tag = "select"
                    (getCachedView(R.id.iv_barrage_horizontal) as ImageView).setImageResource(com.jiandan.ji.R.drawable.ic_glook_detail_danmu_open)
                    (getCachedView(R.id.iv_barrage_write_horizontal) as ImageView).visibility =
                        View.GONE
                    (getCachedView(R.id.iv_barrage_horizontal) as ImageView).tag = "select"
                    if (danmakuView != null) {
                        danmakuView?.show()
                    }

                }
            }

            com.jiandan.ji.R.id.iv_barrage_horizontal -> {
                if ((getCachedView(R.id.iv_barrage_horizontal) as ImageView).tag == "select") {
                    (getCachedView(R.id.iv_barrage_horizontal) as ImageView).setImageResource(com.jiandan.ji.R.drawable.ic_glook_detail_danmu)
                    (getCachedView(R.id.iv_barrage_write_horizontal) as ImageView).visibility = View.GONE
                    (getCachedView(R.id.iv_barrage_horizontal) as ImageView).tag = "unSelect"
                    (getCachedView(R.id.iv_barrage) as ImageView).setImageResource(com.jiandan.ji.R.drawable.ic_glook_detail_danmu)
                    (getCachedView(R.id.tv_barrage) as TextView).visibility = View.GONE
                    (getCachedView(R.id.iv_barrage) as ImageView).tag = "unSelect"
                    if (danmakuView != null) {
                        danmakuView?.hide()
                    }
                } else {
                    // Only the horizontal open triggers the one-time barrage list load, and it
                    // uses the current screen size.
                    if(!barrageInitialized){
                        viewModel!!.loadBarrageList(screenWidth,screenHeight)
                        barrageInitialized = true
                    }
                    (getCachedView(R.id.iv_barrage_horizontal) as ImageView).setImageResource(com.jiandan.ji.R.drawable.ic_glook_detail_danmu_open)
                    (getCachedView(R.id.iv_barrage_write_horizontal) as ImageView).visibility = View.VISIBLE
                    (getCachedView(R.id.iv_barrage_horizontal) as ImageView).tag = "select"
                    (getCachedView(R.id.iv_barrage) as ImageView).setImageResource(com.jiandan.ji.R.drawable.ic_glook_detail_danmu_open)
                    (getCachedView(R.id.tv_barrage) as TextView).visibility = View.VISIBLE
                    (getCachedView(R.id.iv_barrage) as ImageView).tag = "select"
                    if (danmakuView != null) {
                        danmakuView?.show()
                    }

                }
            }

            com.jiandan.ji.R.id.iv_barrage_write_horizontal -> {
                // A new dialog is built on every tap. As with the vertical one, sending needs a
                // player and uses its current position.
                myBarrageDialog = GLookMyBarrageHorizalDialog(this)
                myBarrageDialog?.show()
                // 设置弹幕发送回调
                myBarrageDialog?.setOnSendListener(object :
                    GLookMyBarrageHorizalDialog.OnSendListener {
                    override fun onSend(content: String) {
                        if (player != null) {
                            myBarrageDialog?.dismiss()
                            viewModel!!.addBarrage(
                                screenWidth,
                                screenHeight,
                                content,
                                player!!.currentPosition
                            )
                        }

                    }
                })
            }


        }

    }

}
