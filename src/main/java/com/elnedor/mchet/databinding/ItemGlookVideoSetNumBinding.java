package com.elnedor.mchet.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.base.module.model.TvAndComicItem;

/**
 * Base for the item_glook_video_set_num episode row; it exposes ivIsPlay (iv_is_play, which the
 * detail adapter fills with the play icon) and holds the bound TvAndComicItem.
 */
public abstract class ItemGlookVideoSetNumBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView ivIsPlay;
    @Bindable
    public TvAndComicItem mViewModel;

    public ItemGlookVideoSetNumBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivIsPlay
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIsPlay = ivIsPlay;
    }
}
