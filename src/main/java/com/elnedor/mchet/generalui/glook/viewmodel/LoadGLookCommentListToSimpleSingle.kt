/*
 * Converts a Single of BaseInitResponse with VisualCommentEntry into a SingleSource by forwarding
 * every invocation to the captured RxTransformers.toSimpleSingle reference.
 */
package com.elnedor.mchet.generalui.glook.viewmodel

import app.base.http.rx.RxTransformers
import com.afoot.own.httpCommon.BaseInitResponse
import com.elnedor.mchet.data.entry.glook.VisualCommentEntry
import io.reactivex.Single
import io.reactivex.SingleSource

class LoadGLookCommentListToSimpleSingle(private val receiver: RxTransformers) : (Single<BaseInitResponse<VisualCommentEntry>>)->SingleSource<BaseInitResponse<VisualCommentEntry>> by receiver::toSimpleSingle
