/*
 * Holds the ad lists of twelve ad positions, one List field per position number, each filled and
 * read through its own getter and setter. Each getter returns the stored list itself and each
 * setter stores the given reference, so a change a caller makes to a returned list shows up in
 * this object. A position never set reads as null, which is not the same as an empty list of ads.
 */
package com.elnedor.mchet.data.entry.adenter;

import java.util.List;

/**
 * Result of /api/ad/get_list: the ads of each ad position. A position the server leaves out stays
 * null.
 */
public class AdInfoEntry {
    /**
     * Position numbers are part of the field names and are not contiguous: 1 to 5, 8 to 10, 12,
     * 13, 19 and 20 exist, while 6, 7 and 11, for example, have no field, so this object has
     * nowhere to hold them.
     */
    private List<AdInfoDetailEntry> ad_position_1;
    private List<AdInfoDetailEntry> ad_position_2;
    private List<AdInfoDetailEntry> ad_position_3;
    private List<AdInfoDetailEntry> ad_position_4;
    private List<AdInfoDetailEntry> ad_position_5;
    private List<AdInfoDetailEntry> ad_position_8;
    private List<AdInfoDetailEntry> ad_position_9;
    private List<AdInfoDetailEntry> ad_position_10;
    private List<AdInfoDetailEntry> ad_position_12;
    private List<AdInfoDetailEntry> ad_position_13;
    private List<AdInfoDetailEntry> ad_position_19;
    private List<AdInfoDetailEntry> ad_position_20;

    /**
     * Choosing a position by a number known only at run time needs one branch per getter; for
     * position 9 that is getAd_position_9, and its result must be checked for null before reading
     * its size.
     */
    public List<AdInfoDetailEntry> getAd_position_1() {
        return ad_position_1;
    }

    /**
     * Passing null puts the position back in the same state as never set.
     */
    public void setAd_position_1(List<AdInfoDetailEntry> ad_position_1) {
        this.ad_position_1 = ad_position_1;
    }

    public List<AdInfoDetailEntry> getAd_position_2() {
        return ad_position_2;
    }

    public void setAd_position_2(List<AdInfoDetailEntry> ad_position_2) {
        this.ad_position_2 = ad_position_2;
    }

    public List<AdInfoDetailEntry> getAd_position_3() {
        return ad_position_3;
    }

    public void setAd_position_3(List<AdInfoDetailEntry> ad_position_3) {
        this.ad_position_3 = ad_position_3;
    }

    public List<AdInfoDetailEntry> getAd_position_4() {
        return ad_position_4;
    }

    public void setAd_position_4(List<AdInfoDetailEntry> ad_position_4) {
        this.ad_position_4 = ad_position_4;
    }

    public List<AdInfoDetailEntry> getAd_position_5() {
        return ad_position_5;
    }

    public void setAd_position_5(List<AdInfoDetailEntry> ad_position_5) {
        this.ad_position_5 = ad_position_5;
    }

    public List<AdInfoDetailEntry> getAd_position_8() {
        return ad_position_8;
    }

    public void setAd_position_8(List<AdInfoDetailEntry> ad_position_8) {
        this.ad_position_8 = ad_position_8;
    }

    public List<AdInfoDetailEntry> getAd_position_9() {
        return ad_position_9;
    }

    public void setAd_position_9(List<AdInfoDetailEntry> ad_position_9) {
        this.ad_position_9 = ad_position_9;
    }

    public List<AdInfoDetailEntry> getAd_position_10() {
        return ad_position_10;
    }

    public void setAd_position_10(List<AdInfoDetailEntry> ad_position_10) {
        this.ad_position_10 = ad_position_10;
    }

    public List<AdInfoDetailEntry> getAd_position_12() {
        return ad_position_12;
    }

    public void setAd_position_12(List<AdInfoDetailEntry> ad_position_12) {
        this.ad_position_12 = ad_position_12;
    }

    public List<AdInfoDetailEntry> getAd_position_13() {
        return ad_position_13;
    }

    public void setAd_position_13(List<AdInfoDetailEntry> ad_position_13) {
        this.ad_position_13 = ad_position_13;
    }

    public List<AdInfoDetailEntry> getAd_position_19() {
        return ad_position_19;
    }

    public void setAd_position_19(List<AdInfoDetailEntry> ad_position_19) {
        this.ad_position_19 = ad_position_19;
    }

    public List<AdInfoDetailEntry> getAd_position_20() {
        return ad_position_20;
    }

    public void setAd_position_20(List<AdInfoDetailEntry> ad_position_20) {
        this.ad_position_20 = ad_position_20;
    }
}
