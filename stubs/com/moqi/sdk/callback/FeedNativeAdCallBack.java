/*
 * Stand-in for the Moqi ("TD") ad SDK class of the same name, which can't be had here.
 * Loads answer "no fill" unless a test called standin.AdFill.setFill(true).
 */
package com.moqi.sdk.callback;

import com.moqi.sdk.manager.MQNativeAd;

public interface FeedNativeAdCallBack {
    void onAdCached(MQNativeAd nativeAd);

    void onAdFail(int errorCode, String errorMsg);

    void onAdClose();

    void onAdClick();

    void onAdShow();

    void onVideoStartPlay();

    void onVideoPlayComplete();
}
