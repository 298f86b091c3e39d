/*
 * Forwards native ad impressions and clicks to the callback currently set on the owning
 * NativeAdManager, and ignores video events. The callback is read through the manager at each
 * event, so a later set or clear takes effect, and after release nothing is forwarded.
 */
package a.b.m.ads;

import app.check.Preconditions;
import app.base.module.util.LogUtil;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventListener;

public final class NativeEventHandler implements ATNativeEventListener {


    @Override public void onAdVideoStart(ATNativeAdView atNativeAdView) {

    }

    @Override public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
        LogUtil.verbose("AdDebug", "onExposure：" + atAdInfo);
        if (manager.getCallback() != null) {
            NativeAdCallback callback = manager.getCallback();
            if (callback != null) {
                callback.onAdImpressed();
            }
        }
    }

    @Override public void onAdVideoEnd(ATNativeAdView atNativeAdView) {

    }

    @Override
    public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {

        if (manager.getCallback() != null) {
            NativeAdCallback callback = manager.getCallback();
            Preconditions.checkNotNull(callback);
            callback.onADClick();

        }
    }

    @Override
    public void onAdVideoProgress(ATNativeAdView atNativeAdView, int i) {

    }

    /**
     * Owner whose callback is looked up at each event.
     */
    public final NativeAdManager manager;

    public NativeEventHandler(NativeAdManager manager) {
        this.manager = manager;
    }
}
