package com.elnedor.mchet.widget.exo.dkPlayer.player;

import android.content.res.AssetFileDescriptor;
import android.view.Surface;

import java.util.Map;

/**
 * The decoding engine a video view drives (AndroidMediaPlayer is the one in use). Engines report
 * back through {@link #listener}, which the view sets before calling {@link #initPlayer()}.
 */
public abstract class PlayerEngine {

    public PlayerEventListener listener;

    public void setPlayerEventListener(PlayerEventListener listener) {
        this.listener = listener;
    }

    public abstract void initPlayer();

    public abstract void setDataSource(AssetFileDescriptor fd);

    public abstract void setDataSource(String path, Map<String, String> headers);

    public abstract void setSurface(Surface surface);

    public abstract void start();

    public abstract void pause();

    public abstract void seekTo(long time);

    public abstract void release();

    public abstract void reset();

    public abstract long getCurrentPosition();

    public abstract long getDuration();

    public abstract int getBufferedPercentage();

    public abstract long getBufferedPosition();

    public abstract boolean isPlaying();

    public abstract void setLooping(boolean isLooping);

    public abstract void setVolume(float v1, float v2);

    public abstract void prepareAsync();

    public abstract void setSpeed2(float speed);

    public abstract float getSpeed();
}
