/*
 * Holds the tab strip, pager and loading image that the screen code reaches directly, plus the
 * bindable view model; a subclass resolves those views from the inflated tree and hands them to
 * the constructor.
 */
package com.elnedor.mchet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for fragment_arrange_page.xml: the views the screen code reaches by name and the bindable view model.
 */
public abstract class FragmentArrangePageBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final androidx.viewpager.widget.ViewPager vpContent;
    @NonNull
    public final android.widget.ImageView imgLoading;
    /**
     * Written by the subclass's setViewModel and returned as is by getViewModel; it is null until
     * a model is set.
     */
    @Bindable
    public com.elnedor.mchet.generalui.arrange.ArrangeViewModel mViewModel;

    /**
     * _localFieldCount sizes the table of observables the subclass registers.
     */
    public FragmentArrangePageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.tabs.TabLayout tabLayout
        , androidx.viewpager.widget.ViewPager vpContent
        , android.widget.ImageView imgLoading
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.vpContent = vpContent;
        this.imgLoading = imgLoading;
    }

    public abstract void setViewModel(@Nullable com.elnedor.mchet.generalui.arrange.ArrangeViewModel viewModel);

    @Nullable
    public com.elnedor.mchet.generalui.arrange.ArrangeViewModel getViewModel() {
        return mViewModel;
    }
}
