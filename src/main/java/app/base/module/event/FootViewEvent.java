package app.base.module.event;

/** Bus event (app.base.module.bus.EventBus). The network changed (e.g. to mobile data): the top screen shows the network prompt. */
public class FootViewEvent {
}
