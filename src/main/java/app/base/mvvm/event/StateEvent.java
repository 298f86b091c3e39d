package app.base.mvvm.event;

/** Bus event (app.base.module.bus.EventBus). The feedback-record list starts loading (state false). */
public class StateEvent {

    private final boolean state;

    public StateEvent(boolean state) {
        this.state = state;
    }

    public boolean getState() {
        return state;
    }
}
