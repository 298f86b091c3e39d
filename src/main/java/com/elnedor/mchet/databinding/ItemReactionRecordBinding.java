package com.elnedor.mchet.databinding;

import a.b.m.reaction.ReactionRecordItem;
import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a feedback-record row binding; mViewModel is the bound ReactionRecordItem.
 */
public abstract class ItemReactionRecordBinding extends ViewDataBinding {

    @Bindable
    public ReactionRecordItem mViewModel;

    public ItemReactionRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
