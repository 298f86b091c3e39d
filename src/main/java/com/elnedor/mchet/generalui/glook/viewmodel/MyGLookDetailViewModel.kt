/*
 * Holds the state and requests of the video detail page. loadP2pConfig stores the p2p setting and
 * then asks the page to play, and loadVideoDetail fills the header, episode and uploader fields
 * and fires videoDetailEvent. Episode urls come from loadCollectionVideoInfo or requestPlayLink,
 * and answers reach the page mostly through SingleLiveEvents, while flags and lists are observable
 * and bound by the layouts. The episode lists are built from the episodes field, and comparing
 * viewedId with selectedId decides whether a picked episode switches in place or opens another
 * collection's page. The inline observers add their subscriptions to the base view model's
 * disposables, and onCleared stops the code timer and the collection subscription.
 */
package com.elnedor.mchet.generalui.glook.viewmodel

import android.app.Activity
import android.app.Application
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.TextView
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import app.base.common.event.ResetAction
import app.base.http.rx.RxTransformers
import app.base.module.bus.EventBus
import app.base.module.http.HttpClient
import app.base.module.model.CommentFilterItem
import app.base.module.model.TvAndComicItem
import app.base.module.model.VarietyItem
import app.base.module.storage.DownloadDbHelper
import app.base.module.toast.ToastUtil
import app.base.module.util.StringUtils
import app.command.ReplyCommand
import com.elnedor.mchet.generalui.wu.downz.DownloadWatcher
import app.json.util.AdConfig
import app.json.util.ClingTimer
import app.json.util.JsonParser
import app.core.lib.events.ResetEvent
import com.elnedor.mchet.generalui.family.MyFamilyActivity
import vendor.shared.lib.events.CastingEvent
import com.afoot.own.busCommon.event.SingleLiveEvent
import com.afoot.own.foot.BaseFootViewModel
import com.afoot.own.httpCommon.BaseInitResponse
import com.jiandan.ji.R
import com.elnedor.mchet.data.database.local.table.VideoDownloadEntity
import com.elnedor.mchet.data.entry.glook.CommentGLookSuccessEntry
import com.elnedor.mchet.data.entry.glook.DownloadGLookAddSuccessEntry
import com.elnedor.mchet.data.entry.glook.GLookBarrageListEntry
import com.elnedor.mchet.data.entry.glook.GLookShareDataEntry
import com.elnedor.mchet.data.entry.glook.VisualCommentEntry
import com.elnedor.mchet.data.entry.videodetail.ExtraListEntry
import com.elnedor.mchet.data.entry.videodetail.VideoDetailBean
import com.elnedor.mchet.data.entry.videodetail.VideoDetailEntity
import com.elnedor.mchet.data.netData.RetrofitUtil
import com.elnedor.mchet.generalui.glook.MyGLookDetailActivity
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import me.tatarka.bindingcollectionadapter2.ItemBinding
import okhttp3.Response
import java.io.IOException

/**
 * 视频详情页的 ViewModel：详情、剧集、评论、弹幕、收藏、反馈和验证的请求与页面状态。
 * A verification answer of the server (not ok, with a check_page_url in its result) is handed to
 * the page as verifyStartEvent (the detail) or verifyTaskEvent (an episode url): type 1 is the web
 * slide check at check_page_url (needVerify), type 2 the phone-code form (needVip).
 */
class MyGLookDetailViewModel(application: Application) : BaseFootViewModel(application) {

    // ---- page state

    /**
     * The selected play source: an index into the page's source list.
     */
    val totalPages = ObservableField(0)
    /**
     * Another name for totalPages: reads and writes through either name reach the same field.
     */
    val sourceIndex: ObservableField<Int> get() = totalPages

    /**
     * The episode selected in the lists: an index into the episode list.
     */
    val selectedIndex = ObservableField(0)
    /**
     * Another name for selectedIndex. The list rebuilds and episode picks keep it equal to the
     * checked row.
     */
    val tvAndComicIndex: ObservableField<Int> get() = selectedIndex

    /**
     * 0: this start is not checked yet, 1: the stream was found short and reloaded, 2: checked.
     */
    val playPosition = ObservableField(0)

    /**
     * Picture-in-picture state: 1 in PiP, 2 just left it (one onResume is skipped), 0 otherwise.
     */
    val downloadCount = ObservableField(0)

    /**
     * Set when the page stopped while in PiP: leaving PiP then finishes it.
     */
    val showDownloadHint = ObservableField(false)

    /**
     * An interstitial ad is showing.
     */
    val isPlaying = ObservableField(false)
    /**
     * loadVideoDetail and failLoading drive these two flags. A good detail clears both, a
     * verification answer only ends loading, and any other failure ends loading and marks it
     * failed.
     */
    val isLoading = ObservableField(true)
    val loadFailed = ObservableField(false)

    /**
     * Verification forms: needVerify the web slide check, needVip the phone-code form.
     */
    val needVerify = ObservableField(false)
    val needVip = ObservableField(false)

    /**
     * The feed ad under the player holds an ad.
     */
    val isFirstLoad = ObservableField(false)
    /**
     * Both are set together from the detail's is_collect: 1 gives the selected icon and true, and
     * any other value gives the plain icon and false.
     */
    val isCollected = ObservableField(false)
    val collectIcon = ObservableField<Drawable>()

    /**
     * The detail belongs to a set of collections (seasons): the collection strip shows.
     */
    val isCollectionEnd = ObservableField(false)

    /**
     * Which episode list shows: canShare the grid of types 1, 2, 4 and 31, canDownload the list
     * of type 3 (variety).
     */
    val canShare = ObservableField(false)
    val canDownload = ObservableField(false)

    /**
     * The comment list is revealed on the first scroll of the page.
     */
    val showEmptyList = ObservableField(true)

    /**
     * The phone number and the code of the phone-code form (two-way bound).
     */
    val extraText = ObservableField("")
    val subtitle = ObservableField("")

