/*
 * Declares the promotion layout's three id-only views (the QR image, the extension row and the
 * loading image) and the slot for its view model. A subclass passes the views in once and
 * implements setViewModel. getViewModel returns whatever that subclass last stored, or null before
 * any model is set.
 */
package com.elnedor.mchet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for fragment_my_promotion.xml: the views the screen code reaches by name and the bindable view model.
 */
public abstract class FragmentMyPromotionBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivQrCode;
    @NonNull
    public final android.widget.LinearLayout llExtension;
    @NonNull
    public final android.widget.ImageView ivLoading;
    @Bindable
    public com.elnedor.mchet.generalui.promotion.MyPromotionViewModel mViewModel;

    /**
     * Each view is stored once into a final field, so the caller must resolve every view first.
     * _localFieldCount sizes the subclass's table of observable slots.
     */
    public FragmentMyPromotionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivQrCode
        , android.widget.LinearLayout llExtension
        , android.widget.ImageView ivLoading
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivQrCode = ivQrCode;
        this.llExtension = llExtension;
        this.ivLoading = ivLoading;
    }

    /**
     * Implementations must store the model and schedule a rebind. The getter below only reads the
     * stored field.
     */
    public abstract void setViewModel(@Nullable com.elnedor.mchet.generalui.promotion.MyPromotionViewModel viewModel);

    @Nullable
    public com.elnedor.mchet.generalui.promotion.MyPromotionViewModel getViewModel() {
        return mViewModel;
    }
}
