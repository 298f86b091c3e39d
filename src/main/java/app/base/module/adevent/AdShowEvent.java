package app.base.module.adevent;

/** Bus event (app.base.module.bus.EventBus). Ads should be shown again (the ad list changed). */
public class AdShowEvent {
}
