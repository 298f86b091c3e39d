/*
 * Declares the abstract binding type for a hot-video block. It holds the bound
 * HotVideoBlockViewModel in a public bindable field and hands its constructor arguments unchanged
 * to ViewDataBinding for a subclass to use.
 */
package com.elnedor.mchet.databinding;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.family.content.HotVideoBlockViewModel;

/**
 * Base for the item_my_family_content_hot block binding; mViewModel is the bound
 * HotVideoBlockViewModel.
 */
public abstract class ItemMyFamilyContentHotBinding extends ViewDataBinding {

    @Bindable
    public HotVideoBlockViewModel mViewModel;

    public ItemMyFamilyContentHotBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
