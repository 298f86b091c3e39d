/*
 * Maps the comment row's root and two text views, and fills the texts from the bound object's
 * entity when a bind pass runs. setViewModel and invalidateAll set dirty bits and request a
 * rebind. executeBindings swaps the bits out under the lock. Only when the bound object is a
 * CommentFilterItem does it copy the entity's nickname and content into the first and second text
 * views.
 */
package com.elnedor.mchet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a detail comment row. The list binds its row object (a CommentFilterItem) under variable 5; the row shows
 * the writer's nickname and the comment text.
 */
public class ItemGlookCommentBindingImpl extends ItemGlookCommentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;

    public ItemGlookCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: 0 is the root layout, and 1 and 2 are the nickname and content text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemGlookCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Queues the first pass; until it runs, both text views keep whatever text the inflated
        // layout set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 5 is stored. The value is taken as Object, so a wrong type is not rejected here;
        // the instanceof test in executeBindings skips it later.
        if (5 == variableId) {
            setViewModel((java.lang.Object) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable java.lang.Object ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Set under the lock so a pass that is clearing the mask at the same moment cannot
            // lose this bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taken and cleared together under the lock, so a setter that races with this pass
            // leaves its bit for a later pass.
            mDirtyFlags = 0;
        }
        java.lang.Object viewModel = mViewModel;
        // Needs both a dirty bit and a CommentFilterItem. A null or other object leaves the two
        // text views as they were, since nothing clears them. For example, rebinding a reused row
        // with null keeps the previous comment's nickname and content.
        if ((dirtyFlags & 0x3L) != 0 && viewModel instanceof app.base.module.model.CommentFilterItem) {
            com.elnedor.mchet.data.entry.glook.VisualCommentEntry.CommentBean entity = ((app.base.module.model.CommentFilterItem) viewModel).entity;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, entity.getNickname());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, entity.getContent());
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
