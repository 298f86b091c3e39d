package app.base.common.familyrecommend;

import app.common.mvvm.base.BaseBlockViewModel;

import com.elnedor.mchet.data.entry.family.FamilyMultipleEntry;
import com.elnedor.mchet.generalui.family.family.recomm.MyFamilyRecommendListViewModel;

/**
 * Row of a recommend-page entry of type 8 (several blocks in one module).
 */
public final class FamilyRecommendMultipleSection extends BaseBlockViewModel<MyFamilyRecommendListViewModel> {
    public FamilyMultipleEntry entry;

    public FamilyRecommendMultipleSection(MyFamilyRecommendListViewModel viewModel, FamilyMultipleEntry entry, String multiType) {
        super(viewModel);
        this.entry = entry;
        this.multiType = multiType;
    }

    public FamilyMultipleEntry getEntry() {
        return entry;
    }
}
