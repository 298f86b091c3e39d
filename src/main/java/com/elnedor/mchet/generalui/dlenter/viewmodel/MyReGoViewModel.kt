/*
 * Backs a registration screen: three bound fields feed submit, which runs a fixed chain of checks
 * and posts the trimmed account and password via RetrofitUtil.getEnGo. On an ok response it stores
 * the returned profile the same way MyEnRollViewModel does, then broadcasts LoginSuccessEvent and
 * closes. Most buttons do not act here but raise single-shot events (loginEvent, agreementEvent,
 * backEvent) that the hosting view must observe, and only closeCommand finishes the page itself.
 * The toolbar subtitle comes from ToolbarCommonViewModel and is set once at construction.
 */
package com.elnedor.mchet.generalui.dlenter.viewmodel

import app.command.ReplyCommand
import app.base.module.bus.EventBus
import app.base.module.util.StringUtils
import app.base.module.toast.ToastUtil
import app.base.http.rx.RxTransformers
import app.json.util.AdConfig
import app.json.util.UserUtil
import app.retry.ApiDomainRetryHandler
import app.base.common.event.LoginSuccessEvent

import android.app.Application

import androidx.databinding.ObservableField

import com.afoot.own.busCommon.event.SingleLiveEvent
import com.afoot.own.httpCommon.BaseInitResponse
import com.elnedor.mchet.data.entry.mydl.EnGoEntity
import com.elnedor.mchet.data.netData.RetrofitUtil
import com.elnedor.mchet.generalui.toolbar.ToolbarCommonViewModel
import com.elnedor.mchet.utils.init.ApiCommonUtil

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class MyReGoViewModel(application: Application): ToolbarCommonViewModel(application) {

    val account = ObservableField("")
    val password = ObservableField("")
    /**
     * Used only in the equality check against password and never sent to the server.
     */
    val confirmPassword = ObservableField("")

    val loginEvent = SingleLiveEvent<Void>()
    val agreementEvent = SingleLiveEvent<Void>()

    /**
     * Set in init so the inherited toolbar already shows the title when the view first binds.
     */
    init {
        subtitle.set("新用户注册")
    }

    /**
     * Checks stop at the first failure, in this order: empty account, either password empty,
     * account shorter than 6, password shorter than 6, account format, password format, then
     * match. For example, account "abc12" with mismatched passwords reports only the account
     * length, because 5 < 6 is reached before the match test.
     */
    fun submit() {
        if (StringUtils.isEmpty(account.get())) {
            ToastUtil.showToast("用户名不能为空")
        } else if (StringUtils.isEmpty(password.get()) || StringUtils.isEmpty(confirmPassword.get())) {
            ToastUtil.showToast("密码不能为空")
        } else if (account.get()!!.length < 6) {
            ToastUtil.showToast("用户名至少6位")
        } else if (password.get()!!.length < 6) {
            ToastUtil.showToast("密码至少为6位")
        } else if (!UserUtil.isValidFormat(account.get())) {
            ToastUtil.showToast("用户名格式不正确")
        } else if (!UserUtil.isValidFormat(password.get())) {
            ToastUtil.showToast("密码格式不正确")
        } else if (password.get() != confirmPassword.get()) {
            ToastUtil.showToast("前后密码输入不一致")
        } else {
            showLoading()
            val hashMap: HashMap<String, Any?> = HashMap()
            hashMap["account"] = account.get()!!.trim()
            hashMap["password"] = password.get()!!.trim()
            // This uses the same pipeline as sign-in: domain retry on the raw call, then the
            // shared transformers.
            RetrofitUtil.getInstance().getEnGo(
                hashMap
            ).retryWhen(ApiDomainRetryHandler())
                .compose(RxTransformers::toSimpleSingle)
                .compose(RxTransformers::exceptionTransformers)
                .subscribe(object : SingleObserver<BaseInitResponse<EnGoEntity>> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    // Unlike sign-in, success shows no toast. It stores the profile, resets the
                    // keys, announces the login and closes, so a new account ends up signed in
                    // directly.
                    override fun onSuccess(resp: BaseInitResponse<EnGoEntity>) {
                        hideLoading()
                        if (resp.isOk) {
                            if (resp.result != null) {
                                val result: EnGoEntity? = resp.result
                                if (result != null) {
                                    // Fields are saved only when present, so an empty or zero
                                    // value leaves the existing AdConfig entry unchanged.
                                    if (result.user_id > 0) {
                                        AdConfig.saveUserId(result.user_id)
                                    }
                                    if (!StringUtils.isEmpty(result.account)) {
                                        AdConfig.saveAccount(result.account)
                                    }
                                    if (!StringUtils.isEmpty(result.nickname)) {
                                        AdConfig.saveNickname(result.nickname)
                                    }
                                    if (!StringUtils.isEmpty(result.head_img)) {
                                        AdConfig.saveHeadImg(result.head_img)
                                    }
                                    if (!StringUtils.isEmpty(result.token)) {
                                        AdConfig.saveToken(result.token)
                                    }
                                    AdConfig.setLoginType(1)
                                    AdConfig.setSessionKey("")
                                    ApiCommonUtil.setApiKey("")
                                    EventBus.getInstance().post(LoginSuccessEvent())
                                    finishPage()
                                }
                            }
                        } else {
                            ToastUtil.showToast(resp.message)
                        }
                    }

                    // Any error gets one fixed message and the Throwable itself is not shown.
                    override fun onError(e: Throwable) {
                        hideLoading()
                        ToastUtil.showToast("注册失败")
                    }
                })
        }
    }

    /**
     * backEvent is declared below, but the lambda reads it only when the command runs, after
     * construction has initialised it.
     */
    val backCommand2: ReplyCommand<Any> = ReplyCommand<Any> {
        backEvent.call()
    }

    val backEvent = SingleLiveEvent<Void>()

    /**
     * This only raises loginEvent, so the view decides how to reach the sign-in screen.
     */
    val loginCommand: ReplyCommand<Any> = ReplyCommand<Any> {
        loginEvent.call()
    }

    val agreementCommand: ReplyCommand<Any> = ReplyCommand<Any> {
        agreementEvent.call()
    }

    /**
     * This is the only command here that closes the page itself; backCommand2 leaves that to
     * whoever observes backEvent.
     */
    val closeCommand: ReplyCommand<Any> = ReplyCommand<Any> {
        finishPage()
    }
}
