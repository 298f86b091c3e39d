package app.base.main.event;

/** Bus event (app.base.module.bus.EventBus). An episode was picked in an episode list; index is its position in the list. */
public class EpisodeSelectEvent {

    private final int index;

    public EpisodeSelectEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public int getPosition() {
        return index;
    }
}
