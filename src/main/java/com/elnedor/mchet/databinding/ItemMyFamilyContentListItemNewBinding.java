package com.elnedor.mchet.databinding;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.family.content.NewVideoItemViewModel;

/**
 * Base for the item_my_family_content_list_item_new video card binding; mViewModel is the bound
 * NewVideoItemViewModel.
 */
public abstract class ItemMyFamilyContentListItemNewBinding extends ViewDataBinding {

    @Bindable
    public NewVideoItemViewModel mViewModel;

    public ItemMyFamilyContentListItemNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
