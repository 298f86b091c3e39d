/*
 * Function object that forwards a Single of String responses to
 * RxTransformers.exceptionTransformers and returns its Single unchanged in type.
 */
package com.elnedor.mchet.generalui.glook.viewmodel

import app.base.http.rx.RxTransformers
import com.afoot.own.httpCommon.BaseInitResponse
import io.reactivex.Single

class LoadGLookCommentDeleteExceptionTransformer(private val  receiver: RxTransformers) : (Single<BaseInitResponse<String>>)->Single<BaseInitResponse<String>> by receiver::exceptionTransformers
