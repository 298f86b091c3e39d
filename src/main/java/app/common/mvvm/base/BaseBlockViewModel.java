package app.common.mvvm.base;

import app.base.BaseViewModel;

import com.afoot.own.foot.BaseFootViewModel;

/**
 * Item view model of a list that mixes row kinds: {@link #multiType} names the kind, and the
 * list's item binding picks the row layout from {@link #getItemType()}.
 */
public abstract class BaseBlockViewModel<VM extends BaseFootViewModel> extends BaseViewModel<VM> {

    public String multiType;

    public BaseBlockViewModel(VM viewModel) {
        super(viewModel);
    }

    public String getItemType() {
        return multiType;
    }
}
