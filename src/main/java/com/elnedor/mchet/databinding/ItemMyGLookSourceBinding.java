package com.elnedor.mchet.databinding;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the item_my_g_look_source binding; it holds the viewModel variable as Object (the
 * Impl shows a MyGLookSourceItem's video name and runs its clickCommand).
 */
public abstract class ItemMyGLookSourceBinding extends ViewDataBinding {

    @Bindable
    public Object mViewModel;

    public ItemMyGLookSourceBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
