/*
 * Drives a scrolling list page from a MyFamilyContentListViewModel using dirty bits. setViewModel,
 * invalidateAll and the three per-observable change handlers set bits in mDirtyFlags.
 * executeBindings takes and clears those bits, then reads and applies again only the pieces whose
 * bits are set. The item list, loadingVisible and errorVisible are registered as observables in
 * slots 0 to 2, and the item binding is read along with the list. The refresh command is read only
 * when a new model or a full pass is flagged, and the layout manager is set only on a full pass.
 */
package com.elnedor.mchet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.command.ReplyCommand;
import app.core.mvvm.viewadapter.ViewBindingHelper;
import com.model.footlibrary.bindingfoot.viewadapter.recyclerview.LayoutManagers;
import com.model.footlibrary.bindingfoot.viewadapter.recyclerview.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Binds a channel page to a MyFamilyContentListViewModel: the block list, the loading cover
 * (loadingVisible) and the error state (errorVisible) whose button runs refreshCommand.
 */
public class FragmentMyFamilyContentListBindingImpl extends FragmentMyFamilyContentListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is reached only by id; all five views carry binding tags and fill slots 0 to 4.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mboundView1;
    @NonNull
    public final android.widget.RelativeLayout mboundView2;
    @NonNull
    public final android.widget.LinearLayout mboundView3;
    @NonNull
    public final android.widget.Button mboundView4;

    public FragmentMyFamilyContentListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentMyFamilyContentListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves a listener slot for each observable: the item list, loadingVisible and
        // errorVisible.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Resetting the flags to 0x10 alone satisfies every mask in executeBindings, including
            // the 0x10-only one that sets the layout manager.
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
        // Only id 5 is accepted. Other ids return false and leave the binding unchanged.
        if (5 == variableId) {
            setViewModel((com.elnedor.mchet.generalui.family.family.general.MyFamilyContentListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.elnedor.mchet.generalui.family.family.general.MyFamilyContentListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 makes the next pass read all model members again, but without 0x10 it does
            // not set the layout manager again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the slot each observable was registered under. Slots outside 0 to 2 report
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((androidx.databinding.ObservableList) object, fieldId);
            case 1 :
                return onChangeViewModelLoadingVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelErrorVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelItems(androidx.databinding.ObservableList ViewModelItems, int fieldId) {
        // fieldId 0 is how these observables report that their content changed. Any other id is
        // not handled and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLoadingVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLoadingVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelErrorVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelErrorVisible, int fieldId) {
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
            // Taking and clearing the flags under the lock means a change flagged during this pass
            // waits for the next one.
            mDirtyFlags = 0;
        }
        com.elnedor.mchet.generalui.family.family.general.MyFamilyContentListViewModel viewModel = mViewModel;
        androidx.databinding.ObservableList viewModelItems = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLoadingVisible = null;
        java.lang.Boolean viewModelLoadingVisibleGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelErrorVisible = null;
        java.lang.Boolean viewModelErrorVisibleGet = null;
        ItemBinding viewModelItemBinding = null;
        ReplyCommand viewModelRefreshCommand = null;

        // Each inner mask combines a member's own bit with 0x8 and 0x10. Example: an errorVisible
        // change gives 0x4, and of 0x19, 0x1a, 0x1c and 0x18 only 0x1c matches, so only the error
        // layout's visibility is recomputed.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    viewModelItems = viewModel.getItems();
                    viewModelItemBinding = viewModel.getItemBinding();
                }
                // Registering the list, even when it is null, releases the listener on the
                // previously registered list.
                updateRegistration(0, viewModelItems);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    viewModelLoadingVisible = viewModel.getLoadingVisible();
                }
                updateRegistration(1, viewModelLoadingVisible);
                if (viewModelLoadingVisible != null) {
                    // Stays null when the model or the field is null, and is passed on unchanged.
                    viewModelLoadingVisibleGet = viewModelLoadingVisible.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    viewModelErrorVisible = viewModel.getErrorVisible();
                }
                updateRegistration(2, viewModelErrorVisible);
                if (viewModelErrorVisible != null) {
                    viewModelErrorVisibleGet = viewModelErrorVisible.get();
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // The command is not observable, so a replacement on the model shows up only
                    // after setViewModel or invalidateAll.
                    viewModelRefreshCommand = viewModel.getRefreshCommand();
                }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            ViewBindingHelper.setClickCommand(this.mboundView4, viewModelRefreshCommand, false);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only on invalidateAll, so the manager set here persists across model swaps.
            ViewAdapter.setLayoutManager(this.mboundView1, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Applied again when the list, the model or everything is flagged, passing the current
            // item binding together with the list.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView1, viewModelItemBinding, viewModelItems, null, null, null, null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // mboundView2 follows loadingVisible and mboundView3 follows errorVisible
            // independently, so both can show at once.
            ViewBindingHelper.setVisible(this.mboundView2, viewModelLoadingVisibleGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ViewBindingHelper.setVisible(this.mboundView3, viewModelErrorVisibleGet);
        }
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces that with 0x10.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getItems()
        flag 1 (0x2L): viewModel.getLoadingVisible()
        flag 2 (0x4L): viewModel.getErrorVisible()
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
