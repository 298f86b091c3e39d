package com.elnedor.mchet.databinding;

import a.b.m.favorite.FavoriteVideoItem;
import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a favourite row binding; mViewModel is the bound FavoriteVideoItem.
 */
public abstract class ItemMyFavoriteBinding extends ViewDataBinding {

    @Bindable
    public FavoriteVideoItem mViewModel;

    public ItemMyFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
