/*
 * Shows or hides the splash screen's inner layout from the view model's showAd flag. setViewModel,
 * a change to showAd, or invalidateAll sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears the bits, re-reads showAd, moves its listener registration
 * to the current field, and passes the value to setVisible for mboundView1. The single observed
 * slot, id 0, is showAd, and onFieldChange routes it to onChangeAdFlag.
 */
package com.elnedor.mchet.databinding;

import app.core.mvvm.viewadapter.ViewBindingHelper;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jiandan.ji.R;
import com.elnedor.mchet.generalui.lauch.ad.another.SplashLauchAnotherViewModel;

public class ActivitySplashLauchAnotherBindingImpl extends ActivitySplashLauchAnotherBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The two views found by id sit at bindings indexes 2 and 3, after the bound root at 0 and
        // the inner layout at 1, and go to the base constructor.
        sViewsWithIds.put(R.id.splash_container, 2);
        sViewsWithIds.put(R.id.iv_top, 3);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout mboundView1;
    // dirty flag: 0x1 viewModel.showAd, 0x2 view model, 0x4 initial binding
    public long mDirtyFlags = -1L;

    public ActivitySplashLauchAnotherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 4 slots, one for each index 0 to 3 read in the next
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActivitySplashLauchAnotherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed field slots; only showAd is observed.
        super(bindingComponent, root, 1, (ImageView) bindings[3], (FrameLayout) bindings[2]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x4 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SplashLauchAnotherViewModel viewModel = mViewModel;

        androidx.databinding.ObservableField<java.lang.Boolean> showAd = null;
        java.lang.Boolean showAd1 = null;

        // 0x7 covers every bit this binding uses, so any pending change re-reads showAd; example:
        // showAd changing sets 0x1, 0x1 & 0x7 is nonzero, and the next pass reads the new value
        // and calls setVisible with it.
        if ((dirtyFlags & 0x7L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showAd
                        showAd = viewModel.getShowAd();
                    }
                    updateRegistration(0, showAd);

                if (showAd != null) {
                    // read viewModel.showAd.get()
                    showAd1 = showAd.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // showAd1 stays null when the view model or its field is null, and that null reaches
            // setVisible.
            ViewBindingHelper.setVisible(this.mboundView1, showAd1);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 5 is accepted; any other id returns false.
            if (5 == variableId) {
                setViewModel((SplashLauchAnotherViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@Nullable SplashLauchAnotherViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAdFlag((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeAdFlag(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowAd, int fieldId) {
        // Only fieldId 0 marks the slot dirty; returning true makes the base class request a
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
