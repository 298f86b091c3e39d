/*
 * Stand-in for the AnyThink (TopOn) ad SDK class of the same name, which can't be had here.
 * Loads answer "no fill" unless a test called standin.AdFill.setFill(true).
 */
package com.anythink.core.api;

public class ATAdInfo {
    private final String placementId;
    private final String scenario;

    public ATAdInfo(String placementId, String scenario) {
        this.placementId = placementId;
        this.scenario = scenario;
    }

    @Override
    public String toString() {
        return "ATAdInfo{placementId=" + placementId + ", scenario=" + scenario + "}";
    }
}
