package com.elnedor.mchet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for dialog_my_setting_qsn.xml: the views the screen code reaches by name and the bindable view model.
 */
public abstract class DialogMySettingQsnBinding extends ViewDataBinding {
    @Bindable
    public com.elnedor.mchet.generalui.wu.config.MyConfigViewModel mViewModel;

    public DialogMySettingQsnBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable com.elnedor.mchet.generalui.wu.config.MyConfigViewModel viewModel);

    @Nullable
    public com.elnedor.mchet.generalui.wu.config.MyConfigViewModel getViewModel() {
        return mViewModel;
    }
}