    /**
     * "N集全" or "更新至N集".
     */
    val episodeInfo = ObservableField("")
    val uploadNickName = ObservableField("")
    val uploadHeadUrl = ObservableField("")
    /**
     * Copied from the detail's source_id each time a detail loads successfully.
     */
    var sourceId = 0

    /**
     * The last detail that loaded successfully. A verification or failure answer leaves it as it
     * was.
     */
    val videoDetailEntity = ObservableField<VideoDetailEntity>()
    val deviceJoinStatus = ObservableField(false)
    val deviceName = ObservableField("")

    init {
        // The cast panel (CastControlHelper) follows the cast: joined once the device plays the
        // video (CastingEvent), no longer after a device change (ResetEvent) or a stop (ResetAction).
        addDisposable(EventBus.getDefault().toObservable(CastingEvent::class.java).subscribe {
            // The device name is read when the event arrives. With no cast device or no info, it
            // becomes an empty string.
            deviceName.set(MyFamilyActivity.castDevice?.info?.friendlyName ?: "")
            deviceJoinStatus.set(true)
        })
        addDisposable(EventBus.getDefault().toObservable(ResetEvent::class.java).subscribe { deviceJoinStatus.set(false) })
        addDisposable(EventBus.getDefault().toObservable(ResetAction::class.java).subscribe { deviceJoinStatus.set(false) })
    }

    /**
     * viewedId: the detail whose episodes the lists show; selectedId: the detail playing. They
     * differ while another collection of the set is shown.
     */
    @get:JvmName("viewedIdValue")
    @set:JvmName("viewedIdValue")
    var viewedId = 0

    /**
     * The JvmName accessors leave the names getViewedId and getSelectedId free for the explicit
     * functions below. setTvAndComicId and setVarietyLeID compare selectedId with viewedId to
     * choose between switching in place and opening another page.
     */
    @get:JvmName("selectedIdValue")
    @set:JvmName("selectedIdValue")
    var selectedId = 0

    /**
     * The renamed getter avoids a JVM signature clash with the explicit getSelectedCollectionIndex
     * function below.
     */
    @get:JvmName("selectedCollectionIndexField")
    val selectedCollectionIndex = ObservableField(0)

    /**
     * Set through setCollectionDisposable and disposed in onCleared. It is kept in its own field,
     * not passed through addDisposable.
     */
    private var collectionDisposable: Disposable? = null

    // ---- list items

    val tvAndComicItems = ObservableArrayList<TvAndComicItem>()
    val tvAndComicItemBinding: ItemBinding<TvAndComicItem> = ItemBinding.of(5, R.layout.item_glook_video_set_num)
    val varietyItems = ObservableArrayList<VarietyItem>()
    val varietyItemBinding: ItemBinding<VarietyItem> = ItemBinding.of(5, R.layout.item_glook_variety_set_num)
    val commentItems = ObservableArrayList<CommentFilterItem>()
    val commentItemBinding: ItemBinding<CommentFilterItem> = ItemBinding.of(5, R.layout.item_glook_comment)

    /**
     * Renamed for the same reason as selectedCollectionIndex: the explicit getCollectionItems
     * would otherwise clash with the property getter.
     */
    @get:JvmName("collectionItemsField")
    val collectionItems = ObservableArrayList<ExtraListEntry>()
    val collectionItemBinding: ItemBinding<ExtraListEntry> = ItemBinding.of(5, R.layout.item_glook_collection)

    /**
     * The episodes of the detail playing, and its poster for the variety rows.
     */
    private var episodes: List<VideoDetailBean> = ArrayList()
    /**
     * Kept so that onSetTypeChanged can rebuild the variety list with the same poster.
     */
    private var episodePic: String? = null
    /**
     * Maps each comment row to its server id. deleteComment looks the id up by the row, so rows
     * and ids are added, cleared and removed together.
     */
    private val commentIds = HashMap<CommentFilterItem, Int>()
    /**
     * The last comment page loaded. It moves only on a good answer.
     */
    private var commentPage = 1
    /**
     * Sent as sort with the next comment request. setSortType stores it without reloading
     * anything.
     */
    private var sortType = 1
    /**
     * The running code countdown. A new countdown cancels the previous one, and onCleared cancels
     * whatever is left.
     */
    private var codeTimer: ClingTimer? = null

    // ---- events

    val playVideoEvent = SingleLiveEvent<Void>()
    val finishEvent = SingleLiveEvent<Void>()
    val castInitEvent = SingleLiveEvent<Void>()
    val reloadVideoEvent = SingleLiveEvent<Void>()
    val refreshCompleteEvent = SingleLiveEvent<Void>()
    val loadMoreCompleteEvent = SingleLiveEvent<Void>()
    val scrollToDescEvent = SingleLiveEvent<Void>()
    val promotionEvent = SingleLiveEvent<Void>()
    val sourcePageEvent = SingleLiveEvent<Void>()
    val moreEvent = SingleLiveEvent<Void>()
    val setNumEvent = SingleLiveEvent<Void>()
    val episodeListEvent = SingleLiveEvent<Void>()
    val videoDetailEvent = SingleLiveEvent<VideoDetailEntity>()
    val switchEpisodeEvent = SingleLiveEvent<Int>()
    val scrollEpisodeEvent = SingleLiveEvent<Int>()
    val scrollListEvent = SingleLiveEvent<Int>()
    val castEvent = SingleLiveEvent<Void>()
    val downloadEvent = SingleLiveEvent<Void>()
    val collectEvent = SingleLiveEvent<Void>()
    val shareEvent = SingleLiveEvent<Void>()
    val sortOneEvent = SingleLiveEvent<Void>()
    val sortTwoEvent = SingleLiveEvent<Void>()
    val commentEvent = SingleLiveEvent<Void>()
    val refreshCommentEvent = SingleLiveEvent<Void>()
    val barrageListEvent = SingleLiveEvent<List<GLookBarrageListEntry>>()
    val sendBarrageEvent = SingleLiveEvent<String>()
    val restartTipEvent = SingleLiveEvent<Boolean>()
    val overlayPermissionEvent = SingleLiveEvent<Boolean>()
    val shareDataEvent = SingleLiveEvent<GLookShareDataEntry>()
    val openBrowserEvent = SingleLiveEvent<String>()
    /**
     * verifyStartEvent carries a verification for the detail. verifyTaskEvent carries one for an
     * episode url, with the request type in taskIndex.
     */
    val verifyStartEvent = SingleLiveEvent<VerifyEvent>()
    val verifyTaskEvent = SingleLiveEvent<VerifyEvent>()
    val verifyResultEvent = SingleLiveEvent<VerifyResult>()
    val trialEvent = SingleLiveEvent<Int>()
    val sourceSelectEvent = SingleLiveEvent<Void>()
    val parseUrlEvent = SingleLiveEvent<ParseUrlResult>()
    val collectionDetailEvent = SingleLiveEvent<VideoDetailEntity>()
    val episodeDataEvent = SingleLiveEvent<Void>()

