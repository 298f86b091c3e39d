/*
 * Wraps Android's MediaPlayer behind the PlayerEngine interface and relays its callbacks to the
 * inherited listener as engine events. initPlayer must run first, because it creates mediaPlayer
 * and attaches the six callbacks; every other method uses that instance. The usual order is
 * setDataSource, then prepareAsync, after which the prepared callback notifies the listener and
 * starts playback by itself. The preparing flag and bufferedPercent are state shared between the
 * control methods and the callbacks. release detaches the callbacks and then frees the player on a
 * background thread.
 */
package com.elnedor.mchet.widget.exo.dkPlayer.player;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackException;

import java.io.IOException;

import java.util.Map;

public class AndroidMediaPlayer extends PlayerEngine {

    /**
     * Null until initPlayer runs; release does not clear it.
     */
    public MediaPlayer mediaPlayer;
    public Context appContext;
    /**
     * True from prepareAsync until the first video-rendering-start info event, which it lets
     * through once.
     */
    public boolean preparing;
    /**
     * Last percentage from the buffering callback; it stays 0 until the first update arrives.
     */
    public int bufferedPercent;

    public AndroidMediaPlayer(Context context) {
        // Keeps the application context rather than the caller's, and uses it to resolve URIs in
        // setDataSource(String, Map).
        appContext = context.getApplicationContext();
    }

    @Override
    public void initPlayer() {
        mediaPlayer = new MediaPlayer();
        // Runs before the stream type and the listeners are set on the new player.
        configurePlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnErrorListener(errorListener);
        mediaPlayer.setOnCompletionListener(completionListener);
        mediaPlayer.setOnInfoListener(infoListener);
        mediaPlayer.setOnBufferingUpdateListener(bufferingListener);
        mediaPlayer.setOnPreparedListener(preparedListener);
        mediaPlayer.setOnVideoSizeChangedListener(videoSizeListener);
    }

    /**
     * Hook for subclasses; called right after the MediaPlayer is created.
     */
    public void configurePlayer() {
    }

    @Override
    public void setDataSource(AssetFileDescriptor fd) {
        try {
            // Passing the start offset and length reads only the asset's slice of the shared file
            // descriptor, not the whole file.
            mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
        } catch (Exception e) {
            // Failures are not thrown; they reach the listener as an IO-coded
            // ExoPlaybackException, the same form errorListener uses.
            listener.onError(ExoPlaybackException.createForSource(new IOException(e), PlaybackException.ERROR_CODE_IO_UNSPECIFIED));
        }
    }

    @Override
    public void setDataSource(String path, Map<String, String> headers) {
        try {
            // The headers map is handed to MediaPlayer together with the parsed URI.
            mediaPlayer.setDataSource(appContext, Uri.parse(path), headers);
        } catch (Exception e) {
            listener.onError(ExoPlaybackException.createForSource(new IOException(e), PlaybackException.ERROR_CODE_IO_UNSPECIFIED));
        }
    }

    @Override
    public void setSurface(Surface surface) {
        try {
            mediaPlayer.setSurface(surface);
        } catch (Exception e) {
        }
    }

    @Override
    public void start() {
        try {
            mediaPlayer.start();
        } catch (IllegalStateException e) {
        }
    }

    @Override
    public void pause() {
        try {
            mediaPlayer.pause();
        } catch (IllegalStateException e) {
        }
    }

    @Override
    public void seekTo(long time) {
        try {
            // The long is cast to int, so positions above Integer.MAX_VALUE milliseconds wrap.
            mediaPlayer.seekTo((int) time);
        } catch (IllegalStateException e) {
        }
    }

    @Override
    public void release() {
        // Callbacks are detached before the asynchronous release, so no event reaches listener
        // while the release thread is pending.
        mediaPlayer.setOnErrorListener(null);
        mediaPlayer.setOnCompletionListener(null);
        mediaPlayer.setOnInfoListener(null);
        mediaPlayer.setOnBufferingUpdateListener(null);
        mediaPlayer.setOnPreparedListener(null);
        mediaPlayer.setOnVideoSizeChangedListener(null);
        // The release runs on its own thread so the caller is not blocked while MediaPlayer frees
        // its resources.
        new Thread() {
            @Override
            public void run() {
                try {
                    mediaPlayer.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();

    }

    @Override
    public void reset() {
        // After reset the player is idle and needs a new setDataSource and prepareAsync; the
        // surface, the display and full volume are also reset so the next source starts from
        // defaults.
        mediaPlayer.reset();
        mediaPlayer.setSurface(null);
        mediaPlayer.setDisplay(null);
        mediaPlayer.setVolume(1.0f, 1.0f);
    }

    @Override
    public long getCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return mediaPlayer.getDuration();
    }

    @Override
    public int getBufferedPercentage() {
        return bufferedPercent;
    }

    @Override
    public long getBufferedPosition() {
        // Always 0; this engine reports buffering only through getBufferedPercentage.
        return 0;
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    @Override
    public void setLooping(boolean isLooping) {
        mediaPlayer.setLooping(isLooping);
    }

    @Override
    public void setVolume(float v1, float v2) {
        mediaPlayer.setVolume(v1, v2);
    }

    @Override
    public void prepareAsync() {
        try {
            // The flag is set before the call so that the rendering-start event from this
            // preparation is forwarded.
            preparing = true;
            mediaPlayer.prepareAsync();
        } catch (IllegalStateException e) {
        }
    }

    @Override
    public void setSpeed2(float speed) {
        try {
            // Only the speed in the current playback params is changed; if any exception is
            // thrown, the speed stays as it was.
            mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(speed));
        } catch (Exception e) {
        }
    }

    @Override
    public float getSpeed() {
        try {
            return mediaPlayer.getPlaybackParams().getSpeed();
        } catch (Exception e) {
        }
        // When the params cannot be read, normal speed 1f is reported.
        return 1f;
    }


    public MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
            // The what and extra codes go into the message text. Returning true marks the error as
            // handled, so MediaPlayer does not also call the completion listener.
            listener.onError(ExoPlaybackException.createForSource(new IOException("MediaPlayer error " + what + ", " + extra), PlaybackException.ERROR_CODE_IO_UNSPECIFIED));
            return true;
        }
    };

    public MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            listener.onCompletion();
        }
    };

    public MediaPlayer.OnInfoListener infoListener = new MediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
            switch (what) {
                case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                    // Forwards rendering start only once per prepareAsync. For example, after
                    // prepareAsync the first event passes and clears preparing, and a second
                    // rendering-start event is then dropped. All other info codes always pass.
                    if (preparing) {
                        listener.onInfo(what, extra);
                        preparing = false;
                    }
                    break;
                default:
                    listener.onInfo(what, extra);
                    break;
            }
            return true;
        }
    };

    public MediaPlayer.OnBufferingUpdateListener bufferingListener = new MediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
            // Percent runs from 0 to 100, as reported by MediaPlayer.
            bufferedPercent = percent;
        }
    };

    public MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            listener.onPrepared();
            // The listener is told first, then playback starts automatically; callers do not call
            // start themselves.
            start();
        }
    };

    public MediaPlayer.OnVideoSizeChangedListener videoSizeListener = new MediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
            // Sizes are read from the player instead of the callback arguments, and a zero width
            // or height is never forwarded.
            int videoWidth = mediaPlayer.getVideoWidth();
            int videoHeight = mediaPlayer.getVideoHeight();
            if (videoWidth != 0 && videoHeight != 0) {
                listener.onVideoSizeChanged(videoWidth, videoHeight);
            }
        }
    };


}
