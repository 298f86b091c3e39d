/*
 * Describes one episode: its id, number and titles, its urls and play sources, a token and timing
 * fields from the server, then flags and an ad position that only screens set. official_json
 * arrives as a list, while m3u8_json and jx_json stay JSON text until a screen parses them and
 * stores the result through the matching _instance setters. Nothing in this class keeps the text
 * and the parsed list in step. Each getter returns its field as stored, so lists come back as the
 * same objects.
 */
package com.elnedor.mchet.data.entry.videodetail;

import java.util.List;

/**
 * One episode of a video (element of vod_collection, and the result of /api/video/collection).
 * m3u8_json and jx_json carry JSON arrays as text; the screens decode them into m3u8_json_instance
 * and jx_json_instance. The flags below the server fields are screen state only.
 */
public class VideoDetailBean {
    private String check_page_url;
    private int type;

    private int id;
    private int collection;
    private String title;
    private String title_desc;
    private String vod_url;
    private String tc_vod_url;
    private String orginal_url;
    private String ck;
    /**
     * Unlike m3u8_json and jx_json, this source list needs no parsing, because it is already a
     * list of M3U8JsonEntry.
     */
    private List<M3U8JsonEntry> official_json;
    /**
     * JSON array text; setting a new string leaves m3u8_json_instance as it was, so code that
     * replaces the text must also replace or clear the parsed list.
     */
    private String m3u8_json;
    private String jx_json;
    /**
     * Null until a screen stores the parsed list, so reading it before then gives null even when
     * m3u8_json holds text.
     */
    private List<M3U8JsonEntry> m3u8_json_instance;
    /**
     * Stands to jx_json as m3u8_json_instance stands to m3u8_json.
     */
    private List<M3U8JsonEntry> jx_json_instance;
    private String vod_token;
    /**
     * cur_time and duration are kept as strings; nothing here converts them to numbers.
     */
    private String cur_time;
    /**
     * is_p2p and is_ad are int flags stored as given, and they read 0 until set.
     */
    private int is_p2p;
    private int is_ad;
    private String duration;
    /** Verification answer (code 1002): the server's reload count. */
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCollection() {
        return collection;
    }

    public void setCollection(int collection) {
        this.collection = collection;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle_desc() {
        return title_desc;
    }

    public void setTitle_desc(String title_desc) {
        this.title_desc = title_desc;
    }

    public String getVod_url() {
        return vod_url;
    }

    public void setVod_url(String vod_url) {
        this.vod_url = vod_url;
    }

    public String getTc_vod_url() {
        return tc_vod_url;
    }

    public void setTc_vod_url(String tc_vod_url) {
        this.tc_vod_url = tc_vod_url;
    }

    public String getOrginal_url() {
        return orginal_url;
    }

    public void setOrginal_url(String orginal_url) {
        this.orginal_url = orginal_url;
    }

    public String getCk() {
        return ck;
    }

    public void setCk(String ck) {
        this.ck = ck;
    }

    public List<M3U8JsonEntry> getOfficial_json() {
        return official_json;
    }

    public void setOfficial_json(List<M3U8JsonEntry> official_json) {
        this.official_json = official_json;
    }

    public String getM3u8_json() {
        return m3u8_json;
    }

    public void setM3u8_json(String m3u8_json) {
        this.m3u8_json = m3u8_json;
    }

    public String getJx_json() {
        return jx_json;
    }

    public void setJx_json(String jx_json) {
        this.jx_json = jx_json;
    }

    public List<M3U8JsonEntry> getM3u8_json_instance() {
        return m3u8_json_instance;
    }

    public void setM3u8_json_instance(List<M3U8JsonEntry> m3u8_json_instance) {
        this.m3u8_json_instance = m3u8_json_instance;
    }

    public List<M3U8JsonEntry> getJx_json_instance() {
        return jx_json_instance;
    }

    public void setJx_json_instance(List<M3U8JsonEntry> jx_json_instance) {
        this.jx_json_instance = jx_json_instance;
    }

    public String getVod_token() {
        return vod_token;
    }

    public void setVod_token(String vod_token) {
        this.vod_token = vod_token;
    }

    public String getCur_time() {
        return cur_time;
    }

    public void setCur_time(String cur_time) {
        this.cur_time = cur_time;
    }

    public int getIs_p2p() {
        return is_p2p;
    }

    public void setIs_p2p(int is_p2p) {
        this.is_p2p = is_p2p;
    }

    public int getIs_ad() {
        return is_ad;
    }

    public void setIs_ad(int is_ad) {
        this.is_ad = is_ad;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * The fields from here on are screen state, not documented server fields; they start as false
     * or 0 on each new object, so a freshly built episode does not carry the flags of an earlier
     * one.
     */
    private boolean isDownload;
    private boolean isCompleteDownload;
    /**
     * Nothing here clears check on other episodes, so keeping only one episode marked is up to the
     * caller.
     */
    private boolean check;
    private boolean isView;
    private boolean isLoadDraw;
    /**
     * An int that reads 0 until set; it is kept apart from is_ad.
     */
    private int adPosition;

    public boolean isDownload() {
        return isDownload;
    }

    /**
     * Setter names drop the is prefix of the fields (setDownload for isDownload), so search for
     * the setter name when tracing where a flag changes.
     */
    public void setDownload(boolean isDownload) {
        this.isDownload = isDownload;
    }

    public boolean isCompleteDownload() {
        return isCompleteDownload;
    }

    public void setCompleteDownload(boolean isCompleteDownload) {
        this.isCompleteDownload = isCompleteDownload;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isView() {
        return isView;
    }

    public void setView(boolean isView) {
        this.isView = isView;
    }

    public boolean isLoadDraw() {
        return isLoadDraw;
    }

    public void setLoadDraw(boolean isLoadDraw) {
        this.isLoadDraw = isLoadDraw;
    }

    public int getAdPosition() {
        return adPosition;
    }

    public void setAdPosition(int adPosition) {
        this.adPosition = adPosition;
    }

    public String getCheck_page_url() {
        return check_page_url;
    }

    public void setCheck_page_url(String check_page_url) {
        this.check_page_url = check_page_url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
