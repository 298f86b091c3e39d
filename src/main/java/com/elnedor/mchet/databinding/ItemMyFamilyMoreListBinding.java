package com.elnedor.mchet.databinding;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.base.module.item.MyFamilyMoreItemViewModel;

/**
 * Base for the item_my_family_more_list binding; the row shows no bound values yet, so it holds only the
 * viewModel variable (MyFamilyMoreItemViewModel).
 */
public abstract class ItemMyFamilyMoreListBinding extends ViewDataBinding {

    @Bindable
    public MyFamilyMoreItemViewModel mViewModel;

    public ItemMyFamilyMoreListBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
