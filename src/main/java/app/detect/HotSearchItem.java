/*
 * Wraps one hot-search entry for a list row. It picks a badge drawable from the entry's hot_type
 * and builds a click command that searches for the entry's name through the owning view model.
 */
package app.detect;

import app.base.BaseViewModel;
import app.check.Preconditions;
import app.command.ReplyCommand;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.jiandan.ji.R;
import com.elnedor.mchet.data.entry.family.HotSearchEntry;
import com.elnedor.mchet.generalui.wu.detect.MyDetectViewModel;

public final class HotSearchItem extends BaseViewModel<MyDetectViewModel> {

    public Drawable icon;
    public ReplyCommand<?> clickAction;

    public HotSearchEntry entry;

    public HotSearchItem(final MyDetectViewModel viewModel, HotSearchEntry entry) {
        super(viewModel);
        Preconditions.checkNotNullParameter(viewModel, "viewModel");
        Preconditions.checkNotNullParameter(entry, "entry");

        // The keyword is set before execute so the confirm command reads the new value. The lambda
        // captures the constructor's entry, not the public field, so reassigning that field later
        // does not change what gets searched.
        clickAction = new ReplyCommand<>(() -> {
            viewModel.getKeyword().set(entry.getName());
            viewModel.getConfirmCommand().execute();
        });

        this.entry = entry;
        // Values 1, 2 and 3 each pick one drawable; any other value leaves icon null.
        if (entry.getHot_type() == 1) {
            icon = ContextCompat.getDrawable(viewModel.getApplication(), R.drawable.ic_family_search_hot);
        } else if (entry.getHot_type() == 2) {
            icon = ContextCompat.getDrawable(viewModel.getApplication(), R.drawable.ic_family_search_new);
        } else if (entry.getHot_type() == 3) {
            icon = ContextCompat.getDrawable(viewModel.getApplication(), R.drawable.ic_family_search_recommd);
        }
    }

    public HotSearchEntry getEntry() {
        return entry;
    }

    public ReplyCommand<?> getClickAction() {
        return clickAction;
    }

    public Drawable getIcon() {
        return icon;
    }
}
