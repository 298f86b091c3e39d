/*
 * Fixes RxTransformers.exceptionTransformers to VideoDetailEntity responses; the receiver
 * reference is evaluated once at construction and reused for every call.
 */
package com.elnedor.mchet.generalui.glook.viewmodel

import app.base.http.rx.RxTransformers
import com.afoot.own.httpCommon.BaseInitResponse
import com.elnedor.mchet.data.entry.videodetail.VideoDetailEntity
import io.reactivex.Single

class LoadMyGLookDetailInfoExceptionTransformer(private val  receiver: RxTransformers) : (Single<BaseInitResponse<VideoDetailEntity>>)->Single<BaseInitResponse<VideoDetailEntity>> by receiver::exceptionTransformers
