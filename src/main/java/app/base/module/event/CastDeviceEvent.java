package app.base.module.event;

import app.core.lib.cling.ClingDevice;

/** Bus event (app.base.module.bus.EventBus). The cast device was chosen (null when none). */
public class CastDeviceEvent {

    private final ClingDevice<?, ?, ?> device;

    public CastDeviceEvent(ClingDevice<?, ?, ?> device) {
        this.device = device;
    }

    public ClingDevice<?, ?, ?> getDevice() {
        return device;
    }
}
