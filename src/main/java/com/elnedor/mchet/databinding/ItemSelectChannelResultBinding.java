package com.elnedor.mchet.databinding;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.selectpage.SelectPageVideoItem;

/**
 * Base for the select-page result card binding; mViewModel is the bound SelectPageVideoItem.
 */
public abstract class ItemSelectChannelResultBinding extends ViewDataBinding {

    @Bindable
    public SelectPageVideoItem mViewModel;

    public ItemSelectChannelResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
