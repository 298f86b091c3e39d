/*
 * Keeps six views of the recommend page in step with a MyFamilyRecommendListViewModel through one
 * bit mask, mDirtyFlags. setViewModel and the four change handlers only set bits and request a
 * rebind. executeBindings then takes and clears the mask in one locked step and writes values only
 * to the views whose bits are set. Each observable it reads is registered under a fixed slot from
 * 0 to 3, so a later change in that observable returns through onFieldChange with the same slot
 * number.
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
 * Binds the recommend page to a MyFamilyRecommendListViewModel: the block list, the loading cover
 * (showLoading), the empty state (showEmpty) and the retry state (showRetry) whose button runs
 * refreshCommand.
 */
public class FragmentMyFamilyRecommendListBindingImpl extends FragmentMyFamilyRecommendListBinding {

    /**
     * Both stay null, so mapBindings gets no included layouts and no id-only views to collect.
     */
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
    public final android.widget.RelativeLayout mboundView0;
    /**
     * By index, as executeBindings uses them: 1 is the list, 2 the loading cover, 3 the empty
     * state, 4 the retry container and 5 the button that runs the refresh command.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mboundView1;
    @NonNull
    public final android.widget.RelativeLayout mboundView2;
    @NonNull
    public final android.widget.RelativeLayout mboundView3;
    @NonNull
    public final android.widget.LinearLayout mboundView4;
    @NonNull
    public final android.widget.Button mboundView5;

    /**
     * Collects six tagged views from the inflated root into an array whose index matches the
     * mboundView number, then hands that array to the main constructor.
     */
    public FragmentMyFamilyRecommendListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentMyFamilyRecommendListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots: items, showLoading, showEmpty and showRetry use
        // slots 0 to 3, and onFieldChange must handle the same numbers.
        super(bindingComponent, root, 4
            );
        // Each cast must match the view type at that index in the layout, or construction throws
        // ClassCastException.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        // Ties this binding to its root view so that it can be looked up from that view later.
        setRootTag(root);
        // Java runs the all-ones field initializer of mDirtyFlags right after super() returns.
        // This call then replaces that value with just 0x20, so the first executeBindings takes
        // every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flags are assigned here, not ORed in. 0x20 is part of every mask that
            // executeBindings tests, so this bit alone forces a full rebind and any other pending
            // bits add nothing.
            mDirtyFlags = 0x20L;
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
        // Only variable id 5 is accepted, the same id that setViewModel announces through
        // notifyPropertyChanged. A value of the wrong type throws ClassCastException, and any
        // other id returns false.
        if (5 == variableId) {
            setViewModel((com.elnedor.mchet.generalui.family.family.recomm.MyFamilyRecommendListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.elnedor.mchet.generalui.family.family.recomm.MyFamilyRecommendListViewModel ViewModel) {
        // The field is written before the bit is set, so a rebind that sees 0x10 reads the new
        // view model. A null view model makes executeBindings unregister all four observables and
        // pass null to the views.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of every mask except the layout-manager branch, which tests 0x20 alone.
            // A new view model therefore refreshes the list, the three states and the retry
            // command, but keeps the layout manager.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration. The result
        // tells whether the change marked anything dirty; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((androidx.databinding.ObservableList) object, fieldId);
            case 1 :
                return onChangeViewModelShowLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelShowEmpty((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelShowRetry((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelItems(androidx.databinding.ObservableList ViewModelItems, int fieldId) {
        // Only a change reported with field id 0 sets the bit. Any other id is ignored and returns
        // false, and the same rule holds in the three handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelShowLoading(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelShowEmpty(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelShowRetry(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowRetry, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask under one lock means that a change arriving while the views
        // are being updated sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elnedor.mchet.generalui.family.family.recomm.MyFamilyRecommendListViewModel viewModel = mViewModel;
        androidx.databinding.ObservableList viewModelItems = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowLoading = null;
        java.lang.Boolean viewModelShowLoadingGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowEmpty = null;
        java.lang.Boolean viewModelShowEmptyGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowRetry = null;
        java.lang.Boolean viewModelShowRetryGet = null;
        ItemBinding viewModelItemBinding = null;
        ReplyCommand viewModelRefreshCommand = null;

        // Example: showEmpty changes and onChangeViewModelShowEmpty sets 0x4. Of the masks tested,
        // only 0x34 contains 0x4, so the pass re-reads getShowEmpty() and rewrites only the
        // visibility of mboundView3.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    viewModelItems = viewModel.getItems();
                    viewModelItemBinding = viewModel.getItemBinding();
                }
                // Registering again on each pass moves the listener to the current list. Passing
                // null drops the old listener, so a replaced or cleared view model stops feeding
                // changes into slot 0.
                updateRegistration(0, viewModelItems);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    viewModelShowLoading = viewModel.getShowLoading();
                }
                updateRegistration(1, viewModelShowLoading);
                // With no view model or no field, the Boolean stays null and is passed to
                // setVisible as null.
                if (viewModelShowLoading != null) {
                    viewModelShowLoadingGet = viewModelShowLoading.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    viewModelShowEmpty = viewModel.getShowEmpty();
                }
                updateRegistration(2, viewModelShowEmpty);
                if (viewModelShowEmpty != null) {
                    viewModelShowEmptyGet = viewModelShowEmpty.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    viewModelShowRetry = viewModel.getShowRetry();
                }
                updateRegistration(3, viewModelShowRetry);
                if (viewModelShowRetry != null) {
                    viewModelShowRetryGet = viewModelShowRetry.get();
                }
            }
            // The refresh command is not observed, so it is read only when the view model is
            // replaced or everything is invalidated.
            if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    viewModelRefreshCommand = viewModel.getRefreshCommand();
                }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            ViewBindingHelper.setClickCommand(this.mboundView5, viewModelRefreshCommand, false);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // This runs on full invalidation only, so the first pass installs the linear layout
            // manager and later view-model swaps keep it.
            ViewAdapter.setLayoutManager(this.mboundView1, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The item binding and the list are handed over together, and both are null when there
            // is no view model.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView1, viewModelItemBinding, viewModelItems, null, null, null, null);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            ViewBindingHelper.setVisible(this.mboundView2, viewModelShowLoadingGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            ViewBindingHelper.setVisible(this.mboundView3, viewModelShowEmptyGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            ViewBindingHelper.setVisible(this.mboundView4, viewModelShowRetryGet);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getItems()
        flag 1 (0x2L): viewModel.getShowLoading()
        flag 2 (0x4L): viewModel.getShowEmpty()
        flag 3 (0x8L): viewModel.getShowRetry()
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
