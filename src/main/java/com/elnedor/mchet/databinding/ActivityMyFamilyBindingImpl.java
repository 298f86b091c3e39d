/*
 * Keeps the six views of the main family screen in step with a MyFamilyViewModel. Changes in the
 * view model's observable fields arrive through onFieldChange, which sets one bit per field in
 * mDirtyFlags, while setViewModel and invalidateAll set wider bits. requestRebind then schedules
 * executeBindings. That method takes and clears the bits under the lock, re-reads only the fields
 * whose masks are hit, moves the listeners to those fields and writes the matching views. The four
 * click commands are rebound only when the view model itself changes or everything is invalidated.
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

/**
 * Binds the main host screen to its MyFamilyViewModel: the link hint, the "last watched" row with its
 * play and close commands, and the loading cover that a tap hides.
 */
public class ActivityMyFamilyBindingImpl extends ActivityMyFamilyBinding {

    /**
     * Both tables are null: there are no included layouts and no views found by id alone, so
     * mapBindings fills only the six bound slots.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    /**
     * Shows the hint text and runs openLinkCommand on click.
     */
    @NonNull
    public final android.widget.TextView mboundView1;
    /**
     * The last-watched row: its visibility follows hasHistory and a click runs playLastCommand.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView2;
    /**
     * Shows lastWatchText inside the row.
     */
    @NonNull
    public final android.widget.TextView mboundView3;
    /**
     * Runs hideHistoryCommand on click.
     */
    @NonNull
    public final android.widget.TextView mboundView4;
    /**
     * The loading cover: its visibility follows loading and a click runs hideLoadingCommand.
     */
    @NonNull
    public final android.widget.RelativeLayout mboundView5;

    /**
     * Scans root for the six tagged views into an array indexed the way the layout numbers them,
     * then passes that array to the other constructor.
     */
    public ActivityMyFamilyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityMyFamilyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four listener slots: hint, hasHistory, lastWatchText and loading, which match
        // onFieldChange cases 0 to 3.
        super(bindingComponent, root, 4
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout's binding tag from each view once the view has been captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the bits rather than ORing them, because 0x20 alone passes every mask
            // tested in executeBindings (0x3f, 0x31, 0x32, 0x34, 0x38 and 0x30).
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including one set by a field change before the scheduled
            // pass has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 belongs to this layout; any other id returns false, so the caller
        // knows the value was not applied.
        if (5 == variableId) {
            setViewModel((com.elnedor.mchet.generalui.family.viewmodel.MyFamilyViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.elnedor.mchet.generalui.family.viewmodel.MyFamilyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every refresh mask, so swapping the view model, or setting it to
            // null, re-reads all four fields and all four commands; with a null model every text,
            // flag and command becomes null.
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding's id-5 property, then schedules a pass instead of
        // binding at once.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration; a true
        // result tells the caller a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelHasHistory((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelLastWatchText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelHint(androidx.databinding.ObservableField<java.lang.String> ViewModelHint, int fieldId) {
        // Only a whole-value notification (fieldId 0, which ObservableField.set sends) marks the
        // hint dirty; any other id is ignored and reports false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelHasHistory(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHasHistory, int fieldId) {
        // Same rule as for the hint, with bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLastWatchText(androidx.databinding.ObservableField<java.lang.String> ViewModelLastWatchText, int fieldId) {
        // Same rule, with bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLoading(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Same rule, with bit 0x8.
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
        synchronized(this) {
            // Copies and clears the bits under the lock. A change that arrives during this pass
            // then sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elnedor.mchet.generalui.family.viewmodel.MyFamilyViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelHint = null;
        java.lang.String viewModelHintGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelHasHistory = null;
        java.lang.Boolean viewModelHasHistoryGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLastWatchText = null;
        java.lang.String viewModelLastWatchTextGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLoading = null;
        java.lang.Boolean viewModelLoadingGet = null;
        ReplyCommand viewModelOpenLinkCommand = null;
        ReplyCommand viewModelPlayLastCommand = null;
        ReplyCommand viewModelHideHistoryCommand = null;
        ReplyCommand viewModelHideLoadingCommand = null;

        // 0x3f covers all six bits. For example, after only the hint changes, dirtyFlags is 0x1:
        // it passes this test and 0x31 but fails 0x32, 0x34, 0x38 and 0x30, so only mboundView1's
        // text is refreshed.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    viewModelHint = viewModel.getHint();
                }
                // Moves the slot-0 listener to the current field, or drops it when the model or
                // the field is null, so the old model's field stops causing rebinds.
                updateRegistration(0, viewModelHint);
                if (viewModelHint != null) {
                    viewModelHintGet = viewModelHint.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    viewModelHasHistory = viewModel.getHasHistory();
                }
                updateRegistration(1, viewModelHasHistory);
                if (viewModelHasHistory != null) {
                    viewModelHasHistoryGet = viewModelHasHistory.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    viewModelLastWatchText = viewModel.getLastWatchText();
                }
                updateRegistration(2, viewModelLastWatchText);
                if (viewModelLastWatchText != null) {
                    viewModelLastWatchTextGet = viewModelLastWatchText.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    viewModelLoading = viewModel.getLoading();
                }
                updateRegistration(3, viewModelLoading);
                if (viewModelLoading != null) {
                    viewModelLoadingGet = viewModelLoading.get();
                }
            }
            // Commands are read through plain getters with no listener, so they are fetched only
            // when the view model changed or on full invalidation.
            if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    viewModelOpenLinkCommand = viewModel.getOpenLinkCommand();
                    viewModelPlayLastCommand = viewModel.getPlayLastCommand();
                    viewModelHideHistoryCommand = viewModel.getHideHistoryCommand();
                    viewModelHideLoadingCommand = viewModel.getHideLoadingCommand();
                }
            }
        }
        // All view writes come after all reads. Each write is guarded by the same mask as its
        // read, so a view is written only with a value read in this pass.
        if ((dirtyFlags & 0x30L) != 0) {
            ViewBindingHelper.setClickCommand(this.mboundView1, viewModelOpenLinkCommand, false);
            ViewBindingHelper.setClickCommand(this.mboundView2, viewModelPlayLastCommand, false);
            ViewBindingHelper.setClickCommand(this.mboundView4, viewModelHideHistoryCommand, false);
            ViewBindingHelper.setClickCommand(this.mboundView5, viewModelHideLoadingCommand, false);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelHintGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Passes hasHistory's Boolean as it was read; when the model or the field is null, a
            // null Boolean is passed.
            ViewBindingHelper.setVisible(this.mboundView2, viewModelHasHistoryGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelLastWatchTextGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            ViewBindingHelper.setVisible(this.mboundView5, viewModelLoadingGet);
        }
    }
    /**
     * The constructor's invalidateAll runs after this initializer and replaces the value with the
     * invalidate-all bit.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getHint()
        flag 1 (0x2L): viewModel.getHasHistory()
        flag 2 (0x4L): viewModel.getLastWatchText()
        flag 3 (0x8L): viewModel.getLoading()
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
