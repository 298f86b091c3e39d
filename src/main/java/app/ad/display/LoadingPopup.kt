/*
 * Inflates the loading layout into a screen-filling popup and looks up its spinner image once, at
 * construction.
 */
package app.ad.display

import android.app.Activity
import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import com.jiandan.ji.R

/** Full-screen loading cover shown while a reward ad loads; [getAnimation] is its spinner. */
class LoadingPopup(activity: Activity) : PopupWindow(
    LayoutInflater.from(activity).inflate(R.layout.util_pop_loading, null),
    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
) {

    /**
     * Null when the image's drawable is not an AnimationDrawable, so a caller of getAnimation has
     * to null-check before starting it.
     */
    private val animation: AnimationDrawable? =
        contentView.findViewById<ImageView>(R.id.util_loading_image).drawable as? AnimationDrawable

    fun getAnimation(): AnimationDrawable? = animation
}
