/*
 * Declares the typed handle to the promotion page layout: the included toolbar binding, two views
 * reached by name, and the bindable view model slot. The subclass supplies setViewModel, and
 * getViewModel only returns the field that setViewModel assigns.
 */
package com.elnedor.mchet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_my_promotion_page.xml: the views the screen code reaches by name and the bindable view model.
 */
public abstract class ActivityMyPromotionPageBinding extends ViewDataBinding {
    @NonNull
    public final ActionbarBackTopBinding actionbarBackTop;
    @NonNull
    public final android.widget.ImageView ivQrCode;
    @NonNull
    public final android.widget.LinearLayout llyContent;
    /**
     * Holds whatever setViewModel last received, which may be null; the subclass reads this field
     * on each rebind.
     */
    @Bindable
    public com.elnedor.mchet.generalui.promotion.activity.MyPromotionPageViewModel mViewModel;

    /**
     * Stores the views the subclass has already located, and passes on the local field count so
     * the base class knows how many observable slots to track.
     */
    public ActivityMyPromotionPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ActionbarBackTopBinding actionbarBackTop
        , android.widget.ImageView ivQrCode
        , android.widget.LinearLayout llyContent
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionbarBackTop = actionbarBackTop;
        this.ivQrCode = ivQrCode;
        this.llyContent = llyContent;
    }

    public abstract void setViewModel(@Nullable com.elnedor.mchet.generalui.promotion.activity.MyPromotionPageViewModel viewModel);

    @Nullable
    public com.elnedor.mchet.generalui.promotion.activity.MyPromotionPageViewModel getViewModel() {
        return mViewModel;
    }
}
