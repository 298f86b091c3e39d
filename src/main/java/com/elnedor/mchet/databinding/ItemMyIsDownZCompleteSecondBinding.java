/*
 * Declares the abstract binding base for a second-level download-complete row.
 * ItemMyIsDownZCompleteSecondBindingImpl passes in the row's RelativeLayout and rounded cover
 * view, which are stored after the ViewDataBinding super call that takes the binding component,
 * root and observed-field count.
 */
package com.elnedor.mchet.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elnedor.mchet.widget.image.RoundedImageView;

import com.elnedor.mchet.generalui.wu.downz.downcomplete.second.MyIsDownloadCompleteSecondItem;

/**
 * Base for the second-level download-complete row binding. It exposes rootLayout and coverImage by
 * name, and its values come from mViewModel.
 */
public abstract class ItemMyIsDownZCompleteSecondBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final RoundedImageView coverImage;
    /**
     * The Impl's setViewModel writes this, sets dirty bit 0x8 and requests a rebind.
     */
    @Bindable
    public MyIsDownloadCompleteSecondItem mViewModel;

    public ItemMyIsDownZCompleteSecondBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rootLayout, RoundedImageView coverImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.coverImage = coverImage;
    }
}
