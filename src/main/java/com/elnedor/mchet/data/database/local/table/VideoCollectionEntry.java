package com.elnedor.mchet.data.database.local.table;

/**
 * A collected (favourite) video: a local row (table video_collection, keyed by id) and also the
 * element of /api/user_vod/get_list as read by getCollectedVideos.
 */
public class VideoCollectionEntry {
    private int id;
    private int type_pid;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType_pid() {
        return type_pid;
    }

    public void setType_pid(int type_pid) {
        this.type_pid = type_pid;
    }
}
