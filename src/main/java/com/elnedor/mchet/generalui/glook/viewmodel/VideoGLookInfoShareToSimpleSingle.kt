/*
 * Converts a Single of GLookShareDataEntry responses into a SingleSource by forwarding each call
 * to the captured RxTransformers.toSimpleSingle reference.
 */
package com.elnedor.mchet.generalui.glook.viewmodel

import app.base.http.rx.RxTransformers
import com.afoot.own.httpCommon.BaseInitResponse
import com.elnedor.mchet.data.entry.glook.GLookShareDataEntry
import io.reactivex.Single
import io.reactivex.SingleSource

class VideoGLookInfoShareToSimpleSingle (private val receiver: RxTransformers) : (Single<BaseInitResponse<GLookShareDataEntry>>)->SingleSource<BaseInitResponse<GLookShareDataEntry>> by receiver::toSimpleSingle
