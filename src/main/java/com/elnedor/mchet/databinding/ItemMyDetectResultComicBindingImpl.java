/*
 * Keeps one comic search-result row in step with a ComicItemViewModel. The constructor maps the
 * root and two text views and requests a full rebind; setViewModel stores the model and requests
 * another. Each executeBindings pass takes and clears the dirty bits, then, if any was set, reads
 * the click action, title and info from the model and writes all three at once. Nothing inside the
 * model is observed, so its later changes appear only after a new setViewModel or invalidateAll.
 */
package com.elnedor.mchet.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.base.module.result.ComicItemViewModel;

/**
 * Binds item_my_detect_result_comic: the row's tap, the highlighted title and the info line
 * of the bound ComicItemViewModel.
 */
public class ItemMyDetectResultComicBindingImpl extends ItemMyDetectResultComicBinding {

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

    public ItemMyDetectResultComicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root is 0, title 1, info 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Zero observed fields are passed, which is why onFieldChange has no cases to dispatch.
     */
    public ItemMyDetectResultComicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings matched; the root tag is then set to
        // this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags outright, so an earlier pending viewModel bit is folded into
                // this full rebind.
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
            setViewModel((ComicItemViewModel) variable);
        }
        else {
            // An unknown id changes nothing and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ComicItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Or-ing keeps a full-rebind bit still pending: set just after construction, the flags
            // read 0x2 | 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Alerts callbacks registered on this binding for property 5; the redraw itself comes from
        // the next call.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so every report is declined.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The swap under the lock lets a model set mid-pass raise a new bit and a new pass
            // instead of being lost.
            mDirtyFlags = 0;
        }
        ComicItemViewModel viewModel = mViewModel;
        app.command.ReplyCommand viewModelClickAction = null;
        CharSequence viewModelTitle = null;
        String viewModelInfo = null;
        // Only bits 0x1 and 0x2 exist, so this test passes whenever anything was pending.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null model leaves all three values null, so both texts are emptied and a null
            // click action is handed to the helper.
            if (viewModel != null) {
                viewModelClickAction = viewModel.getClickAction();
                viewModelTitle = viewModel.getTitle();
                viewModelInfo = viewModel.getInfo();
            }
            app.core.mvvm.viewadapter.ViewBindingHelper.setClickCommand(this.mboundView0, viewModelClickAction, false);
            // The title passes as a CharSequence, so any spans on it reach the TextView; the info
            // is a plain String.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelInfo);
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
