package com.elnedor.mchet.widget.exo.dkPlayer.player;

import com.google.android.exoplayer2.ExoPlaybackException;

/**
 * What an engine tells the view that drives it.
 */
public interface PlayerEventListener {

    void onError(ExoPlaybackException e);

    void onCompletion();

    void onInfo(int what, int extra);

    void onPrepared();

    void onVideoSizeChanged(int width, int height);
}
