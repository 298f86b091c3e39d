/*
 * Declares the abstract binding type for a video card without a title. It keeps the bound
 * NoTitleVideoItemViewModel in a public bindable field, and its constructor passes the component,
 * root view and local field count unchanged to ViewDataBinding.
 */
package com.elnedor.mchet.databinding;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.family.content.NoTitleVideoItemViewModel;

/**
 * Base for the item_my_family_content_list_item_no_title video card binding; mViewModel is the
 * bound NoTitleVideoItemViewModel.
 */
public abstract class ItemMyFamilyContentListItemNoTitleBinding extends ViewDataBinding {

    @Bindable
    public NoTitleVideoItemViewModel mViewModel;

    public ItemMyFamilyContentListItemNoTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
