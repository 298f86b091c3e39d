/*
 * Builds a block item that carries only a type string, stored in the multiType field inherited
 * from BaseBlockViewModel.
 */
package a.b.m.reaction;

import app.common.mvvm.base.BaseBlockViewModel;

import com.elnedor.mchet.generalui.wu.fkreaction.viewmodel.ReactionRecordViewModel;

public final class ReactionMultiTypeItem extends BaseBlockViewModel<ReactionRecordViewModel> {

    public ReactionMultiTypeItem(ReactionRecordViewModel viewModel, String multiType) {
        super(viewModel);
        this.multiType = multiType;
    }
}
