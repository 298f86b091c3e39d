package com.elnedor.mchet.widget.exo.dkPlayer.controller;

import android.view.View;

import com.elnedor.mchet.widget.exo.dkPlayer.player.VideoView;

/**
 * A piece of player UI that a controller keeps in step with the video.
 */
public interface IControlComponent {

    View getView();

    /** The video this component now controls (null when the controller is taken off it). */
    void attach(VideoView videoView);

    /** One of the VideoView.STATE_* values. */
    void onPlayStateChanged(int playState);

    /** VideoView.PLAYER_NORMAL or PLAYER_FULL_SCREEN. */
    void onPlayerStateChanged(int playerState);

    void setProgress(long duration, long position, long bufferedPosition);
}
