/*
 * Declares the base binding for the feedback screen. It keeps the included toolbar binding, which
 * the subclass constructor passes in, and the bindable ReactionViewModel, which subclasses set
 * through setViewModel and callers read back with getViewModel.
 */
package com.elnedor.mchet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_reaction.xml: the views the screen code reaches by name and the bindable view model.
 */
public abstract class ActivityReactionBinding extends ViewDataBinding {
    @NonNull
    public final ActionbarBackTopBinding actionbarBackTop;
    @Bindable
    public com.elnedor.mchet.generalui.wu.fkreaction.viewmodel.ReactionViewModel mViewModel;

    public ActivityReactionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ActionbarBackTopBinding actionbarBackTop
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionbarBackTop = actionbarBackTop;
    }

    /**
     * The subclass stores the model in mViewModel and schedules a rebind, and the getter below
     * only reads that stored field.
     */
    public abstract void setViewModel(@Nullable com.elnedor.mchet.generalui.wu.fkreaction.viewmodel.ReactionViewModel viewModel);

    @Nullable
    public com.elnedor.mchet.generalui.wu.fkreaction.viewmodel.ReactionViewModel getViewModel() {
        return mViewModel;
    }
}
