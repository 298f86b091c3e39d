/*
 * Backs a feedback screen that sends a text message, an optional uploaded image and one chosen
 * tag. Tags come from a comma-separated config string and become ReactionItem rows. loadImageFile
 * uploads a picture and stores the returned file name in imageUrls, and the uploading flag blocks
 * submission while the upload runs. FKsubmit checks the text, picks the selected tag and posts
 * everything; only a successful post closes the screen. imageUrls, uploading and hasImage are
 * shared between the upload callbacks, clearImageCommand and FKsubmit.
 */
package com.elnedor.mchet.generalui.wu.fkreaction.viewmodel

import me.tatarka.bindingcollectionadapter2.ItemBinding
import app.command.ReplyCommand
import app.base.module.util.StringUtils
import app.base.module.toast.ToastUtil
import app.base.http.rx.RxTransformers
import a.b.m.reaction.ReactionItem
import android.app.Application
import android.text.SpannableStringBuilder
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import app.json.util.AdConfig
import com.afoot.own.busCommon.event.SingleLiveEvent
import com.afoot.own.httpCommon.BaseInitResponse
import com.jiandan.ji.R
import com.elnedor.mchet.data.entry.wu.fkreaction.ReactionTypeEntry
import com.elnedor.mchet.data.entry.wu.fkreaction.ReactionUploadFileEntry
import com.elnedor.mchet.data.netData.RetrofitUtil
import com.elnedor.mchet.generalui.toolbar.ToolbarCommonViewModel
import com.elnedor.mchet.generalui.wu.fkreaction.ReactionRecordActivity
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class ReactionViewModel(application: Application) : ToolbarCommonViewModel(application) {
    val wordCountText = ObservableField("0/200") // 字数提示
    val content = ObservableField("") // 输入内容
    val submitting = ObservableField(false)
    val finishEvent = SingleLiveEvent<Void>() // 关闭事件
    val hasImage = ObservableField(false) // 上传图片是否有数据
    val spannedHint = ObservableField<SpannableStringBuilder>()
    val messageEvent = SingleLiveEvent<String>()

    /**
     * Stays empty when there is no image or the upload failed, and is still sent as "imgs" in that
     * case.
     */
    var imageUrls = "" // 上传图片返回的文件名
    /**
     * Set when loadImageFile starts and cleared in both upload callbacks; while it is true,
     * FKsubmit refuses to post.
     */
    var uploading = false // 是否正在上传图片的状态标志位

    val reactionItems = ObservableArrayList<ReactionItem>()
    // 5: 列表项的绑定变量 id
    val itemBinding: ItemBinding<ReactionItem> = ItemBinding.of { itemBinding: ItemBinding<*>, _: Int, _: ReactionItem -> itemBinding.set(5, R.layout.item_my_reaction) }

    val submitCommand = ReplyCommand<Any>({ FKsubmit() })
    val closeCommand = ReplyCommand<Any>({ finishEvent.call() })
    /**
     * Drops the chosen image, so the next submit sends an empty "imgs".
     */
    val clearImageCommand = ReplyCommand<Any>({
        hasImage.set(false)
        imageUrls = ""
    })
    val noopCommand = ReplyCommand<Any>({}) // 空命令

    /**
     * With editMode on, the toolbar shows the "反馈记录" label, and tapping it runs onRight.
     */
    init {
        subtitle.set("意见反馈")
        editMode.set(true)
        editLabel.set("反馈记录")
    }

    /**
     * An empty config string leaves reactionItems unchanged. Otherwise positions 0 to 3 mark the
     * tag at that index as selected: with "A,B,C" and position 1, only B is selected. A position
     * past the last tag selects nothing, and any other position builds no entries at all, so the
     * list ends up empty.
     */
    fun populateReactionItems(position: Int) {
        var tags: MutableList<String> = ArrayList()
        if (!StringUtils.isEmpty(AdConfig.getFeedbackTags())) {
            tags = AdConfig.getFeedbackTags().split(",").toMutableList()
        }

        if (!tags.isNullOrEmpty()) {
            val entries: MutableList<ReactionTypeEntry> = ArrayList()
            // 第 position 个标签设为选中
            when (position) {
                0 -> for (i in tags!!.indices) {
                    entries.add(if (i == 0) ReactionTypeEntry(tags!![i], true) else ReactionTypeEntry(tags!![i], false))
                }
                1 -> for (i in tags!!.indices) {
                    entries.add(if (i == 1) ReactionTypeEntry(tags!![i], true) else ReactionTypeEntry(tags!![i], false))
                }
                2 -> for (i in tags!!.indices) {
                    entries.add(if (i == 2) ReactionTypeEntry(tags!![i], true) else ReactionTypeEntry(tags!![i], false))
                }
                3 -> for (i in tags!!.indices) {
                    entries.add(if (i == 3) ReactionTypeEntry(tags!![i], true) else ReactionTypeEntry(tags!![i], false))
                }
            }
            // Clearing first keeps repeated calls from stacking duplicate rows. Each item gets
            // this view model, its entry, the shared list and its own index.
            reactionItems.clear()
            for (i in entries.indices) {
                val viewModel = ReactionItem(this, entries[i], reactionItems, i)
                reactionItems.add(viewModel)
            }
        }
    }

    fun loadImageFile(file: File) {
        // Set before the request is built, so a submit tapped at any point during the upload is
        // turned away.
        uploading = true
        val requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        RetrofitUtil.getInstance().uploadReactionFile(body)
            .compose(RxTransformers::toSimpleSingle)
            .compose(RxTransformers::exceptionTransformers)
            .subscribe(object : SingleObserver<BaseInitResponse<ReactionUploadFileEntry>> {
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onSuccess(resp: BaseInitResponse<ReactionUploadFileEntry>) {
                    // Cleared first, whatever the outcome, so a finished upload always allows
                    // submitting again.
                    uploading = false
                    // A response that is not ok or has no result fails the upload, as an error does.
                    if (resp.isOk() && resp.getResult() != null) {
                        imageUrls = resp.getResult().getFile_name()
                        ToastUtil.show("图片上传成功")
                    } else {
                        imageUrls = ""
                        hasImage.set(false)
                        ToastUtil.show("图片上传失败")
                    }
                }

                // Does the same reset as a failed response: no file name and no image shown.
                override fun onError(e: Throwable) {
                    uploading = false
                    imageUrls = ""
                    hasImage.set(false)
                    ToastUtil.show("图片上传失败")
                }
            })
    }

    override fun onRight() {
        // Runs the base toolbar handling first, then opens the feedback record screen.
        super.onRight()
        toP(ReactionRecordActivity::class.java)
    }

    fun FKsubmit() {
        // The trim drops every character up to the space character, so text made only of blanks or
        // control characters counts as empty.
        if (StringUtils.isEmpty(content.get()!!.trim { it <= ' ' })) {
            ToastUtil.show("请输入内容")
            return
        }
        // Counts characters after trimming: "  abc  " trims to "abc", which has length 3 and is
        // rejected.
        if (content.get()!!.trim { it <= ' ' }.length < 6) {
            ToastUtil.show("至少输入6个字")
            return
        }
        if (uploading) {
            ToastUtil.show("图片正在上传中...")
            return
        }

        // 找出反馈类型
        var tags = ""
        // If several items are selected, the last one wins; if none is, tags stays "".
        for (i in reactionItems.indices) {
            if (reactionItems[i].selected.get() == true) {
                tags = reactionItems[i].entry.name
            }
        }

        // Shows the loading state, and both callbacks below call onCancel to end it.
        onLoading()
        val body: MutableMap<String, Any?> = HashMap()
        // The type is always 1; content is sent untrimmed.
        body["type"] = 1
        body["content"] = content.get()
        body["tags"] = tags
        body["imgs"] = imageUrls
        RetrofitUtil.getInstance().bindAccount(body)
            .compose(RxTransformers::toSimpleSingle)
            .compose(RxTransformers::exceptionTransformers)
            .subscribe(object : SingleObserver<BaseInitResponse<String>> {
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                // Shows the server's message and closes the screen.
                override fun onSuccess(resp: BaseInitResponse<String>) {
                    onCancel()
                    ToastUtil.show(resp.getMessage())
                    finish()
                }

                // Keeps the screen open with the input intact, so the user can submit again.
                override fun onError(e: Throwable) {
                    onCancel()
                    ToastUtil.show("提交失败")
                }
            })
    }
}
