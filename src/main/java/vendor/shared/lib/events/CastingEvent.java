package vendor.shared.lib.events;

/** Bus event (app.base.module.bus.EventBus). Casting to a device has started. */
public class CastingEvent {
}
