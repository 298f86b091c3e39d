/*
 * Adapts a Single of BaseInitResponse with CollectionGLookVideoEntry to a SingleSource, delegating
 * the entire function type to the receiver's toSimpleSingle reference.
 */
package com.elnedor.mchet.generalui.glook.viewmodel

import app.base.http.rx.RxTransformers
import com.afoot.own.httpCommon.BaseInitResponse
import com.elnedor.mchet.data.entry.glook.CollectionGLookVideoEntry
import io.reactivex.Single
import io.reactivex.SingleSource

class VideoGLookCollectionToSimpleSingle (private val receiver: RxTransformers) : (Single<BaseInitResponse<CollectionGLookVideoEntry>>)->SingleSource<BaseInitResponse<CollectionGLookVideoEntry>> by receiver::toSimpleSingle
