package com.elnedor.mchet.generalui.sflash;

import android.view.View;

import com.elnedor.mchet.generalui.sflash.adapter.SFlashShortListAdapter;
import com.elnedor.mchet.slook.viewpagerlayoutmanager.ViewPagerLayoutManager;
import com.elnedor.mchet.widget.exo.dkPlayer.player.VideoView;

/**
 * The state listener of the page playing in the short-drama screen: a failed video shows the
 * page's error layer in place of its controls, a playing one the controls, and a finished one
 * moves the list on to the next page.
 */
public class VideoPlayCallback implements VideoView.OnStateChangeListener {

    private final SFlashShortListAdapter.VideoHolder holder;
    private final MySFlashActivity activity;

    public VideoPlayCallback(SFlashShortListAdapter.VideoHolder holder, MySFlashActivity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        if (playState == VideoView.STATE_ERROR) {
            holder.getTikTokView().errorLayout.setVisibility(View.VISIBLE);
            holder.getTikTokView().controlLayout.setVisibility(View.GONE);
        } else if (playState == VideoView.STATE_PLAYING) {
            holder.getTikTokView().errorLayout.setVisibility(View.GONE);
            holder.getTikTokView().controlLayout.setVisibility(View.VISIBLE);
        } else if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {
            ViewPagerLayoutManager layoutManager = activity.getCurrentLayoutManager();
            int next = holder.position + 1;
            if (layoutManager != null && next < layoutManager.getItemCount()) {
                layoutManager.scrollToPosition(next);
            }
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }
}
