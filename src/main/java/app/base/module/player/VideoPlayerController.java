/*
 * Drives the VideoPlayerView it is given: the constructor copies the builder's options once and
 * pushes the view settings (mode, mute, looping, start seek, title, gesture listeners) onto the
 * view. Two listeners added to the view feed everything back. Play-state changes go through
 * dispatchState, which passes each event to the screen's listener and then to the danmaku
 * listener, retries failed opens up to retryCount, and reports play/pause flips. Progress updates
 * store lastPosition and forward it. The url and header factory kept here reach the view only in
 * setDataSource, and resumePlay and refreshNetwork use the error state and lastPosition to reopen
 * a failed video where it stopped.
 */
package app.base.module.player;

import android.content.res.Configuration;

import com.elnedor.mchet.widget.exo.dkPlayer.player.PlayerEngine;
import com.elnedor.mchet.widget.exo.dkPlayer.player.VideoView;
import com.vision.base.widget.PlaybackControlView;
import com.vision.base.widget.VideoPlayerView;

import app.base.module.datasource.HeaderDataSourceFactory;
import app.base.module.listener.PlayerListener;

/**
 * Drives the VideoPlayerView of a screen (built by VideoControllerFactory.Builder): which url it
 * plays and with which headers, play/pause/seek/speed, and the screen's PlayerListener. The
 * screens name the same acts in several ways (play/start/startPlay, setDataSource/setVideoUrl,
 * getPosition/getPlayTime/getCurrentPosition, ...); each name here does the one act.
 */
public class VideoPlayerController {

    /**
     * Every play, seek and state call is handed straight to this view; the controller keeps only
     * the url, the retry count, the last position and the last reported play flag.
     */
    private final VideoPlayerView playerView;
    private final boolean autoPlay;
    private final int retryCount;
    private final boolean logEnabled;
    /**
     * Read only inside setDataSource, so a new factory changes the headers of the next url set,
     * not of the one already playing.
     */
    private HeaderDataSourceFactory dataSourceFactory;
    private PlayerListener playerListener;
    /**
     * Fixed at build time; it gets the same events as playerListener, always second, and is
     * skipped when null.
     */
    private final PlayerListener danmaku;
    private String url;
    /**
     * Retries spent since the last successful prepare or the last setDataSource; both set it back
     * to 0.
     */
    private int retries;
    /**
     * The last position the progress listener reported; resumePlay seeks back to it and reset()
     * zeroes it.
     */
    private long lastPosition;
    /**
     * The play flag last sent to listeners, so onPlayingChanged fires only on a change; it starts
     * false, so the first playing state reports true.
     */
    private boolean playing;

