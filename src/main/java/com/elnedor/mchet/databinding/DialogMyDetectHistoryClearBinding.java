package com.elnedor.mchet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for dialog_my_detect_history_clear.xml: the views the screen code reaches by name.
 */
public abstract class DialogMyDetectHistoryClearBinding extends ViewDataBinding {

    public DialogMyDetectHistoryClearBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
