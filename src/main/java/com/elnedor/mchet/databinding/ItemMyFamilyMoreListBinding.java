package com.elnedor.mchet.databinding;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.base.module.item.MyFamilyMoreItemViewModel;

/**
 * Base for the item_my_family_more_list binding; it shows no bound values yet and holds the bound
 * MyFamilyMoreItemViewModel.
 */
public abstract class ItemMyFamilyMoreListBinding extends ViewDataBinding {

    @Bindable
    public MyFamilyMoreItemViewModel mViewModel;

    public ItemMyFamilyMoreListBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
