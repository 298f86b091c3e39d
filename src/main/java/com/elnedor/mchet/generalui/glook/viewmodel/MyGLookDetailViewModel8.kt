/*
 * Observes the Single of a collect request and, when the BaseInitResponse reports isOk, shows a
 * toast and records the video in LocalDatabase. A response that is not OK, or an error, changes
 * nothing and shows nothing.
 */
package com.elnedor.mchet.generalui.glook.viewmodel

import app.base.module.toast.ToastUtil
import app.base.util.database.LocalDatabase

import com.afoot.own.httpCommon.BaseInitResponse
import com.elnedor.mchet.data.database.local.table.VideoCollectionEntry
import com.elnedor.mchet.data.entry.glook.CollectionGLookVideoEntry

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

/**
 * 收藏
 */
class MyGLookDetailViewModel8 : SingleObserver<BaseInitResponse<CollectionGLookVideoEntry>> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onSuccess(resp: BaseInitResponse<CollectionGLookVideoEntry>) {
        if (resp.isOk){
            // The toast comes before the null check, so an OK response without a result still
            // shows it but stores no record.
            ToastUtil.show("已收藏，可在我的页面快速找到")
            //收藏成功之后 添加收藏记录到 本地数据库
            if (resp.result!=null){
                val collectionEntry = VideoCollectionEntry()
                val result = resp.result
                // Reading result into a local val lets Kotlin smart-cast it to non-null for the
                // field reads below.
                if (result != null) {
                    // Only vod_id and type_pid are copied; every other field keeps whatever
                    // VideoCollectionEntry() set.
                    collectionEntry.id=result.vod_id
                    collectionEntry.type_pid=result.type_pid
                    LocalDatabase.getInstance().insert(collectionEntry)
                }
            }
        }
    }

    override fun onError(e: Throwable) {

    }
}
