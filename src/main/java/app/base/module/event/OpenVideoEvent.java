package app.base.module.event;

/** Bus event (app.base.module.bus.EventBus). Open the detail screen of the video with this id. */
public class OpenVideoEvent {

    private final int id;

    public OpenVideoEvent(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
