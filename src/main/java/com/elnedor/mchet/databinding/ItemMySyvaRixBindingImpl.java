package com.elnedor.mchet.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.command.ReplyCommand;
import app.core.mvvm.imageadapter.ImageBindingHelper;
import app.core.mvvm.viewadapter.ViewBindingHelper;
import app.syvarix.SyvaRixItemViewModel;
import com.jiandan.ji.R;

/**
 * Binds a SyvaRixItemViewModel: the check box (shown while editing, ticked from selected, a tap
 * runs selectCommand), the cover, the video name and the watched-time title; a tap on the row runs
 * playCommand.
 */
public class ItemMySyvaRixBindingImpl extends ItemMySyvaRixBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.CheckBox mboundView1;
    @NonNull
    public final android.widget.ImageView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;

    public ItemMySyvaRixBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root is 0, tagged views follow in layout order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemMySyvaRixBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed fields, local ids 0 to 2 as dispatched in onFieldChange.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.CheckBox) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
            setViewModel((SyvaRixItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SyvaRixItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelSelectedChange((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onViewModelViewModelEditingChange((ObservableBoolean) object, fieldId);
            case 2 :
                return onViewModelTitleChange((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onViewModelSelectedChange(ObservableField<Boolean> Selected, int fieldId) {
        // fieldId 0 (BR._all) is the change that set() raises.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onViewModelViewModelEditingChange(ObservableBoolean Editing, int fieldId) {
        // fieldId 0 (BR._all) is the change that set() raises.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onViewModelTitleChange(ObservableField<String> Title, int fieldId) {
        // fieldId 0 (BR._all) is the change that set() raises.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        SyvaRixItemViewModel viewModel = mViewModel;
        ReplyCommand viewModelPlayCommand = null;
        ObservableField<Boolean> viewModelSelected = null;
        Boolean viewModelSelectedGet = null;
        ReplyCommand viewModelSelectCommand = null;
        com.elnedor.mchet.generalui.wu.syvarix.MySyvaRixViewModel viewModelViewModel = null;
        ObservableBoolean viewModelViewModelEditing = null;
        boolean viewModelViewModelEditingGet = false;
        com.elnedor.mchet.data.database.local.table.VideoLookHistoryEntry viewModelEntry = null;
        String viewModelEntryCoverUrl = null;
        String viewModelEntryName = null;
        ObservableField<String> viewModelTitle = null;
        String viewModelTitleGet = null;

        // A new view model or a full rebind re-reads the plain values.
        if ((dirtyFlags & 0x18L) != 0) {
            if (viewModel != null) {
                // read viewModel.playCommand
                viewModelPlayCommand = viewModel.getPlayCommand();
                // read viewModel.selectCommand
                viewModelSelectCommand = viewModel.getSelectCommand();
                // read viewModel.entry
                viewModelEntry = viewModel.getEntry();
            }
            if (viewModelEntry != null) {
                // read viewModel.entry.coverUrl
                viewModelEntryCoverUrl = viewModelEntry.getCoverUrl();
                // read viewModel.entry.name
                viewModelEntryName = viewModelEntry.getName();
            }
        }
        // Field 0 is re-read (and re-registered) on its own change or a new view model.
        if ((dirtyFlags & 0x19L) != 0) {
            if (viewModel != null) {
                viewModelSelected = viewModel.getSelected();
            }
            updateRegistration(0, viewModelSelected);
            if (viewModelSelected != null) {
                viewModelSelectedGet = viewModelSelected.get();
            }
        }
        // Field 1 is re-read (and re-registered) on its own change or a new view model.
        if ((dirtyFlags & 0x1aL) != 0) {
            if (viewModel != null) {
                viewModelViewModel = viewModel.getViewModel();
            }
            if (viewModelViewModel != null) {
                viewModelViewModelEditing = viewModelViewModel.getEditing();
            }
            updateRegistration(1, viewModelViewModelEditing);
            if (viewModelViewModelEditing != null) {
                viewModelViewModelEditingGet = viewModelViewModelEditing.get();
            }
        }
        // Field 2 is re-read (and re-registered) on its own change or a new view model.
        if ((dirtyFlags & 0x1cL) != 0) {
            if (viewModel != null) {
                viewModelTitle = viewModel.getTitle();
            }
            updateRegistration(2, viewModelTitle);
            if (viewModelTitle != null) {
                viewModelTitleGet = viewModelTitle.get();
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            ViewBindingHelper.setClickCommand(this.mboundView0, viewModelPlayCommand, false);
            ViewBindingHelper.setClickCommand(this.mboundView1, viewModelSelectCommand, false);
            // A null url is still passed, so the placeholder shows.
            ImageBindingHelper.loadImage(this.mboundView2, viewModelEntryCoverUrl, R.drawable.ic_common_video_default);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelEntryName);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView1, ViewDataBinding.safeUnbox(viewModelSelectedGet));
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.mboundView1.setVisibility(viewModelViewModelEditingGet ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, viewModelTitleGet);
        }
    }
    /**
     * Starts all-ones; the constructor's invalidateAll replaces it with the full-rebind bit.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selected
        flag 1 (0x2L): viewModel.viewModel.editing
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
