/*
 * A function object for VideoDetailBean responses. invoke forwards the Single to
 * receiver.toSimpleSingle and returns the SingleSource it builds; the constructor-held
 * RxTransformers is reused on every call.
 */
package com.elnedor.mchet.generalui.glook.viewmodel

import app.base.http.rx.RxTransformers

import com.afoot.own.httpCommon.BaseInitResponse
import com.elnedor.mchet.data.entry.videodetail.VideoDetailBean

import io.reactivex.Single
import io.reactivex.SingleSource

class MyGLookDetailViewModelgetGLookCollectionInfo1(private val receiver: RxTransformers) :
    (Single<BaseInitResponse<VideoDetailBean>>) -> SingleSource<BaseInitResponse<VideoDetailBean>> {
    override fun invoke(p1: Single<BaseInitResponse<VideoDetailBean>>): SingleSource<BaseInitResponse<VideoDetailBean>> {
        return receiver.toSimpleSingle(p1)
    }
}
