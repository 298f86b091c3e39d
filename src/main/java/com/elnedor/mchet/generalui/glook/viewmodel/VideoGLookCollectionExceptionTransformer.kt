/*
 * Binds RxTransformers.exceptionTransformers to CollectionGLookVideoEntry responses; invoking an
 * instance passes the Single to that receiver and returns its Single result.
 */
package com.elnedor.mchet.generalui.glook.viewmodel

import app.base.http.rx.RxTransformers
import com.afoot.own.httpCommon.BaseInitResponse
import com.elnedor.mchet.data.entry.glook.CollectionGLookVideoEntry
import io.reactivex.Single

class VideoGLookCollectionExceptionTransformer(private val  receiver: RxTransformers) : (Single<BaseInitResponse<CollectionGLookVideoEntry>>)->Single<BaseInitResponse<CollectionGLookVideoEntry>> by receiver::exceptionTransformers
