package com.elnedor.mchet.databinding;

import a.b.m.reaction.ReactionRecordItem;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.core.mvvm.imageadapter.ImageBindingHelper;
import com.jiandan.ji.R;

/**
 * Binds a ReactionRecordItem: the divider (hidden on the first row), the header image, the text the
 * user sent and the reply content (shown only when there is one).
 */
public class ItemReactionRecordBindingImpl extends ItemReactionRecordBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.view.View mboundView1;
    @NonNull
    public final android.widget.ImageView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;

    public ItemReactionRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root is 0, tagged views follow by their tag number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemReactionRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observed fields, local ids 0 to 3 as dispatched in onFieldChange.
        super(bindingComponent, root, 4
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
            setViewModel((ReactionRecordItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ReactionRecordItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelShowDividerChange((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onViewModelHeaderChange((ObservableField<String>) object, fieldId);
            case 2 :
                return onViewModelContentChange((ObservableField<android.text.SpannableStringBuilder>) object, fieldId);
            case 3 :
                return onViewModelHasContentChange((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onViewModelShowDividerChange(ObservableField<Boolean> ShowDivider, int fieldId) {
        // fieldId 0 (BR._all) is the change that set() raises.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onViewModelHeaderChange(ObservableField<String> Header, int fieldId) {
        // fieldId 0 (BR._all) is the change that set() raises.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onViewModelContentChange(ObservableField<android.text.SpannableStringBuilder> Content, int fieldId) {
        // fieldId 0 (BR._all) is the change that set() raises.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onViewModelHasContentChange(ObservableField<Boolean> HasContent, int fieldId) {
        // fieldId 0 (BR._all) is the change that set() raises.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReactionRecordItem viewModel = mViewModel;
        ObservableField<Boolean> viewModelShowDivider = null;
        Boolean viewModelShowDividerGet = null;
        ObservableField<String> viewModelHeader = null;
        String viewModelHeaderGet = null;
        ObservableField<android.text.SpannableStringBuilder> viewModelContent = null;
        android.text.SpannableStringBuilder viewModelContentGet = null;
        ObservableField<Boolean> viewModelHasContent = null;
        Boolean viewModelHasContentGet = null;

        // Field 0 is re-read (and re-registered) on its own change or a new view model.
        if ((dirtyFlags & 0x31L) != 0) {
            if (viewModel != null) {
                viewModelShowDivider = viewModel.getShowDivider();
            }
            updateRegistration(0, viewModelShowDivider);
            if (viewModelShowDivider != null) {
                viewModelShowDividerGet = viewModelShowDivider.get();
            }
        }
        // Field 1 is re-read (and re-registered) on its own change or a new view model.
        if ((dirtyFlags & 0x32L) != 0) {
            if (viewModel != null) {
                viewModelHeader = viewModel.getHeader();
            }
            updateRegistration(1, viewModelHeader);
            if (viewModelHeader != null) {
                viewModelHeaderGet = viewModelHeader.get();
            }
        }
        // Field 2 is re-read (and re-registered) on its own change or a new view model.
        if ((dirtyFlags & 0x34L) != 0) {
            if (viewModel != null) {
                viewModelContent = viewModel.getContent();
            }
            updateRegistration(2, viewModelContent);
            if (viewModelContent != null) {
                viewModelContentGet = viewModelContent.get();
            }
        }
        // Field 3 is re-read (and re-registered) on its own change or a new view model.
        if ((dirtyFlags & 0x38L) != 0) {
            if (viewModel != null) {
                viewModelHasContent = viewModel.getHasContent();
            }
            updateRegistration(3, viewModelHasContent);
            if (viewModelHasContent != null) {
                viewModelHasContentGet = viewModelHasContent.get();
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.mboundView1.setVisibility(ViewDataBinding.safeUnbox(viewModelShowDividerGet) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            ImageBindingHelper.loadImage(this.mboundView2, viewModelHeaderGet, R.drawable.ic_wode_head_default);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, viewModel != null ? viewModel.getEntry().getContent() : null);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelContentGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.mboundView3.setVisibility(ViewDataBinding.safeUnbox(viewModelHasContentGet) ? View.VISIBLE : View.GONE);
        }
    }
    /**
     * Starts all-ones; the constructor's invalidateAll replaces it with the full-rebind bit.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showDivider
        flag 1 (0x2L): viewModel.header
        flag 2 (0x4L): viewModel.content
        flag 3 (0x8L): viewModel.hasContent
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
