/*
 * Holds the bindable FamilyRecommendNewSection slot for the new-section block.
 * ItemMyFamilyRecommendNewBindingImpl assigns it in setViewModel and reads it in executeBindings.
 */
package com.elnedor.mchet.databinding;

import a.b.m.familyrecommend.FamilyRecommendNewSection;
import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the item_my_family_recommend_new block binding; mViewModel is the bound
 * FamilyRecommendNewSection.
 */
public abstract class ItemMyFamilyRecommendNewBinding extends ViewDataBinding {

    @Bindable
    public FamilyRecommendNewSection mViewModel;

    public ItemMyFamilyRecommendNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
