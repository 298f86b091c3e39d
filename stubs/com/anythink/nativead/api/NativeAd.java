/*
 * Stand-in for the AnyThink (TopOn) ad SDK class of the same name, which can't be had here.
 * Loads answer "no fill" unless a test called standin.AdFill.setFill(true).
 */
package com.anythink.nativead.api;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;

import java.util.Map;

import standin.AdFill;

/**
 * A filled native ad. Rendering puts a placeholder in the ad view and reports the impression;
 * tapping the placeholder is the ad's close button.
 */
public class NativeAd {
    private final ATAdInfo info;
    private final Map<String, Object> extra;
    private ATNativeEventListener eventListener;
    private ATNativeDislikeListener dislikeListener;
    private boolean destroyed;

    public NativeAd(String placementId, Map<String, Object> extra) {
        this.info = new ATAdInfo(placementId, null);
        this.extra = extra;
    }

    public void renderAdContainer(final ATNativeAdView adView, View selfRenderView) {
        if (destroyed) return;
        Object width = extra.get("key_width");
        View placeholder = AdFill.placeholder(adView.getContext(), "AD  \u00d7");
        placeholder.setOnClickListener(v -> {
            ATNativeDislikeListener l = dislikeListener;
            if (!destroyed && l != null) l.onAdCloseButtonClick(adView, info);
        });
        adView.removeAllViews();
        adView.addView(placeholder, new FrameLayout.LayoutParams(
                width instanceof Integer ? (Integer) width : ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        AdFill.post(() -> {
            ATNativeEventListener l = eventListener;
            if (!destroyed && l != null) l.onAdImpressed(adView, info);
        });
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        this.eventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        this.dislikeListener = listener;
    }

    public void destory() {
        destroyed = true;
        eventListener = null;
        dislikeListener = null;
    }
}
