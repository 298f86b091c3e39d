/*
 * Item view model for one VideoLookHistoryEntry in the MySyvaRixViewModel list. It builds a
 * progress label once from the entry's duration and position, and it exposes two commands. In edit
 * mode the select command toggles this item's selected flag and keeps the parent's selected list
 * and select-all label in step. Outside edit mode the play command passes the entry to the parent
 * through postSelectedEntry.
 */
package app.syvarix;

import app.command.ReplyCommand;
import app.base.BaseViewModel;
import app.base.util.time.DurationFormatter;

import androidx.databinding.ObservableField;

import com.elnedor.mchet.data.database.local.table.VideoLookHistoryEntry;
import com.elnedor.mchet.generalui.wu.syvarix.MySyvaRixViewModel;

public final class SyvaRixItemViewModel extends BaseViewModel<MySyvaRixViewModel> {
    /**
     * The label is computed only in the constructor and does not follow later changes to the
     * entry.
     */
    public ObservableField<String> title;
    public ObservableField<Boolean> selected;
    public ReplyCommand<?> selectCommand;
    public ReplyCommand<?> playCommand;
    public MySyvaRixViewModel viewModel;
    public VideoLookHistoryEntry entry;

    public SyvaRixItemViewModel(final MySyvaRixViewModel viewModel, final VideoLookHistoryEntry entry) {
        super(viewModel);
        this.title = new ObservableField<>("");
        this.selected = new ObservableField<>(false);

        this.viewModel = viewModel;
        this.entry = entry;

        //这里计算有多少已播放和未播放
        long leftDuration = entry.getDuration()-entry.getContentPosition();
        // Being within 100 of the end counts as finished. For example, duration 60000 and position
        // 59950 leave 50, which gives "已看完". A position of 0 here, meaning a duration of at most
        // 100, shows 00:00 instead.
        if (leftDuration <= 100){
            int playedPercent = (int)(entry.getContentPosition());
            if (playedPercent == 0){
                this.title.set("已观看至00:00");
            } else {
                this.title.set("已看完");
            }
        } else {
            // Otherwise DurationFormatter turns the remaining span, duration minus position, into
            // the "剩余…未看" label.
            String leftString = DurationFormatter.format((entry.getDuration()-entry.getContentPosition()));
            this.title.set("剩余"+leftString+"未看");
        }

        // This is the same reference that is added to and removed from the parent's selected list.
        final SyvaRixItemViewModel item = this;

        this.selectCommand = new ReplyCommand<>(
                () ->{
                    // Taps outside edit mode change nothing.
                    if (this.viewModel.getEditing().get()) {
                        this.selected.set(!selected.get());
                        if (this.selected.get()){
                            viewModel.getSelectedItems().add(item);
                            // The label becomes 取消全选 only when the selected count equals the item
                            // count. Deselecting any single item resets it to 全选.
                            if (this.viewModel.getItems().size() == this.viewModel.getSelectedItems().size()){
                                this.viewModel.getSelectAllLabel().set("取消全选");
                            }
                        }else {
                            viewModel.getSelectedItems().remove(item);
                            this.viewModel.getSelectAllLabel().set("全选");
                        }
                    }
                }
        );

        this.playCommand = new ReplyCommand<>(
                () ->{
                    //非编辑状态下才允许播放
                    if (!this.viewModel.getEditing().get()) {
                        this.viewModel.postSelectedEntry(entry);
                    }
                }
        );

    }

    public ReplyCommand<?> getPlayCommand() {
        return playCommand;
    }

    public ObservableField<String> getTitle() {
        return title;
    }

    public VideoLookHistoryEntry getEntry() {
        return entry;
    }

    public ObservableField<Boolean> getSelected() {
        return selected;
    }

    public ReplyCommand<?> getSelectCommand() {
        return selectCommand;
    }

    public MySyvaRixViewModel getViewModel() {
        return viewModel;
    }
}
