/*
 * Keeps the select-content page's views in step with a SelectContentPageViewModel through a
 * dirty-flag cycle. Setting the view model, a change to one of its eleven observed fields, or
 * invalidateAll sets bits in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits under a lock, re-reads only the groups whose mask matches, moves each listener
 * registration to the field it just read, and pushes the values into the views. Listener callbacks
 * reach onFieldChange, which routes by slot id to an onChange method that sets that slot's bit.
 * Six recycler views get a layout manager only on an invalidateAll pass; adapters, click commands,
 * visibility and the title text follow the view model.
 */
package com.elnedor.mchet.databinding;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import app.command.ReplyCommand;
import app.selectcontent.SelectContentFilterItem;
import app.selectcontent.SelectContentItem;
import app.selectcontent.SelectContentVideoItem;
import app.core.mvvm.viewadapter.ViewBindingHelper;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.model.footlibrary.bindingfoot.viewadapter.recyclerview.LayoutManagers;
import com.model.footlibrary.bindingfoot.viewadapter.recyclerview.ViewAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jiandan.ji.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elnedor.mchet.generalui.select.activity.SelectContentPageAdapter;
import com.elnedor.mchet.generalui.select.activity.SelectContentPageViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * Binds the select-content page layout to a SelectContentPageViewModel. Each observed view model
 * field has a local slot id from 0 to 10, and mDirtyFlags bit (1 << id) marks that slot as
 * changed. For example, slot 8 is channelFilters, so its bit is 0x100.
 * The flag and command getters are the view model's own: loadingCover = showLoadingCover (page
 * loading), empty = showEmpty, retry = showFilters (list loading), busy = showError (holds the
 * retry button), retry command = networkCommand, footer command = detectCommand.
 */
public class ActivitySelectContentPageBindingImpl extends ActivitySelectContentPageBinding {

    /**
     * Null means mapBindings has no included layouts to resolve for this layout.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views found by id to their index in the bindings array, 17 to 27, after
        // the bound views at 0 to 16; the base constructor receives them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 17);
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 18);
        sViewsWithIds.put(R.id.sortToolbar, 19);
        sViewsWithIds.put(R.id.rl_title, 20);
        sViewsWithIds.put(R.id.sortToolbar_title, 21);
        sViewsWithIds.put(R.id.ll_top, 22);
        sViewsWithIds.put(R.id.tv_name, 23);
        sViewsWithIds.put(R.id.img_loading1, 24);
        sViewsWithIds.put(R.id.refresh_layout, 25);
        sViewsWithIds.put(com.moqi.sdk.R.id.tv_empty, 26);
        sViewsWithIds.put(R.id.img_loading, 27);
    }
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final RelativeLayout emptyLayout;
    @NonNull
    public final RelativeLayout retryLayout;
    @NonNull
    public final RecyclerView topRecycler;
    @NonNull
    public final RelativeLayout busyLayout;
    @NonNull
    public final Button retryButton;
    @NonNull
    public final RelativeLayout loadingCoverLayout;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final ImageView headerImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final RelativeLayout footerLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView contentRecycler;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView sortRecycler;
    // dirty flag: bits 0-10 observed view model fields, 0x2000 view model, 0x4000 initial binding
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree under root and fills an array of 28 slots, one for each
     * index 0 to 27 read in the next constructor.
     */
    public ActivitySelectContentPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    public ActivitySelectContentPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observed field slots, matching ids 0 to 10 in onFieldChange and the
        // updateRegistration calls.
        super(bindingComponent, root, 11, (AppBarLayout) bindings[17], (RecyclerView) bindings[6], (RecyclerView) bindings[10],
                (CollapsingToolbarLayout) bindings[18], (ImageView) bindings[27], (ImageView) bindings[24], (LinearLayout) bindings[22],
                (SmartRefreshLayout) bindings[25], (RelativeLayout) bindings[20], (RecyclerView) bindings[7], (Toolbar) bindings[19],
                (TextView) bindings[21], (TextView) bindings[26], (TextView) bindings[23]);
        // Each bound view has its tag cleared here, including the three recyclers held by the base
        // class, before setRootTag marks the root.
        this.channelFilterRecycler.setTag(null);
        this.sortFilterRecycler.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backImage = (ImageView) bindings[1];
        this.backImage.setTag(null);
        this.emptyLayout = (RelativeLayout) bindings[11];
        this.emptyLayout.setTag(null);
        this.retryLayout = (RelativeLayout) bindings[12];
        this.retryLayout.setTag(null);
        this.topRecycler = (RecyclerView) bindings[13];
        this.topRecycler.setTag(null);
        this.busyLayout = (RelativeLayout) bindings[14];
        this.busyLayout.setTag(null);
        this.retryButton = (Button) bindings[15];
        this.retryButton.setTag(null);
        this.loadingCoverLayout = (RelativeLayout) bindings[16];
        this.loadingCoverLayout.setTag(null);
        this.headerLayout = (RelativeLayout) bindings[2];
        this.headerLayout.setTag(null);
        this.headerImage = (ImageView) bindings[3];
        this.headerImage.setTag(null);
        this.nameText = (TextView) bindings[4];
        this.nameText.setTag(null);
        this.footerLayout = (RelativeLayout) bindings[5];
        this.footerLayout.setTag(null);
        this.contentRecycler = (RecyclerView) bindings[8];
        this.contentRecycler.setTag(null);
        this.sortRecycler = (RecyclerView) bindings[9];
        this.sortRecycler.setTag(null);
        this.typeRecycler.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x4000 and requests the first pass, which is the pass that
        // installs the layout managers.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under the same lock the setters use means a bit set by another
        // thread after this point stays in mDirtyFlags for the next pass instead of being wiped
        // unseen.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The pass reads the view model once into a local, so every group below uses the same
        // instance even if setViewModel runs meanwhile.
        SelectContentPageViewModel viewModel = mViewModel;

