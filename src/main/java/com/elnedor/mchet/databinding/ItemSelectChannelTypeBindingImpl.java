/*
 * Binds a SelectPageFilterItem to a row made of a ConstraintLayout root and one TextView. The
 * TextView shows the filter entry's name and runs the item's click command. Its text color and
 * background follow the item's observable selected flag. setItem and onSelectedChanged only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock and updates only the views whose inputs changed: 0x1 is a selected change, 0x2 a
 * new item and 0x4 a full invalidate.
 */
package com.elnedor.mchet.databinding;

import app.command.ReplyCommand;
import app.selectpage.SelectPageFilterItem;
import app.core.mvvm.viewadapter.ViewBindingHelper;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jiandan.ji.R;
import com.elnedor.mchet.data.entry.sxselect.SelectResultFilterEntry;

public class ItemSelectChannelTypeBindingImpl extends ItemSelectChannelTypeBinding {

    /**
     * Passed to mapBindings as null, so this layout maps no included layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Also null, so no extra view ids are mapped; only the two bound views are collected.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;

    public ItemSelectChannelTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 2 slots from root: index 0 is the ConstraintLayout root and index 1 the TextView,
        // matching the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemSelectChannelTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; slot 0 is the item's selected
        // ObservableField, registered in executeBindings.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags used to locate views during mapping are cleared once the references are held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules a first bind, so the views are filled even before setItem; with no item the
        // text is null and the unselected style applies.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 alone satisfies both the 0x7 and 0x6 masks in
                // executeBindings, so every view is rebound.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted; any other id returns false and leaves the binding
        // untouched.
        if (5 == variableId) {
            // A variable of another type fails this cast with ClassCastException.
            setItem((SelectPageFilterItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable SelectPageFilterItem Item) {
        this.item = Item;
        synchronized(this) {
            // Bit 0x2 forces the name, click command and selected field to be read again from the
            // new item.
            mDirtyFlags |= 0x2L;
        }
        // Listeners are notified of property 5, the same id setVariable accepts, before the rebind
        // is requested.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, matching updateRegistration(0, ...) in
        // executeBindings; other slots return false.
        switch (localFieldId) {
            case 0 :
                return onSelectedChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onSelectedChanged(androidx.databinding.ObservableField<java.lang.Boolean> Selected, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the binding dirty and returns true; any other id is ignored.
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
        // Copying and zeroing under the lock means changes arriving mid-bind set fresh bits for
        // the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxItemSelected = null;
        int ItemSelectedColor = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> Item_selected = null;
        android.graphics.drawable.Drawable ItemSelectedBgDrawable = null;
        ReplyCommand itemClickAction = null;
        boolean itemSelected = false;
        SelectPageFilterItem item = this.item;
        SelectResultFilterEntry itemFilterEntry = null;
        java.lang.String itemFilterEntryName = null;

        // Any dirty bit recomputes the selected styling, because a new item or an invalidate may
        // bring a different selected field.
        if ((dirtyFlags & 0x7L) != 0) {


            // Name and click command depend only on the item, so a bare selected toggle (0x1
            // alone) skips reading them.
            if ((dirtyFlags & 0x6L) != 0) {

                if (item != null) {
                    // read item.filterEntry
                    itemFilterEntry = item.getFilterEntry();
                    // read item.clickAction
                    itemClickAction = item.getClickAction();
                }


                if (itemFilterEntry != null) {
                    // read item.filterEntry.name
                    itemFilterEntryName = itemFilterEntry.getName();
                }
            }


                // This read also runs for 0x1, so the field that fired is read again.
                if (item != null) {
                    // read item.selected
                    Item_selected = item.getSelected();
                }
            // Moves the slot-0 listener to the current item's field; with a null item the listener
            // is dropped, so an old item's toggles stop dirtying this binding.
            updateRegistration(0, Item_selected);


                // A null field or null value leaves the Boolean null, and safeUnbox turns that
                // into false, so missing data renders as unselected.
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


                // Example: selected true gives color_42BD56 text on bg_select_type_selector; false
                // or null gives black text on bg_select_type_normal.
                if (itemSelected) {
                        // read com.jiandan.ji.R.drawable.bg_select_type_selector
                        ItemSelectedBgDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.bg_select_type_selector);
                }
                else {
                        // read com.jiandan.ji.R.drawable.bg_select_type_normal
                        ItemSelectedBgDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.bg_select_type_normal);
                }
        }
        // Color and background are written for any dirty bit; text and click command are written
        // only when 0x2 or 0x4 is set.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView1.setTextColor(ItemSelectedColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, ItemSelectedBgDrawable);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemFilterEntryName);
            // Rebinding on each item change makes the TextView run the current item's command; a
            // null command is passed through as is.
            ViewBindingHelper.setClickCommand(this.mboundView1, itemClickAction, false);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x4.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.selected
        flag 1 (0x2L): item
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
