package com.elnedor.mchet.databinding;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the item_my_family_recommend_list_item_multiple binding; it shows no bound values and
 * holds the viewModel variable as Object, since no code names its item class.
 */
public abstract class ItemMyFamilyRecommendListItemMultipleBinding extends ViewDataBinding {

    @Bindable
    public Object mViewModel;

    public ItemMyFamilyRecommendListItemMultipleBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
