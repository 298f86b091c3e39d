package com.elnedor.mchet.widget.exo.dkPlayer.player;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.elnedor.mchet.widget.exo.dkPlayer.controller.BaseVideoController;
import com.google.android.exoplayer2.ExoPlaybackException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.render.TextureRenderViewFactory;
import app.renderer.RenderView;
import app.renderer.RenderViewFactory;

/**
 * A view that plays one url at a time: it owns the engine (made by the player factory), the
 * render view (made by the render view factory) and an optional controller drawn over the
 * picture, and reports its play state and progress to listeners.
 */
public class VideoView extends FrameLayout implements PlayerEventListener {

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_BUFFERING = 6;
    public static final int STATE_BUFFERED = 7;

    public static final int PLAYER_NORMAL = 10;
    public static final int PLAYER_FULL_SCREEN = 11;

    /** Progress is reported this often while the video plays. */
    public static final long PROGRESS_INTERVAL_MS = 1000L;

    public interface OnStateChangeListener {
        void onPlayStateChanged(int playState);

        void onPlayerStateChanged(int playerState);
    }

    public interface OnProgressChangeListener {
        void onProgressChanged(long position, long duration, long bufferedPosition);
    }

    protected PlayerEngine player;
    protected PlayerFactory playerFactory = PlayerFactory.create();
    protected RenderViewFactory renderViewFactory = TextureRenderViewFactory.create();
    protected RenderView renderView;
    protected BaseVideoController videoController;
    protected final FrameLayout playerContainer;

    protected String url;
    protected Map<String, String> headers;
    /** The url the engine was last opened with; a start with another url opens it anew. */
    protected String openedUrl;
    protected int playState = STATE_IDLE;
    protected int playerState = PLAYER_NORMAL;
    /** Whether the video should run once it is prepared (false after a pause while preparing). */
    protected boolean playWhenReady = true;
    /** A seek asked for before the engine could take it; applied when the video is prepared. */
    protected long pendingSeek;
    /** The last position reported for the current url, kept through an error or a release. */
    protected long lastPosition;
    protected boolean looping;
    protected boolean mute;
    protected float speed = 1f;
    protected ExoPlaybackException lastError;
    /** Set while this view has turned the screen to landscape for full screen. */
    protected boolean fullScreenRequested;
    private int normalHeight = ViewGroup.LayoutParams.MATCH_PARENT;

