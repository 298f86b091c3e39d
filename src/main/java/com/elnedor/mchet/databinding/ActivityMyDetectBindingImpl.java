/*
 * Keeps a search page in step with MyDetectViewModel. Ten observable fields sit in registration
 * slots 0 to 9, and a change in slot n sets dirty bit 1 << n, so slot 9 maps to 0x200.
 * executeBindings snapshots the bits, re-reads only the fields whose bit, 0x800 or 0x1000 is set,
 * and pushes the values to text, visibility, click, focus and list-adapter bindings. The search
 * box is two-way: the keyword field is written into it and edits flow back through
 * textChangeListener. The text watcher and layout managers are installed only on a full rebind.
 */
package com.elnedor.mchet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elnedor.mchet.generalui.wu.detect.MyDetectViewModel;
import com.elnedor.mchet.widget.ClearableEditTexUtil;
import com.elnedor.mchet.widget.FlowLayout;
import com.google.android.material.tabs.TabLayout;
import com.jiandan.ji.R;
import com.model.footlibrary.bindingfoot.viewadapter.recyclerview.LayoutManagers;
import com.model.footlibrary.bindingfoot.viewadapter.recyclerview.ViewAdapter;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

import app.command.ReplyCommand;
import unnamed.ClearableBindingAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import app.core.mvvm.viewadapter.ViewBindingHelper;

/**
 * Binds the search content page layout to a MyDetectViewModel. Each observable view model
 * field has a dirty bit (0x1 to 0x200). 0x800 marks a new view model and 0x1000 a full
 * invalidation. executeBindings reads and updates only what the set bits reach.
 * The slot comments keep the older field names; on MyDetectViewModel they are: showExtend =
 * showEmpty, hotItems = hotSearchItems, titleVisible = showHistory, loadingFlag = flagField,
 * hotLoaded = hasResult, extendEmpty = noResult, hotVisible = searchVisible, actionText =
 * buttonText, search/clear/text-change commands = submitCommand/resetCommand/textChangedCommand.
 */
@SuppressWarnings("unchecked")
public class ActivityMyDetectBindingImpl extends ActivityMyDetectBinding  {

    /**
     * No included layouts on this page.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression (tabs, pager and ad container) go to slots 13
        // to 15 and reach the superclass constructor by name.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 13);
        sViewsWithIds.put(R.id.vp_content, 14);
        sViewsWithIds.put(R.id.layout_adView, 15);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    // Writes the edited search text back into viewModel.keyword
    public InverseBindingListener textChangeListener = new InverseBindingListener() {
        // Called after each edit of searchEditText by the text watcher installed on full rebind;
        // it takes the current text as a String.
        @Override
        public void onChange() {
            // Inverse of viewModel.keyword.get()
            //         is viewModel.keyword.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(searchEditText);
            // localize variables for thread safety
            // viewModel.keyword != null
            boolean viewModelKeywordJavaLangObjectNull = false;
            // viewModel.keyword
            ObservableField<String> viewModelKeyword = null;
            // viewModel
            MyDetectViewModel viewModel = mViewModel;


            // Writes only when both the view model and its keyword field exist; otherwise the edit
            // stays in the view alone.
            viewModelKeywordJavaLangObjectNull = (viewModel) != (null);
            if (viewModelKeywordJavaLangObjectNull) {


                viewModelKeyword = viewModel.getKeyword();

                viewModelKeywordJavaLangObjectNull = (viewModelKeyword) != (null);
                if (viewModelKeywordJavaLangObjectNull) {




                    // Setting the field marks 0x2, so the next pass calls setText with the same
                    // text; the androidx text adapter leaves a view alone when its text already
                    // matches, which keeps this round trip from looping.
                    viewModelKeyword.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces that with 0x1000.
     */
    public long mDirtyFlags = -1L;
    /**
     * Views reached only through slots: slot 10 the image, 12 the hot-search list, 2 the action
     * text, 4 the clear row, 5 to 9 the top, body, result list and two footers of the result area.
     */
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final RelativeLayout relativeLayoutTop;
    @NonNull
    public final RelativeLayout relativeLayoutBody;
    @NonNull
    public final RecyclerView recyclerViewList;
    @NonNull
    public final LinearLayout linearLayoutFooter;
    @NonNull
    public final RelativeLayout relativeLayoutFooter;

