package com.elnedor.mchet.databinding;

import a.b.m.reaction.ReactionItem;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.command.ReplyCommand;
import app.core.mvvm.viewadapter.ViewBindingHelper;
import com.jiandan.ji.R;

/**
 * Binds a ReactionItem: the tag name, styled as selected or not from selected; a tap runs
 * clickCommand.
 */
public class ItemMyReactionBindingImpl extends ItemMyReactionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;

    public ItemMyReactionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root is 0, tagged views follow in layout order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemMyReactionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field, local ids 0 to 0 as dispatched in onFieldChange.
        super(bindingComponent, root, 1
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
                mDirtyFlags = 0x4L;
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
            setViewModel((ReactionItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ReactionItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelSelectedChange((ObservableField<Boolean>) object, fieldId);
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReactionItem viewModel = mViewModel;
        com.elnedor.mchet.data.entry.wu.fkreaction.ReactionTypeEntry viewModelEntry = null;
        String viewModelEntryName = null;
        ObservableField<Boolean> viewModelSelected = null;
        Boolean viewModelSelectedGet = null;
        ReplyCommand viewModelClickCommand = null;

        // A new view model or a full rebind re-reads the plain values.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                // read viewModel.entry
                viewModelEntry = viewModel.getEntry();
            }
            if (viewModelEntry != null) {
                // read viewModel.entry.name
                viewModelEntryName = viewModelEntry.getName();
            }
            if (viewModel != null) {
                // read viewModel.clickCommand
                viewModelClickCommand = viewModel.getClickCommand();
            }
        }
        // Field 0 is re-read (and re-registered) on its own change or a new view model.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelSelected = viewModel.getSelected();
            }
            updateRegistration(0, viewModelSelected);
            if (viewModelSelected != null) {
                viewModelSelectedGet = viewModelSelected.get();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelEntryName);
            ViewBindingHelper.setClickCommand(this.mboundView1, viewModelClickCommand, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Selected chips use the green text and the selected background.
            this.mboundView1.setTextColor(ViewDataBinding.getColorFromResource(this.mboundView1, ViewDataBinding.safeUnbox(viewModelSelectedGet) ? R.color.color_42BD56 : com.kwad.sdk.R.color.black));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView1.getContext(), ViewDataBinding.safeUnbox(viewModelSelectedGet) ? R.drawable.bg_select_type_selector : R.drawable.bg_select_type_normal));
        }
    }
    /**
     * Starts all-ones; the constructor's invalidateAll replaces it with the full-rebind bit.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selected
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
