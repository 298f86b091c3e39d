/*
 * Fills a row made of a layout root, an avatar image and two text views from whatever object is
 * set as viewModel. setViewModel stores the object and sets dirty bit 0x1, while invalidateAll
 * sets 0x2, and both request a rebind. executeBindings then takes and clears the bits and writes
 * the views. No observable fields are registered, so edits inside the bound object show only after
 * it is set again or invalidateAll runs.
 */
package com.elnedor.mchet.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds item_my_promotion_record_list: the viewModel variable (id 5) is one invited user
 * (PromoteRecordEntry.InvitedUser): avatar, nickname, join time.
 */
public class ItemMyPromotionRecordListBindingImpl extends ItemMyPromotionRecordListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;

    public ItemMyPromotionRecordListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 slots: the root is 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * bindings[0] to bindings[3] are the root, avatar, nickname and time views, and each
     * setTag(null) clears the tag that mapBindings used to find that view.
     */
    public ItemMyPromotionRecordListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, matching the empty switch in onFieldChange.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, and the 0x3 mask in executeBindings treats it like a
                // new viewModel.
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
            // The Object cast accepts any type, so a wrong type throws nothing here and is skipped
            // by the instanceof check in executeBindings.
            setViewModel((Object) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable Object ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No case exists, so a field change never schedules a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a change during this pass sets a fresh bit
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Worked example: setViewModel(null) leaves dirtyFlags at 0x1, so 0x1 & 0x3 is nonzero,
        // but null fails instanceof and the avatar and texts keep whatever the previous user put
        // there.
        if ((dirtyFlags & 0x3L) != 0 && mViewModel instanceof com.elnedor.mchet.data.entry.fx.PromoteRecordEntry.InvitedUser) {
            com.elnedor.mchet.data.entry.fx.PromoteRecordEntry.InvitedUser user =
                    (com.elnedor.mchet.data.entry.fx.PromoteRecordEntry.InvitedUser) mViewModel;
            app.core.mvvm.imageadapter.ImageBindingHelper.setImageUrl(this.mboundView1, user.getHead_img(), com.jiandan.ji.R.drawable.ic_wode_head_default);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, user.getNickname());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, user.getCreate_time());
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
