package com.elnedor.mchet.generalui.glook

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.base.module.bus.EventBus
import app.base.module.ad.AdUtils
import app.base.module.adevent.AdShowEvent
import app.base.module.cast.CastControlHelper
import app.base.module.castevent.CastDisconnectEvent
import app.base.module.castevent.CastStopEvent
import app.json.util.AdConfig
import app.base.module.common.AppUtils
import app.base.module.common.BrowserUtils
import app.json.util.JsonParser
import app.base.module.datasource.HeaderDataSourceFactory
import app.base.module.event.AdRewardEvent
import app.base.module.event.CastDeviceEvent
import app.base.module.event.CastStateEvent
import app.base.module.event.CommentActionEvent
import app.base.main.event.EpisodeSelectEvent
import app.base.module.event.OpenVideoEvent
import app.base.module.event.PlayRecordEvent
import app.base.module.event.ResumePlayEvent
import app.base.module.event.SourceSelectEvent
import app.base.module.helper.AdLoader
import app.base.module.image.ImageLoader
import app.base.module.keyboard.KeyboardHelper
import app.base.module.loginevent.LoginEvent
import app.base.module.overlay.BarrageOverlay
import app.base.module.player.VideoPlayerController
import app.base.module.popup.AdController
import app.base.module.popup.CastPopup
import app.base.module.popup.DetailMorePopup
import app.base.module.popup.EpisodePopup
import app.base.module.popup.ExtraEpisodePopup
import app.base.module.popup.LoadingDialog
import app.base.module.popup.PlaybackPopup
import app.base.module.popup.SourceSelectPopup
import app.base.module.record.PlayRecordStore
import app.base.module.toast.ToastUtil
import app.base.module.util.LogUtil
import app.base.module.util.StringUtils
import com.google.gson.reflect.TypeToken
import com.elnedor.mchet.data.entry.glook.GLookShareDataEntry
import com.elnedor.mchet.data.entry.glook.HeaderJsonGLookEntry
import com.elnedor.mchet.data.entry.videodetail.M3U8JsonEntry
import com.elnedor.mchet.data.entry.videodetail.VideoDetailBean
import com.elnedor.mchet.data.entry.videodetail.VideoDetailEntity
import com.elnedor.mchet.databinding.ActivityMyGLookDetailBinding
import com.elnedor.mchet.general.init.BaseFootCompatActivity
import com.elnedor.mchet.general.init.MyApplication
import com.elnedor.mchet.generalui.dlenter.MyEnRollActivity
import com.elnedor.mchet.generalui.glook.adapter.GLookTvAndComicAdapter
import com.elnedor.mchet.generalui.glook.adapter.GLookVarietyAdapter
import com.elnedor.mchet.generalui.glook.ly.MyGLookSourceActivity
import com.elnedor.mchet.generalui.glook.viewmodel.MyGLookDetailViewModel
import com.elnedor.mchet.generalui.promotion.activity.MyPromotionPageActivity
import com.elnedor.mchet.utils.init.ApiCommonUtil
import com.elnedor.mchet.widget.dialogs.look.GLookCommentDialog
import com.elnedor.mchet.widget.dialogs.look.GLookDetailBarrageDialog
import com.elnedor.mchet.widget.dialogs.look.GLookDetailClingDeviceDialog
import com.elnedor.mchet.widget.dialogs.look.GLookDetailShareDialog
import com.elnedor.mchet.widget.dialogs.look.GLookDetailTvAndComicDownloadPop
import com.elnedor.mchet.widget.dialogs.look.GLookDetailTvAndComicSetNumPop
import com.elnedor.mchet.widget.dialogs.look.GLookDetailVarietyDownloadPop
import com.elnedor.mchet.widget.dialogs.look.GLookDetailVideoDownloadPop
import com.elnedor.mchet.widget.dialogs.look.GLookMyBarrageHorizalDialog

class MyGLookDetailActivity : BaseFootCompatActivity<ActivityMyGLookDetailBinding, MyGLookDetailViewModel>(), View.OnClickListener {

    private var player: VideoPlayerController? = null

    private var tvAndComicAdapter: GLookTvAndComicAdapter? = null

    private var currentIndex: Int = 0

    private var shareDialog: GLookDetailShareDialog? = null
    private var webView: WebView? = null
    private var shareData: GLookShareDataEntry? = null

    //分享
    private var loadingDialog: LoadingDialog? = null

    private var varietyAdapter: GLookVarietyAdapter? = null

    private var sourcePopup: SourceSelectPopup? = null

    private var selectedIndex: Int = 0
    private var lastIndex: Int = 0

    private var adErrorDialog: Dialog? = null

    private var barrageDialog: GLookDetailBarrageDialog? = null
    private var myBarrageDialog: GLookMyBarrageHorizalDialog? = null
    private var commentDialog: GLookCommentDialog? = null

    private var gLookDetailHelper: DetailMorePopup? = null

    private var adLoader: AdLoader? = null

    private var clingDeviceDialog: GLookDetailClingDeviceDialog? = null

    private var networkReceiver: BroadcastReceiver? = null

    private var videoDetail: VideoDetailEntity? = null

