/*
 * Binds a SelectContentVideoItem to a video result row: poster, title, a root click command, an
 * icon hidden when topType is 0, and either a highlight text or a subtitle depending on type_pid.
 * Two ObservableFields are watched: slot 0 holds the field read through getScore and slot 1 the
 * subtitle. Their callbacks set bits 0x1 and 0x2, setItem sets 0x4 and invalidateAll sets 0x8.
 * executeBindings takes and clears the bits under the lock, then refreshes only the groups whose
 * mask matches: 0xc item fields, 0xd highlight, 0xe subtitle.
 */
package com.elnedor.mchet.databinding;

import app.command.ReplyCommand;
import app.core.mvvm.imageadapter.ImageBindingHelper;
import app.selectcontent.SelectContentVideoItem;
import app.core.mvvm.viewadapter.ViewBindingHelper;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jiandan.ji.R;

public class ItemSelectContentResultBindingImpl extends ItemSelectContentResultBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // rl_top has no binding expression, but is mapped to index 6 so the constructor can expose
        // it as topLayout.
        sViewsWithIds.put(R.id.rl_top, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView Subtitle;

    public ItemSelectContentResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 root, 1 posterImage, 2 icon ImageView, 3 highlight TextView, 4 Subtitle,
        // 5 title and 6 topLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemSelectContentResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: the highlight in slot 0 and the subtitle in slot 1.
        super(bindingComponent, root, 2
            , (com.elnedor.mchet.widget.image.RoundedImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.Subtitle = (android.widget.TextView) bindings[4];
        this.Subtitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.posterImage.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Queues the first bind; with no item, every text is null and the type_pid/topType
        // defaults of 0 decide visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside each of 0xc, 0xd and 0xe, so a full invalidate rebinds every
                // view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, means a bind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is handled; other ids return false.
        if (5 == variableId) {
            setItem((SelectContentVideoItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable SelectContentVideoItem Item) {
        this.item = Item;
        synchronized(this) {
            // 0x4 lies inside 0xd and 0xe too, so a new item re-reads both observable fields and
            // moves their listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 goes to the highlight callback and slot 1 to the subtitle callback; other slots
        // return false.
        switch (localFieldId) {
            case 0 :
                return onHighlightChanged((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 1 :
                return onSubtitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onHighlightChanged(androidx.databinding.ObservableField<android.text.SpannableString> Highlight, int fieldId) {
        switch (fieldId) {
            // fieldId 0 sets bit 0x1, which lies only in masks 0xd and the outer 0xf, so only the
            // highlight text is rewritten.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onSubtitleChanged(androidx.databinding.ObservableField<java.lang.String> Subtitle, int fieldId) {
        switch (fieldId) {
            // Sets bit 0x2, covered by 0xe, so only the Subtitle text is rewritten.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock keeps changes made during the bind for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemVideoDetailVodPic = null;
        int itemVideoDetailTopTypeEqual0ViewGONEViewVISIBLE = 0;
        SelectContentVideoItem item = this.item;
        java.lang.String subtitleString = null;
        int itemVideoDetailTypePid = 0;
        boolean itemVideoDetailTopTypeEqual0 = false;
        android.text.SpannableString highlightString = null;
        int itemVideoDetailTopType = 0;
        androidx.databinding.ObservableField<java.lang.String> itemSubtitle = null;
        android.graphics.drawable.Drawable itemIcon = null;
        boolean itemVideoDetailTypePidEqual1 = false;
        boolean itemVideoDetailTypePidNotEqual1 = false;
        java.lang.String itemVideoDetailVodName = null;
        androidx.databinding.ObservableField<android.text.SpannableString> itemHighlight = null;
        ReplyCommand itemClickAction = null;
        com.elnedor.mchet.data.entry.videodetail.VideoDetailEntity itemVideoDetail = null;

        // With no bit set, every read is skipped and no view is touched.
        if ((dirtyFlags & 0xfL) != 0) {


            // These fields depend on the item alone, so they are read only for 0x4 or 0x8.
            if ((dirtyFlags & 0xcL) != 0) {

                if (item != null) {
                    // read item.videoDetail
                    itemVideoDetail = item.getVideoDetail();
                    // read item.icon
                    itemIcon = item.getIcon();
                    // read item.clickAction
                    itemClickAction = item.getClickAction();
                }


                // With no item or no videoDetail these keep their defaults: null picture and name,
                // type_pid 0 and topType 0.
                if (itemVideoDetail != null) {
                    // read item.videoDetail.vod_pic
                    itemVideoDetailVodPic = itemVideoDetail.getVod_pic();
                    // read item.videoDetail.type_pid
                    itemVideoDetailTypePid = itemVideoDetail.getType_pid();
                    // read item.videoDetail.vod_name
                    itemVideoDetailVodName = itemVideoDetail.getVod_name();
                    // read item.videoDetail.topType
                    itemVideoDetailTopType = itemVideoDetail.getTopType();
                }


                // read item.videoDetail.type_pid != 1
                itemVideoDetailTypePidNotEqual1 = (itemVideoDetailTypePid) != (1);
                // read item.videoDetail.type_pid == 1
                itemVideoDetailTypePidEqual1 = (itemVideoDetailTypePid) == (1);
                // read item.videoDetail.topType == 0
                itemVideoDetailTopTypeEqual0 = (itemVideoDetailTopType) == (0);
                if((dirtyFlags & 0xcL) != 0) {
                    if(itemVideoDetailTopTypeEqual0) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read (item.videoDetail.topType == 0) ? (View.GONE) : (View.VISIBLE)
                itemVideoDetailTopTypeEqual0ViewGONEViewVISIBLE = itemVideoDetailTopTypeEqual0 ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // Re-read on a highlight change, a new item or an invalidate; the value comes from
            // item.getScore().
            if ((dirtyFlags & 0xdL) != 0) {

                if (item != null) {
                    // read item.highlight
                    itemHighlight = item.getScore();
                }
                // Points the slot-0 listener at this item's field; a null field removes the old
                // listener.
                updateRegistration(0, itemHighlight);


                if (itemHighlight != null) {
                    // read item.highlight.get()
                    highlightString = itemHighlight.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (item != null) {
                    // read item.subtitle
                    itemSubtitle = item.getSubtitle();
                }
                // Slot 1 follows the current item's subtitle field the same way; null detaches it.
                updateRegistration(1, itemSubtitle);


                if (itemSubtitle != null) {
                    // read item.subtitle.get()
                    subtitleString = itemSubtitle.get();
                }
            }
        }
        // Example: type_pid 1 shows mboundView3 and hides Subtitle; type_pid 0, the no-detail
        // default, does the reverse. topType 0 makes the icon GONE, any other value VISIBLE.
        if ((dirtyFlags & 0xcL) != 0) {

            // loadImage receives ic_common_video_default as its default drawable; a null picture
            // URL is passed through unchanged.
            ImageBindingHelper.loadImage(this.posterImage, itemVideoDetailVodPic, R.drawable.ic_common_video_default);
            // The click command is set on the root mboundView0, so the whole row runs it.
            ViewBindingHelper.setClickCommand(this.mboundView0, itemClickAction, false);
            this.mboundView2.setVisibility(itemVideoDetailTopTypeEqual0ViewGONEViewVISIBLE);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, itemIcon);
            ViewBindingHelper.setVisible(this.mboundView3, itemVideoDetailTypePidEqual1);
            ViewBindingHelper.setVisible(this.Subtitle, itemVideoDetailTypePidNotEqual1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemVideoDetailVodName);
        }
        // With only 0x1 set, the highlight text is updated and nothing else is touched.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, highlightString);
        }
        // With only 0x2 set, just the Subtitle text is rewritten.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.Subtitle, subtitleString);
        }
    }
    /**
     * Starts at all ones; the constructor's invalidateAll replaces it with 0x8.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.highlight
        flag 1 (0x2L): item.subtitle
        flag 2 (0x4L): item
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
