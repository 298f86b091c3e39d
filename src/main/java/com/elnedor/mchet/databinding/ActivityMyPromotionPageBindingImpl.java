/*
 * Keeps the promotion page views in step with a MyPromotionPageViewModel by recording what changed
 * as bits in mDirtyFlags and applying only those changes in executeBindings. Changes arrive in
 * three ways: invalidateAll sets the full-refresh bit, setViewModel sets the view model bit, and a
 * set() on one of five observed fields reaches onFieldChange, which sets that field's own bit.
 * executeBindings takes and clears the bits under the lock, re-reads only the affected values,
 * moves their listeners to the current fields and writes the results to the views. The included
 * toolbar binding is invalidated, given the lifecycle owner and executed together with this one.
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
 * Binds the promotion page to a MyPromotionPageViewModel: toolbar, the share panel (shareTabVisible) with
 * its hint, invite code, invited count and reward texts, and the share button (refreshCommand).
 */
public class ActivityMyPromotionPageBindingImpl extends ActivityMyPromotionPageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots: indexes 0 to 6 are the tagged views bound below, 7 is the included
        // toolbar layout attached under the root (slot 0), and 8 and 9 are the id-only views
        // mapped next.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[] {"actionbar_back_top"},
            new int[] {7},
            new int[] {R.layout.actionbar_back_top});
        sViewsWithIds = new SparseIntArray();
        // These views have ids but no expressions, yet they are still mapped, to slots 8 and 9, so
        // that the base class fields ivQrCode and llyContent can be filled.
        sViewsWithIds.put(R.id.iv_qr_code, 8);
        sViewsWithIds.put(R.id.lly_content, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.Button mboundView6;

    public ActivityMyPromotionPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the inflated view tree once with mapBindings to collect all ten slots, then hands
        // the array to the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityMyPromotionPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable fields this binding listens to, local ids 0 to 4 in
        // onFieldChange; slots 7, 8 and 9 go to the base class fields.
        super(bindingComponent, root, 5
            , (ActionbarBackTopBinding) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            );
        // Registers the toolbar binding as a child of this binding, so that its rebind requests go
        // through this one.
        setContainedBinding(this.actionbarBackTop);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag removes the marker that was used to find the view while mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones; invalidateAll replaces
        // that with the single full-refresh bit 0x40, so the first pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Uses plain assignment, not OR: pending bits can be dropped because 0x40 is part of
            // every mask that executeBindings tests.
            mDirtyFlags = 0x40L;
        }
        // A full refresh of this screen also refreshes the toolbar, which keeps its own flags.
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
        // Work pending in the child counts as well, because this binding runs the child in
        // executeBindings.
        if (actionbarBackTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5, the id this layout uses for viewModel, is accepted; any other id
        // returns false so the caller knows nothing was applied.
        if (5 == variableId) {
            setViewModel((com.elnedor.mchet.generalui.promotion.activity.MyPromotionPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.elnedor.mchet.generalui.promotion.activity.MyPromotionPageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 falls inside every mask in executeBindings (0x61, 0x62, 0x64, 0x68, 0x70,
            // 0x60), so a new view model, or null, causes every field and command to be re-read.
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding that property 5 changed, then schedules the rebind.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the toolbar binding the same lifecycle owner, so both bindings observe under one
        // lifecycle.
        actionbarBackTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration; a slot not
        // handled here returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShareTabVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelHintText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelInviteCodeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelInvitedCountText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelRewardText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelShareTabVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShareTabVisible, int fieldId) {
        // fieldId 0 is the whole-object change an ObservableField reports on set(), and other ids
        // are ignored. Returning true makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelHintText(androidx.databinding.ObservableField<java.lang.String> ViewModelHintText, int fieldId) {
        // Follows the same pattern for the hint text field, slot 1, which sets bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelInviteCodeText(androidx.databinding.ObservableField<java.lang.String> ViewModelInviteCodeText, int fieldId) {
        // Slot 2, the invite code text, sets bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelInvitedCountText(androidx.databinding.ObservableField<java.lang.String> ViewModelInvitedCountText, int fieldId) {
        // Slot 3, the invited count text, sets bit 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelRewardText(androidx.databinding.ObservableField<java.lang.String> ViewModelRewardText, int fieldId) {
        // Slot 4, the reward text, sets bit 0x10.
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
        // Copies the flags and clears them under the lock, so a change raised while the views are
        // being written sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elnedor.mchet.generalui.promotion.activity.MyPromotionPageViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShareTabVisible = null;
        java.lang.Boolean viewModelShareTabVisibleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHintText = null;
        java.lang.String viewModelHintTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInviteCodeText = null;
        java.lang.String viewModelInviteCodeTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInvitedCountText = null;
        java.lang.String viewModelInvitedCountTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRewardText = null;
        java.lang.String viewModelRewardTextGet = null;
        com.elnedor.mchet.generalui.toolbar.ToolbarCommonViewModel viewModelSelf = null;
        ReplyCommand viewModelRefreshCommand = null;

        // 0x7f covers all seven bits; when none are set, no value is read.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Each mask is the field's own bit plus 0x60 (new view model or full refresh). For
            // example, a set() on the hint field marks 0x2: 0x2 & 0x62 is non-zero, so the hint is
            // re-read, while 0x2 & 0x61 is zero, so visibility is left alone.
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    viewModelShareTabVisible = viewModel.getShareTabVisible();
                }
                // Called even when the field is null, so that the slot 0 listener moves to
                // whatever field the current view model returns, or is dropped when there is none.
                updateRegistration(0, viewModelShareTabVisible);
                if (viewModelShareTabVisible != null) {
                    // The value is read after registering, so a later set() on this field still
                    // reaches onFieldChange.
                    viewModelShareTabVisibleGet = viewModelShareTabVisible.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    viewModelHintText = viewModel.getHintText();
                }
                updateRegistration(1, viewModelHintText);
                if (viewModelHintText != null) {
                    viewModelHintTextGet = viewModelHintText.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    viewModelInviteCodeText = viewModel.getInviteCodeText();
                }
                updateRegistration(2, viewModelInviteCodeText);
                if (viewModelInviteCodeText != null) {
                    viewModelInviteCodeTextGet = viewModelInviteCodeText.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    viewModelInvitedCountText = viewModel.getInvitedCountText();
                }
                updateRegistration(3, viewModelInvitedCountText);
                if (viewModelInvitedCountText != null) {
                    viewModelInvitedCountTextGet = viewModelInvitedCountText.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    viewModelRewardText = viewModel.getRewardText();
                }
                updateRegistration(4, viewModelRewardText);
                if (viewModelRewardText != null) {
                    viewModelRewardTextGet = viewModelRewardText.get();
                }
            }
            // The toolbar model and the share command are plain getters that are not observed, so
            // they are refreshed only on bit 0x20 or 0x40.
            if ((dirtyFlags & 0x60L) != 0) {
                if (viewModel != null) {
                    viewModelSelf = viewModel.self;
                    viewModelRefreshCommand = viewModel.getRefreshCommand();
                }
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // The toolbar binding receives viewModel.self, or null when no view model is set.
            this.actionbarBackTop.setViewModel(viewModelSelf);
            // A click on the button runs refreshCommand; a null command is passed through as it
            // is.
            ViewBindingHelper.setClickCommand(this.mboundView6, viewModelRefreshCommand, false);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // A null Boolean reaches setVisible as null when the view model, the field or its
            // value is missing.
            ViewBindingHelper.setVisible(this.mboundView1, viewModelShareTabVisibleGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelHintTextGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelInviteCodeTextGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, viewModelInvitedCountTextGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, viewModelRewardTextGet);
        }
        // Runs the toolbar binding's pending work last, after its view model has been set above.
        executeBindingsOn(actionbarBackTop);
    }
    /**
     * Starts as all ones; the constructor's invalidateAll replaces this value with 0x40.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getShareTabVisible()
        flag 1 (0x2L): viewModel.getHintText()
        flag 2 (0x4L): viewModel.getInviteCodeText()
        flag 3 (0x8L): viewModel.getInvitedCountText()
        flag 4 (0x10L): viewModel.getRewardText()
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
