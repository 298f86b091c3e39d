/*
 * A function object that hands a Single of BaseInitResponse holding a List of
 * GLookBarrageListEntry to receiver.toSimpleSingle and returns the SingleSource it gives back.
 */
package com.elnedor.mchet.generalui.glook.viewmodel

import app.base.http.rx.RxTransformers

import com.afoot.own.httpCommon.BaseInitResponse
import com.elnedor.mchet.data.entry.glook.GLookBarrageListEntry

import io.reactivex.Single
import io.reactivex.SingleSource

class MyGLookDetailViewModelloadGLookBarrageList1(private val receiver: RxTransformers) : (Single<BaseInitResponse<List<GLookBarrageListEntry>>>) -> SingleSource<BaseInitResponse<List<GLookBarrageListEntry>>> {
    override fun invoke(p1: Single<BaseInitResponse<List<GLookBarrageListEntry>>>): SingleSource<BaseInitResponse<List<GLookBarrageListEntry>>> {
        // The whole list travels as one value inside BaseInitResponse, so invoke never looks at
        // individual entries and treats an empty list like any other.
        return receiver.toSimpleSingle(p1)
    }

}
