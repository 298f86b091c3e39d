/*
 * Holds the new card item that its subclass binds into the cover, icon, score, title and subtitle.
 */
package com.elnedor.mchet.databinding;

import a.b.m.familyrecommend.FamilyRecommendNewItem;
import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the item_my_family_recommend_list_item_new video card binding; mViewModel is the bound
 * FamilyRecommendNewItem.
 */
public abstract class ItemMyFamilyRecommendListItemNewBinding extends ViewDataBinding {

    @Bindable
    public FamilyRecommendNewItem mViewModel;

    public ItemMyFamilyRecommendListItemNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        // _localFieldCount sizes the observable slots; the subclass passes 2, one for the score
        // and one for the subtitle.
        super(_bindingComponent, _root, _localFieldCount);
    }
}
