/*
 * Holds the ten views that the screen code reaches by name, plus the bindable view model slot.
 * ActivityMySFlashBindingImpl pulls these views out of its binding array and hands them to this
 * constructor. The subclass supplies setViewModel and all of the binding logic. getViewModel only
 * returns the field that the subclass writes.
 */
package com.elnedor.mchet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_my_s_flash.xml: the views the screen code reaches by name and the bindable view model.
 */
public abstract class ActivityMySFlashBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText phoneNumber;
    @NonNull
    public final android.widget.EditText verifyCode;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView pageList;
    @NonNull
    public final android.widget.RelativeLayout titleBar;
    @NonNull
    public final android.widget.RelativeLayout rlSpeed;
    @NonNull
    public final android.widget.TextView tvSpeed;
    @NonNull
    public final android.widget.ImageView ivLoading;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.TextView tvVerifyGetcode;
    @NonNull
    public final android.widget.TextView tvVerifySubmit;
    /**
     * The subclass's setViewModel writes this field. executeBindings and both inverse text
     * listeners read it, so it is null until a view model is set.
     */
    @Bindable
    public com.elnedor.mchet.generalui.sflash.viewModel.MySFlashViewModel mViewModel;

    /**
     * _localFieldCount is the number of observables the subclass registers.
     * ActivityMySFlashBindingImpl passes 5, which matches its onFieldChange cases 0 to 4.
     */
    public ActivityMySFlashBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText phoneNumber
        , android.widget.EditText verifyCode
        , androidx.recyclerview.widget.RecyclerView pageList
        , android.widget.RelativeLayout titleBar
        , android.widget.RelativeLayout rlSpeed
        , android.widget.TextView tvSpeed
        , android.widget.ImageView ivLoading
        , android.widget.ProgressBar progressBar
        , android.widget.TextView tvVerifyGetcode
        , android.widget.TextView tvVerifySubmit
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.phoneNumber = phoneNumber;
        this.verifyCode = verifyCode;
        this.pageList = pageList;
        this.titleBar = titleBar;
        this.rlSpeed = rlSpeed;
        this.tvSpeed = tvSpeed;
        this.ivLoading = ivLoading;
        this.progressBar = progressBar;
        this.tvVerifyGetcode = tvVerifyGetcode;
        this.tvVerifySubmit = tvVerifySubmit;
    }

    /**
     * The implementation stores the model, sets the view model dirty bit and requests a rebind.
     */
    public abstract void setViewModel(@Nullable com.elnedor.mchet.generalui.sflash.viewModel.MySFlashViewModel viewModel);

    @Nullable
    public com.elnedor.mchet.generalui.sflash.viewModel.MySFlashViewModel getViewModel() {
        return mViewModel;
    }
}
