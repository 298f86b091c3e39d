package app.base.module.event;

/** Bus event (app.base.module.bus.EventBus). The detail screen's reward ad ended: success = reward earned, free = no ad was needed. */
public class AdRewardEvent {

    private final boolean success;
    private final boolean free;

    public AdRewardEvent(boolean success, boolean free) {
        this.success = success;
        this.free = free;
    }

    public boolean getSuccess() {
        return success;
    }

    public boolean getFree() {
        return free;
    }
}
