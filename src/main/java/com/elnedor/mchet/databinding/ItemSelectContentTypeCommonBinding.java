package com.elnedor.mchet.databinding;

import app.selectcontent.SelectContentItem;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder of the bindable SelectContentItem, which the Impl subclass binds to its views.
 */
public abstract class ItemSelectContentTypeCommonBinding extends ViewDataBinding {

    @Bindable
    public SelectContentItem item;


    public ItemSelectContentTypeCommonBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
