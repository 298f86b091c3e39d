/*
 * Shows one video's name in a row and wires the row's click. setViewModel and invalidateAll set a
 * dirty bit and request a rebind. executeBindings then takes and clears the bits, reads itemClick
 * and the entity's vod_name, and writes both views in one pass. Nothing inside the view model is
 * observed, so the row refreshes only when setViewModel or invalidateAll runs again.
 */
package com.elnedor.mchet.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.base.module.item.MyFamilyMoreItemViewModel;

/**
 * Binds item_my_family_more_list: the row shows the video's name, and a tap runs the row's
 * itemClick (opens the detail).
 */
public class ItemMyFamilyMoreListBindingImpl extends ItemMyFamilyMoreListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;

    public ItemMyFamilyMoreListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root is 0, the name is 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemMyFamilyMoreListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: no observable is registered, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending bits with the full-rebind bit 0x2, which covers
                // them.
                mDirtyFlags = 0x2L;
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
        // 5 is the viewModel variable; any other id is refused.
        if (5 == variableId) {
            setViewModel((MyFamilyMoreItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MyFamilyMoreItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks a new view model; OR keeps a pending full rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing inside the lock keeps a bit set mid-pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyFamilyMoreItemViewModel viewModel = mViewModel;
        app.command.ReplyCommand viewModelItemClick = null;
        String viewModelEntityVod_name = null;
        // 0x3 covers both bits: a constructor pass (0x2) or a new view model (0x1) both give a
        // nonzero result, so both views are written.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelItemClick = viewModel.getItemClick();
                // A null entity leaves the name null while the click is still wired.
                if (viewModel.getEntity() != null) {
                    viewModelEntityVod_name = viewModel.getEntity().getVod_name();
                }
            }
            // Runs even when viewModel is null, so clearing the view model pushes a null command
            // and null text.
            app.core.mvvm.viewadapter.ViewBindingHelper.setClickCommand(this.mboundView0, viewModelItemClick, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelEntityVod_name);
        }
    }
    /**
     * Starts all-ones; the constructor's invalidateAll replaces it with the full-rebind bit.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
