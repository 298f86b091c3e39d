/*
 * Wraps one channel filter on the select page as a list row. A click passes its position and entry
 * to the page view model's selectChannel, and only the entry at position 0 starts selected.
 */
package app.selectpage;

import app.base.BaseViewModel;
import app.check.Preconditions;
import app.command.ReplyCommand;

import androidx.databinding.ObservableField;

import com.elnedor.mchet.data.entry.sxselect.SelectResultFilterEntry;
import com.elnedor.mchet.generalui.select.SelectPageViewModel;

public final class SelectPageFilterItem extends BaseViewModel<SelectPageViewModel> {

    public ReplyCommand<?> clickAction;

    public SelectResultFilterEntry filterEntry;
    public int position;
    public ObservableField<Boolean> selected = new ObservableField<>(false);

    public SelectPageFilterItem(SelectPageViewModel viewModel,
                                SelectResultFilterEntry filterEntry,
                                int position,
                                int count) {
        super(viewModel);
        Preconditions.checkNotNullParameter(viewModel, "viewModel");
        Preconditions.checkNotNullParameter(filterEntry, "entry");

        clickAction = new ReplyCommand<>(() -> {
            // This uses the captured constructor arguments, so reassigning the public position or
            // filterEntry fields later does not change what the click sends.
            viewModel.selectChannel(position, filterEntry);
        });

        this.filterEntry = filterEntry;
        this.position = position;
        // This checks the field just assigned above, so the first channel is the default; nothing
        // in this class clears the flag.
        if (this.position == 0) {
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
