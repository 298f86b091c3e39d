package com.elnedor.mchet.databinding;

import a.b.m.favorite.FavoriteVideoItem;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.command.ReplyCommand;
import app.core.mvvm.viewadapter.ViewBindingHelper;

/**
 * Binds a FavoriteVideoItem: the check box (shown in select mode, ticked from checked, a tap runs
 * toggleCommand), the type icon, title, score and subtitle; a tap on the row runs openCommand.
 */
public class ItemMyFavoriteBindingImpl extends ItemMyFavoriteBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.CheckBox mboundView1;
    @NonNull
    public final android.widget.ImageView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;

    public ItemMyFavoriteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root is 0, tagged views follow in layout order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemMyFavoriteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observed fields, local ids 0 to 4 as dispatched in onFieldChange.
        super(bindingComponent, root, 5
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.CheckBox) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
            setViewModel((FavoriteVideoItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable FavoriteVideoItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelCheckedChange((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onViewModelViewModelSelectModeChange((ObservableBoolean) object, fieldId);
            case 2 :
                return onViewModelTitleChange((ObservableField<String>) object, fieldId);
            case 3 :
                return onViewModelScoreChange((ObservableField<android.text.SpannableString>) object, fieldId);
            case 4 :
                return onViewModelSubtitleChange((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onViewModelCheckedChange(ObservableField<Boolean> Checked, int fieldId) {
        // fieldId 0 (BR._all) is the change that set() raises.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onViewModelViewModelSelectModeChange(ObservableBoolean SelectMode, int fieldId) {
        // fieldId 0 (BR._all) is the change that set() raises.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onViewModelTitleChange(ObservableField<String> Title, int fieldId) {
        // fieldId 0 (BR._all) is the change that set() raises.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onViewModelScoreChange(ObservableField<android.text.SpannableString> Score, int fieldId) {
        // fieldId 0 (BR._all) is the change that set() raises.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onViewModelSubtitleChange(ObservableField<String> Subtitle, int fieldId) {
        // fieldId 0 (BR._all) is the change that set() raises.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FavoriteVideoItem viewModel = mViewModel;
        ReplyCommand viewModelOpenCommand = null;
        ObservableField<Boolean> viewModelChecked = null;
        Boolean viewModelCheckedGet = null;
        ReplyCommand viewModelToggleCommand = null;
        com.elnedor.mchet.generalui.wu.favorite.fragment.MyFavoriteViewModel viewModelViewModel = null;
        ObservableBoolean viewModelViewModelSelectMode = null;
        boolean viewModelViewModelSelectModeGet = false;
        android.graphics.drawable.Drawable viewModelIcon = null;
        ObservableField<String> viewModelTitle = null;
        String viewModelTitleGet = null;
        ObservableField<android.text.SpannableString> viewModelScore = null;
        android.text.SpannableString viewModelScoreGet = null;
        ObservableField<String> viewModelSubtitle = null;
        String viewModelSubtitleGet = null;

        // A new view model or a full rebind re-reads the plain values.
        if ((dirtyFlags & 0x60L) != 0) {
            if (viewModel != null) {
                // read viewModel.openCommand
                viewModelOpenCommand = viewModel.getOpenCommand();
                // read viewModel.toggleCommand
                viewModelToggleCommand = viewModel.getToggleCommand();
                // read viewModel.icon
                viewModelIcon = viewModel.getIcon();
            }
        }
        // Field 0 is re-read (and re-registered) on its own change or a new view model.
        if ((dirtyFlags & 0x61L) != 0) {
            if (viewModel != null) {
                viewModelChecked = viewModel.getChecked();
            }
            updateRegistration(0, viewModelChecked);
            if (viewModelChecked != null) {
                viewModelCheckedGet = viewModelChecked.get();
            }
        }
        // Field 1 is re-read (and re-registered) on its own change or a new view model.
        if ((dirtyFlags & 0x62L) != 0) {
            if (viewModel != null) {
                viewModelViewModel = viewModel.getViewModel();
            }
            if (viewModelViewModel != null) {
                viewModelViewModelSelectMode = viewModelViewModel.getSelectMode();
            }
            updateRegistration(1, viewModelViewModelSelectMode);
            if (viewModelViewModelSelectMode != null) {
                viewModelViewModelSelectModeGet = viewModelViewModelSelectMode.get();
            }
        }
        // Field 2 is re-read (and re-registered) on its own change or a new view model.
        if ((dirtyFlags & 0x64L) != 0) {
            if (viewModel != null) {
                viewModelTitle = viewModel.title;
            }
            updateRegistration(2, viewModelTitle);
            if (viewModelTitle != null) {
                viewModelTitleGet = viewModelTitle.get();
            }
        }
        // Field 3 is re-read (and re-registered) on its own change or a new view model.
        if ((dirtyFlags & 0x68L) != 0) {
            if (viewModel != null) {
                viewModelScore = viewModel.getScore();
            }
            updateRegistration(3, viewModelScore);
            if (viewModelScore != null) {
                viewModelScoreGet = viewModelScore.get();
            }
        }
        // Field 4 is re-read (and re-registered) on its own change or a new view model.
        if ((dirtyFlags & 0x70L) != 0) {
            if (viewModel != null) {
                viewModelSubtitle = viewModel.getSubtitle();
            }
            updateRegistration(4, viewModelSubtitle);
            if (viewModelSubtitle != null) {
                viewModelSubtitleGet = viewModelSubtitle.get();
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {
            ViewBindingHelper.setClickCommand(this.mboundView0, viewModelOpenCommand, false);
            ViewBindingHelper.setClickCommand(this.mboundView1, viewModelToggleCommand, false);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView2, viewModelIcon);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView1, ViewDataBinding.safeUnbox(viewModelCheckedGet));
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.mboundView1.setVisibility(viewModelViewModelSelectModeGet ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, viewModelScoreGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, viewModelSubtitleGet);
        }
    }
    /**
     * Starts all-ones; the constructor's invalidateAll replaces it with the full-rebind bit.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.checked
        flag 1 (0x2L): viewModel.viewModel.selectMode
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel.score
        flag 4 (0x10L): viewModel.subtitle
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
