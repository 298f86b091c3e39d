package app.base.common.bean;

/** Bus event (app.base.module.bus.EventBus). The user logged out. */
public class LogoutEvent {
}
