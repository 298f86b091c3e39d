/*
 * Receiver for native ad load, load-failure, impression and click events forwarded by the native
 * ad classes.
 */
package a.b.m.ads;

public interface NativeAdCallback {
    void onAdLoaded();
    void onAdLoadFailed(int code);
    void onAdImpressed();
    void onADClick();
}