    // ---- commands of the layouts

    val finishCommand = ReplyCommand<Any> { finishEvent.call() }
    val scrollToDescCommand = ReplyCommand<Any> { scrollToDescEvent.call() }
    val promotionCommand = ReplyCommand<Any> { promotionEvent.call() }
    val sourcePageCommand = ReplyCommand<Any> { sourcePageEvent.call() }
    val moreCommand = ReplyCommand<Any> { moreEvent.call() }
    val setNumCommand = ReplyCommand<Any> { setNumEvent.call() }
    val episodeListCommand = ReplyCommand<Any> { episodeListEvent.call() }
    val castCommand = ReplyCommand<Any> { castEvent.call() }
    val downloadCommand = ReplyCommand<Any> { downloadEvent.call() }
    val collectCommand = ReplyCommand<Any> { collectEvent.call() }
    val shareCommand = ReplyCommand<Any> { shareEvent.call() }
    val sortOneCommand = ReplyCommand<Any> { sortOneEvent.call() }
    val sortTwoCommand = ReplyCommand<Any> { sortTwoEvent.call() }
    val commentCommand = ReplyCommand<Any> { commentEvent.call() }
    val sourceSelectCommand = ReplyCommand<Any> { sourceSelectEvent.call() }
    // the ad-error-code dialog: restart the app, or not
    val restartCommand = ReplyCommand<Any> { restartTipEvent.value = true }
    val restartCancelCommand = ReplyCommand<Any> { restartTipEvent.value = false }
    // the open-floating-window dialog: open the permission screen, or not
    val overlayOpenCommand = ReplyCommand<Any> { overlayPermissionEvent.value = true }
    val overlayCancelCommand = ReplyCommand<Any> { overlayPermissionEvent.value = false }

    /**
     * taskIndex is 0 for the detail, and the caller's request type for an episode url.
     */
    class VerifyEvent(val type: Int, val check_page_url: String, val taskIndex: Int)

    /**
     * bean is null when the episode url could not be had. type is the caller's request type,
     * handed back unchanged.
     */
    class VerifyResult(val bean: VideoDetailBean?, val type: Int)

    class VideoUrlEntry(val url: String)

    /**
     * index is the parser index that produced the answer, so the caller can tell which parser the
     * result belongs to.
     */
    class ParseUrlResult(val videoUrlEntry: VideoUrlEntry?, val index: Int)

    // ---- the names the collection popup calls

    fun getViewedId(): Int = viewedId

    /**
     * A plain getter; the JvmName accessors on the property keep this name free.
     */
    fun getSelectedId(): Int = selectedId

    fun getSelectedCollectionIndex(): ObservableField<Int> = selectedCollectionIndex

    fun getCollectionItems(): ObservableArrayList<ExtraListEntry> = collectionItems

    fun getCollectionDisposable(): Disposable? = collectionDisposable

    fun setCollectionDisposable(d: Disposable?) {
        collectionDisposable = d
    }

    /**
     * The same event object as collectionDetailEvent.
     */
    fun getVideoDetailLoadedEvent(): SingleLiveEvent<VideoDetailEntity> = collectionDetailEvent

    /**
     * The same field as episodeInfo.
     */
    fun getEpisodeStatus(): ObservableField<String> = episodeInfo

    /**
     * The page rebuilds its lists from the detail playing.
     */
    fun startLoadingEvent(): SingleLiveEvent<Void> = episodeDataEvent

    // ---- configuration

    /**
     * 获取 p2p 配置，保存后开始播放流程
     */
    fun loadP2pConfig() {
        // Reads the server configuration entry for the key p2p_config.
        val map = HashMap<String, Any>()
        map["conf_key"] = "p2p_config"
        RetrofitUtil.getInstance().submitRequest(map)
            .compose { MyGLookDetailViewModelgetGLookPublicStringSysConf1(RxTransformers).invoke(it) }
            .compose { MyGLookDetailViewModelgetGLookPublicStringSysConf2(RxTransformers).invoke(it) }
            .subscribe(object : SingleObserver<BaseInitResponse<String>> {
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onSuccess(resp: BaseInitResponse<String>) {
                    if (resp.isOk) {
                        // The value is stored in AdConfig before playVideoEvent fires, so it is in
                        // place when play starts. A refusal or an error ends loading as failed
                        // instead.
                        AdConfig.setP2pConfig(resp.result)
                        playVideoEvent.call()
                    } else {
                        failLoading(resp.message)
                    }
                }

                override fun onError(e: Throwable) {
                    failLoading(null)
                }
            })
    }

