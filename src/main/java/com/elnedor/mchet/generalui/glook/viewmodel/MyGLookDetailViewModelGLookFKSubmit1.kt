/*
 * A Kotlin function object that passes a Single of BaseInitResponse<String> straight to
 * receiver.toSimpleSingle and returns the SingleSource it gets back.
 */
package com.elnedor.mchet.generalui.glook.viewmodel

import app.base.http.rx.RxTransformers

import com.afoot.own.httpCommon.BaseInitResponse

import io.reactivex.Single
import io.reactivex.SingleSource

class MyGLookDetailViewModelGLookFKSubmit1(private val receiver: RxTransformers) : (Single<BaseInitResponse<String>>) -> SingleSource<BaseInitResponse<String>> {
    override fun invoke(p1: Single<BaseInitResponse<String>>): SingleSource<BaseInitResponse<String>> {
        return receiver.toSimpleSingle(p1)
    }
}
