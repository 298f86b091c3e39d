package com.elnedor.mchet.databinding;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the item_pop_visual_land_tv_set_num binding; it shows no bound values and holds the
 * viewModel variable as Object, since no code names its item class.
 */
public abstract class ItemPopVisualLandTvSetNumBinding extends ViewDataBinding {

    @Bindable
    public Object mViewModel;

    public ItemPopVisualLandTvSetNumBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
