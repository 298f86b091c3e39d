/*
 * Holds one reaction type as a row in a list that acts like a radio group. Each row keeps the
 * shared ObservableList and its own index. Its click command calls toggleSelection, which selects
 * the clicked row and clears every other row in that list. The initial selected state comes from
 * the entry's flag.
 */
package a.b.m.reaction;

import app.command.ReplyCommand;
import app.base.BaseViewModel;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.elnedor.mchet.data.entry.wu.fkreaction.ReactionTypeEntry;
import com.elnedor.mchet.generalui.wu.fkreaction.viewmodel.ReactionViewModel;

public final class ReactionItem extends BaseViewModel<ReactionViewModel> {
    public ReactionTypeEntry entry;
    public ObservableField<Boolean> selected = new ObservableField<>(false);

    public ReplyCommand<?> clickCommand;

    public ReactionViewModel viewModel;

    public int position;
    public ReactionTypeEntry getEntry() {
        return entry;
    }

    public ReplyCommand<?> getClickCommand() {
        return clickCommand;
    }

    public ObservableField<Boolean> getSelected() {
        return selected;
    }
    public ObservableList<ReactionItem> items;

    public ReactionItem(ReactionViewModel viewModel, ReactionTypeEntry entry, ObservableList<ReactionItem> observableList, int position) {
        super(viewModel);
        // The lambda captures the constructor arguments rather than the fields, so it works even
        // though the fields are assigned after it.
        clickCommand = new ReplyCommand<>(() -> {
            toggleSelection(ReactionItem.this, observableList, position);
        });
        this.viewModel = viewModel;
        this.entry = entry;
        this.position = position;
        this.items = observableList;
        selected.set(entry.getFlag());
    }

    public static final void toggleSelection(ReactionItem item, ObservableList<ReactionItem> observableList, int position) {
        // Clicking a row that is already selected changes nothing, so a click never deselects.
        if (!item.selected.get()) {
            boolean newSelectionState = true;
            item.selected.set(newSelectionState);

            // 遍历所有项并更新其他项的选中状态 把其他互斥的的状态改变
            for (int i = 0, m = observableList.size(); i < m; i++) {
                // position must equal the item's index in observableList. For example, with 3 rows
                // and position 1, rows 0 and 2 are cleared. With a wrong index the loop would
                // clear the clicked row as well.
                if (i != position) {
                    ReactionItem itemTemp = observableList.get(i);
                    itemTemp.selected.set(false);
                }
            }
        }
    }



}
