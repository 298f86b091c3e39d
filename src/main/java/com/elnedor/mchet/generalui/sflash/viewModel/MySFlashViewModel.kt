/*
 * Runs the short-drama screen's requests. Each public loader builds a parameter map, sends it
 * through RetrofitUtil and reports back only through observable fields and one-shot
 * SingleLiveEvents that the page observes. loadDetailInfo and loadCollectionInfo share one
 * verification layer. A refused answer carrying a check page turns on retryVisible plus one of
 * loadingFlag and loadingFlag2, chosen by type, and the next accepted answer turns all three off.
 * The only state this class owns beyond those fields is the code countdown, which is stopped in
 * onCleared.
 */
package com.elnedor.mchet.generalui.sflash.viewModel

import android.app.Activity
import android.app.Application
import android.content.Context
import android.widget.TextView
import androidx.databinding.ObservableField
import app.base.http.rx.RxTransformers
import app.base.module.toast.ToastUtil
import app.base.module.util.StringUtils
import app.json.util.ClingTimer
import com.afoot.own.busCommon.event.SingleLiveEvent
import com.afoot.own.foot.BaseFootViewModel
import com.afoot.own.httpCommon.BaseInitResponse
import com.jiandan.ji.R
import com.elnedor.mchet.data.entry.videodetail.VideoDetailBean
import com.elnedor.mchet.data.entry.videodetail.VideoDetailEntity
import com.elnedor.mchet.data.netData.RetrofitUtil
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

/**
 * 短剧页的 ViewModel：短剧详情（全部剧集）、单集播放地址、验证（滑块 / 短信）和停留上报。
 * A verification answer of the server (not ok, with a check_page_url in its result) goes to the
 * page as loginCheckAction (the detail) or refreshAction (an episode address, with the server's
 * count): type 1 is the web slide check at check_page_url, type 2 the phone-code form.
 */
class MySFlashViewModel(context: Context) : BaseFootViewModel(context.applicationContext as Application) {

    /** The chosen playback speed, shared with the speed pop-up. */
    val playbackSpeed = ObservableField(1.0f)
    val verifyPhone = ObservableField("")
    val verifyCode = ObservableField("")

    /** The verification layer (binding_1). */
    val retryVisible = ObservableField(false)

    /** The web slide check inside it (binding_2). */
    val loadingFlag = ObservableField(false)

    /** The phone-code form inside it (binding_3). */
    val loadingFlag2 = ObservableField(false)

    /**
     * Fired with no value when fetchUdpUrl's config request comes back ok.
     */
    val detailCheckEvent = SingleLiveEvent<Void>()
    val loginRequiredEvent = SingleLiveEvent<Void>()
    val detailEvent = SingleLiveEvent<VideoDetailEntity>()
    val detailEvent2 = SingleLiveEvent<DetailResult>()
    val collectionCheckEvent = SingleLiveEvent<Void>()
    val loginCheckAction = SingleLiveEvent<VerifyAction>()
    val refreshAction = SingleLiveEvent<RefreshAction>()
    /**
     * Takes 1 after an address that answered a verification, and 2 from retryRequest.
     */
    val reloadCountEvent = SingleLiveEvent<Int>()

    /**
     * Holds the running countdown, so a second send can cancel the first and onCleared can stop
     * it.
     */
    private var codeTimer: ClingTimer? = null

    class VerifyAction(val type: Int, val url: String?)

    /**
     * Carries the server's count alongside the check type and url.
     */
    class RefreshAction(val type: Int, val url: String?, val count: Int)

