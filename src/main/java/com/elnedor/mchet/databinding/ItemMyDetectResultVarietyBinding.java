/*
 * Declares the abstract binding type for a search-result row. It keeps the bound
 * VarietyItemViewModel in a public bindable field and passes its constructor arguments unchanged
 * to ViewDataBinding, leaving views and rebinding to a subclass.
 */
package com.elnedor.mchet.databinding;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.base.module.result.VarietyItemViewModel;

/**
 * Base for the item_my_detect_result_variety search-result row; mViewModel is the bound
 * VarietyItemViewModel.
 */
public abstract class ItemMyDetectResultVarietyBinding extends ViewDataBinding {

    @Bindable
    public VarietyItemViewModel mViewModel;

    public ItemMyDetectResultVarietyBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
