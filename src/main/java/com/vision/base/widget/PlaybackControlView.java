/*
 * Draws a player's controls over the video and turns touches on them into commands for the
 * attached VideoView and events for two optional listeners. Through IControlComponent, attach
 * hands over the VideoView, onPlayStateChanged swaps the play icon and pins or times the controls,
 * and setProgress feeds duration, position and buffer into the seek bar and time texts. Showing
 * and hiding share one posted hideRunnable, and every path cancels it before posting again.
 * Seek-bar drags and touch gestures keep their state in flags between events, and dragging stops
 * setProgress from moving the user's thumb.
 */
package com.vision.base.widget;

import android.app.Activity;
import android.content.Context;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.elnedor.mchet.widget.exo.dkPlayer.controller.IControlComponent;
import com.elnedor.mchet.widget.exo.dkPlayer.player.VideoView;
import com.jiandan.ji.R;

import java.util.Locale;

/**
 * The standard controls of VideoPlayerView: top bar (back, title, speed, more...), bottom bar
 * (play/pause, position, seek bar, duration, full screen). A tap shows or hides them, and they
 * hide by themselves a few seconds after showing. Touch gestures are handed to the gesture
 * listener: a vertical slide on the left or right half, a long press, and the end of either.
 */
public class PlaybackControlView extends FrameLayout implements IControlComponent {

    /**
     * This is the delay before the controls hide during playback. Both showController and
     * onPlayStateChanged post hideRunnable with it.
     */
    public static final long AUTO_HIDE_MS = 4000L;

    public interface OnProgressListener {
        void onProgress(long currentPosition, long duration, long bufferedPosition);
    }

    /**
     * onGestureEnd arrives only after onSlide or onLongPress was sent in the same touch, on finger
     * up or cancel.
     */
    public interface OnGestureListener {
        /** percent: the slide's share of the view height since the finger went down, up positive. */
        void onSlide(boolean leftHalf, float percent);

        void onLongPress();

        void onGestureEnd();
    }

    /**
     * This is null until attach, and every click handler returns early while it is.
     */
    private VideoView videoView;
    private final View controlsRoot;
    private final ImageView playButton;
    private final TextView positionText;
    private final TextView durationText;
    private final TextView titleText;
    private final SeekBar seekBar;
    private OnProgressListener progressListener;
    private OnGestureListener gestureListener;
    private boolean gestureEnabled = true;
    /**
     * This is true while the user holds the seek-bar thumb. setProgress then leaves the thumb and
     * position text alone.
     */
    private boolean dragging;
    /**
     * sliding marks that this touch became a vertical slide. slideLeft fixes the half chosen at
     * its start, inGesture records that onGestureEnd is owed, and downY holds the finger-down
     * height the slide percent is measured from.
     */
    private boolean sliding;
    private boolean slideLeft;
    private boolean inGesture;
    private float downY;
    /**
     * This is the last duration in ms from setProgress, with 0 meaning unknown. Every
     * ms-to-progress conversion checks that it is positive.
     */
    private long duration;

