/*
 * Extends LinearLayoutManager with a PagerSnapHelper and reports page events to one
 * AdStateListener. onAttachedToWindow hooks the snap helper and a child-detach listener onto the
 * RecyclerView, and onDetachedFromWindow removes both, so events flow only while attached.
 * Selected pages come from two places. onScrollStateChanged asks the snap helper for the snapped
 * child when a scroll settles. onLayoutCompleted reports the first layout or a jump as
 * onInitComplete, and otherwise rechecks the first visible item when idle. reportSelected filters
 * both so each page is announced once. The scroll methods only record the last delta, whose sign
 * feeds onStateChanged.
 */
package com.elnedor.mchet.slook.viewpagerlayoutmanager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import a.b.m.callback.AdStateListener;

/**
 * Lays a list out one full page at a time and snaps to pages. The listener hears: a layout that
 * puts a page in place without a swipe, i.e. the first one or a jump by scrollToPosition
 * (onInitComplete; the screen has already set the page it wants), a page brought into place by a
 * swipe (onAdLoaded(position, isLast)), and a page leaving the screen (onStateChanged(isNext,
 * position)).
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private AdStateListener listener;
    private RecyclerView recyclerView;
    private boolean initReported;
    /**
     * The last page reported or set at init. reportSelected skips a position equal to it, so a
     * page is not announced twice.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;
    /**
     * Sign of the last scroll step. Zero or positive is reported as moving to the next page when a
     * child detaches.
     */
    private int lastDelta;
    /**
     * Set by scrollToPosition so that the next idle layout reports onInitComplete instead of
     * onAdLoaded.
     */
    private boolean jumped;

    private final RecyclerView.OnChildAttachStateChangeListener attachListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(View view) {
                }

                @Override
                public void onChildViewDetachedFromWindow(View view) {
                    if (listener != null) {
                        int position = getPosition(view);
                        listener.onStateChanged(lastDelta >= 0, position);
                    }
                }
            };

    public ViewPagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setOnPageChangeListener(AdStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
        snapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(attachListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(attachListener);
        snapHelper.attachToRecyclerView(null);
        recyclerView = null;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        if (getChildCount() == 0 || recyclerView == null) {
            return;
        }
        // Reported after the layout pass, since the screen moves its video view into the page.
        if (!initReported || jumped && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            initReported = true;
            jumped = false;
            // The first attached child becomes the selected page, so a later onAdLoaded for that
            // same position is dropped.
            selectedPosition = getPosition(getChildAt(0));
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onInitComplete();
                    }
                }
            });
        } else if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    reportSelected(findFirstVisibleItemPosition());
                }
            });
        }
    }

    @Override
    public void scrollToPosition(int position) {
        // Set before the superclass call requests the layout, so onLayoutCompleted sees the flag.
        jumped = true;
        super.scrollToPosition(position);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            // The child nearest the snap point, or null when there are no children.
            View snapView = snapHelper.findSnapView(this);
            if (snapView != null) {
                reportSelected(getPosition(snapView));
            }
        }
    }

    private void reportSelected(int position) {
        if (position == RecyclerView.NO_POSITION || position == selectedPosition) {
            return;
        }
        selectedPosition = position;
        if (listener != null) {
            // isLast example: with 10 items, position 9 gives true.
            listener.onAdLoaded(position, position == getItemCount() - 1);
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        lastDelta = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        lastDelta = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }
}
