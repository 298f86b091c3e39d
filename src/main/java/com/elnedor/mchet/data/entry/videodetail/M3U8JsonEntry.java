package com.elnedor.mchet.data.entry.videodetail;

/**
 * A play source of an episode. type: 1 official, 2 m3u8, 3 backup. header_json holds the request
 * headers as JSON text (HeaderJsonGLookEntry).
 */
public class M3U8JsonEntry {
    private int type;
    private String url;
    private String name;
    private String zname;
    private String header_json;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getZname() {
        return zname;
    }

    public void setZname(String zname) {
        this.zname = zname;
    }

    public String getHeader_json() {
        return header_json;
    }

    public void setHeader_json(String header_json) {
        this.header_json = header_json;
    }
}
