/*
 * Wraps receiver.exceptionTransformers as a function object for BaseInitResponse<String>; invoke
 * returns the Single it produces, so callers keep a Single to chain further.
 */
package com.elnedor.mchet.generalui.glook.viewmodel

import app.base.http.rx.RxTransformers

import com.afoot.own.httpCommon.BaseInitResponse

import io.reactivex.Single

class MyGLookDetailViewModelgetGLookPublicStringSysConfCK2(private val receiver: RxTransformers) : (Single<BaseInitResponse<String>>) -> Single<BaseInitResponse<String>> {
    override fun invoke(p1: Single<BaseInitResponse<String>>): Single<BaseInitResponse<String>> {
        return receiver.exceptionTransformers(p1)
    }

}
