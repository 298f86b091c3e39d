/*
 * Maps the launch layout into three binding slots and keeps a reference to the view model, but
 * binds no expression. setViewModel and invalidateAll only set dirty bits and request a rebind.
 * executeBindings then clears those bits without touching any view. The root sits in slot 0, and
 * the image view and web view reach the base class through slots 1 and 2, found by id.
 */
package com.elnedor.mchet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.jiandan.ji.R;

/**
 * Binds the launch screen. Its SplashLauchViewModel offers only events, so nothing is bound; the screen
 * uses the web view (user agent) and the root (popup anchor) by name.
 */
public class ActivitySplashLauchBindingImpl extends ActivitySplashLauchBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here are found by their ids rather than by binding tags. Their slots 1 and
        // 2 match the indices passed to the base constructor below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_view, 1);
        sViewsWithIds.put(R.id.web_view, 2);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ActivitySplashLauchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 sizes the bindings array for slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivitySplashLauchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange returns false for every call.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x2, the full-refresh bit, so
        // hasPendingBindings reports true until the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 5 is accepted, and it sets bit 0x1. Any other id returns false and stores
        // nothing.
        if (5 == variableId) {
            setViewModel((com.elnedor.mchet.generalui.lauch.SplashLauchViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.elnedor.mchet.generalui.lauch.SplashLauchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is this pass's only effect. Afterwards hasPendingBindings returns
        // false until setViewModel or invalidateAll sets a bit again.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elnedor.mchet.generalui.lauch.SplashLauchViewModel viewModel = mViewModel;
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
