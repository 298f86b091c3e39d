/*
 * Wires the dialog's two text views to the detail view model's getOverlayPermissionEvent(), where
 * the slot 1 view writes false and the slot 2 view writes true. setViewModel and invalidateAll set
 * bits in mDirtyFlags and ask for a rebind, and the pass that follows attaches the listeners only
 * when the invalidate bit 0x2 is set. The listeners read mViewModel when clicked, so a model set
 * later takes effect without attaching them again. A click while no model is set does nothing.
 */
package com.elnedor.mchet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a detail-screen dialog to the MyGLookDetailViewModel: cancel and confirm post false and true
 * on the view model's event (viewModel.getOverlayPermissionEvent()), which the detail screen observes.
 */
public class DialogGlookClingOpenFloatBindingImpl extends DialogGlookClingOpenFloatBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    // A click posts false on viewModel.getOverlayPermissionEvent().
    private final View.OnClickListener mboundView1OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The field is read on each click, not at bind time, so the listener follows whichever
            // model setViewModel stored last; with none stored the click is dropped.
            com.elnedor.mchet.generalui.glook.viewmodel.MyGLookDetailViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.getOverlayPermissionEvent().setValue(false);
            }
        }
    };
    // A click posts true on viewModel.getOverlayPermissionEvent().
    private final View.OnClickListener mboundView2OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            com.elnedor.mchet.generalui.glook.viewmodel.MyGLookDetailViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.getOverlayPermissionEvent().setValue(true);
            }
        }
    };

    public DialogGlookClingOpenFloatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Captures three views into slots 0 to 2 (the root layout and two text views); there are
        // no includes and no id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public DialogGlookClingOpenFloatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means no observable is tracked, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Runs after the field initializer and replaces its all-ones value with 0x2, so the first
        // pass attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so a pending 0x1 is dropped; executeBindings tests
            // only 0x2 here, so nothing is lost.
            mDirtyFlags = 0x2L;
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
        // 5 is the only id accepted. Any other id returns false and the object is ignored, and a
        // non-null object of another type fails the cast.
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
            // Example: right after construction the flags are 0x2, and this makes them 0x3 until
            // executeBindings takes them.
            mDirtyFlags |= 0x1L;
        }
        // Fires property-change callbacks on this binding with the same id 5.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a flag raised during the pass stays set for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elnedor.mchet.generalui.glook.viewmodel.MyGLookDetailViewModel viewModel = mViewModel;
        // Only the invalidate bit attaches listeners; a later setViewModel (flag 0x1) leaves them
        // as they are, which is enough because they read mViewModel on click.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mboundView1OnClick);
            this.mboundView2.setOnClickListener(mboundView2OnClick);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
