/*
 * Builds a RecyclerView grid of the downloaded episodes whose rows come from the label function
 * and whose currentIndex row is drawn in orange. The grid opens scrolled to that row. A tap posts
 * the row's adapter position on the EventBus and closes the panel; SetNumPopup and EpisodePopup
 * only pick the column count and the label.
 */
package app.base.module.popup

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.module.bus.EventBus
import app.base.main.event.EpisodeSelectEvent
import com.elnedor.mchet.data.database.local.table.VideoDownloadEntity

/**
 * Side panel of the offline player listing the downloaded episodes ([columns] per row, the playing
 * one highlighted); a tap posts [EpisodeSelectEvent] with the episode's index and closes the panel.
 */
open class DownloadEpisodeListPopup(
    activity: Activity,
    private val entityList: List<VideoDownloadEntity>,
    private val currentIndex: Int,
    columns: Int,
    private val label: (VideoDownloadEntity, Int) -> String
) : PopupWindow(activity) {

    init {
        val list = RecyclerView(activity)
        list.setBackgroundColor(Color.parseColor("#CC000000"))
        // The columns given by the subclass: 5 for episode numbers, 1 for names.
        list.layoutManager = GridLayoutManager(activity, columns)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val text = TextView(parent.context)
                text.gravity = Gravity.CENTER
                text.setPadding(16, 24, 16, 24)
                return object : RecyclerView.ViewHolder(text) {}
            }

            override fun getItemCount(): Int = entityList.size

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val text = holder.itemView as TextView
                // The label function gets the entity and its list position.
                text.text = label(entityList[position], position)
                text.setTextColor(if (position == currentIndex) Color.parseColor("#FFFF6A00") else Color.WHITE)
                text.setOnClickListener {
                    // The position is read at tap time, not captured at bind time.
                    EventBus.getInstance().post(EpisodeSelectEvent(holder.adapterPosition))
                    dismiss()
                }
            }
        }
        // An index outside the list, such as -1, skips the scroll, and no row is highlighted.
        if (currentIndex in entityList.indices) {
            list.scrollToPosition(currentIndex)
        }
        contentView = list
        // Two fifths of the screen width; on a 1080 px wide screen that is 432 px.
        width = activity.resources.displayMetrics.widthPixels * 2 / 5
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = true
        isOutsideTouchable = true
        // A transparent drawable keeps the popup's own background from covering the list's tint.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
