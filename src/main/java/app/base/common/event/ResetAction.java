package app.base.common.event;

/** Bus event (app.base.module.bus.EventBus). Casting was ended and playback went back to this device. */
public class ResetAction {
}
