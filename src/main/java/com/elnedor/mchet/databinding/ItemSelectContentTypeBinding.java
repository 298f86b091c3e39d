/*
 * Base binding type holding the bindable SelectContentFilterItem; ItemSelectContentTypeBindingImpl
 * assigns it in setItem and reads it when binding its single TextView.
 */
package com.elnedor.mchet.databinding;

import app.selectcontent.SelectContentFilterItem;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSelectContentTypeBinding extends ViewDataBinding {

    @Bindable
    public SelectContentFilterItem item;


    public ItemSelectContentTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
