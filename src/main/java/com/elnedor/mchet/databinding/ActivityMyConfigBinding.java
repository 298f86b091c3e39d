/*
 * Holds the views of the settings screen for a generated subclass that binds them. The subclass
 * locates each view and passes it to the constructor, which only stores it in a final field.
 * setViewModel is left to the subclass, which stores the model in mViewModel; getViewModel returns
 * that field.
 */
package com.elnedor.mchet.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elnedor.mchet.generalui.wu.config.MyConfigViewModel;

/**
 * Base binding for the settings screen: the included toolbar, the action button, the check and
 * arrow images found by id, the first settings row and the bindable view model. The screen reaches
 * the check image (iv_check) as qsnToggle.
 */
public abstract class ActivityMyConfigBinding extends ViewDataBinding {
    @NonNull
    public final ActionbarBackTopBinding actionbarBackTop;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ImageView ivCheck;
    @NonNull
    public final ImageView qsnToggle;
    @NonNull
    public final ImageView ivRight;
    @NonNull
    public final ImageView ivRight1;
    @NonNull
    public final ImageView ivRight2;
    @NonNull
    public final ImageView ivRight3;
    @NonNull
    public final RelativeLayout mboundView9;
    /**
     * Public and writable, but assigning it directly only changes the field. The rebind that
     * setViewModel schedules does not happen.
     */
    @Bindable
    public MyConfigViewModel mViewModel;

    /**
     * _localFieldCount sizes the superclass's table of observed fields, with one slot per
     * registration index the subclass uses.
     */
    public ActivityMyConfigBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ActionbarBackTopBinding actionbarBackTop
        , Button actionButton
        , ImageView ivCheck
        , ImageView ivRight
        , ImageView ivRight1
        , ImageView ivRight2
        , ImageView ivRight3
        , RelativeLayout mboundView9
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionbarBackTop = actionbarBackTop;
        this.actionButton = actionButton;
        this.ivCheck = ivCheck;
        // Both fields get the same ivCheck argument, so they refer to one ImageView object.
        this.qsnToggle = ivCheck;
        this.ivRight = ivRight;
        this.ivRight1 = ivRight1;
        this.ivRight2 = ivRight2;
        this.ivRight3 = ivRight3;
        this.mboundView9 = mboundView9;
    }

    public abstract void setViewModel(@Nullable MyConfigViewModel viewModel);

    @Nullable
    public MyConfigViewModel getViewModel() {
        return mViewModel;
    }
}
