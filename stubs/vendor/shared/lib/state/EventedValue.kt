/*
 * Stand-in for the DLNA (Cling-style) casting library, which can't be had here. It finds no
 * device unless a run or test adds the local stand-in renderer with
 * ClingDeviceManager.addLocalRenderer(name); no network I/O.
 */
package vendor.shared.lib.state

/** A state value a connected device reports, e.g. its transport state "PLAYING" / "STOPPED". */
open class EventedValue<V>(val value: V) {
    override fun toString(): String = value.toString()
}