    public ActivityMyDetectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the inflated tree once into 16 slots, 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ActivityMyDetectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable registration slots, matching the ten cases in
        // onFieldChange; search box, flow layout and title layout come from slots 1, 11 and 3.
        super(bindingComponent, root, 10
            , (ClearableEditTexUtil) bindings[1]
            , (FlowLayout) bindings[11]
            , (FrameLayout) bindings[15]
            , (LinearLayout) bindings[3]
            , (TabLayout) bindings[13]
            , (ViewPager) bindings[14]
            );
        // Clearing each tag removes the slot marker the mapping relied on.
        this.searchEditText.setTag(null);
        this.flowLayout.setTag(null);
        this.titleLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[10];
        this.imageView.setTag(null);
        this.recyclerView = (RecyclerView) bindings[12];
        this.recyclerView.setTag(null);
        this.textView = (TextView) bindings[2];
        this.textView.setTag(null);
        this.linearLayout = (LinearLayout) bindings[4];
        this.linearLayout.setTag(null);
        this.relativeLayoutTop = (RelativeLayout) bindings[5];
        this.relativeLayoutTop.setTag(null);
        this.relativeLayoutBody = (RelativeLayout) bindings[6];
        this.relativeLayoutBody.setTag(null);
        this.recyclerViewList = (RecyclerView) bindings[7];
        this.recyclerViewList.setTag(null);
        this.linearLayoutFooter = (LinearLayout) bindings[8];
        this.linearLayoutFooter.setTag(null);
        this.relativeLayoutFooter = (RelativeLayout) bindings[9];
        this.relativeLayoutFooter.setTag(null);
        setRootTag(root);
        // Queues the first full rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1000 is part of every mask executeBindings tests, so this one bit forces every
                // read and every view update, including the one-time text watcher and layout
                // managers.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No included bindings here, so only this binding's own bits count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is itemAdapter and 5 is viewModel; any other id returns false.
        if (1 == variableId) {
            setItemAdapter((BindingRecyclerViewAdapter) variable);
        }
        else if (5 == variableId) {
            setViewModel((MyDetectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemAdapter(@Nullable BindingRecyclerViewAdapter ItemAdapter) {
        this.itemAdapter = ItemAdapter;
    }
    public void setViewModel(@Nullable MyDetectViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x800 is in every field mask but the watcher branch tests 0x1000 alone, so a new
            // view model re-reads and re-registers all fields and commands without reinstalling
            // the text watcher or layout managers.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot passed to updateRegistration; each handler below sets bit
        // 1 << slot and returns true, asking for a rebind.
        switch (localFieldId) {
            case 0 :
                return onEmptyStateChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onSearchTextChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onHotItemsChanged((ObservableArrayList) object, fieldId);
            case 3 :
                return onVisibleBoolChanged((ObservableBoolean) object, fieldId);
            case 4 :
                return onBoolFieldChanged((ObservableField<Boolean>) object, fieldId);
            case 5 :
                return onToggleFieldChanged((ObservableField<Boolean>) object, fieldId);
            case 6 :
                return onOptionFieldChanged((ObservableField<Boolean>) object, fieldId);
            case 7 :
                return onObservableBoolChanged((ObservableBoolean) object, fieldId);
            case 8 :
                return onTitleTextChanged((ObservableField<String>) object, fieldId);
            case 9 :
                return onItemListChanged((ObservableArrayList) object, fieldId);
        }
        return false;
    }
    public final boolean onEmptyStateChanged(ObservableBoolean ViewModelShowExtend, int fieldId) {
        // Only fieldId 0, the whole-value notice ObservableBoolean and ObservableField send on
        // set, marks the bit; other ids return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onSearchTextChanged(ObservableField<String> ViewModelKeyword, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Additions, removals and changes to the list also arrive with fieldId 0, setting 0x4 so the
     * hot-search list is handed to its adapter again.
     */
    public final boolean onHotItemsChanged(ObservableArrayList ViewModelHotItems, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onVisibleBoolChanged(ObservableBoolean ViewModelTitleVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onBoolFieldChanged(ObservableField<Boolean> ViewModelLoadingFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onToggleFieldChanged(ObservableField<Boolean> ViewModelHotLoaded, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onOptionFieldChanged(ObservableField<Boolean> ViewModelExtendEmpty, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onObservableBoolChanged(ObservableBoolean ViewModelHotVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onTitleTextChanged(ObservableField<String> ViewModelActionText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern for the result list: any list change sets 0x200 and rebinds recyclerViewList.
     */
    public final boolean onItemListChanged(ObservableArrayList ViewModelExtendItems, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear under the lock, so changes made during this pass set fresh bits for
        // the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.titleVisible
        ObservableBoolean viewModelTitleVisible = null;
        // viewModel.loadingFlag
        ObservableField<Boolean> viewModelLoadingFlag = null;
        // viewModel.hotVisible.get()
        boolean viewModelHotVisibleGet = false;
        ObservableArrayList viewModelExtendItems = null;
        // viewModel.loadingFlag.get()
        Boolean viewModelLoadingFlagGet = null;
        ObservableArrayList viewModelHotItems = null;
        // viewModel.extendEmpty
        ObservableField<Boolean> viewModelExtendEmpty = null;
        // viewModel.extendEmpty.get()
        Boolean viewModelExtendEmptyGet = null;
        // viewModel.keyword.get()
        String viewModelKeywordGet = null;
        // viewModel.showExtend.get() ? View.VISIBLE : View.GONE
        int viewModelHotLoadedViewVISIBLEViewGONE = 0;
        // viewModel.showExtend.get()
        boolean viewModelShowExtendGet = false;
        ObservableBoolean viewModelHotVisible = null;
        // viewModel.hotItemBinding
        ItemBinding viewModelHotItemBinding = null;
        // viewModel.titleVisible.get()
        boolean viewModelTitleVisibleGet = false;
        // viewModel.clearCommand
        ReplyCommand viewModelClearCommand = null;
        // viewModel.hotLoaded
        ObservableField<Boolean> viewModelHotLoaded1 = null;
        // viewModel.hotLoaded.get()
        Boolean viewModelHotLoaded = null;
        // !viewModel.hotLoaded.get()
        boolean viewModelHotLoadedNot = false;
        // viewModel.showExtend
        ObservableBoolean viewModelShowExtend = null;
        // viewModel.searchCommand
        ReplyCommand viewModelSearchCommand = null;
        // viewModel.extendItemBinding
        ItemBinding viewModelExtendItemBinding = null;
        // viewModel.showLoadingCommand
        ReplyCommand viewModelShowLoadingCommand = null;
        ObservableField<String> viewModelKeyword1 = null;
        // viewModel.actionText.get()
        String viewModelTitleText = null;
        ReplyCommand<String> viewModelTextChangeCommand = null;
        // viewModel.titleVisible.get() ? View.VISIBLE : View.GONE
        int viewModelHotLoadedViewVISIBLEViewGONE1 = 0;
        ObservableField<String> viewModelActionText = null;
        // Read once into a local; with no view model every value below keeps its null or false
        // default.
        MyDetectViewModel viewModel = mViewModel;
        // Gate for all reads. For example, after only the hot-search list changes dirtyFlags is
        // 0x4: 0x4 & 0x1804 is nonzero, so the hot-list branch runs, and every other branch mask
        // gives 0 and is skipped.
        if ((dirtyFlags & 0x1bffL) != 0) {


            // Empty state: true gives VISIBLE for linearLayout, while false or a missing value
            // gives GONE.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showExtend
                        viewModelShowExtend = viewModel.getShowEmpty();
                    }
                    // Slot 0 is registered even with a null field, which drops any field watched
                    // there before.
                    updateRegistration(0, viewModelShowExtend);


                    if (viewModelShowExtend != null) {
                        // read viewModel.showExtend.get()
                        viewModelShowExtendGet = viewModelShowExtend.get();
                    }
                if((dirtyFlags & 0x1801L) != 0) {
                    if(viewModelShowExtendGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.showExtend.get() ? View.VISIBLE : View.GONE
                    viewModelHotLoadedViewVISIBLEViewGONE = ((viewModelShowExtendGet) ? (View.VISIBLE) : (View.GONE));
            }
            // Item binding and list are read together because the adapter needs both; only the
            // list is observed, in slot 2, so the item binding is re-read whenever the list
            // changes.
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hotItemBinding
                        viewModelHotItemBinding = viewModel.getHotSearchItemBinding();
                        // read viewModel.hotItems
                        viewModelHotItems = viewModel.getHotSearchItems();
                    }
                    updateRegistration(2, viewModelHotItems);
            }
            // Keyword for the search box, observed in slot 1, so writes from textChangeListener
            // come back here as 0x2.
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.keyword
                        viewModelKeyword1 = viewModel.getKeyword();
                    }
                    updateRegistration(1, viewModelKeyword1);


                    if (viewModelKeyword1 != null) {
                        // read viewModel.keyword.get()
                        viewModelKeywordGet = viewModelKeyword1.get();
                    }
            }
            // History title: showHistory true gives VISIBLE for titleLayout, while false or a null
            // view model gives GONE.
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleVisible
                        viewModelTitleVisible = viewModel.getShowHistory();
                    }
                    updateRegistration(3, viewModelTitleVisible);


                    if (viewModelTitleVisible != null) {
                        // read viewModel.titleVisible.get()
                        viewModelTitleVisibleGet = viewModelTitleVisible.get();
                    }
                if((dirtyFlags & 0x1808L) != 0) {
                    if(viewModelTitleVisibleGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read viewModel.titleVisible.get() ? View.VISIBLE : View.GONE
                    viewModelHotLoadedViewVISIBLEViewGONE1 = ((viewModelTitleVisibleGet) ? (View.VISIBLE) : (View.GONE));
            }
            // Commands are plain values, not observed, so they change only with a new view model
            // or a full rebind.
            if ((dirtyFlags & 0x1800L) != 0) {

                if (viewModel != null) {
                    // read viewModel.textChangeCommand
                    viewModelTextChangeCommand = viewModel.getTextChangedCommand();
                    // read viewModel.clearCommand
                    viewModelClearCommand = viewModel.getResetCommand();
                    // read viewModel.showLoadingCommand
                    viewModelShowLoadingCommand = viewModel.getShowLoadingCommand();
                    // read viewModel.searchCommand
                    viewModelSearchCommand = viewModel.getSubmitCommand();
                }
            }
            // One boxed flag drives both flowLayout and relativeLayoutFooter; it stays null when
            // the view model or field is missing.
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadingFlag
                        viewModelLoadingFlag = viewModel.getFlagField();
                    }
                    updateRegistration(4, viewModelLoadingFlag);


                    if (viewModelLoadingFlag != null) {
                        // read viewModel.loadingFlag.get()
                        viewModelLoadingFlagGet = viewModelLoadingFlag.get();
                    }
            }
            // hasResult feeds two views in opposite sense. safeUnbox turns null into false, so a
            // missing value makes viewModelHotLoadedNot true while the boxed null itself goes to
            // the top view.
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hotLoaded
                        viewModelHotLoaded1 = viewModel.getHasResult();
                    }
                    updateRegistration(5, viewModelHotLoaded1);


                    if (viewModelHotLoaded1 != null) {
                        // read viewModel.hotLoaded.get()
                        viewModelHotLoaded = viewModelHotLoaded1.get();
                    }


                    // read !viewModel.hotLoaded.get()
                    viewModelHotLoadedNot = !ViewDataBinding.safeUnbox(viewModelHotLoaded);
            }
            // Result list and its item binding, same pattern as the hot list but observed in slot
            // 9.
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.extendItemBinding
                        viewModelExtendItemBinding = viewModel.getExtendItemBinding();
                        // read viewModel.extendItems
                        viewModelExtendItems = viewModel.getExtendItems();
                    }
                    updateRegistration(9, viewModelExtendItems);
            }
            // noResult, observed in slot 6, decides the body view below.
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.extendEmpty
                        viewModelExtendEmpty = viewModel.getNoResult();
                    }
                    updateRegistration(6, viewModelExtendEmpty);


                    if (viewModelExtendEmpty != null) {
                        // read viewModel.extendEmpty.get()
                        viewModelExtendEmptyGet = viewModelExtendEmpty.get();
                    }
            }
            // searchVisible is read as a primitive, so it is false when the view model or field is
            // absent.
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hotVisible
                        viewModelHotVisible = viewModel.getSearchVisible();
                    }
                    updateRegistration(7, viewModelHotVisible);


