/*
 * Keeps nine views of a favourites tab in step with a MyFavoriteViewModel through the bit mask
 * mDirtyFlags. Six observables are registered in slots 0 to 5, and each marks its own bit when it
 * changes. setViewModel marks 0x40 and invalidateAll sets 0x80. executeBindings takes and clears
 * the mask, then re-reads and rewrites only the views whose bits are set. The three commands are
 * read only when the view model is replaced or everything is invalidated, and the grid layout
 * manager is set only on full invalidation.
 */
package com.elnedor.mchet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.command.ReplyCommand;
import app.core.mvvm.viewadapter.ViewBindingHelper;
import com.model.footlibrary.bindingfoot.viewadapter.recyclerview.LayoutManagers;
import com.model.footlibrary.bindingfoot.viewadapter.recyclerview.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Binds a favourites tab to its MyFavoriteViewModel: the grid of favourites, the select-mode bar
 * (select all, delete), and the loading, empty and error states whose button runs refreshCommand.
 */
public class FragmentMyFavoriteBindingImpl extends FragmentMyFavoriteBinding {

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
     * By index, as executeBindings uses them: 1 is the list; 2 is the bar shown by selectMode; 3
     * shows the select-all text and runs the select-all command; 4 runs delete; 5, 6 and 7 are the
     * loading, empty and error containers; 8 runs refresh.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mboundView1;
    @NonNull
    public final android.widget.LinearLayout mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.RelativeLayout mboundView5;
    @NonNull
    public final android.widget.RelativeLayout mboundView6;
    @NonNull
    public final android.widget.LinearLayout mboundView7;
    @NonNull
    public final android.widget.Button mboundView8;

