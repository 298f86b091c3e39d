/*
 * Fills a PopupWindow with one TextView row per label inside pop_layout_list_side. It sets the
 * width, full height, outside touch and focus, and turns labels and indices into the pick callback
 * that the speed and source popups act on.
 */
package app.base.module.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.jiandan.ji.R

/**
 * The list in pop_layout_list_side: one text row per label, the selected one highlighted; a tap
 * hands the row's index to pick. Shared by the player's side popups (speed, source).
 */
internal object ListPopups {

    fun build(popup: PopupWindow, context: Context, labels: List<String>, selected: Int, widthPx: Int, pick: (Int) -> Unit) {
        val view = LayoutInflater.from(context).inflate(R.layout.pop_layout_list_side, null)
        val items = view.findViewById<LinearLayout>(R.id.ll_items)
        labels.forEachIndexed { index, label ->
            val row = TextView(context)
            row.text = label
            row.textSize = 15f
            row.setPadding(24, 28, 24, 28)
            // Only the row equal to selected is green; -1 highlights none.
            row.setTextColor(if (index == selected) context.resources.getColor(R.color.color_42BD56) else Color.WHITE)
            // Only the index is handed on; closing the popup is up to pick.
            row.setOnClickListener { pick(index) }
            items.addView(row, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        popup.contentView = view
        // Width is in pixels; SourceSelectPopup passes the full screen width.
        popup.width = widthPx
        popup.height = ViewGroup.LayoutParams.MATCH_PARENT
        popup.isOutsideTouchable = true
        popup.isFocusable = true
        popup.setBackgroundDrawable(ColorDrawable(0))
    }

    /**
     * zname wins over name, and an empty value counts as missing; with neither, a fixed prefix
     * plus the 1-based index is used, so index 0 gives number 1.
     */
    fun label(name: String?, zname: String?, index: Int): String =
        if (!zname.isNullOrEmpty()) zname else if (!name.isNullOrEmpty()) name else "线路" + (index + 1)

}
