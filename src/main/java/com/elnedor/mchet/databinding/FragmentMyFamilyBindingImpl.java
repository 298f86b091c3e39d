/*
 * Connects the views to a MyFamilyViewModel through dirty-bit bookkeeping. setViewModel,
 * invalidateAll and onFieldChange each set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, then updates only the views whose inputs
 * changed. Four Boolean observables drive visibility and are registered again on each refresh so
 * that their changes flow back in, while the five click commands are read only when the whole
 * model changes. Every read and write of the flags happens under the object's own lock.
 */
package com.elnedor.mchet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.command.ReplyCommand;
import app.core.mvvm.viewadapter.ViewBindingHelper;
import com.jiandan.ji.R;

/**
 * Binds the home tab to its MyFamilyViewModel: the search bar opens search (detectCommand), the download,
 * history and filter texts run their commands and the retry button runs refreshCommand. The loading cover
 * follows loading; the state layout shows when not loading and in error or empty; the retry button
 * follows retryVisible or errorVisible. The page sets the tabs, pager and hot-search ticker by name.
 */
public class FragmentMyFamilyBindingImpl extends FragmentMyFamilyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression are found by id and placed at slots 6
        // to 16 of the bindings array. Slots 0 to 5 and 17 hold views found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_gradient_view, 6);
        sViewsWithIds.put(R.id.search_icon, 7);
        sViewsWithIds.put(R.id.search_text, 8);
        sViewsWithIds.put(R.id.hot_search_layout, 9);
        sViewsWithIds.put(R.id.hot_search_scroll, 10);
        sViewsWithIds.put(R.id.tab_layout, 11);
        sViewsWithIds.put(R.id.view_pager, 12);
        sViewsWithIds.put(R.id.content_layout, 13);
        sViewsWithIds.put(R.id.error_text, 14);
        sViewsWithIds.put(R.id.loading_view, 15);
        sViewsWithIds.put(R.id.tip_text, 16);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.LinearLayout mboundView17;

    public FragmentMyFamilyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the inflated tree once to fill an 18-slot array, indices 0 to 17, which the other
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public FragmentMyFamilyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves one listener slot for each observable registered in executeBindings, ids
        // 0 to 3. The casts must match the layout's view types, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 4
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (com.elnedor.mchet.widget.HotSearchScrollView) bindings[10]
            , (com.google.android.material.tabs.TabLayout) bindings[11]
            , (androidx.viewpager.widget.ViewPager) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the binding tags once the views are mapped leaves each view's tag empty for
        // other code.
        this.mboundView0.setTag(null);
        this.topSearchLayout.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.retryButton.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        setRootTag(root);
        // Starts with a full pass pending, so the first executeBindings sets every visibility and
        // click command.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than OR-ing into them. Bit 0x20 alone falls inside both
            // masks used in executeBindings (0x3f and 0x30), so it forces every block to run.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one flagged by a field change that has not
            // been executed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted, and it is routed to setViewModel. A wrong object type
        // for that id throws ClassCastException. Any other id returns false without touching the
        // binding.
        if (5 == variableId) {
            setViewModel((com.elnedor.mchet.generalui.family.family.viewmodel.MyFamilyViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.elnedor.mchet.generalui.family.family.viewmodel.MyFamilyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 makes the next pass read the four observables and all five commands again
            // from the new model.
            mDirtyFlags |= 0x10L;
        }
        // Announces the change under the same id 5 that setVariable accepts.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed flag (local ids 0 to 3: loading, errorVisible, emptyVisible, retryVisible)
        // marks its own dirty bit.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 4) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a change flagged while the
            // views are being updated lands in the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elnedor.mchet.generalui.family.family.viewmodel.MyFamilyViewModel viewModel = mViewModel;
        ReplyCommand viewModelDetectCommand = null;
        ReplyCommand viewModelDownloadCommand = null;
        ReplyCommand viewModelSyvaRixCommand = null;
        ReplyCommand viewModelNotifyRefreshCommand = null;
        ReplyCommand viewModelRefreshCommand = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLoading = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelErrorVisible = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelEmptyVisible = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelRetryVisible = null;

        // Any of the six bits refreshes all visibility. The four observables are fetched again,
        // and registering each one, null included, drops the listener on whatever object held that
        // slot before, so an old model stops triggering rebinds.
        if ((dirtyFlags & 0x3fL) != 0) {
            if (viewModel != null) {
                viewModelLoading = viewModel.getLoading();
                viewModelErrorVisible = viewModel.getErrorVisible();
                viewModelEmptyVisible = viewModel.getEmptyVisible();
                viewModelRetryVisible = viewModel.getRetryVisible();
            }
            updateRegistration(0, viewModelLoading);
            updateRegistration(1, viewModelErrorVisible);
            updateRegistration(2, viewModelEmptyVisible);
            updateRegistration(3, viewModelRetryVisible);
            // A null model, a null field or a null value each count as false. Example: loading
            // false, error true and empty false show contentLayout, hide mboundView17 and show
            // retryButton. With loading true, contentLayout hides but retryButton still follows
            // retry or error.
            boolean loading = viewModelLoading != null && Boolean.TRUE.equals(viewModelLoading.get());
            boolean error = viewModelErrorVisible != null && Boolean.TRUE.equals(viewModelErrorVisible.get());
            boolean empty = viewModelEmptyVisible != null && Boolean.TRUE.equals(viewModelEmptyVisible.get());
            boolean retry = viewModelRetryVisible != null && Boolean.TRUE.equals(viewModelRetryVisible.get());
            ViewBindingHelper.setVisible(this.mboundView17, loading);
            ViewBindingHelper.setVisible(this.contentLayout, !loading && (error || empty));
            ViewBindingHelper.setVisible(this.retryButton, retry || error);
        }
        // Commands are plain values rather than observables, so they are read again only when the
        // model is replaced (0x10) or everything is invalidated (0x20). A null model leaves all
        // five null.
        if ((dirtyFlags & 0x30L) != 0) {
            if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    viewModelDetectCommand = viewModel.getDetectCommand();
                    viewModelDownloadCommand = viewModel.getDownloadCommand();
                    viewModelSyvaRixCommand = viewModel.getSyvaRixCommand();
                    viewModelNotifyRefreshCommand = viewModel.getNotifyRefreshCommand();
                    viewModelRefreshCommand = viewModel.getRefreshCommand();
                }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // With a null model, every click target here receives a null command.
            ViewBindingHelper.setClickCommand(this.topSearchLayout, viewModelDetectCommand, false);
            ViewBindingHelper.setClickCommand(this.mboundView2, viewModelDownloadCommand, false);
            ViewBindingHelper.setClickCommand(this.mboundView3, viewModelSyvaRixCommand, false);
            ViewBindingHelper.setClickCommand(this.mboundView4, viewModelNotifyRefreshCommand, false);
            ViewBindingHelper.setClickCommand(this.retryButton, viewModelRefreshCommand, false);
        }
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces that with 0x20.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.errorVisible
        flag 2 (0x4L): viewModel.emptyVisible
        flag 3 (0x8L): viewModel.retryVisible
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
