/*
 * Binds a SelectPageItem to a ConstraintLayout row with one TextView. The TextView shows the
 * item's content text, runs its click command, and switches text color and background by the
 * item's observable selected flag. setItem sets bit 0x2, a selected change sets 0x1, and
 * invalidateAll sets 0x4; each then requests a rebind. executeBindings takes and clears the bits
 * under the lock, recomputes styling on any bit and text plus click command only on 0x2 or 0x4.
 */
package com.elnedor.mchet.databinding;

import app.command.ReplyCommand;
import app.selectpage.SelectPageItem;
import app.core.mvvm.viewadapter.ViewBindingHelper;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jiandan.ji.R;

public class ItemSelectChannelTypeCommonBindingImpl extends ItemSelectChannelTypeCommonBinding {

    /**
     * Null, so mapBindings handles no included layouts here.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null as well: no extra ids are mapped, only the two bound views.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;

    public ItemSelectChannelTypeCommonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the ConstraintLayout root and 1 the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemSelectChannelTypeCommonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0 holds the item's selected ObservableField.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Queues the first bind; without an item, the text stays null and the unselected style is
        // used.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x4, which lies inside both masks 0x7 and 0x6, so the
                // next bind refreshes everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag value, including the initial all-ones value, reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the only variable handled; other ids return false.
        if (5 == variableId) {
            setItem((SelectPageItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable SelectPageItem Item) {
        this.item = Item;
        synchronized(this) {
            // 0x2 makes the next bind re-read content, click command and the selected field.
            mDirtyFlags |= 0x2L;
        }
        // Property 5 is announced to listeners, then a rebind is queued.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onSelectedChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onSelectedChanged(androidx.databinding.ObservableField<java.lang.Boolean> Selected, int fieldId) {
        switch (fieldId) {
            // A change with fieldId 0 sets bit 0x1 and reports true; other field ids are ignored.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock so a change during binding is kept for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SelectPageItem item = this.item;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxItemSelected = null;
        int ItemSelectedColor = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> Item_selected = null;
        boolean itemSelected = false;
        android.graphics.drawable.Drawable ItemSelectedBgDrawable = null;
        ReplyCommand itemClickAction = null;
        java.lang.String itemContent = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // Content and click command are read only for item-level changes (0x6) with a
                // non-null item; otherwise they stay null, and null text is set on the view.
                if ((dirtyFlags & 0x6L) != 0 && item != null) {
                    // read item.content
                    itemContent = item.getContent();
                    // read item.clickAction
                    itemClickAction = item.getClickAction();
                }


                // Read for every dirty bit so the selected field can be re-registered.
                if (item != null) {
                    // read item.selected
                    Item_selected = item.getSelected();
                }
            // Attaches the slot-0 listener to this item's field; a null field drops the previous
            // one.
            updateRegistration(0, Item_selected);


                // A missing field or value stays null and safeUnbox maps it to false, giving the
                // unselected look.
                if (Item_selected != null) {
                    // read item.selected.get()
                    androidxDatabindingViewDataBindingSafeUnboxItemSelected = Item_selected.get();
                }
            // read androidx.databinding.ViewDataBinding.safeUnbox(item.selected.get())
            itemSelected = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxItemSelected);
            if((dirtyFlags & 0x7L) != 0) {
                if(itemSelected) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read androidx.databinding.ViewDataBinding.getColorFromResource(mboundView1, item.selected ? R.color.color_42BD56 : com.kwad.sdk.R.color.black)
                ItemSelectedColor = androidx.databinding.ViewDataBinding.getColorFromResource(mboundView1, itemSelected ? R.color.color_42BD56 : com.kwad.sdk.R.color.black);


                // Example: a selected item gets color_42BD56 text on bg_select_type_selector; an
                // unselected or null one gets black text on bg_select_type_normal.
                if (itemSelected) {
                        // read com.jiandan.ji.R.drawable.bg_select_type_selector
                        ItemSelectedBgDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.bg_select_type_selector);
                }
                else {
                        // read com.jiandan.ji.R.drawable.bg_select_type_normal
                        ItemSelectedBgDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.bg_select_type_normal);
                }
        }
        // Styling is written on any dirty bit, text and command on 0x6 only.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView1.setTextColor(ItemSelectedColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, ItemSelectedBgDrawable);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemContent);
            ViewBindingHelper.setClickCommand(this.mboundView1, itemClickAction, false);
        }
    }
    /**
     * Initially all ones; the constructor's invalidateAll narrows it to 0x4.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.selected
        flag 1 (0x2L): item
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
