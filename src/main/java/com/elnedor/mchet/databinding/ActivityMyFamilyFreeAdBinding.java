/*
 * Declares the ad-free screen's binding contract: the FrameLayout that screen code reaches as
 * flowContentView, the view model field, and an abstract setViewModel for a subclass to implement.
 */
package com.elnedor.mchet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_my_family_free_ad.xml: the views the screen code reaches by name and the bindable view model.
 */
public abstract class ActivityMyFamilyFreeAdBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout flowContentView;
    @Bindable
    public com.elnedor.mchet.generalui.family.free.MyFamilyFreeAdViewModel mViewModel;

    /**
     * _localFieldCount sizes the observable slots the subclass registers; flowContentView is
     * stored once and is final.
     */
    public ActivityMyFamilyFreeAdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout flowContentView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flowContentView = flowContentView;
    }

    public abstract void setViewModel(@Nullable com.elnedor.mchet.generalui.family.free.MyFamilyFreeAdViewModel viewModel);

    @Nullable
    public com.elnedor.mchet.generalui.family.free.MyFamilyFreeAdViewModel getViewModel() {
        return mViewModel;
    }
}
