package app.base.module.event;

/** Bus event (app.base.module.bus.EventBus). The cast state changed. */
public class CastStateEvent {

    private final int state;

    public CastStateEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