    /**
     * 获取 udp 配置，之后重新请求播放
     */
    fun loadUdpConfig() {
        // The same configuration request with the key udp_config. The value is not stored here: a
        // good answer only fires reloadVideoEvent, and failures are only toasted, leaving the page
        // flags alone.
        val map = HashMap<String, Any>()
        map["conf_key"] = "udp_config"
        RetrofitUtil.getInstance().submitRequest(map)
            .compose { MyGLookDetailViewModelgetGLookPublicStringSysConfCK1(RxTransformers).invoke(it) }
            .compose { MyGLookDetailViewModelgetGLookPublicStringSysConfCK2(RxTransformers).invoke(it) }
            .subscribe(object : SingleObserver<BaseInitResponse<String>> {
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onSuccess(resp: BaseInitResponse<String>) {
                    if (resp.isOk) {
                        reloadVideoEvent.call()
                    } else {
                        ToastUtil.show(resp.message)
                    }
                }

                override fun onError(e: Throwable) {
                    ToastUtil.show("网络不可用，请检查网络")
                }
            })
    }

    /**
     * Ends loading as failed. The toast is skipped for a null or empty message; for example, a
     * network error passes null and only sets the flags.
     */
    private fun failLoading(message: String?) {
        isLoading.set(false)
        loadFailed.set(true)
        if (!StringUtils.isEmpty(message)) {
            ToastUtil.show(message)
        }
    }

    // ---- detail and play url

    /**
     * 获取视频详情。The verify fields are empty unless the request answers a verification.
     * isVerify is the page's "verification is for the detail" flag; a verification answer goes to
     * verifyStartEvent whatever it is.
     */
    fun loadVideoDetail(vodId: Int, sessionId: String, sig: String, ncToken: String, phone: String, code: String, isVerify: Boolean) {
        // Every verification field is sent on each request, empty or not.
        val map = HashMap<String, Any>()
        map["vod_id"] = vodId
        map["session_id"] = sessionId
        map["sig"] = sig
        map["nc_token"] = ncToken
        map["phone"] = phone
        map["code"] = code
        RetrofitUtil.getInstance().getVideoResult(map)
            .compose { LoadMyGLookDetailInfoToSimpleSingle(RxTransformers).invoke(it) }
            .compose { LoadMyGLookDetailInfoExceptionTransformer(RxTransformers).invoke(it) }
            .subscribe(object : SingleObserver<BaseInitResponse<VideoDetailEntity>> {
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onSuccess(resp: BaseInitResponse<VideoDetailEntity>) {
                    val result = resp.result
                    // There are three outcomes: a good detail fills the page, a refusal whose
                    // result carries check_page_url asks for verification, and anything else fails
                    // loading. The verification check runs only when the ok branch did not, so an
                    // ok answer counts as success even if it has a check_page_url.
                    if (resp.isOk && result != null) {
                        isLoading.set(false)
                        loadFailed.set(false)
                        // A good answer hides both verification forms that an earlier refusal may
                        // have opened.
                        needVerify.set(false)
                        needVip.set(false)
                        videoDetailEntity.set(result)
                        // the favourite state the detail gives, for the collect icon
                        isCollected.set(result.is_collect == 1)
                        collectIcon.set(androidx.core.content.ContextCompat.getDrawable(getApplication(),
                            if (result.is_collect == 1) R.drawable.ic_glook_collection_select else R.drawable.ic_glook_collection))
                        setEpisodeInfo(result)
                        sourceId = result.source_id
                        uploadNickName.set(result.source_name ?: "")
                        uploadHeadUrl.set(result.source_pic ?: "")
                        // The page gets the detail first; then castInitEvent fires, and then the
                        // share data is requested for result.id, which arrives later through
                        // shareDataEvent.
                        videoDetailEvent.value = result
                        castInitEvent.call()
                        loadShareData(result.id)
                    } else if (result != null && !StringUtils.isEmpty(result.check_page_url)) {
                        isLoading.set(false)
                        showVerifyForm(result.type)
                        // isVerify is not read. Every detail verification goes out with taskIndex
                        // 0.
                        verifyStartEvent.value = VerifyEvent(result.type, result.check_page_url, 0)
                    } else {
                        failLoading(resp.message)
                    }
                }

                override fun onError(e: Throwable) {
                    failLoading(null)
                }
            })
    }

    /**
     * At most one form shows: type 1 the slide check, type 2 the phone form, and any other type
     * hides both.
     */
    private fun showVerifyForm(type: Int) {
        needVerify.set(type == 1)
        needVip.set(type == 2)
    }

    /**
     * Only type_pid 2, 4 and 31 get a count. A finished series shows vod_total followed by 集全 (for
     * example 40集全), an ongoing one shows 更新至 plus vod_serial plus 集 (for example 更新至12集), and any
     * other type clears the text.
     */
    private fun setEpisodeInfo(detail: VideoDetailEntity) {
        if (detail.type_pid == 2 || detail.type_pid == 4 || detail.type_pid == 31) {
            if (detail.vod_isend == 1) {
                episodeInfo.set(detail.vod_total.toString() + "集全")
            } else {
                episodeInfo.set("更新至" + detail.vod_serial + "集")
            }
        } else {
            episodeInfo.set("")
        }
    }

