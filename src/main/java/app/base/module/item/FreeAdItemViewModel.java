package app.base.module.item;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import app.base.BaseViewModel;
import app.command.ReplyCommand;
import app.json.util.AdConfig;

import com.elnedor.mchet.data.entry.FreeAdListEntry;
import com.elnedor.mchet.generalui.family.free.MyFamilyFreeAdViewModel;

/**
 * One row of the daily ad-free list ("第N个视频广告"). loadingState is true while the row's reward
 * video is still to be watched (its "去观看" mark shows); RewardAdHelper clears it once the video
 * has rewarded. A tap on a row still to be watched asks the page to play a reward video.
 */
public class FreeAdItemViewModel extends BaseViewModel<MyFamilyFreeAdViewModel> {

    public final FreeAdListEntry entry;
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<Boolean> loadingState = new ObservableField<>(false);

    public final ReplyCommand<?> itemClick = new ReplyCommand<>(() -> {
        if (Boolean.TRUE.equals(loadingState.get())) {
            viewModel.postClickEvent(this);
        }
    });

    public FreeAdItemViewModel(@NonNull MyFamilyFreeAdViewModel viewModel, @NonNull FreeAdListEntry entry) {
        super(viewModel);
        this.entry = entry;
        title.set(entry.getTitle());
        // Rows before today's watched count are done.
        loadingState.set(!entry.isComplete() && entry.getIndex() >= AdConfig.getWatchedCount());
    }

    public ObservableField<Boolean> getLoadingState() {
        return loadingState;
    }

    public ObservableField<String> getTitle() {
        return title;
    }

    public ReplyCommand<?> getItemClick() {
        return itemClick;
    }
}
