package app.base.module.event;

/** Bus event (app.base.module.bus.EventBus). The play record of the current video should be saved. */
public class PlayRecordEvent {
}
