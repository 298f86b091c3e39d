package com.elnedor.mchet.databinding;

import a.b.m.familyrecommend.FamilyRecommendBlockItem;
import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the recommend slide block binding; mViewModel is the bound FamilyRecommendBlockItem.
 */
public abstract class ItemMyFamilyRecommendSlideBinding extends ViewDataBinding {

    @Bindable
    public FamilyRecommendBlockItem mViewModel;

    public ItemMyFamilyRecommendSlideBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
