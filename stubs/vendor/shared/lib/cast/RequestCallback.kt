/*
 * Stand-in for the DLNA (Cling-style) casting library, which can't be had here. It finds no
 * device unless a run or test adds the local stand-in renderer with
 * ClingDeviceManager.addLocalRenderer(name); no network I/O.
 */
package vendor.shared.lib.cast

/** Outcome of one request to a device. */
interface RequestCallback<T> {
    fun onSuccess(result: T)

    fun onFailure(message: String)
}
