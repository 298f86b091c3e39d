/*
 * Declares the row's view model slot that the generated layout code binds to. Subclasses implement
 * setViewModel to store the value and schedule a rebind, and getViewModel returns whatever was
 * last stored, which may be null.
 */
package com.elnedor.mchet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elnedor.mchet.generalui.arrange.list.ArrangeListItemViewModel;

/**
 * Base binding for item_arrange_list.xml: the bindable row view model.
 */
public abstract class ItemArrangeListBinding extends ViewDataBinding {
    @Bindable
    public ArrangeListItemViewModel mViewModel;

    public ItemArrangeListBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable ArrangeListItemViewModel viewModel);

    @Nullable
    public ArrangeListItemViewModel getViewModel() {
        return mViewModel;
    }
}
