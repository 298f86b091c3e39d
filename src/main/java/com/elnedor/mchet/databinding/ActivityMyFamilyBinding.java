/*
 * Declares the bindable view model field, an abstract setter for a generated subclass to
 * implement, and a getter that returns the stored model. Screen code assigns and reads the model
 * through this base type.
 */
package com.elnedor.mchet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_my_family.xml: the views the screen code reaches by name and the bindable view model.
 */
public abstract class ActivityMyFamilyBinding extends ViewDataBinding {
    @Bindable
    public com.elnedor.mchet.generalui.family.viewmodel.MyFamilyViewModel mViewModel;

    public ActivityMyFamilyBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Subclasses decide how storing the model marks bindings for refresh. The getter below reads
     * the same mViewModel field.
     */
    public abstract void setViewModel(@Nullable com.elnedor.mchet.generalui.family.viewmodel.MyFamilyViewModel viewModel);

    @Nullable
    public com.elnedor.mchet.generalui.family.viewmodel.MyFamilyViewModel getViewModel() {
        // Returns null until a model has been set.
        return mViewModel;
    }
}
