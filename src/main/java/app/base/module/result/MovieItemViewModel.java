/*
 * Builds one movie row of the search results from a VideoDetailEntity. The constructor fixes three
 * things at once: the title with the keyword highlighted, a one-line info text, and a tap command.
 * The getters then hand these back for binding, and none of them is ever recomputed.
 */
package app.base.module.result;

import android.text.SpannableString;

import app.command.ReplyCommand;
import app.common.mvvm.base.BaseBlockViewModel;
import app.json.util.ViewLauncher;
import app.span.SpanUtils;

import com.elnedor.mchet.data.entry.videodetail.VideoDetailEntity;
import com.elnedor.mchet.generalui.wu.detect.content.MyDetectResultViewModel;

/**
 * Search result row of a movie (type_pid 1): score and actors.
 * The title shows the searched keyword highlighted; a tap opens the video.
 */
public final class MovieItemViewModel extends BaseBlockViewModel<MyDetectResultViewModel> {

    public VideoDetailEntity entry;
    public SpannableString title;
    public String info;
    public ReplyCommand<?> clickAction;

    public MovieItemViewModel(final MyDetectResultViewModel viewModel, final VideoDetailEntity entry,
            String itemType, String keyword) {
        super(viewModel);
        this.entry = entry;
        this.multiType = itemType;
        this.title = SpanUtils.highlight(entry.getVod_name(), keyword);
        // Joins the score and the actors, dropping each part when it is null. For example, score
        // 8.5 with actors "A, B" gives "8.5分 A, B", a null score gives just "A, B", and both null
        // give "".
        info = (entry.getVod_douban_score() == null ? "" : entry.getVod_douban_score() + "分 ")
                + (entry.getVod_actor() == null ? "" : entry.getVod_actor());
        // The lambda reads the entry's id and selection flag when the row is tapped, not at
        // construction, so later changes to the entry are seen.
        clickAction = new ReplyCommand<>(() ->
                ViewLauncher.startDetailActivity(viewModel, entry.getId(), -1, entry.getIs_selected()));
    }

    public VideoDetailEntity getEntry() {
        return entry;
    }

    public SpannableString getTitle() {
        return title;
    }

    public String getInfo() {
        return info;
    }

    public ReplyCommand<?> getClickAction() {
        return clickAction;
    }
}
