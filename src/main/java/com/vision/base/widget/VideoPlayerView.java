/*
 * Wraps a VideoView with playback controls and a stack of layers that can cover the picture. The
 * constructor wraps a PlaybackControlView in a BaseVideoController, sets that controller on the
 * view, and inflates player_view_states into a FrameLayout child. It keeps one field per layer.
 * Play-state changes pass through setPlayState, which drives only the loading and error layers;
 * the other layers change only through the public setters. The control view reports gestures back
 * to this class: slides change window brightness or music volume and show a read-out, a long press
 * hands the position to the fast-forward listener, and onGestureEnd clears the per-gesture state
 * and restores the speed.
 */
package com.vision.base.widget;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.elnedor.mchet.widget.exo.dkPlayer.controller.BaseVideoController;
import com.elnedor.mchet.widget.exo.dkPlayer.player.VideoView;
import com.jiandan.ji.R;

/**
 * The player view of the detail and offline screens (id exo_play_context_id in their layouts): a
 * VideoView with the standard controls, the layers shown over the picture (loading, error,
 * verify, cast, reward ad, trial end, overlay) and the gesture read-outs (brightness, volume,
 * fast forward). The loading and error layers follow the play state; the screens set the others.
 */
public class VideoPlayerView extends VideoView implements PlaybackControlView.OnGestureListener {

    /** Play modes: 0 holds the video behind the reward-ad layer, 1 plays normally. */
    public static final int PLAY_MODE_AD_REWARD = 0;
    public static final int PLAY_MODE_NORMAL = 1;

    /**
     * Gets the brightness read-out as a progress on a 0..max scale; onSlide always passes 100 as
     * max.
     */
    public interface OnBrightnessListener {
        void onBrightness(int max, int progress);
    }

    /**
     * Gets the music-stream volume just set, together with the stream's maximum step from the
     * AudioManager.
     */
    public interface OnAudioListener {
        void onAudio(int max, int progress);
    }

    /**
     * Gets the play position from getCurrentPosition, cast to int, at the moment of a long press.
     */
    public interface OnFastForwardListener {
        void onFastForward(int position);
    }

    /**
     * The control view that reports gestures here; setTitle, setProgress and enableGesture all
     * forward to it.
     */
    private final PlaybackControlView controls;
    private final View overlayLayer;
    private final View loadingLayer;
    private final View errorLayer;
    private final View verifyLoadingLayer;
    private final View verifyErrorLayer;
    private final View leLinkLayer;
    private final View adRewardLayer;
    private final View trialLayer;
    private final View gestureBrightnessLayout;
    private final View gestureAudioLayout;
    private final View gestureFastForwardLayout;
    private final ProgressBar brightnessBar;
    private final ProgressBar audioBar;

    private OnBrightnessListener brightnessListener;
    private OnAudioListener audioListener;
    private OnFastForwardListener fastForwardListener;
    /**
     * -1 means the current gesture has not read its start brightness yet. The first left-half
     * slide stores it, and onGestureEnd resets it so the next gesture starts from the brightness
     * in force then.
     */
    private float slideStartBrightness = -1f;
    /**
     * Same -1 rule for the music volume read at the first right-half slide of a gesture.
     */
    private int slideStartVolume = -1;
    /**
     * Set only by a long press that reached a listener, so onGestureEnd restores the speed only
     * after such a press.
     */
    private boolean fastForwarding;
    private float speedBeforeFastForward = 1f;

