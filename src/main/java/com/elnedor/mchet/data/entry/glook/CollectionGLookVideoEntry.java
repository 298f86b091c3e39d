/*
 * Holds the vod_id and type_pid the server returns for the added favourite; both read 0 until set.
 */
package com.elnedor.mchet.data.entry.glook;

/**
 * Result of adding a favourite (/api/user_vod/add).
 */
public class CollectionGLookVideoEntry {
    private int vod_id;
    private int type_pid;

    public int getVod_id() {
        return vod_id;
    }

    public void setVod_id(int vod_id) {
        this.vod_id = vod_id;
    }

    public int getType_pid() {
        return type_pid;
    }

    public void setType_pid(int type_pid) {
        this.type_pid = type_pid;
    }
}
