/*
 * Function object forwarding a Single of String responses to RxTransformers.exceptionTransformers,
 * keeping the same Single type.
 */
package com.elnedor.mchet.generalui.glook.viewmodel

import app.base.http.rx.RxTransformers
import com.afoot.own.httpCommon.BaseInitResponse
import io.reactivex.Single

class SendGLookVerifyMessageExceptionTransformer(private val  receiver: RxTransformers) : (Single<BaseInitResponse<String>>)->Single<BaseInitResponse<String> > by receiver::exceptionTransformers
