/*
 * Drives five views from a MyIsDownZCompleteViewModel with a four-bit mask. editMode and
 * selectAllText are observed in slots 0 and 1. The list, its item binding and the two commands are
 * read as plain fields of the view model. setViewModel and the two change handlers set bits and
 * request a rebind, and executeBindings takes the mask and updates only the matching views. Unlike
 * the recommend and favourite bindings, this one sets its layout manager on view-model changes
 * too, and only when a view model is present.
 */
package com.elnedor.mchet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.core.mvvm.viewadapter.ViewBindingHelper;
import com.model.footlibrary.bindingfoot.viewadapter.recyclerview.LayoutManagers;
import com.model.footlibrary.bindingfoot.viewadapter.recyclerview.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * Binds the downloaded tab to its MyIsDownZCompleteViewModel: the edit bar (editMode) shows the
 * select-all text; the list shows the view model's items, and the bar's two texts select all and
 * delete.
 */
public class FragmentMyIsDownZCompleteBindingImpl extends FragmentMyIsDownZCompleteBinding {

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
    /**
     * By index, as executeBindings uses them: 1 is the edit bar shown by editMode; 2 is the
     * select-all text, which also receives the select-all command; 3 is the list; 4 receives the
     * delete command.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;

    public FragmentMyIsDownZCompleteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentMyIsDownZCompleteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: editMode uses slot 0 and selectAllText uses slot 1.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is part of 0xd, 0xe and 0xc, so a full invalidation runs every branch of
            // executeBindings.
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
        // Only variable id 5 is accepted, the same id that setViewModel announces. A value of the
        // wrong type throws ClassCastException, and any other id returns false.
        if (5 == variableId) {
            setViewModel((com.elnedor.mchet.generalui.wu.downz.downcomplete.MyIsDownZCompleteViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.elnedor.mchet.generalui.wu.downz.downcomplete.MyIsDownZCompleteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is part of 0xd, 0xe and 0xc. A new view model therefore rebinds the edit bar and
            // the select-all text, and, when it is non-null, the list and the commands.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEditMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelSelectAllText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelEditMode(androidx.databinding.ObservableBoolean ViewModelEditMode, int fieldId) {
        // Only a change reported with field id 0 sets the bit; any other id returns false, and the
        // same rule holds for the select-all text handler.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSelectAllText(androidx.databinding.ObservableField<java.lang.String> ViewModelSelectAllText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask under one lock keeps a change that arrives during the pass
        // as a fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elnedor.mchet.generalui.wu.downz.downcomplete.MyIsDownZCompleteViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelEditMode = null;
        boolean viewModelEditModeGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelSelectAllText = null;
        java.lang.String viewModelSelectAllTextGet = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // Example: editMode flips and 0x1 is set. 0x1 & 0xd is non-zero, while 0x1 & 0xe and
            // 0x1 & 0xc are zero, so only the visibility of mboundView1 is rewritten.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelEditMode = viewModel.getEditMode();
                }
                // Registering again moves the listener to the current observable, and passing null
                // drops the old one when the view model is cleared.
                updateRegistration(0, viewModelEditMode);
                if (viewModelEditMode != null) {
                    // This stays false when there is no view model or no field, so the edit bar is
                    // given false.
                    viewModelEditModeGet = viewModelEditMode.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    viewModelSelectAllText = viewModel.getSelectAllText();
                }
                updateRegistration(1, viewModelSelectAllText);
                if (viewModelSelectAllText != null) {
                    viewModelSelectAllTextGet = viewModelSelectAllText.get();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindingHelper.setVisible(this.mboundView1, viewModelEditModeGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelSelectAllTextGet);
        }
        // The list, its layout manager and the bar's commands follow the view model itself.
        if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
            // This block needs a non-null view model, and it sets a new linear layout manager on
            // each pass that has 0x4 or 0x8.
            ViewAdapter.setLayoutManager(this.mboundView3, LayoutManagers.linear());
            // itemBinding and items are read straight from fields and are not registered. A new
            // value assigned to those fields reaches the list only on a pass with 0x4 or 0x8 set.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView3, viewModel.itemBinding,
                    viewModel.items, null, null, null, null);
            ViewBindingHelper.setInfo(this.mboundView2, viewModel.selectAllCommand, false);
            ViewBindingHelper.setInfo(this.mboundView4, viewModel.deleteCommand, false);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getEditMode()
        flag 1 (0x2L): viewModel.getSelectAllText()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
