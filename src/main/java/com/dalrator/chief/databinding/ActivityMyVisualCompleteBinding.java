package com.dalrator.chief.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.exoys.librarys.widget.VideoPlayerView;

/**
 * Base binding for the completed-video screen. It holds the player view found by id.
 */
public abstract class ActivityMyVisualCompleteBinding extends ViewDataBinding {

    @Bindable
    public com.dalrator.chief.baseui.download.bfcomplete.MyVisualCompleteViewModel mViewModel;
    @NonNull
    public final VideoPlayerView videoPlayer;

    public ActivityMyVisualCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.exoys.librarys.widget.VideoPlayerView videoPlayer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoPlayer = videoPlayer;
    }

}
