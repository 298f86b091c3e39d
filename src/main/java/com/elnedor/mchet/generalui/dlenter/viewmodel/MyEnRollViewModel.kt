/*
 * Backs a sign-in screen through data binding: the view writes the two ObservableFields, and the
 * commands either call login or open another screen. login checks the fields and posts the trimmed
 * credentials through RetrofitUtil with ApiDomainRetryHandler and the shared Rx transformers. On
 * an ok response it stores the returned profile in AdConfig, resets the session and API keys,
 * broadcasts LoginSuccessEvent and closes the page. Registration can be reached two ways:
 * registerCommand only raises registerEvent for an observer to act on, while goRegisterCommand
 * opens MyReGoActivity itself.
 */
package com.elnedor.mchet.generalui.dlenter.viewmodel

import app.command.ReplyCommand
import app.base.module.bus.EventBus
import app.base.module.util.StringUtils
import app.base.module.toast.ToastUtil
import app.base.http.rx.RxTransformers
import app.json.util.AdConfig
import app.retry.ApiDomainRetryHandler
import app.base.common.event.LoginSuccessEvent

import android.app.Application
import android.os.Bundle

import androidx.databinding.ObservableField

import com.afoot.own.busCommon.event.SingleLiveEvent
import com.afoot.own.foot.BaseFootViewModel
import com.afoot.own.httpCommon.BaseInitResponse
import com.elnedor.mchet.data.entry.mydl.EnRollEntity
import com.elnedor.mchet.data.netData.RetrofitUtil
import com.elnedor.mchet.generalui.dlenter.MyReGoActivity
import com.elnedor.mchet.generalui.wu.fkreaction.ReactionActivity
import com.elnedor.mchet.generalui.wu.xy.XYAgreementActivity
import com.elnedor.mchet.utils.init.ApiCommonUtil

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class MyEnRollViewModel(application: Application): BaseFootViewModel(application) {

    val account = ObservableField("")
    val password = ObservableField("")

    val registerEvent = SingleLiveEvent<Void>()

    /**
     * Account is checked before password, so each attempt shows at most one toast; with both
     * fields empty only the account message appears.
     */
    fun login() {
        if (StringUtils.isEmpty(account.get())) {
            ToastUtil.showToast("用户名不能为空")
        } else if (StringUtils.isEmpty(password.get())) {
            ToastUtil.showToast("密码不能为空")
        } else {
            // Loading is shown before the request and hidden first thing in both onSuccess and
            // onError, so every finished request clears it.
            showLoading()
            val hashMap: HashMap<String, Any?> = HashMap()
            hashMap["account"] = account.get()!!.trim()
            hashMap["password"] = password.get()!!.trim()
            // ApiDomainRetryHandler decides whether to resubscribe to the raw call before the two
            // shared transformers adapt the result.
            RetrofitUtil.getInstance().getEnRoll(
                hashMap
            ).retryWhen(ApiDomainRetryHandler())
                .compose(RxTransformers::toSimpleSingle)
                .compose(RxTransformers::exceptionTransformers)
                .subscribe(object : SingleObserver<BaseInitResponse<EnRollEntity>> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onSuccess(resp: BaseInitResponse<EnRollEntity>) {
                        hideLoading()
                        // A non-ok response only toasts the server message, while an ok response
                        // with a null result hides loading, shows nothing and keeps the page open.
                        if (resp.isOk) {
                            if (resp.result != null) {
                                val result: EnRollEntity? = resp.result
                                if (result != null) {
                                    // Each field is saved only when present (user_id above 0,
                                    // strings non-empty), so a missing field leaves whatever
                                    // AdConfig already held untouched.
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
                                    // These calls run whichever fields arrived, so every
                                    // successful sign-in resets the session key and API key to
                                    // empty before LoginSuccessEvent is posted.
                                    AdConfig.setLoginType(1)
                                    AdConfig.setSessionKey("")
                                    ApiCommonUtil.setApiKey("")
                                    EventBus.getInstance().post(LoginSuccessEvent())
                                    ToastUtil.showToast(resp.message)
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
                        ToastUtil.showToast("登陆失败")
                    }
                })
        }
    }

    /**
     * Nothing navigates here; an observer of registerEvent must act, unlike goRegisterCommand,
     * which starts the registration screen directly.
     */
    val registerCommand: ReplyCommand<Any> = ReplyCommand<Any> {
        registerEvent.call()
    }

    val backCommand: ReplyCommand<Any> = ReplyCommand<Any> {
        finishPage()
    }

    val goRegisterCommand: ReplyCommand<Any> = ReplyCommand<Any> {
        startActivity(MyReGoActivity::class.java)
    }

    /**
     * ReactionActivity receives flag 3 in its bundle.
     */
    val reactionCommand: ReplyCommand<Any> = ReplyCommand<Any> {
        val bundle = Bundle()
        bundle.putInt("flag", 3)
        startActivity(ReactionActivity::class.java, bundle)
    }

    val loginCommand: ReplyCommand<Any> = ReplyCommand<Any> {
        login()
    }

    /**
     * agreementCommand and privacyCommand open the same XYAgreementActivity and differ only in the
     * flag extra: 2 here and 1 for privacy.
     */
    val agreementCommand: ReplyCommand<Any> = ReplyCommand<Any> {
        val bundle = Bundle()
        bundle.putInt("flag", 2)
        startActivity(XYAgreementActivity::class.java, bundle)
    }

    val privacyCommand: ReplyCommand<Any> = ReplyCommand<Any> {
        val bundle = Bundle()
        bundle.putInt("flag", 1)
        startActivity(XYAgreementActivity::class.java, bundle)
    }
}
