/*
 * Shows one new-recommendation block from a FamilyRecommendNewSection: a title, a refresh link, a
 * more link and a list of items. setViewModel sets bit 0x1 and invalidateAll sets bit 0x2, and
 * both request a rebind. executeBindings clears the bits under the lock, reads the entry, both
 * commands, the items and the itemBinding in one pass, and writes all five bound views together.
 * No ObservableFields are registered, so the section's properties are read again only after a new
 * setViewModel or an invalidateAll.
 */
package com.elnedor.mchet.databinding;

import a.b.m.familyrecommend.FamilyRecommendNewSection;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.command.ReplyCommand;
import app.core.mvvm.viewadapter.ViewBindingHelper;
import java.util.List;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Binds a FamilyRecommendNewSection block: the module name as title, its items in a grid through
 * its itemBinding, with the refresh and more commands on two links.
 */
public class ItemMyFamilyRecommendNewBindingImpl extends ItemMyFamilyRecommendNewBinding {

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
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mboundView4;

    public ItemMyFamilyRecommendNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root is 0, tagged views follow in layout order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemMyFamilyRecommendNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Each tag is cleared once its view is taken from the array, removing the layout tag that
        // mapBindings used to find it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // This call comes after all five view fields are assigned, because the first pass writes
        // to each of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing; both bits fall inside the 0x3 mask, so the result
                // is the same full pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, and there are no child bindings to check.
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
            // An object of another type throws ClassCastException here; a null model is accepted.
            setViewModel((FamilyRecommendNewSection) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable FamilyRecommendNewSection ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear
            // mDirtyFlags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was built with zero local fields, so no field change arrives and this always
        // returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setViewModel during the pass sets
            // its bit again and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FamilyRecommendNewSection viewModel = mViewModel;
        com.elnedor.mchet.data.entry.family.FamilyMultipleEntry viewModelEntry = null;
        String viewModelEntryModule_name = null;
        ReplyCommand viewModelRefreshCommand = null;
        ReplyCommand viewModelMoreCommand = null;
        List viewModelItems = null;
        ItemBinding viewModelItemBinding = null;

        // A new view model or a full rebind re-reads the plain values.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null model leaves every local null. The title gets null text, both links receive
            // null commands, and the list is skipped.
            if (viewModel != null) {
                // read viewModel.entry
                viewModelEntry = viewModel.getEntry();
            }
            // An entry that is null also leaves the title text null.
            if (viewModelEntry != null) {
                // read viewModel.entry.module_name
                viewModelEntryModule_name = viewModelEntry.getModule_name();
            }
            if (viewModel != null) {
                // read viewModel.refreshCommand
                viewModelRefreshCommand = viewModel.getRefreshCommand();
                // read viewModel.moreCommand
                viewModelMoreCommand = viewModel.getMoreCommand();
                // read viewModel.items
                viewModelItems = viewModel.getItems();
                // read viewModel.itemBinding
                viewModelItemBinding = viewModel.getItemBinding();
            }
        }
        // This uses the same 0x3 mask as the reads above, so these writes never see a local left
        // null by a skipped read. Example: dirtyFlags 0x1 & 0x3 = 0x1, so all five views are
        // rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelEntryModule_name);
            // mboundView2 carries refresh and mboundView3 carries more; swapping these two lines
            // swaps what each link does.
            ViewBindingHelper.setClickCommand(this.mboundView2, viewModelRefreshCommand, false);
            ViewBindingHelper.setClickCommand(this.mboundView3, viewModelMoreCommand, false);
            // A null itemBinding (no view model yet) leaves the list without an adapter.
            if (viewModelItemBinding != null) {
                // The items list and its itemBinding always go to the adapter together, both taken
                // from the same model in the same pass.
                BindingRecyclerViewAdapters.setAdapter(this.mboundView4, viewModelItemBinding, viewModelItems, null, null, null, null);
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
