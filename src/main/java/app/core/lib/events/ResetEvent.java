package app.core.lib.events;

/** Bus event (app.base.module.bus.EventBus). A new cast is about to start: the previous one is torn down. */
public class ResetEvent {
}
