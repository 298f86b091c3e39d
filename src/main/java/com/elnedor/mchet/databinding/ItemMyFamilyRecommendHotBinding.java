/*
 * Holds the hot section for the subclass that binds its title and grid from it.
 */
package com.elnedor.mchet.databinding;

import a.b.m.familyrecommend.FamilyRecommendHotSection;
import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the item_my_family_recommend_hot block binding; mViewModel is the bound
 * FamilyRecommendHotSection.
 */
public abstract class ItemMyFamilyRecommendHotBinding extends ViewDataBinding {

    /**
     * Null until setViewModel runs; a null value binds an empty title and leaves the grid without
     * an adapter.
     */
    @Bindable
    public FamilyRecommendHotSection mViewModel;

    public ItemMyFamilyRecommendHotBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
