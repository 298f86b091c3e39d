package app.core.lib.event;

/** Bus event (app.base.module.bus.EventBus). One rewarded video of the ad-free offer was watched. */
public class RewardEvent {
}
