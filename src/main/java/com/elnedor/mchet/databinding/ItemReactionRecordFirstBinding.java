package com.elnedor.mchet.databinding;

import a.b.m.reaction.ReactionMultiTypeItem;
import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the item_reaction_record_first binding; it shows no bound values yet and holds the bound
 * ReactionMultiTypeItem (it only carries its row type).
 */
public abstract class ItemReactionRecordFirstBinding extends ViewDataBinding {

    @Bindable
    public ReactionMultiTypeItem mViewModel;

    public ItemReactionRecordFirstBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
