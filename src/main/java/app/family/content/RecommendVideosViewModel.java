/*
 * Holds a recommended videos block: the block entries, the module id, whether to show a title, and
 * a selectedVideo event. The click command sends whatever selectedVideo holds at that moment to
 * the parent list view model's video detail event. Nothing in this class sets selectedVideo, so
 * the value sent depends on what callers have stored there.
 */
package app.family.content;

import app.common.mvvm.base.BaseBlockViewModel;
import app.command.ReplyCommand;
import app.check.Preconditions;

import com.afoot.own.busCommon.event.SingleLiveEvent;
import com.elnedor.mchet.data.entry.videodetail.BlockListEntry;
import com.elnedor.mchet.data.entry.videodetail.VideoDetailEntity;
import com.elnedor.mchet.generalui.family.family.general.MyFamilyContentListViewModel;

import java.util.List;

public final class RecommendVideosViewModel extends BaseBlockViewModel<MyFamilyContentListViewModel> {
    public ReplyCommand<?> clickCommand;
    public List<? extends BlockListEntry> recommandVideosEntityList;
    public int moduleId;
    public SingleLiveEvent<VideoDetailEntity> selectedVideo = new SingleLiveEvent<>();
    public boolean showTitle;

    /**
     * The cast only changes the static type; it returns the same list the constructor stored.
     */
    public final List<BlockListEntry> getRecommandVideosEntityList() {
        return (List<BlockListEntry>) this.recommandVideosEntityList;
    }

    public final int getModuleId() {
        return this.moduleId;
    }

    public final SingleLiveEvent<VideoDetailEntity> getSelectedVideo() {
        return this.selectedVideo;
    }

    public final ReplyCommand<?> getClickCommand() {
        return this.clickCommand;
    }

    public RecommendVideosViewModel(MyFamilyContentListViewModel vm, List<? extends BlockListEntry> list, int i, boolean z, String str) {
        super(vm);
        Preconditions.checkParameterIsNotNull(vm, "viewModel");
        Preconditions.checkParameterIsNotNull(list, "recommandVideosEntityList");
        Preconditions.checkParameterIsNotNull(str, "multiType");
        this.recommandVideosEntityList = list;
        this.moduleId = i;
        this.showTitle = z;
        // Captures this block, so onItemClick reads selectedVideo when clicked, not when
        // constructed.
        this.clickCommand = new ReplyCommand<>(() -> onItemClick(vm, this));
        this.multiType = str;
    }

    // Publishes the currently selected video as the clicked video.
    public static final void onItemClick(MyFamilyContentListViewModel viewModel, RecommendVideosViewModel block) {
        viewModel.getVideoDetailEvent().setValue(block.selectedVideo.getValue());
    }

    public final boolean isShowTitle() {
        return this.showTitle;
    }
}
