/*
 * Backs a favorites list screen: loadFavorites fetches favorite videos for a type id, wraps each
 * entry as an item that holds this view model, and switches the three observable flags between
 * list, empty and error views. A selection mode lets the user pick items into selectedItems,
 * either one by one or through selectAllCommand. deleteCommand removes picked items from the list
 * at once and then sends their ids to the server. FavoriteStore is updated only when the server
 * answers ok, and refreshCommand reloads using the current typePid.
 */
package com.elnedor.mchet.generalui.wu.favorite.fragment

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import me.tatarka.bindingcollectionadapter2.ItemBinding
import app.command.ReplyCommand
import a.b.m.favorite.FavoriteVideoItem
import app.json.util.UserUtil
import app.json.util.ViewLauncher
import app.base.http.rx.RxTransformers
import app.base.core.store.FavoriteStore
import com.afoot.own.foot.BaseFootViewModel
import com.afoot.own.httpCommon.BaseInitResponse
import com.jiandan.ji.BR
import com.jiandan.ji.R
import com.elnedor.mchet.data.entry.wu.scfavorite.VideoFavoriteBeanEntry
import com.elnedor.mchet.data.netData.RetrofitUtil
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class MyFavoriteViewModel(application: Application) : BaseFootViewModel(application) {
    /**
     * Every result branch of loadFavorites sets all three flags together. All false shows the
     * list, only emptyVisible true shows the empty page, and only errorVisible true shows the
     * error page.
     */
    var errorVisible = ObservableBoolean(false) //默认正常展示(出错时为true)
    var loading = ObservableBoolean(true) //默认正在加载
    var emptyVisible = ObservableBoolean(false) //是否显示空页面

    var selectMode = ObservableBoolean(false) //是否处于选择结果  默认为false
    /**
     * The text also holds the toggle state: selectAllCommand compares it to "全选", so that literal
     * must match in both places.
     */
    var selectAllText = ObservableField("全选")
    /**
     * A reused buffer that deleteCommand clears at the start of each delete.
     */
    var deleteIds = arrayListOf<String>()
    var selectedItems = ObservableArrayList<FavoriteVideoItem?>()

    /**
     * refreshCommand passes this to loadFavorites; it starts at 0.
     */
    var typePid = 0 //默认类型
    var items = ObservableArrayList<FavoriteVideoItem?>()
    /**
     * Each item is bound as the layout's viewModel variable.
     */
    var itemBinding = ItemBinding.of<FavoriteVideoItem>(BR.viewModel, R.layout.item_my_favorite)

    fun loadFavorites(pid: Int) {
        val params: MutableMap<String, Any> = LinkedHashMap()
        params["type"] = 1
        params["type_pid"] = pid
        // uvgl is added only for user type 18; other users send just type and type_pid.
        if (UserUtil.getUserType() == 18)
            params["uvgl"] = UserUtil.getUvgl()

        RetrofitUtil.getInstance().getFavoriteVideos(params)
            .compose { upstream: Single<BaseInitResponse<List<VideoFavoriteBeanEntry?>?>?> ->
                RxTransformers.toSimpleSingle(
                    upstream
                )
            }
            .compose { transformers: Single<BaseInitResponse<List<VideoFavoriteBeanEntry?>?>?> ->
                RxTransformers.exceptionTransformers(transformers)
            }
            .subscribe(object : SingleObserver<BaseInitResponse<List<VideoFavoriteBeanEntry?>?>?> {
                override fun onSubscribe(d: Disposable) {
                    // The subscription is registered with the base class, so it can be disposed
                    // with the view model.
                    addDisposable(d)
                }

                override fun onSuccess(resp: BaseInitResponse<List<VideoFavoriteBeanEntry?>?>) {
                    // Runs for every reply that reaches onSuccess, before isOk is checked.
                    hideLoading()
                    if (resp.isOk) {
                        //只要请求成功result有值-展示列表&隐藏空布局
                        val result = resp.result
                        if (result != null && result.isNotEmpty()) {
                            emptyVisible.set(false)
                            errorVisible.set(false)
                            loading.set(false)
                            // Items are replaced only when a non-empty result arrives; an empty or
                            // failed reply leaves the previous items in items.
                            items.clear()
                            for (favoriteBeanEntry in result) {
                                val item: FavoriteVideoItem? =
                                    favoriteBeanEntry?.let { FavoriteVideoItem(this@MyFavoriteViewModel, it) }
                                items.add(item)
                            }
                        } else {
                            emptyVisible.set(true) //result是空：火星布局&隐藏列表
                            errorVisible.set(false)
                            loading.set(false)
                        }
                    } else {
                        //请求失败-显示出错对应UI
                        emptyVisible.set(false)
                        errorVisible.set(true)
                        loading.set(false)
                    }
                }

                override fun onError(e: Throwable) {
                    emptyVisible.set(false) //请求失败-显示出错对应UI
                    errorVisible.set(true)
                    loading.set(false)
                }
            })
    }

    /**
     * 单条/批量删除收藏
     * vod_ids  要删除的内容的id  num , 隔开
     */
    fun deleteFavorites(delIdsList: List<String>) {
        var ids = ""
        val size = delIdsList.size
        // For ["3","7","9"] this builds "3,", then "3,7,", then "3,7,9", with no trailing comma.
        for (i in 0 until size) {
            ids = if (i == delIdsList.size - 1) {
                ids + delIdsList[i]
            } else {
                ids + delIdsList[i] + ","
            }
        }
        val params: MutableMap<String, Any> = HashMap()
        params["vod_ids"] = ids

        // Deletion goes through cancelOrder with the joined ids.
        RetrofitUtil.getInstance().cancelOrder(params)
            .compose { upstream: Single<BaseInitResponse<String?>?> ->
                RxTransformers.toSimpleSingle(
                    upstream
                )
            }
            .compose { transformers: Single<BaseInitResponse<String?>?> ->
                RxTransformers.exceptionTransformers(transformers)
            }
            .subscribe(object : SingleObserver<BaseInitResponse<String?>?> {
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onSuccess(resp: BaseInitResponse<String?>) {
                    // On an error or a reply that is not ok, nothing is done, and the items
                    // already removed locally stay removed.
                    if (resp.isOk)
                        for (deleteId in delIdsList) {
                            // The ids come from entity.id.toString(), so toInt turns them back
                            // into the store's int keys.
                            FavoriteStore.getInstance().delete(deleteId.toInt())
                        }
                }

                override fun onError(e: Throwable) {}
            })
    }

    fun notifyPidChanged(pid: Int) {
        // Only starts the detail screen for pid; typePid is left unchanged.
        ViewLauncher.startDetailActivity(this, pid, -1, 0)
    }

    //删除收藏
    var deleteCommand = ReplyCommand<Any> {
        deleteIds.clear()
        // Items leave the list before the server replies, so the screen updates at once.
        for (item in selectedItems) {
            items.remove(item)
            deleteIds.add(item!!.entity.id.toString())
        }
        selectedItems.clear()
        // A copy, so a second delete before this reply does not change the ids it removes locally.
        deleteFavorites(deleteIds.toList())
        // Leaves selection mode once the last item is deleted.
        if (items.size == 0)
            selectMode.set(false)
    }

    //全选~取消全选
    var selectAllCommand = ReplyCommand<Any> {
        // With three items and the text "全选", all three are checked and added to selectedItems,
        // and the text becomes "取消全选". The next call unchecks them all and empties the selection.
        if (selectAllText.get().toString() == "全选") {
            selectedItems.clear()
            for (item in items) {
                item!!.checked.set(true)
                selectedItems.add(item)
            }
            selectAllText.set("取消全选")
        } else {
            for (item in items) {
                item!!.checked.set(false)
                selectedItems.clear()
            }
            selectAllText.set("全选")
        }
    }

    var refreshCommand = ReplyCommand<Any> {
        // Reloads whatever type typePid currently holds.
        loadFavorites(typePid)
    }
}
