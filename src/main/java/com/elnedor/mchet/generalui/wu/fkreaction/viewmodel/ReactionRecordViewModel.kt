/*
 * Fetches reaction records from the server and exposes them as a bindable list, along with error,
 * empty and content visibility flags. loadFeedbackRecords posts a StateEvent and shows the footer,
 * then subscribes to the records request. When the request finishes it hides the footer and sets
 * the three flags. Records that succeed and are not empty go through addRecordItems, and
 * itemBinding then picks a layout by each item's itemType string.
 */
package com.elnedor.mchet.generalui.wu.fkreaction.viewmodel

import me.tatarka.bindingcollectionadapter2.ItemBinding
import app.base.module.bus.EventBus
import app.command.ReplyCommand
import app.base.mvvm.event.StateEvent
import app.common.mvvm.base.BaseBlockViewModel
import a.b.m.reaction.ReactionMultiTypeItem
import a.b.m.reaction.ReactionRecordItem
import app.base.http.rx.RxTransformers
import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.afoot.own.busCommon.event.SingleLiveEvent
import com.afoot.own.httpCommon.BaseInitResponse
import com.jiandan.ji.R
import com.elnedor.mchet.data.entry.wu.fkreaction.ReactionRecordEntry
import com.elnedor.mchet.data.netData.RetrofitUtil
import com.elnedor.mchet.generalui.toolbar.ToolbarCommonViewModel
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class ReactionRecordViewModel(application: Application) : ToolbarCommonViewModel(application) {
    /**
     * The error, empty and content flags are written together in every branch that touches them.
     * Each branch sets one flag true and the other two false.
     */
    val showError: ObservableField<Boolean> =  ObservableField(false)
    val showEmpty: ObservableField<Boolean> =  ObservableField(false)
    val showContent: ObservableField<Boolean> =  ObservableField(false)

    val toastMessage = SingleLiveEvent<String>()

    init {
        subtitle.set("反馈记录")
    }

    val items= ObservableArrayList<BaseBlockViewModel<*>>()
    /**
     * Binds with variable id 5 and chooses the layout by itemType, so the strings must match the
     * ones given in addRecordItems. An item with any other type gets no layout set here.
     */
    val itemBinding = ItemBinding.of<BaseBlockViewModel<*>> { itemBinding, position, item ->
        when (item?.itemType.toString()) {
            //查看头部
            "TYPE_FEEDBACK_FIRST" ->
                itemBinding.set(5, R.layout.item_reaction_record_first)
            //查看下部
            "TYPE_FEEDBACK_NEXT" ->
                itemBinding.set(5, R.layout.item_reaction_record)

        }
    }


    val backCommand3: ReplyCommand<Any?> = ReplyCommand {
        onBack()
    }

    /**
     * Reloads the whole list. This does not duplicate rows, because addRecordItems clears the list
     * before adding.
     */
    val refreshCommand = ReplyCommand<Any> {
        loadFeedbackRecords()
    }

    fun loadFeedbackRecords() {
        EventBus.getDefault().post(StateEvent(false))
        showFoot()
        val map = HashMap<String, Any>()
        RetrofitUtil.getInstance().getReactionRecords(map).compose(RxTransformers::toSimpleSingle).compose(RxTransformers::exceptionTransformers).subscribe(object : SingleObserver<BaseInitResponse<List<ReactionRecordEntry>>> {
            override fun onSubscribe(d: Disposable) {
                // Registers the subscription through the base class's addDisposable.
                addDisposable(d)
            }

            override fun onError(e: Throwable) {
                hideFoot()
                showEmpty.set(false)
                showError.set(true)
                showContent.set(false)
            }

            override fun onSuccess(t: BaseInitResponse<List<ReactionRecordEntry>>) {
                hideFoot()
                if (t.isOk) {
                    // A null or empty result counts as the empty state, not as an error.
                    if (t.result != null && t.result.isNotEmpty()) {
                            showEmpty.set(false)
                            showError.set(false)
                            showContent.set(true)

                            addRecordItems(t.result)
                    } else {
                        showEmpty.set(true)
                        showError.set(false)
                        showContent.set(false)
                    }
                }
            }
        })
    }


    /**
     * Builds one header item followed by one row per entry, then clears the list and appends them
     * all in a single addAll call.
     */
    fun addRecordItems(resp: List<ReactionRecordEntry>) {
        val variableItem = ArrayList<BaseBlockViewModel<*>>()
        val itemOne = ReactionMultiTypeItem(this, "TYPE_FEEDBACK_FIRST")
        variableItem.add(itemOne)

        // The index passed is the position within resp, not within items. For example, 3 entries
        // give 4 items, and the rows carry indices 0 to 2 while sitting at list positions 1 to 3.
        for (index in resp.indices) {
            val item = ReactionRecordItem(this, resp[index], "TYPE_FEEDBACK_NEXT", index)
            variableItem.add(item)
        }

        items.clear()
        items.addAll(variableItem)
    }

}
