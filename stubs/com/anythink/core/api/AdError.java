/*
 * Stand-in for the AnyThink (TopOn) ad SDK class of the same name, which can't be had here.
 * Loads answer "no fill" unless a test called standin.AdFill.setFill(true).
 */
package com.anythink.core.api;

public class AdError {
    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    @Override
    public String toString() {
        return "code[ " + code + " ],desc[ " + desc + " ]";
    }
}
