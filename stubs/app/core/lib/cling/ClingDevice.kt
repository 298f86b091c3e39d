/*
 * Stand-in for the DLNA (Cling-style) casting library, which can't be had here. It finds no
 * device unless a run or test adds the local stand-in renderer with
 * ClingDeviceManager.addLocalRenderer(name); no network I/O.
 */
package app.core.lib.cling

typealias ClingDevice<I, D, S> = vendor.shared.lib.device.Device<I, D, S>
