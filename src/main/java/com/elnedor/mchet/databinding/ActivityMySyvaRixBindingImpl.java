/*
 * Drives a list screen from a MySyvaRixViewModel: a RecyclerView of items, a text shown only for
 * an empty list, an editing bar with two clickable texts, and an included back-top toolbar.
 * Observable changes and view-model swaps set bits in mDirtyFlags and request a rebind.
 * executeBindings clears the bits, recomputes only the affected values and writes them to the
 * views, then runs the toolbar's own pending bindings. The toolbar binding is kept in step for
 * invalidation, pending checks and the lifecycle owner.
 */
package com.elnedor.mchet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.elnedor.mchet.generalui.toolbar.ToolbarCommonViewModel;
import com.elnedor.mchet.generalui.wu.syvarix.MySyvaRixViewModel;
import com.jiandan.ji.R;
import com.model.footlibrary.bindingfoot.viewadapter.recyclerview.LayoutManagers;
import com.model.footlibrary.bindingfoot.viewadapter.recyclerview.ViewAdapter;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

import app.command.ReplyCommand;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import app.core.mvvm.viewadapter.ViewBindingHelper;

/**
 * Flag bits: 0x1 title field, 0x2 layout-visible flag, 0x4 list, 0x8 toolbar binding, 0x20 view
 * model, 0x40 full refresh. Each update block also tests 0x60.
 * On MySyvaRixViewModel: the title field is selectAllLabel, the layout-visible flag is editing,
 * the list is items, the subtitle and footer clicks are selectAllCommand and deleteCommand, and the
 * toolbar gets the view model itself (self).
 */
public class ActivityMySyvaRixBindingImpl extends ActivityMySyvaRixBinding {

