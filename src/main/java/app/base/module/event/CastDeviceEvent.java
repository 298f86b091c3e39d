package app.base.module.event;

import vendor.shared.lib.device.Device;

/** Bus event (app.base.module.bus.EventBus). The cast device was chosen (null when none); Device is what app.core.lib.cling.ClingDevice names. */
public class CastDeviceEvent {

    private final Device<?, ?, ?> device;

    public CastDeviceEvent(Device<?, ?, ?> device) {
        this.device = device;
    }

    public Device<?, ?, ?> getDevice() {
        return device;
    }
}
