/*
 * Keeps a settings screen's views in step with MyConfigViewModel. Observable text and checked
 * fields are watched through numbered registration slots, and a change in a slot sets a dirty bit.
 * Each rebind pass clears the bits and updates only the views those bits reach. Setting the view
 * model or invalidating sets a wider bit that refreshes every view, commands included, while a
 * single field change refreshes only its own view. The included toolbar binding is invalidated,
 * checked for pending work, given the lifecycle owner and executed together with this binding, and
 * it takes the view model's toolbar model.
 */
package com.elnedor.mchet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elnedor.mchet.generalui.toolbar.ToolbarCommonViewModel;
import com.jiandan.ji.R;

import app.command.ReplyCommand;
import app.core.mvvm.viewadapter.ViewBindingHelper;

/**
 * Binds a title, a subtitle, an action button, several info-driven rows and an included toolbar.
 * Dirty bits: 0x1 title, 0x2 subtitle, 0x4 checked field, 0x8 toolbar binding, 0x10 view model,
 * 0x20 full rebind.
 * On MyConfigViewModel: title = summaryText (cache size), subtitle = versionText, checked field =
 * switchState; action button = itemTwoCommand, rows: cache itemOneCommand, version itemFourCommand,
 * third agreementFlag1Command, fourth agreementFlag2Command, fifth itemThreeCommand, first (the
 * teen-mode row, whose toggle the screen drives) placeholderCommand.
 */
public class ActivityMyConfigBindingImpl extends ActivityMyConfigBinding {

    /**
     * Declares one included layout, the back toolbar, placed inside the view at slot 1 and stored
     * at slot 11; 17 is the total number of view slots the layout is mapped into.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, 
            new String[] {"actionbar_back_top"},
            new int[] {11},
            new int[] {R.layout.actionbar_back_top});
        // Views that carry an id but no binding expression, placed in slots 12 to 16 so the
        // superclass constructor can expose them by name.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_right, 12);
        sViewsWithIds.put(R.id.iv_right1, 13);
        sViewsWithIds.put(R.id.iv_right3, 14);
        sViewsWithIds.put(R.id.iv_right2, 15);
        sViewsWithIds.put(R.id.iv_check, 16);
    }
    /**
     * Views without ids that the bindings touch: slot 0 is the root, slot 1 the container holding
     * the toolbar, slots 3 and 5 the two text views, and slots 2, 4, 6, 7 and 8 the clickable
     * rows.
     */
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.widget.RelativeLayout mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.RelativeLayout mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.RelativeLayout mboundView6;
    @NonNull
    public final android.widget.RelativeLayout mboundView7;
    @NonNull
    public final android.widget.RelativeLayout mboundView8;

