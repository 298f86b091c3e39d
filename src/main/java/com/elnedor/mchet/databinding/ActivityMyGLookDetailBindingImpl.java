/*
 * Keeps the detail screen's bound views in step with a MyGLookDetailViewModel through a bit set of
 * dirty flags. setViewModel, invalidateAll and the observable callbacks only set bits and request
 * a rebind. executeBindings later takes those bits and reapplies just the bindings whose masks
 * they hit. Six observables are watched through registration slots 0 to 5, and each slot feeds one
 * bit through onFieldChange. Typed text flows the other way: inverse listeners write into the
 * current model's fields, and that sets the text bits again.
 */
package com.elnedor.mchet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.jiandan.ji.R;

/**
 * Binds the detail screen to a MyGLookDetailViewModel. The screen code drives almost every view itself,
 * by name (several names reach the same view: the player, the root, the lists and the verify form);
 * the layout binds the SMS verify form, whose phone and code texts are two-way bound to
 * extraText and subtitle, the visibility of the two verify forms (the web slide check: needVerify,
 * the phone-code form: needVip), which the screen reads to enable the submit button, the lists, the
 * download icon's click (downloadCommand), the comment sort tabs, comment entry and collect icon,
 * the uploader's name (sourcePageCommand), the share button (shareCommand), the promotion entry
 * (promotionCommand) and the episode popups (setNumCommand, episodeListCommand).
 */