    protected final List<OnStateChangeListener> stateListeners = new ArrayList<>();
    protected final List<OnProgressChangeListener> progressListeners = new ArrayList<>();
    protected final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            dispatchProgress();
            handler.postDelayed(this, PROGRESS_INTERVAL_MS);
        }
    };

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        playerContainer = new FrameLayout(context);
        playerContainer.setBackgroundColor(0xFF000000);
        addView(playerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPlayerFactory(PlayerFactory playerFactory) {
        this.playerFactory = playerFactory;
    }

    public void setRenderViewFactory(RenderViewFactory renderViewFactory) {
        this.renderViewFactory = renderViewFactory;
    }

    /**
     * Puts the controller over the picture; null removes it.
     */
    public void setVideoController(BaseVideoController controller) {
        if (videoController != null) {
            playerContainer.removeView(videoController);
            videoController.setVideoView(null);
        }
        videoController = controller;
        if (controller != null) {
            ViewGroup parent = (ViewGroup) controller.getParent();
            if (parent != null) {
                parent.removeView(controller);
            }
            playerContainer.addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            controller.setVideoView(this);
            controller.onPlayStateChanged(playState);
            controller.onPlayerStateChanged(playerState);
        }
    }

    public void setUrl(String url) {
        setUrl(url, null);
    }

    public void setUrl(String url, Map<String, String> headers) {
        if (url == null || !url.equals(this.url)) {
            lastPosition = 0;
        }
        this.url = url;
        this.headers = headers;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Plays the url: opens it when nothing (or another url) is open, otherwise carries on.
     */
    public void start() {
        if (url == null || url.isEmpty()) {
            return;
        }
        playWhenReady = true;
        if (needsOpen()) {
            openUrl();
        } else if (playState == STATE_ERROR) {
            // The same url failed: startPlay opens it again.
            return;
        } else if (playState != STATE_PREPARING && !isPlaying()) {
            player.start();
            setPlayState(STATE_PLAYING);
        }
    }

    /**
     * Whether the next start has to open the url (no engine, idle, or another url).
     */
    public boolean needsOpen() {
        return player == null || playState == STATE_IDLE || openedUrl == null || !openedUrl.equals(url);
    }

    /**
     * Opens the url again from the start, or from the current position when keepPosition is set.
     */
    public void startPlay(boolean keepPosition) {
        if (keepPosition) {
            long position = isInPlaybackState() ? getCurrentPosition() : lastPosition;
            if (position > 0) {
                pendingSeek = position;
            }
        }
        openedUrl = null;
        start();
    }

    protected void openUrl() {
        if (player == null) {
            player = playerFactory.createPlayer(getContext());
            player.setPlayerEventListener(this);
            player.initPlayer();
        } else {
            player.reset();
        }
        player.setLooping(looping);
        float volume = mute ? 0f : 1f;
        player.setVolume(volume, volume);
        attachRenderView();
        openedUrl = url;
        lastError = null;
        setPlayState(STATE_PREPARING);
        player.setDataSource(url, headers);
        // A source the engine refuses is reported through onError while setting it.
        if (playState == STATE_ERROR) {
            return;
        }
        player.prepareAsync();
    }

    protected void attachRenderView() {
        if (renderView != null) {
            playerContainer.removeView(renderView.getView());
            renderView.release();
        }
        renderView = renderViewFactory.createRenderView(getContext());
        renderView.attachPlayer(player);
        playerContainer.addView(renderView.getView(), 0,
                new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
    }

    public void pause() {
        playWhenReady = false;
        if (isInPlaybackState() && player.isPlaying()) {
            player.pause();
            setPlayState(STATE_PAUSED);
        }
    }

    /**
     * Carries on after a pause; does nothing when no video is open.
     */
    public void resume() {
        if (player == null) {
            return;
        }
        playWhenReady = true;
        if (isInPlaybackState() && !player.isPlaying()) {
            player.start();
            setPlayState(STATE_PLAYING);
        }
    }

    /**
     * Frees the engine and the picture; the url stays, so a later start opens it again.
     */
    public void release() {
        handler.removeCallbacks(progressTick);
        if (player != null) {
            player.release();
            player = null;
        }
        if (renderView != null) {
            playerContainer.removeView(renderView.getView());
            renderView.release();
            renderView = null;
        }
        openedUrl = null;
        setKeepScreenOn(false);
        setPlayState(STATE_IDLE);
    }

    /**
     * Brings the engine back to idle, keeping it and the url for the next start.
     */
    public void reset() {
        handler.removeCallbacks(progressTick);
        if (player != null) {
            player.reset();
        }
        openedUrl = null;
        setPlayState(STATE_IDLE);
    }

    public void seekTo(long position) {
        if (position < 0) {
            position = 0;
        }
        if (isInPlaybackState()) {
            player.seekTo(position);
            dispatchProgress();
        } else if (position > 0 || openedUrl != null) {
            // While nothing is open, 0 is where it starts anyway: a position asked for before
            // (the screen's resume point) is kept.
            pendingSeek = position;
        }
    }

    public long getCurrentPosition() {
        return isInPlaybackState() ? player.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return isInPlaybackState() ? player.getDuration() : 0;
    }

    public int getBufferedPercentage() {
        return player != null ? player.getBufferedPercentage() : 0;
    }

    public boolean isPlaying() {
        return isInPlaybackState() && player.isPlaying();
    }

    public void setSpeed(float speed) {
        this.speed = speed;
        if (isInPlaybackState()) {
            player.setSpeed2(speed);
        }
    }

    public float getSpeed() {
        return speed;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (player != null) {
            player.setLooping(looping);
        }
    }

    public void setMute(boolean mute) {
        this.mute = mute;
        if (player != null) {
            float volume = mute ? 0f : 1f;
            player.setVolume(volume, volume);
        }
    }

    public PlayerEngine getPlayer() {
        return player;
    }

    public int getPlayState() {
        return playState;
    }

    public ExoPlaybackException getLastError() {
        return lastError;
    }

    public boolean isInPlaybackState() {
        return player != null && playState != STATE_ERROR && playState != STATE_IDLE
                && playState != STATE_PREPARING;
    }

    public void addOnStateChangeListener(OnStateChangeListener listener) {
        stateListeners.add(listener);
    }

    public void removeOnStateChangeListener(OnStateChangeListener listener) {
        stateListeners.remove(listener);
    }

    public void addOnProgressChangeListener(OnProgressChangeListener listener) {
        progressListeners.add(listener);
    }

    // ---- full screen: landscape on the host activity ----

    public boolean isFullScreen() {
        return fullScreenRequested;
    }

    public void startFullScreen() {
        fullScreenRequested = true;
        Activity activity = findActivity(getContext());
        if (activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    public void stopFullScreen() {
        fullScreenRequested = false;
        Activity activity = findActivity(getContext());
        if (activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Lays the view out for the orientation: in landscape it fills its parent's height and the
     * status bar is hidden; in portrait it gets back the height it had.
     */
    public void applyOrientation(Configuration config) {
        boolean landscape = config.orientation == Configuration.ORIENTATION_LANDSCAPE;
        ViewGroup.LayoutParams params = getLayoutParams();
        Activity activity = findActivity(getContext());
        if (landscape && playerState != PLAYER_FULL_SCREEN) {
            if (params != null) {
                normalHeight = params.height;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                setLayoutParams(params);
            }
            if (activity != null) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            setPlayerState(PLAYER_FULL_SCREEN);
        } else if (!landscape && playerState != PLAYER_NORMAL) {
            if (params != null) {
                params.height = normalHeight;
                setLayoutParams(params);
            }
            if (activity != null) {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            setPlayerState(PLAYER_NORMAL);
        }
    }

    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    // ---- engine events ----

    @Override
    public void onPrepared() {
        setPlayState(STATE_PREPARED);
        if (pendingSeek > 0) {
            player.seekTo(pendingSeek);
        }
        pendingSeek = 0;
        if (speed != 1f) {
            player.setSpeed2(speed);
        }
        if (playWhenReady) {
            // The engine starts itself right after this callback.
            setPlayState(STATE_PLAYING);
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (player != null && playState == STATE_PREPARED) {
                        player.pause();
                        setPlayState(STATE_PAUSED);
                    }
                }
            });
        }
    }

    @Override
    public void onCompletion() {
        pendingSeek = 0;
        setPlayState(STATE_PLAYBACK_COMPLETED);
    }

    @Override
    public void onInfo(int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            setPlayState(STATE_BUFFERING);
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            setPlayState(STATE_BUFFERED);
            setPlayState(player != null && player.isPlaying() ? STATE_PLAYING : STATE_PAUSED);
        } else if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START && playWhenReady && playState == STATE_PREPARED) {
            setPlayState(STATE_PLAYING);
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        if (renderView != null) {
            renderView.setVideoSize(width, height);
        }
    }

    @Override
    public void onError(ExoPlaybackException e) {
        lastError = e;
        setPlayState(STATE_ERROR);
    }

    protected void setPlayState(int state) {
        playState = state;
        if (state == STATE_PLAYING) {
            setKeepScreenOn(true);
            handler.removeCallbacks(progressTick);
            handler.post(progressTick);
        } else if (state != STATE_BUFFERING && state != STATE_BUFFERED) {
            handler.removeCallbacks(progressTick);
            if (state != STATE_PREPARING && state != STATE_PREPARED) {
                setKeepScreenOn(false);
            }
        }
        if (videoController != null) {
            videoController.onPlayStateChanged(state);
        }
        for (OnStateChangeListener listener : new ArrayList<>(stateListeners)) {
            listener.onPlayStateChanged(state);
        }
    }

    protected void setPlayerState(int state) {
        playerState = state;
        if (videoController != null) {
            videoController.onPlayerStateChanged(state);
        }
        for (OnStateChangeListener listener : new ArrayList<>(stateListeners)) {
            listener.onPlayerStateChanged(state);
        }
    }

    protected void dispatchProgress() {
        if (!isInPlaybackState()) {
            return;
        }
        long position = player.getCurrentPosition();
        lastPosition = position;
        long duration = player.getDuration();
        long buffered = duration * player.getBufferedPercentage() / 100;
        if (videoController != null) {
            videoController.setProgress(duration, position, buffered);
        }
        for (OnProgressChangeListener listener : new ArrayList<>(progressListeners)) {
            listener.onProgressChanged(position, duration, buffered);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The list screens detach the view while moving it between pages; progress starts again
        // with the next play state.
        handler.removeCallbacks(progressTick);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (playState == STATE_PLAYING) {
            handler.removeCallbacks(progressTick);
            handler.post(progressTick);
        }
    }

    protected static void setVisible(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }
}
