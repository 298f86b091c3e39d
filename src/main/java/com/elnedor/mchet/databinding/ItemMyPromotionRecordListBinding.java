package com.elnedor.mchet.databinding;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the item_my_promotion_record_list binding; it holds the
 * viewModel variable as Object (the Impl shows a PromoteRecordEntry.InvitedUser).
 */
public abstract class ItemMyPromotionRecordListBinding extends ViewDataBinding {

    @Bindable
    public Object mViewModel;

    public ItemMyPromotionRecordListBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
