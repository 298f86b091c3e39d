/*
 * Rebuilds the detect-result views from a MyDetectResultViewModel by a dirty-bit scheme.
 * setViewModel and the five observable-field callbacks only OR bits into dirtyFlags under this
 * object's lock and request a rebind. executeBindings later takes and clears those bits, rereads
 * just the view-model members tied to them, moves listener registrations to whichever observables
 * it read, and pushes the values into the views. The constructor must map the views and call
 * invalidateAll before any pass, so the first pass writes every view.
 */
package com.elnedor.mchet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elnedor.mchet.generalui.wu.detect.content.MyDetectResultViewModel;
import com.jiandan.ji.R;
import com.model.footlibrary.bindingfoot.viewadapter.recyclerview.LayoutManagers;
import com.model.footlibrary.bindingfoot.viewadapter.recyclerview.ViewAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

import app.command.ReplyCommand;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import app.core.mvvm.viewadapter.ViewBindingHelper;

/**
 * Keeps the views in step with a MyDetectResultViewModel. Each dirty bit stands for one
 * input, and only views whose inputs changed are rewritten.
 * On MyDetectResultViewModel: top = isShowContent (loading cover), badge = isError, extra-empty =
 * isEmpty, extra = isLoadMoreEnd; button = refreshCommand, primary = loadMoreCommand, image =
 * pageResetCommand.
 */
