/*
 * Stand-in for the AnyThink (TopOn) ad SDK class of the same name, which can't be had here.
 * Loads answer "no fill" unless a test called standin.AdFill.setFill(true).
 */
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import standin.AdFill;

public class ATInterstitial {
    private final String placementId;
    private ATInterstitialListener listener;
    private boolean ready;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    /** Each callback goes to the listener set when it is delivered. */
    public void load() {
        final boolean filled = AdFill.isFill();
        AdFill.post(() -> {
            ATInterstitialListener l = listener;
            if (!filled) {
                if (l != null) l.onInterstitialAdLoadFail(new AdError("4001", "no fill"));
                return;
            }
            ready = true;
            if (l != null) l.onInterstitialAdLoaded();
        });
    }

    /** A loaded ad is shown once: show, then close. */
    public void show(Activity activity, String scenario) {
        if (!ready) return;
        ready = false;
        final ATAdInfo info = new ATAdInfo(placementId, scenario);
        AdFill.post(() -> {
            ATInterstitialListener l = listener;
            if (l != null) l.onInterstitialAdShow(info);
        });
        AdFill.post(() -> {
            ATInterstitialListener l = listener;
            if (l != null) l.onInterstitialAdClose(info);
        });
    }

    public static void entryAdScenario(String placementId, String scenario) {
    }
}
