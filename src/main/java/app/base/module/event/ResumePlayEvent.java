package app.base.module.event;

/** Bus event (app.base.module.bus.EventBus). Playback should resume. */
public class ResumePlayEvent {
}
