package app.base.module.event;

/** Bus event (app.base.module.bus.EventBus). A play source was picked; position is its index. */
public class SourceSelectEvent {

    private final int position;

    public SourceSelectEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
