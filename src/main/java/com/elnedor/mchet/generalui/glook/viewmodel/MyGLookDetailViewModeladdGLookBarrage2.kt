/*
 * A Kotlin function value that hands a Single of BaseInitResponse<String> to
 * receiver.exceptionTransformers and returns the resulting Single without further changes.
 */
package com.elnedor.mchet.generalui.glook.viewmodel

import app.base.http.rx.RxTransformers

import com.afoot.own.httpCommon.BaseInitResponse

import io.reactivex.Single

class MyGLookDetailViewModeladdGLookBarrage2(private val receiver: RxTransformers) : (Single<BaseInitResponse<String>>) -> Single<BaseInitResponse<String>> {
    override fun invoke(p1: Single<BaseInitResponse<String>>): Single<BaseInitResponse<String>> {
        return receiver.exceptionTransformers(p1)
    }

}
