/*
 * Same shape as MyGLookDetailViewModel1: a SingleObserver of BaseInitResponse<String> whose
 * subscribe, success and error callbacks all do nothing.
 */
package com.elnedor.mchet.generalui.glook.viewmodel

import com.afoot.own.httpCommon.BaseInitResponse

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class MyGLookDetailViewModel10 : SingleObserver<BaseInitResponse<String>> {
    override fun onSubscribe(d: Disposable) {

    }

    override fun onSuccess(t: BaseInitResponse<String>) {

    }

    override fun onError(e: Throwable) {

    }
}
