/*
 * Declares the bindable view model slot for the guess-you-like row. The Impl subclass assigns
 * mViewModel in setViewModel and reads it in executeBindings.
 */
package com.elnedor.mchet.databinding;

import a.b.m.familyrecommend.FamilyRecommendVideoItem;
import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a guess-you-like row binding; mViewModel is the bound FamilyRecommendVideoItem.
 */
public abstract class ItemMyFamilyRecommendMultipleGusslikeBinding extends ViewDataBinding {

    @Bindable
    public FamilyRecommendVideoItem mViewModel;

    public ItemMyFamilyRecommendMultipleGusslikeBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
