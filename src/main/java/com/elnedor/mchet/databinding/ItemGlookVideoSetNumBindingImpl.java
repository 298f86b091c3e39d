package com.elnedor.mchet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.base.module.model.TvAndComicItem;
import com.jiandan.ji.R;

/**
 * Binds item_glook_video_set_num: the TvAndComicItem variable only; the adapter sets the play icon
 * on iv_is_play and the episode name on tv_title.
 */
public class ItemGlookVideoSetNumBindingImpl extends ItemGlookVideoSetNumBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views with an id and no expression are found by id, after the tagged ones.
        sViewsWithIds.put(R.id.iv_is_play, 1);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ItemGlookVideoSetNumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root is 0, tagged views follow in layout order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemGlookVideoSetNumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
            setViewModel((TvAndComicItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable TvAndComicItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        TvAndComicItem viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            app.core.mvvm.viewadapter.ViewBindingHelper.onClickCommand(this.mboundView0, viewModel == null ? null : viewModel.clickCommand, false);
        }
    }
    /**
     * Starts all-ones; the constructor's invalidateAll replaces it with the full-rebind bit.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
