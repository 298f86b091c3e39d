/*
 * Binds an ArrangeListViewModel to the fragment's recycler, three panels and an action button.
 * Every input change only ORs a bit into one mask and requests a rebind. executeBindings then
 * empties the mask under the lock and re-reads only the inputs whose bits are set. It moves
 * listener registrations to whatever observables the current view model returns, then writes just
 * the views tied to those bits.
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
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elnedor.mchet.generalui.arrange.list.ArrangeListViewModel;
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
 * Keeps the views in step with an ArrangeListViewModel. Each dirty bit stands for one input,
 * and executeBindings rewrites only the views whose inputs changed.
 */
public class FragmentArrangeListBindingImpl extends FragmentArrangeListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Gives the three id-bearing views slots 6 to 8, after the six views in slots 0 to 5 that
        // the constructor takes by index; the constructor reads these back by the same indexes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 6);
        sViewsWithIds.put(com.moqi.sdk.R.id.tv_empty, 7);
        sViewsWithIds.put(R.id.img_loading, 8);
    }

    // 0x1-0x8: observed fields, 0x20: view model, 0x40: full rebind
    public long dirtyFlags = -1L;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout layoutFirst;

    @NonNull
    public final Button buttonAction;

    @NonNull
    public final RelativeLayout layoutSecond;

    @NonNull
    public final RelativeLayout layoutThird;

    public FragmentArrangeListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the total slot count, 0 through 8, one past the highest index put into
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, sViewsWithIds));
    }

    public FragmentArrangeListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 reserves listener slots 0 to 3, matching the four cases in onFieldChange and the
        // indexes passed to updateRegistration.
        super(bindingComponent, root, 4
                , (android.widget.ImageView) bindings[8]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6]
                , (android.widget.TextView) bindings[7]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the binding tag that let mapBindings find this view, so the tag no longer marks
        // it.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.layoutFirst = (RelativeLayout) bindings[2];
        this.layoutFirst.setTag(null);
        this.buttonAction = (Button) bindings[3];
        this.buttonAction.setTag(null);
        this.layoutSecond = (RelativeLayout) bindings[4];
        this.layoutSecond.setTag(null);
        this.layoutThird = (RelativeLayout) bindings[5];
        this.layoutThird.setTag(null);
        setRootTag(root);
        // Sets only 0x40, yet every mask tested in executeBindings contains 0x40, so the first
        // pass takes every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, dropping earlier pending bits; 0x40 alone already selects
            // every branch, so nothing is skipped.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero mask means a pass is due, including the initial -1 before the first
            // bind.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only ids 1 and 5 are accepted; any other id returns false, telling the caller this
        // layout has no such variable.
        if (1 == variableId) {
            setAdapter((BindingRecyclerViewAdapter) variable);
        }
        else if (5 == variableId) {
            setViewModel((ArrangeListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAdapter(@Nullable BindingRecyclerViewAdapter adapter) {
        // Sets no dirty bit and requests no rebind, so storing an adapter triggers no pass.
        this.adapter = adapter;
    }

    public void setViewModel(@Nullable ArrangeListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x20 matches every mask in executeBindings except the 0x40-only layout-manager
            // branch. A new view model therefore re-reads all four observables and the button
            // info, and re-registers their listeners.
            dirtyFlags |= 0x20L;
        }
        // Uses the same id, 5, that setVariable routes to this method.
        notifyPropertyChanged(5);
        // Schedules executeBindings to run later rather than running it now.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. For example, a change on slot 2
        // sets 0x4, which the masks 0x6f and 0x64 then pick up.
        switch (localFieldId) {
            case 0:
                return onChangeField0((ObservableArrayList) object, fieldId);
            case 1:
                return onChangeField1((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onChangeField2((ObservableField<Boolean>) object, fieldId);
            case 3:
                return onChangeField3((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeField0(ObservableArrayList field0, int fieldId) {
        // Only fieldId 0, the id the data binding library reports for a whole-object change, marks
        // a bit; any other id returns false and leaves the mask alone.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeField1(ObservableField<Boolean> field1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeField2(ObservableField<Boolean> field2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeField3(ObservableField<Boolean> field3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The mask is copied and then zeroed inside the lock, so changes that arrive during this
        // pass set fresh bits and cause another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The view model is read once, so every step in this pass uses the same instance even if
        // setViewModel runs meanwhile.
        ArrangeListViewModel viewModel = this.viewModel;
        Boolean layoutFirstVisible = null;
        Boolean layoutThirdVisible = null;
        Boolean layoutSecondVisible = null;
        ReplyCommand viewModelButton = null;
        ObservableArrayList list = null;
        ItemBinding itemBinding = null;

        // 0x6f is the union of every input bit; if none is set, no getter runs and all locals stay
        // null.
        if ((dirtyFlags & 0x6fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                // With a null view model, list and itemBinding stay null, and
                // updateRegistration(0, null) drops the listener on any earlier list.
                if (viewModel != null) {
                    list = viewModel.getItems();
                    itemBinding = viewModel.getItemBinding();
                }
                updateRegistration(0, list);
            }
            if ((dirtyFlags & 0x62L) != 0) {
                ObservableField<Boolean> field = null;
                if (viewModel != null) {
                    field = viewModel.getLayoutFirstVisible();
                }
                updateRegistration(1, field);
                if (field != null) {
                    layoutFirstVisible = field.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                ObservableField<Boolean> field = null;
                if (viewModel != null) {
                    field = viewModel.getLayoutThirdVisible();
                }
                updateRegistration(2, field);
                if (field != null) {
                    layoutThirdVisible = field.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                ObservableField<Boolean> field = null;
                if (viewModel != null) {
                    field = viewModel.getLayoutSecondVisible();
                }
                updateRegistration(3, field);
                if (field != null) {
                    layoutSecondVisible = field.get();
                }
            }
            // The button info has no observable behind it, so only a new view model or a full
            // rebind (0x60) refreshes it.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                viewModelButton = viewModel.getButtonInfo();
            }
        }
        // The layout manager is installed only on a full rebind, ahead of the adapter call in the
        // same pass.
        if ((dirtyFlags & 0x40L) != 0) {
            ViewAdapter.setLayoutManager(this.recyclerView, LayoutManagers.create());
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Each write uses the same mask as its read above, so a view changes only in a pass
            // that re-read its input. For example, a list change sets 0x1: only 0x61 matches, so
            // setAdapter runs and the panels and button are left untouched.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, itemBinding, list, null, null, null, null);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            ViewBindingHelper.setVisible(this.layoutFirst, layoutFirstVisible);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            ViewBindingHelper.bindStatusInfo(this.buttonAction, viewModelButton, false);
        }
        // Slot 3 and bit 0x8 belong to layoutSecond, while slot 2 and bit 0x4 belong to
        // layoutThird, so the bits do not follow the order of the view names.
        if ((dirtyFlags & 0x68L) != 0) {
            ViewBindingHelper.setVisible(this.layoutSecond, layoutSecondVisible);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            ViewBindingHelper.setVisible(this.layoutThird, layoutThirdVisible);
        }
    }
}
