package com.elnedor.mchet.data.entry.videodetail;

/**
 * An entry of VideoDetailEntity.extra_list (another season of the same show); check marks the
 * selected one.
 */
public class ExtraListEntry {
    private int id;
    private boolean check;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
