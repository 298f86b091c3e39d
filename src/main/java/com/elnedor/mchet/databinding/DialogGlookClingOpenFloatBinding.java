/*
 * Holds the current MyGLookDetailViewModel for the dialog's binding; a subclass implements
 * setViewModel to store it and schedule a rebind, and getViewModel reads the field back.
 */
package com.elnedor.mchet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for dialog_glook_cling_open_float.xml: the views the screen code reaches by name and the bindable view model.
 */
public abstract class DialogGlookClingOpenFloatBinding extends ViewDataBinding {
    /**
     * Null until setViewModel stores a model, so getViewModel can return null.
     */
    @Bindable
    public com.elnedor.mchet.generalui.glook.viewmodel.MyGLookDetailViewModel mViewModel;

    public DialogGlookClingOpenFloatBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable com.elnedor.mchet.generalui.glook.viewmodel.MyGLookDetailViewModel viewModel);

    @Nullable
    public com.elnedor.mchet.generalui.glook.viewmodel.MyGLookDetailViewModel getViewModel() {
        return mViewModel;
    }
}
