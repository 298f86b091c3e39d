/*
 * Keeps the account tab's views in step with a WuContentViewModel through a ten-bit dirty mask.
 * The eight onChangeViewModel handlers each set one bit, for a field watched in slots 0 to 7.
 * setViewModel sets bit 0x100 and invalidateAll sets bit 0x200. executeBindings snapshots and
 * clears the mask, re-reads and re-registers only the fields whose bit, or the model or invalidate
 * bit, is set, and then applies texts, visibility and the click commands. The login flag drives
 * three views at once: the left avatar and the login text show when it is not true, and the right
 * avatar shows when it is.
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
 * Binds the "mine" tab to a WuContentViewModel: the two avatars and the login text follow isLoggedIn,
 * the name, id (copy on tap), VIP badge and the promotion and ad-free texts are bound, and each entry
 * row runs its command.
 */
public class FragmentWuContentBindingImpl extends FragmentWuContentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only content_layout is looked up by id, at index 16. The other views are bound through
        // expressions and sit at indices 0 to 15.
        sViewsWithIds.put(R.id.content_layout, 16);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;
    @NonNull
    public final android.widget.TextView mboundView7;
    @NonNull
    public final android.widget.TextView mboundView8;
    @NonNull
    public final android.widget.TextView mboundView9;
    @NonNull
    public final android.widget.TextView mboundView10;
    @NonNull
    public final android.widget.TextView mboundView11;
    @NonNull
    public final android.widget.TextView mboundView12;
    @NonNull
    public final android.widget.TextView mboundView13;
    @NonNull
    public final android.widget.TextView mboundView14;
    @NonNull
    public final android.widget.TextView mboundView15;

    public FragmentWuContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 17 covers indices 0 to 16, the last of which is content_layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public FragmentWuContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots, 0 to 7 in onFieldChange. The views at indices
        // 1, 2, 16 and 4 go to the base constructor, which holds them in its own fields.
        super(bindingComponent, root, 8
            , (com.elnedor.mchet.widget.image.CircularImageView) bindings[1]
            , (com.elnedor.mchet.widget.image.CircularImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The avatars and titleView are read through the base class fields, so their tags can only
        // be cleared after super has returned.
        this.leftAvatar.setTag(null);
        this.rightAvatar.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.titleView.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x200 is contained in every mask tested in executeBindings, including 0x3ff, so
            // setting it alone forces every field and command to reload.
            mDirtyFlags = 0x200L;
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
        // Only id 5, the model, is accepted here; any other id reports false and changes nothing.
        if (5 == variableId) {
            setViewModel((com.elnedor.mchet.generalui.wu.WuContentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.elnedor.mchet.generalui.wu.WuContentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is in every per-field mask (0x301 through 0x380) and in the command mask
            // 0x300, so a new model refreshes all eight fields and all ten commands.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot order is login state, user name, VIP, user id, promoted count, ad text, share text,
        // ad enabled. Each slot's handler sets the bit at the same position, 0x1 to 0x80.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoggedIn((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsVip((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelUserId((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelPromotedCountText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelAdPrivilegeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelSharePrivilegeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelIsAdEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelIsLoggedIn(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsLoggedIn, int fieldId) {
        // Only fieldId 0, which ObservableField sends on set, marks the login state dirty. Other
        // ids return false so no rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelUserName(androidx.databinding.ObservableField<java.lang.String> ViewModelUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelIsVip(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsVip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelUserId(androidx.databinding.ObservableField<java.lang.String> ViewModelUserId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPromotedCountText(androidx.databinding.ObservableField<java.lang.String> ViewModelPromotedCountText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelAdPrivilegeText(androidx.databinding.ObservableField<java.lang.String> ViewModelAdPrivilegeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSharePrivilegeText(androidx.databinding.ObservableField<java.lang.String> ViewModelSharePrivilegeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelIsAdEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsAdEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means bits set by a field change during this pass
            // survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the model once keeps this pass consistent even if setViewModel runs
        // concurrently.
        com.elnedor.mchet.generalui.wu.WuContentViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsLoggedIn = null;
        java.lang.Boolean viewModelIsLoggedInGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUserName = null;
        java.lang.String viewModelUserNameGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsVip = null;
        java.lang.Boolean viewModelIsVipGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUserId = null;
        java.lang.String viewModelUserIdGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPromotedCountText = null;
        java.lang.String viewModelPromotedCountTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAdPrivilegeText = null;
        java.lang.String viewModelAdPrivilegeTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSharePrivilegeText = null;
        java.lang.String viewModelSharePrivilegeTextGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsAdEnabled = null;
        java.lang.Boolean viewModelIsAdEnabledGet = null;
        ReplyCommand viewModelEnrollCommand = null;
        ReplyCommand viewModelReportCommand = null;
        ReplyCommand viewModelCopyIdCommand = null;
        ReplyCommand viewModelPromotionCommand = null;
        ReplyCommand viewModelDownZCommand = null;
        ReplyCommand viewModelSyvaRixCommand = null;
        ReplyCommand viewModelFavoriteCommand = null;
        ReplyCommand viewModelFamilyFreeAdCommand = null;
        ReplyCommand viewModelFeedbackCommand = null;
        ReplyCommand viewModelConfigCommand = null;

        // 0x3ff is all ten flags; an empty mask skips every read.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // 0x301 is the login bit 0x1 with the model bit 0x100 and the invalidate bit 0x200.
            // For example, a change to the user id alone gives mask 0x8: only the 0x308 block
            // runs, and only the id TextView is rewritten.
            if ((dirtyFlags & 0x301L) != 0) {
                if (viewModel != null) {
                    viewModelIsLoggedIn = viewModel.isLoggedIn();
                }
                // The listener in slot 0 follows the model's current login field, and is dropped
                // when there is no model or field. That keeps later logins and logouts arriving
                // through onFieldChange.
                updateRegistration(0, viewModelIsLoggedIn);
                if (viewModelIsLoggedIn != null) {
                    viewModelIsLoggedInGet = viewModelIsLoggedIn.get();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                if (viewModel != null) {
                    viewModelUserName = viewModel.getUserName();
                }
                updateRegistration(1, viewModelUserName);
                if (viewModelUserName != null) {
                    viewModelUserNameGet = viewModelUserName.get();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                if (viewModel != null) {
                    viewModelIsVip = viewModel.isVip();
                }
                updateRegistration(2, viewModelIsVip);
                if (viewModelIsVip != null) {
                    viewModelIsVipGet = viewModelIsVip.get();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                if (viewModel != null) {
                    viewModelUserId = viewModel.getUserId();
                }
                updateRegistration(3, viewModelUserId);
                if (viewModelUserId != null) {
                    viewModelUserIdGet = viewModelUserId.get();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                if (viewModel != null) {
                    viewModelPromotedCountText = viewModel.getPromotedCountText();
                }
                updateRegistration(4, viewModelPromotedCountText);
                if (viewModelPromotedCountText != null) {
                    viewModelPromotedCountTextGet = viewModelPromotedCountText.get();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                if (viewModel != null) {
                    viewModelAdPrivilegeText = viewModel.getAdPrivilegeText();
                }
                updateRegistration(5, viewModelAdPrivilegeText);
                if (viewModelAdPrivilegeText != null) {
                    viewModelAdPrivilegeTextGet = viewModelAdPrivilegeText.get();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                if (viewModel != null) {
                    viewModelSharePrivilegeText = viewModel.getSharePrivilegeText();
                }
                updateRegistration(6, viewModelSharePrivilegeText);
                if (viewModelSharePrivilegeText != null) {
                    viewModelSharePrivilegeTextGet = viewModelSharePrivilegeText.get();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                if (viewModel != null) {
                    viewModelIsAdEnabled = viewModel.isAdEnabled();
                }
                updateRegistration(7, viewModelIsAdEnabled);
                if (viewModelIsAdEnabled != null) {
                    viewModelIsAdEnabledGet = viewModelIsAdEnabled.get();
                }
            }
            // The commands are fetched only with a new model or a full invalidation, since they
            // have no listeners; all stay null when the model is null.
            if ((dirtyFlags & 0x300L) != 0) {
                if (viewModel != null) {
                    viewModelEnrollCommand = viewModel.getEnrollCommand();
                    viewModelReportCommand = viewModel.getReportCommand();
                    viewModelCopyIdCommand = viewModel.getCopyIdCommand();
                    viewModelPromotionCommand = viewModel.getPromotionCommand();
                    viewModelDownZCommand = viewModel.getDownZCommand();
                    viewModelSyvaRixCommand = viewModel.getSyvaRixCommand();
                    viewModelFavoriteCommand = viewModel.getFavoriteCommand();
                    viewModelFamilyFreeAdCommand = viewModel.getFamilyFreeAdCommand();
                    viewModelFeedbackCommand = viewModel.getFeedbackCommand();
                    viewModelConfigCommand = viewModel.getConfigCommand();
                }
            }
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // The left avatar and the login text both run the enroll command, while the right
            // avatar runs the report command.
            ViewBindingHelper.setClickCommand(this.leftAvatar, viewModelEnrollCommand, false);
            ViewBindingHelper.setClickCommand(this.rightAvatar, viewModelReportCommand, false);
            ViewBindingHelper.setClickCommand(this.mboundView3, viewModelEnrollCommand, false);
            ViewBindingHelper.setClickCommand(this.mboundView6, viewModelCopyIdCommand, false);
            ViewBindingHelper.setClickCommand(this.mboundView7, viewModelPromotionCommand, false);
            // The promotion command is bound twice, to the promoted-count text and to the
            // share-privilege text.
            ViewBindingHelper.setClickCommand(this.mboundView9, viewModelPromotionCommand, false);
            ViewBindingHelper.setClickCommand(this.mboundView10, viewModelDownZCommand, false);
            ViewBindingHelper.setClickCommand(this.mboundView11, viewModelSyvaRixCommand, false);
            ViewBindingHelper.setClickCommand(this.mboundView12, viewModelFavoriteCommand, false);
            ViewBindingHelper.setClickCommand(this.mboundView13, viewModelFamilyFreeAdCommand, false);
            ViewBindingHelper.setClickCommand(this.mboundView14, viewModelFeedbackCommand, false);
            ViewBindingHelper.setClickCommand(this.mboundView15, viewModelConfigCommand, false);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // safeUnbox reads a null Boolean as false, so with no model or no login value the left
            // avatar and the login text are both shown.
            ViewBindingHelper.setVisible(this.leftAvatar, !ViewDataBinding.safeUnbox(viewModelIsLoggedInGet));
            // The right avatar gets the raw Boolean, not the unboxed one, so a null login value
            // reaches ViewBindingHelper as null.
            ViewBindingHelper.setVisible(this.rightAvatar, viewModelIsLoggedInGet);
            ViewBindingHelper.setVisible(this.mboundView3, !ViewDataBinding.safeUnbox(viewModelIsLoggedInGet));
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // The user name goes into titleView, a base class field; the user id below goes to the
            // sixth TextView, which also carries the copy command.
            TextViewBindingAdapter.setText(this.titleView, viewModelUserNameGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // The VIP badge's visibility follows isVip as a raw Boolean, which is null when the
            // model or its field is missing.
            ViewBindingHelper.setVisible(this.mboundView5, viewModelIsVipGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, viewModelUserIdGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, viewModelPromotedCountTextGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            // The ad-privilege text gets only its text; no click command is bound to that view.
            TextViewBindingAdapter.setText(this.mboundView8, viewModelAdPrivilegeTextGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView9, viewModelSharePrivilegeTextGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // The family ad-free row is shown or hidden by isAdEnabled, in addition to the click
            // command bound to it above.
            ViewBindingHelper.setVisible(this.mboundView13, viewModelIsAdEnabledGet);
        }
    }
    /**
     * The all-ones start value is overwritten by invalidateAll in the constructor, which leaves
     * only bit 0x200 set.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoggedIn()
        flag 1 (0x2L): viewModel.getUserName()
        flag 2 (0x4L): viewModel.isVip()
        flag 3 (0x8L): viewModel.getUserId()
        flag 4 (0x10L): viewModel.getPromotedCountText()
        flag 5 (0x20L): viewModel.getAdPrivilegeText()
        flag 6 (0x40L): viewModel.getSharePrivilegeText()
        flag 7 (0x80L): viewModel.isAdEnabled()
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): invalidate all
    flag mapping end*/
}
