/*
 * Supplies the promotion page's toolbar setup, its fetch of promotion info and the data that
 * results. getFenXiangInfo shows loading, runs the retried request and dismisses loading on every
 * outcome. Only an ok response with a result goes on to bindPromoteEntry, which fills the text
 * fields and posts promoteEntryEvent to the activity. refreshCommand only forwards to
 * refreshEvent, and the activity uses that event to open the share dialog.
 */
package com.elnedor.mchet.generalui.promotion.activity

import android.app.Application

import androidx.databinding.ObservableField

import app.command.ReplyCommand
import app.base.http.rx.RxTransformers
import app.retry.ApiDomainRetryHandler

import com.afoot.own.busCommon.event.SingleLiveEvent
import com.afoot.own.httpCommon.BaseInitResponse
import com.elnedor.mchet.data.entry.fx.PromoteEntry
import com.elnedor.mchet.data.netData.RetrofitUtil
import com.elnedor.mchet.generalui.promotion.activity.record.MyPromotionRecordPageActivity
import com.elnedor.mchet.generalui.toolbar.ToolbarCommonViewModel

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class MyPromotionPageViewModel(application: Application): ToolbarCommonViewModel(application) {


    /**
     * Starts with share shown and record hidden, and nothing in this class changes either value.
     */
    val shareTabVisible:ObservableField<Boolean> =ObservableField(true)
    val recordTabVisible:ObservableField<Boolean> =ObservableField(false)

    val promoteEntryEvent=SingleLiveEvent<PromoteEntry>()
    val refreshEvent=SingleLiveEvent<Void>()


    val hintText:ObservableField<String> =ObservableField()
    val inviteCodeText:ObservableField<String> =ObservableField()
    val invitedCountText:ObservableField<String> =ObservableField()
    val rewardText:ObservableField<String> =ObservableField()


    init {
        subtitle.set("推广分享")
        // Edit mode shows the toolbar's right label, and tapping it reaches onRight, which opens
        // the record page.
        editMode.set(true)
        editLabel.set("推广记录")
    }

    /**
     * Fires refreshEvent without a payload, and the activity reads it as a request to share.
     */
    val refreshCommand:ReplyCommand<Void> = ReplyCommand {
        refreshEvent.call()
    }


    fun getFenXiangInfo(){
        showLoading()
        // The retry wraps the raw request before both transformers, and nothing is sent until the
        // subscribe below.
        val sToken = RetrofitUtil.getInstance().promote.retryWhen(ApiDomainRetryHandler())
                .compose { RxTransformers.toSimpleSingle(it) }
                .compose { RxTransformers.exceptionTransformers(it) }

        sToken.subscribe(object :SingleObserver<BaseInitResponse<PromoteEntry>>{
            override fun onSuccess(t: BaseInitResponse<PromoteEntry>) {
                // Every branch dismisses loading, but only an ok response with a non-null result
                // is bound.
                if(t.isOk){
                    if(t.result!=null){
                        dismissLoading()
                        bindPromoteEntry(t.result)
                    }else{
                        dismissLoading()
                    }

                }else{
                    dismissLoading()
                }
            }

            override fun onSubscribe(d: Disposable) {
               addDisposable(d)
            }

            override fun onError(e: Throwable) {
                // The error is dropped once loading is dismissed, and no message is shown here.
                dismissLoading()
            }
        })
    }

    override fun onRight() {
        super.onRight()
        startPage(MyPromotionRecordPageActivity::class.java)
    }


    fun bindPromoteEntry(entry: PromoteEntry?){
        if(entry!=null){
            promoteEntryEvent.value=entry
            inviteCodeText.set("我的邀请码：${entry.invited_by}")
            invitedCountText.set("已推广：${entry.invited_count}人")
            // reward is given in seconds; shown in whole days
            rewardText.set("人，送${(entry.invited_reward/86400).toInt()}天免广告")
        }
    }

}
