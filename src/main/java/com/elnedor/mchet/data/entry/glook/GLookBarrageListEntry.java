package com.elnedor.mchet.data.entry.glook;

/**
 * One barrage (danmaku) of an episode (/api/barrage/get_list); send_time is seconds into the video.
 */
public class GLookBarrageListEntry {
    private String content;
    private long send_time;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getSend_time() {
        return send_time;
    }

    public void setSend_time(long send_time) {
        this.send_time = send_time;
    }
}
