package app.base.main.event;

import com.elnedor.mchet.data.database.local.table.VideoSkipEntry;

/** Bus event (app.base.module.bus.EventBus). Skip times (head/tail) were saved for a video; null when they were cleared. */
public class SkipSettingEvent {

    private final VideoSkipEntry videoSkipEntry;

    public SkipSettingEvent(VideoSkipEntry videoSkipEntry) {
        this.videoSkipEntry = videoSkipEntry;
    }

    public VideoSkipEntry getVideoSkipEntry() {
        return videoSkipEntry;
    }
}
