/*
 * Binds one visibility: the showAd field of a SplashLauchTDViewModel drives the visibility of the
 * inner RelativeLayout in slot 1. A new view model raises bit 0x2, a showAd change raises 0x1
 * through onFieldChange, and invalidateAll raises 0x4. executeBindings tests all three through the
 * single mask 0x7, re-fetches the field, moves the listener onto it and reapplies the visibility.
 */
package com.elnedor.mchet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.core.mvvm.viewadapter.ViewBindingHelper;

/**
 * Binds the SDK splash screen to a SplashLauchTDViewModel: the cover stays up while showAd is true. The
 * screen finds the ad container (flContainer) by id.
 */
public class ActivitySplashLauchTdBindingImpl extends ActivitySplashLauchTdBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Both are null because the two views are found through binding tags only and no layout is
        // included.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout mboundView1;

    public ActivitySplashLauchTdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the root and 1 for the inner layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ActivitySplashLauchTdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, slot 0, which holds the showAd field.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the full-refresh bit 0x4, which lies within the 0x7 mask, so the next pass
            // re-reads everything.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((com.elnedor.mchet.generalui.lauch.ad.SplashLauchTDViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.elnedor.mchet.generalui.lauch.ad.SplashLauchTDViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot, so any other slot returns false.
                return onChangeViewModelShowAd((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelShowAd(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowAd, int fieldId) {
        // fieldId 0 is the whole-value change notice from the ObservableField. Other ids are
        // ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elnedor.mchet.generalui.lauch.ad.SplashLauchTDViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowAd = null;
        java.lang.Boolean viewModelShowAdGet = null;

        // Mask 0x7 joins all three bits, so a showAd change, a new view model and a full refresh
        // all take the same path. The inner test repeats the same check.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    viewModelShowAd = viewModel.getShowAd();
                }
                // With no view model this registers null, which removes the listener from the
                // field watched before.
                updateRegistration(0, viewModelShowAd);
                if (viewModelShowAd != null) {
                    viewModelShowAdGet = viewModelShowAd.get();
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // When there is no view model or the field holds null, null is passed here.
            ViewBindingHelper.setVisible(this.mboundView1, viewModelShowAdGet);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getShowAd()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
