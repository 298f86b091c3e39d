/*
 * Loads one native ad into a caller's FrameLayout and forwards its events to an optional
 * NativeAdCallback. loadInto stores the container and entry; loadAd then creates the SDK loader,
 * sets local extras and makes the request. When the ad arrives, the listener destroys any earlier
 * ad and replaces the container's children with a new ATNativeAdView. It renders the ad into that
 * view and attaches NativeEventHandler and NativeDislikeHandler, which both call back into this
 * manager. release undoes this, and the dislike handler calls it when the close button is pressed.
 */
package a.b.m.ads;

import app.check.Preconditions;
import app.base.module.util.LogUtil;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;
import com.elnedor.mchet.data.entry.adenter.AdInfoDetailEntry;

import java.util.HashMap;
import java.util.Map;

/**
 * 原生广告管理类
 */

public final class NativeAdManager {
    public  boolean isCloseable;
    public  Context context;
    public  Activity activity;
    public  FrameLayout container;
    /**
     * Optional. Every forward checks it at event time, so it may be set before or after loading;
     * release clears it.
     */
    public  NativeAdCallback callback;
    public  AdInfoDetailEntry adEntry;
    public  ATNative atNative;
    public  NativeAd nativeAd;
    public  ATNativeAdView adView;

    public NativeAdManager(Context context, Activity activity, boolean isCloseable) {
        Preconditions.checkNotNullParameter(context, "context");
        Preconditions.checkNotNullParameter(activity, "activity");
        this.context = context;
        this.activity = activity;
        this.isCloseable = isCloseable;
    }


    /**
     * 释放
     */
    public final void release() {
        // Clears the callback first so handlers still attached forward nothing more. It then
        // destroys the ad, detaches the loader and empties the container, keeping the container
        // reference itself.
        if (callback != null) {
            callback = null;
        }
        if (nativeAd != null) {
            if (nativeAd != null) {
                nativeAd.setNativeEventListener(null);
            }
            if (nativeAd != null) {
                nativeAd.setDislikeCallbackListener(null);
            }
            if (nativeAd != null) {
                nativeAd.destory();
            }
            nativeAd = null;
        }
        if (atNative != null) {
            if (atNative != null) {
                atNative.setAdListener(null);
            }

            atNative = null;
        }
        if (adView != null) {
            adView = null;
        }
        if (container != null) {
            if (container != null) {
                container.removeAllViews();
            }

        }
    }

    /**
     * Container and entry must be stored before loadAd runs: the loaded callback requires a
     * container, and a null entry requests with a null ad id.
     */
    public final void loadInto(FrameLayout container, AdInfoDetailEntry adEntry) {
        this.container = container;
        this.adEntry = adEntry;
        loadAd();
    }

    public final void loadAd() {
        atNative = new ATNative(activity, adEntry == null ? null : adEntry.getSdk_ad_id(), new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                LogUtil.verbose("AdDebug", "onLoaded：");
                if (callback != null) {
                    NativeAdCallback callback = NativeAdManager.this.callback;
                    if (callback != null) {
                        callback.onAdLoaded();
                    }
                }
                ATNative.entryAdScenario(adEntry==null ? null : adEntry.getSdk_ad_id(), "native_ad_show_1");

                // Destroys the earlier ad before fetching the new one, so repeated loads do not
                // keep the old ad object.
                if (nativeAd != null) {
                    if (nativeAd != null) {
                        nativeAd.destory();
                    }
                }
                // If release already nulled the loader, this stays null and the render and
                // listener steps below are skipped.
                nativeAd = atNative == null ? null : atNative.getNativeAd();

                // Old children are removed so the container holds only the new ad view.
                Preconditions.checkNotNull(container);
                container.removeAllViews();

                adView = new ATNativeAdView(activity);
                Preconditions.checkNotNull(container);
                container.addView(adView);

                if (nativeAd != null) {
                    nativeAd.renderAdContainer( adView, null);
                }

                if (nativeAd != null) {
                    // Both handlers keep this manager: the event handler reads its callback, and
                    // the dislike handler calls release.
                    nativeAd.setNativeEventListener(new NativeEventHandler(NativeAdManager.this));
                }

                if (nativeAd != null) {
                    nativeAd.setDislikeCallbackListener(new NativeDislikeHandler(NativeAdManager.this));
                }
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                LogUtil.verbose("AdDebug", "onError：" + adError + "----");

                // Failure is forwarded with code 0, whatever the SDK error was.
                if (callback != null) {
                    NativeAdCallback callback = NativeAdManager.this.callback;
                    Preconditions.checkNotNull(callback);
                    callback.onAdLoadFailed(0);
                }
            }
        });
        // Extras are set on the loader before the request. The width is the screen width in
        // pixels, e.g. 1080 on a 1080-pixel-wide screen; the other two keys carry fixed values.
        Map<String, Object> localExtra = new HashMap<>();
        localExtra.put("key_width", this.activity.getResources().getDisplayMetrics().widthPixels);
        localExtra.put("tt_image_height", 0);

        localExtra.put("gdtad_height", -2);
        if (atNative != null) {
            atNative.setLocalExtra(localExtra);
        }

        if (atNative != null) {
            atNative.makeAdRequest();
        }
    }

    /**
     * Rejects null, unlike setListener, which also accepts null and so can clear the callback.
     */
    public final void setCallback(NativeAdCallback myFeedBack) {
        Preconditions.checkNotNullParameter(myFeedBack, "myFeedBack");
        this.callback = myFeedBack;
    }

    public final void setListener( NativeAdCallback callback) {
        this.callback = callback;
    }

    public final FrameLayout getContainer() {
        return container;
    }

    public final NativeAdCallback getCallback() {
        return callback;
    }
}
