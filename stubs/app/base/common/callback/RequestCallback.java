/*
 * Stand-in for the DLNA (Cling-style) casting library, which can't be had here. It finds no
 * device unless a run or test adds the local stand-in renderer with
 * ClingDeviceManager.addLocalRenderer(name); no network I/O.
 */
package app.base.common.callback;

/** vendor.shared.lib.cast.RequestCallback under the name a Java caller imports. */
public interface RequestCallback<T> extends vendor.shared.lib.cast.RequestCallback<T> {
}
