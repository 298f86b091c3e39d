/*
 * Converts a Single of String responses to a SingleSource by delegating each invocation to
 * RxTransformers.toSimpleSingle on the captured receiver.
 */
package com.elnedor.mchet.generalui.glook.viewmodel

import app.base.http.rx.RxTransformers
import com.afoot.own.httpCommon.BaseInitResponse
import io.reactivex.Single
import io.reactivex.SingleSource

class SendGLookVerifyMessageToSimpleSingle (private val receiver: RxTransformers) : (Single<BaseInitResponse<String>>)->SingleSource<BaseInitResponse<String>> by receiver::toSimpleSingle
