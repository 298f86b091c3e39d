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
    private var callback: RequestCallback<Unit>? = null
    private var connected = true

    /** Sends the media URL and title to the device, which starts playing it. */
    fun cast(url: String?, title: String?, callback: RequestCallback<Unit>) {
        if (!connected || url.isNullOrEmpty()) {
            post { callback.onFailure(if (connected) "no url" else "device not connected") }
            return
        }
        device.play(url, title)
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
        post { callback.onSuccess(Unit) }
        post { this.callback?.onSuccess(Unit) }
        reportState()
    }

    /** Moves the device's playback to the position (ms). */
    fun seek(position: Long) {
        if (connected) device.seek(position)
    }

    /** Pauses (false) or resumes (true) playback on the device. */
    fun setPlaying(playing: Boolean) {
        if (!connected) return
        device.setPlaying(playing)
        reportState()
    }

    /** Whether the device plays now. */
    val isPlaying: Boolean get() = connected && device.isPlaying

    /** The callback told when playback on the device ends: success on stop, failure on disconnect. */
    fun setCallback(callback: RequestCallback<Unit>?) {
        this.callback = callback
    }

    internal fun disconnect() {
        if (!connected) return
        connected = false
        device.stop()
        post { this.callback?.onFailure("device disconnected") }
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
