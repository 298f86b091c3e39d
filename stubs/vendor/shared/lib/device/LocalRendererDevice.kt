/*
 * Stand-in for the DLNA (Cling-style) casting library, which can't be had here. It finds no
 * device unless a run or test adds the local stand-in renderer with
 * ClingDeviceManager.addLocalRenderer(name); no network I/O.
 */
package vendor.shared.lib.device

/** The local stand-in renderer: records what it was sent and whether it plays. */
class LocalRendererDevice(friendlyName: String) : Device<Any?, Any?, Any?>(DeviceInfo(friendlyName)) {
    @Volatile
    var url: String? = null
        private set

    @Volatile
    var title: String? = null
        private set

    @Volatile
    var isPlaying: Boolean = false
        private set

    /** The position (ms) the renderer was last told to play from. */
    @Volatile
    var position: Long = 0
        private set

    internal fun play(url: String, title: String?) {
        this.url = url
        this.title = title
        position = 0
        isPlaying = true
    }

    internal fun seek(position: Long) {
        this.position = position
    }

    internal fun setPlaying(playing: Boolean) {
        isPlaying = playing
    }

    internal fun stop() {
        isPlaying = false
    }
}
