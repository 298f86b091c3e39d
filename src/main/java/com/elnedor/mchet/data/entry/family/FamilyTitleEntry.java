/*
 * Holds one home tab's id, display name and video type id as plain fields with getters and
 * setters.
 */
package com.elnedor.mchet.data.entry.family;

/**
 * A home tab (/api/channel/get_list). vod_type_id 0 is the recommend tab.
 */
public class FamilyTitleEntry {
    private int id;
    private String channel_name;
    /**
     * An unset value also reads 0, so an entry never filled looks the same as the recommend tab.
     */
    private int vod_type_id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getChannel_name() {
        return channel_name;
    }

    public void setChannel_name(String channel_name) {
        this.channel_name = channel_name;
    }

    public int getVod_type_id() {
        return vod_type_id;
    }

    public void setVod_type_id(int vod_type_id) {
        this.vod_type_id = vod_type_id;
    }
}
