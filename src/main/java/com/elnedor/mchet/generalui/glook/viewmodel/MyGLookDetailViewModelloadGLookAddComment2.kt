/*
 * Counterpart for CommentGLookSuccessEntry responses that sends the Single through
 * receiver.exceptionTransformers, returning a Single of the same payload type with nothing added
 * in invoke.
 */
package com.elnedor.mchet.generalui.glook.viewmodel

import app.base.http.rx.RxTransformers

import com.afoot.own.httpCommon.BaseInitResponse
import com.elnedor.mchet.data.entry.glook.CommentGLookSuccessEntry

import io.reactivex.Single

class MyGLookDetailViewModelloadGLookAddComment2(private val receiver: RxTransformers) : (Single<BaseInitResponse<CommentGLookSuccessEntry>>) -> Single<BaseInitResponse<CommentGLookSuccessEntry>> {
    override fun invoke(p1: Single<BaseInitResponse<CommentGLookSuccessEntry>>): Single<BaseInitResponse<CommentGLookSuccessEntry>> {
        return receiver.exceptionTransformers(p1)
    }

}
