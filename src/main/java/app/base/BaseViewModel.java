package app.base;

import androidx.annotation.NonNull;

import com.afoot.own.foot.BaseFootViewModel;

/**
 * Item view model of a list row: keeps the screen view model that owns the list.
 */
public abstract class BaseViewModel<VM extends BaseFootViewModel> {

    protected VM viewModel;

    public BaseViewModel(@NonNull VM viewModel) {
        this.viewModel = viewModel;
    }
}
