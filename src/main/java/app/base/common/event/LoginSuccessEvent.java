package app.base.common.event;

/** Bus event (app.base.module.bus.EventBus). The user logged in or registered. */
public class LoginSuccessEvent {
}
