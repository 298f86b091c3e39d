/*
 * Delegates conversion of a Single of String responses into a SingleSource to the captured
 * RxTransformers.toSimpleSingle reference.
 */
package com.elnedor.mchet.generalui.glook.viewmodel

import app.base.http.rx.RxTransformers
import com.afoot.own.httpCommon.BaseInitResponse
import io.reactivex.Single
import io.reactivex.SingleSource

class VideoGLookLeLinkToSimpleSingle (private val receiver: RxTransformers) :  (Single<BaseInitResponse<String>>)->SingleSource<BaseInitResponse<String>> by receiver::toSimpleSingle
