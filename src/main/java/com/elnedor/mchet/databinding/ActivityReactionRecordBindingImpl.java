/*
 * Binds a reaction-record list screen to a ReactionRecordViewModel: a RecyclerView of items, three
 * views whose visibility follows three observable Booleans, a button and a clickable image, plus
 * an included back-top toolbar. View-model swaps and observable changes set bits in mDirtyFlags
 * and request a rebind. executeBindings clears the bits, rereads only what they cover and updates
 * the matching views before running the toolbar's pending bindings. The toolbar binding shares
 * invalidation, pending-binding checks and the lifecycle owner.
 */
package com.elnedor.mchet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.elnedor.mchet.generalui.toolbar.ToolbarCommonViewModel;
import com.elnedor.mchet.generalui.wu.fkreaction.viewmodel.ReactionRecordViewModel;
import com.jiandan.ji.R;
import com.model.footlibrary.bindingfoot.viewadapter.recyclerview.LayoutManagers;
import com.model.footlibrary.bindingfoot.viewadapter.recyclerview.ViewAdapter;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

import app.command.ReplyCommand;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import app.core.mvvm.viewadapter.ViewBindingHelper;

/**
 * Flag bits: 0x1 empty field, 0x2 list, 0x4 refresh field, 0x8 loading field, 0x10 toolbar
 * binding, 0x40 view model, 0x80 full refresh. Every update block also tests 0xc0, so a new view
 * model or a full refresh reruns it.
 * On ReactionRecordViewModel: empty field = showEmpty, refresh field = showError, loading field =
 * showContent, list = items, button click = refreshCommand, image click = backCommand3; the toolbar
 * gets the view model itself (self).
 */
public class ActivityReactionRecordBindingImpl extends ActivityReactionRecordBinding {