    /**
     * Walks the inflated tree once into a 17-entry array indexed by slot, then hands it to the
     * array constructor.
     */
    public ActivityMyConfigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ActivityMyConfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable registration slots, 0 to 3, matching the cases in
        // onFieldChange; the cast array entries become the superclass's named views.
        super(bindingComponent, root, 4
            , (com.elnedor.mchet.databinding.ActionbarBackTopBinding) bindings[11]
            , (android.widget.Button) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[9]
            );
        // Registers the included toolbar binding as a child of this one.
        setContainedBinding(this.actionbarBackTop);
        // Clearing each tag removes the slot marker the mapping relied on, so the views carry no
        // binding tag afterwards.
        this.actionButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Starts from a full rebind so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 appears in every mask executeBindings tests, so it
                // covers any bits already pending.
                mDirtyFlags = 0x20L;
        }
        // The included toolbar keeps its own dirty state and must be invalidated separately.
        actionbarBackTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending work for this binding too.
        if (actionbarBackTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the variable id of viewModel; any other id returns false so the caller knows this
        // binding has no such variable.
        if (5 == variableId) {
            setViewModel((com.elnedor.mchet.generalui.wu.config.MyConfigViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.elnedor.mchet.generalui.wu.config.MyConfigViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of 0x30, 0x31, 0x32 and 0x34, so a new view model re-reads every field
            // and command and moves each registration slot to the new fields.
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners on this binding that viewModel changed, then schedules a pass of
        // executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar is a separate binding, so it needs the same owner passed on
        // explicitly.
        this.actionbarBackTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; returning true tells the
        // caller a rebind is needed, false means the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSubtitleField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeCheckedField((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeToolbarField((com.elnedor.mchet.databinding.ActionbarBackTopBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitleField(androidx.databinding.ObservableField<java.lang.String> TitleField, int fieldId) {
        // fieldId 0 is the whole-value notice ObservableField sends on set; any other id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSubtitleField(androidx.databinding.ObservableField<java.lang.String> SubtitleField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCheckedField(androidx.databinding.ObservableField<java.lang.Boolean> CheckedField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeToolbarField(com.elnedor.mchet.databinding.ActionbarBackTopBinding ToolbarField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so a change arriving during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the pass works on one view model; when it is null every value
        // below stays null.
        com.elnedor.mchet.generalui.wu.config.MyConfigViewModel viewModel = mViewModel;
        java.lang.String viewModelSubtitleFieldGet = null;
        java.lang.String viewModelTitleFieldGet = null;
        ReplyCommand viewModelSecondItemInfo = null;
        ReplyCommand viewModelFourthItemInfo = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitleField = null;
        ReplyCommand viewModelActionButtonInfo = null;
        ToolbarCommonViewModel viewModelToolbar = null;
        ReplyCommand viewModelFirstItemInfo = null;
        ReplyCommand viewModelThirdItemInfo = null;
        ReplyCommand viewModelItemInfo = null;
        ReplyCommand viewModelFifthItemInfo = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelCheckedField = null;
        java.lang.Boolean viewModelCheckedFieldGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubtitleField = null;

        // 0x37 joins every bit that leads to a read. For example, after only the subtitle changes
        // dirtyFlags is 0x2: 0x2 & 0x31 and 0x2 & 0x34 are 0 while 0x2 & 0x32 is 0x2, so only the
        // subtitle branch runs.
        if ((dirtyFlags & 0x37L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        viewModelTitleField = viewModel.getSummaryText();
                    }
                    // Registering slot 0 even with a null field releases whatever field was
                    // watched there before, so an old view model's title stops triggering rebinds.
                    updateRegistration(0, viewModelTitleField);
                    if (viewModelTitleField != null) {
                        viewModelTitleFieldGet = viewModelTitleField.get();
                    }
            }
            // Commands and the toolbar model are plain values, not observed, so they are read only
            // on a new view model or full rebind (0x30).
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                    viewModelFourthItemInfo = viewModel.getAgreementFlag2Command();
                    viewModelActionButtonInfo = viewModel.getItemTwoCommand();
                    viewModelItemInfo = viewModel.getItemOneCommand();
                    viewModelFirstItemInfo = viewModel.getPlaceholderCommand();
                    viewModelToolbar = viewModel.self;
                    viewModelThirdItemInfo = viewModel.getAgreementFlag1Command();
                    viewModelFifthItemInfo = viewModel.getItemThreeCommand();
                    viewModelSecondItemInfo = viewModel.getItemFourCommand();
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        viewModelSubtitleField = viewModel.getVersionText();
                    }
                    updateRegistration(1, viewModelSubtitleField);
                    if (viewModelSubtitleField != null) {
                        viewModelSubtitleFieldGet = viewModelSubtitleField.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        viewModelCheckedField = viewModel.getSwitchState();
                    }
                    // Slot 2 watches the checked field; its boxed value stays null when the view
                    // model or the field is absent.
                    updateRegistration(2, viewModelCheckedField);
                    if (viewModelCheckedField != null) {
                        viewModelCheckedFieldGet = viewModelCheckedField.get();
                    }
            }
        }
        // Runs only on 0x30; with a null view model every row and the action button get a null
        // command and the toolbar gets a null model.
        if ((dirtyFlags & 0x30L) != 0) {
                this.actionbarBackTop.setViewModel(viewModelToolbar);
                ViewBindingHelper.setInfo(this.actionButton, viewModelActionButtonInfo, false);
                ViewBindingHelper.setInfo(this.mboundView2, viewModelItemInfo, false);
                ViewBindingHelper.setInfo(this.mboundView4, viewModelSecondItemInfo, false);
                ViewBindingHelper.setInfo(this.mboundView6, viewModelThirdItemInfo, false);
                ViewBindingHelper.setInfo(this.mboundView7, viewModelFourthItemInfo, false);
                ViewBindingHelper.setInfo(this.mboundView8, viewModelFifthItemInfo, false);
                ViewBindingHelper.setInfo(this.mboundView9, viewModelFirstItemInfo, false);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The checked value drives the action button's state; it is passed boxed, so null
            // reaches setState when the value is missing.
            ViewBindingHelper.setState(this.actionButton, viewModelCheckedFieldGet);
        }
        // Title text goes to the text view in slot 3 and subtitle text to the one in slot 5, each
        // only when its own bit, 0x10 or 0x20 is set.
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTitleFieldGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelSubtitleFieldGet);
        }
        // Runs the included toolbar's pending bindings after its view model was set above, so both
        // update in the same pass.
        executeBindingsOn(actionbarBackTop);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