                    if (viewModelHotVisible != null) {
                        // read viewModel.hotVisible.get()
                        viewModelHotVisibleGet = viewModelHotVisible.get();
                    }
            }
            // buttonText fills textView, the same view that fires submitCommand on click.
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.actionText
                        viewModelActionText = viewModel.getButtonText();
                    }
                    updateRegistration(8, viewModelActionText);


                    if (viewModelActionText != null) {
                        // read viewModel.actionText.get()
                        viewModelTitleText = viewModelActionText.get();
                    }
            }
        }
        // Pushes the keyword into the box; a null keyword clears it.
        if ((dirtyFlags & 0x1802L) != 0) {

            TextViewBindingAdapter.setText(this.searchEditText, viewModelKeywordGet);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            // searchVisible is passed to setFocused on the search box each time it changes.
            ClearableBindingAdapter.setFocused(this.searchEditText, viewModelHotVisibleGet);
        }
        if ((dirtyFlags & 0x1800L) != 0) {

            // Text-change, image, submit and reset commands are attached together; a null view
            // model attaches null to each.
            ClearableBindingAdapter.setTextChangeCommand(this.searchEditText, viewModelTextChangeCommand);
            ViewBindingHelper.onClickCommand(this.imageView, viewModelShowLoadingCommand, false);
            ViewBindingHelper.onClickCommand(this.textView, viewModelSearchCommand, false);
            ViewBindingHelper.onClickCommand(this.linearLayout, viewModelClearCommand, false);
        }
        if ((dirtyFlags & 0x1000L) != 0) {

            // Only the after-change hook is set, with textChangeListener as the inverse listener;
            // this runs only on full rebind.
            TextViewBindingAdapter.setTextWatcher(this.searchEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, textChangeListener);
            // Hot searches show in a two-column grid, results in a linear list; neither depends on
            // the view model.
            ViewAdapter.setLayoutManager(this.recyclerView, LayoutManagers.grid(2));
            ViewAdapter.setLayoutManager(this.recyclerViewList, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            // Both views follow the same flag value read from flagField.
            ViewBindingHelper.setVisible(this.flowLayout, viewModelLoadingFlagGet);
            ViewBindingHelper.setVisible(this.relativeLayoutFooter, viewModelLoadingFlagGet);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            // Uses the VISIBLE or GONE value computed from showHistory.
            this.titleLayout.setVisibility(viewModelHotLoadedViewVISIBLEViewGONE1);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            // Rebinds on list change or new view model; the trailing nulls pass no custom adapter
            // or optional hooks.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelHotItemBinding, viewModelHotItems, null, null, null, null);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            // Sets the action text from buttonText; null when absent.
            TextViewBindingAdapter.setText(this.textView, viewModelTitleText);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            // Uses the VISIBLE or GONE value computed from showEmpty.
            this.linearLayout.setVisibility(viewModelHotLoadedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            // Top view gets the boxed hasResult, the footer its negation, so the two show in
            // opposite cases.
            ViewBindingHelper.setVisible(this.relativeLayoutTop, viewModelHotLoaded);
            ViewBindingHelper.setShown(this.linearLayoutFooter, viewModelHotLoadedNot);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            // Body view follows noResult, passed boxed and possibly null.
            ViewBindingHelper.setVisible(this.relativeLayoutBody, viewModelExtendEmptyGet);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            // Result list rebinds on list change (0x200), new view model or full rebind.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerViewList, viewModelExtendItemBinding, viewModelExtendItems, null, null, null, null);
        }
    }
}
