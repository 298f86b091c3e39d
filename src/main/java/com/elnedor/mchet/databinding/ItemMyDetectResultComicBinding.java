/*
 * Declares the slot for the ComicItemViewModel bound to a comic search-result row; the subclass
 * owns the views.
 */
package com.elnedor.mchet.databinding;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.base.module.result.ComicItemViewModel;

/**
 * Base for the item_my_detect_result_comic search-result row; mViewModel is the bound
 * ComicItemViewModel.
 */
public abstract class ItemMyDetectResultComicBinding extends ViewDataBinding {

    /**
     * Set it through setViewModel, which also flags the rebind; a direct assignment leaves the
     * views unchanged.
     */
    @Bindable
    public ComicItemViewModel mViewModel;

    public ItemMyDetectResultComicBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
