package app.base.module.danmaku

import android.content.Context
import app.base.module.listener.PlayerListener
import com.google.android.exoplayer2.ExoPlaybackException

/**
 * The danmaku plug-in of the player (VideoControllerFactory.Builder.setDanmaku): it hands the
 * player's events on to the danmaku listener of the stream playing, set with load or bind (any
 * object that is a PlayerListener; others are ignored), until release.
 */
class DanmakuHelper(context: Context, listener: Any?) : PlayerListener {

    private var target: PlayerListener? = listener as? PlayerListener

    /** The danmaku of the next stream follow the given listener. */
    fun load(listener: Any?) {
        target = listener as? PlayerListener
    }

    /** Same as load, for a danmaku reload of the same stream. */
    fun bind(action: Any?) {
        load(action)
    }

    /** The player's events reach no danmaku listener any more. */
    fun release() {
        target = null
    }

    override fun onPrepared() {
        target?.onPrepared()
    }

    override fun onCompletion() {
        target?.onCompletion()
    }

    override fun onError(error: ExoPlaybackException?) {
        target?.onError(error)
    }

    override fun onProgress(position: Long) {
        target?.onProgress(position)
    }

    override fun onPlayingChanged(isPlaying: Boolean) {
        target?.onPlayingChanged(isPlaying)
    }

    override fun onPlayPauseToggle(isPlaying: Boolean) {
        target?.onPlayPauseToggle(isPlaying)
    }

    override fun onLoadingChanged() {
        target?.onLoadingChanged()
    }
}
