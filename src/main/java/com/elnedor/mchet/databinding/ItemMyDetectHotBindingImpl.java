/*
 * Keeps the views of one hot-search row in step with a HotSearchItem. Construction maps the three
 * tagged views, then invalidateAll marks a full rebind; setViewModel stores the item, sets its own
 * dirty bit and asks for a rebind. Each executeBindings pass swaps the dirty bits out under the
 * lock and, when any bit was set, reads the click action, the entry name and the icon before
 * writing them to the root, the text view and the image view. No field of the item is observed, so
 * a later change inside it shows only after setViewModel or invalidateAll.
 */
package com.elnedor.mchet.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.command.ReplyCommand;
import app.core.mvvm.viewadapter.ViewBindingHelper;
import app.detect.HotSearchItem;

/**
 * Binds a HotSearchItem: the entry name and its hot/new/recommend icon; a tap runs clickAction.
 */
public class ItemMyDetectHotBindingImpl extends ItemMyDetectHotBinding {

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
    public final android.widget.ImageView mboundView2;

    public ItemMyDetectHotBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root is 0, tagged views follow in layout order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the LinearLayout root and slots 1 and 2 are the name text and the icon image; the
     * casts throw if the layout puts other view types in those places.
     */
    public ItemMyDetectHotBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag removes the marker that mapBindings used to find the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Called last, so the first pass, scheduled here, fills all three views even if no item is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than or-ing drops any pending viewModel bit; the 0x2 bit alone
                // still makes executeBindings re-read everything.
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
            setViewModel((HotSearchItem) variable);
        }
        else {
            // False tells the caller that this binding has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable HotSearchItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Or-ing keeps a pending full-rebind bit: set right after construction, the flags
            // become 0x2 | 0x1 = 0x3 and one pass serves both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        // The pass is only scheduled here; the views change when executeBindings runs, not within
        // this call.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field of the item is observed, so every change report is declined.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under one lock means a setViewModel that lands during the pass
            // sets a fresh bit and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        HotSearchItem viewModel = mViewModel;
        ReplyCommand viewModelClickAction = null;
        com.elnedor.mchet.data.entry.family.HotSearchEntry viewModelEntry = null;
        String viewModelEntryName = null;
        android.graphics.drawable.Drawable viewModelIcon = null;

        // A new view model or a full rebind re-reads the plain values.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.clickAction
                viewModelClickAction = viewModel.getClickAction();
                // read viewModel.entry
                viewModelEntry = viewModel.getEntry();
            }
            // Tested apart from the item check: an item whose getEntry returns null leaves the
            // name null, so the text is cleared.
            if (viewModelEntry != null) {
                // read viewModel.entry.name
                viewModelEntryName = viewModelEntry.getName();
            }
            if (viewModel != null) {
                // read viewModel.icon
                viewModelIcon = viewModel.getIcon();
            }
        }
        // Every read finishes before any view is written; with a null item each value stays null,
        // which empties the name and removes the icon drawable.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingHelper.setClickCommand(this.mboundView0, viewModelClickAction, false);
            TextViewBindingAdapter.setText(this.mboundView1, viewModelEntryName);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView2, viewModelIcon);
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
