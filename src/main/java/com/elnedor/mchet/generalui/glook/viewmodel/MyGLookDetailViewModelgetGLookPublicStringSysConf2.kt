/*
 * A function value over BaseInitResponse<String> whose invoke returns
 * receiver.exceptionTransformers(p1) with no extra handling, keeping the Single type for the
 * caller.
 */
package com.elnedor.mchet.generalui.glook.viewmodel

import app.base.http.rx.RxTransformers

import com.afoot.own.httpCommon.BaseInitResponse

import io.reactivex.Single

class MyGLookDetailViewModelgetGLookPublicStringSysConf2(private val receiver: RxTransformers) : (Single<BaseInitResponse<String>>) -> Single<BaseInitResponse<String>> {
    override fun invoke(p1: Single<BaseInitResponse<String>>): Single<BaseInitResponse<String>> {
        return receiver.exceptionTransformers(p1)
    }

}