  @Nullable
  public static final IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // There are nine slots: 0 to 6 are tagged views, 7 is the actionbar_back_top layout included
    // inside view 1, and 8 is the view found by the tv_empty id.
    sIncludes = new IncludedLayouts(9);
    sIncludes.setIncludes(1, 
            new String[] {"actionbar_back_top"},
            new int[] {7},
            new int[] {R.layout.actionbar_back_top});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.moqi.sdk.R.id.tv_empty, 8);
  }
  // views
  @NonNull
  public final RelativeLayout mboundView0;
  @NonNull
  public final LinearLayout mboundView1;
  @NonNull
  public final RecyclerView mboundView2;
  @NonNull
  public final TextView mboundView3;
  @NonNull
  public final RelativeLayout mboundView4;
  @NonNull
  public final Button mboundView5;
  @NonNull
  public final ImageView mboundView6;

  public ActivityReactionRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 9 must equal the IncludedLayouts size so that bindings[7] and bindings[8] exist.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  public ActivityReactionRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 5
      , (com.elnedor.mchet.databinding.ActionbarBackTopBinding) bindings[7]
      , (android.widget.TextView) bindings[8]
      );
    // Makes this binding the container of the included toolbar binding.
    setContainedBinding(this.actionbarBackTop);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears each bound view's tag once it is stored; tvEmpty, found by id, is not among these.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.Button) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.ImageView) bindings[6];
    this.mboundView6.setTag(null);
    setRootTag(root);
    // Sets the full-refresh bit and schedules the first bind, so every view and the toolbar are
    // bound once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x80 is in every mask tested by executeBindings, so assigning it alone is enough to
        // rerun all blocks.
        mDirtyFlags = 0x80L;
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
    // Reports pending work when only the toolbar is dirty, even with no bits set here.
    if (actionbarBackTop.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (1 == variableId) {
      setAdapter((BindingRecyclerViewAdapter) variable);
    }
    else if (5 == variableId) {
      setViewModel((ReactionRecordViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setAdapter(@Nullable BindingRecyclerViewAdapter Adapter) {
    this.mAdapter = Adapter;
  }
  public void setViewModel(@Nullable ReactionRecordViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x40 is in every update mask, so a new view model rereads all four observables and moves
        // their registrations to its fields.
        mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    actionbarBackTop.setLifecycleOwner(lifecycleOwner);
  }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 3 match the updateRegistration calls in executeBindings; slot 4 is handled as
        // the toolbar binding.
        switch (localFieldId) {
            case 0 :
                return onEmptyFieldChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onListChanged((androidx.databinding.ObservableArrayList) object, fieldId);
            case 2 :
                return onRefreshFieldChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onLoadingFieldChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onActionbarBackTopChanged((com.elnedor.mchet.databinding.ActionbarBackTopBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onEmptyFieldChanged(androidx.databinding.ObservableField<java.lang.Boolean> EmptyField, int fieldId) {
        // Only fieldId 0 marks the field dirty; other ids return false and trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onListChanged(androidx.databinding.ObservableArrayList List, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onRefreshFieldChanged(androidx.databinding.ObservableField<java.lang.Boolean> RefreshField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLoadingFieldChanged(androidx.databinding.ObservableField<java.lang.Boolean> LoadingField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onActionbarBackTopChanged(com.elnedor.mchet.databinding.ActionbarBackTopBinding ActionbarBackTop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Snapshot and clear under the lock, so changes raised during binding schedule another
        // pass rather than vanish.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ReactionRecordViewModel viewModel = mViewModel;
    ToolbarCommonViewModel toolbarViewModel = null;
    java.lang.Boolean refreshFieldGet = null;
    java.lang.Boolean emptyFieldGet = null;
    ObservableArrayList viewModelList = null;
    ItemBinding viewModelItemBinding = null;
    ReplyCommand viewModelImageClickCommand = null;
    java.lang.Boolean loadingFieldGet = null;
    ReplyCommand viewModelButtonClickCommand = null;

    // Example: only showError changes, so dirtyFlags is 0x4. Both 0x4 & 0xcf and 0x4 & 0xc4 are
    // nonzero, so showError is reread, while the other masks give 0; only mboundView4's visibility
    // is updated.
    if ((dirtyFlags & 0xcfL) != 0) {
        if ((dirtyFlags & 0xc1L) != 0) {
            ObservableField<java.lang.Boolean> emptyField = null;
            if (viewModel != null) {
                emptyField = viewModel.getShowEmpty();
            }
            // Slot 0 is registered even with null, which drops any field from the previous view
            // model.
            updateRegistration(0, emptyField);
            if (emptyField != null) {
                emptyFieldGet = emptyField.get();
            }
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            if (viewModel != null) {
                viewModelList = viewModel.getItems();
                viewModelItemBinding = viewModel.getItemBinding();
            }
            // Registering the list means adds or removes on it set bit 0x2, and the next pass
            // reattaches the list and item binding.
            updateRegistration(1, viewModelList);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            if (viewModel != null) {
                toolbarViewModel = viewModel.self;
                viewModelImageClickCommand = viewModel.getBackCommand3();
                viewModelButtonClickCommand = viewModel.getRefreshCommand();
            }
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            ObservableField<java.lang.Boolean> refreshField = null;
            if (viewModel != null) {
                refreshField = viewModel.getShowError();
            }
            updateRegistration(2, refreshField);
            if (refreshField != null) {
                refreshFieldGet = refreshField.get();
            }
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            ObservableField<java.lang.Boolean> loadingField = null;
            if (viewModel != null) {
                loadingField = viewModel.getShowContent();
            }
            updateRegistration(3, loadingField);
            if (loadingField != null) {
                loadingFieldGet = loadingField.get();
            }
        }
    }
    if ((dirtyFlags & 0xc0L) != 0) {
            // Set before executeBindingsOn at the end, so the toolbar binds its new view model in
            // this same pass.
            this.actionbarBackTop.setViewModel(toolbarViewModel);
            ViewBindingHelper.setClickCommand(this.mboundView5, viewModelButtonClickCommand, false);
            ViewBindingHelper.setClickCommand(this.mboundView6, viewModelImageClickCommand, false);
    }
    if ((dirtyFlags & 0x80L) != 0) {
            // Runs only on a full refresh and comes before the adapter call below, so the first
            // pass sets the layout manager factory before the list is attached.
            ViewAdapter.setManagerFactory(this.mboundView2, LayoutManagers.create());
    }
    if ((dirtyFlags & 0xc2L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.mboundView2, viewModelItemBinding, viewModelList, null, null, null, null);
    }
    if ((dirtyFlags & 0xc8L) != 0) {
            // The Boolean values go to the helper as read; a missing view model or field leaves
            // them null.
            ViewBindingHelper.setVisible(this.mboundView3, loadingFieldGet);
    }
    if ((dirtyFlags & 0xc4L) != 0) {
            ViewBindingHelper.setVisible(this.mboundView4, refreshFieldGet);
    }
    if ((dirtyFlags & 0xc1L) != 0) {
            // mboundView6 gets both its click command above and its visibility here.
            ViewBindingHelper.setVisible(this.mboundView6, emptyFieldGet);
    }
    // Runs the toolbar's pending bindings last, after its view model has been set.
    executeBindingsOn(actionbarBackTop);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
