package com.elnedor.mchet.databinding;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the item_glook_pop_detail_tv_set_num_collection binding; it shows no bound values and
 * holds the viewModel variable as Object, since no code names its item class.
 */
public abstract class ItemGlookPopDetailTvSetNumCollectionBinding extends ViewDataBinding {

    @Bindable
    public Object mViewModel;

    public ItemGlookPopDetailTvSetNumCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
