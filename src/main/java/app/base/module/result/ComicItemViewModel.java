package app.base.module.result;

import com.elnedor.mchet.data.entry.videodetail.VideoDetailEntity;
import com.elnedor.mchet.generalui.wu.detect.content.MyDetectResultViewModel;

/**
 * Search result row of a comic (type_pid 4): the same as a TV series' row (episode state, the
 * searched keyword highlighted, a tap opens the video).
 */
public final class ComicItemViewModel extends TvItemViewModel {

    public ComicItemViewModel(final MyDetectResultViewModel viewModel, final VideoDetailEntity entry,
            String itemType, String keyword) {
        super(viewModel, entry, itemType, keyword);
    }
}
