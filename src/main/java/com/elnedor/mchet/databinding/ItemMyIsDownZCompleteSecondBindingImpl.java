/*
 * Does the same job for a second-level download-complete row bound to a
 * MyIsDownloadCompleteSecondItem, with five dirty bits: three observed fields, the item and a full
 * rebind. The title and cover come straight from the item's VideoDownloadEntity, which is not
 * observed, so they change only when the item is set again or on a full rebind. The checked and
 * detail fields are observed under local ids 1 and 2, and the parent view model's visible flag,
 * under local id 0, shows or hides rootLayout. rootLayout and coverImage belong to the base class
 * and are filled from bindings[1] and bindings[3].
 */
package com.elnedor.mchet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elnedor.mchet.data.database.local.table.VideoDownloadEntity;
import com.elnedor.mchet.generalui.wu.downz.downcomplete.second.MyIsDownZCompleteSecondViewModel;
import com.elnedor.mchet.widget.image.RoundedImageView;
import com.jiandan.ji.R;

import app.command.ReplyCommand;
import app.core.mvvm.imageadapter.ImageBindingHelper;
import app.core.mvvm.viewadapter.ViewBindingHelper;

import com.elnedor.mchet.generalui.wu.downz.downcomplete.second.MyIsDownloadCompleteSecondItem;

public class ItemMyIsDownZCompleteSecondBindingImpl extends ItemMyIsDownZCompleteSecondBinding {

