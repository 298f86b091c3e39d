/*
 * Exposes three text views by name to code outside the binding, filled in through the constructor.
 * It also holds the bindable MyConfigViewModel, whose storing and rebind are handled by the
 * subclass's setViewModel. getViewModel returns null until a model is set.
 */
package com.elnedor.mchet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for dialog_my_set_cache_clear.xml: the views the screen code reaches by name and the bindable view model.
 */
public abstract class DialogMySetCacheClearBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView confirmButton;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView hintView;
    @Bindable
    public com.elnedor.mchet.generalui.wu.config.MyConfigViewModel mViewModel;

    /**
     * The subclass passes the views from mapBindings slots 2, 3 and 4 in this order, so the
     * parameter order must match that call.
     */
    public DialogMySetCacheClearBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView confirmButton
        , android.widget.TextView titleText
        , android.widget.TextView hintView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.titleText = titleText;
        this.hintView = hintView;
    }

    public abstract void setViewModel(@Nullable com.elnedor.mchet.generalui.wu.config.MyConfigViewModel viewModel);

    @Nullable
    public com.elnedor.mchet.generalui.wu.config.MyConfigViewModel getViewModel() {
        return mViewModel;
    }
}
