package com.elnedor.mchet.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import a.b.m.downloadselect.DownloadCompleteItem;

/**
 * Base for a download-complete row binding. rootLayout is the view it exposes by name, and
 * mViewModel is the bound DownloadCompleteItem.
 */
public abstract class ItemMyIsDownZCompleteBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rootLayout;
    @Bindable
    public DownloadCompleteItem mViewModel;

    public ItemMyIsDownZCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}
