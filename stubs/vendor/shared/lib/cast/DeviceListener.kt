/*
 * Stand-in for the DLNA (Cling-style) casting library, which can't be had here. It finds no
 * device unless a run or test adds the local stand-in renderer with
 * ClingDeviceManager.addLocalRenderer(name); no network I/O.
 */
package vendor.shared.lib.cast

import vendor.shared.lib.device.Device
import vendor.shared.lib.state.EventedValue

/** Hears a connection to a device and the device's state changes. */
interface DeviceListener {
    fun onConnected(device: Device<*, *, *>)

    fun onConnectFailed(device: Device<*, *, *>)

    fun onEventChanged(eventedValue: EventedValue<*>)
}
