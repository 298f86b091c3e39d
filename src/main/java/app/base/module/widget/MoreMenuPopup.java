package app.base.module.widget;

import android.content.Context;

import com.vision.base.widget.VideoPlayerView;
import com.elnedor.mchet.data.entry.videodetail.VideoDetailEntity;
import com.elnedor.mchet.generalui.glook.MyGLookDetailActivity;
import com.elnedor.mchet.generalui.glook.viewmodel.MyGLookDetailViewModel;

import app.base.module.display.AdController;
import app.base.module.display.GLookDetailHelper;

/**
 * The "more" menu of the detail screen in landscape (opened from the player's controls): the
 * same entries as the portrait menu, the skip settings opening under the player view.
 */
public class MoreMenuPopup extends GLookDetailHelper {

    private final VideoPlayerView playerView;

    public MoreMenuPopup(Context context, MyGLookDetailActivity activity, VideoDetailEntity videoDetail,
                         MyGLookDetailViewModel viewModel, VideoPlayerView playerView, AdController adController,
                         int collection, String title) {
        super(context, activity, videoDetail);
        this.playerView = playerView;
    }

    @Override
    protected android.view.View anchor() {
        return playerView;
    }
}
