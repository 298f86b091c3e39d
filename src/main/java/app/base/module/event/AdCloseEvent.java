package app.base.module.event;

/** Bus event (app.base.module.bus.EventBus). A rewarded ad was watched to its reward and closed. */
public class AdCloseEvent {
}
