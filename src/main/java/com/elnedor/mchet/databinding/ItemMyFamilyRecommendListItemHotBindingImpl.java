package com.elnedor.mchet.databinding;

import a.b.m.familyrecommend.FamilyRecommendHotItem;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.command.ReplyCommand;
import app.core.mvvm.imageadapter.ImageBindingHelper;
import app.core.mvvm.viewadapter.ViewBindingHelper;
import com.jiandan.ji.R;

/**
 * Binds a FamilyRecommendHotItem to a video card: cover from vod_pic, corner icon, score, title
 * from vod_name and subtitle; a tap on the card runs clickCommand.
 */
public class ItemMyFamilyRecommendListItemHotBindingImpl extends ItemMyFamilyRecommendListItemHotBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView1;
    @NonNull
    public final android.widget.ImageView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;

    public ItemMyFamilyRecommendListItemHotBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root is 0, tagged views follow in layout order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemMyFamilyRecommendListItemHotBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields, local ids 0 to 1 as dispatched in onFieldChange.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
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
                mDirtyFlags = 0x8L;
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
            setViewModel((FamilyRecommendHotItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable FamilyRecommendHotItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelDoubanScoreChange((ObservableField<android.text.SpannableString>) object, fieldId);
            case 1 :
                return onViewModelSubtitleChange((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onViewModelDoubanScoreChange(ObservableField<android.text.SpannableString> DoubanScore, int fieldId) {
        // fieldId 0 (BR._all) is the change that set() raises.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onViewModelSubtitleChange(ObservableField<String> Subtitle, int fieldId) {
        // fieldId 0 (BR._all) is the change that set() raises.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        FamilyRecommendHotItem viewModel = mViewModel;
        ReplyCommand viewModelClickCommand = null;
        com.elnedor.mchet.data.entry.videodetail.VideoDetailEntity viewModelEntity = null;
        String viewModelEntityVod_pic = null;
        android.graphics.drawable.Drawable viewModelIconDrawable = null;
        ObservableField<android.text.SpannableString> viewModelDoubanScore = null;
        android.text.SpannableString viewModelDoubanScoreGet = null;
        String viewModelEntityVod_name = null;
        ObservableField<String> viewModelSubtitle = null;
        String viewModelSubtitleGet = null;

        // A new view model or a full rebind re-reads the plain values.
        if ((dirtyFlags & 0xcL) != 0) {
            if (viewModel != null) {
                // read viewModel.clickCommand
                viewModelClickCommand = viewModel.getClickCommand();
                // read viewModel.entity
                viewModelEntity = viewModel.getEntity();
            }
            if (viewModelEntity != null) {
                // read viewModel.entity.vod_pic
                viewModelEntityVod_pic = viewModelEntity.getVod_pic();
            }
            if (viewModel != null) {
                // read viewModel.iconDrawable
                viewModelIconDrawable = viewModel.getIconDrawable();
            }
            if (viewModelEntity != null) {
                // read viewModel.entity.vod_name
                viewModelEntityVod_name = viewModelEntity.getVod_name();
            }
        }
        // Field 0 is re-read (and re-registered) on its own change or a new view model.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                viewModelDoubanScore = viewModel.getDoubanScore();
            }
            updateRegistration(0, viewModelDoubanScore);
            if (viewModelDoubanScore != null) {
                viewModelDoubanScoreGet = viewModelDoubanScore.get();
            }
        }
        // Field 1 is re-read (and re-registered) on its own change or a new view model.
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
                viewModelSubtitle = viewModel.getSubtitle();
            }
            updateRegistration(1, viewModelSubtitle);
            if (viewModelSubtitle != null) {
                viewModelSubtitleGet = viewModelSubtitle.get();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindingHelper.setClickCommand(this.mboundView0, viewModelClickCommand, false);
            // A null url is still passed, so the placeholder shows.
            ImageBindingHelper.loadImage(this.mboundView1, viewModelEntityVod_pic, R.drawable.ic_common_video_default);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView2, viewModelIconDrawable);
            TextViewBindingAdapter.setText(this.mboundView4, viewModelEntityVod_name);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelDoubanScoreGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, viewModelSubtitleGet);
        }
    }
    /**
     * Starts all-ones; the constructor's invalidateAll replaces it with the full-rebind bit.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.doubanScore
        flag 1 (0x2L): viewModel.subtitle
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