    /**
     * 获取某一集的播放地址。type is the page's request type, handed back with the answer:
     * verifyResultEvent (a null bean when the url could not be had) or verifyTaskEvent.
     */
    fun loadCollectionVideoInfo(vodToken: String, curTime: String, sessionId: String, sig: String, ncToken: String, phone: String, code: String, vodId: Int, collectionId: Int, type: Int) {
        // Sends the caller's token, time, video and episode ids along with the verification
        // fields, all of them on every request.
        val map = HashMap<String, Any>()
        map["vod_token"] = vodToken
        map["cur_time"] = curTime
        map["vod_id"] = vodId
        map["collection_id"] = collectionId
        map["session_id"] = sessionId
        map["sig"] = sig
        map["nc_token"] = ncToken
        map["phone"] = phone
        map["code"] = code
        RetrofitUtil.getInstance().getVideoDetailBean(map)
            .compose { MyGLookDetailViewModelgetGLookCollectionInfo1(RxTransformers).invoke(it) }
            .compose { MyGLookDetailViewModelgetGLookCollectionInfo2(RxTransformers).invoke(it) }
            .subscribe(object : SingleObserver<BaseInitResponse<VideoDetailBean>> {
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onSuccess(resp: BaseInitResponse<VideoDetailBean>) {
                    val result = resp.result
                    // The same three outcomes as loadVideoDetail, but every answer carries the
                    // caller's type. A url gives a VerifyResult with the bean, a verification
                    // gives a VerifyEvent with type as taskIndex, and anything else gives a null
                    // bean after toasting any message.
                    if (resp.isOk && result != null) {
                        needVerify.set(false)
                        needVip.set(false)
                        verifyResultEvent.value = VerifyResult(result, type)
                    } else if (result != null && !StringUtils.isEmpty(result.check_page_url)) {
                        showVerifyForm(result.type)
                        verifyTaskEvent.value = VerifyEvent(result.type, result.check_page_url, type)
                    } else {
                        if (!StringUtils.isEmpty(resp.message)) {
                            ToastUtil.show(resp.message)
                        }
                        verifyResultEvent.value = VerifyResult(null, type)
                    }
                }

                // A network error reports a null bean without any toast.
                override fun onError(e: Throwable) {
                    verifyResultEvent.value = VerifyResult(null, type)
                }
            })
    }

    /**
     * 发送验证码；发送成功后按钮倒计时 60 秒
     */
    fun sendVerifyCode(activity: Activity, phone: String, codeView: TextView) {
        // The server message is toasted for either answer. Only a good answer starts the
        // countdown; a refusal or an error restores the button at once.
        val map = HashMap<String, Any>()
        map["phone"] = phone
        RetrofitUtil.getInstance().sendMessage(map)
            .compose { SendGLookVerifyMessageToSimpleSingle(RxTransformers).invoke(it) }
            .compose { SendGLookVerifyMessageExceptionTransformer(RxTransformers).invoke(it) }
            .subscribe(object : SingleObserver<BaseInitResponse<String>> {
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onSuccess(resp: BaseInitResponse<String>) {
                    ToastUtil.show(resp.message)
                    if (resp.isOk) {
                        startCodeCountdown(activity, codeView)
                    } else {
                        enableCodeView(activity, codeView)
                    }
                }

                override fun onError(e: Throwable) {
                    ToastUtil.show("验证码发送失败")
                    enableCodeView(activity, codeView)
                }
            })
    }

    private fun startCodeCountdown(activity: Activity, codeView: TextView) {
        // A running countdown is cancelled first, so two timers never write to the same button.
        codeTimer?.cancel()
        // The label starts at 60s. For each tick number the callback receives, it shows 59 minus
        // that number, so tick 9 shows 50s. When the result reaches 0 or below, the timer is
        // cancelled and the button restored.
        codeView.text = "60s"
        val timer = ClingTimer()
        codeTimer = timer
        timer.start(1000) { tick ->
            val left = 59 - tick
            if (left <= 0) {
                timer.cancel()
                enableCodeView(activity, codeView)
            } else {
                codeView.text = left.toString() + "s"
            }
        }
    }

    /**
     * Restores the button: enabled, with its default label and the blue text colour.
     */
    private fun enableCodeView(activity: Activity, codeView: TextView) {
        codeView.isEnabled = true
        codeView.text = "获取验证码"
        codeView.setTextColor(activity.resources.getColor(R.color.common_text_blue))
    }

    /**
     * 解析播放地址：the episode's official url of the source at sourceIndex, through the parser at
     * parserIndex of the episode's parser list. The answer ({"url": ...}, or a failure as a null
     * entry) goes to parseUrlEvent with the parser index.
     */
    fun requestPlayLink(activity: Activity, bean: VideoDetailBean, sourceIndex: Int, parserIndex: Int) {
        // parserIndex and sourceIndex must fall inside the bean's jx_json_instance and
        // official_json lists. The request url is the parser url with the official url appended
        // unchanged.
        val parser = bean.jx_json_instance[parserIndex].url
        val source = bean.official_json[sourceIndex].url
        HttpClient.get(parser + source, object : HttpClient.HttpCallback {
            override fun onFailure(e: IOException?) {
                parseUrlEvent.postValue(ParseUrlResult(null, parserIndex))
            }

            override fun onResponse(response: Response?) {
                // The body is read once into a string; a null response gives null.
                val body = response?.body()?.string()
                // A body counts only if the response succeeded and JsonParser accepts it as a
                // VideoUrlEntry. An entry whose url is empty is also reported as null, so the
                // caller gets either a non-empty url or null.
                val entry: VideoUrlEntry? = if (response != null && response.isSuccessful && JsonParser.isValid(body, VideoUrlEntry::class.java)) {
                    JsonParser.fromJson(body, VideoUrlEntry::class.java)
                } else {
                    null
                }
                if (entry == null || StringUtils.isEmpty(entry.url)) {
                    parseUrlEvent.postValue(ParseUrlResult(null, parserIndex))
                } else {
                    parseUrlEvent.postValue(ParseUrlResult(entry, parserIndex))
                }
            }
        })
    }

