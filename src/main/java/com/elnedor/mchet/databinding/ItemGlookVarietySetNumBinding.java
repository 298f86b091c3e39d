package com.elnedor.mchet.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.base.module.model.VarietyItem;

/**
 * Base for the item_glook_variety_set_num episode row; it exposes ivIsPlay (iv_is_play, which the
 * detail adapter fills with the play icon) and holds the bound VarietyItem.
 */
public abstract class ItemGlookVarietySetNumBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView ivIsPlay;
    @Bindable
    public VarietyItem mViewModel;

    public ItemGlookVarietySetNumBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivIsPlay
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIsPlay = ivIsPlay;
    }
}
