/*
 * Observes a Single of BaseInitResponse<String> and reports the outcome only through ToastUtil,
 * gated by toastMode.
 */
package com.elnedor.mchet.generalui.glook.viewmodel

import app.base.module.toast.ToastUtil

import com.afoot.own.httpCommon.BaseInitResponse

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

/**
 * 提交反馈结果，toastMode 为 1 时提示结果
 */
class MyGLookDetailViewModel2(val toastMode: Int) : SingleObserver<BaseInitResponse<String>> {
    override fun onSubscribe(d: Disposable) {

    }

    /**
     * The response body is never read; reaching onSuccess is enough to trigger the success
     * message.
     */
    override fun onSuccess(resp: BaseInitResponse<String>) {
        // Only the exact value 1 shows a toast; a toastMode of 0, 2 or any other value stays
        // silent on both paths.
        if (toastMode == 1) {
            ToastUtil.show("反馈成功")
        }
    }

    override fun onError(e: Throwable) {
        if (toastMode == 1) {
            ToastUtil.show("反馈失败")
        }
    }
}
