/*
 * Fixes RxTransformers.exceptionTransformers to VideoDetailEntity responses; calling an instance
 * hands the Single to the receiver captured once, when the instance is constructed.
 */
package com.elnedor.mchet.generalui.glook.viewmodel

import app.base.http.rx.RxTransformers
import com.afoot.own.httpCommon.BaseInitResponse
import com.elnedor.mchet.data.entry.videodetail.VideoDetailEntity
import io.reactivex.Single

class LoadGLookCollectionItemInfoExceptionTransformer(private val  receiver: RxTransformers) : (Single<BaseInitResponse<VideoDetailEntity>>)->Single<BaseInitResponse<VideoDetailEntity>> by receiver::exceptionTransformers
