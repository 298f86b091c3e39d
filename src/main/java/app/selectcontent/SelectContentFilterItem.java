/*
 * Wraps one channel filter on the content page as a list row. A click passes its position and
 * entry to the page view model's channel handler. Its selected flag starts true only when the
 * entry's id equals the count argument.
 */
package app.selectcontent;

import app.base.BaseViewModel;
import app.check.Preconditions;
import app.command.ReplyCommand;

import androidx.databinding.ObservableField;

import com.elnedor.mchet.data.entry.sxselect.SelectResultFilterEntry;
import com.elnedor.mchet.generalui.select.activity.SelectContentPageViewModel;

public final class SelectContentFilterItem extends BaseViewModel<SelectContentPageViewModel> {

    public ReplyCommand<?> clickAction;

    public SelectResultFilterEntry filterEntry;
    public int position;
    /**
     * Starts false; nothing in this class sets it back to false after the constructor.
     */
    public ObservableField<Boolean> selected = new ObservableField<>(false);

    public SelectContentFilterItem(SelectContentPageViewModel viewModel,
                                   SelectResultFilterEntry filterEntry,
                                   int position,
                                   int count) {
        super(viewModel);
        Preconditions.checkNotNullParameter(viewModel, "viewModel");
        Preconditions.checkNotNullParameter(filterEntry, "entry");

        clickAction = new ReplyCommand<>(() -> {
            // Position and entry here are the constructor arguments captured by the lambda, so
            // reassigning the public fields afterwards does not change what the click reports.
            viewModel.onChannelFilterSelected(position, filterEntry);
        });

        this.filterEntry = filterEntry;
        this.position = position;
        // The channel whose id is the page's typeId (the count argument) starts selected.
        if (filterEntry.getId() == count) {
            selected.set(true);
        }
    }

    public SelectResultFilterEntry getFilterEntry() {
        return filterEntry;
    }

    public ReplyCommand<?> getClickAction() {
        return clickAction;
    }

    public ObservableField<Boolean> getSelected() {
        return selected;
    }
}
