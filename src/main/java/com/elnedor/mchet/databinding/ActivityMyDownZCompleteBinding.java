/*
 * Holds what the implementation class resolves from the layout: a player view passed in through
 * the constructor, and a bindable view model reference.
 */
package com.elnedor.mchet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.vision.base.widget.VideoPlayerView;

/**
 * Base binding for the completed-video screen. It holds the player view found by id.
 */
public abstract class ActivityMyDownZCompleteBinding extends ViewDataBinding {

    @Bindable
    public com.elnedor.mchet.generalui.wu.downz.complete.MyDownZCompleteViewModel mViewModel;
    @NonNull
    public final VideoPlayerView exoPlayContextId;

    /**
     * The player view arrives already found in the inflated layout, so it is set once and kept
     * final. The slot count goes straight to ViewDataBinding.
     */
    public ActivityMyDownZCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.vision.base.widget.VideoPlayerView exoPlayContextId
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.exoPlayContextId = exoPlayContextId;
    }

}
