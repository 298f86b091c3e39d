/*
 * Declares the abstract base for the SDK splash binding. It holds the bindable
 * SplashLauchTDViewModel field and leaves setViewModel to the subclass, which also sets a dirty
 * bit and requests a rebind.
 */
package com.elnedor.mchet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_splash_lauch_td.xml: the views the screen code reaches by name and the bindable view model.
 */
public abstract class ActivitySplashLauchTdBinding extends ViewDataBinding {
    @Bindable
    public com.elnedor.mchet.generalui.lauch.ad.SplashLauchTDViewModel mViewModel;

    public ActivitySplashLauchTdBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable com.elnedor.mchet.generalui.lauch.ad.SplashLauchTDViewModel viewModel);

    @Nullable
    public com.elnedor.mchet.generalui.lauch.ad.SplashLauchTDViewModel getViewModel() {
        return mViewModel;
    }
}
