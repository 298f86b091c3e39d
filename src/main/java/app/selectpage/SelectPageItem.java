/*
 * Wraps one option in one of four filter rows on the select page. Its type number sends a click to
 * selectType, selectArea, selectYear or selectSort on the page view model with the option's
 * position and text, and the option at position 0 starts selected.
 */
package app.selectpage;

import app.base.BaseViewModel;
import app.check.Preconditions;
import app.command.ReplyCommand;

import androidx.databinding.ObservableField;

import com.elnedor.mchet.generalui.select.SelectPageViewModel;

public final class SelectPageItem extends BaseViewModel<SelectPageViewModel> {

    public ObservableField<Boolean> selected = new ObservableField<>(false);

    public ReplyCommand<?> clickAction;

    public String content;
    public int position;

    public int type;

    public SelectPageItem(final SelectPageViewModel viewModel,
                          String content,
                          int position,
                          int type) {
        super(viewModel);
        Preconditions.checkNotNullParameter(viewModel, "viewModel");
        Preconditions.checkNotNullParameter(content, "content");

        // The item's type decides which filter row the click belongs to
        clickAction = new ReplyCommand<>(() -> {
            // type is read from the field when the click fires, but position and content are the
            // captured constructor arguments. A type other than 1 to 4 makes the click do nothing.
            if (this.type == 1) {
                viewModel.selectType(position, content);
            } else if (this.type == 2) {
                viewModel.selectArea(position, content);
            } else if (this.type == 3) {
                viewModel.selectYear(position, content);
            } else if (this.type == 4) {
                viewModel.selectSort(position, content);
            }
        });

        this.content = content;
        this.position = position;
        this.type = type;
        // The first option of every row starts selected, and nothing here clears it.
        if (this.position == 0) {
            selected.set(true);
        }
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public ReplyCommand<?> getClickAction() {
        return clickAction;
    }

    public ObservableField<Boolean> getSelected() {
        return selected;
    }
}