    VideoPlayerController(VideoPlayerView playerView, VideoControllerFactory.Builder builder) {
        this.playerView = playerView;
        this.autoPlay = builder.autoPlay;
        this.retryCount = builder.retryCount;
        this.logEnabled = builder.logEnabled;
        this.dataSourceFactory = builder.dataSourceFactory;
        this.danmaku = builder.danmaku;
        playerView.setPlayMode(builder.playMode);
        playerView.setMute(builder.mute);
        playerView.setLooping(builder.looping);
        // A start position of 0 or less leaves the view's own start.
        if (builder.startPosition > 0) {
            playerView.seekTo(builder.startPosition);
        }
        if (builder.title != null) {
            playerView.setTitle(builder.title);
        }
        playerView.setOnBrightnessListener(builder.brightnessListener);
        playerView.setOnAudioListener(builder.audioListener);
        playerView.setOnFastForwardListener(builder.fastForwardListener);
        // Only play states are handled; player-state changes are ignored.
        playerView.addOnStateChangeListener(new VideoView.OnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                dispatchState(playState);
            }

            @Override
            public void onPlayerStateChanged(int playerState) {
            }
        });
        playerView.addOnProgressChangeListener(new VideoView.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(long position, long duration, long bufferedPosition) {
                // Stored before the listeners run, so resumePlay always has the newest position
                // even when no listener is set.
                lastPosition = position;
                if (playerListener != null) {
                    playerListener.onProgress(position);
                }
                if (danmaku != null) {
                    danmaku.onProgress(position);
                }
            }
        });
    }

    /**
     * Maps a play state to listener calls, then reports whether playing changed; the
     * playerListener field is read anew on each call, so setPlayerListener can be called at any
     * time.
     */
    private void dispatchState(int state) {
        if (logEnabled) {
            android.util.Log.d("VideoPlayerController", "state " + state + " " + url);
        }
        // Screen listener first, danmaku second; a null entry is skipped in every loop below.
        PlayerListener[] listeners = {playerListener, danmaku};
        switch (state) {
            case VideoView.STATE_PREPARED:
                // A successful prepare restores the full retry budget. With retryCount 2: error,
                // retry 1, error, retry 2, error, then onError; a prepare between them starts the
                // count over.
                retries = 0;
                for (PlayerListener l : listeners) {
                    if (l != null) {
                        l.onPrepared();
                    }
                }
                break;
            case VideoView.STATE_PLAYBACK_COMPLETED:
                for (PlayerListener l : listeners) {
                    if (l != null) {
                        l.onCompletion();
                    }
                }
                break;
            case VideoView.STATE_ERROR:
                // With retryCount 0 the first error goes straight to the listeners.
                if (retries < retryCount) {
                    retries++;
                    // The reopen is posted to the view's queue, so it runs after this state
                    // callback returns.
                    playerView.post(new Runnable() {
                        @Override
                        public void run() {
                            playerView.startPlay(true);
                        }
                    });
                    // Returning here skips the play-flag check, so listeners hear no pause for an
                    // error that is being retried.
                    return;
                }
                for (PlayerListener l : listeners) {
                    if (l != null) {
                        l.onError(playerView.getLastError());
                    }
                }
                break;
            case VideoView.STATE_BUFFERING:
            case VideoView.STATE_BUFFERED:
                for (PlayerListener l : listeners) {
                    if (l != null) {
                        l.onLoadingChanged();
                    }
                }
                break;
            default:
                break;
        }
        // Either the view's own flag or a STATE_PLAYING event counts as playing.
        boolean nowPlaying = playerView.isPlaying() || state == VideoView.STATE_PLAYING;
        // Buffering states never change the reported play flag.
        if (state == VideoView.STATE_BUFFERING || state == VideoView.STATE_BUFFERED) {
            return;
        }
        if (nowPlaying != playing) {
            playing = nowPlaying;
            for (PlayerListener l : listeners) {
                if (l != null) {
                    // Both callbacks get the same value, once per change.
                    l.onPlayingChanged(nowPlaying);
                    l.onPlayPauseToggle(nowPlaying);
                }
            }
        }
    }

    // ---- source ----

    /** The headers of the urls set from now on. */
    public void setDataSourceFactory(HeaderDataSourceFactory factory) {
        this.dataSourceFactory = factory;
    }

    /** Sets the url to play; with auto play it starts loading at once. */
    public void setDataSource(String url) {
        this.url = url;
        // A new url gets the full retry budget again.
        retries = 0;
        // With no factory the url is set with null headers.
        playerView.setUrl(url, dataSourceFactory == null ? null : dataSourceFactory.getHeaders());
        // Without auto play the url is only set, and one of the start calls is needed.
        if (autoPlay) {
            playerView.start();
        }
    }

    public void setVideoUrl(String url) {
        setDataSource(url);
    }

    public String getVideoUrl() {
        return url;
    }

    public String getCurrentUrl() {
        return url;
    }

    public String getPlayUrl() {
        return url;
    }

    public String getPlayUri() {
        return url;
    }

    // ---- play ----

    public void start() {
        playerView.start();
    }

    public void play() {
        playerView.start();
    }

    public void play(String url) {
        // Starts even when auto play is off.
        setDataSource(url);
        playerView.start();
    }

    public void startPlay() {
        playerView.start();
    }

    public void resume() {
        playerView.resume();
    }

    /**
     * Plays on from where the video was, opening the url again when it changed, was stopped or
     * failed.
     */
    public void resumePlay() {
        // A failed video, or one the view must open again, seeks back to lastPosition first. For
        // example, a failure at 30000 leads to seekTo(30000) and then startPlay(false). A position
        // of 0 adds no seek.
        boolean failed = playerView.getPlayState() == VideoView.STATE_ERROR;
        if ((failed || playerView.needsOpen()) && lastPosition > 0) {
            playerView.seekTo(lastPosition);
        }
        if (failed) {
            playerView.startPlay(false);
        } else {
            playerView.start();
        }
    }

    /** Plays on after the reward ad. */
    public void continuePlay() {
        playerView.start();
    }

    public void pause() {
        playerView.pause();
    }

    public void pauseForAd() {
        playerView.pause();
    }

    /** Stops and frees the engine (getPlayer() is null after); the url stays for a later start. */
    public void stop() {
        // Does the same as release().
        playerView.release();
    }

    public void release() {
        playerView.release();
    }

    /** Back to idle; the next start opens the url from the beginning. */
    public void reset() {
        // Zeroed so a later resumePlay does not seek back to the old position.
        lastPosition = 0;
        playerView.reset();
    }

    public void seekTo(long position) {
        playerView.seekTo(position);
    }

    public void setSpeed(float speed, float pitch) {
        playerView.setSpeed(speed);
    }

    /** After a network change: a video that failed is opened again where it stopped. */
    public void refreshNetwork() {
        // Outside the error state this does nothing.
        if (playerView.getPlayState() == VideoView.STATE_ERROR) {
            playerView.setErrorVisibility(android.view.View.GONE);
            resumePlay();
        }
    }

    // ---- state ----

    public boolean isPlaying() {
        return playerView.isPlaying();
    }

    public long getCurrentPosition() {
        return playerView.getCurrentPosition();
    }

    public long getPosition() {
        return playerView.getCurrentPosition();
    }

    public long getPlayTime() {
        return playerView.getCurrentPosition();
    }

    public long getDuration() {
        return playerView.getDuration();
    }

    /** Whether a video is loaded and can be played (so an ad may be put before it). */
    public boolean isAdReady() {
        // Taken from the view's isInPlaybackState.
        return playerView.isInPlaybackState();
    }

    /** The engine, or null when nothing is open. */
    public PlayerEngine getPlayer() {
        return playerView.getPlayer();
    }

    public PlayerEngine getExoPlayer() {
        return playerView.getPlayer();
    }

    public VideoPlayerView getPlayerView() {
        return playerView;
    }

    public PlaybackControlView getControls() {
        return playerView.getPlaybackControlView();
    }

    public void setShowControls(boolean show) {
        if (show) {
            // Shows or hides the control bar of the view's PlaybackControlView.
            playerView.getPlaybackControlView().showController();
        } else {
            playerView.getPlaybackControlView().hideController();
        }
    }

    public void setPlayerListener(PlayerListener listener) {
        this.playerListener = listener;
    }

    public void setPlaybackListener(PlayerListener listener) {
        setPlayerListener(listener);
    }

    // ---- screen ----

    public void onConfigurationChanged(Configuration newConfig) {
        playerView.applyOrientation(newConfig);
    }

    /**
     * Back: leaves the full screen the player turned on (false), or tells the screen it may close
     * (true).
     */
    public boolean handleBackPressed() {
        // Full screen is left first; only a second back press with no full screen returns true.
        if (playerView.isFullScreen()) {
            playerView.stopFullScreen();
            return false;
        }
        return true;
    }

    public boolean isFinished() {
        // Same act as handleBackPressed, so it too leaves full screen.
        return handleBackPressed();
    }
}
