/*
 * Maps the ranking row's four views once, then keeps a bit mask so that executeBindings pushes
 * view model values only when something changed. setViewModel and invalidateAll set bits and
 * request a rebind. executeBindings takes and clears the mask under the object lock, then reads
 * the click command, rank and entity and writes them to the row, the poster and the two text
 * views. mDirtyFlags and mViewModel are the state shared between the setters and the binding pass.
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
import app.core.mvvm.imageadapter.ImageBindingHelper;
import app.core.mvvm.viewadapter.ViewBindingHelper;
import com.elnedor.mchet.data.entry.videodetail.VideoDetailEntity;
import com.elnedor.mchet.generalui.arrange.list.ArrangeListItemViewModel;
import com.jiandan.ji.R;

/**
 * Binds a ranking row: the rank, the poster and the video name; a tap on the row runs clickCommand.
 */
public class ItemArrangeListBindingImpl extends ItemArrangeListBinding {

    /**
     * Both are null, so mapBindings works with no included layouts and no extra id lookups for
     * this row.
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
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.ImageView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;

    public ItemArrangeListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count; the other constructor casts slots 0 to 3 to the root layout, the
        // rank text, the poster image and the name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemArrangeListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: no observable fields are tracked, which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // setRootTag ties this binding to its root view so it can be looked up from the view;
        // invalidateAll then queues the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: bit 1 alone marks a full rebind, and the 0x3 mask in
            // executeBindings treats it the same as a view model change.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, means a bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the viewModel variable id; any other id returns false so the caller knows this
        // layout does not use it.
        if (5 == variableId) {
            setViewModel((ArrangeListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ArrangeListItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Setting bit 0 under the lock keeps it from being lost if executeBindings clears the
            // mask at the same moment.
            mDirtyFlags |= 0x1L;
        }
        // Observers of bindable property 5 are told before the rebind is requested.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared together under the lock, so a setter that runs after this sets
            // its bit again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArrangeListItemViewModel viewModel = mViewModel;
        ReplyCommand viewModelClickCommand = null;
        String viewModelRank = null;
        VideoDetailEntity viewModelEntity = null;
        String viewModelEntityVodPic = null;
        String viewModelEntityVodName = null;

        // Runs on either bit. With a null view model or a null entity the locals stay null, so the
        // row gets a null command, null texts and a null image URL, with the default video
        // drawable passed alongside it.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelClickCommand = viewModel.getClickCommand();
                viewModelRank = viewModel.getRank();
                viewModelEntity = viewModel.getEntity();
            }
            if (viewModelEntity != null) {
                viewModelEntityVodPic = viewModelEntity.getVod_pic();
                viewModelEntityVodName = viewModelEntity.getVod_name();
            }
            ViewBindingHelper.setClickCommand(this.mboundView0, viewModelClickCommand, false);
            TextViewBindingAdapter.setText(this.mboundView1, viewModelRank);
            ImageBindingHelper.loadImage(this.mboundView2, viewModelEntityVodPic, R.drawable.ic_common_video_default);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelEntityVodName);
        }
    }
    /**
     * Read and written under this object's lock in every method shown; the constructor's
     * invalidateAll narrows the all-ones start to 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
