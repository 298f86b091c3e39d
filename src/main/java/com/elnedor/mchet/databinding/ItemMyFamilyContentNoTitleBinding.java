/*
 * Holds the bindable NoTitleVideoBlockViewModel for the untitled block layout, so its generated
 * binding is used through this type.
 */
package com.elnedor.mchet.databinding;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.family.content.NoTitleVideoBlockViewModel;

/**
 * Base for the item_my_family_content_no_title block binding; mViewModel is the bound
 * NoTitleVideoBlockViewModel.
 */
public abstract class ItemMyFamilyContentNoTitleBinding extends ViewDataBinding {

    @Bindable
    public NoTitleVideoBlockViewModel mViewModel;

    /**
     * The local field count passes straight to ViewDataBinding; the Impl tracks none.
     */
    public ItemMyFamilyContentNoTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
