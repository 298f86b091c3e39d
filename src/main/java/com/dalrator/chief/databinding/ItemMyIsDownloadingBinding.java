package com.dalrator.chief.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalrator.chief.baseui.download.isdownloading.item.ItemMyIsDownloadingViewModel;

/**
 * Base for an in-progress download row binding. progressBar and container are the views it exposes
 * by name, and mViewModel is the bound ItemMyIsDownloadingViewModel.
 */
public abstract class ItemMyIsDownloadingBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RelativeLayout container;
    @Bindable
    public ItemMyIsDownloadingViewModel mViewModel;

    public ItemMyIsDownloadingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar progressBar, RelativeLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.container = container;
    }
}
