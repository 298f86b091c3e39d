/*
 * Binds a select-page view model to the views of its fragment layout. The constructor looks up 24
 * views, and the base class passes changes from up to ten observed fields to onFieldChange. Each
 * change sets one bit in mDirtyFlags. executeBindings later reads only the view-model members
 * whose bits are set and pushes them into six RecyclerViews, four visibility toggles and two click
 * commands. Bit 0x1000 marks a new view model and 0x2000 a full rebind, and either one reruns
 * every section of executeBindings.
 */
package com.elnedor.mchet.databinding;

import app.command.ReplyCommand;
import app.selectpage.SelectPageFilterItem;
import app.selectpage.SelectPageItem;
import app.selectpage.SelectPageVideoItem;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import app.core.mvvm.viewadapter.ViewBindingHelper;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.model.footlibrary.bindingfoot.viewadapter.recyclerview.LayoutManagers;
import com.model.footlibrary.bindingfoot.viewadapter.recyclerview.ViewAdapter;
import com.jiandan.ji.R;

public class FragmentSelectPageBindingImpl extends FragmentSelectPageBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_top, 13);
        sViewsWithIds.put(R.id.appBarLayout, 14);
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 15);
        sViewsWithIds.put(R.id.sortToolbar, 16);
        sViewsWithIds.put(R.id.sortToolbar_title, 17);
        sViewsWithIds.put(R.id.ll_top, 18);
        sViewsWithIds.put(R.id.tv_name, 19);
        sViewsWithIds.put(R.id.img_loading1, 20);
        sViewsWithIds.put(R.id.refresh_layout, 21);
        sViewsWithIds.put(com.moqi.sdk.R.id.tv_empty, 22);
        sViewsWithIds.put(R.id.img_loading, 23);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.RelativeLayout containerLayout;
    @NonNull
    public final android.widget.Button actionButton;
    @NonNull
    public final android.widget.RelativeLayout titleLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView channelList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView pageList;
    @NonNull
    public final android.widget.RelativeLayout loadingLayout;
    @NonNull
    public final android.widget.RelativeLayout emptyLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView sortList;
    /**
     * Holds one bit per pending change: 0x1 to 0x200 follow local field slots 0 to 9, 0x1000 a new
     * view model, and 0x2000 a full rebind. Starting at -1 marks everything dirty until the
     * constructor's invalidateAll narrows it to 0x2000.
     */
    public long mDirtyFlags = -1L;

    public FragmentSelectPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sizes the lookup at 24 so every index read in the other constructor, up to 23, has a
        // slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public FragmentSelectPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 tells the base class how many observables this binding can track, matching slots
        // 0 to 9 used by onFieldChange and updateRegistration.
        super(bindingComponent, root, 10
            , (com.google.android.material.appbar.AppBarLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[15]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[18]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[13]
            );
        // The tags were only needed to locate these views during mapBindings, so they are cleared
        // once each view is held in a field.
        this.areaList.setTag(null);
        this.sortTabList.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (android.widget.RelativeLayout) bindings[10];
        this.containerLayout.setTag(null);
        this.actionButton = (android.widget.Button) bindings[11];
        this.actionButton.setTag(null);
        this.titleLayout = (android.widget.RelativeLayout) bindings[12];
        this.titleLayout.setTag(null);
        this.channelList = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.channelList.setTag(null);
        this.pageList = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.pageList.setTag(null);
        this.loadingLayout = (android.widget.RelativeLayout) bindings[7];
        this.loadingLayout.setTag(null);
        this.emptyLayout = (android.widget.RelativeLayout) bindings[8];
        this.emptyLayout.setTag(null);
        this.sortList = (androidx.recyclerview.widget.RecyclerView) bindings[9];
        this.sortList.setTag(null);
        this.refreshLayout.setTag(null);
        this.typeList.setTag(null);
        // setRootTag links the root view back to this binding, and invalidateAll then schedules
        // the first full pass, so the layout managers are installed even before any view model is
        // set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites the flags rather than ORing into them. Every section mask in executeBindings
        // includes 0x2000, so this bit alone reruns everything and earlier bits would add nothing.
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x2000 left by the constructor until the first
            // executeBindings, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 4, 1 and 5 select the three variables; any other id returns false, telling the
        // caller that this layout has no such variable.
        boolean variableSet = true;
        if (4 == variableId) {
            setChannelAdapter((com.elnedor.mchet.generalui.select.SelectChannelAdapter) variable);
        }
        else if (1 == variableId) {
            setAdapter((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) variable);
        }
        else if (5 == variableId) {
            setViewModel((com.elnedor.mchet.generalui.select.SelectPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter adapter) {
        // Only stores the adapter: no dirty bit is set and no rebind is requested here.
        this.bindingAdapter = adapter;
    }
    public void setChannelAdapter(@Nullable com.elnedor.mchet.generalui.select.SelectChannelAdapter channelAdapter) {
        // Like setAdapter, stores the value without marking anything dirty.
        this.channelAdapter = channelAdapter;
    }
    public void setViewModel(@Nullable com.elnedor.mchet.generalui.select.SelectPageViewModel viewModel) {
        // Bit 0x1000 is in every section mask of executeBindings, so a new view model rereads all
        // its members and moves every registration onto its observables. The 5 passed to
        // notifyPropertyChanged is the same id setVariable uses for the view model.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, whatever the
        // handler is named: 0 isNetworkError, 1 sortItems, 2 isListHidden, 3 typeItems, 4
        // areaItems, 5 yearItems, 6 resultItems, 7 channelItems, 8 isFilterVisible, 9 isEmpty.
        // Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onEnabledChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onPagesChanged((androidx.databinding.ObservableArrayList<SelectPageItem>) object, fieldId);
            case 2 :
                return onLoadingChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChannelsChanged((androidx.databinding.ObservableArrayList<SelectPageItem>) object, fieldId);
            case 4 :
                return onTabsChanged((androidx.databinding.ObservableArrayList<SelectPageItem>) object, fieldId);
            case 5 :
                return onSortItemsChanged((androidx.databinding.ObservableArrayList<SelectPageItem>) object, fieldId);
            case 6 :
                return onItemsChanged((androidx.databinding.ObservableArrayList<SelectPageVideoItem>) object, fieldId);
            case 7 :
                return onHeadersChanged((androidx.databinding.ObservableArrayList<SelectPageFilterItem>) object, fieldId);
            case 8 :
                return onSelectedChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onRefreshingChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onEnabledChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelEnabled, int fieldId) {
        // Only fieldId 0, the catch-all property id, counts as a change; other ids return false
        // and set no bit. Bit 0x1 makes executeBindings reread isNetworkError and update
        // titleLayout's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPagesChanged(androidx.databinding.ObservableArrayList<SelectPageItem> ViewModelPages, int fieldId) {
        // Slot 1 sets bit 0x2, which rereads sortItems and rebinds sortTabList.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLoadingChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Slot 2 sets bit 0x4, which rereads isListHidden and updates loadingLayout's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChannelsChanged(androidx.databinding.ObservableArrayList<SelectPageItem> ViewModelChannels, int fieldId) {
        // Slot 3 sets bit 0x8, which rereads typeItems and rebinds typeList.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTabsChanged(androidx.databinding.ObservableArrayList<SelectPageItem> ViewModelTabs, int fieldId) {
        // Slot 4 sets bit 0x10, which rereads areaItems and rebinds channelList.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSortItemsChanged(androidx.databinding.ObservableArrayList<SelectPageItem> ViewModelSortItems, int fieldId) {
        // Slot 5 sets bit 0x20, which rereads yearItems and rebinds pageList.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onItemsChanged(androidx.databinding.ObservableArrayList<SelectPageVideoItem> ViewModelItems, int fieldId) {
        // Slot 6 sets bit 0x40, which rereads resultItems and rebinds sortList.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onHeadersChanged(androidx.databinding.ObservableArrayList<SelectPageFilterItem> ViewModelHeaders, int fieldId) {
        // Slot 7 sets bit 0x80, which rereads channelItems and rebinds areaList.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSelectedChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSelected, int fieldId) {
        // Slot 8 sets bit 0x100, which rereads isFilterVisible and updates emptyLayout's
        // visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onRefreshingChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelRefreshing, int fieldId) {
        // Slot 9 sets bit 0x200, which rereads isEmpty and updates containerLayout's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. Changes that arrive while views are being
        // updated then set fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the model once into a local keeps one model for the whole pass; when it is null,
        // every value below stays null.
        com.elnedor.mchet.generalui.select.SelectPageViewModel viewModel = mViewModel;
        androidx.databinding.ObservableArrayList<SelectPageFilterItem> viewModelChannels = null;
        androidx.databinding.ObservableArrayList<SelectPageItem> viewModelSortItems = null;
        ItemBinding viewModelChannelItemBinding = null;
        ItemBinding viewModelSortItemBinding = null;
        androidx.databinding.ObservableArrayList<SelectPageVideoItem> viewModelItems = null;
        ItemBinding viewModelTypeItemBinding = null;
        ItemBinding viewModelYearItemBinding = null;
        ItemBinding viewModelAreaItemBinding = null;
        androidx.databinding.ObservableArrayList<SelectPageItem> viewModelAreaItems = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSelected = null;
        ReplyCommand viewModelRetryCommand = null;
        java.lang.Boolean viewModelLoadingGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelRefreshing = null;
        ReplyCommand viewModelScrollToTopCommand = null;
        java.lang.Boolean viewModelRefreshingGet = null;
        java.lang.Boolean viewModelSelectedGet = null;
        androidx.databinding.ObservableArrayList<SelectPageItem> viewModelYearItems = null;
        ItemBinding viewModelItemBinding = null;
        java.lang.Boolean viewModelEmptyGet = null;
        androidx.databinding.ObservableArrayList<SelectPageItem> viewModelTypeItems = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelFilterVisible = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelEmpty = null;

        // 0x33ff covers the field bits 0x1 to 0x200 plus the view-model and full-rebind bits. Each
        // inner mask is one field bit plus 0x3000. For example, a change in isEmpty sets 0x200;
        // then 0x200 & 0x3200 is nonzero while every other mask gives zero, so only the isEmpty
        // section runs.
        if ((dirtyFlags & 0x33ffL) != 0) {

            if ((dirtyFlags & 0x3080L) != 0) {
                if (viewModel != null) {
                    // read viewModel.channelItemBinding
                    viewModelChannelItemBinding = viewModel.getChannelItemBinding();
                    // read viewModel.channelItems
                    viewModelChannels = viewModel.getChannelItems();
                }
                // Points slot 7's listener at the list just read, or drops it when the model gives
                // null, so later edits to channelItems reach onFieldChange.
                updateRegistration(7, viewModelChannels);
            }
            if ((dirtyFlags & 0x3020L) != 0) {
                if (viewModel != null) {
                    // read viewModel.yearItemBinding
                    viewModelYearItemBinding = viewModel.getYearItemBinding();
                    // read viewModel.yearItems
                    viewModelYearItems = viewModel.getYearItems();
                }
                updateRegistration(5, viewModelYearItems);
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                if (viewModel != null) {
                    // read viewModel.sortItemBinding
                    viewModelSortItemBinding = viewModel.getSortItemBinding();
                    // read viewModel.sortItems
                    viewModelSortItems = viewModel.getSortItems();
                }
                updateRegistration(1, viewModelSortItems);
            }
            if ((dirtyFlags & 0x3001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isNetworkError
                    viewModelSelected = viewModel.isNetworkError();
                }
                // The field is registered before get() is read, so later changes to it reach slot
                // 0. If the field is null, the Boolean stays null.
                updateRegistration(0, viewModelSelected);
                if (viewModelSelected != null) {
                    // read viewModel.isNetworkError.get()
                    viewModelSelectedGet = viewModelSelected.get();
                }
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                if (viewModel != null) {
                    // read viewModel.typeItemBinding
                    viewModelTypeItemBinding = viewModel.getTypeItemBinding();
                    // read viewModel.typeItems
                    viewModelTypeItems = viewModel.getTypeItems();
                }
                updateRegistration(3, viewModelTypeItems);
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                if (viewModel != null) {
                    // read viewModel.resultItemBinding
                    viewModelItemBinding = viewModel.getResultItemBinding();
                    // read viewModel.resultItems
                    viewModelItems = viewModel.getResultItems();
                }
                updateRegistration(6, viewModelItems);
            }
            // The two commands are not observed, so they are reread only when the view model
            // changes or a full rebind runs.
            if ((dirtyFlags & 0x3000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.retryCommand
                    viewModelRetryCommand = viewModel.getRetryCommand();
                    // read viewModel.scrollToTopCommand
                    viewModelScrollToTopCommand = viewModel.getScrollToTopCommand();
                }
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isListHidden
                    viewModelRefreshing = viewModel.isListHidden();
                }
                updateRegistration(2, viewModelRefreshing);
                if (viewModelRefreshing != null) {
                    // read viewModel.isListHidden.get()
                    viewModelRefreshingGet = viewModelRefreshing.get();
                }
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                if (viewModel != null) {
                    // read viewModel.areaItems
                    viewModelAreaItems = viewModel.getAreaItems();
                    // read viewModel.areaItemBinding
                    viewModelAreaItemBinding = viewModel.getAreaItemBinding();
                }
                updateRegistration(4, viewModelAreaItems);
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isFilterVisible
                    viewModelFilterVisible = viewModel.isFilterVisible();
                }
                updateRegistration(8, viewModelFilterVisible);
                if (viewModelFilterVisible != null) {
                    // read viewModel.isFilterVisible.get()
                    viewModelLoadingGet = viewModelFilterVisible.get();
                }
            }
            if ((dirtyFlags & 0x3200L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isEmpty
                    viewModelEmpty = viewModel.isEmpty();
                }
                updateRegistration(9, viewModelEmpty);
                if (viewModelEmpty != null) {
                    // read viewModel.isEmpty.get()
                    viewModelEmptyGet = viewModelEmpty.get();
                }
            }
        }
        // layout managers are only set on a full rebind
        if ((dirtyFlags & 0x2000L) != 0) {
            // A new view model alone (0x1000) does not reinstall these managers. sortList is the
            // only list given a three-column grid; the other five share linear(0, false).
            ViewAdapter.setLayoutManager(this.areaList, LayoutManagers.linear(0, false));
            ViewAdapter.setLayoutManager(this.sortTabList, LayoutManagers.linear(0, false));
            ViewAdapter.setLayoutManager(this.channelList, LayoutManagers.linear(0, false));
            ViewAdapter.setLayoutManager(this.pageList, LayoutManagers.linear(0, false));
            ViewAdapter.setLayoutManager(this.sortList, LayoutManagers.grid(3));
            ViewAdapter.setLayoutManager(this.typeList, LayoutManagers.linear(0, false));
        }

        if ((dirtyFlags & 0x3080L) != 0) {
            // channelItems feed areaList here; the four trailing nulls leave the library's
            // optional arguments unset.
            BindingRecyclerViewAdapters.setAdapter(this.areaList, viewModelChannelItemBinding, viewModelChannels, null, null, null, null);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.sortTabList, viewModelSortItemBinding, viewModelSortItems, null, null, null, null);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            // The helper receives a null Boolean whenever the model or its isEmpty field is null.
            ViewBindingHelper.isVisible(this.containerLayout, viewModelEmptyGet);
        }
        if ((dirtyFlags & 0x3000L) != 0) {
            ViewBindingHelper.onClickCommand(this.actionButton, viewModelRetryCommand, false);
            ViewBindingHelper.onClickCommand(this.refreshLayout, viewModelScrollToTopCommand, false);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            ViewBindingHelper.isVisible(this.titleLayout, viewModelSelectedGet);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.channelList, viewModelAreaItemBinding, viewModelAreaItems, null, null, null, null);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.pageList, viewModelYearItemBinding, viewModelYearItems, null, null, null, null);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            // The value read from isListHidden, not a refreshing field, decides loadingLayout's
            // visibility.
            ViewBindingHelper.isVisible(this.loadingLayout, viewModelRefreshingGet);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            ViewBindingHelper.isVisible(this.emptyLayout, viewModelLoadingGet);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            // resultItems, the only list of SelectPageVideoItem, go into sortList, the list given
            // the grid layout manager.
            BindingRecyclerViewAdapters.setAdapter(this.sortList, viewModelItemBinding, viewModelItems, null, null, null, null);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.typeList, viewModelTypeItemBinding, viewModelTypeItems, null, null, null, null);
        }
    }
}
