/*
 * Holds the user's profile values as a plain bean. Each private field is read and written only
 * through its own getter and setter, with no checks or derived values, so a field never set keeps
 * Java's default of 0, or null for birthday.
 */
package com.elnedor.mchet.data.entry.wu;

/**
 * User info of the Mine page (/api/user/info). vip_validity is epoch seconds.
 */
public class WuUserInfoEntry {
    private int invited_count;
    /**
     * is_vip, is_update and has_feedback are ints, not booleans; any number is stored and returned
     * unchanged, and the class gives no meaning to particular values.
     */
    private int is_vip;
    /**
     * This is a long, and nothing here converts it to milliseconds, so it has to be scaled by 1000
     * before it is compared with System.currentTimeMillis().
     */
    private long vip_validity;
    private int is_update;
    private int sex;
    /**
     * Kept as raw text; no date format is parsed or checked.
     */
    private String birthday;
    private int has_feedback;

    public int getInvited_count() {
        return invited_count;
    }

    public void setInvited_count(int invited_count) {
        this.invited_count = invited_count;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public long getVip_validity() {
        return vip_validity;
    }

    public void setVip_validity(long vip_validity) {
        this.vip_validity = vip_validity;
    }

    public int getIs_update() {
        return is_update;
    }

    public void setIs_update(int is_update) {
        this.is_update = is_update;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getHas_feedback() {
        return has_feedback;
    }

    public void setHas_feedback(int has_feedback) {
        this.has_feedback = has_feedback;
    }
}
