package com.elnedor.mchet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for item_glook_comment.xml: the views the screen code reaches by name and the bindable view model.
 */
public abstract class ItemGlookCommentBinding extends ViewDataBinding {
    @Bindable
    public java.lang.Object mViewModel;

    public ItemGlookCommentBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable java.lang.Object viewModel);

    @Nullable
    public java.lang.Object getViewModel() {
        return mViewModel;
    }
}