public class FragmentMyDetectResultBindingImpl extends FragmentMyDetectResultBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Views with an id but no binding expression get slots 9 to 13 of the 14-slot array that
        // mapBindings fills; slots 0 to 8 hold the tagged root and bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 9);
        sViewsWithIds.put(R.id.tv2, 10);
        sViewsWithIds.put(com.moqi.sdk.R.id.tv_empty, 11);
        sViewsWithIds.put(R.id.tv1, 12);
        sViewsWithIds.put(R.id.img_loading, 13);
    }

    // 0x1-0x10: observed fields, 0x40: view model, 0x80: full rebind
    public long dirtyFlags = -1L;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final RelativeLayout layoutTop;

    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final RelativeLayout layoutBadge;

    @NonNull
    public final Button buttonAction;

    @NonNull
    public final RelativeLayout layoutEmpty;

    @NonNull
    public final RelativeLayout layoutPrimary;

    @NonNull
    public final RelativeLayout layoutExtra;

    public FragmentMyDetectResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once, placing each view in the slot given by its tag or by
        // sViewsWithIds, and hands that array to the other constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includedLayouts, sViewsWithIds));
    }

    public FragmentMyDetectResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, 0 to 4, that executeBindings registers through
        // updateRegistration; each cast must match its slot, e.g. slot 1 is the RecyclerView.
        super(bindingComponent, root, 5
                , (android.widget.ImageView) bindings[13]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // The tags only served to locate views during mapBindings, so each is cleared once the
        // view is held in a field.
        this.rootLayout.setTag(null);
        this.layoutTop = (RelativeLayout) bindings[2];
        this.layoutTop.setTag(null);
        this.imgIcon = (ImageView) bindings[3];
        this.imgIcon.setTag(null);
        this.layoutBadge = (RelativeLayout) bindings[4];
        this.layoutBadge.setTag(null);
        this.buttonAction = (Button) bindings[5];
        this.buttonAction.setTag(null);
        this.layoutEmpty = (RelativeLayout) bindings[6];
        this.layoutEmpty.setTag(null);
        this.layoutPrimary = (RelativeLayout) bindings[7];
        this.layoutPrimary.setTag(null);
        this.layoutExtra = (RelativeLayout) bindings[8];
        this.layoutExtra.setTag(null);
        this.recyclerView.setTag(null);
        // Ties the root view to this binding so the binding can later be looked up from that view.
        setRootTag(root);
        // Replaces the initial all-ones dirtyFlags with the full-rebind bit 0x80, so the first
        // executeBindings runs every branch, including the layout-manager branch that only 0x80
        // reaches.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing drops pending field bits, which loses nothing because
            // 0x80 is in every mask that executeBindings tests.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags, and again
            // after any setViewModel call or field change.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 1 and 5 are the adapter and viewModel variables; any other id returns false, telling
        // the caller this layout has no such variable.
        if (1 == variableId) {
            setAdapter((BindingRecyclerViewAdapter) variable);
        }
        else if (5 == variableId) {
            setViewModel((MyDetectResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAdapter(@Nullable BindingRecyclerViewAdapter adapter) {
        // Only the field is stored: no dirty bit is set and no rebind is requested.
        this.adapter = adapter;
    }

    public void setViewModel(@Nullable MyDetectResultViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x40 is in every mask that reads from the view model, so a new view model rereads
            // all its members and moves every listener to the new observables.
            dirtyFlags |= 0x40L;
        }
        // Tells listeners of this binding that variable 5 changed, then schedules a rebind rather
        // than running one at once.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id is the slot executeBindings passed to updateRegistration: 0 items, 1
        // isError, 2 isEmpty, 3 isLoadMoreEnd, 4 isShowContent; any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeField0((ObservableArrayList) object, fieldId);
            case 1:
                return onChangeField1((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeField2((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeField3((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeField4((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeField0(ObservableArrayList field0, int fieldId) {
        // Only change id 0 marks the slot dirty and returns true; any other id is ignored. The
        // other four callbacks do the same with bits 0x2 to 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeField1(ObservableBoolean field1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeField2(ObservableBoolean field2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeField3(ObservableBoolean field3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeField4(ObservableBoolean field4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change arriving while views are
        // written sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // With a null view model every flag below stays false, the commands, item binding and list
        // stay null, and layoutEmpty gets GONE.
        MyDetectResultViewModel viewModel = this.viewModel;
        ReplyCommand viewModelGetButtonInfo = null;
        ReplyCommand viewModelGetPrimaryInfo = null;
        ReplyCommand viewModelGetImageInfo = null;
        boolean viewModelGetBadgeVisible = false;
        int viewModelExtraEmptyVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelGetExtraVisible = false;
        boolean viewModelGetTopVisible = false;
        ObservableArrayList list = null;
        ItemBinding itemBinding = null;

        // 0xdf covers every bit in use (0x1 to 0x10, 0x40, 0x80). Each inner mask is 0xc0 plus one
        // field bit, so it runs on a full rebind, a new view model, or that field alone. Example:
        // isError flips, onChangeField1 sets 0x2, and only the 0xc2 branch and its setVisible on
        // layoutBadge run.
        if ((dirtyFlags & 0xdfL) != 0) {
            // The commands come from plain getters, not observables, so they are reread only for
            // 0x40 or 0x80 and need no registration.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                viewModelGetButtonInfo = viewModel.getRefreshCommand();
                viewModelGetPrimaryInfo = viewModel.getLoadMoreCommand();
                viewModelGetImageInfo = viewModel.getPageResetCommand();
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    itemBinding = viewModel.getItemBinding();
                    list = viewModel.getItems();
                }
                // Moves the slot-0 listener to the current list, dropping any listener on a
                // previous list; a null list just clears the slot.
                updateRegistration(0, list);
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableBoolean field = null;
                if (viewModel != null) {
                    field = viewModel.isError();
                }
                updateRegistration(1, field);
                if (field != null) {
                    viewModelGetBadgeVisible = field.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableBoolean field = null;
                if (viewModel != null) {
                    field = viewModel.isEmpty();
                }
                updateRegistration(2, field);
                boolean viewModelGetExtraEmptyVisible = false;
                if (field != null) {
                    viewModelGetExtraEmptyVisible = field.get();
                }
                if ((dirtyFlags & 0xc4L) != 0) {
                    if (viewModelGetExtraEmptyVisible) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // isEmpty true gives View.VISIBLE; false, or no field at all, gives View.GONE, so
                // layoutEmpty takes no space when empty is not set.
                viewModelExtraEmptyVisibleViewVISIBLEViewGONE = viewModelGetExtraEmptyVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableBoolean field = null;
                if (viewModel != null) {
                    field = viewModel.isLoadMoreEnd();
                }
                updateRegistration(3, field);
                if (field != null) {
                    viewModelGetExtraVisible = field.get();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                // Slot 4 listens to isShowContent, the only input behind layoutTop's visibility in
                // the 0xd0 tests.
                ObservableBoolean field = viewModel != null ? viewModel.isShowContent() : null;
                updateRegistration(4, field);
                if (field != null) {
                    viewModelGetTopVisible = field.get();
                }
            }
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            ViewBindingHelper.setVisible(this.layoutTop, viewModelGetTopVisible);
        }
        // layoutTop and layoutPrimary both receive loadMoreCommand; all four commands are rebound
        // only when the view model is replaced or everything is invalidated, never on a field
        // change.
        if ((dirtyFlags & 0xc0L) != 0) {
            ViewBindingHelper.bindStatusInfo(this.layoutTop, viewModelGetPrimaryInfo, false);
            ViewBindingHelper.bindStatusInfo(this.imgIcon, viewModelGetImageInfo, false);
            ViewBindingHelper.bindStatusInfo(this.buttonAction, viewModelGetButtonInfo, false);
            ViewBindingHelper.bindStatusInfo(this.layoutPrimary, viewModelGetPrimaryInfo, false);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            ViewBindingHelper.setVisible(this.layoutBadge, viewModelGetBadgeVisible);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.layoutEmpty.setVisibility(viewModelExtraEmptyVisibleViewVISIBLEViewGONE);
        }
        // layoutExtra and layoutPrimary get opposite flags from isLoadMoreEnd, so exactly one of
        // the two is set visible on each pass.
        if ((dirtyFlags & 0xc8L) != 0) {
            ViewBindingHelper.setVisible(this.layoutExtra, viewModelGetExtraVisible);
            ViewBindingHelper.setVisible(this.layoutPrimary, !viewModelGetExtraVisible);
        }
        // Only a full rebind sets the layout manager, so it is created once after construction and
        // not replaced when the view model changes.
        if ((dirtyFlags & 0x80L) != 0) {
            ViewAdapter.setLayoutManager(this.recyclerView, LayoutManagers.create());
        }
        // The item binding and list are read together in the 0xc1 branch, so the adapter always
        // gets a pair from the same view model.
        if ((dirtyFlags & 0xc1L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, itemBinding, list, null, null, null, null);
        }
    }
}
