/*
 * Builds one TV-series row of the search results, with the keyword-highlighted title, an
 * episode-state line and a tap command, all set once in the constructor and read back through
 * getters. The class is not final, and ComicItemViewModel reuses it whole without changes.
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
 * Search result row of a TV series or short drama (type_pid 2, 31): episode state.
 * The title shows the searched keyword highlighted; a tap opens the video.
 */
public class TvItemViewModel extends BaseBlockViewModel<MyDetectResultViewModel> {

    public VideoDetailEntity entry;
    public SpannableString title;
    public String info;
    public ReplyCommand<?> clickAction;

    public TvItemViewModel(final MyDetectResultViewModel viewModel, final VideoDetailEntity entry,
            String itemType, String keyword) {
        super(viewModel);
        this.entry = entry;
        this.multiType = itemType;
        this.title = SpanUtils.highlight(entry.getVod_name(), keyword);
        // Only the value 1 counts as finished. For example, vod_isend 1 with vod_total 40 gives
        // "40集全". Any other value, with vod_serial 12, gives "更新至12集", meaning updated to episode
        // 12.
        if (entry.getVod_isend() == 1) {
            info = entry.getVod_total() + "集全";
        } else {
            info = "更新至" + entry.getVod_serial() + "集";
        }
        // The id and selection flag are read inside the lambda, so the values current at tap time
        // are used.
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
