package com.elnedor.mchet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for fragment_my_is_down_z.xml: the views the screen code reaches by name.
 */
public abstract class FragmentMyIsDownZBinding extends ViewDataBinding {

    public FragmentMyIsDownZBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
