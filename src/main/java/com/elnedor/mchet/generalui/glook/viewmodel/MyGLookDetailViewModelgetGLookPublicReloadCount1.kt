/*
 * Adapts receiver.toSimpleSingle to a Kotlin function type for BaseInitResponse<String>; invoke
 * does only that delegation, so its behaviour rests entirely on RxTransformers.
 */
package com.elnedor.mchet.generalui.glook.viewmodel

import app.base.http.rx.RxTransformers

import com.afoot.own.httpCommon.BaseInitResponse

import io.reactivex.Single
import io.reactivex.SingleSource

class MyGLookDetailViewModelgetGLookPublicReloadCount1(private val receiver: RxTransformers) : (Single<BaseInitResponse<String>>) -> SingleSource<BaseInitResponse<String>> {
    override fun invoke(p1: Single<BaseInitResponse<String>>): SingleSource<BaseInitResponse<String>> {
        return receiver.toSimpleSingle(p1)
    }

}