  @Nullable
  public static final IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // There are seven binding slots: indexes 0 to 5 for the layout's own views, and 6 for the
    // actionbar_back_top layout included inside view 0.
    sIncludes = new IncludedLayouts(7);
    sIncludes.setIncludes(0, 
            new String[] {"actionbar_back_top"},
            new int[] {6},
            new int[] {R.layout.actionbar_back_top});
    sViewsWithIds = null;
  }
  // views
  @NonNull
  public final RelativeLayout rootLayout;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final LinearLayout linearLayout;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final TextView footerText;

  public ActivityMySyvaRixBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 7 must match the IncludedLayouts size so that bindings[6] exists for the included
    // toolbar.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public ActivityMySyvaRixBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 4
      , (com.elnedor.mchet.databinding.ActionbarBackTopBinding) bindings[6]
      , (androidx.recyclerview.widget.RecyclerView) bindings[1]
      );
    // Marks this binding as the container of the included toolbar binding.
    setContainedBinding(this.actionbarBackTop);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText = (android.widget.TextView) bindings[2];
    this.titleText.setTag(null);
    this.linearLayout = (android.widget.LinearLayout) bindings[3];
    this.linearLayout.setTag(null);
    this.subtitleText = (android.widget.TextView) bindings[4];
    this.subtitleText.setTag(null);
    this.footerText = (android.widget.TextView) bindings[5];
    this.footerText.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x40L;
    }
    // Also invalidates the toolbar, so a full refresh rebinds both layouts.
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
    // Reports pending work when only the toolbar is dirty, even if this binding's own flags are
    // zero.
    if (actionbarBackTop.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 1 takes the adapter and id 5 the view model; any other id returns false.
    if (1 == variableId) {
      setAdapter((BindingRecyclerViewAdapter) variable);
    }
    else if (5 == variableId) {
      setViewModel((MySyvaRixViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setAdapter(@Nullable BindingRecyclerViewAdapter Adapter) {
    this.mAdapter = Adapter;
  }
  public void setViewModel(@Nullable MySyvaRixViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Bit 0x20 is in every update mask, so a new view model refreshes the title, commands,
        // toolbar, list and editing flag together.
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner to the toolbar so both bindings follow one lifecycle.
    actionbarBackTop.setLifecycleOwner(lifecycleOwner);
  }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings (0 title, 1 editing
        // flag, 2 list); a slot-3 change is cast to the toolbar binding.
        switch (localFieldId) {
            case 0 :
                return onTitleFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onBooleanChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onListChanged((androidx.databinding.ObservableArrayList) object, fieldId);
            case 3 :
                return onActionbarBackTopChanged((com.elnedor.mchet.databinding.ActionbarBackTopBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onTitleFieldChanged(androidx.databinding.ObservableField<java.lang.String> TitleField, int fieldId) {
        // Only fieldId 0 marks the field dirty; other ids return false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onBooleanChanged(androidx.databinding.ObservableBoolean Boolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onListChanged(androidx.databinding.ObservableArrayList List, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onActionbarBackTopChanged(com.elnedor.mchet.databinding.ActionbarBackTopBinding ActionbarBackTop, int fieldId) {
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
    synchronized(this) {
        // Takes a snapshot and clears the flags under the lock, so changes raised while the views
        // update set new bits for a later pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    MySyvaRixViewModel viewModel = mViewModel;
    java.lang.String titleFieldGet = null;
    ReplyCommand viewModelFooterClickCommand = null;
    ToolbarCommonViewModel toolbarViewModel = null;
    int titleTextVisibility = 0;
    boolean layoutVisibleGet = false;
    ObservableArrayList viewModelList = null;
    ReplyCommand viewModelSubtitleClickCommand = null;
    ItemBinding viewModelItemBinding = null;

    // 0x67 is the union of the four value masks; it lets a pass with only the toolbar bit skip
    // every view-model read.
    if ((dirtyFlags & 0x67L) != 0) {
        if ((dirtyFlags & 0x61L) != 0) {
            ObservableField<java.lang.String> titleField = null;
            if (viewModel != null) {
                titleField = viewModel.getSelectAllLabel();
            }
            // Registering in slot 0, even with null, drops the old view model's field so it can no
            // longer dirty this binding.
            updateRegistration(0, titleField);
            if (titleField != null) {
                titleFieldGet = titleField.get();
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {
            if (viewModel != null) {
                viewModelFooterClickCommand = viewModel.getDeleteCommand();
                viewModelSubtitleClickCommand = viewModel.getSelectAllCommand();
                toolbarViewModel = viewModel.self;
            }
        }
        long listFlags = dirtyFlags & 0x64L;
        if (listFlags != 0) {
            if (viewModel != null) {
                viewModelItemBinding = viewModel.getItemBinding();
                viewModelList = viewModel.getItems();
            }
            updateRegistration(2, viewModelList);
            // A missing view model or list counts as size 0, so titleText is shown; a list of 3
            // items gives GONE.
            boolean listEmpty = (viewModelList != null ? viewModelList.size() : 0) == 0;
            if (listFlags != 0) {
                if (listEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // titleText is only shown while the list is empty
            titleTextVisibility = listEmpty ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x62L) != 0) {
            ObservableBoolean layoutVisible = null;
            if (viewModel != null) {
                layoutVisible = viewModel.getEditing();
            }
            // Slot 1 tracks the editing flag. With no view model or flag the value stays false,
            // and that is what linearLayout receives.
            updateRegistration(1, layoutVisible);
            if (layoutVisible != null) {
                layoutVisibleGet = layoutVisible.get();
            }
        }
    }
    if ((dirtyFlags & 0x60L) != 0) {
                // Set before executeBindingsOn at the end, so the toolbar applies its new view
                // model in this same pass.
                this.actionbarBackTop.setViewModel(toolbarViewModel);
                ViewBindingHelper.setClickCommand(this.subtitleText, viewModelSubtitleClickCommand, false);
                ViewBindingHelper.setClickCommand(this.footerText, viewModelFooterClickCommand, false);
    }
    if ((dirtyFlags & 0x64L) != 0) {
                this.titleText.setVisibility(titleTextVisibility);
                // Item binding and list are reapplied together, so a new list or a new view model
                // always reaches the RecyclerView.
                BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelList, null, null, null, null);
    }
    if ((dirtyFlags & 0x62L) != 0) {
                ViewBindingHelper.setVisible(this.linearLayout, layoutVisibleGet);
    }
    if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, titleFieldGet);
    }
    // Runs only on a full refresh, so a later view-model swap keeps the existing item animator and
    // layout manager.
    if ((dirtyFlags & 0x40L) != 0) {
        this.recyclerView.setItemAnimator(null);
        ViewAdapter.setManagerFactory(this.recyclerView, LayoutManagers.create());
    }
    // Runs the toolbar's pending bindings last, after its view model has been set above.
    executeBindingsOn(actionbarBackTop);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
