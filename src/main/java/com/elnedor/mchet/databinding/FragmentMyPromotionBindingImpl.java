/*
 * Keeps the promotion screen's views in step with a MyPromotionViewModel through a bitmask of
 * dirty flags. setViewModel and the six onChangeViewModel handlers only set bits. After
 * requestRebind, executeBindings copies and clears the mask under the lock. It then reads just the
 * model fields whose own bit, the model bit or the invalidate-all bit is set, re-registers
 * listeners on them, and writes texts, visibility and click commands to the views. Slots 0 to 5 in
 * updateRegistration and onFieldChange must stay paired with flags 0x1 to 0x20 in the same order.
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
import com.jiandan.ji.R;

/**
 * Binds the promotion tab to a MyPromotionViewModel: name, invite code, invited count and reward texts,
 * the record and share commands, the loading cover (loadingVisible) and the empty state (emptyVisible)
 * whose button runs refreshCommand.
 */
public class FragmentMyPromotionBindingImpl extends FragmentMyPromotionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views with an id but no bound expression are listed here, at indices 10 to 12. The
        // bound views occupy indices 0 to 9 of the same array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_qr_code, 10);
        sViewsWithIds.put(R.id.ll_extension, 11);
        sViewsWithIds.put(R.id.iv_loading, 12);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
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
    @NonNull
    public final android.widget.RelativeLayout mboundView7;
    @NonNull
    public final android.widget.LinearLayout mboundView8;
    @NonNull
    public final android.widget.Button mboundView9;

    public FragmentMyPromotionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 13 covers indices 0 to 12: ten bound views plus the three id-only views
        // handed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public FragmentMyPromotionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, one for each ObservableField the model exposes,
        // numbered 0 to 5 as in onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each bound view's lookup tag is cleared once its reference is stored, so the tag is no
        // longer needed to find the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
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
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.Button) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit and schedules the first pass, so every view is filled even
        // before a model is set; with no model, texts become null and commands null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x80 is set, yet every mask tested in executeBindings includes 0x80, so a
            // full reload follows from this one bit.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is owed, whether it came from a field change, a new model
            // or invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the only variable this class accepts, the same id setViewModel notifies. Any
        // other id returns false and leaves the binding untouched.
        if (5 == variableId) {
            setViewModel((com.elnedor.mchet.generalui.promotion.MyPromotionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.elnedor.mchet.generalui.promotion.MyPromotionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 marks a new model. Every mask except 0x80 alone includes it, so all six
            // fields and the three commands are reloaded from the new model.
            mDirtyFlags |= 0x40L;
        }
        // Observers of the binding itself hear about the new model before the rebind is scheduled.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: slot 0 is the name text and so on
        // up to slot 5, the empty-state flag. An unknown slot returns false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNameText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelInviteCodeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelInvitedCountText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelRewardText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelLoadingVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelEmptyVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelNameText(androidx.databinding.ObservableField<java.lang.String> ViewModelNameText, int fieldId) {
        // ObservableField reports a set with fieldId 0, meaning the whole value changed. Returning
        // true makes the base class schedule a rebind, while the bit limits that rebind to the
        // name text.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelInviteCodeText(androidx.databinding.ObservableField<java.lang.String> ViewModelInviteCodeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelInvitedCountText(androidx.databinding.ObservableField<java.lang.String> ViewModelInvitedCountText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelRewardText(androidx.databinding.ObservableField<java.lang.String> ViewModelRewardText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLoadingVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLoadingVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelEmptyVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelEmptyVisible, int fieldId) {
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
        synchronized(this) {
            // The mask is copied and cleared in one locked step, so a change that arrives during
            // this pass sets fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so every field in this pass comes from the same
        // model even if setViewModel runs meanwhile.
        com.elnedor.mchet.generalui.promotion.MyPromotionViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelNameText = null;
        java.lang.String viewModelNameTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInviteCodeText = null;
        java.lang.String viewModelInviteCodeTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInvitedCountText = null;
        java.lang.String viewModelInvitedCountTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRewardText = null;
        java.lang.String viewModelRewardTextGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLoadingVisible = null;
        java.lang.Boolean viewModelLoadingVisibleGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelEmptyVisible = null;
        java.lang.Boolean viewModelEmptyVisibleGet = null;
        ReplyCommand viewModelRecordCommand = null;
        ReplyCommand viewModelShareCommand = null;
        ReplyCommand viewModelRefreshCommand = null;

        // 0xff is the union of all eight flags; with an empty mask nothing is read.
        if ((dirtyFlags & 0xffL) != 0) {
            // 0xc1 is the name bit 0x1 plus the model bit 0x40 and the invalidate bit 0x80. For
            // example, a change to the name text alone sets mask 0x1: this block runs, but 0x1 &
            // 0xc2 and the other masks give zero, so only the first TextView is rewritten.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    viewModelNameText = viewModel.getNameText();
                }
                // Slot 0's listener is moved to the field the current model returns, or dropped
                // when that is null. This keeps later name changes arriving through onFieldChange
                // from the right object.
                updateRegistration(0, viewModelNameText);
                if (viewModelNameText != null) {
                    // A missing model or field leaves the value null, and the TextView is then
                    // given null text.
                    viewModelNameTextGet = viewModelNameText.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (viewModel != null) {
                    viewModelInviteCodeText = viewModel.getInviteCodeText();
                }
                updateRegistration(1, viewModelInviteCodeText);
                if (viewModelInviteCodeText != null) {
                    viewModelInviteCodeTextGet = viewModelInviteCodeText.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if (viewModel != null) {
                    viewModelInvitedCountText = viewModel.getInvitedCountText();
                }
                updateRegistration(2, viewModelInvitedCountText);
                if (viewModelInvitedCountText != null) {
                    viewModelInvitedCountTextGet = viewModelInvitedCountText.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                if (viewModel != null) {
                    viewModelRewardText = viewModel.getRewardText();
                }
                updateRegistration(3, viewModelRewardText);
                if (viewModelRewardText != null) {
                    viewModelRewardTextGet = viewModelRewardText.get();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                if (viewModel != null) {
                    viewModelLoadingVisible = viewModel.getLoadingVisible();
                }
                updateRegistration(4, viewModelLoadingVisible);
                if (viewModelLoadingVisible != null) {
                    viewModelLoadingVisibleGet = viewModelLoadingVisible.get();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                if (viewModel != null) {
                    viewModelEmptyVisible = viewModel.getEmptyVisible();
                }
                updateRegistration(5, viewModelEmptyVisible);
                if (viewModelEmptyVisible != null) {
                    viewModelEmptyVisibleGet = viewModelEmptyVisible.get();
                }
            }
            // The commands are plain getters with no listener, so they are only re-read when the
            // model changes or everything is invalidated.
            if ((dirtyFlags & 0xc0L) != 0) {
                if (viewModel != null) {
                    viewModelRecordCommand = viewModel.getRecordCommand();
                    viewModelShareCommand = viewModel.getShareCommand();
                    viewModelRefreshCommand = viewModel.getRefreshCommand();
                }
            }
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // The record command goes to the fifth TextView, the share command to the first button
            // and the refresh command to the button inside the empty-state layout.
            ViewBindingHelper.setClickCommand(this.mboundView5, viewModelRecordCommand, false);
            ViewBindingHelper.setClickCommand(this.mboundView6, viewModelShareCommand, false);
            ViewBindingHelper.setClickCommand(this.mboundView9, viewModelRefreshCommand, false);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelNameTextGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelInviteCodeTextGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelInvitedCountTextGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, viewModelRewardTextGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // The loading cover and the empty-state layout receive the raw Boolean, which is null
            // when the model or its field is missing.
            ViewBindingHelper.setVisible(this.mboundView7, viewModelLoadingVisibleGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            ViewBindingHelper.setVisible(this.mboundView8, viewModelEmptyVisibleGet);
        }
    }
    /**
     * The all-ones start value is replaced by the constructor's invalidateAll, which leaves only
     * bit 0x80 set.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getNameText()
        flag 1 (0x2L): viewModel.getInviteCodeText()
        flag 2 (0x4L): viewModel.getInvitedCountText()
        flag 3 (0x8L): viewModel.getRewardText()
        flag 4 (0x10L): viewModel.getLoadingVisible()
        flag 5 (0x20L): viewModel.getEmptyVisible()
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): invalidate all
    flag mapping end*/
}
