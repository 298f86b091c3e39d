package app.base.module.event;

/** Bus event (app.base.module.bus.EventBus). Scroll the short-video list to position; current is the play progress to resume at. */
public class ScrollToVideoEvent {

    private final int position;
    private final int current;

    public ScrollToVideoEvent(int position, int current) {
        this.position = position;
        this.current = current;
    }

    public int getPosition() {
        return position;
    }

    public int getCurrent() {
        return current;
    }
}
