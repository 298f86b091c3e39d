package app.base.common.event;

/** Bus event (app.base.module.bus.EventBus). The cast float window asks for playback to go on. */
public class PlayAction {
}
