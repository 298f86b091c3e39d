/*
 * Declares the binding type that screen code holds for the favourites tab: a bindable view-model
 * slot, a getter that reads it back, and an abstract setter whose implementation also marks the
 * views for refresh.
 */
package com.elnedor.mchet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for fragment_my_favorite.xml: the views the screen code reaches by name and the bindable view model.
 */
public abstract class FragmentMyFavoriteBinding extends ViewDataBinding {
    /**
     * Written by the subclass's setViewModel and read back by getViewModel; it is null until a
     * view model is set.
     */
    @Bindable
    public com.elnedor.mchet.generalui.wu.favorite.fragment.MyFavoriteViewModel mViewModel;

    /**
     * The count is forwarded unchanged; the subclass passes the number of observable slots it
     * registers.
     */
    public FragmentMyFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable com.elnedor.mchet.generalui.wu.favorite.fragment.MyFavoriteViewModel viewModel);

    @Nullable
    public com.elnedor.mchet.generalui.wu.favorite.fragment.MyFavoriteViewModel getViewModel() {
        return mViewModel;
    }
}
