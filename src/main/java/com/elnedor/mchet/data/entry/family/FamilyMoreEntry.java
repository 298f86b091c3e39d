/*
 * Wraps one page of topic videos as a single list; the getter returns that list itself, and it
 * stays null until set.
 */
package com.elnedor.mchet.data.entry.family;

import com.elnedor.mchet.data.entry.videodetail.VideoDetailEntity;
import java.util.List;

/**
 * One page of a topic's videos (/api/topic/vod_list).
 */
public class FamilyMoreEntry {
    private List<VideoDetailEntity> vod_list;

    public List<VideoDetailEntity> getVod_list() {
        return vod_list;
    }

    public void setVod_list(List<VideoDetailEntity> vod_list) {
        this.vod_list = vod_list;
    }
}
