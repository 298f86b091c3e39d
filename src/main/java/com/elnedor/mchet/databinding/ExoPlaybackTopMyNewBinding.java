package com.elnedor.mchet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for exo_playback_top_my_new.xml: the views the screen code reaches by name.
 */
public abstract class ExoPlaybackTopMyNewBinding extends ViewDataBinding {

    public ExoPlaybackTopMyNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
