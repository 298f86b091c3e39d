/*
 * Same wrapper for VideoDetailBean responses, but invoke calls receiver.exceptionTransformers,
 * keeping the Single type so the result can still be chained with Single operators.
 */
package com.elnedor.mchet.generalui.glook.viewmodel

import app.base.http.rx.RxTransformers

import com.afoot.own.httpCommon.BaseInitResponse
import com.elnedor.mchet.data.entry.videodetail.VideoDetailBean

import io.reactivex.Single

class MyGLookDetailViewModelgetGLookCollectionInfo2(private val receiver: RxTransformers) :
    (Single<BaseInitResponse<VideoDetailBean>>) -> Single<BaseInitResponse<VideoDetailBean>> {
    override fun invoke(p1: Single<BaseInitResponse<VideoDetailBean>>): Single<BaseInitResponse<VideoDetailBean>> {
        return receiver.exceptionTransformers(p1)
    }

}
