/*
 * Base binding type for a video result row; holds the bindable SelectContentVideoItem and the
 * three views exposed by name: posterImage, topLayout and title.
 */
package com.elnedor.mchet.databinding;

import app.selectcontent.SelectContentVideoItem;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSelectContentResultBinding extends ViewDataBinding {

    @Bindable
    public SelectContentVideoItem item;
    // views
    @NonNull
    public final com.elnedor.mchet.widget.image.RoundedImageView posterImage;
    @NonNull
    public final android.widget.RelativeLayout topLayout;
    @NonNull
    public final android.widget.TextView title;

    public ItemSelectContentResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.elnedor.mchet.widget.image.RoundedImageView posterImage
        , android.widget.RelativeLayout topLayout
        , android.widget.TextView title
        ) {
        // The subclass constructor supplies these references from its mapped bindings array at
        // indexes 1, 6 and 5.
        super(_bindingComponent, _root, _localFieldCount);
        this.posterImage = posterImage;
        this.topLayout = topLayout;
        this.title = title;
    }


}
