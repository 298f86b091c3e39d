/*
 * Stand-in for the DLNA (Cling-style) casting library, which can't be had here. It finds no
 * device unless a run or test adds the local stand-in renderer with
 * ClingDeviceManager.addLocalRenderer(name); no network I/O.
 */
package vendor.shared.lib.cast

import android.os.Handler
import android.os.Looper
import vendor.shared.lib.device.LocalRendererDevice
import vendor.shared.lib.state.EventedValue

/**
 * Control of one connected device. Every result is delivered on the main looper.
 */
class CastService internal constructor(
    private val device: LocalRendererDevice,
    private var listener: DeviceListener?
) {
    private var connected = true

    /** A media is on the device (cast and not stopped since); pause/resume and seek act on it. */
    private var loaded = false

    /** Sends the media URL and title to the device, which starts playing it. */
    fun cast(url: String?, title: String?, callback: RequestCallback<Unit>) {
        if (!connected || url.isNullOrEmpty()) {
            post { callback.onFailure(if (connected) "no url" else "device not connected") }
            return
        }
        device.play(url, title)
        loaded = true
        post { callback.onSuccess(Unit) }
        reportState()
    }

    /** Stops playback on the device. */
    fun stop(callback: RequestCallback<Unit>) {
        if (!connected) {
            post { callback.onFailure("device not connected") }
            return
        }
        device.stop()
        loaded = false
        post { callback.onSuccess(Unit) }
        reportState()
    }

    /** Moves the device's playback to the position (ms). */
    fun seek(position: Long) {
        if (connected && loaded) device.seek(position)
    }

    /** Pauses (false) or resumes (true) playback on the device. */
    fun setPlaying(playing: Boolean) {
        if (!connected || !loaded) return
        device.setPlaying(playing)
        reportState()
    }

    /** Whether the device plays now. */
    val isPlaying: Boolean get() = connected && device.isPlaying

    /** The detail screen's name for the stop request (its "stop casting" passes StopCastCallback). */
    fun setCallback(callback: RequestCallback<Unit>) = stop(callback)

    internal fun disconnect() {
        if (!connected) return
        connected = false
        device.stop()
        reportState()
    }

    /** The device's state changes no longer reach the listener. */
    internal fun release() {
        listener = null
    }

    private fun reportState() {
        val state = EventedValue(if (device.isPlaying) "PLAYING" else "STOPPED")
        post { listener?.onEventChanged(state) }
    }

    private fun post(delivery: () -> Unit) {
        Handler(Looper.getMainLooper()).post(delivery)
    }
}
