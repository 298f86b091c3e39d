/*
 * Stand-in for the Moqi ("TD") ad SDK class of the same name, which can't be had here.
 * Loads answer "no fill" unless a test called standin.AdFill.setFill(true).
 */
package com.moqi.sdk.manager.splash;

import android.app.Activity;
import android.widget.FrameLayout;

import com.moqi.sdk.callback.SplashAdCallBack;

import standin.AdFill;

/** The splash ad view; a filled ad shows a placeholder in it, then closes. */
public class MQSplashAdView extends FrameLayout {
    private SplashAdCallBack callBack;
    private boolean destroyed;

    public MQSplashAdView(Activity activity, String adId, FrameLayout container) {
        super(activity);
    }

    public void setSplashAdCallBack(SplashAdCallBack callBack) {
        this.callBack = callBack;
    }

    public void loadAd() {
        final boolean filled = AdFill.isFill();
        AdFill.post(() -> {
            SplashAdCallBack c = destroyed ? null : callBack;
            if (!filled) {
                if (c != null) c.onAdFail(-1, "no fill");
                return;
            }
            if (c != null) c.onAdCached();
        });
        if (!filled) return;
        AdFill.post(() -> {
            if (destroyed) return;
            addView(AdFill.placeholder(getContext(), "AD"), new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            SplashAdCallBack c = callBack;
            if (c != null) c.onAdShow();
        });
        AdFill.post(() -> {
            if (destroyed) return;
            removeAllViews();
            SplashAdCallBack c = callBack;
            if (c != null) c.onAdClose();
        });
    }

    /** After this no callback is delivered. */
    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
