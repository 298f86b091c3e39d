package com.elnedor.mchet.data.database.local.table;

/**
 * Skip head/tail setting of one video (table skip_entry), keyed by the video id. Both values are
 * seconds.
 */
public class VideoSkipEntry {
    private int id;
    private int progress_head;
    private int progress_end;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getProgress_head() {
        return progress_head;
    }

    public void setProgress_head(int progress_head) {
        this.progress_head = progress_head;
    }

    public int getProgress_end() {
        return progress_end;
    }

    public void setProgress_end(int progress_end) {
        this.progress_end = progress_end;
    }
}
