/*
 * Keeps the toolbar views in step with one view model through a bit set in mDirtyFlags, guarded by
 * synchronized(this). invalidateAll, setViewModel and onFieldChange only set bits and ask for a
 * rebind. executeBindings then takes and clears the bits, re-reads only the view-model members
 * they cover, moves change listeners onto the current observables, and writes the values to the
 * views. Setting the view model before the scheduled pass runs is enough; no other call order is
 * needed.
 */
package com.elnedor.mchet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.command.ReplyCommand;
import app.core.mvvm.viewadapter.ViewBindingHelper;

/**
 * Binds the shared toolbar to a ToolbarCommonViewModel: back button (showBack, backCommand), title and
 * subtitle texts, and the right-hand action (editLabel, editMode, rightCommand). Screens include this
 * layout and hand their own view model on as the toolbar view model.
 */
public class ActionbarBackTopBindingImpl extends ActionbarBackTopBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Null tables tell mapBindings that this layout includes no other layouts and has no
        // id-only views, so every view is found by its binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    /**
     * Acts as the back control: its click comes from backCommand and its visibility from showBack.
     */
    @NonNull
    public final android.widget.TextView mboundView1;
    /**
     * Shows title; the subtitle goes to tvActionbarTitleMiddle, which sits at index 3 of the
     * bindings array.
     */
    @NonNull
    public final android.widget.TextView mboundView2;
    /**
     * The right-hand action takes its text from editLabel, its visibility from editMode and its
     * click from rightCommand.
     */
    @NonNull
    public final android.widget.TextView mboundView4;

    public ActionbarBackTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array in which each view's index matches its binding tag,
        // with 0 for the root through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActionbarBackTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 5 is the count of observable fields tracked (showBack, title, subtitle, editLabel
        // and editMode), matching localFieldId 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Tags are cleared because they served only to find the views during mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvActionbarTitleMiddle.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        // Marks everything dirty, so the first pass writes every view even if no view model has
        // been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 is the invalidate-all bit. Every mask in executeBindings contains it (0x61 =
            // 0x40 + 0x20 + 0x1, for example), so each view is rewritten.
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
        // 5 is the only id this binding accepts, for the view model. Any other id returns false
        // and changes nothing.
        if (5 == variableId) {
            setViewModel((com.elnedor.mchet.generalui.toolbar.ToolbarCommonViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.elnedor.mchet.generalui.toolbar.ToolbarCommonViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 alone re-reads every member, because each mask in executeBindings includes
            // it. Listeners move from the old observables to the new ones during that pass.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        // Schedules a pass rather than binding at once, so several changes in a row collapse into
        // one executeBindings.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration (0 showBack …
        // 4 editMode), so each cast matches the type registered in that slot.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowBack((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelEditLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelEditMode((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelShowBack(androidx.databinding.ObservableBoolean ViewModelShowBack, int fieldId) {
        // fieldId 0 means the observable's whole value changed. Only then is the bit set and true
        // returned, which makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSubtitle(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelEditLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelEditLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelEditMode(androidx.databinding.ObservableBoolean ViewModelEditMode, int fieldId) {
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
        // Takes and clears the flags under the lock, so a change that arrives during the pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once, so the whole pass uses one view model. A null view model leaves
        // every value at null or false.
        com.elnedor.mchet.generalui.toolbar.ToolbarCommonViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelShowBack = null;
        boolean viewModelShowBackGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubtitle = null;
        java.lang.String viewModelSubtitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEditLabel = null;
        java.lang.String viewModelEditLabelGet = null;
        androidx.databinding.ObservableBoolean viewModelEditMode = null;
        boolean viewModelEditModeGet = false;
        ReplyCommand viewModelBackCommand = null;
        ReplyCommand viewModelRightCommand = null;

        // 0x7f covers all seven bits; when none is set, nothing is read or written.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x61 = 0x1 (showBack fired) + 0x20 (view model replaced) + 0x40 (invalidate all);
            // any of the three re-reads showBack.
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    viewModelShowBack = viewModel.showBack;
                }
                // Points slot 0's listener at the current observable, or drops it when null, so
                // later showBack changes reach case 0 of onFieldChange.
                updateRegistration(0, viewModelShowBack);
                if (viewModelShowBack != null) {
                    viewModelShowBackGet = viewModelShowBack.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.title;
                }
                updateRegistration(1, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.subtitle;
                }
                updateRegistration(2, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    viewModelEditLabel = viewModel.editLabel;
                }
                updateRegistration(3, viewModelEditLabel);
                if (viewModelEditLabel != null) {
                    viewModelEditLabelGet = viewModelEditLabel.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    viewModelEditMode = viewModel.editMode;
                }
                updateRegistration(4, viewModelEditMode);
                if (viewModelEditMode != null) {
                    viewModelEditModeGet = viewModelEditMode.get();
                }
            }
            // The commands are plain fields, not observables. They are re-read only when the view
            // model is replaced or everything is invalidated, and no listener is registered for
            // them.
            if ((dirtyFlags & 0x60L) != 0) {
                if (viewModel != null) {
                    viewModelBackCommand = viewModel.backCommand;
                    viewModelRightCommand = viewModel.rightCommand;
                }
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // With a null view model both commands are null, and null is passed on to both views
            // as it is.
            ViewBindingHelper.setClickCommand(this.mboundView1, viewModelBackCommand, false);
            ViewBindingHelper.setClickCommand(this.mboundView4, viewModelRightCommand, false);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // A null view model or a null showBack gives false here.
            ViewBindingHelper.setVisible(this.mboundView1, viewModelShowBackGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // The subtitle, not the title, goes to the middle view.
            TextViewBindingAdapter.setText(this.tvActionbarTitleMiddle, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, viewModelEditLabelGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            ViewBindingHelper.setVisible(this.mboundView4, viewModelEditModeGet);
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x40.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showBack
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.subtitle
        flag 3 (0x8L): viewModel.editLabel
        flag 4 (0x10L): viewModel.editMode
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
