package com.elnedor.mchet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for dialog_my_is_download_delete.xml: the views the screen code reaches by name.
 */
public abstract class DialogMyIsDownloadDeleteBinding extends ViewDataBinding {

    public DialogMyIsDownloadDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
