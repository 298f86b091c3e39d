package com.elnedor.mchet.databinding;

import a.b.m.reaction.ReactionItem;
import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a feedback-tag chip binding; mViewModel is the bound ReactionItem.
 */
public abstract class ItemMyReactionBinding extends ViewDataBinding {

    @Bindable
    public ReactionItem mViewModel;

    public ItemMyReactionBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
