/*
 * Keeps a dirty mask so that each observable field, the view model and a full invalidation trigger
 * only the view updates that depend on them. Changes reach the mask through setViewModel,
 * invalidateAll or onFieldChange, which the listeners added by updateRegistration call;
 * executeBindings then snapshots and clears the mask and re-reads only fields whose bits are set.
 * Slots and bits pair up as 0 secondVisible (0x1), 1 thirdVisible (0x2), 2 footerVisible (0x4), 3
 * headerVisible (0x8), 5 firstLabel (0x20), 6 secondLabel (0x40), 7 fourthLabel (0x80) and 8
 * thirdLabel (0x100); 0x200 marks the view model and 0x400 a full invalidation.
 */
package com.elnedor.mchet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.jiandan.ji.R;

import app.command.ReplyCommand;
import app.core.mvvm.viewadapter.ViewBindingHelper;

/**
 * Binds the saved-content screen: four status text views driven by the view model, a tab bar and
 * pager found by id, and an included back-top action bar whose child binding is driven from here.
 * On MyFavoriteViewModel: texts are first..fourthLabel, clicks first..fourthCommand, visibility
 * headerVisible, secondVisible, thirdVisible and footerVisible.
 */
public class ActivityMyFavoriteBindingImpl extends ActivityMyFavoriteBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots in all: the included layout sits inside the view at slot 1, and its binding
        // lands at slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"actionbar_back_top"},
            new int[] {6},
            new int[] {com.jiandan.ji.R.layout.actionbar_back_top});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id rather than by binding tag take slots 7 and 8, after the tagged views
        // and the include.
        sViewsWithIds.put(R.id.tab_layout, 7);
        sViewsWithIds.put(R.id.vp_content, 8);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout mboundView1;

    public ActivityMyFavoriteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityMyFavoriteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the count of local observable-field slots, 0 through 8, that onFieldChange
        // switches on.
        super(bindingComponent, root, 9
            , (com.elnedor.mchet.databinding.ActionbarBackTopBinding) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            );
        // Links the included binding to this one as its container, so the child is treated as part
        // of this binding.
        setContainedBinding(this.actionbarBackTop);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvFirst.setTag(null);
        this.tvSecond.setTag(null);
        this.tvThird.setTag(null);
        this.tvFourth.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. 0x400 is part of every mask in
                // executeBindings, so this one bit is enough to rebind all views, and it resets
                // any finer bits already set.
                mDirtyFlags = 0x400L;
        }
        // The child is invalidated too, so a full rebind also refreshes the back-top bar.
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
        // Pending work in the included binding counts as pending here, because executeBindings
        // runs it too.
        if (actionbarBackTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes its data with the same lifecycle.
        actionbarBackTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the view-model variable id, matching notifyPropertyChanged(5) in setViewModel. A
        // non-null value of another type throws ClassCastException at the cast.
        if (5 == variableId) {
            setViewModel((com.elnedor.mchet.generalui.wu.favorite.MyFavoriteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.elnedor.mchet.generalui.wu.favorite.MyFavoriteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x200 is in every mask that reads the model, so swapping it re-reads every field and
            // moves each registration to the new model's fields. With a null model, every value
            // reads as null.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(5);
        // requestRebind schedules executeBindings rather than running it at once, so several
        // setter calls fold into one pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration for the field that changed. Each
        // handler sets that slot's bit and returns true so a rebind gets scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeBooleanField0((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeBooleanField1((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeBooleanField2((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeBooleanField3((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeActionbarBinding((com.elnedor.mchet.databinding.ActionbarBackTopBinding) object, fieldId);
            case 5 :
                return onChangeStringField5((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeStringField6((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeStringField7((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeStringField8((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // Unknown slots mark nothing and report no change.
        return false;
    }
    public final boolean onChangeBooleanField0(androidx.databinding.ObservableField<java.lang.Boolean> BooleanField, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableField.set raises; any other id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBooleanField1(androidx.databinding.ObservableField<java.lang.Boolean> BooleanField, int fieldId) {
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
    public final boolean onChangeBooleanField3(androidx.databinding.ObservableField<java.lang.Boolean> BooleanField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeActionbarBinding(com.elnedor.mchet.databinding.ActionbarBackTopBinding ActionbarBinding, int fieldId) {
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
    public final boolean onChangeStringField6(androidx.databinding.ObservableField<java.lang.String> StringField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStringField7(androidx.databinding.ObservableField<java.lang.String> StringField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStringField8(androidx.databinding.ObservableField<java.lang.String> StringField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The mask is snapshotted and cleared under the lock. A field change that arrives during
        // this pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so a concurrent setViewModel cannot swap the model partway through. Every
        // lookup below handles a null model by leaving its value null.
        com.elnedor.mchet.generalui.wu.favorite.MyFavoriteViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> firstView_isVisible = null;
        java.lang.Boolean firstView_isVisible_get = null;
        androidx.databinding.ObservableField<java.lang.Boolean> secondView_isVisible = null;
        java.lang.Boolean secondView_isVisible_get = null;
        androidx.databinding.ObservableField<java.lang.Boolean> thirdView_isVisible = null;
        java.lang.Boolean thirdView_isVisible_get = null;
        androidx.databinding.ObservableField<java.lang.Boolean> fourthView_isVisible = null;
        java.lang.Boolean fourthView_isVisible_get = null;
        androidx.databinding.ObservableField<java.lang.String> firstView_text = null;
        java.lang.String firstView_text_get = null;
        androidx.databinding.ObservableField<java.lang.String> secondView_text = null;
        java.lang.String secondView_text_get = null;
        androidx.databinding.ObservableField<java.lang.String> thirdView_text = null;
        java.lang.String thirdView_text_get = null;
        androidx.databinding.ObservableField<java.lang.String> fourthView_text = null;
        java.lang.String fourthView_text_get = null;
        com.elnedor.mchet.generalui.toolbar.ToolbarCommonViewModel actionbar = null;
        ReplyCommand firstView_TextStatus = null;
        ReplyCommand secondView_TextStatus = null;
        ReplyCommand thirdView_TextStatus = null;
        ReplyCommand fourthView_TextStatus = null;

        // 0x7ef gathers the bits this pass reads fields for, so a pass with none of them set skips
        // all lookups.
        if ((dirtyFlags & 0x7efL) != 0) {

            // Example: secondVisible.set(false) makes onChangeBooleanField0 set 0x1, so dirtyFlags
            // is 0x1. Because 0x1 & 0x601 is nonzero, this block re-reads the field, and below
            // only tvSecond's visibility is written. The command block and the label blocks are
            // skipped.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        secondView_isVisible = viewModel.getSecondVisible();
                    }
                    // Registering on each pass moves the listener to whatever field the current
                    // model returns, or drops it when the model is null.
                    updateRegistration(0, secondView_isVisible);

                    if (secondView_isVisible != null) {
                        secondView_isVisible_get = secondView_isVisible.get();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        thirdView_isVisible = viewModel.getThirdVisible();
                    }
                    updateRegistration(1, thirdView_isVisible);

                    if (thirdView_isVisible != null) {
                        thirdView_isVisible_get = thirdView_isVisible.get();
                    }
            }
            // Commands and the toolbar model are plain values, not observables, so only a new
            // model (0x200) or a full invalidation (0x400) refreshes them.
            if ((dirtyFlags & 0x600L) != 0) {

                    if (viewModel != null) {
                        secondView_TextStatus = viewModel.getSecondCommand();
                        fourthView_TextStatus = viewModel.getFourthCommand();
                        firstView_TextStatus = viewModel.getFirstCommand();
                        // This toolbar model is passed to the included bar's own binding in the
                        // write phase.
                        actionbar = viewModel.self;
                        thirdView_TextStatus = viewModel.getThirdCommand();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        fourthView_isVisible = viewModel.getFooterVisible();
                    }
                    updateRegistration(2, fourthView_isVisible);

                    if (fourthView_isVisible != null) {
                        fourthView_isVisible_get = fourthView_isVisible.get();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // Header visibility drives tvFirst, so it is read into the firstView
                        // locals, although its slot is 3 and its bit 0x8.
                        firstView_isVisible = viewModel.getHeaderVisible();
                    }
                    updateRegistration(3, firstView_isVisible);

                    if (firstView_isVisible != null) {
                        firstView_isVisible_get = firstView_isVisible.get();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        firstView_text = viewModel.getFirstLabel();
                    }
                    updateRegistration(5, firstView_text);

                    if (firstView_text != null) {
                        firstView_text_get = firstView_text.get();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        secondView_text = viewModel.getSecondLabel();
                    }
                    updateRegistration(6, secondView_text);

                    if (secondView_text != null) {
                        secondView_text_get = secondView_text.get();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        fourthView_text = viewModel.getFourthLabel();
                    }
                    updateRegistration(7, fourthView_text);

                    if (fourthView_text != null) {
                        fourthView_text_get = fourthView_text.get();
                    }
            }
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // The third label uses slot 8 and bit 0x100, out of step with the other
                        // labels, which gives its mask 0x700.
                        thirdView_text = viewModel.getThirdLabel();
                    }
                    updateRegistration(8, thirdView_text);

                    if (thirdView_text != null) {
                        thirdView_text_get = thirdView_text.get();
                    }
            }
        }
        // All writes come after all reads, and each write uses the same mask as its read, so a
        // view is touched only when its source changed.
        if ((dirtyFlags & 0x600L) != 0) {

            // The child gets its model before executeBindingsOn at the end, so it binds with the
            // new model in this same pass.
            this.actionbarBackTop.setViewModel(actionbar);
            ViewBindingHelper.bindStatusInfo(this.tvFirst, firstView_TextStatus, false);
            ViewBindingHelper.bindStatusInfo(this.tvSecond, secondView_TextStatus, false);
            ViewBindingHelper.bindStatusInfo(this.tvThird, thirdView_TextStatus, false);
            ViewBindingHelper.bindStatusInfo(this.tvFourth, fourthView_TextStatus, false);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            // A null label, as with a null model, is passed straight to setText.
            TextViewBindingAdapter.setText(this.tvFirst, firstView_text_get);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            ViewBindingHelper.setVisible(this.tvFirst, firstView_isVisible_get);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            TextViewBindingAdapter.setText(this.tvSecond, secondView_text_get);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            ViewBindingHelper.setVisible(this.tvSecond, secondView_isVisible_get);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            TextViewBindingAdapter.setText(this.tvThird, thirdView_text_get);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            ViewBindingHelper.setVisible(this.tvThird, thirdView_isVisible_get);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            TextViewBindingAdapter.setText(this.tvFourth, fourthView_text_get);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            ViewBindingHelper.setVisible(this.tvFourth, fourthView_isVisible_get);
        }
        // Runs the included binding's pending work last, after its model was set above.
        executeBindingsOn(actionbarBackTop);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
