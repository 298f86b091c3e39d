/*
 * Holds the bound HotSearchItem for a row binding; the subclass maps the views and pushes the
 * item's values into them.
 */
package com.elnedor.mchet.databinding;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.detect.HotSearchItem;

/**
 * Base for a hot-search row; mViewModel is the bound HotSearchItem.
 */
public abstract class ItemMyDetectHotBinding extends ViewDataBinding {

    @Bindable
    public HotSearchItem mViewModel;

    /**
     * Only forwards the observed-field count, which the subclass passes as zero.
     */
    public ItemMyDetectHotBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
