/*
 * Declares the slot for the MovieItemViewModel bound to a movie search-result row; the subclass
 * holds the views.
 */
package com.elnedor.mchet.databinding;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.base.module.result.MovieItemViewModel;

/**
 * Base for the item_my_detect_result_move search-result row; mViewModel is the bound
 * MovieItemViewModel.
 */
public abstract class ItemMyDetectResultMoveBinding extends ViewDataBinding {

    /**
     * Assign through setViewModel; writing the field directly sets no dirty bit, so the row keeps
     * showing old values.
     */
    @Bindable
    public MovieItemViewModel mViewModel;

    public ItemMyDetectResultMoveBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
