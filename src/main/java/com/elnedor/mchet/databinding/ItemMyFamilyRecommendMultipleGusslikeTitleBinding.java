package com.elnedor.mchet.databinding;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.base.common.familyrecommend.FamilyRecommendGussTitleItem;

/**
 * Base for the item_my_family_recommend_multiple_gusslike_title binding; it shows no bound values
 * yet and holds the bound FamilyRecommendGussTitleItem.
 */
public abstract class ItemMyFamilyRecommendMultipleGusslikeTitleBinding extends ViewDataBinding {

    @Bindable
    public FamilyRecommendGussTitleItem mViewModel;

    public ItemMyFamilyRecommendMultipleGusslikeTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
