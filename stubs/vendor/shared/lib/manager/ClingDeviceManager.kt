/*
 * Stand-in for the DLNA (Cling-style) casting library, which can't be had here. It finds no
 * device unless a run or test adds the local stand-in renderer with
 * ClingDeviceManager.addLocalRenderer(name); no network I/O.
 */
package vendor.shared.lib.manager

import android.os.Handler
import android.os.Looper
import vendor.shared.lib.cast.CastService
import vendor.shared.lib.cast.DeviceListener
import vendor.shared.lib.device.Device
import vendor.shared.lib.device.LocalRendererDevice
import java.util.concurrent.CopyOnWriteArrayList

/** Finds devices and connects to them; results reach the listener on the main looper. */
object ClingDeviceManager {
    private val devices = CopyOnWriteArrayList<Device<*, *, *>>()
    private val services = HashMap<Device<*, *, *>, CastService>()

    /** Run/test hook: puts a local stand-in renderer on the device list and returns it. */
    @JvmStatic
    fun addLocalRenderer(friendlyName: String): LocalRendererDevice {
        val device = LocalRendererDevice(friendlyName)
        devices.add(device)
        return device
    }

    /** Run/test hook: the renderer goes away (its connection ends). */
    @JvmStatic
    fun removeLocalRenderer(device: LocalRendererDevice) {
        devices.remove(device)
        disconnectDevice(device)
    }

    /** The devices found; empty unless a local renderer was added. */
    @JvmStatic
    fun getDevices(): List<Device<*, *, *>> = ArrayList(devices)

    /** A service for the device, or null when it cannot be reached; the listener hears which. */
    @JvmStatic
    fun connectDevice(device: Device<*, *, *>, listener: DeviceListener): CastService? {
        val handler = Handler(Looper.getMainLooper())
        if (device !is LocalRendererDevice || !devices.contains(device)) {
            handler.post { listener.onConnectFailed(device) }
            return null
        }
        services.remove(device)?.disconnect()
        val service = CastService(device, listener)
        services[device] = service
        handler.post { listener.onConnected(device) }
        return service
    }

    /** Ends the connection: the device stops playing and its service answers no more. */
    @JvmStatic
    fun disconnectDevice(device: Device<*, *, *>) {
        services.remove(device)?.disconnect()
    }

    /** Stops listening to the device's state; playback goes on. */
    @JvmStatic
    fun release(device: Device<*, *, *>) {
        services[device]?.release()
    }
}
