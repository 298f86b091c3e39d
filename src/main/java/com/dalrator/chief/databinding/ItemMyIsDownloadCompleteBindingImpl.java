package com.dalrator.chief.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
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

import com.dalrator.chief.baseui.download.downloadcomplete.MyIsDownloadCompleteViewModel;
import com.elnedor.mchet.data.database.local.table.VideoDownloadEntity;
import com.dalrator.chief.widget.image.RoundedImageView;
import com.jiandan.ji.R;

import java.util.List;

import unnamed.DownloadStatusInfo;
import unnamed.ImageBindingAdapter;
import unnamed.MyIsDownloadCompleteItem;
import unnamed.VisibilityBindingAdapter;

/**
 * Binds a download-complete list row to a MyIsDownloadCompleteItem: checkbox, cover image and
 * three text fields. Each group of views is refreshed only when one of its dirty bits is set, so
 * an unrelated field change leaves the others alone.
 */
public class ItemMyIsDownloadCompleteBindingImpl extends ItemMyIsDownloadCompleteBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final CheckBox mboundView2;
    @NonNull
    public final RoundedImageView mboundView3;
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final TextView mboundView5;
    @NonNull
    public final TextView mboundView6;
    // Inverse Binding Event Handlers
    public InverseBindingListener checkedChangeListener = new InverseBindingListener() {
        // Copies the checkbox state into viewModel.getChecked(). If the item or its checked field
        // is null, the user's toggle is dropped and the model keeps its old value.
        @Override
        public void onChange() {
            // Inverse of viewModel.getChecked()
            //         is viewModel.getChecked().set((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView2.isChecked();
            // viewModel
            MyIsDownloadCompleteItem viewModel = mViewModel;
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
                    viewModelIsChecked.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    // bits 0-4: observed fields, bit 5: viewModel, bit 6: full rebind
    public long mDirtyFlags = -1L;

    public ItemMyIsDownloadCompleteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the number of views mapBindings collects into bindings[0] through bindings[6].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemMyIsDownloadCompleteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable fields this binding tracks, local ids 0 to 4 as dispatched
        // in onFieldChange. bindings[1] becomes rootLayout.
        super(bindingComponent, root, 5
            , (RelativeLayout) bindings[1]
            );
        // Clears the tags mapBindings used to find each view, so the views carry no binding tag
        // afterwards.
        this.rootLayout.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (CheckBox) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (RoundedImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Forces a first full pass so every view, including the checkbox listener, is bound before
        // the row is drawn.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every mask in executeBindings includes 0x40, so this
                // bit alone makes all of them match.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the -1 the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the binding id of the viewModel variable
        if (5 == variableId) {
            // A variable of another type fails this cast with ClassCastException.
            setViewModel((MyIsDownloadCompleteItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted. The views then get null text, an unchecked box and a GONE rootLayout.
     */
    public void setViewModel(@Nullable MyIsDownloadCompleteItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 marks every view that reads the item directly. The observed fields are re-read
            // and re-registered on the new item in the next pass.
            mDirtyFlags |= 0x20L;
        }
        // 5 matches the variable id accepted by setVariable.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases follow the local ids given to updateRegistration in executeBindings. An unknown id
        // reports no change, so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onVisibleChange((ObservableBoolean) object, fieldId);
            case 1 :
                return onCheckedFieldChange((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onTitleFieldChange((ObservableField<String>) object, fieldId);
            case 3 :
                return onSizeFieldChange((ObservableField<String>) object, fieldId);
            case 4 :
                return onStatusFieldChange((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onVisibleChange(ObservableBoolean Visible, int fieldId) {
        // fieldId 0 is the whole-value change that set() raises on ObservableBoolean and
        // ObservableField. Any other id is ignored, and the same rule holds in the handlers below.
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
    public final boolean onTitleFieldChange(ObservableField<String> TitleField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSizeFieldChange(ObservableField<String> SizeField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStatusFieldChange(ObservableField<String> StatusField, int fieldId) {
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
            // Reads and clears under the lock, so a field change that arrives during this pass
            // sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyIsDownloadCompleteItem viewModel = mViewModel;
        DownloadStatusInfo viewModelLayoutInfo;
        String viewModelVideoListGet0CoverUrl;
        boolean viewModelIsCheckedGet;
        String viewModelTitleFieldGet;
        String viewModelSizeFieldGet;
        int viewModelVisibleViewVISIBLEViewGONE;
        String viewModelStatusFieldGet;
        DownloadStatusInfo viewModelRootInfo;

        // Worked example: only the title changed, so dirtyFlags is 0x4. 0x4 & 0x64 is nonzero, so
        // the title is re-read. 0x4 & 0x60 is zero, so the cover is not reloaded.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x60L) != 0) {
                List<VideoDownloadEntity> viewModelVideoList;
                if (viewModel != null) {
                    viewModelLayoutInfo = viewModel.getLayoutInfo();
                    // read viewModel.videoList
                    viewModelVideoList = viewModel.getVideoList();
                    viewModelRootInfo = viewModel.getRootInfo();
                } else {
                    viewModelLayoutInfo = null;
                    viewModelVideoList = null;
                    viewModelRootInfo = null;
                }
                VideoDownloadEntity viewModelVideoListGet0;
                // get(0) is read without a size check, so a non-null videoList must hold at least
                // one entry. Only that first entry's cover is shown.
                if (viewModelVideoList != null) {
                    // read viewModel.videoList.get(0)
                    viewModelVideoListGet0 = viewModelVideoList.get(0);
                } else {
                    viewModelVideoListGet0 = null;
                }
                viewModelVideoListGet0CoverUrl = viewModelVideoListGet0 != null ? viewModelVideoListGet0.getCoverUrl() : null;
            } else {
                viewModelLayoutInfo = null;
                viewModelVideoListGet0CoverUrl = null;
                viewModelRootInfo = null;
            }
            // Checked is also re-read when the item changes, so the registration follows the new
            // item's field.
            if ((dirtyFlags & 0x62L) != 0) {
                ObservableField<Boolean> viewModelIsChecked;
                if (viewModel != null) {
                    // read viewModel.getChecked()
                    viewModelIsChecked = viewModel.getChecked();
                } else {
                    viewModelIsChecked = null;
                }
                // Moves the listener for local id 1 onto this field; a null field only drops the
                // old one. A null value unboxes to false.
                updateRegistration(1, viewModelIsChecked);
                // read viewModel.getChecked().get()
                viewModelIsCheckedGet = ViewDataBinding.safeUnbox(viewModelIsChecked != null ? viewModelIsChecked.get() : null);
            } else {
                viewModelIsCheckedGet = false;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                ObservableField<String> viewModelTitleField;
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitleField = viewModel.getTitle();
                } else {
                    viewModelTitleField = null;
                }
                updateRegistration(2, viewModelTitleField);
                if (viewModelTitleField != null) {
                    viewModelTitleFieldGet = viewModelTitleField.get();
                } else {
                    viewModelTitleFieldGet = null;
                }
            } else {
                viewModelTitleFieldGet = null;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                ObservableField<String> viewModelSizeField;
                if (viewModel != null) {
                    // read viewModel.size
                    viewModelSizeField = viewModel.getSize();
                } else {
                    viewModelSizeField = null;
                }
                updateRegistration(3, viewModelSizeField);
                if (viewModelSizeField != null) {
                    viewModelSizeFieldGet = viewModelSizeField.get();
                } else {
                    viewModelSizeFieldGet = null;
                }
            } else {
                viewModelSizeFieldGet = null;
            }
            // Visibility comes from the parent view model. A null item, parent or visible field
            // leaves the row GONE.
            long visibleFlags = dirtyFlags & 0x61L;
            if (visibleFlags != 0) {
                MyIsDownloadCompleteViewModel viewModelItemVM;
                if (viewModel != null) {
                    viewModelItemVM = viewModel.getParentViewModel();
                } else {
                    viewModelItemVM = null;
                }
                ObservableBoolean viewModelVisible;
                if (viewModelItemVM != null) {
                    // read viewModel.parentViewModel.visible
                    viewModelVisible = viewModelItemVM.getVisible();
                } else {
                    viewModelVisible = null;
                }
                // Registered as local id 0, so toggling the parent's visible flag sets only bit
                // 0x1 and re-runs just the rootLayout visibility.
                updateRegistration(0, viewModelVisible);
                boolean viewModelVisibleGet;
                if (viewModelVisible != null) {
                    viewModelVisibleGet = viewModelVisible.get();
                } else {
                    viewModelVisibleGet = false;
                }
                if (visibleFlags != 0) {
                    dirtyFlags |= viewModelVisibleGet ? 0x100L : 0x80L;
                }
                // read viewModel.parentViewModel.visible.get() ? View.VISIBLE : View.GONE
                viewModelVisibleViewVISIBLEViewGONE = ((viewModelVisibleGet) ? (View.VISIBLE) : (View.GONE));
            } else {
                // 0 equals View.VISIBLE but is never applied, because rootLayout visibility is set
                // only under the same 0x61 mask.
                viewModelVisibleViewVISIBLEViewGONE = 0;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                ObservableField<String> viewModelStatusField;
                if (viewModel != null) {
                    // read viewModel.status
                    viewModelStatusField = viewModel.getStatus();
                } else {
                    viewModelStatusField = null;
                }
                updateRegistration(4, viewModelStatusField);
                if (viewModelStatusField != null) {
                    viewModelStatusFieldGet = viewModelStatusField.get();
                } else {
                    viewModelStatusFieldGet = null;
                }
            } else {
                viewModelStatusFieldGet = null;
            }
        } else {
            // With no bit set, nothing below is applied; these defaults only give every local a
            // value.
            viewModelStatusFieldGet = null;
            viewModelLayoutInfo = null;
            viewModelVideoListGet0CoverUrl = null;
            viewModelIsCheckedGet = false;
            viewModelSizeFieldGet = null;
            viewModelVisibleViewVISIBLEViewGONE = 0;
            viewModelTitleFieldGet = null;
            viewModelRootInfo = null;
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.rootLayout.setVisibility(viewModelVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Runs after the setVisibility call above, so anything this adapter changes on
            // rootLayout is applied last when both masks match.
            VisibilityBindingAdapter.bind(this.rootLayout, viewModelLayoutInfo, false);
            VisibilityBindingAdapter.bind(this.mboundView0, viewModelRootInfo, false);
            // The URL is null when the item, its list or the first entry is null. The default
            // drawable is passed either way.
            ImageBindingAdapter.loadImage(this.mboundView3, viewModelVideoListGet0CoverUrl, R.drawable.ic_common_video_default);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // The adapter skips the call when the box already has this state, so pushing the model
            // value back does not fire the inverse listener again in a loop.
            CompoundButtonBindingAdapter.setChecked(this.mboundView2, viewModelIsCheckedGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The listener object never changes, so it is attached only on a full rebind. A null
            // OnCheckedChangeListener means only the inverse listener is installed.
            CompoundButtonBindingAdapter.setListeners(this.mboundView2, null, checkedChangeListener);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, viewModelTitleFieldGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, viewModelStatusFieldGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, viewModelSizeFieldGet);
        }
    }
}
