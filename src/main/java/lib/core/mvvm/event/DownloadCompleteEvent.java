package lib.core.mvvm.event;

import java.util.List;

/** Bus event (app.base.module.bus.EventBus). Downloads finished; list holds the downloaded videos. */
public class DownloadCompleteEvent {

    private final List<?> list;

    public DownloadCompleteEvent(List<?> list) {
        this.list = list;
    }

    public List<?> getList() {
        return list;
    }
}
