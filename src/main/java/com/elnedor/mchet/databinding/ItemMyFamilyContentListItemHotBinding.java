package com.elnedor.mchet.databinding;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.family.content.HotVideoItemViewModel;

/**
 * Base for the item_my_family_content_list_item_hot video card binding; mViewModel is the bound
 * HotVideoItemViewModel.
 */
public abstract class ItemMyFamilyContentListItemHotBinding extends ViewDataBinding {

    @Bindable
    public HotVideoItemViewModel mViewModel;

    public ItemMyFamilyContentListItemHotBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
