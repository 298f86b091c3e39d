/*
 * Drives a watch-history list with an edit mode for selecting and deleting several rows.
 * loadHistory queries LookHistoryStore and rebuilds items with one SyvaRixItemViewModel per entry,
 * each given this view model. onRight switches the editing flag, selectAllCommand marks or unmarks
 * every row depending on selectAllLabel, and deleteCommand removes the selected rows from both the
 * list and the store. A clicked entry is published once through entryClickEvent by
 * postSelectedEntry.
 */
package com.elnedor.mchet.generalui.wu.syvarix;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import app.command.ReplyCommand;
import app.base.module.store.LookHistoryStore;
import app.syvarix.SyvaRixItemViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.afoot.own.busCommon.event.SingleLiveEvent;
import com.jiandan.ji.BR;
import com.jiandan.ji.R;
import com.elnedor.mchet.data.database.local.table.VideoLookHistoryEntry;
import com.elnedor.mchet.generalui.toolbar.ToolbarCommonViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class MySyvaRixViewModel extends ToolbarCommonViewModel {
    /**
     * This selection-mode flag is separate from the inherited editMode, which this class sets
     * according to whether any rows exist.
     */
    public ObservableBoolean editing = new ObservableBoolean(false);
    /**
     * The label also holds the select-all state: selectAllCommand compares it with "全选" to choose
     * its branch, so changing this text must be matched there.
     */
    public ObservableField<String> selectAllLabel = new ObservableField<>("全选");
    public SingleLiveEvent<VideoLookHistoryEntry> entryClickEvent = new SingleLiveEvent<>();

    /**
     * This holds the entries from the last query, and items is rebuilt from them.
     */
    public List<? extends VideoLookHistoryEntry> historyEntries = new ArrayList<>();

    /**
     * deleteCommand deletes exactly the rows held here.
     */
    public ObservableArrayList<SyvaRixItemViewModel> selectedItems = new ObservableArrayList<>();

    public ReplyCommand<?> deleteCommand;

    public ReplyCommand<?> selectAllCommand;

    @NonNull
    public ItemBinding<SyvaRixItemViewModel> itemBinding;
    public ObservableArrayList<SyvaRixItemViewModel> items;

    public MySyvaRixViewModel(@NonNull Application application) {
        super(application);
        subtitle.set("观看历史");
        // editMode is turned on before any history is loaded; loadHistory then sets it from the
        // real entry count.
        editMode.set(true);

        this.items = new ObservableArrayList<>();

        // Each row inflates item_my_pass_record with its SyvaRixItemViewModel bound to the
        // viewModel variable.
        ItemBinding<SyvaRixItemViewModel> binding = ItemBinding.of(BR.viewModel, R.layout.item_my_pass_record);
        this.itemBinding = binding;

        // For example, with three rows and two selected, one row remains and editMode stays on; if
        // all three are selected, the list empties and both editMode and editing turn off.
        deleteCommand = new ReplyCommand<>(() -> {
            for (SyvaRixItemViewModel item : selectedItems) {
                items.remove(item);
                // Each row is removed from the visible list and its entry is deleted from the
                // store, which keeps the two in step.
                LookHistoryStore.getInstance().deleteHistory(item.getEntry());
            }
            // This is cleared only after the loop, because the loop iterates selectedItems while
            // it removes rows from items, a different list.
            selectedItems.clear();
            if (this.items.size() == 0) {
                editMode.set(false);
                editing.set(false);
            }
        });

        selectAllCommand = new ReplyCommand<>(() -> {
            if (Objects.equals(this.selectAllLabel.get(), "全选")) {
                // Clearing first stops rows that were already selected from being added a second
                // time.
                this.selectedItems.clear();
                for (SyvaRixItemViewModel item : this.items) {
                    item.getSelected().set(true);
                    this.selectedItems.add(item);
                }

                this.selectAllLabel.set("取消全选");
            } else {
                // This branch unmarks each row, and selectedItems is emptied inside the loop.
                Iterator iterator = this.items.iterator();

                while (iterator.hasNext()) {
                    SyvaRixItemViewModel item = (SyvaRixItemViewModel) iterator.next();
                    item.getSelected().set(false);
                    this.selectedItems.clear();
                }

                this.selectAllLabel.set("全选");
            }
        });

    }

    /**
     * Leaving editing resets every row's mark, the selection and the select-all label, so the next
     * session starts clean; entering editing only changes the label and the flag.
     */
    @Override
    public void onRight() {
        super.onRight();
        if (editing.get()) {
            editLabel.set("编辑");
            editing.set(false);
            selectedItems.clear();
            for (SyvaRixItemViewModel item : items) {
                item.getSelected().set(false);
            }
            selectAllLabel.set("全选");
        } else {
            editLabel.set("取消");
            editing.set(true);
        }
    }

    public final void loadHistory() {
        List<? extends VideoLookHistoryEntry> entries = LookHistoryStore.getInstance().queryHistory();
        this.historyEntries = entries;

        boolean empty;

        // This gives editMode = !empty; for example, zero entries turn editMode off and one or
        // more entries turn it on.
        if (entries.isEmpty()) {
            empty = true;
        } else {
            empty = false;
        }

        if (!empty) {
            editMode.set(true);
        } else {
            editMode.set(false);
        }

        // Clearing first keeps repeated calls from duplicating rows.
        this.items.clear();
        Iterator iterator = this.historyEntries.iterator();

        while (iterator.hasNext()) {
            VideoLookHistoryEntry entry = (VideoLookHistoryEntry) iterator.next();
            // Each row is given this view model so that it can reach shared state and
            // postSelectedEntry.
            SyvaRixItemViewModel item = new SyvaRixItemViewModel(this, entry);
            this.items.add(item);
        }
    }

    @NonNull
    public final ObservableField<String> getSelectAllLabel() {
        return this.selectAllLabel;
    }

    /**
     * Publishes the entry through the one-shot event so the screen handles each click once.
     */
    public final void postSelectedEntry(@NonNull VideoLookHistoryEntry entity) {
        this.entryClickEvent.setValue(entity);
    }

    @NonNull
    public final ReplyCommand<?> getDeleteCommand() {
        return this.deleteCommand;
    }

    @NonNull
    public final ReplyCommand<?> getSelectAllCommand() {
        return this.selectAllCommand;
    }

    @NonNull
    public final ItemBinding<SyvaRixItemViewModel> getItemBinding() {
        return this.itemBinding;
    }

    @NonNull
    public final ObservableArrayList<SyvaRixItemViewModel> getItems() {
        return this.items;
    }

    @NonNull
    public final ObservableArrayList<SyvaRixItemViewModel> getSelectedItems() {
        return this.selectedItems;
    }

    @NonNull
    public final ObservableBoolean getEditing() {
        return this.editing;
    }

    @NonNull
    public final SingleLiveEvent<VideoLookHistoryEntry> getEntryClickEvent() {
        return this.entryClickEvent;
    }
}
