package app.base.module.overlay

import android.content.Context
import android.view.View
import android.widget.PopupWindow

/**
 * Popup over the player holding the barrage on/off pair: the view shown while barrage is on and
 * the one shown while it is off.
 */
class BarrageOverlay(context: Context, private val showView: View?, private val hideView: View?) : PopupWindow(context) {

    fun getShowView(): View? = showView

    fun getHideView(): View? = hideView
}
