/*
 * Describes one favourite video as a flat bean of ints and strings. Each getter and setter copies
 * its value straight in or out, with no validation and no relation enforced between fields, so
 * unset ints read 0 and unset strings read null.
 */
package com.elnedor.mchet.data.entry.wu.scfavorite;

/**
 * A favourite video of the user (/api/user_vod/get_list).
 */
public class VideoFavoriteBeanEntry {
    private int id;
    private int type_pid;
    private String vod_name;
    private String vod_pic;
    /**
     * The score is text, so sorting or formatting it as a number means parsing it first, and that
     * parse has to handle null and non-numeric values.
     */
    private String vod_douban_score;
    /**
     * An int, not a boolean; the class assigns no meaning to its values.
     */
    private int vod_isend;
    /**
     * vod_total and vod_serial are independent; nothing keeps one within the other or keeps either
     * positive.
     */
    private int vod_total;
    private int vod_serial;
    /**
     * Free text that is stored separately and is never computed from vod_serial or vod_total.
     */
    private String collection_new_title;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType_pid() {
        return type_pid;
    }

    public void setType_pid(int type_pid) {
        this.type_pid = type_pid;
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
}
