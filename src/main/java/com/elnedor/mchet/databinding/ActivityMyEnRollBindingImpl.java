/*
 * Turns a MyEnRollViewModel into view state using a four-bit dirty mask. Setters and observable
 * callbacks set bits, requestRebind schedules executeBindings, and that method reads and clears
 * the mask under the lock before refreshing only the views whose bits were set. The account and
 * password ObservableFields take observable slots 0 and 1 and are re-registered on each pass, so
 * their changes come back through onFieldChange. Edits in the two EditTexts flow back into the
 * same fields through the inverse listeners, which closes the two-way loop.
 */
package com.elnedor.mchet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.command.ReplyCommand;
import app.core.mvvm.viewadapter.ViewBindingHelper;

/**
 * Binds the login screen to a MyEnRollViewModel: account and password are two-way bound, and the back,
 * login, register, feedback, agreement and privacy texts run the view model's commands.
 */
public class ActivityMyEnRollBindingImpl extends ActivityMyEnRollBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id, so all nine bound views come from the layout's binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.EditText mboundView2;
    @NonNull
    public final android.widget.EditText mboundView3;
    @NonNull
    public final android.widget.Button mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;
    @NonNull
    public final android.widget.TextView mboundView7;
    @NonNull
    public final android.widget.TextView mboundView8;
    // Two-way text: the typed text is written back into viewModel.getAccount().
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text as a String. If the model or its account field is null, the
            // edit is dropped rather than stored.
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            com.elnedor.mchet.generalui.dlenter.viewmodel.MyEnRollViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> field = viewModel.getAccount();
                if (field != null) {
                    field.set(callbackArg_0);
                }
            }
        }
    };
    // Two-way text: the typed text is written back into viewModel.getPassword().
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Works like the account listener but writes to the password field. Nothing is written
            // while mViewModel is null.
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            com.elnedor.mchet.generalui.dlenter.viewmodel.MyEnRollViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> field = viewModel.getPassword();
                if (field != null) {
                    field.set(callbackArg_0);
                }
            }
        }
    };

    public ActivityMyEnRollBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots match mboundView0 through mboundView8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityMyEnRollBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots: 0 for the account field and 1 for the password field, which
        // matches the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // Requests the first full pass, so the text watchers and click commands are attached even
        // before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x8 is set. Every mask tested in executeBindings (0xf, 0xd, 0xe and 0xc)
            // contains 0x8, so a full pass refreshes everything.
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
        // Only variable id 5 is accepted, and it is routed to setViewModel. Any other id is
        // ignored and reported as not set.
        if (5 == variableId) {
            setViewModel((com.elnedor.mchet.generalui.dlenter.viewmodel.MyEnRollViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.elnedor.mchet.generalui.dlenter.viewmodel.MyEnRollViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks the model itself as changed. It is part of 0xd, 0xe and 0xc, so a new
            // model refreshes both text fields and all six click commands.
            mDirtyFlags |= 0x4L;
        }
        // Tells listeners on this binding that property 5 changed, then schedules executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // These slot numbers must match updateRegistration(0, ...) and
                // updateRegistration(1, ...) in executeBindings, because the casts rely on that
                // pairing.
                return onChangeViewModelAccount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelAccount(androidx.databinding.ObservableField<java.lang.String> ViewModelAccount, int fieldId) {
        // A fieldId of 0 means the whole ObservableField changed, which is what set() reports.
        // Only then is bit 0x1 set and true returned, and the true return makes the framework
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        // Follows the account handler's rule but sets bit 0x2, which only the password mask 0xe
        // includes.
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
            // Copies and clears the mask inside the lock. Changes that arrive during the pass set
            // new bits and trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elnedor.mchet.generalui.dlenter.viewmodel.MyEnRollViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelAccount = null;
        java.lang.String viewModelAccountGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        java.lang.String viewModelPasswordGet = null;
        ReplyCommand viewModelBackCommand = null;
        ReplyCommand viewModelLoginCommand = null;
        ReplyCommand viewModelRegisterCommand = null;
        ReplyCommand viewModelReactionCommand = null;
        ReplyCommand viewModelAgreementCommand = null;
        ReplyCommand viewModelPrivacyCommand = null;

        // Worked example: after a password edit, only 0x2 is set. 0x2 & 0xd is 0, so the account
        // is skipped, while 0x2 & 0xe is nonzero, so only the password is read again and pushed to
        // mboundView3.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelAccount = viewModel.getAccount();
                }
                // Registers slot 0 again on each pass, so the account field of a replaced model is
                // observed in place of the old one.
                updateRegistration(0, viewModelAccount);
                if (viewModelAccount != null) {
                    viewModelAccountGet = viewModelAccount.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    viewModelPassword = viewModel.getPassword();
                }
                updateRegistration(1, viewModelPassword);
                if (viewModelPassword != null) {
                    viewModelPasswordGet = viewModelPassword.get();
                }
            }
            // The commands are not observable, so they are read again only when the model changes
            // (0x4) or on a full pass (0x8).
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    viewModelBackCommand = viewModel.getBackCommand();
                    viewModelLoginCommand = viewModel.getLoginCommand();
                    viewModelRegisterCommand = viewModel.getRegisterCommand();
                    viewModelReactionCommand = viewModel.getReactionCommand();
                    viewModelAgreementCommand = viewModel.getAgreementCommand();
                    viewModelPrivacyCommand = viewModel.getPrivacyCommand();
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // With a null model, every command here is still null and is passed on that way.
            ViewBindingHelper.setClickCommand(this.mboundView1, viewModelBackCommand, false);
            ViewBindingHelper.setClickCommand(this.mboundView4, viewModelLoginCommand, false);
            ViewBindingHelper.setClickCommand(this.mboundView5, viewModelRegisterCommand, false);
            ViewBindingHelper.setClickCommand(this.mboundView6, viewModelReactionCommand, false);
            ViewBindingHelper.setClickCommand(this.mboundView7, viewModelAgreementCommand, false);
            ViewBindingHelper.setClickCommand(this.mboundView8, viewModelPrivacyCommand, false);
        }
        // The text watchers are attached only on a full pass, because the listeners are fields of
        // this object and never change.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView3androidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text is unchanged. This
            // stops a loop with the inverse listener after the user types.
            TextViewBindingAdapter.setText(this.mboundView2, viewModelAccountGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelPasswordGet);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x8 before
     * any pass runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getAccount()
        flag 1 (0x2L): viewModel.getPassword()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
