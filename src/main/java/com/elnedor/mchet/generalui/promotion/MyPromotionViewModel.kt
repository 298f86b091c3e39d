/*
 * Loads the promotion data for the page and turns it into bindable text and one-shot events.
 * getTuiguangInfo sends the request, and its mode argument decides whether the loading and empty
 * flags change. A successful result goes through bindPromoteEntry, which posts promoteEntryEvent
 * for the fragment and fills the text fields. The refresh, record and share commands are the entry
 * points the layout binds to.
 */
package com.elnedor.mchet.generalui.promotion

import app.command.ReplyCommand
import app.base.module.network.NetworkUtil
import app.base.module.toast.ToastUtil
import app.base.http.rx.RxTransformers
import app.json.util.UserUtil
import app.retry.ApiDomainRetryHandler
import android.annotation.SuppressLint
import android.app.Application
import androidx.databinding.ObservableField
import com.afoot.own.busCommon.event.SingleLiveEvent
import com.afoot.own.foot.BaseFootViewModel
import com.afoot.own.httpCommon.BaseInitResponse
import com.elnedor.mchet.data.entry.fx.PromoteEntry
import com.elnedor.mchet.data.netData.RetrofitUtil
import com.elnedor.mchet.generalui.promotion.activity.record.MyPromotionRecordPageActivity
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

@SuppressLint("CheckResult")
class MyPromotionViewModel(application: Application) : BaseFootViewModel(application) {
    /**
     * Starts true so the loading view shows until the first mode 0 request finishes.
     */
    val loadingVisible = ObservableField<Boolean>(true)
    val emptyVisible = ObservableField<Boolean>(false)
    val promoteEntryEvent: SingleLiveEvent<PromoteEntry> = SingleLiveEvent<PromoteEntry>()
    val navigateEvent: SingleLiveEvent<Void> = SingleLiveEvent<Void>()
    val nameText = ObservableField<String>()
    val inviteCodeText = ObservableField<String>()
    val invitedCountText = ObservableField<String>()
    val rewardText = ObservableField<String>()


    //刷新数据<事件>：
    val refreshCommand = ReplyCommand<Any> {
        // Stops before the request and shows a toast when there is no network.
        if (!NetworkUtil.isNetworkAvailable(application)) {
            ToastUtil.show("网络不可用，请检查网络")
            return@ReplyCommand
        }
        // Repeated taps that UserUtil reports as fast clicks are dropped.
        if (!UserUtil.isFastClick()) {
            getTuiguangInfo(0)
        }
    }

    @SuppressLint("CheckResult")
    fun bindPromoteEntry(promoteEntry: PromoteEntry?) {
        if (promoteEntry != null) {
            promoteEntryEvent.setValue(promoteEntry)
            inviteCodeText.set("我的邀请码：" + promoteEntry.invited_by)
            invitedCountText.set("已推广：" + promoteEntry.getInvited_count() + "人")
            // The text begins mid-sentence and is meant to follow a count shown elsewhere. Here
            // the seconds are divided before the conversion to Int, so 172800 gives 2.
            rewardText.set("人，送" + (promoteEntry.getInvited_reward() / (24 * 3600)).toInt() + "天免广告")
        }
    }

    //加载推广数据
    @SuppressLint("CheckResult")
    fun getTuiguangInfo(mode: Int) {
        // Failed calls are retried through ApiDomainRetryHandler, then passed through the shared
        // single and exception transformers before they reach the observer.
        RetrofitUtil.getInstance().promote
                .retryWhen(ApiDomainRetryHandler())
                .compose<BaseInitResponse<PromoteEntry>> { upstream -> RxTransformers.toSimpleSingle(upstream) }
                .compose<BaseInitResponse<PromoteEntry>> { upstream -> RxTransformers.exceptionTransformers(upstream) }
                .subscribe(object : SingleObserver<BaseInitResponse<PromoteEntry>> {
                    override fun onSubscribe(d: Disposable) {
                        // Registers the subscription with the base view model's disposables.
                        addDisposable(d)
                    }

                    override fun onSuccess(t: BaseInitResponse<PromoteEntry>) {
                        // A response that is not OK changes nothing, so in mode 0 the loading view
                        // stays visible.
                        if (t.isOk()) {
                            if (t.getResult() != null) {
                                if (mode == 0) {
                                    loadingVisible.set(false)
                                    emptyVisible.set(false)
                                }
                                bindPromoteEntry(t.getResult())
                            } else {
                                // An OK response with no result shows the empty view, but only in
                                // mode 0.
                                if (mode == 0) {
                                    loadingVisible.set(false)
                                    emptyVisible.set(true)
                                }
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        // Errors hide loading and show the empty view in mode 0; a mode 1 refresh
                        // fails silently and keeps the content already shown.
                        if (mode == 0) {
                            loadingVisible.set(false)
                            emptyVisible.set(true)
                        }
                    }
                })
    }

    //点击数据<事件>：
    val recordCommand = ReplyCommand<Any> {
        startActivity(MyPromotionRecordPageActivity::class.java)
    }

    val shareCommand = ReplyCommand<Any> {
        // The fragment observes this event and opens the share dialog.
        navigateEvent.call()
    }
}