    /**
     * Both are null, so mapBindings fills the bindings array from tagged views only.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Each mboundViewN holds bindings[N]; indices 1 and 3 go to the base class fields instead.
     */
    @NonNull
    public final RelativeLayout mboundView0;
    @NonNull
    public final CheckBox mboundView2;
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final TextView mboundView5;
    // Inverse Binding Event Handlers
    public InverseBindingListener checkedChangeListener = new InverseBindingListener() {
        // Copies the checkbox state into viewModel.getChecked(); a null item or null field drops
        // the toggle and the model keeps its old value.
        @Override
        public void onChange() {
            // Inverse of viewModel.getChecked()
            //         is viewModel.getChecked().set((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView2.isChecked();
            // viewModel
            MyIsDownloadCompleteSecondItem viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getChecked()
            ObservableField<Boolean> viewModelIsChecked = null;
            // viewModel.getChecked() != null
            boolean viewModelIsCheckedCallbackArg_0 = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelIsChecked = viewModel.getChecked();

                viewModelIsCheckedCallbackArg_0 = (viewModelIsChecked) != (null);
                if (viewModelIsCheckedCallbackArg_0) {
                    // Setting the field fires its callback, which sets bit 0x2 and re-runs
                    // setChecked, and the adapter skips the view call when the state already
                    // matches.
                    viewModelIsChecked.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    // bits 0-2: observed fields, bit 3: viewModel, bit 4: full rebind
    public long mDirtyFlags = -1L;

    public ItemMyIsDownZCompleteSecondBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the bindings array size, indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemMyIsDownZCompleteSecondBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields, one for each observable id 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (RelativeLayout) bindings[1]
            , (RoundedImageView) bindings[3]
            );
        this.rootLayout.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (CheckBox) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        // coverImage is a base-class field but is cleared like the views held here.
        this.coverImage.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit 0x10 so the first pass fills every view and attaches the
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone suffices because every mask in executeBindings includes it, for
                // example 0x1a and 0x19.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from a field change, a new item or invalidateAll, counts as pending
            // until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 5 returns false, so the caller learns the variable is not in this
        // layout.
        boolean variableSet = true;
        // 5 is the binding id of the viewModel variable
        if (5 == variableId) {
            setViewModel((MyIsDownloadCompleteSecondItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is in every group mask except the listener's 0x10, so a new item refreshes all views
     * but keeps the listener already attached.
     */
    public void setViewModel(@Nullable MyIsDownloadCompleteSecondItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by the local id used in updateRegistration; an unknown id returns false and no
        // rebind follows.
        switch (localFieldId) {
            case 0 :
                return onVisibleChange((ObservableBoolean) object, fieldId);
            case 1 :
                return onCheckedFieldChange((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onDetailFieldChange((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-object change sent when an observable is set, marks bit 0x1;
     * returning true schedules executeBindings.
     */
    public final boolean onVisibleChange(ObservableBoolean Visible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCheckedFieldChange(ObservableField<Boolean> CheckedField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onDetailFieldChange(ObservableField<String> DetailField, int fieldId) {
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
        // Copying and zeroing under the lock lets changes that arrive during binding set bits for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyIsDownloadCompleteSecondItem viewModel = mViewModel;
        ReplyCommand viewModelLayoutInfo;
        String viewModelCoverImageUrl;
        boolean viewModelIsCheckedGet;
        String viewModelDetailFieldGet;
        int viewModelVisibleViewVISIBLEViewGONE;
        ReplyCommand viewModelRootInfo;
        String viewModelTitle;

        // 0x1f covers bits 0 to 4; with none set the else branch supplies defaults and nothing is
        // read.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x18 is the item or full-rebind bit; the entity's name and cover are read only here,
            // so editing them in place does not reach the views until the item is set again.
            if ((dirtyFlags & 0x18L) != 0) {
                VideoDownloadEntity viewModelVideoItem;
                if (viewModel != null) {
                    // read viewModel.videoItem
                    viewModelVideoItem = viewModel.getEntity();
                    viewModelLayoutInfo = viewModel.getLayoutInfo();
                    viewModelRootInfo = viewModel.getRootInfo();
                } else {
                    viewModelVideoItem = null;
                    viewModelLayoutInfo = null;
                    viewModelRootInfo = null;
                }
                // A null item or entity gives a null title and a null cover URL.
                if (viewModelVideoItem != null) {
                    // read viewModel.videoItem.complete_name
                    viewModelTitle = viewModelVideoItem.getComplete_name();
                    // read viewModel.videoItem.coverUrl
                    viewModelCoverImageUrl = viewModelVideoItem.getCoverUrl();
                } else {
                    viewModelCoverImageUrl = null;
                    viewModelTitle = null;
                }
            } else {
                viewModelCoverImageUrl = null;
                viewModelLayoutInfo = null;
                viewModelRootInfo = null;
                viewModelTitle = null;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField<Boolean> viewModelIsChecked;
                if (viewModel != null) {
                    // read viewModel.getChecked()
                    viewModelIsChecked = viewModel.getChecked();
                } else {
                    viewModelIsChecked = null;
                }
                // Re-points local id 1 at the current item's checked field, or drops it when null,
                // so only this item's field marks bit 0x2.
                updateRegistration(1, viewModelIsChecked);
                // read viewModel.getChecked().get()
                viewModelIsCheckedGet = ViewDataBinding.safeUnbox(viewModelIsChecked != null ? viewModelIsChecked.get() : null);
            } else {
                viewModelIsCheckedGet = false;
            }
            // 0x1c adds bit 2, the detail field under local id 2, shown in mboundView5.
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField<String> viewModelDetailField;
                if (viewModel != null) {
                    // read viewModel.detail
                    viewModelDetailField = viewModel.getDetail();
                } else {
                    viewModelDetailField = null;
                }
                updateRegistration(2, viewModelDetailField);
                if (viewModelDetailField != null) {
                    viewModelDetailFieldGet = viewModelDetailField.get();
                } else {
                    viewModelDetailFieldGet = null;
                }
            } else {
                viewModelDetailFieldGet = null;
            }
            // 0x19 combines bit 0, the parent's visible flag, with the item and full-rebind bits;
            // a null item, parent or flag leaves rootLayout GONE.
            long visibleFlags = dirtyFlags & 0x19L;
            if (visibleFlags != 0) {
                MyIsDownZCompleteSecondViewModel viewModelVM;
                if (viewModel != null) {
                    viewModelVM = viewModel.getParentViewModel();
                } else {
                    viewModelVM = null;
                }
                ObservableBoolean viewModelVisible;
                if (viewModelVM != null) {
                    // read viewModel.parentViewModel.visible
                    viewModelVisible = viewModelVM.getVisible();
                } else {
                    viewModelVisible = null;
                }
                // With local id 0 on the parent's flag, toggling it sets only bit 0x1 and re-runs
                // just the rootLayout visibility.
                updateRegistration(0, viewModelVisible);
                boolean viewModelVisibleGet;
                if (viewModelVisible != null) {
                    viewModelVisibleGet = viewModelVisible.get();
                } else {
                    viewModelVisibleGet = false;
                }
                if (visibleFlags != 0) {
                    dirtyFlags |= viewModelVisibleGet ? 0x40L : 0x20L;
                }
                // read viewModel.parentViewModel.visible.get() ? View.VISIBLE : View.GONE
                viewModelVisibleViewVISIBLEViewGONE = ((viewModelVisibleGet) ? (View.VISIBLE) : (View.GONE));
            } else {
                // The 0 is not applied, since setVisibility is guarded by the same 0x19 mask.
                viewModelVisibleViewVISIBLEViewGONE = 0;
            }
        } else {
            // None of these defaults reaches a view, because each write below needs a bit that is
            // not set here.
            viewModelVisibleViewVISIBLEViewGONE = 0;
            viewModelCoverImageUrl = null;
            viewModelLayoutInfo = null;
            viewModelTitle = null;
            viewModelIsCheckedGet = false;
            viewModelDetailFieldGet = null;
            viewModelRootInfo = null;
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.rootLayout.setVisibility(viewModelVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // rootLayout takes the layoutInfo command and mboundView0 the rootInfo command.
            ViewBindingHelper.bind(this.rootLayout, viewModelLayoutInfo, false);
            ViewBindingHelper.bind(this.mboundView0, viewModelRootInfo, false);
            TextViewBindingAdapter.setText(this.mboundView4, viewModelTitle);
            ImageBindingHelper.loadImage(this.coverImage, viewModelCoverImageUrl, R.drawable.ic_common_video_default);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView2, viewModelIsCheckedGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Attached only on a full rebind; the inverse listener reads mViewModel at tap time,
            // so it needs no re-attaching when the item changes.
            CompoundButtonBindingAdapter.setListeners(this.mboundView2, null, checkedChangeListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, viewModelDetailFieldGet);
        }
    }
}
