/*
 * Backs an uploader's video list. setSource stores the uploader id and header fields, and
 * loadVideos fetches pages of PAGE_SIZE videos into items, which the list shows as
 * MyGLookSourceItem rows. openVideo starts the detail page for a row's video. The loading, error
 * and empty flags switch between the bound views, and refreshCompleteEvent reports whether another
 * page may follow. setSource must run before the first loadVideos, because the request sends
 * sourceId, which stays 0 until it is set.
 */
package com.elnedor.mchet.generalui.glook.ly

import android.app.Application
import android.os.Bundle
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import app.base.http.rx.RxTransformers
import app.command.ReplyCommand
import com.afoot.own.busCommon.event.SingleLiveEvent
import com.afoot.own.foot.BaseFootViewModel
import com.afoot.own.httpCommon.BaseInitResponse
import com.elnedor.mchet.data.entry.videodetail.VideoDetailEntity
import com.elnedor.mchet.data.netData.RetrofitUtil
import com.elnedor.mchet.generalui.glook.MyGLookDetailActivity
import com.jiandan.ji.R
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * The uploader page: the uploader's avatar and nickname, and the uploader's videos a page at a
 * time (/api/video/source_list); a video opens its detail page.
 */
class MyGLookSourceViewModel(application: Application) : BaseFootViewModel(application) {

    val title = ObservableField("")
    val avatarUrl = ObservableField("")
    val loadingVisible = ObservableField(true)
    val errorVisible = ObservableField(false)
    val emptyVisible = ObservableField(false)

    val items = ObservableArrayList<MyGLookSourceItem>()
    val itemBinder: ItemBinding<MyGLookSourceItem> = ItemBinding.of(5, R.layout.item_my_g_look_source)

    /** The back image of the title bar. */
    val imageStatusInfo = ReplyCommand<Any> { finish() }

    /** The retry button of the error view. */
    val buttonStatusInfo = ReplyCommand<Any> { loadVideos(true) }

    val refreshCompleteEvent = SingleLiveEvent<Boolean>()

    private var sourceId = 0
    /**
     * The last page loaded successfully. It only advances on a good answer, so a failed load-more
     * asks for the same page again.
     */
    private var page = 1

    /**
     * Null names and urls become empty strings, so the bound fields are never set to null.
     */
    fun setSource(id: Int, nickName: String?, headUrl: String?) {
        sourceId = id
        title.set(nickName ?: "")
        avatarUrl.set(headUrl ?: "")
    }

    /** Loads the first page (refresh) or the next one; refreshCompleteEvent tells whether more may follow. */
    fun loadVideos(refresh: Boolean) {
        // A refresh always asks for page 1; otherwise the page after the last one loaded. For
        // example, after pages 1 and 2 have loaded, the next request is for page 3.
        val next = if (refresh) 1 else page + 1
        // The full-screen loading view only shows for a refresh with nothing listed. When rows are
        // already listed, they stay visible while they are reloaded.
        if (refresh && items.isEmpty()) {
            loadingVisible.set(true)
            errorVisible.set(false)
        }
        val map = HashMap<String, Any>()
        map["id"] = sourceId
        map["pn"] = next
        map["psize"] = PAGE_SIZE
        RetrofitUtil.getInstance().getSourceVideos(map)
            .compose { RxTransformers.toSimpleSingle(it) }
            .subscribe(object : SingleObserver<BaseInitResponse<List<VideoDetailEntity>>> {
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onSuccess(resp: BaseInitResponse<List<VideoDetailEntity>>) {
                    loadingVisible.set(false)
                    val list = resp.result
                    // A refused answer or a null result keeps the rows already listed. The error
                    // view shows only when nothing is listed, and the event is true while rows
                    // remain.
                    if (!resp.isOk || list == null) {
                        errorVisible.set(items.isEmpty())
                        refreshCompleteEvent.value = items.isNotEmpty()
                        return
                    }
                    // The page counter and the clearing change only after a good answer, so a
                    // failed refresh leaves the old list intact.
                    page = next
                    if (refresh) items.clear()
                    for (entity in list) {
                        items.add(MyGLookSourceItem(this@MyGLookSourceViewModel, entity))
                    }
                    errorVisible.set(false)
                    emptyVisible.set(items.isEmpty())
                    // A full page means more may follow. For example, 20 rows gives true, while 13
                    // rows gives false and ends paging.
                    refreshCompleteEvent.value = list.size >= PAGE_SIZE
                }

                override fun onError(e: Throwable) {
                    loadingVisible.set(false)
                    errorVisible.set(items.isEmpty())
                    refreshCompleteEvent.value = items.isNotEmpty()
                }
            })
    }

    fun openVideo(entity: VideoDetailEntity) {
        val bundle = Bundle()
        bundle.putInt("id", entity.id)
        startActivity(MyGLookDetailActivity::class.java, bundle)
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
