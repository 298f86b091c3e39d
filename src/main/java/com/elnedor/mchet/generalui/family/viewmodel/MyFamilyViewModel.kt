/*
 * View model for a screen that offers to resume the last watched video and open a link. At
 * construction it reads the history list once, keeps its first entry, and shows a resume prompt
 * only when that video has more than a second left. Bound commands route through companion helpers
 * that hide views, emit the link as a one-shot event, or launch the detail screen for the kept
 * entry. A separate request fetches a config value by key, stores it in AdConfig and fires
 * refreshEvent on success.
 */
package com.elnedor.mchet.generalui.family.viewmodel

import app.command.ReplyCommand
import app.base.module.util.StringUtils
import app.base.util.time.DurationFormatter
import app.base.http.rx.RxTransformers
import app.base.util.history.VideoHistoryStore
import android.app.Application
import androidx.databinding.ObservableField
import app.json.util.AdConfig
import app.json.util.ViewLauncher
import com.afoot.own.busCommon.event.SingleLiveEvent
import com.afoot.own.foot.BaseFootViewModel
import com.afoot.own.httpCommon.BaseInitResponse
import com.elnedor.mchet.data.database.local.table.VideoLookHistoryEntry
import com.elnedor.mchet.data.netData.RetrofitUtil
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import java.util.ArrayList

class MyFamilyViewModel(application: Application) : BaseFootViewModel(application) {
    
    val lastWatchText = ObservableField("")
    val hasHistory = ObservableField(false)
    val editMode = ObservableField(false)
    val refreshEvent = SingleLiveEvent<Void>()
    val loading = ObservableField(false)
    val hint = ObservableField("")
    val linkUrl = ObservableField("")
    val openUrlEvent = SingleLiveEvent<String>()
    
    private var lastEntry: VideoLookHistoryEntry? = null
    /**
     * Loaded once when the view model is created; nothing here reloads it, so later history
     * changes are not seen.
     */
    private val historyEntries: ArrayList<VideoLookHistoryEntry>? = VideoHistoryStore.getInstance().getHistoryList()
    
    init {
        // A null list and an empty list both end with hasHistory false, and only index 0 is ever
        // used.
        if (historyEntries != null && historyEntries.isNotEmpty()) {
            hasHistory.set(true)
            lastEntry = historyEntries[0]
            val entry = lastEntry
            if (entry != null) {
                // Only offer to resume when more than a second of the video is left
                if (entry.duration - entry.contentPosition > 1000) {
                    // For example, duration 60000 and position 45000 leave 15000 ms, so the prompt
                    // shows the name and 45000 formatted. At position 59500 only 500 ms remain,
                    // and the else branch hides it.
                    lastWatchText.set("上次观看 ${entry.name}  ${DurationFormatter.format(entry.contentPosition)}")
                } else {
                    hasHistory.set(false)
                }
            }
        } else {
            hasHistory.set(false)
        }
    }
    
    /**
     * Each command passes this view model to a JvmStatic companion helper rather than calling a
     * member directly.
     */
    val playLastCommand = ReplyCommand<Any> { playLastEntry(this) }

    val hideLoadingCommand = ReplyCommand<Any> { hideLoading(this) }

    val hideHistoryCommand = ReplyCommand<Any> { hideHistory(this) }

    val openLinkCommand = ReplyCommand<Any> { sendLinkUrl(this) }

    fun getInitPublicStringSysConf() {
        val requestMap = hashMapOf<String, Any>().apply {
            put("conf_key", "p2p_config")
        }
        RetrofitUtil.getInstance().submitRequest(requestMap)
            .compose(RxTransformers::toSimpleSingle)
            .compose(RxTransformers::exceptionTransformers)
            .subscribe(object : SingleObserver<BaseInitResponse<String>> {
                override fun onSubscribe(d: Disposable) {
                    // Hands the subscription to the base class's addDisposable.
                    this@MyFamilyViewModel.addDisposable(d)
                }

                override fun onSuccess(s: BaseInitResponse<String>) {
                    // Both isOk and a non-null result are required; otherwise no config is stored
                    // and no refresh fires.
                    if (s.isOk && s.result != null) {
                        AdConfig.setP2pConfig(s.result)
                        refreshEvent.call()
                    }
                }

                // Failures are ignored, so the screen keeps its state and refreshEvent is not
                // called.
                override fun onError(e: Throwable) {
                }
            })
    }


    companion object {
        @JvmStatic
        fun hideHistory(myFamilyViewModel: MyFamilyViewModel) {
            myFamilyViewModel.hasHistory.set(false)
        }

        @JvmStatic
        fun sendLinkUrl(myFamilyViewModel: MyFamilyViewModel) {
            // Emits only when StringUtils.isEmpty rejects the current value, so observers get a
            // URL only after linkUrl has been set.
            if (!StringUtils.isEmpty(myFamilyViewModel.linkUrl.get())) {
                myFamilyViewModel.openUrlEvent.value = myFamilyViewModel.linkUrl.get()
            }
        }

        @JvmStatic
        fun hideLoading(myFamilyViewModel: MyFamilyViewModel) {
            myFamilyViewModel.loading.set(false)
        }

        @JvmStatic
        fun playLastEntry(myFamilyViewModel: MyFamilyViewModel) {
            // lastEntry is null only when history was null or empty. It stays set even when the
            // prompt was hidden because the video was nearly finished, so this can still launch
            // that entry.
            val entry = myFamilyViewModel.lastEntry
            if (entry != null) {
                ViewLauncher.startDetailActivity(myFamilyViewModel, entry.id, -1, entry.video_is_selected)
            }
        }
    }

}
