/*
 * Maps the page's views into fixed slots, then keeps the loading cover, the error panel and its
 * button in step with the view model through a mask of dirty bits. Setting the model, or a change
 * in either observed Boolean field, ORs in a bit and requests a rebind. executeBindings then
 * copies and clears the mask and rewrites only the views whose bits are set. The constructor runs
 * invalidateAll last, so the first pass writes every view.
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
import com.jiandan.ji.R;

/**
 * Binds the ranking page to an ArrangeViewModel: the loading cover (loadingState) and the error state
 * (errorState) whose button runs retryAction. The tabs and pager are filled by the page itself.
 */
public class FragmentArrangePageBindingImpl extends FragmentArrangePageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 6 hold views with an id but no expression; slots 0 to 3, found by tag, are
        // the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.vp_content, 5);
        sViewsWithIds.put(R.id.img_loading, 6);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout mboundView1;
    @NonNull
    public final android.widget.LinearLayout mboundView2;
    @NonNull
    public final android.widget.Button mboundView3;

    public FragmentArrangePageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots, because the highest index used is 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentArrangePageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 matches the observables registered in slots 0 and 1 and the two cases handled in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            , (android.widget.ImageView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The layout tag only marks the view for mapBindings, so it is cleared once the view is
        // taken.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs; 0x8 is in every mask executeBindings tests, so this one bit
            // redoes all three views.
            mDirtyFlags = 0x8L;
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
        // 5 is the only variable id taken; any other id returns false, so the caller can tell the
        // variable belongs elsewhere.
        if (5 == variableId) {
            setViewModel((com.elnedor.mchet.generalui.arrange.ArrangeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.elnedor.mchet.generalui.arrange.ArrangeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in masks 0xd, 0xe and 0xc, so a new model re-reads both fields and the retry
            // command.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the loading field and 1 the
        // error field.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoadingState((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelErrorState((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelLoadingState(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLoadingState, int fieldId) {
        // Only a whole-value change (field id 0) marks the field dirty; other ids return false and
        // cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelErrorState(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelErrorState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock, so a change arriving mid-pass sets bits for the
            // next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elnedor.mchet.generalui.arrange.ArrangeViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLoadingState = null;
        java.lang.Boolean viewModelLoadingStateGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelErrorState = null;
        java.lang.Boolean viewModelErrorStateGet = null;
        ReplyCommand viewModelRetryAction = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1|0x4|0x8. A loading change alone sets 0x1, which passes this test but
            // fails 0xe and 0xc, so only mboundView1 is rewritten.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelLoadingState = viewModel.getLoadingState();
                }
                // Runs even with a null field, so the listener on a previous model's field is
                // removed.
                updateRegistration(0, viewModelLoadingState);
                if (viewModelLoadingState != null) {
                    viewModelLoadingStateGet = viewModelLoadingState.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    viewModelErrorState = viewModel.getErrorState();
                }
                updateRegistration(1, viewModelErrorState);
                if (viewModelErrorState != null) {
                    viewModelErrorStateGet = viewModelErrorState.get();
                }
            }
            // The retry command is not observed, so it is re-read only on a model change or a full
            // rebind.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    viewModelRetryAction = viewModel.getRetryAction();
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindingHelper.setClickCommand(this.mboundView3, viewModelRetryAction, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // With no model or field the value stays null and reaches setVisible as is.
            ViewBindingHelper.setVisible(this.mboundView1, viewModelLoadingStateGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ViewBindingHelper.setVisible(this.mboundView2, viewModelErrorStateGet);
        }
    }
    /**
     * Starts at all ones, but the constructor's invalidateAll replaces it with 0x8 before any
     * pass.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getLoadingState()
        flag 1 (0x2L): viewModel.getErrorState()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
