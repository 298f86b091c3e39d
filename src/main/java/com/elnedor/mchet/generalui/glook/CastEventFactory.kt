/*
 * An event factory whose create returns a new BasicEvent on every call.
 */
package com.elnedor.mchet.generalui.glook

import vendor.shared.lib.event.Event
import vendor.shared.lib.eventfactory.EventFactory
import vendor.shared.lib.eventimpl.BasicEvent

class CastEventFactory : EventFactory() {
    override fun create(): Event {
        return BasicEvent()
    }
}
