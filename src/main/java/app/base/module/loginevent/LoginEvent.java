package app.base.module.loginevent;

/** Bus event (app.base.module.bus.EventBus). The logged-in user changed; screens refresh the avatar. */
public class LoginEvent {
}
