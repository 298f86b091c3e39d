/*
 * Keeps the register screen and a MyReGoViewModel in step in both directions. From view model to
 * views, five bits in mDirtyFlags mark account, password, confirm password, a new view model and a
 * full refresh, and executeBindings takes and clears them, re-reads the affected fields and writes
 * their text. From views to view model, three inverse listeners copy each EditText's text into the
 * matching field on every edit; when the value differs, that change comes back through
 * onFieldChange. The three command texts and the toolbar model are refreshed only with a new view
 * model or a full refresh, and the included toolbar binding is invalidated and executed with this
 * one.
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
import androidx.lifecycle.LifecycleOwner;
import app.command.ReplyCommand;
import app.core.mvvm.viewadapter.ViewBindingHelper;
import com.jiandan.ji.R;

/**
 * Binds the register screen to a MyReGoViewModel: toolbar, account and both passwords two-way bound, and
 * the login, agreement and close texts run the view model's commands.
 */
public class ActivityMyReGoBindingImpl extends ActivityMyReGoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 to 6 are the tagged views below and 7 is the included toolbar under the
        // root; there are no id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
            new String[] {"actionbar_back_top"},
            new int[] {7},
            new int[] {R.layout.actionbar_back_top});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.EditText mboundView1;
    @NonNull
    public final android.widget.EditText mboundView2;
    @NonNull
    public final android.widget.EditText mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;
    // Two-way text: the typed text is written back into viewModel.getAccount().
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // Reads mViewModel at each edit instead of capturing it, so the listener follows
            // whatever view model is current; with no view model or a null field, the typed text
            // is not stored.
            com.elnedor.mchet.generalui.dlenter.viewmodel.MyReGoViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> field = viewModel.getAccount();
                if (field != null) {
                    field.set(callbackArg_0);
                }
            }
        }
    };
    // Two-way text: the typed text is written back into viewModel.getPassword().
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            // Uses the same null handling as the account listener.
            com.elnedor.mchet.generalui.dlenter.viewmodel.MyReGoViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> field = viewModel.getPassword();
                if (field != null) {
                    field.set(callbackArg_0);
                }
            }
        }
    };
    // Two-way text: the typed text is written back into viewModel.getConfirmPassword().
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            // Uses the same null handling again; with a view model present, the text goes to the
            // confirm password field.
            com.elnedor.mchet.generalui.dlenter.viewmodel.MyReGoViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> field = viewModel.getConfirmPassword();
                if (field != null) {
                    field.set(callbackArg_0);
                }
            }
        }
    };

    public ActivityMyReGoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once to fill all eight slots, then delegates to the array
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityMyReGoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed fields: local ids 0 (account), 1 (password) and 2
        // (confirm password).
        super(bindingComponent, root, 3
            , (ActionbarBackTopBinding) bindings[7]
            );
        // Makes this binding the toolbar binding's parent, so that the child's rebind requests are
        // handled here.
        setContainedBinding(this.actionbarBackTop);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x10, so the first pass installs
        // the text watchers and writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is part of every mask in executeBindings, and it is the only bit that installs
            // the text watchers.
            mDirtyFlags = 0x10L;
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
        // Work pending in the toolbar binding also counts, since executeBindings runs it.
        if (actionbarBackTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is this layout's viewModel; any other id returns false.
        if (5 == variableId) {
            setViewModel((com.elnedor.mchet.generalui.dlenter.viewmodel.MyReGoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.elnedor.mchet.generalui.dlenter.viewmodel.MyReGoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of the field masks (0x19, 0x1a, 0x1c) and the command mask 0x18, but
            // not the watcher mask 0x10; the watchers need no reinstalling because they read
            // mViewModel each time they fire.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Shares the lifecycle owner with the toolbar binding.
        actionbarBackTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot matches an updateRegistration call in executeBindings; any other slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAccount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelConfirmPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelAccount(androidx.databinding.ObservableField<java.lang.String> ViewModelAccount, int fieldId) {
        // Only fieldId 0, the change set() reports, marks bit 0x1; a true result makes the base
        // class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        // The password field marks bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelConfirmPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelConfirmPassword, int fieldId) {
        // The confirm password field marks bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so an edit made while the views are being
        // written is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elnedor.mchet.generalui.dlenter.viewmodel.MyReGoViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelAccount = null;
        java.lang.String viewModelAccountGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        java.lang.String viewModelPasswordGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelConfirmPassword = null;
        java.lang.String viewModelConfirmPasswordGet = null;
        com.elnedor.mchet.generalui.toolbar.ToolbarCommonViewModel viewModelSelf = null;
        ReplyCommand viewModelLoginCommand = null;
        ReplyCommand viewModelAgreementCommand = null;
        ReplyCommand viewModelCloseCommand = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // For example, typing into the password box sets the password field, which marks 0x2:
            // 0x2 & 0x1a is non-zero, so the password is re-read and written to its EditText,
            // while the account, confirm password, commands and watchers are skipped.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    viewModelAccount = viewModel.getAccount();
                }
                // Moves the slot 0 listener to the current account field, or drops it when that
                // field is null.
                updateRegistration(0, viewModelAccount);
                if (viewModelAccount != null) {
                    viewModelAccountGet = viewModelAccount.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    viewModelPassword = viewModel.getPassword();
                }
                updateRegistration(1, viewModelPassword);
                if (viewModelPassword != null) {
                    viewModelPasswordGet = viewModelPassword.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    viewModelConfirmPassword = viewModel.getConfirmPassword();
                }
                updateRegistration(2, viewModelConfirmPassword);
                if (viewModelConfirmPassword != null) {
                    viewModelConfirmPasswordGet = viewModelConfirmPassword.get();
                }
            }
            // The commands and viewModel.self are plain getters that are not observed, so they are
            // re-read only on bit 0x8 or 0x10.
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    viewModelSelf = viewModel.self;
                    viewModelLoginCommand = viewModel.getLoginCommand();
                    viewModelAgreementCommand = viewModel.getAgreementCommand();
                    viewModelCloseCommand = viewModel.getCloseCommand();
                }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.actionbarBackTop.setViewModel(viewModelSelf);
            // Clicking these three TextViews runs the login, agreement and close commands in that
            // order of views.
            ViewBindingHelper.setClickCommand(this.mboundView4, viewModelLoginCommand, false);
            ViewBindingHelper.setClickCommand(this.mboundView5, viewModelAgreementCommand, false);
            ViewBindingHelper.setClickCommand(this.mboundView6, viewModelCloseCommand, false);
        }
        // The watchers are installed in this pass whenever bit 0x10 is set, which the
        // constructor's invalidateAll ensures for the first pass.
        if ((dirtyFlags & 0x10L) != 0) {
            // The before, on and after callbacks are null, so only the inverse listener is
            // attached to each EditText.
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView3androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The text is written after the watchers are installed in the same pass.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelAccountGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelConfirmPasswordGet);
        }
        // Runs the toolbar binding's pending work last, after its view model has been set.
        executeBindingsOn(actionbarBackTop);
    }
    /**
     * Starts as all ones; the constructor's invalidateAll replaces this value with 0x10.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getAccount()
        flag 1 (0x2L): viewModel.getPassword()
        flag 2 (0x4L): viewModel.getConfirmPassword()
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
