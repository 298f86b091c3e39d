/*
 * Keeps the ad-free screen's texts and video list in step with a MyFamilyFreeAdViewModel through a
 * dirty-bit cycle. tipText, completeStatus and the items list each own one bit, set from
 * onFieldChange; bit 0x8 marks a new view model and bit 0x10 a full invalidation. executeBindings
 * re-reads only the fields whose masks are hit, re-registers their listeners and writes the
 * matching views. The list's layout manager is set only on full invalidation, while the adapter is
 * set again whenever the items list or the view model changes.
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
import com.model.footlibrary.bindingfoot.viewadapter.recyclerview.LayoutManagers;
import com.model.footlibrary.bindingfoot.viewadapter.recyclerview.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Binds the ad-free screen to a MyFamilyFreeAdViewModel: the tip and status texts, the list of video-ad
 * rows, and the back text (refreshCommand closes the page). flowContentView hosts the ad.
 */
public class ActivityMyFamilyFreeAdBindingImpl extends ActivityMyFamilyFreeAdBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // flow_content_view is found by id alone and takes slot 5, after the five bound views; the
        // base class exposes it as flowContentView.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flow_content_view, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Clickable text that runs refreshCommand.
     */
    @NonNull
    public final android.widget.TextView mboundView1;
    /**
     * Shows tipText.
     */
    @NonNull
    public final android.widget.TextView mboundView2;
    /**
     * Shows completeStatus.
     */
    @NonNull
    public final android.widget.TextView mboundView3;
    /**
     * The video-row list, fed from the view model's items and itemBinding.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mboundView4;

    public ActivityMyFamilyFreeAdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the bound views 0 to 4 plus the id-only FrameLayout at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityMyFamilyFreeAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three listener slots: tipText, completeStatus and items.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 alone passes every mask in executeBindings, including the bare 0x10 test, which
            // is the only path that sets the layout manager.
            mDirtyFlags = 0x10L;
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
        // Only variable id 5 is accepted; any other id returns false.
        if (5 == variableId) {
            setViewModel((com.elnedor.mchet.generalui.family.free.MyFamilyFreeAdViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.elnedor.mchet.generalui.family.free.MyFamilyFreeAdViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 passes 0x19, 0x1a, 0x1c and 0x18 but not the bare 0x10 test. A new view model
            // therefore refreshes the texts, the list and the command but keeps the existing
            // layout manager.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTipText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCompleteStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                // Changes to the items list arrive here as slot 2.
                return onChangeViewModelItems((androidx.databinding.ObservableList) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelTipText(androidx.databinding.ObservableField<java.lang.String> ViewModelTipText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCompleteStatus(androidx.databinding.ObservableField<java.lang.String> ViewModelCompleteStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelItems(androidx.databinding.ObservableList ViewModelItems, int fieldId) {
        // A notification with fieldId 0 marks the list dirty with 0x4; any other id is ignored.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a change made during this pass sets new bits and
            // triggers another pass.
            mDirtyFlags = 0;
        }
        com.elnedor.mchet.generalui.family.free.MyFamilyFreeAdViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelTipText = null;
        java.lang.String viewModelTipTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCompleteStatus = null;
        java.lang.String viewModelCompleteStatusGet = null;
        androidx.databinding.ObservableList viewModelItems = null;
        ReplyCommand viewModelRefreshCommand = null;
        ItemBinding viewModelItemBinding = null;

        // For example, after the items change, dirtyFlags is 0x4: it passes 0x1c only, so items
        // and itemBinding are re-read and the adapter is set again, while the texts, the command
        // and the layout manager are left as they are.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    viewModelTipText = viewModel.getTipText();
                }
                updateRegistration(0, viewModelTipText);
                if (viewModelTipText != null) {
                    viewModelTipTextGet = viewModelTipText.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    viewModelCompleteStatus = viewModel.getCompleteStatus();
                }
                updateRegistration(1, viewModelCompleteStatus);
                if (viewModelCompleteStatus != null) {
                    viewModelCompleteStatusGet = viewModelCompleteStatus.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    viewModelItems = viewModel.getItems();
                    // itemBinding is read under the items mask, so the adapter always gets both
                    // values from the same view model.
                    viewModelItemBinding = viewModel.getItemBinding();
                }
                // Only the list is registered. itemBinding has no listener, so a different value
                // from its getter appears only after the next items, view model or full refresh.
                updateRegistration(2, viewModelItems);
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    viewModelRefreshCommand = viewModel.getRefreshCommand();
                }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            ViewBindingHelper.setClickCommand(this.mboundView1, viewModelRefreshCommand, false);
        }
        // LayoutManagers.linear() is applied only on full invalidation, and in that pass it is
        // applied before the adapter.
        if ((dirtyFlags & 0x10L) != 0) {
            ViewAdapter.setLayoutManager(this.mboundView4, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelTipTextGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelCompleteStatusGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // With a null view model, both the item binding and the list passed here are null.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView4, viewModelItemBinding, viewModelItems, null, null, null, null);
        }
    }
    /**
     * The constructor's invalidateAll overwrites this value, because it runs after the
     * initializer.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getTipText()
        flag 1 (0x2L): viewModel.getCompleteStatus()
        flag 2 (0x4L): viewModel.getItems()
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
