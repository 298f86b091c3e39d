/*
 * Declares the typed view fields and a bindable view-model slot for a layout with two circular
 * avatars, a content container and a title. The class is abstract, so a subclass supplies the
 * located views and performs the actual binding through the ViewDataBinding base.
 */
package com.elnedor.mchet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class FragmentWuContentBinding extends androidx.databinding.ViewDataBinding {
    // variables
    @Bindable
    public com.elnedor.mchet.generalui.wu.WuContentViewModel mViewModel;
    // views
    @NonNull
    public final com.elnedor.mchet.widget.image.CircularImageView leftAvatar;
    @NonNull
    public final com.elnedor.mchet.widget.image.CircularImageView rightAvatar;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final android.widget.TextView titleView;

    /**
     * The four views are passed in already located, and _localFieldCount tells the base class how
     * many observables the subclass will track.
     */
    public FragmentWuContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.elnedor.mchet.widget.image.CircularImageView leftAvatar
        , com.elnedor.mchet.widget.image.CircularImageView rightAvatar
        , android.widget.LinearLayout contentLayout
        , android.widget.TextView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftAvatar = leftAvatar;
        this.rightAvatar = rightAvatar;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
    }
}
