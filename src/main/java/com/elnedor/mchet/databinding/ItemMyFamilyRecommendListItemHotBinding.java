/*
 * Holds the hot card item that its subclass binds into the cover, icon, score, title and subtitle.
 */
package com.elnedor.mchet.databinding;

import a.b.m.familyrecommend.FamilyRecommendHotItem;
import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the item_my_family_recommend_list_item_hot video card binding; mViewModel is the bound
 * FamilyRecommendHotItem.
 */
public abstract class ItemMyFamilyRecommendListItemHotBinding extends ViewDataBinding {

    /**
     * Setting it re-registers the score and subtitle observables, so changes from the old item no
     * longer reach the card.
     */
    @Bindable
    public FamilyRecommendHotItem mViewModel;

    public ItemMyFamilyRecommendListItemHotBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
