/*
 * Declares the contract for a screen made of an included toolbar binding, a tab strip and a view
 * pager. The constructor stores these three, the subclass implements setViewModel, and
 * getViewModel returns the last DownZViewModel stored, which may be null.
 */
package com.elnedor.mchet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_down_z.xml: the views the screen code reaches by name and the bindable view model.
 */
public abstract class ActivityDownZBinding extends ViewDataBinding {
    /**
     * This is a binding, not a view, so screen code can reach the toolbar's own views and view
     * model through it.
     */
    @NonNull
    public final ActionbarBackTopBinding actionbarBackTop;
    /**
     * tabLayout and vpContent receive no values from the view model; they are exposed only so
     * screen code can use them directly.
     */
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final androidx.viewpager.widget.ViewPager vpContent;
    @Bindable
    public com.elnedor.mchet.generalui.wu.downz.DownZViewModel mViewModel;

    public ActivityDownZBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ActionbarBackTopBinding actionbarBackTop
        , com.google.android.material.tabs.TabLayout tabLayout
        , androidx.viewpager.widget.ViewPager vpContent
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionbarBackTop = actionbarBackTop;
        this.tabLayout = tabLayout;
        this.vpContent = vpContent;
    }

    public abstract void setViewModel(@Nullable com.elnedor.mchet.generalui.wu.downz.DownZViewModel viewModel);

    @Nullable
    public com.elnedor.mchet.generalui.wu.downz.DownZViewModel getViewModel() {
        return mViewModel;
    }
}
