/*
 * Fixes RxTransformers.exceptionTransformers to GLookShareDataEntry responses, delegating invoke
 * to a reference bound when the instance is built.
 */
package com.elnedor.mchet.generalui.glook.viewmodel

import app.base.http.rx.RxTransformers
import com.afoot.own.httpCommon.BaseInitResponse
import com.elnedor.mchet.data.entry.glook.GLookShareDataEntry
import io.reactivex.Single

class VideoGLookInfoShareExceptionTransformer(private val  receiver: RxTransformers) : (Single<BaseInitResponse<GLookShareDataEntry>>)->Single<BaseInitResponse<GLookShareDataEntry>> by receiver::exceptionTransformers
