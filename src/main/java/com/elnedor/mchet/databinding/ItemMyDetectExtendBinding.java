/*
 * Declares the typed view-model slot for a keyword-suggestion row binding; the concrete subclass
 * supplies the views and the update logic.
 */
package com.elnedor.mchet.databinding;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.detect.KeywordItem;

/**
 * Base for a search-suggestion row; mViewModel is the bound KeywordItem.
 */
public abstract class ItemMyDetectExtendBinding extends ViewDataBinding {

    @Bindable
    public KeywordItem mViewModel;

    /**
     * No view fields are declared here, so the subclass holds every view it writes.
     */
    public ItemMyDetectExtendBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