    /**
     * 下载：the download url goes to the local download engine; its answer (the stream it added)
     * is kept as a download row of the episode.
     */
    fun scheduleVerifyRequest(url: String, entity: VideoDetailEntity, position: Int, bean: VideoDetailBean) {
        // MyGLookDetailViewModel7 receives both the failure and the response, and the response
        // before it is parsed.
        val log = MyGLookDetailViewModel7()
        HttpClient.get(url, object : HttpClient.HttpCallback {
            override fun onFailure(e: IOException?) {
                log.onFailure(e)
            }

            override fun onResponse(response: Response?) {
                log.onResponse(response)
                val body = response?.body()?.string()
                // Anything other than a successful body that is valid as a
                // DownloadGLookAddSuccessEntry is dropped without storing a row.
                if (response == null || !response.isSuccessful || !JsonParser.isValid(body, DownloadGLookAddSuccessEntry::class.java)) {
                    return
                }
                val added: DownloadGLookAddSuccessEntry = JsonParser.fromJson(body, MyGLookDetailViewModel3_1().type)
                // The row ties the engine's stream id to the video id, the episode id (as
                // collection_id) and the episode position. complete starts at 0, and complete_name
                // joins the video name and the episode title with a space.
                val row = VideoDownloadEntity()
                row.id = entity.id
                row.collection_id = bean.id
                row.complete = 0
                row.streamid = added.resource
                row.name = entity.vod_name
                row.complete_name = entity.vod_name + " " + bean.title
                row.coverUrl = entity.vod_pic
                row.url = url
                row.orginal_url = bean.orginal_url
                row.videoType = entity.type_pid
                row.video_position = position
                DownloadDbHelper.getInstance().insert(row)
                DownloadWatcher.watch()
            }
        })
    }

    // ---- episode lists

    /**
     * 连续剧/动漫剧集：rebuilds the grid with the episode at index selected.
     */
    fun rebuildVideoSetItemsSelected(list: List<VideoDetailBean>, index: Int) {
        // Unlike setTvAndComicList, this replaces episodes, so later picks and onSetTypeChanged
        // work on the playing detail's list.
        episodes = list
        selectedIndex.set(index)
        fillTvAndComicItems(list, index)
    }

    /**
     * 综艺剧集：rebuilds the list with the episode at index selected; pic is the poster of the rows.
     */
    fun rebuildVarietySetItemsSelected(list: List<VideoDetailBean>, index: Int, pic: String?) {
        episodes = list
        // episodePic is set before the fill, because the fill reads it for every row.
        episodePic = pic
        selectedIndex.set(index)
        fillVarietyItems(list, index)
    }

    /**
     * The grid shows the episodes of another collection of the set (none of them playing).
     */
    fun setTvAndComicList(list: List<VideoDetailBean>, index: Int) {
        // episodes is left unchanged, so it keeps the playing detail's list while another
        // collection is shown.
        fillTvAndComicItems(list, index)
    }

    /**
     * The variety list shows the episodes of another collection of the set.
     */
    fun setVarietyList(list: List<VideoDetailBean>, index: Int) {
        fillVarietyItems(list, index)
    }

    private fun fillTvAndComicItems(list: List<VideoDetailBean>, index: Int) {
        // Rebuilds every row and checks only the one at index; an index outside the list leaves
        // none checked. setCheck changes the bean objects themselves, and each item gets its
        // position i.
        tvAndComicItems.clear()
        for (i in list.indices) {
            list[i].setCheck(i == index)
            tvAndComicItems.add(TvAndComicItem(this, list[i], i))
        }
    }

    private fun fillVarietyItems(list: List<VideoDetailBean>, index: Int) {
        // Same as the grid fill, except each row also gets the current episodePic.
        varietyItems.clear()
        for (i in list.indices) {
            list[i].setCheck(i == index)
            varietyItems.add(VarietyItem(this, list[i], i, episodePic))
        }
    }

    /**
     * An episode of the grid was picked (a row or an episode popup).
     */
    fun setTvAndComicId(position: Int) {
        // While another collection is viewed, the position belongs to that collection's list, so
        // its page is opened instead of switching here.
        if (selectedId != viewedId) {
            openViewedCollection(position)
            return
        }
        // A pick in the playing collection rebuilds the grid from episodes with the position
        // checked, stores the index, and fires switchEpisodeEvent for the page to play it.
        fillTvAndComicItems(episodes, position)
        selectedIndex.set(position)
        switchEpisodeEvent.value = position
    }

    /**
     * An episode of the variety list was picked.
     */
    fun setVarietyLeID(position: Int) {
        // Same rule as setTvAndComicId, applied to the variety list.
        if (selectedId != viewedId) {
            openViewedCollection(position)
            return
        }
        fillVarietyItems(episodes, position)
        selectedIndex.set(position)
        switchEpisodeEvent.value = position
    }

    /**
     * An episode of another collection of the set opens that collection's detail page.
     */
    private fun openViewedCollection(position: Int) {
        // The new page gets viewedId and the picked position in its bundle. This page then
        // finishes, so only the new page remains.
        val bundle = Bundle()
        bundle.putInt("id", viewedId)
        bundle.putInt("position", position)
        startActivity(MyGLookDetailActivity::class.java, bundle)
        finish()
    }

    /**
     * The page plays the episode at index (of a detail of the given type): the list follows.
     */
    fun onSetTypeChanged(typePid: Int, index: Int) {
        // Types 1, 2, 4 and 31 rebuild the grid, and type 3 rebuilds the variety list, both from
        // episodes. Any other type skips the rebuild, but scrollEpisodeEvent still fires; for
        // example, type 3 with index 5 checks variety row 5 and scrolls to it.
        if (typePid == 1 || typePid == 2 || typePid == 4 || typePid == 31) {
            rebuildVideoSetItemsSelected(episodes, index)
        } else if (typePid == 3) {
            rebuildVarietySetItemsSelected(episodes, index, episodePic)
        }
        scrollEpisodeEvent.value = index
    }

    /**
     * 合集：the collections of the set, the one at index being the detail playing.
     */
    fun rebuildCollectionItems(extraList: List<ExtraListEntry>, index: Int) {
        // Every entry's check flag is set before the entries are added, so only the entry at index
        // shows as checked; an index of -1 checks none.
        collectionItems.clear()
        for (i in extraList.indices) {
            extraList[i].setCheck(i == index)
        }
        collectionItems.addAll(extraList)
    }

