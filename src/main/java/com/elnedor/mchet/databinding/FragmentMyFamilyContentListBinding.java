/*
 * Declares a typed handle for a layout that exposes no views by name and carries only a
 * MyFamilyContentListViewModel variable. A subclass maps the views and implements setViewModel.
 */
package com.elnedor.mchet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for fragment_my_family_content_list.xml: the views the screen code reaches by name and the bindable view model.
 */
public abstract class FragmentMyFamilyContentListBinding extends ViewDataBinding {
    /**
     * Written through setViewModel, which also requests a rebind. getViewModel reads it back and
     * returns null before any set.
     */
    @Bindable
    public com.elnedor.mchet.generalui.family.family.general.MyFamilyContentListViewModel mViewModel;

    public FragmentMyFamilyContentListBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable com.elnedor.mchet.generalui.family.family.general.MyFamilyContentListViewModel viewModel);

    @Nullable
    public com.elnedor.mchet.generalui.family.family.general.MyFamilyContentListViewModel getViewModel() {
        return mViewModel;
    }
}
