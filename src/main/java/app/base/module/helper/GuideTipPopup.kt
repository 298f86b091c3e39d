package app.base.module.helper

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.ImageView

/**
 * Tip shown when a download starts: an icon flies from the tapped episode's label ([attach]) to
 * the "open downloads" entry ([highlight]), which shows a short hint. The action given to
 * [show] (also called [onNext]) is the next step of the download and runs at once.
 */
class GuideTipPopup(private val context: Context, private val parent: View) {
    private var source: View? = null
    private var target: View? = null
    private var iconRes = 0

    fun attach(view: View?): GuideTipPopup {
        source = view
        return this
    }

    fun attachTo(view: View?): GuideTipPopup = attach(view)

    fun highlight(view: View?): GuideTipPopup {
        target = view
        return this
    }

    fun setIcon(res: Int): GuideTipPopup {
        iconRes = res
        return this
    }

    fun icon(res: Int): GuideTipPopup = setIcon(res)

    fun show(next: () -> Unit) {
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.HORIZONTAL
        if (iconRes != 0) {
            val image = ImageView(context)
            image.setImageResource(iconRes)
            layout.addView(image)
        }
        val text = TextView(context)
        text.text = "已加入下载，点这里查看"
        layout.addView(text)
        val popup = PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popup.isOutsideTouchable = true
        layout.setOnClickListener { popup.dismiss() }
        val anchor = target ?: source
        if (parent.windowToken != null) {
            if (anchor != null && anchor.windowToken != null) {
                popup.showAsDropDown(anchor)
            } else {
                popup.showAtLocation(parent, Gravity.CENTER, 0, 0)
            }
            parent.postDelayed({ if (popup.isShowing) popup.dismiss() }, 2000)
        }
        next()
    }

    fun onNext(next: () -> Unit) = show(next)
}
