package app.base.common.familyrecommend;

import app.common.mvvm.base.BaseBlockViewModel;

import com.elnedor.mchet.generalui.family.family.recomm.MyFamilyRecommendListViewModel;

/**
 * The "guess you like" title row; the videos that follow it are appended after it.
 */
public final class FamilyRecommendGussTitleItem extends BaseBlockViewModel<MyFamilyRecommendListViewModel> {

    public FamilyRecommendGussTitleItem(MyFamilyRecommendListViewModel viewModel, String multiType) {
        super(viewModel);
        this.multiType = multiType;
    }
}
