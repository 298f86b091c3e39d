/*
 * Holds a video's share link and title as strings, each null until set.
 */
package com.elnedor.mchet.data.entry.glook;

/**
 * Share data of a video (/api/invited/vod_share).
 */
public class GLookShareDataEntry {

    /**
     * Stored as given; nothing here checks that it is a valid URL.
     */
    private String share_url;
    private String title;

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
