package app.base.module.popup

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.jiandan.ji.R

/**
 * The offline player's "more" panel: the player's own controls (speed, next episode, episode
 * list) as a list; a tap closes the panel and hands the control's id to the player's listener.
 */
class MorePopup(activity: Activity, private val listener: View.OnClickListener, anchor: View) : PopupWindow(activity) {

    init {
        val layout = LinearLayout(activity)
        layout.orientation = LinearLayout.VERTICAL
        layout.setBackgroundColor(Color.parseColor("#CC000000"))
        addEntry(layout, R.id.rl_speed, "倍速播放")
        addEntry(layout, R.id.iv_exo_next, "下一集")
        addEntry(layout, R.id.tv_set_num, "选集")
        contentView = layout
        width = anchor.resources.displayMetrics.widthPixels / 3
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun addEntry(layout: LinearLayout, id: Int, text: String) {
        val entry = TextView(layout.context)
        entry.id = id
        entry.text = text
        entry.setTextColor(Color.WHITE)
        entry.setPadding(32, 32, 32, 32)
        entry.setOnClickListener {
            dismiss()
            listener.onClick(it)
        }
        layout.addView(entry)
    }
}
