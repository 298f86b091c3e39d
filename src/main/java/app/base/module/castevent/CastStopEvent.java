package app.base.module.castevent;

/** Bus event (app.base.module.bus.EventBus). Casting was stopped from the detail screen. */
public class CastStopEvent {
}