    /**
     * The collection at position is the one shown in the lists.
     */
    fun selectCollectionItem(position: Int) {
        // The index is stored even when it is out of range, but viewedId changes only for a valid
        // position. For example, -1 unchecks every row and keeps the viewed collection.
        selectedCollectionIndex.set(position)
        for (i in collectionItems.indices) {
            collectionItems[i].setCheck(i == position)
        }
        if (position >= 0 && position < collectionItems.size) {
            viewedId = collectionItems[position].id
        }
    }

    // ---- barrage

    fun loadBarrageList(vodId: Int, collection: Int) {
        // A refused answer or an error fires nothing, so the barrage the page already shows stays
        // as it is.
        val map = HashMap<String, Any>()
        map["vod_id"] = vodId
        map["collection"] = collection
        RetrofitUtil.getInstance().getBarrageList(map)
            .compose { MyGLookDetailViewModelloadGLookBarrageList1(RxTransformers).invoke(it) }
            .compose { LoadGLookBarrageListExceptionTransformer(RxTransformers).invoke(it) }
            .subscribe(object : SingleObserver<BaseInitResponse<List<GLookBarrageListEntry>>> {
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onSuccess(resp: BaseInitResponse<List<GLookBarrageListEntry>>) {
                    val result = resp.result
                    if (resp.isOk && result != null) {
                        barrageListEvent.value = result
                    }
                }

                override fun onError(e: Throwable) {
                }
            })
    }

    /**
     * 发送弹幕：positionMs is the play position it belongs to.
     */
    fun addBarrage(vodId: Int, collection: Int, content: String, positionMs: Long) {
        val map = HashMap<String, Any>()
        map["vod_id"] = vodId
        map["collection"] = collection
        map["content"] = content
        // Sent in whole seconds, with the millisecond position divided and the remainder dropped;
        // for example, 65500 ms sends 65.
        map["send_time"] = positionMs / 1000
        RetrofitUtil.getInstance().addBarrage(map)
            .compose { MyGLookDetailViewModeladdGLookBarrage1(RxTransformers).invoke(it) }
            .compose { MyGLookDetailViewModeladdGLookBarrage2(RxTransformers).invoke(it) }
            .subscribe(object : SingleObserver<BaseInitResponse<String>> {
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onSuccess(resp: BaseInitResponse<String>) {
                    if (resp.isOk) {
                        // On success the sent text comes back through sendBarrageEvent, so the
                        // page shows only text the server accepted.
                        sendBarrageEvent.value = content
                    } else {
                        ToastUtil.show(resp.message)
                    }
                }

                override fun onError(e: Throwable) {
                    ToastUtil.show("弹幕发送失败")
                }
            })
    }

    // ---- comments

    fun setSortType(type: Int) {
        sortType = type
    }

    /**
     * 评论列表：refresh loads the first page, otherwise the next one.
     */
    fun loadCommentList(refresh: Boolean, vodId: Int) {
        // The page number is local, and commentPage moves to it only on a good answer, so a failed
        // load-more repeats the same page. For example, after page 2 a load-more asks for 3, and a
        // refresh asks for 1.
        val page = if (refresh) 1 else commentPage + 1
        val map = HashMap<String, Any>()
        map["vod_id"] = vodId
        map["pn"] = page
        map["psize"] = 20
        map["sort"] = sortType
        RetrofitUtil.getInstance().getCommentList(map)
            .compose { LoadGLookCommentListToSimpleSingle(RxTransformers).invoke(it) }
            .compose { LoadGLookCommentListExceptionTransformer(RxTransformers).invoke(it) }
            .subscribe(object : SingleObserver<BaseInitResponse<VisualCommentEntry>> {
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onSuccess(resp: BaseInitResponse<VisualCommentEntry>) {
                    val result = resp.result
                    if (resp.isOk && result != null) {
                        commentPage = page
                        // A refresh clears the rows and their ids together, and only after the new
                        // page has arrived, so a failed refresh keeps the old list.
                        if (refresh) {
                            commentItems.clear()
                            commentIds.clear()
                        }
                        val rows = result.list
                        // A null list adds nothing, but the load is still counted and commentPage
                        // has already moved.
                        if (rows != null) {
                            for (row in rows) {
                                val item = CommentFilterItem(this@MyGLookDetailViewModel, row)
                                commentIds[item] = row.id
                                commentItems.add(item)
                            }
                        }
                    }
                    // Completion fires for every outcome, so the page's refresh or load-more state
                    // always ends.
                    completeCommentLoad(refresh)
                }

                override fun onError(e: Throwable) {
                    completeCommentLoad(refresh)
                }
            })
    }

    private fun completeCommentLoad(refresh: Boolean) {
        if (refresh) {
            refreshCompleteEvent.call()
        } else {
            loadMoreCompleteEvent.call()
        }
    }

    /**
     * 发表评论；replyId 0 is a comment on the video itself (the server takes no reply id).
     */
    fun postComment(vodId: Int, content: String, replyId: Int) {
        // Only vod_id and content are sent; replyId is not read.
        val map = HashMap<String, Any>()
        map["vod_id"] = vodId
        map["content"] = content
        RetrofitUtil.getInstance().addComment(map)
            .compose { MyGLookDetailViewModelloadGLookAddComment1(RxTransformers).invoke(it) }
            .compose { MyGLookDetailViewModelloadGLookAddComment2(RxTransformers).invoke(it) }
            .subscribe(object : SingleObserver<BaseInitResponse<CommentGLookSuccessEntry>> {
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onSuccess(resp: BaseInitResponse<CommentGLookSuccessEntry>) {
                    ToastUtil.show(resp.message)
                    if (resp.isOk) {
                        // A good answer asks the page to reload the comments through
                        // refreshCommentEvent instead of adding the row here.
                        refreshCommentEvent.call()
                    }
                }

                override fun onError(e: Throwable) {
                    ToastUtil.show("评论失败")
                }
            })
    }

