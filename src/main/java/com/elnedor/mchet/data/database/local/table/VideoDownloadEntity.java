/*
 * Plain mutable record of one downloaded episode, one field per column of video_download. It is
 * Serializable so it can go into an intent extra whole, and every field is a primitive or a
 * String, so serialization needs nothing more.
 */
package com.elnedor.mchet.data.database.local.table;

import java.io.Serializable;

/**
 * One downloaded episode (table video_download, keyed by streamid, the download engine's resource
 * id). Passed between screens as an intent extra. size is in bytes.
 */
public class VideoDownloadEntity implements Serializable {
    /**
     * The video's id, which is not the row key; several episodes may share it.
     */
    private int id;
    private int collection_id;
    /**
     * An int, to match the INTEGER column it is stored in.
     */
    private int complete;
    /**
     * The row key: two entities with the same streamid stand for the same row.
     */
    private String streamid;
    private String name;
    private String complete_name;
    private String coverUrl;
    private String url;
    /**
     * Spelled as its column, orginal_url.
     */
    private String orginal_url;
    /**
     * An int, like the videoType of the watch history.
     */
    private int videoType;
    private int video_position;
    /**
     * A long, because a size in bytes can pass int's limit of 2,147,483,647, about 2 GB.
     */
    private long size;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCollection_id() {
        return collection_id;
    }

    public void setCollection_id(int collection_id) {
        this.collection_id = collection_id;
    }

    public int getComplete() {
        return complete;
    }

    public void setComplete(int complete) {
        this.complete = complete;
    }

    public String getStreamid() {
        return streamid;
    }

    public void setStreamid(String streamid) {
        this.streamid = streamid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getComplete_name() {
        return complete_name;
    }

    public void setComplete_name(String complete_name) {
        this.complete_name = complete_name;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getOrginal_url() {
        return orginal_url;
    }

    public void setOrginal_url(String orginal_url) {
        this.orginal_url = orginal_url;
    }

    public int getVideoType() {
        return videoType;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public int getVideo_position() {
        return video_position;
    }

    public void setVideo_position(int video_position) {
        this.video_position = video_position;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
