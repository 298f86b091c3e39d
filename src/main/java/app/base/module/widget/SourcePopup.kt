package app.base.module.widget

import android.app.Activity
import android.widget.PopupWindow
import android.widget.TextView
import app.base.module.bus.EventBus
import app.base.module.event.SourceSelectEvent
import app.base.module.popup.ListPopups
import com.elnedor.mchet.data.entry.videodetail.M3U8JsonEntry

/**
 * Landscape side list of the play sources. A pick names the source on the player's label, posts
 * SourceSelectEvent(index) and closes the popup.
 */
class SourcePopup(activity: Activity, list: List<M3U8JsonEntry>, selected: Int, sourceText: TextView) : PopupWindow(activity) {

    init {
        val labels = list.mapIndexed { i, e -> ListPopups.label(e.name, e.zname, i) }
        ListPopups.build(this, activity, labels, selected, activity.resources.displayMetrics.widthPixels / 3) { index ->
            dismiss()
            if (index != selected) {
                sourceText.text = labels[index]
                EventBus.getDefault().post(SourceSelectEvent(index))
            }
        }
    }
}