    /**
     * 删除评论：type 1 is the delete action of the row menu.
     */
    fun deleteComment(item: Any?, type: Int) {
        // Only type 1 acts. An item with no stored id returns without sending any request.
        if (type != 1) return
        val id = commentIds[item] ?: return
        val map = HashMap<String, Any>()
        map["id"] = id
        RetrofitUtil.getInstance().removeComment(map)
            .compose { LoadGLookCommentDeleteToSimpleSingle(RxTransformers).invoke(it) }
            .compose { LoadGLookCommentDeleteExceptionTransformer(RxTransformers).invoke(it) }
            .subscribe(object : SingleObserver<BaseInitResponse<String>> {
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onSuccess(resp: BaseInitResponse<String>) {
                    ToastUtil.show(resp.message)
                    if (resp.isOk) {
                        // The row and its id are removed only after the server has accepted the
                        // deletion.
                        commentItems.remove(item)
                        commentIds.remove(item)
                    }
                }

                override fun onError(e: Throwable) {
                    ToastUtil.show("删除失败")
                }
            })
    }

    // ---- favourite, share, history and reports

    /**
     * 收藏
     */
    fun addCollection(vodId: Int, typePid: Int, typeId: Int) {
        // Sends the video id and both type ids; the answer goes to MyGLookDetailViewModel8.
        val map = HashMap<String, Any>()
        map["vod_id"] = vodId
        map["type_pid"] = typePid
        map["type_id"] = typeId
        RetrofitUtil.getInstance().collectVideo(map)
            .compose { VideoGLookCollectionToSimpleSingle(RxTransformers).invoke(it) }
            .compose { VideoGLookCollectionExceptionTransformer(RxTransformers).invoke(it) }
            .subscribe(MyGLookDetailViewModel8())
    }

    private fun loadShareData(vodId: Int) {
        // Runs after each successful detail. A good answer goes to shareDataEvent, and refusals
        // and errors fire nothing.
        val map = HashMap<String, Any>()
        map["vod_id"] = vodId
        RetrofitUtil.getInstance().getVodShareData(map)
            .compose { VideoGLookInfoShareToSimpleSingle(RxTransformers).invoke(it) }
            .compose { VideoGLookInfoShareExceptionTransformer(RxTransformers).invoke(it) }
            .subscribe(object : SingleObserver<BaseInitResponse<GLookShareDataEntry>> {
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onSuccess(resp: BaseInitResponse<GLookShareDataEntry>) {
                    val result = resp.result
                    if (resp.isOk && result != null) {
                        shareDataEvent.value = result
                    }
                }

                override fun onError(e: Throwable) {
                }
            })
    }

    /**
     * 反馈：type 1 is the user's own feedback (its result is shown), 3 an automatic play-error
     * report (silent).
     */
    fun submitFeedback(type: Int, tag: String, content: String, vodId: Int, collection: Int, position: String, url: String?) {
        // A null url is sent as an empty string, and position is sent as time unchanged. The
        // observer is constructed with type.
        val map = HashMap<String, Any>()
        map["type"] = type
        map["tags"] = tag
        map["content"] = content
        map["vod_id"] = vodId
        map["collection"] = collection
        map["time"] = position
        map["url"] = url ?: ""
        RetrofitUtil.getInstance().submitFeedback(map)
            .compose { MyGLookDetailViewModelGLookFKSubmit1(RxTransformers).invoke(it) }
            .compose { MyGLookDetailViewModelGLookFKSubmit2(RxTransformers).invoke(it) }
            .subscribe(MyGLookDetailViewModel2(type))
    }

    /**
     * 观看时长上报：all values in seconds.
     */
    fun reportWatchTime(vodId: Int, collection: Int, position: Int, stayTime: Int, duration: Int) {
        // The answer goes to MyGLookDetailViewModel1; none of this view model's state changes with
        // it.
        val map = HashMap<String, Any>()
        map["vod_id"] = vodId
        map["collection"] = collection
        map["position"] = position
        map["stay_time"] = stayTime
        map["duration"] = duration
        RetrofitUtil.getInstance().logVod(map)
            .compose { VideoGLookStayTimeToSimpleSingle(RxTransformers).invoke(it) }
            .compose { VideoGLookStayTimeExceptionTransformer(RxTransformers).invoke(it) }
            .subscribe(MyGLookDetailViewModel1())
    }

    /**
     * 观看记录：the episode now playing.
     */
    fun updateCollection(vodId: Int, collection: Int) {
        // The answer goes to the same observer class as loadRelatedLink, through the stock
        // RxTransformers steps.
        val map = HashMap<String, Any>()
        map["vod_id"] = vodId
        map["collection"] = collection
        RetrofitUtil.getInstance().addWatchHistory(map)
            .compose { RxTransformers.toSimpleSingle(it) }
            .compose { RxTransformers.exceptionTransformers(it) }
            .subscribe(MyGLookDetailViewModel10())
    }

    /**
     * 投屏：the episode cast to a device. The service has no path of its own for it; it is logged.
     */
    fun loadRelatedLink(vodId: Int, collection: Int) {
        val map = HashMap<String, Any>()
        map["vod_id"] = vodId
        map["collection"] = collection
        // Sent to the analysis log call, with the same observer class as updateCollection.
        RetrofitUtil.getInstance().logAnalysis(map)
            .compose { VideoGLookLeLinkToSimpleSingle(RxTransformers).invoke(it) }
            .compose { VideoGLookLeLinkExceptionTransformer(RxTransformers).invoke(it) }
            .subscribe(MyGLookDetailViewModel10())
    }

    override fun onCleared() {
        super.onCleared()
        // The countdown is cancelled and cleared so its callback no longer writes to the button.
        // The collection subscription is disposed here because it is kept in its own field, not
        // through addDisposable.
        codeTimer?.cancel()
        codeTimer = null
        collectionDisposable?.dispose()
    }
}
