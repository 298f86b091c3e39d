package app.base.module.popup

import android.app.Activity
import android.widget.PopupWindow
import android.widget.TextView
import app.base.module.player.VideoPlayerController

/**
 * Side popup of the play speeds. A pick sets the player's speed and the speed label, and closes
 * the popup. Used by the detail page and the offline player.
 */
class SpeedPopup(activity: Activity, private val player: VideoPlayerController?, private val speedText: TextView) : PopupWindow(activity) {

    private var selected = SPEEDS.indexOf(1.0f)

    init {
        build(activity)
    }

    private fun build(activity: Activity) {
        ListPopups.build(this, activity, SPEEDS.map { "${it}X" }, selected, activity.resources.displayMetrics.widthPixels / 4) { index ->
            selected = index
            val speed = SPEEDS[index]
            player?.setSpeed(speed, 1f)
            speedText.text = if (speed == 1.0f) "倍速" else "${speed}X"
            dismiss()
            build(activity)
        }
    }

    companion object {
        val SPEEDS = listOf(0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f)
    }
}
