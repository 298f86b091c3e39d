package app.base.module.player;

import android.app.Activity;

import androidx.annotation.IdRes;

import com.vision.base.widget.VideoPlayerView;

import app.base.module.datasource.HeaderDataSourceFactory;
import app.base.module.listener.PlayerListener;

/**
 * Builds the VideoPlayerController of a screen around the VideoPlayerView found in it by id.
 */
public final class VideoControllerFactory {

    private VideoControllerFactory() {
    }

    public static final class Builder {

        private final Activity activity;
        private final int viewId;
        int playMode;
        HeaderDataSourceFactory dataSourceFactory;
        boolean autoPlay;
        int retryCount;
        boolean logEnabled;
        boolean mute;
        boolean looping;
        long startPosition;
        String title;
        PlayerListener danmaku;
        VideoPlayerView.OnBrightnessListener brightnessListener;
        VideoPlayerView.OnAudioListener audioListener;
        VideoPlayerView.OnFastForwardListener fastForwardListener;

        /**
         * playMode: VideoPlayerView.PLAY_MODE_NORMAL (1) or PLAY_MODE_AD_REWARD (0); viewId: the
         * VideoPlayerView in the activity's layout.
         */
        public Builder(Activity activity, int playMode, @IdRes int viewId) {
            this.activity = activity;
            this.playMode = playMode;
            this.viewId = viewId;
        }

        public Builder setDataSourceFactory(HeaderDataSourceFactory factory) {
            this.dataSourceFactory = factory;
            return this;
        }

        /** Whether setting a url starts loading and playing it at once. */
        public Builder setAutoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
            return this;
        }

        /** How many times a failed video is opened again before the error is reported. */
        public Builder setRetryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        /** The MediaPlayer engine keeps no cache: playing without one is all it does. */
        public Builder setUseCache(boolean useCache) {
            return this;
        }

        /** Logs the play states to logcat. */
        public Builder setLogEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMute(boolean mute) {
            this.mute = mute;
            return this;
        }

        public Builder setLooping(boolean looping) {
            this.looping = looping;
            return this;
        }

        /** Where (ms) the first video starts. */
        public Builder setStartPosition(long startPosition) {
            this.startPosition = startPosition;
            return this;
        }

        /** The danmaku plug-in follows the video through the same calls as a screen's listener. */
        public Builder setDanmaku(PlayerListener danmaku) {
            this.danmaku = danmaku;
            return this;
        }

        public Builder setOnBrightnessListener(VideoPlayerView.OnBrightnessListener listener) {
            this.brightnessListener = listener;
            return this;
        }

        public Builder setBrightnessListener(VideoPlayerView.OnBrightnessListener listener) {
            return setOnBrightnessListener(listener);
        }

        public Builder setOnAudioListener(VideoPlayerView.OnAudioListener listener) {
            this.audioListener = listener;
            return this;
        }

        public Builder setVolumeListener(VideoPlayerView.OnAudioListener listener) {
            return setOnAudioListener(listener);
        }

        public Builder setOnFastForwardListener(VideoPlayerView.OnFastForwardListener listener) {
            this.fastForwardListener = listener;
            return this;
        }

        public Builder setSpeedListener(VideoPlayerView.OnFastForwardListener listener) {
            return setOnFastForwardListener(listener);
        }

        public VideoPlayerController build() {
            VideoPlayerView view = activity.findViewById(viewId);
            return new VideoPlayerController(view, this);
        }
    }
}
