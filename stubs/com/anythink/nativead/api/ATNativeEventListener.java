/*
 * Stand-in for the AnyThink (TopOn) ad SDK class of the same name, which can't be had here.
 * Loads answer "no fill" unless a test called standin.AdFill.setFill(true).
 */
package com.anythink.nativead.api;

import com.anythink.core.api.ATAdInfo;

public interface ATNativeEventListener {
    void onAdVideoStart(ATNativeAdView view);

    void onAdImpressed(ATNativeAdView view, ATAdInfo adInfo);

    void onAdVideoEnd(ATNativeAdView view);

    void onAdClicked(ATNativeAdView view, ATAdInfo adInfo);

    void onAdVideoProgress(ATNativeAdView view, int progress);
}
