package com.elnedor.mchet.databinding;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.syvarix.SyvaRixItemViewModel;

/**
 * Base for a watch-history row binding; mViewModel is the bound SyvaRixItemViewModel (the
 * HistoryItemViewModel that MySyvaRixViewModel lists).
 */
public abstract class ItemMySyvaRixBinding extends ViewDataBinding {

    @Bindable
    public SyvaRixItemViewModel mViewModel;

    public ItemMySyvaRixBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
