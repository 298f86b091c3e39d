package com.elnedor.mchet.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for an in-progress download row binding. progressBar and container are the views it exposes
 * by name, and mViewModel is the bound row view model (its class is not
 * written yet, so it is held as Object).
 */
public abstract class ItemMyIsDownZBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RelativeLayout container;
    @Bindable
    public Object mViewModel;

    public ItemMyIsDownZBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar progressBar, RelativeLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.container = container;
    }
}
