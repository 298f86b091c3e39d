/*
 * Stand-in for the AnyThink (TopOn) ad SDK class of the same name, which can't be had here.
 * Loads answer "no fill" unless a test called standin.AdFill.setFill(true).
 */
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import standin.AdFill;

public class ATSplashAd {
    private final Context context;
    private final String placementId;
    private ATSplashAdListener listener;
    private boolean ready;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener, int fetchAdTimeout) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        final boolean filled = AdFill.isFill();
        AdFill.post(() -> {
            ATSplashAdListener l = listener;
            if (!filled) {
                if (l != null) l.onNoAdError(new AdError("4001", "no fill"));
                return;
            }
            ready = true;
            if (l != null) l.onAdLoaded(false);
        });
    }

    /** A loaded splash shows a placeholder in the container, then is dismissed and removed. */
    public void show(Activity activity, final ViewGroup container) {
        if (!ready || container == null) return;
        ready = false;
        final ATAdInfo info = new ATAdInfo(placementId, null);
        final View placeholder = AdFill.placeholder(activity != null ? activity : context, "AD");
        container.addView(placeholder, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        AdFill.post(() -> {
            ATSplashAdListener l = listener;
            if (l != null) l.onAdShow(info);
        });
        AdFill.post(() -> {
            container.removeView(placeholder);
            ATSplashAdListener l = listener;
            if (l != null) l.onAdDismiss(info, new ATSplashAdExtraInfo());
        });
    }

    /** After this no callback is delivered. */
    public void onDestory() {
        listener = null;
        ready = false;
    }

    public static void entryAdScenario(String placementId, String scenario) {
    }
}
