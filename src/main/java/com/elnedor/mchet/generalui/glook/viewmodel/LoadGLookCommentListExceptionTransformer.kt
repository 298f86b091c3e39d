/*
 * Binds RxTransformers.exceptionTransformers to VisualCommentEntry responses; the delegated invoke
 * keeps input and output types identical, Single in and Single out.
 */
package com.elnedor.mchet.generalui.glook.viewmodel

import app.base.http.rx.RxTransformers
import com.afoot.own.httpCommon.BaseInitResponse
import com.elnedor.mchet.data.entry.glook.VisualCommentEntry
import io.reactivex.Single

class LoadGLookCommentListExceptionTransformer(private val  receiver: RxTransformers) : (Single<BaseInitResponse<VisualCommentEntry>>)->Single<BaseInitResponse<VisualCommentEntry>> by receiver::exceptionTransformers
