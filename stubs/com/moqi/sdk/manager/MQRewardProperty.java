/*
 * Stand-in for the Moqi ("TD") ad SDK class of the same name, which can't be had here.
 * Loads answer "no fill" unless a test called standin.AdFill.setFill(true).
 */
package com.moqi.sdk.manager;

/** Options of a reward video request. */
public class MQRewardProperty {
    private String userId;

    public MQRewardProperty setUserID(String userId) {
        this.userId = userId;
        return this;
    }
}
