package com.elnedor.mchet.widget.exo;

import android.content.Context;
import android.util.AttributeSet;

import com.elnedor.mchet.widget.exo.dkPlayer.player.VideoView;

/**
 * The video view of the short-drama pages: one view is moved from page to page, and each page
 * sets its own state listener.
 */
public class ExoVideoView extends VideoView {

    private OnStateChangeListener listener;

    public ExoVideoView(Context context) {
        super(context);
    }

    public ExoVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces the listener set by the previous call (the page that played before).
     */
    public void setListener(OnStateChangeListener listener) {
        if (this.listener != null) {
            removeOnStateChangeListener(this.listener);
        }
        this.listener = listener;
        if (listener != null) {
            addOnStateChangeListener(listener);
        }
    }

    public long getVideoDuration() {
        return getDuration();
    }

    public long getCurPosition() {
        return getCurrentPosition();
    }

    /**
     * Where the next play starts (or a seek when the video is already open).
     */
    public void setCurPosition(long position) {
        seekTo(position);
    }

    /**
     * The MediaPlayer engine reads the stream straight from its url and keeps no cache, so
     * playing without one (the only value the pages pass) is what it always does.
     */
    public void setCacheEnabled(boolean cacheEnabled) {
    }
}
