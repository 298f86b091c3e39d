package app.base.module.popup

import android.app.Activity
import android.view.View
import android.widget.PopupWindow
import app.base.module.bus.EventBus
import app.base.module.event.SourceSelectEvent
import com.elnedor.mchet.data.entry.videodetail.M3U8JsonEntry

/**
 * Portrait list of the play sources, dropped below the player; the selected one also names the
 * parser that produced its url. A pick posts SourceSelectEvent(index) and closes the popup.
 */
class SourceSelectPopup(activity: Activity, list: List<M3U8JsonEntry>, selected: Int, parseName: String?) : PopupWindow(activity) {

    init {
        val labels = list.mapIndexed { i, e ->
            val label = ListPopups.label(e.name, e.zname, i)
            if (i == selected && !parseName.isNullOrEmpty()) "$label（$parseName）" else label
        }
        ListPopups.build(this, activity, labels, selected, activity.resources.displayMetrics.widthPixels) { index ->
            dismiss()
            if (index != selected) EventBus.getDefault().post(SourceSelectEvent(index))
        }
    }

    override fun showAsDropDown(anchor: View) {
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        height = anchor.resources.displayMetrics.heightPixels - location[1] - anchor.height
        super.showAsDropDown(anchor)
    }
}
