package app.base.module.event;

/** Bus event (app.base.module.bus.EventBus). A rewarded ad ended: sfAd tells which kind it was, success whether it was watched to the reward. */
public class AdStateEvent {

    private final boolean sfAd;
    private final boolean success;

    public AdStateEvent(boolean sfAd, boolean success) {
        this.sfAd = sfAd;
        this.success = success;
    }

    public boolean getSfAd() {
        return sfAd;
    }

    public boolean getSuccess() {
        return success;
    }
}
