/*
 * Base binding type that holds the bindable SelectPageItem field;
 * ItemSelectChannelTypeCommonBindingImpl assigns it in setItem and reads it in executeBindings.
 */
package com.elnedor.mchet.databinding;

import app.selectpage.SelectPageItem;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSelectChannelTypeCommonBinding extends ViewDataBinding {

    @Bindable
    public SelectPageItem item;


    public ItemSelectChannelTypeCommonBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
