/*
 * Delegates the Single-to-SingleSource conversion of String responses to
 * RxTransformers.toSimpleSingle, so an instance can be passed wherever this function type fits.
 */
package com.elnedor.mchet.generalui.glook.viewmodel

import app.base.http.rx.RxTransformers
import com.afoot.own.httpCommon.BaseInitResponse
import io.reactivex.Single
import io.reactivex.SingleSource

class LoadGLookCommentDeleteToSimpleSingle(private val receiver: RxTransformers) : (Single<BaseInitResponse<String>>)->SingleSource<BaseInitResponse<String>> by receiver::toSimpleSingle