public class ActivityMyGLookDetailBindingImpl extends ActivityMyGLookDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so there are no child bindings to create, invalidate
        // or execute.
        sIncludes = null;
        // Maps view ids to slots 3 to 22 of the binding array. Slots 0 to 2 and 23 to 32 are not
        // listed because mapBindings finds those views by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.exo_play_context_id, 3);
        sViewsWithIds.put(R.id.loading_image, 4);
        sViewsWithIds.put(R.id.vod_loading, 5);
        sViewsWithIds.put(R.id.vod_loading_tv, 6);
        sViewsWithIds.put(R.id.vod_seekbar, 7);
        sViewsWithIds.put(R.id.web_progress, 8);
        sViewsWithIds.put(R.id.tv_verify_getcode, 9);
        sViewsWithIds.put(R.id.submit_button, 10);
        sViewsWithIds.put(R.id.refresh_layout, 11);
        sViewsWithIds.put(R.id.scroll_view, 12);
        sViewsWithIds.put(R.id.desc_container, 13);
        sViewsWithIds.put(R.id.head_image, 14);
        sViewsWithIds.put(R.id.tv_comic_recycler, 15);
        sViewsWithIds.put(R.id.variety_recycler, 16);
        sViewsWithIds.put(R.id.ad_container, 17);
        sViewsWithIds.put(R.id.sort_one_tv, 18);
        sViewsWithIds.put(R.id.sort_two_tv, 19);
        sViewsWithIds.put(R.id.comment_recycler, 20);
        sViewsWithIds.put(R.id.bottom_bar, 21);
        sViewsWithIds.put(R.id.play_button, 22);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView23;
    // Two-way text: the typed text is written back into viewModel.getExtraText().
    private InverseBindingListener phoneEditandroidTextAttrChanged = new InverseBindingListener() {
        // Reads mViewModel at the moment of each change, so one listener installed on the first
        // pass keeps writing to whichever model is current; with a null model or a null field the
        // typed text goes nowhere. Example: typing "1" sets extraText to "1", the field reports a
        // change on slot 0, bit 0x1 is set, and the next pass re-applies "1" to phoneEdit.
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneEdit);
            com.elnedor.mchet.generalui.glook.viewmodel.MyGLookDetailViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> field = viewModel.getExtraText();
                if (field != null) {
                    field.set(callbackArg_0);
                }
            }
        }
    };
    // Two-way text: the typed text is written back into viewModel.getSubtitle().
    private InverseBindingListener codeEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Same path as the phone listener, but for codeEditText and the subtitle field, which
        // feeds slot 1 and bit 0x1 becomes 0x2.
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(codeEditText);
            com.elnedor.mchet.generalui.glook.viewmodel.MyGLookDetailViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> field = viewModel.getSubtitle();
                if (field != null) {
                    field.set(callbackArg_0);
                }
            }
        }
    };

    // the comment entry (tv_comment) and the collect icon (iv_collect)
    @NonNull
    private final android.widget.TextView mboundView24;
    @NonNull
    private final android.widget.ImageView mboundView25;
    // the uploader's name (opens the uploader page) and the share button
    @NonNull
    private final android.widget.TextView mboundView26;
    @NonNull
    private final android.widget.TextView mboundView27;
    // the promotion entry (promotionCommand)
    @NonNull
    private final android.widget.TextView mboundView28;
    // the episode popups: set numbers (setNumCommand) and the whole list (episodeListCommand)
    @NonNull
    private final android.widget.TextView mboundView29;
    @NonNull
    private final android.widget.TextView mboundView30;
    // the web slide check (needVerify) and the phone-code form (needVip)
    @NonNull
    private final android.widget.LinearLayout mboundView31;
    @NonNull
    private final android.widget.LinearLayout mboundView32;

    /**
     * Allocates 33 slots, one for each view in the array indices 0 to 32 that the three-argument
     * constructor unpacks.
     */
    public ActivityMyGLookDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * The 6 passed to super is the count of observable registration slots (0 to 5) that
     * onFieldChange handles.
     */
    public ActivityMyGLookDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (com.vision.base.widget.VideoPlayerView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.SeekBar) bindings[7]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[11]
            , (com.elnedor.mchet.widget.scrollview.ObserveScrollView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[22]
            );
        // Only the views located by tag have their tag cleared; slots 3 to 22 were found by id and
        // carry no binding tag.
        this.mboundView23 = (android.widget.ImageView) bindings[23];
        this.mboundView23.setTag(null);
        this.rootLayout.setTag(null);
        this.phoneEdit.setTag(null);
        this.codeEditText.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.ImageView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.TextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView30 = (android.widget.TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.LinearLayout) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.widget.LinearLayout) bindings[32];
        this.mboundView32.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the single full-rebind bit
        // before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is in every observable mask and in the text-watcher block, but not in the two
            // blocks gated on 0x4 alone. A call made only through invalidateAll therefore does not
            // reapply the list adapters or click commands.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no child bindings here, so pending work means only a non-zero mDirtyFlags.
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
        // Only variable id 5, the view model, is accepted; any other id returns false and nothing
        // is set.
        if (5 == variableId) {
            setViewModel((com.elnedor.mchet.generalui.glook.viewmodel.MyGLookDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.elnedor.mchet.generalui.glook.viewmodel.MyGLookDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 appears in every read mask (0xd, 0xe, 0x1c, 0x2c, 0x4c, 0x8c), so a new model
            // makes every observable be read again and re-registered against it.
            mDirtyFlags |= 0x4L;
        }
        // Reports the change under the same id 5 that setVariable accepts, for anything observing
        // this binding's properties.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelExtraText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
            case 3 :
            case 4 :
            case 5 :
                // collectIcon, uploadNickName, needVerify, needVip: flags 0x10, 0x20, 0x40, 0x80
                if (fieldId == 0) {
                    synchronized(this) {
                        // Slots 2 to 5 map to consecutive bits by shifting: for example, slot 4
                        // (needVerify) gives 0x10 << 2 = 0x40, which the 0x4c visibility mask
                        // picks up.
                        mDirtyFlags |= 0x10L << (localFieldId - 2);
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    public final boolean onChangeViewModelExtraText(androidx.databinding.ObservableField<java.lang.String> ViewModelExtraText, int fieldId) {
        // Field id 0 is the whole-value change an ObservableField reports on set; any other id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSubtitle(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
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
            // Takes and clears the bits under the lock, so a change arriving during this pass sets
            // fresh bits and is handled by a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elnedor.mchet.generalui.glook.viewmodel.MyGLookDetailViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelExtraText = null;
        java.lang.String viewModelExtraTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubtitle = null;
        java.lang.String viewModelSubtitleGet = null;

        // 0x1f covers bits 0x1 to 0x10 only. Example: a needVip change sets just 0x80, so both
        // text reads are skipped here and only the 0x8c visibility block runs.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelExtraText = viewModel.getExtraText();
                }
                // Runs even with a null model; registering null drops the listener on the previous
                // model's field in slot 0.
                updateRegistration(0, viewModelExtraText);
                if (viewModelExtraText != null) {
                    viewModelExtraTextGet = viewModelExtraText.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.getSubtitle();
                }
                updateRegistration(1, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Watchers are installed only on a full rebind (0x8). Because the listeners look up
            // mViewModel themselves, a model swap needs no new watchers.
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, phoneEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.codeEditText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, codeEditTextandroidTextAttrChanged);
        }
        // Runs only on passes where setViewModel set 0x4 and the model is non-null. When the model
        // is null, the lists and click targets keep whatever was bound before.
        if ((dirtyFlags & 0x4L) != 0 && viewModel != null) {
            // app:items/app:itemBinding of the episode and comment lists (the screen's own adapters are kept)
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.tvComicRecycler, viewModel.getTvAndComicItemBinding(), viewModel.getTvAndComicItems(), null, null, null, null);
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.varietyRecycler, viewModel.getVarietyItemBinding(), viewModel.getVarietyItems(), null, null, null, null);
            app.core.mvvm.viewadapter.ViewBindingHelper.setClickCommand(this.mboundView23, viewModel.getDownloadCommand(), false);
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.commentRecycler, viewModel.getCommentItemBinding(), viewModel.getCommentItems(), null, null, null, null);
            // android:text="@{viewModel.uploadNickName}" with onClickCommand sourcePageCommand; the share button's shareCommand
            app.core.mvvm.viewadapter.ViewBindingHelper.setClickCommand(this.mboundView26, viewModel.getSourcePageCommand(), false);
            app.core.mvvm.viewadapter.ViewBindingHelper.setClickCommand(this.mboundView27, viewModel.getShareCommand(), false);
            app.core.mvvm.viewadapter.ViewBindingHelper.setClickCommand(this.mboundView28, viewModel.getPromotionCommand(), false);
            app.core.mvvm.viewadapter.ViewBindingHelper.setClickCommand(this.mboundView29, viewModel.getSetNumCommand(), false);
            app.core.mvvm.viewadapter.ViewBindingHelper.setClickCommand(this.mboundView30, viewModel.getEpisodeListCommand(), false);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            // Unlike the blocks before it, this runs for a null model too: the registration in
            // slot 3 is dropped and the name text becomes null.
            androidx.databinding.ObservableField<java.lang.String> viewModelUploadNickName = viewModel == null ? null : viewModel.getUploadNickName();
            updateRegistration(3, viewModelUploadNickName);
            TextViewBindingAdapter.setText(this.mboundView26, viewModelUploadNickName == null ? null : viewModelUploadNickName.get());
        }
        // Same gate as the earlier view-model block, so the sort tabs, comment entry and collect
        // icon are rebound only when a non-null model is set.
        if ((dirtyFlags & 0x4L) != 0 && viewModel != null) {
            // app:onClickCommand of the comment sort tabs, the comment entry and the collect icon
            app.core.mvvm.viewadapter.ViewBindingHelper.onClickCommand(this.sortOneTv, viewModel.getSortOneCommand(), false);
            app.core.mvvm.viewadapter.ViewBindingHelper.onClickCommand(this.sortTwoTv, viewModel.getSortTwoCommand(), false);
            app.core.mvvm.viewadapter.ViewBindingHelper.onClickCommand(this.mboundView24, viewModel.getCommentCommand(), false);
            app.core.mvvm.viewadapter.ViewBindingHelper.onClickCommand(this.mboundView25, viewModel.getCollectCommand(), false);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // android:src="@{viewModel.collectIcon}"
            androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelCollectIcon = viewModel == null ? null : viewModel.getCollectIcon();
            updateRegistration(2, viewModelCollectIcon);
            // A null field or a null drawable leaves mboundView25's current image in place rather
            // than clearing it.
            if (viewModelCollectIcon != null && viewModelCollectIcon.get() != null) {
                this.mboundView25.setImageDrawable(viewModelCollectIcon.get());
            }
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            // android:visibility="@{viewModel.needVerify ? View.VISIBLE : View.GONE}"
            androidx.databinding.ObservableField<java.lang.Boolean> viewModelNeedVerify = viewModel == null ? null : viewModel.getNeedVerify();
            updateRegistration(4, viewModelNeedVerify);
            // safeUnbox turns a null Boolean into false, so a null model, a null field or a null
            // value all hide the form.
            this.mboundView31.setVisibility(viewModelNeedVerify != null && ViewDataBinding.safeUnbox(viewModelNeedVerify.get()) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x8cL) != 0) {
            // android:visibility="@{viewModel.needVip ? View.VISIBLE : View.GONE}"
            androidx.databinding.ObservableField<java.lang.Boolean> viewModelNeedVip = viewModel == null ? null : viewModel.getNeedVip();
            updateRegistration(5, viewModelNeedVip);
            this.mboundView32.setVisibility(viewModelNeedVip != null && ViewDataBinding.safeUnbox(viewModelNeedVip.get()) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when its text already matches,
            // so the value just written back by the inverse listener does not loop or move the
            // cursor.
            TextViewBindingAdapter.setText(this.phoneEdit, viewModelExtraTextGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.codeEditText, viewModelSubtitleGet);
        }
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x8. Every write to
     * it happens inside synchronized(this).
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getExtraText()
        flag 1 (0x2L): viewModel.getSubtitle()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): viewModel.getCollectIcon()
        flag 5 (0x20L): viewModel.getUploadNickName()
        flag 6 (0x40L): viewModel.getNeedVerify()
        flag 7 (0x80L): viewModel.getNeedVip()
    flag mapping end*/
}
