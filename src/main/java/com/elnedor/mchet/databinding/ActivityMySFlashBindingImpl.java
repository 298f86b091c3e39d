/*
 * Keeps a bitmask of what changed and applies only those parts to the views. The constructor maps
 * 14 views and calls invalidateAll, which sets the full-rebind bit. setViewModel sets the view
 * model bit, and a change in any of the five observed fields sets that field's own bit through
 * onFieldChange. executeBindings snapshots and clears the mask, re-reads and re-registers only the
 * affected fields, and then pushes their values into the views. The two inverse listeners send
 * typed text back into the view model fields, which completes the two-way loop.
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
import app.core.mvvm.viewadapter.ViewBindingHelper;
import com.jiandan.ji.R;

/**
 * Binds the short-video screen to a MySFlashViewModel: the verify overlay (retryVisible) with its slide
 * page (loadingFlag) and SMS form (loadingFlag2), whose phone and code are two-way bound to verifyPhone
 * and verifyCode. The screen drives the list, speed control and buttons by name.
 */
public class ActivityMySFlashBindingImpl extends ActivityMySFlashBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 6 to 13 here, so
        // mapBindings can place them in the array. Slots 0 to 5 are the tagged views that carry
        // expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.page_list, 6);
        sViewsWithIds.put(R.id.title_bar, 7);
        sViewsWithIds.put(R.id.rl_speed, 8);
        sViewsWithIds.put(R.id.tv_speed, 9);
        sViewsWithIds.put(R.id.iv_loading, 10);
        sViewsWithIds.put(R.id.progress_bar, 11);
        sViewsWithIds.put(R.id.tv_verify_getcode, 12);
        sViewsWithIds.put(R.id.tv_verify_submit, 13);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    /**
     * mboundView1, mboundView2 and mboundView3 have no id. Their visibility is bound to
     * retryVisible, loadingFlag and loadingFlag2 respectively.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.widget.LinearLayout mboundView2;
    @NonNull
    public final android.widget.LinearLayout mboundView3;
    // Two-way text: the typed text is written back into viewModel.getVerifyPhone().
    private InverseBindingListener phoneNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneNumber);
            com.elnedor.mchet.generalui.sflash.viewModel.MySFlashViewModel viewModel = mViewModel;
            // With no view model or no field, the typed text is not written anywhere.
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> field = viewModel.getVerifyPhone();
                if (field != null) {
                    // Setting the field fires onChangeViewModelVerifyPhone, which sets 0x8, so the
                    // next pass calls setText with the same string. The library's setText leaves
                    // the view alone when the text is unchanged, which stops the loop from
                    // repeating.
                    field.set(callbackArg_0);
                }
            }
        }
    };
    // Two-way text: the typed text is written back into viewModel.getVerifyCode().
    private InverseBindingListener verifyCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(verifyCode);
            com.elnedor.mchet.generalui.sflash.viewModel.MySFlashViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> field = viewModel.getVerifyCode();
                if (field != null) {
                    // Same write-back path as the phone field, but it marks 0x10 through
                    // onChangeViewModelVerifyCode.
                    field.set(callbackArg_0);
                }
            }
        }
    };

    public ActivityMySFlashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: slots 0 to 5 are tagged views and slots 6 to 13 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ActivityMySFlashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observed fields, matching registration slots 0 to 4. Slots 4 and 5 are the phone
        // and code EditTexts, which are also two-way bound.
        super(bindingComponent, root, 5
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Binding tags are only needed by mapBindings to find the views, so they are cleared once
        // the views are mapped.
        this.phoneNumber.setTag(null);
        this.verifyCode.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which binds everything and attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 appears in every mask that executeBindings tests, so plain assignment loses
            // nothing: every field is re-read and the watchers are re-attached.
            mDirtyFlags = 0x40L;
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
        // Only id 5, the view model, is accepted. Any other id returns false and changes nothing.
        if (5 == variableId) {
            setViewModel((com.elnedor.mchet.generalui.sflash.viewModel.MySFlashViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.elnedor.mchet.generalui.sflash.viewModel.MySFlashViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in each per-field mask but is not the 0x40 watcher mask. A new view model
            // therefore re-reads all five fields without re-attaching the text watchers.
            mDirtyFlags |= 0x20L;
        }
        // Tells listeners on property 5 that the view model variable changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, so the case
        // numbers must stay in step with those calls.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRetryVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLoadingFlag((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelLoadingFlag2((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelVerifyPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelVerifyCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelRetryVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelRetryVisible, int fieldId) {
        // ObservableField.set notifies with fieldId 0. Only that id marks retryVisible dirty, and
        // other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLoadingFlag(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLoadingFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLoadingFlag2(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLoadingFlag2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelVerifyPhone(androidx.databinding.ObservableField<java.lang.String> ViewModelVerifyPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelVerifyCode(androidx.databinding.ObservableField<java.lang.String> ViewModelVerifyCode, int fieldId) {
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
            // The mask is copied and cleared under the lock, so a bit set during this pass
            // survives for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elnedor.mchet.generalui.sflash.viewModel.MySFlashViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelRetryVisible = null;
        java.lang.Boolean viewModelRetryVisibleGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLoadingFlag = null;
        java.lang.Boolean viewModelLoadingFlagGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLoadingFlag2 = null;
        java.lang.Boolean viewModelLoadingFlag2Get = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelVerifyPhone = null;
        java.lang.String viewModelVerifyPhoneGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelVerifyCode = null;
        java.lang.String viewModelVerifyCodeGet = null;

        // 0x7f is all seven flags, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x61 is retryVisible, the view model and the full rebind. For example, setViewModel
            // leaves 0x20, and 0x20 & 0x61 = 0x20, so the field is re-read.
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    viewModelRetryVisible = viewModel.getRetryVisible();
                }
                // Moves listener slot 0 to the current field. A null field drops the old listener,
                // and the value stays null.
                updateRegistration(0, viewModelRetryVisible);
                if (viewModelRetryVisible != null) {
                    viewModelRetryVisibleGet = viewModelRetryVisible.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    viewModelLoadingFlag = viewModel.getLoadingFlag();
                }
                updateRegistration(1, viewModelLoadingFlag);
                if (viewModelLoadingFlag != null) {
                    viewModelLoadingFlagGet = viewModelLoadingFlag.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    viewModelLoadingFlag2 = viewModel.getLoadingFlag2();
                }
                updateRegistration(2, viewModelLoadingFlag2);
                if (viewModelLoadingFlag2 != null) {
                    viewModelLoadingFlag2Get = viewModelLoadingFlag2.get();
                }
            }
            // 0x68 is verifyPhone, the view model and the full rebind. verifyCode uses 0x70 in the
            // same way.
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    viewModelVerifyPhone = viewModel.getVerifyPhone();
                }
                updateRegistration(3, viewModelVerifyPhone);
                if (viewModelVerifyPhone != null) {
                    viewModelVerifyPhoneGet = viewModelVerifyPhone.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    viewModelVerifyCode = viewModel.getVerifyCode();
                }
                updateRegistration(4, viewModelVerifyCode);
                if (viewModelVerifyCode != null) {
                    viewModelVerifyCodeGet = viewModelVerifyCode.get();
                }
            }
        }
        // Runs only on a full rebind, so the watchers stay attached across view model swaps. A
        // later setViewModel does not re-attach them.
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.phoneNumber, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, phoneNumberandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.verifyCode, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, verifyCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The value passed here is null when the view model or its field is null.
            ViewBindingHelper.setVisible(this.mboundView1, viewModelRetryVisibleGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            ViewBindingHelper.setVisible(this.mboundView2, viewModelLoadingFlagGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            ViewBindingHelper.setVisible(this.mboundView3, viewModelLoadingFlag2Get);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // This is the forward half of the two-way binding. Text typed into the field comes
            // back through phoneNumberandroidTextAttrChanged.
            TextViewBindingAdapter.setText(this.phoneNumber, viewModelVerifyPhoneGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.verifyCode, viewModelVerifyCodeGet);
        }
    }
    /**
     * Starts with every bit set so hasPendingBindings is true at once. The constructor's
     * invalidateAll then replaces it with 0x40.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getRetryVisible()
        flag 1 (0x2L): viewModel.getLoadingFlag()
        flag 2 (0x4L): viewModel.getLoadingFlag2()
        flag 3 (0x8L): viewModel.getVerifyPhone()
        flag 4 (0x10L): viewModel.getVerifyCode()
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
