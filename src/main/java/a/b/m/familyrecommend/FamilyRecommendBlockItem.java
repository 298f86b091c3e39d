/*
 * Holds one block row of the family recommendation list: the block entries, a module id, an
 * enabled flag and a multiType tag kept by the block view model base. Its click command reads
 * whatever VideoDetailEntity sits in its own entityEvent and pushes that value into the parent
 * list view model's video detail event, so observers of the parent event receive the selection.
 */
package a.b.m.familyrecommend;

import app.common.mvvm.base.BaseBlockViewModel;
import app.command.ReplyCommand;

import com.afoot.own.busCommon.event.SingleLiveEvent;
import com.elnedor.mchet.data.entry.videodetail.BlockListEntry;
import com.elnedor.mchet.data.entry.videodetail.VideoDetailEntity;
import com.elnedor.mchet.generalui.family.family.recomm.MyFamilyRecommendListViewModel;

import java.util.List;

public final class FamilyRecommendBlockItem extends BaseBlockViewModel<MyFamilyRecommendListViewModel> {
    public SingleLiveEvent<VideoDetailEntity> entityEvent = new SingleLiveEvent<>();
    public List<? extends BlockListEntry> blockList;
    public boolean enabled;
    public ReplyCommand<?> clickCommand;
    public int moduleId;

    public FamilyRecommendBlockItem(final MyFamilyRecommendListViewModel viewModel, List<? extends BlockListEntry> recommandVideosEntityList, int moduleId, boolean enabled, String multiType) {
        super(viewModel);
        // The lambda captures viewModel and this item, so each click reads entityEvent at the
        // moment of the click, not at construction.
        clickCommand = new ReplyCommand<>(() -> publishSelected(viewModel, FamilyRecommendBlockItem.this));
        this.blockList = recommandVideosEntityList;
        this.multiType = multiType;
        this.moduleId = moduleId;
        this.enabled = enabled;
    }

    public static void publishSelected(MyFamilyRecommendListViewModel viewModel, FamilyRecommendBlockItem familyRecommendBlockItemModel) {
        viewModel.getVideoDetailEvent().setValue(familyRecommendBlockItemModel.entityEvent.getValue());
    }

    public List<BlockListEntry> getBlockList() {
        // Unchecked cast: the same list reference passed to the constructor is returned, retyped
        // as List<BlockListEntry>.
        return (List<BlockListEntry>) this.blockList;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public SingleLiveEvent<VideoDetailEntity> getEntityEvent() {
        return this.entityEvent;
    }

    public int getModuleId() {
        return moduleId;
    }

    public ReplyCommand<?> getClickCommand() {
        return clickCommand;
    }
}
