package com.elnedor.mchet.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.command.ReplyCommand;
import app.core.mvvm.viewadapter.ViewBindingHelper;
import app.detect.KeywordItem;

/**
 * Binds a KeywordItem: the highlighted keyword text, and a tap on the row runs clickAction.
 */
public class ItemMyDetectExtendBindingImpl extends ItemMyDetectExtendBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;

    public ItemMyDetectExtendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root is 0, tagged views follow in layout order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemMyDetectExtendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field, local ids 0 to 0 as dispatched in onFieldChange.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // 5 is the viewModel variable; any other id is refused.
        if (5 == variableId) {
            setViewModel((KeywordItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable KeywordItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelKeywordChange((ObservableField<android.text.SpannableString>) object, fieldId);
        }
        return false;
    }
    public final boolean onViewModelKeywordChange(ObservableField<android.text.SpannableString> Keyword, int fieldId) {
        // fieldId 0 (BR._all) is the change that set() raises.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        KeywordItem viewModel = mViewModel;
        ReplyCommand viewModelClickAction = null;
        ObservableField<android.text.SpannableString> viewModelKeyword = null;
        android.text.SpannableString viewModelKeywordGet = null;

        // A new view model or a full rebind re-reads the plain values.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                // read viewModel.clickAction
                viewModelClickAction = viewModel.getClickAction();
            }
        }
        // Field 0 is re-read (and re-registered) on its own change or a new view model.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelKeyword = viewModel.getKeyword();
            }
            updateRegistration(0, viewModelKeyword);
            if (viewModelKeyword != null) {
                viewModelKeywordGet = viewModelKeyword.get();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingHelper.setClickCommand(this.mboundView0, viewModelClickAction, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelKeywordGet);
        }
    }
    /**
     * Starts all-ones; the constructor's invalidateAll replaces it with the full-rebind bit.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.keyword
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
