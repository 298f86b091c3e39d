package app.base.common.event;

/** Bus event (app.base.module.bus.EventBus). User info arrived: hasFeedback tells whether a feedback reply is waiting. */
public class FeedbackEvent {

    private final boolean hasFeedback;

    public FeedbackEvent(boolean hasFeedback) {
        this.hasFeedback = hasFeedback;
    }

    public boolean getHasFeedback() {
        return hasFeedback;
    }
}
