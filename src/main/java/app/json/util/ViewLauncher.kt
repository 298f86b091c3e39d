package app.json.util

import android.os.Bundle
import com.afoot.own.foot.BaseFootViewModel

/**
 * Opens a video from any tile or list row, through the view model so the screen's activity starts
 * it: a short drama (is_selected 1) in the short-drama player with its id, anything else in the
 * detail screen with its id and the episode position (-1: none chosen).
 */
object ViewLauncher {

    private const val DETAIL_ACTIVITY = "com.elnedor.mchet.generalui.glook.MyGLookDetailActivity"
    private const val SHORT_DRAMA_ACTIVITY = "com.elnedor.mchet.generalui.sflash.MySFlashActivity"

    @JvmStatic
    fun startDetailActivity(viewModel: BaseFootViewModel?, id: Int, position: Int, isSelected: Int) {
        if (viewModel == null) return
        val bundle = Bundle()
        bundle.putInt("id", id)
        if (isSelected == 1) {
            viewModel.startActivity(Class.forName(SHORT_DRAMA_ACTIVITY), bundle)
        } else {
            bundle.putInt("position", position)
            viewModel.startActivity(Class.forName(DETAIL_ACTIVITY), bundle)
        }
    }
}