    /**
     * 获取 udp 配置，之后按验证流程请求详情
     */
    fun fetchUdpUrl() {
        val map = HashMap<String, Any?>()
        map["conf_key"] = "udp_config"
        RetrofitUtil.getInstance().submitRequest(map)
            .compose { RxTransformers.toSimpleSingle(it) }
            .subscribe(object : SingleObserver<BaseInitResponse<String>> {
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onSuccess(resp: BaseInitResponse<String>) {
                    if (resp.isOk) {
                        // Only the ok flag of the udp_config answer is used; its String body is
                        // not read here.
                        detailCheckEvent.call()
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
     * 获取短剧详情。The verify fields are empty unless the request answers a verification.
     */
    fun loadDetailInfo(vodId: Int, sessionId: String, sig: String, ncToken: String, phone: String, code: String, needVerify: Boolean) {
        // All six keys are always sent; the verify ones hold empty strings when no verification is
        // being answered.
        val map = HashMap<String, Any>()
        map["vod_id"] = vodId
        map["session_id"] = sessionId
        map["sig"] = sig
        map["nc_token"] = ncToken
        map["phone"] = phone
        map["code"] = code
        RetrofitUtil.getInstance().getVideoResult(map)
            .compose { RxTransformers.toSimpleSingle(it) }
            .subscribe(object : SingleObserver<BaseInitResponse<VideoDetailEntity>> {
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onSuccess(resp: BaseInitResponse<VideoDetailEntity>) {
                    val result = resp.result
                    if (resp.isOk && result != null) {
                        hideVerify()
                        detailEvent.value = result
                    } else if (result != null && !StringUtils.isEmpty(result.check_page_url)) {
                        showVerify(result.type)
                        loginCheckAction.value = VerifyAction(result.type, result.check_page_url)
                    } else {
                        // Closes the phone form, for example after a wrong code, but leaves
                        // retryVisible as it was.
                        loadingFlag2.set(false)
                        ToastUtil.show(resp.message)
                    }
                }

                override fun onError(e: Throwable) {
                    loadingFlag2.set(false)
                    ToastUtil.show("网络不可用，请检查网络")
                }
            })
    }

    /**
     * 获取某一集的播放地址。type (2 first play, 4 stay refresh, 5 retry, or the server's count
     * after a verification) comes back with the answer in detailEvent2; a null bean means no address.
     * An answer to a verification (fields filled) first marks the page for a restart
     * (reloadCountEvent 1), since its player stopped behind the verification layer.
     */
    fun loadCollectionInfo(vodToken: String?, curTime: String?, sessionId: String, sig: String, ncToken: String, phone: String, code: String, vodId: Int, collectionId: Int, type: Int, needRefresh: Boolean) {
        val map = HashMap<String, Any?>()
        map["vod_token"] = vodToken
        map["cur_time"] = curTime
        map["vod_id"] = vodId
        map["collection_id"] = collectionId
        map["session_id"] = sessionId
        map["sig"] = sig
        map["nc_token"] = ncToken
        map["phone"] = phone
        map["code"] = code
        // Either a filled slide session or a filled phone marks this request as the answer to a
        // verification; both empty means an ordinary address request.
        val answersVerify = !StringUtils.isEmpty(sessionId) || !StringUtils.isEmpty(phone)
        RetrofitUtil.getInstance().getVideoDetailBean(map)
            .compose { RxTransformers.toSimpleSingle(it) }
            .subscribe(object : SingleObserver<BaseInitResponse<VideoDetailBean>> {
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onSuccess(resp: BaseInitResponse<VideoDetailBean>) {
                    val result = resp.result
                    if (resp.isOk && result != null) {
                        hideVerify()
                        if (answersVerify) {
                            // This is set before detailEvent2, so the restart mark goes out ahead
                            // of the address it belongs to.
                            reloadCountEvent.value = 1
                        }
                        detailEvent2.value = DetailResult(result, type)
                    } else if (result != null && !StringUtils.isEmpty(result.check_page_url)) {
                        showVerify(result.type)
                        // The server's count is passed on here, and the page uses it as the
                        // request type for its follow-up call.
                        refreshAction.value = RefreshAction(result.type, result.check_page_url, result.count)
                    } else {
                        loadingFlag2.set(false)
                        if (!StringUtils.isEmpty(resp.message)) {
                            ToastUtil.show(resp.message)
                        }
                        // The request type still comes back with a null bean, so the page can
                        // react to the request that failed.
                        detailEvent2.value = DetailResult(null, type)
                    }
                }

                override fun onError(e: Throwable) {
                    // Network failures show no toast; they only deliver a null bean for this type.
                    detailEvent2.value = DetailResult(null, type)
                }
            })
    }

    /**
     * The error layer's retry with a connection: asks for a fresh address (type 5).
     */
    fun retryRequest() {
        // Only posts the mark; the page itself sends the type 5 request.
        reloadCountEvent.value = 2
    }

    /**
     * Type 1 shows only the slide check and type 2 only the phone form; any other type shows the
     * layer with neither.
     */
    private fun showVerify(type: Int) {
        retryVisible.set(true)
        loadingFlag.set(type == 1)
        loadingFlag2.set(type == 2)
    }

    private fun hideVerify() {
        retryVisible.set(false)
        loadingFlag.set(false)
        loadingFlag2.set(false)
    }

    /**
     * 发送验证码；发送成功后按钮倒计时 60 秒
     */
    fun sendVerifyCode(activity: Activity, phone: String, codeView: TextView) {
        val map = HashMap<String, Any>()
        map["phone"] = phone
        RetrofitUtil.getInstance().sendMessage(map)
            .compose { RxTransformers.toSimpleSingle(it) }
            .subscribe(object : SingleObserver<BaseInitResponse<String>> {
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onSuccess(resp: BaseInitResponse<String>) {
                    // The server message is shown whether or not the send succeeded.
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

    /**
     * The countdown computes left as 59 minus the tick: tick 10 shows 49s, and when the tick
     * reaches 59, left is 0, so the timer stops and the button returns.
     */
    private fun startCodeCountdown(activity: Activity, codeView: TextView) {
        // An earlier countdown is cancelled first, so two timers never write to the same view.
        codeTimer?.cancel()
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

    private fun enableCodeView(activity: Activity, codeView: TextView) {
        // This resets the button's enabled state, label and colour after a failed send or a
        // finished countdown.
        codeView.isEnabled = true
        codeView.text = "获取验证码"
        codeView.setTextColor(activity.resources.getColor(R.color.common_text_blue))
    }

    /**
     * 观看时长上报：all values in seconds.
     */
    fun reportStayTime(vodId: Int, collection: Int, position: Int, stayTime: Int, duration: Int) {
        val map = HashMap<String, Any>()
        map["vod_id"] = vodId
        map["collection"] = collection
        map["position"] = position
        map["stay_time"] = stayTime
        map["duration"] = duration
        // The report is fire-and-forget: both callbacks are empty, so failures are silent.
        RetrofitUtil.getInstance().logVod(map)
            .compose { RxTransformers.toSimpleSingle(it) }
            .subscribe(object : SingleObserver<BaseInitResponse<String>> {
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onSuccess(resp: BaseInitResponse<String>) {
                }

                override fun onError(e: Throwable) {
                }
            })
    }

    override fun onCleared() {
        // Cancelling here stops a running countdown from touching its TextView after the view
        // model is cleared.
        codeTimer?.cancel()
        codeTimer = null
        super.onCleared()
    }
}
