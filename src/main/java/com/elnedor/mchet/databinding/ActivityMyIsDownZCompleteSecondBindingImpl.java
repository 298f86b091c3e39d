/*
 * Binds a MyIsDownZCompleteSecondViewModel to a layout with a list, an empty hint, a row whose
 * state follows a boolean, two text views and an included toolbar binding. The constructor
 * captures seven slots, links the toolbar as a contained binding and triggers a first full pass.
 * The dirty long is shared by the setters, the field callbacks and executeBindings: 0x1 for the
 * list, 0x4 for the checked state, 0x10 for the view model and 0x20 for full invalidation.
 * Invalidation, pending checks and the lifecycle owner are forwarded to the toolbar, which is
 * rebound at the end of each pass.
 */
package com.elnedor.mchet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.elnedor.mchet.generalui.toolbar.ToolbarCommonViewModel;
import com.jiandan.ji.R;
import com.model.footlibrary.bindingfoot.viewadapter.recyclerview.ViewAdapter;
import com.model.footlibrary.bindingfoot.viewadapter.recyclerview.LayoutManagers;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

import app.command.ReplyCommand;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import app.core.mvvm.viewadapter.ViewBindingHelper;

public class ActivityMyIsDownZCompleteSecondBindingImpl extends ActivityMyIsDownZCompleteSecondBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, holds one include: the toolbar layout, bound into bindings[6]. No
        // other views need id-only slots, so sViewsWithIds is null.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"actionbar_back_top"},
            new int[] {6},
            new int[] {R.layout.actionbar_back_top});
        sViewsWithIds = null;
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.LinearLayout mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;

    public ActivityMyIsDownZCompleteSecondBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 to 5 are tagged views, and 6 is the included toolbar binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityMyIsDownZCompleteSecondBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields match the ids 0 to 2 handled in onFieldChange.
        super(bindingComponent, root, 3
            , (com.elnedor.mchet.databinding.ActionbarBackTopBinding) bindings[6]
            );
        // Links the toolbar binding as a child of this one, so its rebinds run as part of this
        // binding's passes.
        setContainedBinding(this.actionbarBackTop);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask in executeBindings, so one pass rebinds all views,
                // including the layout manager. The toolbar is invalidated separately because its
                // dirty flags live in its own binding.
                mDirtyFlags = 0x20L;
        }
        actionbarBackTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here too.
        if (actionbarBackTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 stores the adapter and id 5 sets the view model; other ids return false.
        if (1 == variableId) {
            setAdapter((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) variable);
        }
        else if (5 == variableId) {
            setViewModel((com.elnedor.mchet.generalui.wu.downz.downcomplete.second.MyIsDownZCompleteSecondViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter Adapter) {
        this.mAdapter = Adapter;
    }
    public void setViewModel(@Nullable com.elnedor.mchet.generalui.wu.downz.downcomplete.second.MyIsDownZCompleteSecondViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 sits in every mask except the layout-manager one (0x20). A new view model
            // therefore re-reads the list, item binding, toolbar model, both commands and the
            // checked state.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar shares this binding's lifecycle owner.
        this.actionbarBackTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases follow the ids given to updateRegistration: 0 the list, 1 the toolbar binding
        // type, 2 the checked field. Each case sets a bit only for fieldId 0.
        switch (localFieldId) {
            case 0 :
                return onChangeListField((ObservableArrayList) object, fieldId);
            case 1 :
                return onChangeToolbarField((com.elnedor.mchet.databinding.ActionbarBackTopBinding) object, fieldId);
            case 2 :
                return onChangeBooleanField((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeListField(ObservableArrayList ListField, int fieldId) {
        // A list change sets 0x1, which re-reads the list size so the empty hint follows it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeToolbarField(com.elnedor.mchet.databinding.ActionbarBackTopBinding ToolbarField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBooleanField(androidx.databinding.ObservableBoolean BooleanField, int fieldId) {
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
            // Take and clear under the lock so changes during this pass schedule another.
            mDirtyFlags = 0;
        }
        com.elnedor.mchet.generalui.wu.downz.downcomplete.second.MyIsDownZCompleteSecondViewModel viewModel = mViewModel;
        ObservableArrayList listField = null;
        ToolbarCommonViewModel viewModelToolbar = null;
        ItemBinding viewModelItemBinding = null;
        ObservableBoolean viewModelCheckedField = null;
        ReplyCommand viewModelSubtitleInfo = null;
        ReplyCommand viewModelTitleInfo = null;
        int viewModelItemsEmptyVisibility = 0;
        boolean viewModelCheckedFieldGet = false;

        // 0x35 joins the masks below, so no getter runs unless one of those bits is set.
        if ((dirtyFlags & 0x35L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    listField = viewModel.items();
                    viewModelItemBinding = viewModel.itemBinding();
                }
                // Registering even a null list drops the listener on any previous list.
                updateRegistration(0, listField);
                // A null list counts as empty. Example: three items give listEmpty false and
                // visibility 8, hiding the hint; zero items give 0, showing it.
                boolean listEmpty = (listField != null ? listField.size() : 0) == 0;
                if ((dirtyFlags & 0x31L) != 0) {
                    // records which branch of the empty-list check was taken
                    dirtyFlags |= listEmpty ? 0x80L : 0x40L;
                }
                // the empty hint is shown only while the list has no items
                viewModelItemsEmptyVisibility = listEmpty ? 0 : 8;
            }
            // With a null view model, the toolbar model and both commands stay null and are passed
            // on as null.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                    viewModelToolbar = viewModel.toolbarViewModel;
                    viewModelSubtitleInfo = viewModel.subtitleInfo();
                    viewModelTitleInfo = viewModel.titleInfo();
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        viewModelCheckedField = viewModel.checkedField();
                    }
                    // ObservableBoolean.get returns a primitive, and with no field the state keeps
                    // its default of false.
                    updateRegistration(2, viewModelCheckedField);
                    if (viewModelCheckedField != null) {
                        viewModelCheckedFieldGet = viewModelCheckedField.get();
                    }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
                // Setting the toolbar view model here, before executeBindingsOn at the end, lets
                // the toolbar's pass use the new model.
                this.actionbarBackTop.setViewModel(viewModelToolbar);
                ViewBindingHelper.setInfo(this.mboundView4, viewModelTitleInfo, false);
                ViewBindingHelper.setInfo(this.mboundView5, viewModelSubtitleInfo, false);
        }
        if ((dirtyFlags & 0x20L) != 0) {
                // Only on full invalidation, so the linear layout manager is not replaced on a
                // view model swap.
                ViewAdapter.setLayoutManager(this.mboundView1, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Adapter and empty hint share mask 0x31 because both depend on the same list read.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView1, viewModelItemBinding, listField, null, null, null, null);
            this.mboundView2.setVisibility(viewModelItemsEmptyVisibility);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Re-applied whenever the checked field fires, the view model changes or everything is
            // invalidated.
            ViewBindingHelper.setState(this.mboundView3, viewModelCheckedFieldGet);
        }
        // Runs the included toolbar's pending bindings after this binding has set its view model.
        executeBindingsOn(actionbarBackTop);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
