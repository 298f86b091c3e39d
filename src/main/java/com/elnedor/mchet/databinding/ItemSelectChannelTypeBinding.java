package com.elnedor.mchet.databinding;

import app.selectpage.SelectPageFilterItem;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder of the bindable SelectPageFilterItem, which the Impl subclass binds to its
 * views.
 */
public abstract class ItemSelectChannelTypeBinding extends ViewDataBinding {

    @Bindable
    public SelectPageFilterItem item;


    public ItemSelectChannelTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
