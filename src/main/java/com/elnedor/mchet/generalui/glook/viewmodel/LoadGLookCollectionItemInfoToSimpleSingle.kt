/*
 * Adapts a Single of BaseInitResponse with VideoDetailEntity to a SingleSource through
 * RxTransformers.toSimpleSingle, delegating the whole function type to a reference bound at
 * construction.
 */
package com.elnedor.mchet.generalui.glook.viewmodel

import app.base.http.rx.RxTransformers
import com.afoot.own.httpCommon.BaseInitResponse
import com.elnedor.mchet.data.entry.videodetail.VideoDetailEntity
import io.reactivex.Single
import io.reactivex.SingleSource

class LoadGLookCollectionItemInfoToSimpleSingle(private val receiver: RxTransformers) : (Single<BaseInitResponse<VideoDetailEntity>>)->SingleSource<BaseInitResponse<VideoDetailEntity>> by receiver::toSimpleSingle
