package app.base.module.event;

/** Bus event (app.base.module.bus.EventBus). Speed control: state 1 hides it, 2 shows it again. */
public class SpeedLayoutEvent {

    private final int state;

    public SpeedLayoutEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
