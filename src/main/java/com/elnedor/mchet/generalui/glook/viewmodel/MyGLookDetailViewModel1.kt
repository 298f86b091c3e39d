/*
 * An RxJava SingleObserver for a BaseInitResponse carrying a String whose three callbacks are all
 * empty, so any result or error is dropped.
 */
package com.elnedor.mchet.generalui.glook.viewmodel

import com.afoot.own.httpCommon.BaseInitResponse

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class MyGLookDetailViewModel1 : SingleObserver<BaseInitResponse<String>> {
    override fun onSubscribe(d: Disposable) {

    }

    override fun onSuccess(resp: BaseInitResponse<String>) {

    }

    override fun onError(e: Throwable) {

    }
}
