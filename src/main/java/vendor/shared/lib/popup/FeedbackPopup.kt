/*
 * Builds a full-width popup with a radio group filled from TAGS in list order, a text field and a
 * submit button. Submit reads the checked button's text as the tag and the trimmed field text as
 * the content. With nothing checked it shows a toast and does not call the listener. The popup has
 * no listener until setOnSubmitListener is called, and submitting before then does nothing.
 */
package vendor.shared.lib.popup

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import app.base.module.toast.ToastUtil
import com.jiandan.ji.R

/**
 * The detail page's problem report: a kind of problem (tag) and an optional description. Submit
 * hands both to the listener (which sends them to /api/public/feedback); a kind must be chosen.
 */
class FeedbackPopup(context: Context) : PopupWindow(context) {

    interface OnSubmitListener {
        fun onSubmit(tag: String, content: String)
    }

    private var listener: OnSubmitListener? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.pop_layout_glook_feedback, null)
        val tags = view.findViewById<RadioGroup>(R.id.rg_feedback_tag)
        for (tag in TAGS) {
            val button = RadioButton(context)
            // Each button needs its own id, because the RadioGroup tracks the checked button by id
            // and checkedRadioButtonId returns that id.
            button.id = android.view.View.generateViewId()
            button.text = tag
            tags.addView(button)
        }
        val content = view.findViewById<EditText>(R.id.et_feedback_content)
        view.findViewById<TextView>(R.id.tv_feedback_submit).setOnClickListener {
            // With nothing checked, checkedRadioButtonId is -1 and the lookup finds no view, which
            // leads to the toast.
            val checked = tags.findViewById<RadioButton?>(tags.checkedRadioButtonId)
            if (checked == null) {
                ToastUtil.show("请选择问题类型")
                return@setOnClickListener
            }
            // The content may be empty after trimming; only the tag is required.
            listener?.onSubmit(checked.text.toString(), content.text.toString().trim())
        }
        contentView = view
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        // Focusable lets the EditText inside the popup take keyboard input.
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(0))
    }

    fun setOnSubmitListener(listener: OnSubmitListener?) {
        this.listener = listener
    }

    companion object {
        val TAGS = listOf("无法播放", "播放卡顿", "画质不清晰", "声音异常", "字幕问题", "其他")
    }
}
