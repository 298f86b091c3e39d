/*
 * A function object for comment responses: the Single of
 * BaseInitResponse<CommentGLookSuccessEntry> goes directly to receiver.toSimpleSingle, and invoke
 * returns the SingleSource result.
 */
package com.elnedor.mchet.generalui.glook.viewmodel

import app.base.http.rx.RxTransformers

import com.afoot.own.httpCommon.BaseInitResponse
import com.elnedor.mchet.data.entry.glook.CommentGLookSuccessEntry

import io.reactivex.Single
import io.reactivex.SingleSource

class MyGLookDetailViewModelloadGLookAddComment1(private val receiver: RxTransformers) : (Single<BaseInitResponse<CommentGLookSuccessEntry>>) -> SingleSource<BaseInitResponse<CommentGLookSuccessEntry>> {
    override fun invoke(p1: Single<BaseInitResponse<CommentGLookSuccessEntry>>): SingleSource<BaseInitResponse<CommentGLookSuccessEntry>> {
        // The payload type is carried through unchanged, so any observer of the result still
        // receives CommentGLookSuccessEntry.
        return receiver.toSimpleSingle(p1)
    }

}
