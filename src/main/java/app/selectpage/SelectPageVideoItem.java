/*
 * Wraps one video result on the select page as a list row. All display state is computed once in
 * the constructor from the entry: a badge drawable from icon_type, then a formatted score or a
 * subtitle picked by type_pid, plus a click command that passes the entry to the page view model's
 * collectVideo.
 */
package app.selectpage;

import app.base.BaseViewModel;
import app.check.Preconditions;
import app.command.ReplyCommand;
import app.span.SpanUtils;
import app.base.module.util.StringUtils;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import com.jiandan.ji.R;
import com.elnedor.mchet.data.entry.videodetail.VideoDetailEntity;
import com.elnedor.mchet.generalui.select.SelectPageViewModel;

public final class SelectPageVideoItem extends BaseViewModel<SelectPageViewModel> {

    public Drawable icon;
    public ReplyCommand<?> clickAction;

    public VideoDetailEntity videoDetail;
    /**
     * For a given entry, either subtitle or score gets a value, never both; the other stays empty.
     */
    public ObservableField<String> subtitle = new ObservableField<>();
    public ObservableField<SpannableString> score = new ObservableField<>();

    public SelectPageVideoItem(final SelectPageViewModel viewModel, VideoDetailEntity entry) {
        super(viewModel);
        Preconditions.checkNotNullParameter(viewModel, "viewModel");
        Preconditions.checkNotNullParameter(entry, "entry");

        clickAction = new ReplyCommand<>(() -> {
            // The lambda captures the constructor's entry, so replacing the public videoDetail
            // field does not change what gets collected.
            viewModel.collectVideo(entry);
        });

        this.videoDetail = entry;
        // icon_type values other than 1 and 2 leave icon null.
        if (entry.getIcon_type() == 1) {
            icon = ContextCompat.getDrawable(viewModel.getApplication(), R.drawable.ic_common_hot_play);
        } else if (entry.getIcon_type() == 2) {
            icon = ContextCompat.getDrawable(viewModel.getApplication(), R.drawable.ic_common_high_score);
        }

        // Type 1 shows its score; types 2, 4 and 31 show episode progress; the rest a title
        if (entry.getType_pid() == 1) {
            // If the score string is empty, formatting is skipped, and such an entry ends up with
            // neither a score nor a subtitle.
            if (!StringUtils.Companion.isEmpty(entry.getVod_douban_score())) {
                score.set(SpanUtils.formatScore(entry.getVod_douban_score()));
            }
        } else if (entry.getType_pid() == 2
                || entry.getType_pid() == 4
                || entry.getType_pid() == 31) {
            // A vod_isend of 1 builds the label from vod_total; any other value builds it from
            // vod_serial.
            if (entry.getVod_isend() == 1) {
                subtitle.set(entry.getVod_total() + "集全");
            } else {
                subtitle.set("更新至" + entry.getVod_serial() + "集");
            }
        } else {
            // The empty-string prefix makes Java render a null title as the text null.
            subtitle.set("" + entry.getCollection_new_title());
        }

    }

    public VideoDetailEntity getVideoDetail() {
        return videoDetail;
    }

    public ReplyCommand<?> getClickAction() {
        return clickAction;
    }

    public Drawable getIcon() {
        return icon;
    }

    public ObservableField<String> getSubtitle() {
        return subtitle;
    }

    public ObservableField<SpannableString> getScore() {
        return score;
    }
}
