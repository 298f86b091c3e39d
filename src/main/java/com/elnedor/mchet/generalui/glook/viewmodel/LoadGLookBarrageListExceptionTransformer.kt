/*
 * Wraps RxTransformers.exceptionTransformers as a function object fixed to Single of
 * BaseInitResponse with a GLookBarrageListEntry list; invoking it forwards the Single to that
 * receiver.
 */
package com.elnedor.mchet.generalui.glook.viewmodel

import app.base.http.rx.RxTransformers
import com.afoot.own.httpCommon.BaseInitResponse
import com.elnedor.mchet.data.entry.glook.GLookBarrageListEntry
import io.reactivex.Single

class LoadGLookBarrageListExceptionTransformer(private val  receiver: RxTransformers) : (Single<BaseInitResponse<List<GLookBarrageListEntry>>>)->Single<BaseInitResponse<List<GLookBarrageListEntry>>> by receiver::exceptionTransformers
