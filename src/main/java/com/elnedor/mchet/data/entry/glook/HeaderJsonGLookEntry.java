package com.elnedor.mchet.data.entry.glook;

/**
 * Request headers of a play source, parsed from M3U8JsonEntry.header_json. They are sent only for
 * urls that contain keywords. UserAgent and Origin are read both as fields and through getters.
 */
public class HeaderJsonGLookEntry {
    public String UserAgent;
    public String Origin;
    private String keywords;
    private String referer;
    private String authority;

    public String getUserAgent() {
        return UserAgent;
    }

    public void setUserAgent(String userAgent) {
        UserAgent = userAgent;
    }

    public String getOrigin() {
        return Origin;
    }

    public void setOrigin(String origin) {
        Origin = origin;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getReferer() {
        return referer;
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }

    public String getAuthority() {
        return authority;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }
}
