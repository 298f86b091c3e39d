/*
 * Declares the slot for the TvItemViewModel bound to a TV search-result row; the subclass holds
 * the views.
 */
package com.elnedor.mchet.databinding;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.base.module.result.TvItemViewModel;

/**
 * Base for the item_my_detect_result_tv search-result row; mViewModel is the bound TvItemViewModel.
 */
public abstract class ItemMyDetectResultTvBinding extends ViewDataBinding {

    /**
     * Change it through setViewModel; assigning the field directly sets no dirty bit and leaves
     * the views stale.
     */
    @Bindable
    public TvItemViewModel mViewModel;

    public ItemMyDetectResultTvBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
