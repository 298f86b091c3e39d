/*
 * Plain mutable record of one watch-history row, one field per column of look_history. The row key
 * is the pair id and name, so several episodes of one video sit side by side. The play position,
 * length and update time are longs in milliseconds.
 */
package com.elnedor.mchet.data.database.local.table;

/**
 * One row of the watch history (table look_history). A video with several episodes keeps one
 * row per episode name under the same id. Times are milliseconds.
 */
public class VideoLookHistoryEntry {
    private int id;
    /**
     * Second half of the key with id: a different name means a different row, not an update of the
     * old one.
     */
    private String name;
    private String coverUrl;
    private String videoDesc;
    private String url;
    private int videoType;
    private int collection;
    private int current;
    /**
     * Where playback stopped. With duration it gives the progress, e.g. 600000 of 1200000 is
     * halfway.
     */
    private long contentPosition;
    /**
     * Zero until set, so a progress computed as contentPosition / duration needs a check for zero.
     */
    private long duration;
    /**
     * A long, because int milliseconds run out after about 24.8 days.
     */
    private long updateTime;
    /**
     * An int, to match the INTEGER column it is stored in.
     */
    private int video_is_selected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getVideoDesc() {
        return videoDesc;
    }

    public void setVideoDesc(String videoDesc) {
        this.videoDesc = videoDesc;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getVideoType() {
        return videoType;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public int getCollection() {
        return collection;
    }

    public void setCollection(int collection) {
        this.collection = collection;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public long getContentPosition() {
        return contentPosition;
    }

    public void setContentPosition(long contentPosition) {
        this.contentPosition = contentPosition;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getVideo_is_selected() {
        return video_is_selected;
    }

    public void setVideo_is_selected(int video_is_selected) {
        this.video_is_selected = video_is_selected;
    }
}