        // Each local stays null unless its group is read; the apply blocks below test the same
        // masks, so a null reaches a view only when its group is dirty and the view model or its
        // field is null.
        ItemBinding channelFilterBinding = null;
        ObservableArrayList channelFilters = null;
        ItemBinding yearItemBinding = null;
        ObservableArrayList yearItems = null;
        ItemBinding sortItemBinding = null;
        ObservableArrayList sortItems = null;
        ObservableField<Boolean> loadingCoverField = null;
        Boolean loadingCoverFlag = null;
        ItemBinding typeItemBinding = null;
        ObservableArrayList typeItems = null;
        ReplyCommand reloadCommand = null;
        ReplyCommand retryCommand = null;
        ReplyCommand footerCommand = null;
        ItemBinding resultItemBinding = null;
        ObservableArrayList resultItems = null;
        ObservableField<Boolean> emptyField = null;
        Boolean emptyFlag = null;
        ObservableArrayList areaItems = null;
        ItemBinding areaItemBinding = null;
        ObservableField<String> titleField = null;
        String title = null;
        ObservableField<Boolean> retryField = null;
        Boolean retryFlag = null;
        ObservableField<Boolean> busyField = null;
        Boolean busyFlag = null;

        // 0x67ff is bits 0 to 10 plus 0x2000 and 0x4000, and every inner mask includes 0x6000, so
        // a new view model or an invalidateAll pass reads every group; for example 0x6100 & 0x2000
        // is nonzero.
        if ((dirtyFlags & 0x67ffL) != 0) {
            if ((dirtyFlags & 0x6100L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.channelFilterBinding and viewModel.channelFilters
                        channelFilterBinding = viewModel.getChannelFilterBinding();
                        channelFilters = viewModel.getChannelFilters();
                    }
                    // Moves slot 8's listener to the list just read, so later changes to it come
                    // back through onFieldChange with id 8; when the list is null the slot is left
                    // with no listener.
                    updateRegistration(8, channelFilters);
            }
            if ((dirtyFlags & 0x6020L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.yearItemBinding and viewModel.yearItems
                        yearItemBinding = viewModel.getYearItemBinding();
                        yearItems = viewModel.getYearItems();
                    }
                    updateRegistration(5, yearItems);
            }
            if ((dirtyFlags & 0x6002L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.sortItemBinding and viewModel.sortItems
                        sortItemBinding = viewModel.getSortItemBinding();
                        sortItems = viewModel.getSortItems();
                    }
                    updateRegistration(1, sortItems);
            }
            if ((dirtyFlags & 0x6001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loadingCoverFlag
                        loadingCoverField = viewModel.getShowLoadingCover();
                    }
                    // loadingCoverFlag stays null when the view model or its field is null, and
                    // that null is passed on to setVisible.
                    updateRegistration(0, loadingCoverField);
                    if (loadingCoverField != null) {
                        loadingCoverFlag = loadingCoverField.get();
                    }
            }
            if ((dirtyFlags & 0x6008L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.typeItemBinding and viewModel.typeItems
                        typeItemBinding = viewModel.getTypeItemBinding();
                        typeItems = viewModel.getTypeItems();
                    }
                    updateRegistration(3, typeItems);
            }
            // The commands are plain getters with no slot, so they are re-read only when 0x2000 or
            // 0x4000 is set, never because an observed field changed.
            if ((dirtyFlags & 0x6000L) != 0) {
                    if (viewModel != null) {
                        // read the click commands of viewModel
                        reloadCommand = viewModel.getReloadCommand();
                        retryCommand = viewModel.getNetworkCommand();
                        footerCommand = viewModel.getDetectCommand();
                    }
            }
            if ((dirtyFlags & 0x6040L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.resultItemBinding and viewModel.resultItems
                        resultItemBinding = viewModel.getResultItemBinding();
                        resultItems = viewModel.getResultItems();
                    }
                    updateRegistration(6, resultItems);
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.emptyFlag
                        emptyField = viewModel.getShowEmpty();
                    }
                    updateRegistration(2, emptyField);
                    if (emptyField != null) {
                        emptyFlag = emptyField.get();
                    }
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.areaItems and viewModel.areaItemBinding
                        areaItems = viewModel.getAreaItems();
                        areaItemBinding = viewModel.getAreaItemBinding();
                    }
                    updateRegistration(4, areaItems);
            }
            if ((dirtyFlags & 0x6080L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        titleField = viewModel.getTitle();
                    }
                    updateRegistration(7, titleField);
                    if (titleField != null) {
                        title = titleField.get();
                    }
            }
            if ((dirtyFlags & 0x6200L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.retryFlag
                        retryField = viewModel.getShowFilters();
                    }
                    updateRegistration(9, retryField);
                    if (retryField != null) {
                        retryFlag = retryField.get();
                    }
            }
            if ((dirtyFlags & 0x6400L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.busyFlag
                        busyField = viewModel.getShowError();
                    }
                    updateRegistration(10, busyField);
                    if (busyField != null) {
                        busyFlag = busyField.get();
                    }
            }
        }
        // Only invalidateAll sets 0x4000, so setViewModel's 0x2000 does not reach this block and
        // the layout managers stay as they were when the view model is swapped.
        if ((dirtyFlags & 0x4000L) != 0) {
            ViewAdapter.setLayoutManager(this.channelFilterRecycler, LayoutManagers.linear(0, false));
            ViewAdapter.setLayoutManager(this.sortFilterRecycler, LayoutManagers.linear(0, false));
            ViewAdapter.setLayoutManager(this.topRecycler, LayoutManagers.grid(3));
            ViewAdapter.setLayoutManager(this.contentRecycler, LayoutManagers.linear(0, false));
            ViewAdapter.setLayoutManager(this.sortRecycler, LayoutManagers.linear(0, false));
            ViewAdapter.setLayoutManager(this.typeRecycler, LayoutManagers.linear(0, false));
        }
        // Example: a change to channelFilters sets 0x100; 0x100 & 0x6100 is nonzero, so only
        // channelFilterRecycler's adapter is reset while the other apply blocks skip.
        if ((dirtyFlags & 0x6100L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.channelFilterRecycler, channelFilterBinding, channelFilters, null, null, null, null);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.sortFilterRecycler, sortItemBinding, sortItems, null, null, null, null);
        }
        // backImage and headerImage share reloadCommand, and headerLayout and footerLayout share
        // footerCommand; all five are rebound together because they hang on the same 0x6000 mask.
        if ((dirtyFlags & 0x6000L) != 0) {
            ViewBindingHelper.setOnClickCommand(this.backImage, reloadCommand, false);
            ViewBindingHelper.setOnClickCommand(this.retryButton, retryCommand, false);
            ViewBindingHelper.setOnClickCommand(this.headerLayout, footerCommand, false);
            ViewBindingHelper.setOnClickCommand(this.headerImage, reloadCommand, false);
            ViewBindingHelper.setOnClickCommand(this.footerLayout, footerCommand, false);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            // Example: showEmpty changing sets 0x4, so only its read block and this visibility
            // call run on the next pass.
            ViewBindingHelper.setVisible(this.emptyLayout, emptyFlag);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            ViewBindingHelper.setVisible(this.retryLayout, retryFlag);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.topRecycler, resultItemBinding, resultItems, null, null, null, null);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            ViewBindingHelper.setVisible(this.busyLayout, busyFlag);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            ViewBindingHelper.setVisible(this.loadingCoverLayout, loadingCoverFlag);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            // title is null when the view model or its field is null, and that null is handed to
            // setText.
            TextViewBindingAdapter.setText(this.nameText, title);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.contentRecycler, areaItemBinding, areaItems, null, null, null, null);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.sortRecycler, yearItemBinding, yearItems, null, null, null, null);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.typeRecycler, typeItemBinding, typeItems, null, null, null, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (4 == variableId) {
                setPageAdapter((SelectContentPageAdapter) variable);
            }
            else if (1 == variableId) {
                setItemAdapter((BindingRecyclerViewAdapter) variable);
            }
            else if (5 == variableId) {
                setViewModel((SelectContentPageViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Stores the adapter only: no dirty bit is set and no rebind is requested, and executeBindings
     * does not read it.
     */
    public void setPageAdapter(@Nullable SelectContentPageAdapter PageAdapter) {
        this.mPageAdapter = PageAdapter;
    }

    /**
     * Same as setPageAdapter: stores only, with no dirty bit and no rebind.
     */
    public void setItemAdapter(@Nullable BindingRecyclerViewAdapter ItemAdapter) {
        this.mItemAdapter = ItemAdapter;
    }

    /**
     * Bit 0x2000 makes the next pass re-read every group from the new view model and move all
     * eleven registrations to its fields; with a null view model every local stays null and each
     * slot is left unregistered.
     */
    public void setViewModel(@Nullable SelectContentPageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        // Tells property listeners that the bindable with id 5, the same id setVariable maps to
        // the view model, has changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingCoverFlag((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeContentList((androidx.databinding.ObservableArrayList<SelectContentItem>) object, fieldId);
            case 2 :
                return onChangeEmptyFlag((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeItemList((androidx.databinding.ObservableArrayList<SelectContentItem>) object, fieldId);
            case 4 :
                return onChangeTopList((androidx.databinding.ObservableArrayList<SelectContentItem>) object, fieldId);
            case 5 :
                return onChangeSortList((androidx.databinding.ObservableArrayList<SelectContentItem>) object, fieldId);
            case 6 :
                return onChangeTabList((androidx.databinding.ObservableArrayList<SelectContentFilterItem>) object, fieldId);
            case 7 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeFooterList((androidx.databinding.ObservableArrayList<SelectContentVideoItem>) object, fieldId);
            case 9 :
                return onChangeRetryFlag((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeBusyFlag((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the slot dirty; returning true makes the base class request a rebind,
     * while any other fieldId returns false and changes nothing.
     */
    public final boolean onChangeLoadingCoverFlag(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowLoadingCover, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds sortItems; bit 0x2 resets sortFilterRecycler's adapter on the next pass.
     */
    public final boolean onChangeContentList(androidx.databinding.ObservableArrayList<SelectContentItem> ViewModelResultItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds showEmpty; bit 0x4 updates emptyLayout's visibility.
     */
    public final boolean onChangeEmptyFlag(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds typeItems; bit 0x8 resets typeRecycler's adapter.
     */
    public final boolean onChangeItemList(androidx.databinding.ObservableArrayList<SelectContentItem> ViewModelSortItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds areaItems; bit 0x10 resets contentRecycler's adapter.
     */
    public final boolean onChangeTopList(androidx.databinding.ObservableArrayList<SelectContentItem> ViewModelResultItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 holds yearItems; bit 0x20 resets sortRecycler's adapter.
     */
    public final boolean onChangeSortList(androidx.databinding.ObservableArrayList<SelectContentItem> ViewModelYearItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 holds resultItems; bit 0x40 resets topRecycler's adapter.
     */
    public final boolean onChangeTabList(androidx.databinding.ObservableArrayList<SelectContentFilterItem> ViewModelAreaItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 holds the title field; bit 0x80 rewrites nameText.
     */
    public final boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 holds channelFilters; bit 0x100 resets channelFilterRecycler's adapter.
     */
    public final boolean onChangeFooterList(androidx.databinding.ObservableArrayList<SelectContentVideoItem> ViewModelChannelFilters, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 holds showFilters; bit 0x200 updates retryLayout's visibility.
     */
    public final boolean onChangeRetryFlag(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowFilters, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 holds showError; bit 0x400 updates busyLayout's visibility.
     */
    public final boolean onChangeBusyFlag(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
}