    private var barrageOverlay: BarrageOverlay? = null
    private var playbackHelper: PlaybackPopup? = null
    private var adController2: AdController? = null
    private var dialogHelper: CastPopup? = null
    private var episodePopup: EpisodePopup? = null
    private var downloadPop: GLookDetailTvAndComicDownloadPop? = null
    private var cacheHelper2: ExtraEpisodePopup? = null

    private var videoBeanList: List<VideoDetailBean> = ArrayList()

    private var currentSourceIndex = -1

    override fun initFootViewObservable() {
        super.initFootViewObservable()
        // When the config state is 2 the config is requested again first. Without a token the P2P
        // config is loaded before anything else. With a token the url is requested at once, and
        // P2P is started only when adHeightDifference is below 7000.
        viewModel!!.playVideoEvent.observe(this) {
            if (AdConfig.getConfigState() == 2) {
                ApiCommonUtil.requestConfig(false, false)
            }

            if (StringUtils.isEmpty(AdConfig.getToken())) {
                viewModel?.loadP2pConfig()
            } else {
                if (MyApplication.adHeightDifference < 7000) {
                    MyApplication.cacheUtils.startP2p()
                }
                viewModel?.getVideoUrl2(videoId, "", "", "", "", "", isVerifyRequired())
            }
        }

        viewModel!!.finishEvent.observe(this) {
            finish()
        }
        viewModel!!.castInitEvent.observe(this) {
            vodHelper = CastControlHelper()
            vodHelper?.init(
                this, this, binding?.vodLoading, binding?.vodLoadingTv, binding?.vodSeekbar,
                viewModel?.videoDetailEntity, viewModel?.deviceJoinStatus, viewModel?.deviceName, null
            )
        }

        viewModel!!.reloadVideoEvent.observe(this) {
            // Unlike playVideoEvent, a reload always starts P2P, with no adHeightDifference check.
            MyApplication.cacheUtils.startP2p()
            viewModel!!.getVideoUrl2(videoId, "", "", "", "", "", isVerifyRequired())
        }

        viewModel!!.refreshCompleteEvent.observe(this) {
            binding?.refreshLayout?.ﾞ()
        }
        viewModel!!.loadMoreCompleteEvent.observe(this) {
            binding?.refreshLayout?.ʼ()
        }

        // Posted so the scroll runs after layout, once descContainer.top has its measured value.
        // If binding is already gone, the runnable does nothing.
        viewModel!!.scrollToDescEvent.observe(this) {
            binding?.rightVideoDetailSv
                ?.post(Runnable {
                    val top = binding?.descContainer?.top ?: return@Runnable
                    binding?.rightVideoDetailSv?.scrollTo(0, top)
                })
        }

        // Opening another video replaces this screen. The new instance is started with the id and
        // this one is finished, so the back stack does not grow.
        val videoLongClickId = EventBus.getDefault()
            .toObservable(OpenVideoEvent::class.java)
            .subscribe { event ->
                val bundle = Bundle()
                bundle.putInt("id", event.id)
                startActivity(MyGLookDetailActivity::class.java, bundle)
                finish()
            }
        addSubscribe(videoLongClickId)

        viewModel!!.promotionEvent.observe(this) {
            //前往推广
            startActivity(MyPromotionPageActivity::class.java)
        }

        viewModel!!.sourcePageEvent.observe(this) {
            // In review mode the source page is never opened.
            if (MyApplication.isReviewMode) return@observe
            val bundle = Bundle()
            bundle.putInt("id", viewModel!!.sourceId)
            bundle.putString("uploadNickName", viewModel!!.uploadNickName.get())
            bundle.putString("uploadHeadUrl", viewModel!!.uploadHeadUrl.get())
            startActivity(MyGLookSourceActivity::class.java, bundle)
        }

        viewModel!!.moreEvent.observe(this) {
            if (gLookDetailHelper == null) {
                gLookDetailHelper = DetailMorePopup(this, this, videoDetail)
            }
            gLookDetailHelper?.showAsDropDown(binding!!.exoPlayContextId)
        }

        viewModel!!.setNumEvent.observe(this) {
            // The popup needs both the detail and a non-empty episode list; otherwise the event is
            // ignored.
            if (videoDetail == null || videoBeanList.isNullOrEmpty()) return@observe

            setNumPop = GLookDetailTvAndComicSetNumPop(
                this,
                viewModel!!,
                videoDetail!!,
                videoBeanList,
                viewModel!!.tvAndComicIndex.get()!!,
                videoDetail?.extra_list,
                collectionDetail
            )
            setNumPop!!.showAsDropDown(binding!!.exoPlayContextId)
        }

        viewModel!!.episodeListEvent.observe(this) {
            if (videoDetail == null || videoBeanList.isNullOrEmpty()) return@observe

            // When extra_list is non-empty the set-number popup is used; otherwise
            // ExtraEpisodePopup is shown.
            if (!videoDetail!!.extra_list.isNullOrEmpty()) {
                setNumPop = GLookDetailTvAndComicSetNumPop(
                    this,
                    viewModel!!,
                    videoDetail!!,
                    videoBeanList,
                    viewModel!!.tvAndComicIndex.get()!!,
                    videoDetail?.extra_list,
                    collectionDetail
                )
                setNumPop?.showAsDropDown(binding!!.exoPlayContextId)
            } else {
                cacheHelper2 = ExtraEpisodePopup(
                    this,
                    videoBeanList,
                    videoDetail?.coverUrl,
                    videoDetail?.vod_name,
                    viewModel!!.tvAndComicIndex.get()!!
                )
                cacheHelper2?.showAsDropDown(binding!!.exoPlayContextId)
            }
        }

        viewModel!!.videoDetailEvent.observe(this) { entity ->
            videoDetail = entity
            showVideoDetail(videoDetail!!)
        }
        // Casting is stopped first so the new episode does not continue on the cast device. The
        // old danmaku is released so its barrage is not shown over the new episode. getPlayUrl(3)
        // leads to a result of type 3, which calls switchEpisodeForced.
        viewModel!!.switchEpisodeEvent.observe(this) { pos ->
            LogUtil.d("zhangsan", "\u6253\u5f00\u67d0\u4e2a\u89c6\u9891\uff1a$pos")
            if (binding?.exoPlayContextId?.leLinkVisibilty == true) {
                binding?.exoPlayContextId?.setLeLinkState(View.GONE)
                EventBus.getDefault().post(CastStopEvent())
            }
            videoPosition = pos
            // pos must be a valid index into videoBeanList; an out-of-range value throws here.
            playPosition = videoBeanList[videoPosition].collection

            player?.stop()
            viewModel!!.playProgress.set(0)

            if (danmakuHelper != null) {
                danmakuHelper?.release()
                danmakuHelper = null
            }
            binding?.exoPlayContextId?.setLoadingState(View.VISIBLE)

            getPlayUrl(3)
        }
        viewModel!!.scrollEpisodeEvent.observe(this) { integer ->
            if (videoDetail != null) {
                // type_pid 3 uses the tv/comic list, and 1, 2, 4 and 31 use the variety list.
                // Other types do not scroll.
                if (videoDetail?.type_pid == 3) {
                    binding?.tvAndComicRecyclerview?.scrollToPosition(integer)
                } else if (videoDetail?.type_pid == 1 || videoDetail?.type_pid == 2 || videoDetail?.type_pid == 4 || videoDetail?.type_pid == 31) {
                    binding?.varietyRecyclerview?.scrollToPosition(integer)
                }
            }
        }
        EventBus.getDefault().toObservable(EpisodeSelectEvent::class.java)
            .subscribe { event ->
                if (videoDetail != null) {
                    if (videoDetail!!.type_pid == 3) {
                        viewModel!!.setTvAndComicId(event.position)
                        binding?.tvAndComicRecyclerview?.scrollToPosition(event.position)
                    } else if (videoDetail!!.type_pid == 1 || videoDetail!!.type_pid == 2 || videoDetail!!.type_pid == 4 || videoDetail!!.type_pid == 31) {
                        viewModel!!.setVarietyLeID(event.position)
                        binding?.varietyRecyclerview?.scrollToPosition(event.position)
                    }
                }
            }.apply {
                addSubscribe(this)
            }

        // The record is videoId and lastTime2 joined with no separator. For example, 12 and 345
        // become "12345".
        EventBus.getDefault().toObservable(PlayRecordEvent::class.java)
            .subscribe {
                lastTime = System.currentTimeMillis()
                val saveContent = "$videoId$lastTime2"
                PlayRecordStore.getInstance().save(saveContent)
            }.apply {
                addSubscribe(this)
            }
        viewModel!!.castEvent.observe(this) {
            if (videoDetail == null || videoBeanList.isNullOrEmpty()) return@observe

            val title = videoBeanList[videoPosition].title
            dialogHelper = CastPopup(this, videoDetail, title, player)
            dialogHelper?.showAtLocation(binding!!.rootLayout, 0, 0, 0)
            dialogHelper?.setOnCastListener(object : CastPopup.OnCastListener {
                override fun onDeviceSelected() {
                    this@MyGLookDetailActivity.binding?.exoPlayContextId?.setLeLinkState(View.VISIBLE)
                }
            })
        }

        viewModel!!.downloadEvent.observe(this) {
            if (videoDetail == null || videoBeanList.isNullOrEmpty()) return@observe

            // The popup depends on type_pid: 2, 4 and 31 get the tv/comic pop, 3 gets the variety
            // pop and 1 gets the single-video pop. Other types show nothing.
            if (videoDetail?.type_pid == 2 || videoDetail?.type_pid == 4 || videoDetail?.type_pid == 31) {
                downloadPop = GLookDetailTvAndComicDownloadPop(
                    this, this,
                    videoBeanList,
                    viewModel!!.tvAndComicIndex.get()!!,
                    videoDetail!!,
                    viewModel!!
                )
                downloadPop?.showAsDropDown(binding!!.exoPlayContextId)
            } else if (videoDetail!!.type_pid == 3) {
                varietyDownloadPopById = GLookDetailVarietyDownloadPop(
                    this, this,
                    videoBeanList,
                    videoDetail!!.coverUrl,
                    viewModel!!.tvAndComicIndex.get()!!,
                    videoDetail!!,
                    viewModel!!
                )
                varietyDownloadPopById?.showAsDropDown(binding!!.exoPlayContextId)
            } else if (videoDetail!!.type_pid == 1) {
                videoDownloadPop = GLookDetailVideoDownloadPop(
                    this, this,
                    videoBeanList,
                    videoDetail!!,
                    viewModel!!
                )
                videoDownloadPop?.showAsDropDown(binding!!.exoPlayContextId)
            }
        }

        viewModel!!.collectEvent.observe(this) {
            if (MyApplication.isReviewMode) return@observe
            // A userId of 0 means not logged in, so the user is sent to enroll. The flag and icon
            // flip before the request returns. An item already collected only shows a toast.
            if (AdConfig.getUserId() == 0) {
                startActivity(MyEnRollActivity::class.java)
            } else {
                if (!viewModel!!.isCollected.get()!!) {
                    viewModel!!.isCollected.set(true)
                    viewModel!!.collectIcon.set(
                        ContextCompat.getDrawable(
                            MyApplication.cacheUtils.getContext(),
                            com.jiandan.ji.R.drawable.ic_glook_collection_select
                        )
                    )
                    viewModel!!.addCollection(videoId, videoDetail!!.type_pid, videoDetail!!.type_id)
                } else {
                    ToastUtil.show("\u53ef\u5728\u6211\u7684\u9875\u9762\u4e2d\u53d6\u6d88\u6536\u85cf")
                }
            }
        }

        viewModel!!.shareEvent.observe(this) {
            // The dialog is built once, on first open, with the videoDetail and shareData values
            // of that moment. Later reassignments of those fields do not reach it.
            if (shareDialog == null) {
                loadingDialog = LoadingDialog(this)
                val width = windowManager.defaultDisplay.width
                val height = windowManager.defaultDisplay.height
                shareDialog = GLookDetailShareDialog(this, loadingDialog!!, videoDetail, shareData, width, height)
            }
            shareDialog?.show()
        }

        viewModel!!.sortTwoEvent.observe(this) {
            // 已选中当前排序时不重复请求
            if (binding!!.sortTwoTv.currentTextColor != ContextCompat.getColor(this, com.jiandan.ji.R.color.color_42BD56)) {
                binding!!.refreshLayout.ʽـ(false)
                viewModel!!.setSortType(2)
                binding!!.sortTwoTv.setTextColor(resources.getColor(com.jiandan.ji.R.color.color_42BD56))
                binding!!.sortOneTv.setTextColor(resources.getColor(com.jiandan.ji.R.color.color_999999))
                viewModel!!.getCommentList(true, videoId)
            }
        }

        // This mirrors sortTwoEvent for sort type 1.
        viewModel!!.sortOneEvent.observe(this) {
            if (binding!!.sortOneTv.currentTextColor != ContextCompat.getColor(this, com.jiandan.ji.R.color.color_42BD56)) {
                binding!!.refreshLayout.ʽـ(false)
                viewModel!!.setSortType(1)
                binding!!.sortTwoTv.setTextColor(resources.getColor(com.jiandan.ji.R.color.color_999999))
                binding!!.sortOneTv.setTextColor(resources.getColor(com.jiandan.ji.R.color.color_42BD56))
                viewModel!!.getCommentList(true, videoId)
            }
        }

        EventBus.getDefault().toObservable(CommentActionEvent::class.java)
            .subscribe { entity ->
                if (entity.type == 1) {
                    viewModel!!.deleteComment(entity.itemCommentVideoItemViewModel, 1)
                } else {
                    ToastUtil.show("\u4e3e\u62a5\u6210\u529f")
                }
            }.apply {
                addSubscribe(this)
            }

        viewModel!!.refreshCommentEvent.observe(this) {
            viewModel!!.getCommentList(true, videoId)
        }

        viewModel!!.commentEvent.observe(this) {
            // A logged-out user is sent to enroll, except in review mode, where the event does
            // nothing. A new dialog is created per event, and dismissing it hides the keyboard.
            if (AdConfig.getUserId() == 0) {
                if (MyApplication.isReviewMode) return@observe
                startActivity(MyEnRollActivity::class.java)
                return@observe
            }
            commentDialog = GLookCommentDialog(this, "")
            commentDialog?.show()
            commentDialog?.setOnDismissListener {
                KeyboardHelper.getInstance().hide(this)
            }
            commentDialog?.setOnCommentListener(object : GLookCommentDialog.OnCommentListener {
                override fun onComment(content: String) {
                    this@MyGLookDetailActivity.viewModel?.sendComment(content, this@MyGLookDetailActivity.videoId)
                }
            })
        }

        EventBus.getDefault().toObservable(LoginEvent::class.java)
            .subscribe {
                if (!StringUtils.isEmpty(AdConfig.getHeadUrl())) {
                    ImageLoader.load(
                        this, AdConfig.getHeadUrl(),
                        com.jiandan.ji.R.drawable.ic_wu_head_default,
                        com.jiandan.ji.R.drawable.ic_wu_head_default,
                        binding!!.userHeadIv, false
                    )
                } else {
                    binding?.userHeadIv?.setImageResource(com.jiandan.ji.R.drawable.ic_wu_head_default)
                }
            }.apply {
                addSubscribe(this)
            }

        viewModel!!.barrageListEvent.observe(this) { list ->
            if (barragePlayer != null) {
                barragePlayer?.release()
                barragePlayer = null
                initBarrage(list)
            } else {
                initBarrage(list)
            }
        }

        viewModel!!.sendBarrageEvent.observe(this) { content ->
            if (player != null) {
                // Own barrage is placed 50 ahead of the current play time, e.g. 12000 becomes
                // 12050.
                addBarrage(true, content, player!!.getPlayTime() + 50, 2)
            }
        }

        viewModel!!.restartTipEvent.observe(this) { event ->
            if (event) {
                AdConfig.setRestartFlag(1)
                dialogLoader?.dismiss()
                handler?.postDelayed({
                    AppUtils.restartApp(this)
                }, 300L)
            } else {
                EventBus.getDefault().post(AdRewardEvent(adSuccess, false))
                dialogLoader?.dismiss()
            }
        }
        viewModel!!.overlayPermissionEvent.observe(this) { event ->
            if (event) {
                //去开启悬浮窗
                overlayDialog?.dismiss()
                // Opens the system overlay-permission screen for this package, with request code
                // 1.
                val intent = Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + this.getPackageName())
                )
                startActivityForResult(intent, 1)
            } else {
                overlayDialog?.dismiss()
            }
        }

        EventBus.getDefault().toObservable(CastStateEvent::class.java)
            .subscribe { event ->
                castState = event.state
                refreshCastView(true)
            }.apply {
                addSubscribe(this)
            }

        EventBus.getDefault().toObservable(AdRewardEvent::class.java)
            .subscribe { event ->
                if (binding!!.exoPlayContextId.adRewardVisibilty) {
                    binding!!.exoPlayContextId.setAdRewardState(View.GONE)
                    if (player != null) {
                        if (event.success) {
                            player?.continuePlay()
                            if (!event.free) {
                                lastTime = System.currentTimeMillis()
                                AdConfig.setAdRewardDate(AdConfig.getCurrentDate())
                            }
                        } else {
                            adContainerClose()
                        }
                        adContainerAction()
                    }
                }
            }.apply {
                addSubscribe(this)
            }

        EventBus.getDefault().toObservable(ResumePlayEvent::class.java)
            .subscribe {
                if (player != null) {
                    player?.startPlay()
                }
            }.apply {
                addSubscribe(this)
            }

        EventBus.getDefault().toObservable(CastDisconnectEvent::class.java)
            .subscribe {
                // On cast disconnect with a type 3 source, the player url is reset to the episode
                // url when it differs. Playback then resumes locally and the cast info is cleared.
                if (binding!!.exoPlayContextId.leLinkVisibilty && player != null) {
                    binding!!.exoPlayContextId.setLeLinkState(View.GONE)
                    if (!m3u8List.isNullOrEmpty()) {
                        if (m3u8List[viewModel!!.sourceIndex.get()!!].type == 3) {
                            if (StringUtils.isEmpty(videoBeanList[videoPosition].tc_vod_url)) {
                                if (!player!!.getVideoUrl().equals(videoBeanList[videoPosition].vod_url)) {
                                    player!!.setVideoUrl(videoBeanList[videoPosition].vod_url)
                                }
                            } else {
                                if (!player!!.getVideoUrl().equals(videoBeanList[videoPosition].tc_vod_url)) {
                                    player!!.setVideoUrl(videoBeanList[videoPosition].vod_url)
                                }
                            }
                        }
                    }
                    player?.resumePlay()
                    castDeviceInfo = null
                    castPlayUrl = null
                }
            }.apply {
                addSubscribe(this)
            }

        EventBus.getDefault().toObservable(CastDeviceEvent::class.java)
            .subscribe { event ->
                if (event.device != null) {
                    isCasting = true
                    castDevice = event.device
                } else {
                    castDevice = null
                }
            }.apply {
                addSubscribe(this)
            }

        EventBus.getInstance().toObservable(AdShowEvent::class.java)
            .subscribe {
                // The ad timer is reset whenever position 19 is configured, but the ad itself is
                // shown only to non-VIP users.
                if (AdUtils.canShowAd(this)) {
                    if (!MyApplication.adConfig.ad_position_19.isNullOrEmpty()) {
                        AppUtils.resetAdTimer()
                        if (!AdConfig.isVip()) {
                            showRandomAd(this, MyApplication.adConfig.ad_position_19!!)
                        }
                    }
                }
            }.apply {
                addSubscribe(this)
            }

        viewModel!!.shareDataEvent.observe(this) {
            shareData = it
        }

        viewModel!!.openBrowserEvent.observe(this) {
            if (MyApplication.isReviewMode) return@observe
            BrowserUtils.open(this, it)
        }

        // A start event resets mediaTaskIndex to 0 and marks loading. Type 1 opens the check page
        // and type 2 requests the url again. Any other type only resets the state.
        viewModel!!.verifyStartEvent.observe(this) { event ->
            isLoading = true
            mediaTaskIndex = 0
            if (event.type == 1) {
                startPlayback(event.check_page_url)
            } else if (event.type == 2) {
                getVideoUrlAgain()
            }
        }

        viewModel!!.verifyTaskEvent.observe(this) { event ->
            isLoading = false
            mediaTaskIndex = event.taskIndex
            // Task index 4 pauses the player; other indices leave playback running.
            if (mediaTaskIndex == 4) {
                player?.pause()
            }

            if (event.type == 1) {
                startPlayback(event.check_page_url)
            } else if (event.type == 2) {
                getVideoUrlAgain()
            }
        }

        // Verification result. A null bean means verification failed. The error overlay is shown
        // only when no ad-reward, error, cast or verify-error overlay is already up, so overlays
        // never stack. Retry reruns getPlayUrl with the same type, and restart relaunches the app.
        viewModel!!.verifyResultEvent.observe(this) { result ->
            if (result.bean == null) {
                if (!binding!!.exoPlayContextId.adRewardVisibilty && !binding!!.exoPlayContextId.errorVisibilty && !binding!!.exoPlayContextId.leLinkVisibilty && !binding!!.exoPlayContextId.verifyErrorStateVisibilty) {
                    // Only types 4 and 5 pause the player under the error overlay.
                    if ((result.type == 4 || result.type == 5) && player != null) {
                        player?.pause()
                    }
                    binding!!.exoPlayContextId.setLoadingState(View.GONE)
                    binding!!.exoPlayContextId.setVerifyErrorState(View.VISIBLE)
                    val verifyErrorView: View = findViewById<AppCompatTextView>(com.jiandan.ji.R.id.exo_player_verify_error)
                    verifyErrorView.setOnClickListener {
                        binding!!.exoPlayContextId.setVerifyErrorState(View.GONE)
                        binding!!.exoPlayContextId.setLoadingState(View.VISIBLE)
                        getPlayUrl(result.type)
                    }
                    val restartView: View = findViewById<AppCompatTextView>(com.jiandan.ji.R.id.exo_player_verify_restart_id)
                    restartView.setOnClickListener {
                        AppUtils.restartApp(this)
                    }
                }
                return@observe
            }
            //保存验证结果
            if (result.type != 4 && result.type != 5) {
                // For types other than 4 and 5, the verified url is stored on the current episode,
                // then playback starts by type: 1 calls switchEpisode, 2 calls playVideoUrl and 3
                // calls switchEpisodeForced. vod_url is formatUrl(vod_url) with ck appended
                // directly, with no separator added here. orginal_url keeps the raw value.
                videoBeanList[videoPosition].vod_url = AppUtils.formatUrl(result.bean.vod_url) + result.bean.ck
                videoBeanList[videoPosition].ck = result.bean.ck
                videoBeanList[videoPosition].orginal_url = result.bean.vod_url
                // An empty official_json in the result leaves the episode's existing value in
                // place.
                if (!result.bean.official_json.isNullOrEmpty()) {
                    videoBeanList[videoPosition].official_json = result.bean.official_json
                }
                // m3u8_json and jx_json both decode to List<M3U8JsonEntry>, and each is left
                // unchanged when its field is empty. jx_json_instance is the parser list that
                // parseUrlEvent walks through.
                if (!StringUtils.isEmpty(result.bean.m3u8_json)) {
                    videoBeanList[videoPosition].m3u8_json_instance = JsonParser.fromJsonType(
                        result.bean.m3u8_json,
                        object : TypeToken<List<M3U8JsonEntry>>() {}.type
                    )
                }
                if (!StringUtils.isEmpty(result.bean.jx_json)) {
                    videoBeanList[videoPosition].jx_json_instance = JsonParser.fromJsonType(
                        result.bean.jx_json,
                        object : TypeToken<List<M3U8JsonEntry>>() {}.type
                    )
                }
                when (result.type) {
                    1 -> {
                        switchEpisode()
                    }

                    2 -> {
                        playVideoUrl()
                    }

                    3 -> {
                        switchEpisodeForced()
                    }
                }

                // Seconds are converted to milliseconds, e.g. 30 becomes 30000. verifyTime marks
                // when verification succeeded.
                adFreeDuration = AdConfig.getAdFreeSeconds() * 1000

                verifyTime = System.currentTimeMillis()
                enterPip()
                return@observe
            }

            // Types 4 and 5 restart the player only when it has no underlying player instance and
            // no overlay is showing. If the episode has a tc_vod_url and the player already holds
            // it, the url is kept.
            if (player != null && player!!.getPlayer() == null) {
                if (!binding!!.exoPlayContextId.adRewardVisibilty && !binding!!.exoPlayContextId.leLinkVisibilty && !binding!!.exoPlayContextId.verifyErrorStateVisibilty && !binding!!.exoPlayContextId.errorVisibilty) {
                    if (StringUtils.isEmpty(videoBeanList[videoPosition].tc_vod_url)) {
                        player?.setVideoUrl(AppUtils.formatUrl(result.bean.vod_url) + result.bean.ck)
                    } else {
                        val currentUrl = player?.getVideoUrl()
                        if (!currentUrl.equals(videoBeanList[videoPosition].tc_vod_url)) {
                            player?.setVideoUrl(AppUtils.formatUrl(result.bean.vod_url) + result.bean.ck)
                        }
                    }
                    if (player != null) {
                        player?.resumePlay()
                    }
                }
            }
            // The episode's url fields are updated even when playback was not restarted above.
            videoBeanList[videoPosition].vod_url = AppUtils.formatUrl(result.bean.vod_url) + result.bean.ck
            videoBeanList[videoPosition].ck = result.bean.ck
            videoBeanList[videoPosition].orginal_url = result.bean.vod_url

            adFreeDuration = AdConfig.getAdFreeSeconds() * 1000

            verifyTime = System.currentTimeMillis()
            enterPip()
        }

        viewModel!!.trialEvent.observe(this) { integer ->
            if (integer == 1) {
                trialEnded = true
                binding!!.exoPlayContextId.setTrialState(View.VISIBLE)
                binding!!.exoPlayContextId.setLoadingState(View.GONE)
            } else if (integer == 2) {
                trialEnded = false
                getPlayUrl(5)
            }
        }

        viewModel!!.sourceSelectEvent.observe(this) {
            // The popup opens only when at least one source exists.
            if (!m3u8List.isNullOrEmpty()) {
                sourcePopup = SourceSelectPopup(this, m3u8List, viewModel!!.sourceIndex.get()!!, parseName)
                sourcePopup?.showAsDropDown(binding!!.exoPlayContextId)
            }
        }

        // Parse callback. A null videoUrlEntry means the parser at event.index failed. The next
        // parser of the same source is tried. Only after the last parser fails does it move on to
        // the next source in m3u8List. If the last source is already selected, nothing more is
        // tried and the loading state is left as it is.
        viewModel!!.parseUrlEvent.observe(this) { event ->
            if (event.videoUrlEntry == null) {
                // 当前解析失败
                if (videoBeanList[videoPosition].jx_json_instance.size - 1 == event.index) {
                    // 所有解析都失败时切换到下一个播放源
                    if (m3u8List != null) {
                        // This advances only while a later source exists. sourceIndex is bumped
                        // before it is read again, so the type check below applies to the new
                        // source. Type 1 sources restart the parser chain at index 0, and other
                        // types play their url directly.
                        if (m3u8List.size - 1 > viewModel!!.sourceIndex.get()!!) {
                            viewModel!!.sourceIndex.set(viewModel!!.sourceIndex.get()!! + 1)
                            if (m3u8List[viewModel!!.sourceIndex.get()!!].type == 1) {
                                viewModel!!.parseVideoUrl(this, videoBeanList[videoPosition], viewModel!!.sourceIndex.get()!!, 0)
                            } else {
                                // Every play path sets the data source factory first, so headers
                                // from an earlier source never carry over to the next stream.
                                playerConfig.setDataSourceFactory(HeaderDataSourceFactory(this, null))
                                // seekPosition is recorded when the user switches source, so
                                // playback resumes near the same point. A value of 0 starts from
                                // the beginning.
                                if (seekPosition > 0L) {
                                    player?.seekTo(seekPosition)
                                }
                                player?.setVideoUrl(m3u8List[viewModel!!.sourceIndex.get()!!].url)
                                player?.startPlay()
                            }
                        }
                    }
                } else {
                    viewModel!!.parseVideoUrl(this, videoBeanList[videoPosition], viewModel?.sourceIndex!!.get()!!, event.index + 1)
                }
            } else {
                // This is the name of the parser that produced a url. SourceSelectPopup shows it,
                // and a manual source switch clears it.
                parseName = videoBeanList[videoPosition].jx_json_instance[event.index].name
                // Headers are attached only when the source has header_json, it parses to a
                // non-null entry, its keywords are non-empty and the resolved url contains them.
                // For example, with keywords "cdn1", any url containing "cdn1" gets the headers.
                // Every other path plays with no headers.
                if (!StringUtils.isEmpty(m3u8List[viewModel?.sourceIndex?.get()!!].header_json)) {
                    headerEntry = JsonParser.fromJson(m3u8List[viewModel?.sourceIndex?.get()!!].header_json, HeaderJsonGLookEntry::class.java)
                    if (headerEntry != null) {
                        if (!StringUtils.isEmpty(headerEntry?.keywords)) {
                            headerEntry?.let {
                                // 地址包含关键词时带上配置的请求头
                                if (event.videoUrlEntry.url.contains(it.keywords)) {
                                    // Only non-empty fields are added, so blank values are never
                                    // sent. The keys are standard HTTP header names.
                                    val map: MutableMap<String, String> = HashMap()
                                    if (!StringUtils.isEmpty(it.UserAgent)) {
                                        map["User-Agent"] = it.UserAgent
                                    }
                                    if (!StringUtils.isEmpty(it.Origin)) {
                                        map["Origin"] = it.origin
                                    }
                                    if (!StringUtils.isEmpty(it.referer)) {
                                        map["Referer"] = it.referer
                                    }
                                    if (!StringUtils.isEmpty(it.authority)) {
                                        map["Authority"] = it.authority
                                    }
                                    playerConfig.setDataSourceFactory(HeaderDataSourceFactory(this, map))
                                    if (seekPosition > 0L) {
                                        player?.seekTo(seekPosition)
                                    }
                                    player?.setVideoUrl(event.videoUrlEntry.url)
                                    player?.startPlay()
                                    // Return here so the no-header fallback below does not replace
                                    // the factory just set.
                                    return@observe
                                }
                                playerConfig.setDataSourceFactory(HeaderDataSourceFactory(this, null))
                                if (seekPosition > 0L) {
                                    player?.seekTo(seekPosition)
                                }
                                player?.setVideoUrl(event.videoUrlEntry.url)
                                player?.startPlay()
                            }
                            // This is reached after either play path inside let. Returning stops
                            // the outer fallback from starting playback a second time.
                            return@observe
                        }
                    }
                    // Reached when header_json parses to null or has empty keywords; the url plays
                    // with no headers.
                    playerConfig.setDataSourceFactory(HeaderDataSourceFactory(this, null))
                    if (seekPosition > 0L) {
                        player?.seekTo(seekPosition)
                    }
                    player?.setVideoUrl(event.videoUrlEntry.url)
                    player?.startPlay()
                } else {
                    playerConfig.setDataSourceFactory(HeaderDataSourceFactory(this, null))
                    if (seekPosition > 0L) {
                        player?.seekTo(seekPosition)
                    }
                    player?.setVideoUrl(event.videoUrlEntry.url)
                    player?.startPlay()
                }
            }
        }

        // Source switch. sourceIndex and parseName are updated before the early return, so while
        // the ad-reward overlay is shown the choice is stored but playback is not restarted.
        EventBus.getDefault().toObservable(SourceSelectEvent::class.java)
            .subscribe { event ->
                viewModel!!.sourceIndex.set(event.position)
                parseName = ""
                if (binding?.exoPlayContextId?.adRewardVisibilty == true) {
                    return@subscribe
                }
                if (binding?.exoPlayContextId?.leLinkVisibilty == true) {
                    binding?.exoPlayContextId?.setLeLinkState(View.GONE)
                }
                // 记录切换前的播放进度
                if (player != null && player!!.getPlayer() != null && player!!.getPlayer().ⱽ() > 0L) {
                    // The position is only overwritten when positive, so switching before playback
                    // has started keeps the earlier saved position.
                    seekPosition = player!!.getPlayer().ⱽ()
                }
                player?.stop()
                binding?.exoPlayContextId?.setLoadingState(View.VISIBLE)
                viewModel!!.playProgress.set(0)
                // Type 1 sources are resolved through the episode's parser list, starting at index
                // 0. If that list is null nothing is started and loading stays visible. Other
                // types are played from their url directly.
                if (m3u8List[event.position].type == 1) {
                    if (videoBeanList[videoPosition].jx_json_instance != null) {
                        viewModel!!.parseVideoUrl(this, videoBeanList[videoPosition], viewModel!!.sourceIndex.get()!!, 0)
                    }
                } else {
                    playerConfig.setDataSourceFactory(HeaderDataSourceFactory(this, null))
                    if (seekPosition > 0L) {
                        player?.seekTo(seekPosition)
                    }
                    player?.setVideoUrl(m3u8List[event.position].url)
                    player?.startPlay()
                }
            }.apply {
                addSubscribe(this)
            }

        viewModel!!.collectionDetailEvent.observe(this) { entity ->
            collectionDetail = entity
            if (!collectionDetail?.vod_collection.isNullOrEmpty()) {
                collectionDetail?.let {
                    // type_pid 1, 2, 4 and 31 fill the variety list, and 3 fills the tv/comic
                    // list, both starting at index 0. Other types change neither.
                    if (it.type_pid != 1 && it.type_pid != 2 && it.type_pid != 4 && it.type_pid != 31) {
                        if (it.type_pid == 3) {
                            viewModel!!.showTvAndComic.set(true)
                            viewModel!!.showVariety.set(false)
                            viewModel!!.setTvAndComicList(it.vod_collection, 0)
                        }
                    } else {
                        viewModel!!.showVariety.set(true)
                        viewModel!!.showTvAndComic.set(false)
                        viewModel!!.setVarietyList(it.vod_collection, 0)
                    }
                }
            }
        }

        viewModel!!.episodeDataEvent.observe(this) {
            if (videoDetail != null && !videoBeanList.isNullOrEmpty()) {
                videoDetail?.let { detail ->
                    if (detail.type_pid != 1 && detail.type_pid != 2 && detail.type_pid != 4 && detail.type_pid != 31) {
                        if (detail.type_pid == 3) {
                            viewModel!!.showTvAndComic.set(true)
                            viewModel!!.showVariety.set(false)
                            viewModel!!.setTvAndComicData(videoBeanList, viewModel!!.tvAndComicIndex.get()!!, detail.vod_pic)
                        }
                    } else {
                        // Episode info is shown only for types 2, 4 and 31. A finished series
                        // (vod_isend 1) shows the total count, and otherwise the latest serial
                        // number. Type 1 clears it.
                        if (detail.type_pid != 2 && detail.type_pid != 4 && detail.type_pid != 31) {
                            viewModel!!.episodeInfo.set("")
                        } else if (detail.vod_isend == 1) {
                            viewModel!!.episodeInfo.set("${detail.vod_total}\u96c6\u5168")
                        } else {
                            viewModel!!.episodeInfo.set("\u66f4\u65b0\u81f3${detail.vod_serial}\u96c6")
                        }
                        viewModel!!.showVariety.set(true)
                        viewModel!!.showTvAndComic.set(false)
                        viewModel!!.setVarietyData(videoBeanList, viewModel!!.tvAndComicIndex.get()!!)
                    }
                }
            }
        }

        viewModel!!.scrollListEvent.observe(this) { integer ->
            binding?.listRecyclerview?.scrollToPosition(integer)
        }
    }

}
