/*
 * Stand-in for the DLNA (Cling-style) casting library, which can't be had here. It finds no
 * device unless a run or test adds the local stand-in renderer with
 * ClingDeviceManager.addLocalRenderer(name); no network I/O.
 */
package vendor.shared.lib.device

/** A renderer found for casting. */
open class Device<I, D, S>(val info: DeviceInfo)

/** What a device says about itself. */
class DeviceInfo(val friendlyName: String)
