/*
 * Keeps a report screen's name text, round avatar and two clickable images in step with a
 * MyReportViewModel. Setting the view model, or a change in one of its two observed string fields,
 * sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes those bits, rereads
 * only what they cover and pushes the values to the views. The constructor ends with
 * invalidateAll, so the first pass binds everything.
 */
package com.elnedor.mchet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jiandan.ji.R;

import app.command.ReplyCommand;
import app.core.mvvm.viewadapter.ViewBindingHelper;
import app.core.mvvm.imageadapter.ImageBindingHelper;

/**
 * Binds a name text, an avatar image and two info-driven image views. Dirty bits: 0x1 name field,
 * 0x2 avatar field, 0x4 view model, 0x8 full rebind.
 * On MyReportViewModel: the avatar url is headerText, the name is bodyText, the head image runs
 * submitCommand and the icon runs eventCommand.
 */
public class ActivityMyReportBindingImpl extends ActivityMyReportBinding {


    /**
     * There are no included layouts and no id-mapped views, so mapBindings finds all five views by
     * their binding tags alone.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.elnedor.mchet.widget.image.CircularImageView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.ImageView mboundView4;

    /**
     * The count 5 sizes the bindings array with one slot per bound view, indexes 0 to 4, as cast
     * in the next constructor.
     */
    public ActivityMyReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityMyReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the tag that mapBindings used to find each view, once the reference is stored.
        this.headImageView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.elnedor.mchet.widget.image.CircularImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit and schedules the first bind; no view shows view-model data
        // before that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x8 is in every mask that executeBindings
                // tests, so it alone reruns every block and other bits would add nothing.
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
        // Only variable id 5 is accepted, as the view model. Any other id leaves the binding
        // unchanged and returns false, so the caller knows it was not applied.
        if (5 == variableId) {
            setViewModel((com.elnedor.mchet.generalui.wu.scresport.MyReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.elnedor.mchet.generalui.wu.scresport.MyReportViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in the name, command and avatar masks, so a new view model rereads all
            // three groups and moves both field registrations to its own fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNameField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeAvatarField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeNameField(androidx.databinding.ObservableField<java.lang.String> NameField, int fieldId) {
        // Only a fieldId of 0 marks the name dirty; any other id returns false and schedules
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAvatarField(androidx.databinding.ObservableField<java.lang.String> AvatarField, int fieldId) {
        // The same rule applies to the avatar field, which sets bit 0x2.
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
            // Copies and clears the flags under the lock. A field change that arrives while the
            // views are updated then sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elnedor.mchet.generalui.wu.scresport.MyReportViewModel viewModel = mViewModel;
        java.lang.String viewModelNameFieldGet = null;
        java.lang.String viewModelAvatarFieldGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNameField = null;
        ReplyCommand viewModelIconInfo = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAvatarField = null;
        ReplyCommand viewModelHeadInfo = null;

        // Example: after only the name field changes, dirtyFlags is 0x1. 0x1 & 0xd is nonzero, so
        // the name is reread, while 0x1 & 0xc and 0x1 & 0xe are zero, so the commands and avatar
        // are left alone.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        viewModelNameField = viewModel.getBodyText();
                    }
                    // Registers the current field in local slot 0 even when it is null. This
                    // replaces any field from an earlier view model, so later changes come back
                    // through onFieldChange as id 0.
                    updateRegistration(0, viewModelNameField);
                    if (viewModelNameField != null) {
                        viewModelNameFieldGet = viewModelNameField.get();
                    }
            }
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                    viewModelHeadInfo = viewModel.getSubmitCommand();
                    viewModelIconInfo = viewModel.getEventCommand();
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        viewModelAvatarField = viewModel.getHeaderText();
                    }
                    updateRegistration(1, viewModelAvatarField);
                    if (viewModelAvatarField != null) {
                        viewModelAvatarFieldGet = viewModelAvatarField.get();
                    }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
                ViewBindingHelper.setInfo(this.headImageView, viewModelHeadInfo, false);
                ViewBindingHelper.setInfo(this.mboundView4, viewModelIconInfo, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // A null url from a missing view model or field still reaches the helper, together
            // with the default head drawable.
            ImageBindingHelper.setImageUrl(this.mboundView2, viewModelAvatarFieldGet, R.drawable.ic_wode_head_default);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelNameFieldGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
