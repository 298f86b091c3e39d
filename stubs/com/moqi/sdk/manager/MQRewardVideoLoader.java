/*
 * Stand-in for the Moqi ("TD") ad SDK class of the same name, which can't be had here.
 * Loads answer "no fill" unless a test called standin.AdFill.setFill(true).
 */
package com.moqi.sdk.manager;

import android.app.Activity;
import android.content.Context;

import com.moqi.sdk.callback.RewardVideoADCallBack;

import standin.AdFill;

public class MQRewardVideoLoader {
    private final String adId;
    private RewardVideoADCallBack callBack;
    private boolean ready;
    private boolean destroyed;

    public MQRewardVideoLoader(Context context, String adId, MQRewardProperty property) {
        this.adId = adId;
    }

    public void setRewardVideoADCallBack(RewardVideoADCallBack callBack) {
        this.callBack = callBack;
    }

    /** Each callback goes to the callback set when it is delivered; none after onDestroy(). */
    public void loadAD() {
        final boolean filled = AdFill.isFill();
        AdFill.post(() -> {
            RewardVideoADCallBack c = destroyed ? null : callBack;
            if (!filled) {
                if (c != null) c.onAdFail(-1, "no fill");
                return;
            }
            ready = true;
            if (c != null) c.onADLoad();
        });
        if (filled) {
            AdFill.post(() -> {
                RewardVideoADCallBack c = destroyed ? null : callBack;
                if (c != null) c.onVideoCached(adId);
            });
        }
    }

    /** A loaded video plays once through: show, reward, complete, close. */
    public void showAD(Activity activity) {
        if (!ready || destroyed) return;
        ready = false;
        AdFill.post(() -> {
            RewardVideoADCallBack c = destroyed ? null : callBack;
            if (c != null) c.onAdShow();
        });
        AdFill.post(() -> {
            RewardVideoADCallBack c = destroyed ? null : callBack;
            if (c != null) c.onReward();
        });
        AdFill.post(() -> {
            RewardVideoADCallBack c = destroyed ? null : callBack;
            if (c != null) c.onVideoComplete();
        });
        AdFill.post(() -> {
            RewardVideoADCallBack c = destroyed ? null : callBack;
            if (c != null) c.onAdClose();
        });
    }

    public void onDestroy() {
        destroyed = true;
        ready = false;
    }
}