    /**
     * One shared instance lets removeCallbacks cancel whichever auto-hide is pending.
     */
    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hideController();
        }
    };

    private final GestureDetector gestureDetector;

    public PlaybackControlView(Context context) {
        super(context);
        // The layout is inflated into this view itself, so the lookups below search it.
        LayoutInflater.from(context).inflate(R.layout.player_playback_control, this, true);
        controlsRoot = findViewById(R.id.player_controls_root);
        playButton = findViewById(R.id.exo_play);
        positionText = findViewById(R.id.exo_position);
        durationText = findViewById(R.id.exo_duration);
        titleText = findViewById(R.id.exo_controls_title);
        seekBar = findViewById(R.id.exo_progress);

        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoView == null) {
                    return;
                }
                // A playing video pauses, a paused one resumes, one in error restarts through
                // startPlay(true), and any other state goes through start().
                if (videoView.isPlaying()) {
                    videoView.pause();
                } else if (videoView.getPlayState() == VideoView.STATE_PAUSED) {
                    videoView.resume();
                } else if (videoView.getPlayState() == VideoView.STATE_ERROR) {
                    videoView.startPlay(true);
                } else {
                    videoView.start();
                }
                showController();
            }
        });
        findViewById(R.id.exo_video_fullscreen).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoView == null) {
                    return;
                }
                if (videoView.isFullScreen()) {
                    videoView.stopFullScreen();
                } else {
                    videoView.startFullScreen();
                }
            }
        });
        // The screens that want their own back handling replace this listener.
        findViewById(R.id.exo_controls_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens when no Activity is found for the context.
                Activity activity = VideoView.findActivity(getContext());
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // fromUser skips the updates that setSeekPosition makes. For example, duration
                // 120000 ms, max 1000 and progress 250 give 30000 ms, shown as 00:30. Only the
                // text moves here, and the seek waits for release.
                if (fromUser && duration > 0) {
                    positionText.setText(formatTime(duration * progress / bar.getMax()));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                // This cancels auto-hide while the thumb is held and keeps setProgress from moving
                // the thumb under the finger.
                dragging = true;
                removeCallbacks(hideRunnable);
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                dragging = false;
                if (videoView != null && duration > 0) {
                    // The seek happens once, on release, with the same scaling as the drag
                    // preview. showController then re-arms the hide timer.
                    videoView.seekTo(duration * bar.getProgress() / bar.getMax());
                }
                showController();
            }
        });

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down lets the detector see the rest of the touch. Each new
                // touch clears sliding and records its start height.
                downY = e.getY();
                sliding = false;
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (isControllerShowing()) {
                    hideController();
                } else {
                    showController();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The height is the divisor of the slide percent below.
                if (!gestureEnabled || gestureListener == null || e1 == null || getHeight() == 0) {
                    return false;
                }
                if (!sliding) {
                    // Only a mostly vertical first move starts a slide.
                    if (Math.abs(distanceY) <= Math.abs(distanceX)) {
                        return false;
                    }
                    // Once started, the slide continues whatever direction later moves take. Its
                    // half is fixed by where the finger went down, and x below half the width
                    // counts as left.
                    sliding = true;
                    inGesture = true;
                    slideLeft = e1.getX() < getWidth() / 2f;
                }
                // The percent is measured from the down point, not the last event. With downY 800,
                // the finger now at 500 and height 1000, it is 0.3. Moving below the start gives a
                // negative value.
                gestureListener.onSlide(slideLeft, (downY - e2.getY()) / getHeight());
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // A long press counts only while playing. Setting inGesture makes lifting the
                // finger send onGestureEnd.
                if (gestureEnabled && gestureListener != null && videoView != null && videoView.isPlaying()) {
                    inGesture = true;
                    gestureListener.onLongPress();
                }
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // The end is reported only when a slide or long press began, so plain taps and horizontal
        // drags send no onGestureEnd.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && inGesture) {
            inGesture = false;
            sliding = false;
            if (gestureListener != null) {
                gestureListener.onGestureEnd();
            }
        }
        // FrameLayout's own handling is used only when the detector consumed nothing.
        return handled || super.onTouchEvent(event);
    }

    public void setOnProgressListener(OnProgressListener listener) {
        this.progressListener = listener;
    }

    public void setOnGestureListener(OnGestureListener listener) {
        this.gestureListener = listener;
    }

    public void setGestureEnabled(boolean enabled) {
        this.gestureEnabled = enabled;
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    /**
     * Puts the seek bar at the given position (ms) of the current duration.
     */
    public void setSeekPosition(long position) {
        positionText.setText(formatTime(position));
        // The multiplication runs in long before the division. Position 30000 with max 1000 and
        // duration 120000 gives progress 250. With no duration yet, the thumb sits at 0.
        seekBar.setProgress(duration > 0 ? (int) (position * seekBar.getMax() / duration) : 0);
    }

    public boolean isControllerShowing() {
        return controlsRoot.getVisibility() == VISIBLE;
    }

    public void showController() {
        controlsRoot.setVisibility(VISIBLE);
        // Any pending hide is cancelled first so at most one stays queued. A new one is posted
        // only while playing, so paused controls stay up.
        removeCallbacks(hideRunnable);
        if (videoView != null && videoView.isPlaying()) {
            postDelayed(hideRunnable, AUTO_HIDE_MS);
        }
    }

    public void hideController() {
        removeCallbacks(hideRunnable);
        controlsRoot.setVisibility(GONE);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void attach(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Buffering counts as playing, so the button shows pause while the video stalls.
        boolean playing = playState == VideoView.STATE_PLAYING || playState == VideoView.STATE_BUFFERING
                || playState == VideoView.STATE_BUFFERED;
        playButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        // Reaching playing with the controls up restarts the full countdown. Pausing or finishing
        // cancels it and pins the controls visible. Going idle resets the duration, thumb and both
        // time texts to 00:00.
        if (playState == VideoView.STATE_PLAYING && isControllerShowing()) {
            removeCallbacks(hideRunnable);
            postDelayed(hideRunnable, AUTO_HIDE_MS);
        } else if (playState == VideoView.STATE_PAUSED || playState == VideoView.STATE_PLAYBACK_COMPLETED) {
            removeCallbacks(hideRunnable);
            controlsRoot.setVisibility(VISIBLE);
        } else if (playState == VideoView.STATE_IDLE) {
            duration = 0;
            setSeekPosition(0);
            durationText.setText(formatTime(0));
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(long duration, long position, long bufferedPosition) {
        // The duration is stored first because setSeekPosition scales by it.
        this.duration = duration;
        durationText.setText(formatTime(duration));
        if (!dragging) {
            setSeekPosition(position);
        }
        // The buffered position uses the same scaling, so 60000 of 120000 ms fills half the max.
        seekBar.setSecondaryProgress(duration > 0 ? (int) (bufferedPosition * seekBar.getMax() / duration) : 0);
        if (progressListener != null) {
            // The listener takes position first, while setProgress itself takes duration first.
            progressListener.onProgress(position, duration, bufferedPosition);
        }
    }

    static String formatTime(long ms) {
        // Negative input clamps to 0 and leftover milliseconds are dropped. So 3725000 ms is 3725
        // s and reads 1:02:05, while 65000 ms has no hours and reads 01:05. Locale.US keeps ASCII
        // digits on any device locale.
        long total = Math.max(0, ms) / 1000;
        long hours = total / 3600;
        long minutes = total % 3600 / 60;
        long seconds = total % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
