/*
 * Connects a MyGLookSourceViewModel to the views of its layout. The constructor captures the
 * tagged views, view model observables report changes through onFieldChange, and executeBindings
 * pushes current values into the views. One long of dirty bits is the state they share. Bits 0x1
 * to 0x20 mark the six observed fields (local ids 0 to 5), 0x80 marks a new view model and 0x100
 * marks a full invalidation. Bits are set under the object lock and taken and cleared under the
 * same lock, and only views whose mask overlaps the taken bits are updated.
 */
package com.elnedor.mchet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elnedor.mchet.widget.image.CircularImageView;
import com.jiandan.ji.R;
import com.model.footlibrary.bindingfoot.viewadapter.recyclerview.LayoutManagers;
import com.model.footlibrary.bindingfoot.viewadapter.recyclerview.ViewAdapter;

import app.command.ReplyCommand;
import app.core.mvvm.imageadapter.ImageBindingHelper;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import app.core.mvvm.viewadapter.ViewBindingHelper;

public class ActivityMyGLookSourceBindingImpl extends ActivityMyGLookSourceBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has none to resolve.
        sIncludes = null;
        // Views that have ids but no binding expressions get fixed slots 9 to 11, after the tagged
        // views in slots 0 to 8. The constructor reads them back by those indexes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 9);
        sViewsWithIds.put(com.moqi.sdk.R.id.tv_empty, 10);
        sViewsWithIds.put(R.id.img_loading, 11);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView1;
    @NonNull
    public final CircularImageView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mboundView4;
    @NonNull
    public final android.widget.RelativeLayout mboundView5;
    @NonNull
    public final android.widget.RelativeLayout mboundView7;
    @NonNull
    public final android.widget.RelativeLayout mboundView8;
    @NonNull
    public final android.widget.Button mboundView6;

    public ActivityMyGLookSourceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 12-slot array: slots 0 to 8 from the binding tags in the layout, and
        // slots 9 to 11 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActivityMyGLookSourceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of six matches the observable ids 0 to 5 used by updateRegistration
        // and onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[11]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each captured view has its binding tag cleared, and after all of them setRootTag
        // attaches this binding to the root view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (CircularImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Called last so the first pass runs with bit 0x100, which every update mask contains, and
        // binds every view once, replacing the all-ones initial flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, because 0x100 alone reaches every block of
                // executeBindings and is the only bit that sets the layout manager.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left by a setter or an observed field means executeBindings still has work
            // to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 goes to setAdapter and id 5 to setViewModel, the same id announced by
        // notifyPropertyChanged there. Any other id returns false so the caller knows this layout
        // does not use it.
        if (1 == variableId) {
            setAdapter((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) variable);
        }
        else if (5 == variableId) {
            setViewModel((com.elnedor.mchet.generalui.glook.ly.MyGLookSourceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter Adapter) {
        // Stores the adapter without setting a dirty bit or requesting a rebind, and
        // executeBindings does not read mAdapter.
        this.mAdapter = Adapter;
    }
    public void setViewModel(@Nullable com.elnedor.mchet.generalui.glook.ly.MyGLookSourceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 is in every per-field mask, so a new view model re-reads all six observables
            // and both commands on the next pass.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(5);
        // requestRebind schedules executeBindings instead of running it inline, so several setter
        // calls can share one pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration, so each case casts to the type
        // registered under it: 0 loading visibility, 1 items, 2 error visibility, 3 title, 4 empty
        // visibility, 5 avatar URL.
        switch (localFieldId) {
            case 0 :
                return onChangeBooleanField0((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeListField1((androidx.databinding.ObservableArrayList) object, fieldId);
            case 2 :
                return onChangeBooleanField2((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeStringField3((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeBooleanField4((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeStringField5((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeBooleanField0(androidx.databinding.ObservableField<java.lang.Boolean> BooleanField, int fieldId) {
        // Only fieldId 0 marks the field dirty; any other property id returns false, and then no
        // rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeListField1(androidx.databinding.ObservableArrayList ListField, int fieldId) {
        // Bit 0x2 reaches the adapter block, so any change to the list re-applies the item binding
        // and the list to the RecyclerView.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBooleanField2(androidx.databinding.ObservableField<java.lang.Boolean> BooleanField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStringField3(androidx.databinding.ObservableField<java.lang.String> StringField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBooleanField4(androidx.databinding.ObservableField<java.lang.Boolean> BooleanField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStringField5(androidx.databinding.ObservableField<java.lang.String> StringField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so changes arriving during this pass set fresh bits
            // for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass uses a single view model even if setViewModel runs
        // meanwhile.
        com.elnedor.mchet.generalui.glook.ly.MyGLookSourceViewModel viewModel = mViewModel;
        ReplyCommand viewModelImageStatusInfo = null;
        ReplyCommand viewModelButtonStatusInfo = null;
        ItemBinding viewModelItemBinder = null;
        androidx.databinding.ObservableArrayList viewModelItems = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLoadingVisible = null;
        java.lang.Boolean viewModelLoadingVisibleGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelErrorVisible = null;
        java.lang.Boolean viewModelErrorVisibleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelEmptyVisible = null;
        java.lang.Boolean viewModelEmptyVisibleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAvatarUrl = null;
        java.lang.String viewModelAvatarUrlGet = null;

        // 0x1bf is the union of every mask below (0x1 to 0x20, 0x80 and 0x100), so no getter is
        // called when none of those bits is set.
        if ((dirtyFlags & 0x1bfL) != 0) {

            // The two commands are not observed, so only a new view model or a full invalidation
            // (0x180) re-reads them.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (viewModel != null) {
                        viewModelImageStatusInfo = viewModel.getImageStatusInfo();
                        viewModelButtonStatusInfo = viewModel.getButtonStatusInfo();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        viewModelItemBinder = viewModel.getItemBinder();
                        viewModelItems = viewModel.getItems();
                    }
                    // Runs even with a null view model, because registering null drops the
                    // listener on the previously observed list.
                    updateRegistration(1, viewModelItems);
            }
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        viewModelLoadingVisible = viewModel.getLoadingVisible();
                    }
                    updateRegistration(0, viewModelLoadingVisible);

                    // A null field leaves the Boolean null, and setVisible receives that null.
                    if (viewModelLoadingVisible != null) {
                        viewModelLoadingVisibleGet = viewModelLoadingVisible.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        viewModelErrorVisible = viewModel.getErrorVisible();
                    }
                    updateRegistration(2, viewModelErrorVisible);

                    if (viewModelErrorVisible != null) {
                        viewModelErrorVisibleGet = viewModelErrorVisible.get();
                    }
            }
            // Worked case: if only the title changed, the flags are 0x8. This block and the
            // setText block run, every other mask misses, and no other view is touched.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateRegistration(3, viewModelTitle);

                    if (viewModelTitle != null) {
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        viewModelEmptyVisible = viewModel.getEmptyVisible();
                    }
                    updateRegistration(4, viewModelEmptyVisible);

                    if (viewModelEmptyVisible != null) {
                        viewModelEmptyVisibleGet = viewModelEmptyVisible.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        viewModelAvatarUrl = viewModel.getAvatarUrl();
                    }
                    updateRegistration(5, viewModelAvatarUrl);

                    if (viewModelAvatarUrl != null) {
                        viewModelAvatarUrlGet = viewModelAvatarUrl.get();
                    }
            }
        }
        // Writes come after all reads, each under the same mask as its read, so a view changes
        // only when its source was re-read.
        if ((dirtyFlags & 0x180L) != 0) {

            ViewBindingHelper.bindStatusInfo(this.mboundView1, viewModelImageStatusInfo, false);
            ViewBindingHelper.bindStatusInfo(this.mboundView6, viewModelButtonStatusInfo, false);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // The drawable resource is passed with the URL on every call, including when the URL
            // is null.
            ImageBindingHelper.loadImage(this.mboundView2, viewModelAvatarUrlGet, R.drawable.ic_wode_head_default);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Only bit 0x100 reaches this, so the layout manager is created on the first pass and
            // after invalidateAll, not when the view model is swapped.
            ViewAdapter.setLayoutManager(this.mboundView4, LayoutManagers.create());
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // Item binding and list come from the same 0x182 read, so with a null view model both
            // are null.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView4, viewModelItemBinder, viewModelItems, null, null, null, null);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // mboundView5, mboundView7 and mboundView8 follow the error, empty and loading flags,
            // each on its own bit.
            ViewBindingHelper.setVisible(this.mboundView5, viewModelErrorVisibleGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            ViewBindingHelper.setVisible(this.mboundView7, viewModelEmptyVisibleGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            ViewBindingHelper.setVisible(this.mboundView8, viewModelLoadingVisibleGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
