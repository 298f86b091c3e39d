/*
 * Stand-in for the Moqi ("TD") ad SDK class of the same name, which can't be had here.
 * Loads answer "no fill" unless a test called standin.AdFill.setFill(true).
 */
package com.moqi.sdk.callback;

public interface SplashAdCallBack {
    void onAdShow();

    void onAdClose();

    void onAdFail(int errorCode, String errorMsg);

    void onAdSkipped();

    void onAdComplete();

    void onAdColseType(int closeType);

    void onAdClick();

    void onAdCached();
}
