package app.base.module.listener;

import com.google.android.exoplayer2.ExoPlaybackException;

/**
 * What VideoPlayerController tells a screen about its video. Every method has an empty body, so
 * a screen overrides only what it needs.
 */
public interface PlayerListener {

    default void onPrepared() {
    }

    default void onCompletion() {
    }

    default void onError(ExoPlaybackException error) {
    }

    /** The position in ms, about once a second while the video plays. */
    default void onProgress(long position) {
    }

    /** The video started (true) or stopped (false) running. */
    default void onPlayingChanged(boolean isPlaying) {
    }

    /** Same moment as onPlayingChanged, under the name the detail screen overrides. */
    default void onPlayPauseToggle(boolean isPlaying) {
    }

    /** Buffering started or ended. */
    default void onLoadingChanged() {
    }
}
