/*
 * Pairs a topic id with the videos of one block; the list getter returns the stored list itself,
 * which is null until set.
 */
package com.elnedor.mchet.data.entry.videodetail;

import java.util.List;

/**
 * A block of a home module: its topic and videos.
 */
public class BlockListEntry {
    /**
     * Reads 0 until set.
     */
    private int topic_id;
    private List<VideoDetailEntity> vod_list;

    public int getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(int topic_id) {
        this.topic_id = topic_id;
    }

    public List<VideoDetailEntity> getVod_list() {
        return vod_list;
    }

    public void setVod_list(List<VideoDetailEntity> vod_list) {
        this.vod_list = vod_list;
    }
}