    public VideoPlayerView(Context context) {
        this(context, null);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The control view gets this view as its gesture listener before the controller is
        // attached and set, so slides and long presses from it reach onSlide and onLongPress.
        BaseVideoController controller = new BaseVideoController(context);
        controls = new PlaybackControlView(context);
        controls.setOnGestureListener(this);
        controller.attach(controls, false);
        setVideoController(controller);

        // One FrameLayout filling this view holds every layer. The fields below keep its children,
        // and the rest of the class only changes their visibility.
        FrameLayout layers = new FrameLayout(context);
        addView(layers, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LayoutInflater.from(context).inflate(R.layout.player_view_states, layers, true);
        overlayLayer = layers.findViewById(R.id.player_overlay_layout);
        loadingLayer = layers.findViewById(R.id.player_loading_layout);
        errorLayer = layers.findViewById(R.id.player_error_layout);
        verifyLoadingLayer = layers.findViewById(R.id.player_verify_loading_layout);
        verifyErrorLayer = layers.findViewById(R.id.player_verify_error_layout);
        leLinkLayer = layers.findViewById(R.id.player_lelink_layout);
        adRewardLayer = layers.findViewById(R.id.player_ad_reward_layout);
        trialLayer = layers.findViewById(R.id.player_trial_layout);
        gestureBrightnessLayout = layers.findViewById(R.id.player_gesture_brightness_layout);
        gestureAudioLayout = layers.findViewById(R.id.player_gesture_audio_layout);
        gestureFastForwardLayout = layers.findViewById(R.id.player_gesture_fast_forward_layout);
        brightnessBar = layers.findViewById(R.id.exo_video_audio_brightness_pro_my);
        audioBar = layers.findViewById(R.id.exo_video_audio_pro_my);
        // Retries the same url from where it stopped; the detail screen sets its own listener.
        layers.findViewById(R.id.exo_player_error_btn_id).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setErrorVisibility(GONE);
                startPlay(true);
            }
        });
    }

    @Override
    protected void setPlayState(int state) {
        super.setPlayState(state);
        // Only PLAYING hides the error layer. After STATE_ERROR it therefore stays up through any
        // other state until playback runs or the retry button hides it. PREPARING and BUFFERING
        // share the loading layer, and every other state hides that layer.
        switch (state) {
            case STATE_PREPARING:
            case STATE_BUFFERING:
                setVisible(loadingLayer, VISIBLE);
                break;
            case STATE_ERROR:
                showErrorView();
                break;
            case STATE_PLAYING:
                setVisible(errorLayer, GONE);
                setVisible(loadingLayer, GONE);
                break;
            default:
                setVisible(loadingLayer, GONE);
                break;
        }
    }

    public void setPlayMode(int mode) {
        // Reward mode pauses before showing the ad layer. Any other value, not only
        // PLAY_MODE_NORMAL, just hides the layer and does not resume playback.
        if (mode == PLAY_MODE_AD_REWARD) {
            pause();
            setAdRewardState(VISIBLE);
        } else {
            setAdRewardState(GONE);
        }
    }

    public void setTitle(String title) {
        controls.setTitle(title);
    }

    /** Puts the seek bar at a position in ms. */
    public void setProgress(int position) {
        controls.setSeekPosition(position);
    }

    public PlaybackControlView getPlaybackControlView() {
        return controls;
    }

    public void setFullScreen() {
        startFullScreen();
    }

    public void enableGesture(boolean enable) {
        controls.setGestureEnabled(enable);
    }

    public View getGestureBrightnessLayout() {
        return gestureBrightnessLayout;
    }

    public View getGestureAudioLayout() {
        return gestureAudioLayout;
    }

    public View getGestureFastForwardLayout() {
        return gestureFastForwardLayout;
    }

    public void setOnBrightnessListener(OnBrightnessListener listener) {
        this.brightnessListener = listener;
    }

    public void setOnAudioListener(OnAudioListener listener) {
        this.audioListener = listener;
    }

    public void setOnFastForwardListener(OnFastForwardListener listener) {
        this.fastForwardListener = listener;
    }

    // ---- layers ----

    public void setLoadingState(int visibility) {
        setVisible(loadingLayer, visibility);
    }

    public void setLoadingVisibility(int visibility) {
        setLoadingState(visibility);
    }

    public void setErrorVisibility(int visibility) {
        setVisible(errorLayer, visibility);
    }

    public boolean getErrorVisibilty() {
        // True only for VISIBLE; INVISIBLE and GONE both count as hidden, and the other visibility
        // getters follow the same rule.
        return errorLayer.getVisibility() == VISIBLE;
    }

    public void showErrorView() {
        // Loading is hidden first, so the loading and error layers are not shown together after an
        // error.
        setVisible(loadingLayer, GONE);
        setVisible(errorLayer, VISIBLE);
    }

    public void setVerifyErrorState(int visibility) {
        setVisible(verifyErrorLayer, visibility);
    }

    public boolean getVerifyErrorStateVisibilty() {
        return verifyErrorLayer.getVisibility() == VISIBLE;
    }

    public void setVerifyLoading(int visibility) {
        setVisible(verifyLoadingLayer, visibility);
    }

    public void setLeLinkState(int visibility) {
        setVisible(leLinkLayer, visibility);
    }

    public boolean getLeLinkVisibilty() {
        return leLinkLayer.getVisibility() == VISIBLE;
    }

    /** The cast layer is what is shared to another screen. */
    public boolean getShareStateVisibilty() {
        return getLeLinkVisibilty();
    }

    public void setAdRewardState(int visibility) {
        setVisible(adRewardLayer, visibility);
    }

    public void setRewardVisibility(int visibility) {
        setAdRewardState(visibility);
    }

    public boolean getAdRewardVisibilty() {
        return adRewardLayer.getVisibility() == VISIBLE;
    }

    public void setTrialState(int visibility) {
        setVisible(trialLayer, visibility);
    }

    public void setOverlayVisibility(int visibility) {
        setVisible(overlayLayer, visibility);
    }

    // ---- gestures ----

    @Override
    public void onSlide(boolean leftHalf, float percent) {
        if (leftHalf) {
            Activity activity = findActivity(getContext());
            // Without an Activity there is no window whose brightness can change, so the slide is
            // ignored and no read-out appears.
            if (activity == null) {
                return;
            }
            WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
            if (slideStartBrightness < 0) {
                // A negative window brightness means the window follows the system setting; the
                // slide then starts from 0.5 instead.
                slideStartBrightness = attrs.screenBrightness < 0 ? 0.5f : attrs.screenBrightness;
            }
            // percent is added to the start value, not to the last one, so brightness follows the
            // total finger travel. Start 0.5 with percent 0.3 gives 0.8; percent -0.7 gives -0.2,
            // which the clamp raises to 0.01.
            float brightness = Math.max(0.01f, Math.min(1f, slideStartBrightness + percent));
            attrs.screenBrightness = brightness;
            activity.getWindow().setAttributes(attrs);
            // The bar works in hundredths: 0.8 becomes 80 and 0.01 becomes 1, so the read-out
            // never shows 0.
            int progress = (int) (brightness * 100);
            // Only one read-out shows at a time, so the volume read-out is hidden when brightness
            // changes.
            gestureAudioLayout.setVisibility(GONE);
            gestureBrightnessLayout.setVisibility(VISIBLE);
            brightnessBar.setMax(100);
            brightnessBar.setProgress(progress);
            if (brightnessListener != null) {
                brightnessListener.onBrightness(100, progress);
            }
        } else {
            AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            // Volume works in the music stream's own whole steps, from 0 to max.
            int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            if (slideStartVolume < 0) {
                slideStartVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            }
            // percent is scaled by max and rounded to a whole step. With max 15, start 7 and
            // percent 0.2 it adds 3, giving 10. Percent -0.6 gives 7 - 9 = -2, which is clamped to
            // 0.
            int volume = Math.max(0, Math.min(max, slideStartVolume + Math.round(percent * max)));
            // Flag 0 asks for no system volume panel; this view's own read-out is shown instead.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
            gestureBrightnessLayout.setVisibility(GONE);
            gestureAudioLayout.setVisibility(VISIBLE);
            audioBar.setMax(max);
            audioBar.setProgress(volume);
            if (audioListener != null) {
                audioListener.onAudio(max, volume);
            }
        }
    }

    /**
     * The listener shows the read-out and sets the fast speed; the speed before is put back when
     * the finger lifts.
     */
    @Override
    public void onLongPress() {
        // With no listener a long press does nothing: no speed is saved, no read-out shows and
        // fastForwarding stays false.
        if (fastForwardListener == null) {
            return;
        }
        fastForwarding = true;
        // The speed is saved before the listener raises it, so onGestureEnd can put it back.
        speedBeforeFastForward = getSpeed();
        gestureFastForwardLayout.setVisibility(VISIBLE);
        fastForwardListener.onFastForward((int) getCurrentPosition());
    }

    @Override
    public void onGestureEnd() {
        // Resetting both sentinels makes the next slide read fresh start values instead of reusing
        // this gesture's.
        slideStartBrightness = -1f;
        slideStartVolume = -1;
        gestureBrightnessLayout.setVisibility(GONE);
        gestureAudioLayout.setVisibility(GONE);
        gestureFastForwardLayout.setVisibility(GONE);
        // The speed is restored only when a long press set the flag, so plain slides leave the
        // speed alone.
        if (fastForwarding) {
            fastForwarding = false;
            setSpeed(speedBeforeFastForward);
        }
    }
}
