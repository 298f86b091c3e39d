/*
 * Drives the more-list screen from a MyFamilyMoreListViewModel and owns an included toolbar
 * binding. That binding is kept in step with this one: invalidateAll, hasPendingBindings and
 * setLifecycleOwner all forward to it. executeBindings hands it the view model's self field and
 * then runs its pending work at the end of each pass. This binding's own views follow the
 * dirty-bit cycle: items, loadingState and emptyState each own a bit, 0x8 marks a new view model
 * and 0x10 a full invalidation.
 */
package com.elnedor.mchet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import app.command.ReplyCommand;
import app.core.mvvm.viewadapter.ViewBindingHelper;
import com.jiandan.ji.R;
import com.model.footlibrary.bindingfoot.viewadapter.recyclerview.LayoutManagers;
import com.model.footlibrary.bindingfoot.viewadapter.recyclerview.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Binds the "more" list screen to a MyFamilyMoreListViewModel: toolbar, the refreshable video list, the
 * loading cover (loadingState) and the empty state (emptyState) whose button runs the loader command.
 */
public class ActivityMyFamilyMoreListBindingImpl extends ActivityMyFamilyMoreListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots in all; the root at slot 0 includes actionbar_back_top, whose binding is
        // stored at index 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
            new String[] {"actionbar_back_top"},
            new int[] {5},
            new int[] {R.layout.actionbar_back_top});
        // refresh_layout and img_loading are found by id alone, at slots 6 and 7, and the base
        // class exposes them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 6);
        sViewsWithIds.put(R.id.img_loading, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * The video list, fed from items and itemBinding.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mboundView1;
    /**
     * Loading cover; its visibility follows loadingState.
     */
    @NonNull
    public final android.widget.RelativeLayout mboundView2;
    /**
     * Empty-state panel; its visibility follows emptyState.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView3;
    /**
     * Button that runs the loader command.
     */
    @NonNull
    public final android.widget.Button mboundView4;

    public ActivityMyFamilyMoreListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityMyFamilyMoreListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three listener slots: items, loadingState and emptyState. The toolbar's fields are
        // watched by the toolbar's own binding.
        super(bindingComponent, root, 3
            , (ActionbarBackTopBinding) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            );
        // Registers the toolbar binding as a child, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.actionbarBackTop);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
            mDirtyFlags = 0x10L;
        }
        // Also invalidates the toolbar, whose pass then runs from executeBindingsOn at the end of
        // this binding's executeBindings.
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
        // The toolbar's pending work counts as pending here too, since it runs inside this
        // binding's pass.
        if (actionbarBackTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((com.elnedor.mchet.generalui.family.family.more.MyFamilyMoreListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.elnedor.mchet.generalui.family.family.more.MyFamilyMoreListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 passes the 0x18 mask, so the toolbar gets the new model's self and the
            // empty-state button gets the new loader.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding uses the same lifecycle owner.
        actionbarBackTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((androidx.databinding.ObservableList) object, fieldId);
            case 1 :
                return onChangeViewModelLoadingState((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelEmptyState((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelItems(androidx.databinding.ObservableList ViewModelItems, int fieldId) {
        // Any list notification with fieldId 0 marks the list dirty with 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLoadingState(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLoadingState, int fieldId) {
        // Only fieldId 0 marks loadingState dirty, with 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelEmptyState(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelEmptyState, int fieldId) {
        // Only fieldId 0 marks emptyState dirty, with 0x4.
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
        com.elnedor.mchet.generalui.family.family.more.MyFamilyMoreListViewModel viewModel = mViewModel;
        androidx.databinding.ObservableList viewModelItems = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLoadingState = null;
        java.lang.Boolean viewModelLoadingStateGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelEmptyState = null;
        java.lang.Boolean viewModelEmptyStateGet = null;
        com.elnedor.mchet.generalui.toolbar.ToolbarCommonViewModel viewModelSelf = null;
        ItemBinding viewModelItemBinding = null;
        ReplyCommand viewModelLoader = null;

        // For example, when loadingState changes, dirtyFlags is 0x2: it passes 0x1a only, so just
        // mboundView2's visibility is refreshed, though the toolbar's pass still runs at the end.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    viewModelItems = viewModel.getItems();
                    viewModelItemBinding = viewModel.getItemBinding();
                }
                updateRegistration(0, viewModelItems);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    viewModelLoadingState = viewModel.getLoadingState();
                }
                updateRegistration(1, viewModelLoadingState);
                if (viewModelLoadingState != null) {
                    viewModelLoadingStateGet = viewModelLoadingState.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    viewModelEmptyState = viewModel.getEmptyState();
                }
                updateRegistration(2, viewModelEmptyState);
                if (viewModelEmptyState != null) {
                    viewModelEmptyStateGet = viewModelEmptyState.get();
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // self is read as a field, not through a getter, and is typed as
                    // ToolbarCommonViewModel; it becomes the toolbar binding's view model.
                    viewModelSelf = viewModel.self;
                    viewModelLoader = viewModel.getLoader();
                }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.actionbarBackTop.setViewModel(viewModelSelf);
            ViewBindingHelper.setClickCommand(this.mboundView4, viewModelLoader, false);
        }
        // The linear layout manager is applied only on full invalidation, before the adapter in
        // the same pass.
        if ((dirtyFlags & 0x10L) != 0) {
            ViewAdapter.setLayoutManager(this.mboundView1, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // A null view model passes a null list and a null item binding.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView1, viewModelItemBinding, viewModelItems, null, null, null, null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ViewBindingHelper.setVisible(this.mboundView2, viewModelLoadingStateGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ViewBindingHelper.setVisible(this.mboundView3, viewModelEmptyStateGet);
        }
        // Runs the toolbar's pending work last, after its view model was set above, so the toolbar
        // binds with the current value in this same pass.
        executeBindingsOn(actionbarBackTop);
    }
    /**
     * The constructor's invalidateAll replaces this value right after the initializer runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getItems()
        flag 1 (0x2L): viewModel.getLoadingState()
        flag 2 (0x4L): viewModel.getEmptyState()
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
