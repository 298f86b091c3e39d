package a.b.m.util

import app.json.util.ViewLauncher
import com.afoot.own.foot.BaseFootViewModel

/** Opening a video from a list row: the same operation as [ViewLauncher.startDetailActivity]. */
object VideoHelper {

    @JvmStatic
    fun toggleFavorite(viewModel: BaseFootViewModel?, id: Int, position: Int, isSelected: Int) =
        ViewLauncher.startDetailActivity(viewModel, id, position, isSelected)
}
