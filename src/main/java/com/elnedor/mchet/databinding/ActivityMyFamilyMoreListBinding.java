/*
 * Declares the more-list screen's binding contract: the included toolbar binding, the refresh
 * layout and loading image that screen code reaches by name, and the view model field with its
 * getter; a subclass supplies setViewModel.
 */
package com.elnedor.mchet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_my_family_more_list.xml: the views the screen code reaches by name and the bindable view model.
 */
public abstract class ActivityMyFamilyMoreListBinding extends ViewDataBinding {
    @NonNull
    public final ActionbarBackTopBinding actionbarBackTop;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.ImageView loadingImage;
    @Bindable
    public com.elnedor.mchet.generalui.family.family.more.MyFamilyMoreListViewModel mViewModel;

    /**
     * All three views come from the subclass's mapped slots and are final, so they stay the same
     * for the binding's whole life.
     */
    public ActivityMyFamilyMoreListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ActionbarBackTopBinding actionbarBackTop
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
        , android.widget.ImageView loadingImage
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionbarBackTop = actionbarBackTop;
        this.refreshLayout = refreshLayout;
        this.loadingImage = loadingImage;
    }

    /**
     * The parameter is nullable, so the model may be cleared.
     */
    public abstract void setViewModel(@Nullable com.elnedor.mchet.generalui.family.family.more.MyFamilyMoreListViewModel viewModel);

    @Nullable
    public com.elnedor.mchet.generalui.family.family.more.MyFamilyMoreListViewModel getViewModel() {
        return mViewModel;
    }
}
