/*
 * Wraps one suggested keyword for a list row. It holds a highlighted copy for display and a click
 * command that searches for the plain keyword through the owning view model.
 */
package app.detect;

import app.base.BaseViewModel;
import app.check.Preconditions;
import app.command.ReplyCommand;
import app.span.SpanUtils;

import android.text.SpannableString;

import androidx.databinding.ObservableField;

import com.elnedor.mchet.generalui.wu.detect.MyDetectViewModel;

public final class KeywordItem extends BaseViewModel<MyDetectViewModel> {

    public ReplyCommand<?> clickAction;

    public ObservableField<SpannableString> highlightedText;

    public String keyword;

    public KeywordItem(final MyDetectViewModel viewModel, String keyword, String highlight) {
        super(viewModel);
        Preconditions.checkNotNullParameter(viewModel, "viewModel");
        Preconditions.checkNotNullParameter(keyword, "keyword");
        this.keyword = keyword;

        highlightedText = new ObservableField<>();

        clickAction = new ReplyCommand<>(() -> {
            // This reads the keyword field when the click runs, so a later change to that public
            // field changes what gets searched. The highlighted text is built once and is not
            // updated with it.
            viewModel.getKeyword().set(this.keyword);
            viewModel.getConfirmCommand().execute();
        });

        highlightedText.set(SpanUtils.highlight(this.keyword, highlight));
    }

    public ObservableField<SpannableString> getKeyword() {
        return highlightedText;
    }

    public ReplyCommand<?> getClickAction() {
        return clickAction;
    }

}
