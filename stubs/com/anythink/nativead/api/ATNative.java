/*
 * Stand-in for the AnyThink (TopOn) ad SDK class of the same name, which can't be had here.
 * Loads answer "no fill" unless a test called standin.AdFill.setFill(true).
 */
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.AdError;

import java.util.HashMap;
import java.util.Map;

import standin.AdFill;

public class ATNative {
    private final String placementId;
    private ATNativeNetworkListener listener;
    private Map<String, Object> localExtra = new HashMap<>();
    private NativeAd loadedAd;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setAdListener(ATNativeNetworkListener listener) {
        this.listener = listener;
    }

    /** Extras for the next request; "key_width" sets the rendered ad's width in pixels. */
    public void setLocalExtra(Map<String, Object> extra) {
        this.localExtra = extra == null ? new HashMap<>() : new HashMap<>(extra);
    }

    public void makeAdRequest() {
        final boolean filled = AdFill.isFill();
        final Map<String, Object> extra = localExtra;
        AdFill.post(() -> {
            ATNativeNetworkListener l = listener;
            if (!filled) {
                if (l != null) l.onNativeAdLoadFail(new AdError("4001", "no fill"));
                return;
            }
            loadedAd = new NativeAd(placementId, extra);
            if (l != null) l.onNativeAdLoaded();
        });
    }

    /** The loaded ad, handed out once; null when nothing is loaded. */
    public NativeAd getNativeAd() {
        NativeAd ad = loadedAd;
        loadedAd = null;
        return ad;
    }

    public static void entryAdScenario(String placementId, String scenario) {
    }
}
