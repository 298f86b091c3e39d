/*
 * Stand-in for the Moqi ("TD") ad SDK class of the same name, which can't be had here.
 * Loads answer "no fill" unless a test called standin.AdFill.setFill(true).
 */
package com.moqi.sdk.manager;

import android.view.View;

/** A filled feed ad: the view to put on screen. */
public class MQNativeAd {
    private final View adView;

    public MQNativeAd(View adView) {
        this.adView = adView;
    }

    public View getADView() {
        return adView;
    }
}
