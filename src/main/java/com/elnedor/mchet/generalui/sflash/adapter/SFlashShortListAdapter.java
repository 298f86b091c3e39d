/*
 * Feeds a list of VideoDetailBean items to a RecyclerView, inflating one row layout that holds
 * both a short-video view and an ad container. Each bind shows exactly one of the two. Items with
 * isView set show the ad container and may receive the single shared drawnView. All other items
 * show the video container with a computed title. The list is held by reference and swapped
 * through setVideos, which redraws every row, while VideoHolder caches the child views so binding
 * needs no view lookups.
 */
package com.elnedor.mchet.generalui.sflash.adapter;

import app.base.module.util.StringUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.check.Preconditions;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jiandan.ji.R;
import com.elnedor.mchet.data.entry.videodetail.VideoDetailBean;
import com.elnedor.mchet.slook.component.ShortTikTokView;

import java.util.List;

public final class SFlashShortListAdapter extends RecyclerView.Adapter<SFlashShortListAdapter.VideoHolder> {
    // View placed into the ad container of items that have isLoadDraw set
    public View drawnView;
    public final Activity activity;
    /**
     * The caller's list is kept by reference, not copied, and getItemCount and onBindViewHolder
     * read it directly, so a size change without a notify call leaves the RecyclerView out of
     * step.
     */
    public List<? extends VideoDetailBean> videos;
    public static final Companion Companion = new Companion(null);

    public SFlashShortListAdapter(Activity activity, List<? extends VideoDetailBean> videos) {
        super();
        Preconditions.checkNotNullParameter(activity, "activity");
        Preconditions.checkNotNullParameter(videos, "videos");
        this.activity = activity;
        this.videos = videos;
    }

    /**
     * Swaps the list reference and calls notifyDataSetChanged, so every visible row is rebound
     * rather than only the changed ones.
     */
    public final void setVideos(List<? extends VideoDetailBean> videoBeanList) {
        Preconditions.checkNotNullParameter(videoBeanList, "videoBeanList");
        this.videos = videoBeanList;
        this.notifyDataSetChanged();
    }

    @Override
    @SuppressLint({"RecyclerView"})
    public void onBindViewHolder(VideoHolder holder, int position) {
        Preconditions.checkNotNullParameter(holder, "holder");
        // Position indexes the current list directly, which stays in range because getItemCount
        // reports this same list's size.
        VideoDetailBean video = this.videos.get(position);
        // Each branch sets the visibility of both containers because holders are recycled, so a
        // row last used for an ad must be switched back to video, and the reverse.
        if (video.isView()) {
            holder.getContainer().setVisibility(View.GONE);
            holder.getAdContainer().setVisibility(View.VISIBLE);
            // drawnView is one shared View that can sit in only one row at a time, so binding it
            // here takes it away from whichever row showed it before; with no drawnView the ad
            // container keeps its old children.
            if (video.isLoadDraw() && drawnView != null) {
                holder.getAdContainer().removeAllViews();
                // A View may have only one parent and addView throws if it already has one, so it
                // is detached from its previous container first.
                if (drawnView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) drawnView.getParent()).removeView(drawnView);
                }
                holder.getAdContainer().addView(drawnView);
            }
        } else {
            holder.getContainer().setVisibility(View.VISIBLE);
            holder.getAdContainer().setVisibility(View.GONE);
            // When StringUtils finds title_desc empty, the title is built from collection and
            // title. For example, collection 3 and title "Intro" give "第3集    |    Intro".
            // Otherwise title_desc is shown unchanged.
            if (StringUtils.INSTANCE.isEmpty(video.getTitle_desc())) {
                holder.getTitleView().setText("第"+video.getCollection()+"集    |    "+video.getTitle());
            } else {
                holder.getTitleView().setText(video.getTitle_desc());
            }
        }
        // The stored position is overwritten on every rebind, so it always matches the row's
        // latest bind.
        holder.setPosition(position);
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Preconditions.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the item view itself, and parent is
        // passed so the XML layout params are applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dju_content_list, parent, false);
        Preconditions.checkNotNullExpressionValue(view, "from(parent.context)\n   …tent_list, parent, false)");
        return new VideoHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.videos.size();
    }

    @Override
    public void onViewDetachedFromWindow(VideoHolder holder) {
        Preconditions.checkNotNullParameter(holder, "holder");
        super.onViewDetachedFromWindow(holder);
    }

    /**
     * Looks up the row's child views once at creation, so onBindViewHolder only toggles visibility
     * and sets text.
     */
    public static final class VideoHolder extends RecyclerView.ViewHolder {
        public int position;
        public ShortTikTokView tikTokView;
        public FrameLayout adContainer;
        public FrameLayout container;
        public TextView titleView;

        public final void setPosition(int position) {
            this.position = position;
        }

        public final ShortTikTokView getTikTokView() {
            return this.tikTokView;
        }

        public final FrameLayout getAdContainer() {
            return this.adContainer;
        }

        public final FrameLayout getContainer() {
            return this.container;
        }

        public final TextView getTitleView() {
            return this.titleView;
        }

        public VideoHolder(View itemView) {
            super(itemView);
            Preconditions.checkNotNullParameter(itemView, "itemView");
            View view = itemView.findViewById(R.id.tiktok_View);


            Preconditions.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.tiktok_View)");
            tikTokView= (ShortTikTokView)view;
            view = itemView.findViewById(R.id.fl_ad);
            Preconditions.checkNotNullExpressionValue(view, "itemView.findViewById<FrameLayout>(R.id.fl_ad)");
            adContainer= (FrameLayout)view;
            view = itemView.findViewById(R.id.container);
            Preconditions.checkNotNullExpressionValue(view, "itemView.findViewById<FrameLayout>(R.id.container)");
            container= (FrameLayout)view;
            // The title is found inside the ShortTikTokView, not the row root, so it belongs to
            // the video part that is hidden for ad items.
            view = tikTokView.findViewById(R.id.tv_title);
            Preconditions.checkNotNullExpressionValue(view, "mTikTokView.findViewById(R.id.tv_title)");
            this.titleView = (TextView)view;
            // Tagging the item view with its holder lets code that has only the View get back to
            // this holder.
            itemView.setTag(this);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
