/*
 * Stand-in for the AnyThink (TopOn) ad SDK class of the same name, which can't be had here.
 * Loads answer "no fill" unless a test called standin.AdFill.setFill(true).
 */
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import standin.AdFill;

public class ATRewardVideoAd {
    private final String placementId;
    private ATRewardVideoListener listener;
    private boolean ready;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    /** Each callback goes to the listener set when it is delivered. */
    public void load() {
        final boolean filled = AdFill.isFill();
        AdFill.post(() -> {
            ATRewardVideoListener l = listener;
            if (!filled) {
                if (l != null) l.onRewardedVideoAdFailed(new AdError("4001", "no fill"));
                return;
            }
            ready = true;
            if (l != null) l.onRewardedVideoAdLoaded();
        });
    }

    /** A loaded ad plays once through: start, reward, end, close. */
    public void show(Activity activity, String scenario) {
        if (!ready) return;
        ready = false;
        final ATAdInfo info = new ATAdInfo(placementId, scenario);
        AdFill.post(() -> {
            ATRewardVideoListener l = listener;
            if (l != null) l.onRewardedVideoAdPlayStart(info);
        });
        AdFill.post(() -> {
            ATRewardVideoListener l = listener;
            if (l != null) l.onReward(info);
        });
        AdFill.post(() -> {
            ATRewardVideoListener l = listener;
            if (l != null) l.onRewardedVideoAdPlayEnd(info);
        });
        AdFill.post(() -> {
            ATRewardVideoListener l = listener;
            if (l != null) l.onRewardedVideoAdClosed(info);
        });
    }

    public static void entryAdScenario(String placementId, String scenario) {
    }
}
