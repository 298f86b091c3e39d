/*
 * Keeps the record page in step with a MyPromotionRecordPageViewModel through four bits in
 * mDirtyFlags: count text, empty visibility, a new view model and a full refresh. Field changes
 * arrive through onFieldChange and a new view model through setViewModel, and executeBindings
 * takes and clears the bits, then updates only the affected views. The RecyclerView gets a linear
 * layout manager and the view model's item binding and items whenever the view model is replaced
 * or everything is refreshed.
 */
package com.elnedor.mchet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the promotion record page: the count text, the empty hint and the list of invited users
 * (loadData() fills them; the screen calls it itself).
 */
public class ActivityMyPromotionRecordPageBindingImpl extends ActivityMyPromotionRecordPageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no id-only views, since every mapped view carries an
        // expression, so the four slots index the tagged views 0 to 3.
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
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mboundView3;

    public ActivityMyPromotionRecordPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityMyPromotionRecordPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields: local id 0 (count text) and local id 1 (empty
        // visibility).
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x8 is part of all three masks in executeBindings (0xd, 0xe, 0xc), so a full
            // refresh rewrites every view.
            mDirtyFlags = 0x8L;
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
        // Variable id 5 is this layout's viewModel; any other id returns false.
        if (5 == variableId) {
            setViewModel((com.elnedor.mchet.generalui.promotion.activity.record.MyPromotionRecordPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.elnedor.mchet.generalui.promotion.activity.record.MyPromotionRecordPageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is also part of all three masks, so a new view model, or null, re-reads the
            // count, the empty flag and the list.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Fields 0 (countText) and 1 (emptyVisible): fieldId 0 (BR._all) is the change set() raises.
        if ((localFieldId == 0 || localFieldId == 1) && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= (localFieldId == 0 ? 0x1L : 0x2L);
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so changes raised during this pass are kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elnedor.mchet.generalui.promotion.activity.record.MyPromotionRecordPageViewModel viewModel = mViewModel;
        // For example, countText.set() marks 0x1: 0x1 & 0xd is non-zero, while 0x1 & 0xe and 0x1 &
        // 0xc are zero, so only the count TextView is written.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.ObservableField<String> countText = viewModel != null ? viewModel.getCountText() : null;
            // Moves the slot 0 listener to the current field, or drops it when the field is null,
            // before reading the value.
            updateRegistration(0, countText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, countText != null ? countText.get() : null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.ObservableField<Boolean> emptyVisible = viewModel != null ? viewModel.getEmptyVisible() : null;
            updateRegistration(1, emptyVisible);
            // safeUnbox turns a null Boolean into false, so a missing view model, field or value
            // hides this text with GONE.
            this.mboundView2.setVisibility(emptyVisible != null && ViewDataBinding.safeUnbox(emptyVisible.get()) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Neither the items nor the item binding is registered for changes, so this block runs
            // only on bit 0x4 or 0x8; with no view model, both arguments are null.
            com.model.footlibrary.bindingfoot.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView3,
                    com.model.footlibrary.bindingfoot.viewadapter.recyclerview.LayoutManagers.linear());
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView3,
                    viewModel != null ? viewModel.getItemBinding() : null, viewModel != null ? viewModel.getItems() : null,
                    null, null, null, null);
        }
    }
    /**
     * Starts as all ones; the constructor's invalidateAll replaces this value with 0x8.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.countText
        flag 1 (0x2L): viewModel.emptyVisible
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
