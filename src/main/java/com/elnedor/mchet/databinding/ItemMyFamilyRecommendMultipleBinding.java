package com.elnedor.mchet.databinding;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.base.common.familyrecommend.FamilyRecommendMultipleSection;

/**
 * Base for the item_my_family_recommend_multiple binding; it shows no bound values yet and holds
 * the bound FamilyRecommendMultipleSection.
 */
public abstract class ItemMyFamilyRecommendMultipleBinding extends ViewDataBinding {

    @Bindable
    public FamilyRecommendMultipleSection mViewModel;

    public ItemMyFamilyRecommendMultipleBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
