/*
 * Stand-in for the Moqi ("TD") ad SDK class of the same name, which can't be had here.
 * Loads answer "no fill" unless a test called standin.AdFill.setFill(true).
 */
package com.moqi.sdk.manager.feed;

import android.app.Activity;
import android.view.View;

import com.moqi.sdk.callback.FeedNativeAdCallBack;
import com.moqi.sdk.manager.MQNativeAd;

import standin.AdFill;

/**
 * A filled feed ad is a placeholder view: it reports its show once it is attached to a window,
 * and tapping it is the ad's close button.
 */
public class MQFeedNativeLoader {
    private final Activity activity;
    private FeedNativeAdCallBack callBack;
    private boolean destroyed;

    public MQFeedNativeLoader(Activity activity, String adId) {
        this.activity = activity;
    }

    public void setNativeAdCallBack(FeedNativeAdCallBack callBack) {
        this.callBack = callBack;
    }

    public void loadAd() {
        final boolean filled = AdFill.isFill();
        AdFill.post(() -> {
            FeedNativeAdCallBack c = destroyed ? null : callBack;
            if (!filled) {
                if (c != null) c.onAdFail(-1, "no fill");
                return;
            }
            View view = AdFill.placeholder(activity, "AD  \u00d7");
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    FeedNativeAdCallBack now = destroyed ? null : callBack;
                    if (now != null) now.onAdShow();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            view.setOnClickListener(v -> {
                FeedNativeAdCallBack now = destroyed ? null : callBack;
                if (now != null) now.onAdClose();
            });
            if (c != null) c.onAdCached(new MQNativeAd(view));
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
