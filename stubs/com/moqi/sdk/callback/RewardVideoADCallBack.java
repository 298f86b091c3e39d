/*
 * Stand-in for the Moqi ("TD") ad SDK class of the same name, which can't be had here.
 * Loads answer "no fill" unless a test called standin.AdFill.setFill(true).
 */
package com.moqi.sdk.callback;

public interface RewardVideoADCallBack {
    void onADLoad();

    void onAdShow();

    void onAdClick();

    void onReward();

    void onVideoComplete();

    void onVideoCached(String id);

    void onAdClose();

    void onAdFail(int errorCode, String errorMsg);
}
