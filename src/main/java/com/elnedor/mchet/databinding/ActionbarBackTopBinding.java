/*
 * Declares the contract for the toolbar layout's binding. The subclass implements setViewModel,
 * which stores the view model in mViewModel and schedules a rebind. getViewModel returns whatever
 * was last stored, which may be null.
 */
package com.elnedor.mchet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for actionbar_back_top.xml: the views the screen code reaches by name and the bindable view model.
 */
public abstract class ActionbarBackTopBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvActionbarTitleMiddle;
    @Bindable
    public com.elnedor.mchet.generalui.toolbar.ToolbarCommonViewModel mViewModel;

    /**
     * Records only the middle title view. The binding component, the root and the count of
     * observable fields the subclass tracks go to the data binding base class.
     */
    public ActionbarBackTopBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvActionbarTitleMiddle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvActionbarTitleMiddle = tvActionbarTitleMiddle;
    }

    public abstract void setViewModel(@Nullable com.elnedor.mchet.generalui.toolbar.ToolbarCommonViewModel viewModel);

    @Nullable
    public com.elnedor.mchet.generalui.toolbar.ToolbarCommonViewModel getViewModel() {
        return mViewModel;
    }
}
