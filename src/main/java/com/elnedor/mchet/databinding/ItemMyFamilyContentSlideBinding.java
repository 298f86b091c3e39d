/*
 * Holds the bindable RecommendVideosViewModel for the slide layout, so its generated binding is
 * used through this type.
 */
package com.elnedor.mchet.databinding;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.family.content.RecommendVideosViewModel;

/**
 * Base for the slide block binding; mViewModel is the bound RecommendVideosViewModel.
 */
public abstract class ItemMyFamilyContentSlideBinding extends ViewDataBinding {

    @Bindable
    public RecommendVideosViewModel mViewModel;

    /**
     * The local field count passes straight to ViewDataBinding; the Impl tracks none.
     */
    public ItemMyFamilyContentSlideBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
