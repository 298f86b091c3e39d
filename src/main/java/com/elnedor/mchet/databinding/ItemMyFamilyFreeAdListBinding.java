package com.elnedor.mchet.databinding;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.base.module.item.FreeAdItemViewModel;

/**
 * Base for a free-ad row binding; mViewModel is the bound FreeAdItemViewModel.
 */
public abstract class ItemMyFamilyFreeAdListBinding extends ViewDataBinding {

    @Bindable
    public FreeAdItemViewModel mViewModel;

    public ItemMyFamilyFreeAdListBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
