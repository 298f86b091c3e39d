/*
 * Keeps a recommend row in step with one FamilyRecommendMultipleSection. setViewModel stores the
 * section and sets bit 0x1, and invalidateAll sets bit 0x2; each then requests a rebind that ends
 * in executeBindings. executeBindings takes and clears the dirty bits under the lock. It then
 * writes the entry's module name to the title and hands the section's itemBinding and items to the
 * list. No observable fields are watched, so the views refresh only on a new view model or a full
 * invalidate.
 */
package com.elnedor.mchet.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.base.common.familyrecommend.FamilyRecommendMultipleSection;

/**
 * Binds item_my_family_recommend_multiple: the viewModel variable (id 5); the row shows the
 * section entry's module name and its videos.
 */
public class ItemMyFamilyRecommendMultipleBindingImpl extends ItemMyFamilyRecommendMultipleBinding {

    /**
     * Both static tables are null, so mapBindings fills only the three tagged slots and maps no
     * included layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mboundView2;

    public ItemMyFamilyRecommendMultipleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root is 0, the title 1, the videos 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemMyFamilyRecommendMultipleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Each view's tag is cleared once the view is taken from the array, removing the layout
        // tag that mapBindings used to find it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        // invalidateAll must run last, after every view field is assigned, because the rebind it
        // requests writes to these views.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns instead of ORing. A dropped 0x1 bit loses nothing, because executeBindings
        // tests both bits through the 0x3 mask.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, and there are no child bindings to ask.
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
            // An object of another type throws ClassCastException here. A null model is accepted
            // and clears the title on the next bind.
            setViewModel((FamilyRecommendMultipleSection) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable FamilyRecommendMultipleSection ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear
            // mDirtyFlags.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear of property 5 before the rebind is requested.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // The base was built with zero local fields, so no field change arrives and this always
        // reports that no rebind is needed.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means bits set while the views are being written
        // land in mDirtyFlags again and cause a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FamilyRecommendMultipleSection viewModel = mViewModel;
        String moduleName = null;
        // With dirty bits 0x1 or 0x2 and a section whose entry is null, moduleName stays null and
        // the title is set to null text.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null && viewModel.getEntry() != null) {
            moduleName = viewModel.getEntry().getModule_name();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, moduleName);
            // Without a section, the list keeps whatever adapter it already had; only the title is
            // reset.
            if (viewModel != null) {
                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, viewModel.getItemBinding(), viewModel.getItems(), null, null, null, null);
            }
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
