/*
 * Binds a SelectContentFilterItem to a ConstraintLayout row whose one TextView shows the filter
 * entry's name, runs the item's click command, and switches color and background by the observable
 * selected flag. setItem sets bit 0x2, a selected change sets 0x1, and invalidateAll sets 0x4;
 * each requests a rebind. executeBindings takes and clears the bits under the lock, restyles on
 * any bit, and rewrites text and click command only on 0x2 or 0x4.
 */
package com.elnedor.mchet.databinding;

import app.command.ReplyCommand;
import app.selectcontent.SelectContentFilterItem;
import app.core.mvvm.viewadapter.ViewBindingHelper;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jiandan.ji.R;

public class ItemSelectContentTypeBindingImpl extends ItemSelectContentTypeBinding {

    /**
     * Null, so mapBindings sees no included layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null too: only the two bound views are mapped, with no extra ids.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;

    public ItemSelectContentTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: 0 the ConstraintLayout root, 1 the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemSelectContentTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the selected ObservableField in slot 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Starts the first bind; with a null item the name is null and the unselected style
        // applies.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 satisfies both masks 0x7 and 0x6, so the next bind refreshes styling, text
                // and command.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags, including the initial all-ones value, mean a bind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5 is taken; other ids return false.
        if (5 == variableId) {
            setItem((SelectContentFilterItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable SelectContentFilterItem Item) {
        this.item = Item;
        synchronized(this) {
            // Bit 0x2 makes the next bind re-read the filter entry, click command and selected
            // field.
            mDirtyFlags |= 0x2L;
        }
        // Listeners hear property 5 before the rebind is queued.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only watched field; others return false.
        switch (localFieldId) {
            case 0 :
                return onSelectedChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onSelectedChanged(androidx.databinding.ObservableField<java.lang.Boolean> Selected, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 dirties the binding with 0x1; other ids return false.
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
        // Reading and clearing in one locked step keeps changes that arrive during binding for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ItemSelectedColor = 0;
        SelectContentFilterItem item = this.item;
        com.elnedor.mchet.data.entry.sxselect.SelectResultFilterEntry itemFilterEntry = null;
        androidx.databinding.ObservableField<java.lang.Boolean> Item_selected = null;
        boolean itemSelected = false;
        java.lang.String itemFilterEntryName = null;
        android.graphics.drawable.Drawable ItemSelectedBgDrawable = null;
        ReplyCommand itemClickAction = null;
        java.lang.Boolean ItemSelected = null;

        // Styling depends on the selected field, which can change with the item, so any dirty bit
        // recomputes it.
        if ((dirtyFlags & 0x7L) != 0) {


            // Name and click command change only with the item, so a selected toggle alone skips
            // them.
            if ((dirtyFlags & 0x6L) != 0) {

                if (item != null) {
                    // read item.filterEntry
                    itemFilterEntry = item.getFilterEntry();
                    // read item.clickAction
                    itemClickAction = item.getClickAction();
                }


                // A null item or null filterEntry leaves the name null, and null is then set as
                // the text.
                if (itemFilterEntry != null) {
                    // read item.filterEntry.name
                    itemFilterEntryName = itemFilterEntry.getName();
                }
            }


                // Read on every pass so the listener follows the current item's field.
                if (item != null) {
                    // read item.selected
                    Item_selected = item.getSelected();
                }
            // Binds the slot-0 listener to this field; null removes the listener of a previous
            // item.
            updateRegistration(0, Item_selected);


                // Null stays null here, and safeUnbox below turns it into false, so missing data
                // shows as unselected.
                if (Item_selected != null) {
                    // read item.selected.get()
                    ItemSelected = Item_selected.get();
                }
            // read androidx.databinding.ViewDataBinding.safeUnbox(item.selected.get())
            itemSelected = androidx.databinding.ViewDataBinding.safeUnbox(ItemSelected);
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


                // Example: true yields color_42BD56 text on bg_select_type_selector; false or null
                // yields black text on bg_select_type_normal.
                if (itemSelected) {
                        // read com.jiandan.ji.R.drawable.bg_select_type_selector
                        ItemSelectedBgDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.bg_select_type_selector);
                }
                else {
                        // read com.jiandan.ji.R.drawable.bg_select_type_normal
                        ItemSelectedBgDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.bg_select_type_normal);
                }
        }
        // Color and background are written for any dirty bit; text and command only when 0x2 or
        // 0x4 is set.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView1.setTextColor(ItemSelectedColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, ItemSelectedBgDrawable);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemFilterEntryName);
            // The TextView is given the current item's command on each item change; a null command
            // is passed through unchanged.
            ViewBindingHelper.setClickCommand(this.mboundView1, itemClickAction, false);
        }
    }
    /**
     * All bits set at first; the constructor's invalidateAll replaces them with 0x4.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.selected
        flag 1 (0x2L): item
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
