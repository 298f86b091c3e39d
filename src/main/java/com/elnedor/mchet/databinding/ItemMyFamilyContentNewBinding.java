/*
 * Holds the bindable NewVideoBlockViewModel for the block layout, so generated bindings can be
 * used through this base type.
 */
package com.elnedor.mchet.databinding;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.family.content.NewVideoBlockViewModel;

/**
 * Base for the item_my_family_content_new block binding; mViewModel is the bound
 * NewVideoBlockViewModel.
 */
public abstract class ItemMyFamilyContentNewBinding extends ViewDataBinding {

    @Bindable
    public NewVideoBlockViewModel mViewModel;

    /**
     * _localFieldCount is how many observables the subclass tracks; the block Impl passes 0.
     */
    public ItemMyFamilyContentNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
