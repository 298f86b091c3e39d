/*
 * A function value over BaseInitResponse<String> whose invoke returns receiver.toSimpleSingle(p1);
 * the input Single is passed on untouched, and the caller gets back a SingleSource, not a Single.
 */
package com.elnedor.mchet.generalui.glook.viewmodel

import app.base.http.rx.RxTransformers

import com.afoot.own.httpCommon.BaseInitResponse

import io.reactivex.Single
import io.reactivex.SingleSource

class MyGLookDetailViewModelgetGLookPublicStringSysConf1(private val receiver: RxTransformers) : (Single<BaseInitResponse<String>>) -> SingleSource<BaseInitResponse<String>> {
    override fun invoke(p1: Single<BaseInitResponse<String>>): SingleSource<BaseInitResponse<String>> {
        return receiver.toSimpleSingle(p1)
    }

}