    public FragmentMyFavoriteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects nine tagged views from the root into an array indexed like the mboundView
        // fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FragmentMyFavoriteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots: items, selectMode, selectAllText, loading,
        // emptyVisible and errorVisible use slots 0 to 5, matching onFieldChange.
        super(bindingComponent, root, 6
            );
        // Each cast must match the view type at that index in the layout, or construction throws
        // ClassCastException.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.Button) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // The all-ones field initializer runs right after super() returns, and this call replaces
        // it with just 0x80, so the first executeBindings takes every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flags are assigned here, not ORed in. 0x80 is part of every mask that
            // executeBindings tests, so this bit alone forces a full rebind.
            mDirtyFlags = 0x80L;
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
            setViewModel((com.elnedor.mchet.generalui.wu.favorite.fragment.MyFavoriteViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.elnedor.mchet.generalui.wu.favorite.fragment.MyFavoriteViewModel ViewModel) {
        // The field is set before the bit, so a pass that sees 0x40 reads the new view model. With
        // null, all six slots are unregistered, the three booleans stay false, the text is null
        // and the commands are null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is part of every mask except the 0x80-only layout-manager branch, so a new view
            // model rebinds everything except the grid layout manager.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration; unknown
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((androidx.databinding.ObservableList) object, fieldId);
            case 1 :
                return onChangeViewModelSelectMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelSelectAllText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelEmptyVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelErrorVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelItems(androidx.databinding.ObservableList ViewModelItems, int fieldId) {
        // Only a change reported with field id 0 sets the bit, and the same rule holds in each
        // handler below; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSelectMode(androidx.databinding.ObservableBoolean ViewModelSelectMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSelectAllText(androidx.databinding.ObservableField<java.lang.String> ViewModelSelectAllText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelEmptyVisible(androidx.databinding.ObservableBoolean ViewModelEmptyVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelErrorVisible(androidx.databinding.ObservableBoolean ViewModelErrorVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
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
        com.elnedor.mchet.generalui.wu.favorite.fragment.MyFavoriteViewModel viewModel = mViewModel;
        androidx.databinding.ObservableList viewModelItems = null;
        androidx.databinding.ObservableBoolean viewModelSelectMode = null;
        // The visibility values are primitive booleans defaulting to false, so a missing view
        // model or field gives setVisible false rather than null.
        boolean viewModelSelectModeGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelSelectAllText = null;
        java.lang.String viewModelSelectAllTextGet = null;
        androidx.databinding.ObservableBoolean viewModelLoading = null;
        boolean viewModelLoadingGet = false;
        androidx.databinding.ObservableBoolean viewModelEmptyVisible = null;
        boolean viewModelEmptyVisibleGet = false;
        androidx.databinding.ObservableBoolean viewModelErrorVisible = null;
        boolean viewModelErrorVisibleGet = false;
        ItemBinding viewModelItemBinding = null;
        ReplyCommand viewModelSelectAllCommand = null;
        ReplyCommand viewModelDeleteCommand = null;
        ReplyCommand viewModelRefreshCommand = null;

        // Example: the select-all text changes and 0x4 is set. Of the inner masks, only 0xc4
        // contains 0x4, so the pass re-reads getSelectAllText() and only the text of mboundView3
        // is rewritten below.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    viewModelItems = viewModel.getItems();
                    viewModelItemBinding = viewModel.getItemBinding();
                }
                // Registering again on each pass moves the listener to the current observable, and
                // passing null drops the old one, so a cleared view model stops feeding changes
                // into that slot.
                updateRegistration(0, viewModelItems);
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (viewModel != null) {
                    viewModelSelectMode = viewModel.getSelectMode();
                }
                updateRegistration(1, viewModelSelectMode);
                if (viewModelSelectMode != null) {
                    viewModelSelectModeGet = viewModelSelectMode.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if (viewModel != null) {
                    viewModelSelectAllText = viewModel.getSelectAllText();
                }
                updateRegistration(2, viewModelSelectAllText);
                if (viewModelSelectAllText != null) {
                    viewModelSelectAllTextGet = viewModelSelectAllText.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                if (viewModel != null) {
                    viewModelLoading = viewModel.getLoading();
                }
                updateRegistration(3, viewModelLoading);
                if (viewModelLoading != null) {
                    viewModelLoadingGet = viewModelLoading.get();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                if (viewModel != null) {
                    viewModelEmptyVisible = viewModel.getEmptyVisible();
                }
                updateRegistration(4, viewModelEmptyVisible);
                if (viewModelEmptyVisible != null) {
                    viewModelEmptyVisibleGet = viewModelEmptyVisible.get();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                if (viewModel != null) {
                    viewModelErrorVisible = viewModel.getErrorVisible();
                }
                updateRegistration(5, viewModelErrorVisible);
                if (viewModelErrorVisible != null) {
                    viewModelErrorVisibleGet = viewModelErrorVisible.get();
                }
            }
            // The commands are not observed, so they change on the views only when the view model
            // is replaced or everything is invalidated.
            if ((dirtyFlags & 0xc0L) != 0) {
                if (viewModel != null) {
                    viewModelSelectAllCommand = viewModel.getSelectAllCommand();
                    viewModelDeleteCommand = viewModel.getDeleteCommand();
                    viewModelRefreshCommand = viewModel.getRefreshCommand();
                }
            }
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // mboundView3 gets both the select-all command here and the observed select-all text
            // further down.
            ViewBindingHelper.setClickCommand(this.mboundView3, viewModelSelectAllCommand, false);
            ViewBindingHelper.setClickCommand(this.mboundView4, viewModelDeleteCommand, false);
            ViewBindingHelper.setClickCommand(this.mboundView8, viewModelRefreshCommand, false);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // This runs on full invalidation only, so the grid layout manager is installed on the
            // first pass and survives view-model swaps.
            ViewAdapter.setLayoutManager(this.mboundView1, LayoutManagers.grid(3));
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // The item binding and the list are handed over together, and both are null when there
            // is no view model.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView1, viewModelItemBinding, viewModelItems, null, null, null, null);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            ViewBindingHelper.setVisible(this.mboundView2, viewModelSelectModeGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelSelectAllTextGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            ViewBindingHelper.setVisible(this.mboundView5, viewModelLoadingGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            ViewBindingHelper.setVisible(this.mboundView6, viewModelEmptyVisibleGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            ViewBindingHelper.setVisible(this.mboundView7, viewModelErrorVisibleGet);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getItems()
        flag 1 (0x2L): viewModel.getSelectMode()
        flag 2 (0x4L): viewModel.getSelectAllText()
        flag 3 (0x8L): viewModel.getLoading()
        flag 4 (0x10L): viewModel.getEmptyVisible()
        flag 5 (0x20L): viewModel.getErrorVisible()
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): invalidate all
    flag mapping end*/
}
