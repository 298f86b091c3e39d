/*
 * Keeps this screen and its included toolbar binding in step with one view model through
 * mDirtyFlags, guarded by synchronized(this). Setters and onFieldChange only set bits and request
 * a rebind. executeBindings takes and clears the bits, re-reads the affected view-model members,
 * re-registers listeners on four observable fields, and hands the toolbar its own view model. It
 * then runs the toolbar's pending bindings in the same pass. invalidateAll and setLifecycleOwner
 * are passed on to the toolbar as well.
 */
package com.elnedor.mchet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import app.command.ReplyCommand;
import app.core.mvvm.viewadapter.ViewBindingHelper;
import com.jiandan.ji.R;

/**
 * Binds the download screen to a DownZViewModel: the toolbar gets the view model itself, and each of the
 * two tabs' edit buttons shows its label, its enabled flag and its click command.
 */
public class ActivityDownZBindingImpl extends ActivityDownZBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 6 is the size of the bindings array. The toolbar layout is included under view 0, and
        // its binding lands at index 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"actionbar_back_top"},
            new int[] {3},
            new int[] {R.layout.actionbar_back_top});
        // These two views have ids but no bound expressions, so they are found by id and placed at
        // indices 4 and 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.vp_content, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 takes firstEditorialKept as text, firstEditableEnable as visibility and
     * firstEditClick as click; mboundView2 does the same with the second set.
     */
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;

    public ActivityDownZBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityDownZBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 counts the ObservableFields (slots 0 to 3). The view model and its plain fields are
        // tracked only by flag bits.
        super(bindingComponent, root, 4
            , (ActionbarBackTopBinding) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        // Registers the toolbar binding as a child, so its rebind requests go through this
        // binding.
        setContainedBinding(this.actionbarBackTop);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is this layout's invalidate-all bit. The toolbar is invalidated too, so both
            // redraw fully.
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
        // Pending work in the toolbar counts as well, because executeBindings runs it at the end.
        if (actionbarBackTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Uses the same id 5 as the toolbar binding, but here the value must be a DownZViewModel;
        // any other type fails the cast with ClassCastException.
        if (5 == variableId) {
            setViewModel((com.elnedor.mchet.generalui.wu.downz.DownZViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.elnedor.mchet.generalui.wu.downz.DownZViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 marks the view model as replaced. Every mask in executeBindings includes 0x10
            // and 0x20, so all members are re-read.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner, so its observables follow the same lifecycle.
        actionbarBackTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slots 0 to 3 match the updateRegistration calls in executeBindings, and each cast
            // relies on the type registered there.
            case 0 :
                return onChangeViewModelFirstEditorialKept((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelFirstEditableEnable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelSecondEditorialKept((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSecondEditableEnable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelFirstEditorialKept(androidx.databinding.ObservableField<java.lang.String> ViewModelFirstEditorialKept, int fieldId) {
        // Only a whole-value change (fieldId 0) sets the bit and returns true to schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelFirstEditableEnable(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelFirstEditableEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSecondEditorialKept(androidx.databinding.ObservableField<java.lang.String> ViewModelSecondEditorialKept, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSecondEditableEnable(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSecondEditableEnable, int fieldId) {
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
        // Takes and clears the flags under the lock, so changes made during the pass trigger
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elnedor.mchet.generalui.wu.downz.DownZViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelFirstEditorialKept = null;
        java.lang.String viewModelFirstEditorialKeptGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelFirstEditableEnable = null;
        java.lang.Boolean viewModelFirstEditableEnableGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSecondEditorialKept = null;
        java.lang.String viewModelSecondEditorialKeptGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSecondEditableEnable = null;
        java.lang.Boolean viewModelSecondEditableEnableGet = null;
        com.elnedor.mchet.generalui.toolbar.ToolbarCommonViewModel viewModelSelf = null;
        ReplyCommand viewModelFirstEditClick = null;
        ReplyCommand viewModelSecondEditClick = null;

        // 0x3f covers all six bits; with none set, only the toolbar's pending bindings run.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 = 0x1 (firstEditorialKept fired) + 0x10 (view model replaced) + 0x20
            // (invalidate all).
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    viewModelFirstEditorialKept = viewModel.getFirstEditorialKept();
                }
                updateRegistration(0, viewModelFirstEditorialKept);
                if (viewModelFirstEditorialKept != null) {
                    viewModelFirstEditorialKeptGet = viewModelFirstEditorialKept.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    viewModelFirstEditableEnable = viewModel.getFirstEditableEnable();
                }
                updateRegistration(1, viewModelFirstEditableEnable);
                if (viewModelFirstEditableEnable != null) {
                    // This is a boxed Boolean, unlike the toolbar's ObservableBoolean, and it
                    // stays null when the view model or the field is null.
                    viewModelFirstEditableEnableGet = viewModelFirstEditableEnable.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    viewModelSecondEditorialKept = viewModel.getSecondEditorialKept();
                }
                updateRegistration(2, viewModelSecondEditorialKept);
                if (viewModelSecondEditorialKept != null) {
                    viewModelSecondEditorialKeptGet = viewModelSecondEditorialKept.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    viewModelSecondEditableEnable = viewModel.getSecondEditableEnable();
                }
                updateRegistration(3, viewModelSecondEditableEnable);
                if (viewModelSecondEditableEnable != null) {
                    viewModelSecondEditableEnableGet = viewModelSecondEditableEnable.get();
                }
            }
            // self, firstEditClick and secondEditClick are not observables, so they refresh only
            // when the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    viewModelSelf = viewModel.self;
                    viewModelFirstEditClick = viewModel.getFirstEditClick();
                    viewModelSecondEditClick = viewModel.getSecondEditClick();
                }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Hands the toolbar its view model. That call only marks the toolbar dirty, and
            // executeBindingsOn below applies it in this same pass.
            this.actionbarBackTop.setViewModel(viewModelSelf);
            ViewBindingHelper.setClickCommand(this.mboundView1, viewModelFirstEditClick, false);
            ViewBindingHelper.setClickCommand(this.mboundView2, viewModelSecondEditClick, false);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelFirstEditorialKeptGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            ViewBindingHelper.setVisible(this.mboundView1, viewModelFirstEditableEnableGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelSecondEditorialKeptGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            ViewBindingHelper.setVisible(this.mboundView2, viewModelSecondEditableEnableGet);
        }
        // Runs the toolbar's bindings last, after it has received its view model above, so its
        // views update in this pass.
        executeBindingsOn(actionbarBackTop);
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x20.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getFirstEditorialKept()
        flag 1 (0x2L): viewModel.getFirstEditableEnable()
        flag 2 (0x4L): viewModel.getSecondEditorialKept()
        flag 3 (0x8L): viewModel.getSecondEditableEnable()
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
