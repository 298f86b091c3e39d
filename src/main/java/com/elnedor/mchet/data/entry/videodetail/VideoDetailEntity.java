/*
 * Describes one video as the list, search and detail replies give it: ids, names, picture urls,
 * category, score, episode counts, flags, the server time, other seasons in extra_list and
 * episodes in vod_collection. Every field has a getter, and all but the three uploader fields have
 * setters, so screens can adjust a parsed object. Getters return lists as stored, so adding to
 * vod_collection through its getter changes this object.
 */
package com.elnedor.mchet.data.entry.videodetail;

import java.util.List;

/**
 * A video as the list, search and detail calls return it. type_pid: 1 film, 2 TV, 3 variety, 4 anime,
 * 31 short drama. vod_collection holds its episodes; server_time is epoch seconds.
 */
public class VideoDetailEntity {
    private String check_page_url;
    private int type;

    private int id;
    private int is_selected;
    private String vod_name;
    private String vod_pic;
    /**
     * coverUrl is camelCase, unlike the fields around it, and is separate from vod_pic; each holds
     * its own value.
     */
    private String coverUrl;
    /**
     * Only the codes in the class note are documented; a short drama reads 31, for example, and an
     * unset object reads 0, which matches none of them.
     */
    private int type_pid;
    private int type_id;
    /**
     * The score is text, not a number, so it must be parsed before it is compared or sorted.
     */
    private String vod_douban_score;
    /**
     * vod_isend, vod_total and vod_serial are separate ints; nothing here derives one from another
     * or from the size of vod_collection.
     */
    private int vod_isend;
    private int vod_total;
    private int vod_serial;
    private String collection_new_title;
    private int icon_type;
    private String vod_actor;
    private String remarks;
    private int topType;
    private int module_id;
    /**
     * hide_ad and is_share are int flags kept as given, and they read 0 until set.
     */
    private int hide_ad;
    private int is_share;
    /** 1 when the user has collected (favourited) the video. */
    private int is_collect;
    /**
     * A long count of epoch seconds; multiply it by 1000 before passing it to an API that takes
     * milliseconds, so 60 becomes 60000.
     */
    private long server_time;
    /**
     * Null until set; each entry holds only an id and a check flag.
     */
    private List<ExtraListEntry> extra_list;
    /**
     * Null until set; the episodes are VideoDetailBean objects, and their screen flags travel with
     * them inside this list.
     */
    private List<VideoDetailBean> vod_collection;
    /** The uploader (source) of the video: its id, nickname and head image (detail only). */
    private int source_id;
    private String source_name;
    private String source_pic;

    /**
     * Getters only: the three uploader fields have no setters, so other classes can read them but
     * cannot assign them through accessors.
     */
    public int getSource_id() {
        return source_id;
    }

    public String getSource_name() {
        return source_name;
    }

    public String getSource_pic() {
        return source_pic;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_selected() {
        return is_selected;
    }

    public void setIs_selected(int is_selected) {
        this.is_selected = is_selected;
    }

    public String getVod_name() {
        return vod_name;
    }

    public void setVod_name(String vod_name) {
        this.vod_name = vod_name;
    }

    public String getVod_pic() {
        return vod_pic;
    }

    public void setVod_pic(String vod_pic) {
        this.vod_pic = vod_pic;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public int getType_pid() {
        return type_pid;
    }

    public void setType_pid(int type_pid) {
        this.type_pid = type_pid;
    }

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public String getVod_douban_score() {
        return vod_douban_score;
    }

    public void setVod_douban_score(String vod_douban_score) {
        this.vod_douban_score = vod_douban_score;
    }

    public int getVod_isend() {
        return vod_isend;
    }

    public void setVod_isend(int vod_isend) {
        this.vod_isend = vod_isend;
    }

    public int getVod_total() {
        return vod_total;
    }

    public void setVod_total(int vod_total) {
        this.vod_total = vod_total;
    }

    public int getVod_serial() {
        return vod_serial;
    }

    public void setVod_serial(int vod_serial) {
        this.vod_serial = vod_serial;
    }

    public String getCollection_new_title() {
        return collection_new_title;
    }

    public void setCollection_new_title(String collection_new_title) {
        this.collection_new_title = collection_new_title;
    }

    public int getIcon_type() {
        return icon_type;
    }

    public void setIcon_type(int icon_type) {
        this.icon_type = icon_type;
    }

    public String getVod_actor() {
        return vod_actor;
    }

    public void setVod_actor(String vod_actor) {
        this.vod_actor = vod_actor;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getTopType() {
        return topType;
    }

    public void setTopType(int topType) {
        this.topType = topType;
    }

    public int getModule_id() {
        return module_id;
    }

    public void setModule_id(int module_id) {
        this.module_id = module_id;
    }

    public int getHide_ad() {
        return hide_ad;
    }

    public void setHide_ad(int hide_ad) {
        this.hide_ad = hide_ad;
    }

    public int getIs_share() {
        return is_share;
    }

    public void setIs_share(int is_share) {
        this.is_share = is_share;
    }

    public int getIs_collect() {
        return is_collect;
    }

    /**
     * is_collect is an int, so 1 marks a collected video; setting it changes only this object.
     */
    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public long getServer_time() {
        return server_time;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }

    public List<ExtraListEntry> getExtra_list() {
        return extra_list;
    }

    public void setExtra_list(List<ExtraListEntry> extra_list) {
        this.extra_list = extra_list;
    }

    public List<VideoDetailBean> getVod_collection() {
        return vod_collection;
    }

    public void setVod_collection(List<VideoDetailBean> vod_collection) {
        this.vod_collection = vod_collection;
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
