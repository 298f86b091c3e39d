package com.elnedor.mchet.databinding;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the item_glook_comment_content binding; the row shows no bound values yet, so it holds only the
 * viewModel variable (no item class is named by any code).
 */
public abstract class ItemGlookCommentContentBinding extends ViewDataBinding {

    @Bindable
    public Object mViewModel;

    public ItemGlookCommentContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
