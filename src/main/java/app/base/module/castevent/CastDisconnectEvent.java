package app.base.module.castevent;

/** Bus event (app.base.module.bus.EventBus). The cast device disconnected. */
public class CastDisconnectEvent {
}
