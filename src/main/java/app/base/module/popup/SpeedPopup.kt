/*
 * Builds one centred row per speed in SPEEDS inside the LinearLayout given to the PopupWindow
 * constructor, which is wrap-content wide, full height and focusable. A tap sets the speed with
 * pitch 1.0, writes the same label to speedText and closes the panel.
 */
package app.base.module.popup

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import app.base.module.player.VideoPlayerController

/**
 * The player's playback-speed panel (shown at the right edge): picking a speed sets it on the
 * player, shows it on [speedText] ("1.25X") and closes the panel.
 */
class SpeedPopup(
    activity: Activity,
    private val player: VideoPlayerController?,
    private val speedText: TextView
) : PopupWindow(LinearLayout(activity), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, true) {

    init {
        // The layout passed to the super constructor is the content view, so the cast holds.
        val list = contentView as LinearLayout
        list.orientation = LinearLayout.VERTICAL
        list.gravity = Gravity.CENTER
        list.setBackgroundColor(Color.parseColor("#CC000000"))
        // 24 dp in pixels; rows get the full value left and right and half of it above and below.
        val pad = (24 * activity.resources.displayMetrics.density).toInt()
        for (speed in SPEEDS) {
            val item = TextView(activity)
            // Float formatting gives "0.5X" and "2.0X", and the same text goes to speedText.
            item.text = "${speed}X"
            item.setTextColor(Color.WHITE)
            item.gravity = Gravity.CENTER
            item.setPadding(pad, pad / 2, pad, pad / 2)
            item.setOnClickListener {
                // With a null player the speed is not set, but speedText still changes.
                player?.setSpeed(speed, 1.0f)
                speedText.text = "${speed}X"
                dismiss()
            }
            list.addView(item)
        }
    }

    companion object {
        private val SPEEDS = floatArrayOf(0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f)
    }
}
