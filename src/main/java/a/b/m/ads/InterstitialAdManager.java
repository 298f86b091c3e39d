/*
 * Loads one full-screen interstitial ad for the stored entry's SDK ad id and shows it as soon as
 * the SDK reports it loaded, unless setIgnore(true) was called first. Callers pass the entry to
 * loadWithEntry, which calls loadAd, and from then on the SDK listener drives everything. Load
 * failure, video error and close each set the shared loadPauseFlag to false and call release to
 * detach the listener and drop the ad object. Each then reports an event code through
 * ApiCommonUtil. A show also raises the stored show count and stamps the last show time.
 */
package a.b.m.ads;

import app.check.Preconditions;
import app.base.module.util.LogUtil;
import app.json.util.AdConfig;
import app.base.module.prefs.AdPrefs;

import android.app.Activity;

import androidx.databinding.ObservableField;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.elnedor.mchet.data.entry.adenter.AdInfoDetailEntry;
import com.elnedor.mchet.utils.init.ApiCommonUtil;

/**
 * 加载插屏的广告
 */
public final class InterstitialAdManager {
    /**
     * Set by loadWithEntry. It is read for the SDK ad id at load time, and again for type, source
     * and id in every report, so the report callbacks require it to be non-null.
     */
    public AdInfoDetailEntry adEntry;
    public Activity activity;
    public int position;
    public ATInterstitial interstitialAd;
    /**
     * The caller's flag, shared through the constructor. In this class it is only ever set to
     * false, when the ad fails, errors or closes.
     */
    public ObservableField<Boolean> loadPauseFlag;
    /** Set once the user closed the ad dialog: a load that finishes later shows nothing. */
    private boolean ignore;

    public void setIgnore(boolean ignore) {
        this.ignore = ignore;
    }
    /**
     * Builds a new SDK ad object on every call and overwrites the field, then requests the ad and
     * attaches a fresh listener that reads this manager's fields when events arrive.
     */
    public final void loadAd() {
        interstitialAd = new ATInterstitial(this.activity, adEntry == null ? null : adEntry.getSdk_ad_id()
        );
        interstitialAd.load();
        if (interstitialAd != null) {
            interstitialAd.setAdListener(new ATInterstitialListener() {
                @Override
                public void onInterstitialAdLoaded() {
                    if (ignore) return;
                    // The scenario key entered here is the same one passed to show below.
                    ATInterstitial.entryAdScenario(adEntry==null ? null : adEntry.getSdk_ad_id(), "interstitial_ad_show_1");
                    // This check is needed because release may have nulled the field between load
                    // and this callback.
                    if (interstitialAd != null) {
                        interstitialAd.show(activity, "interstitial_ad_show_1");
                    }
                }

                @Override
                public void onInterstitialAdLoadFail(AdError adError) {
                    LogUtil.info("AdDebug", "load interaction error :" + adError);
                    // Failure path: clear the flag, drop the ad, then report code 1 with zeros for
                    // ad id and the following slots. The show, click and close reports pass the
                    // entry's ad id and 1 there instead.
                    loadPauseFlag.set(false);
                    release();
                    ApiCommonUtil.Companion companion = ApiCommonUtil.Companion;
                    Preconditions.checkNotNull(adEntry);
                    int ad_type = adEntry.getAd_type();
                    Preconditions.checkNotNull(adEntry);
                    companion.reportAdEvent(1, ad_type, adEntry.getAd_source_id(), position, 0, 0, 0, 0);
                }

                @Override
                public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
                    LogUtil.debug("ZJInterstitialAd", "onInterstitialAdClick");
                    ApiCommonUtil.Companion companion = ApiCommonUtil.Companion;
                    Preconditions.checkNotNull(adEntry);
                    int ad_type = adEntry.getAd_type();
                    Preconditions.checkNotNull(adEntry);
                    int ad_source_id = adEntry.getAd_source_id();
                    int i2 = position;
                    AdInfoDetailEntry adInfoDetailEntry = adEntry;
                    Preconditions.checkNotNull(adInfoDetailEntry);
                    // A click is reported as code 3.
                    companion.reportAdEvent(3, ad_type, ad_source_id, i2, adInfoDetailEntry.getAd_id(), 1, 0, 0);
                }

                @Override
                public void onInterstitialAdShow(ATAdInfo atAdInfo) {
                    LogUtil.info("AdDebug", "onInterstitialFullShow ");
                    AdPrefs prefs = AdPrefs.getInstance();
                    // Reads the stored int under 193 and writes it back plus one, so a stored 4
                    // becomes 5; the show time in milliseconds is then recorded in AdConfig.
                    prefs.setInterstitialShowCount(AdPrefs.getInstance().getInt(193) + 1);
                    AdConfig.setLastInterstitialShowTime(System.currentTimeMillis());
                    ApiCommonUtil.Companion companion = ApiCommonUtil.Companion;
                    Preconditions.checkNotNull(adEntry);
                    int ad_type = adEntry.getAd_type();
                    Preconditions.checkNotNull(adEntry);
                    int ad_source_id = adEntry.getAd_source_id();
                    int i2 = position;
                    AdInfoDetailEntry adInfoDetailEntry = adEntry;
                    Preconditions.checkNotNull(adInfoDetailEntry);
                    companion.reportAdEvent(2, ad_type, ad_source_id, i2, adInfoDetailEntry.getAd_id(), 1, 0, 0);
                }

                @Override
                public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                    // Close keeps the same reset-then-release order as failure, then reports code
                    // 5 with the entry's ad id.
                    loadPauseFlag.set(false);
                    release();
                    ApiCommonUtil.Companion companion = ApiCommonUtil.Companion;
                    Preconditions.checkNotNull(adEntry);
                    int ad_type = adEntry.getAd_type();
                    Preconditions.checkNotNull(adEntry);
                    int ad_source_id = adEntry.getAd_source_id();
                    int i2 = position;
                    AdInfoDetailEntry adInfoDetailEntry = adEntry;
                    Preconditions.checkNotNull(adInfoDetailEntry);
                    companion.reportAdEvent(5, ad_type, ad_source_id, i2, adInfoDetailEntry.getAd_id(), 1, 0, 0);
                }

                @Override
                public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {

                }

                @Override
                public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {

                }

                @Override
                public void onInterstitialAdVideoError(AdError adError) {
                    LogUtil.info("AdDebug", "load interaction error :" + adError);
                    // A video error is handled like a load failure, including the code 1 report.
                    loadPauseFlag.set(false);
                    release();
                    ApiCommonUtil.Companion companion = ApiCommonUtil.Companion;
                    Preconditions.checkNotNull(adEntry);
                    int ad_type = adEntry.getAd_type();
                    Preconditions.checkNotNull(adEntry);
                    companion.reportAdEvent(1, ad_type, adEntry.getAd_source_id(), position, 0, 0, 0, 0);
                }


            });
        }
    }

    /**
     * Activity and flag must be non-null. The caller's flag object itself is kept, so values set
     * by the listener reach the caller's observers.
     */
    public InterstitialAdManager(Activity context, int position, ObservableField<Boolean> isLoadPauseFlag) {
        Preconditions.checkNotNullParameter(context, "context");
        Preconditions.checkNotNullParameter(isLoadPauseFlag, "isLoadPauseFlag");
        loadPauseFlag = new ObservableField<>(false);
        this.activity = context;
        this.position = position;
        this.loadPauseFlag = isLoadPauseFlag;
    }

    /**
     * Entry point for callers: stores the entry before loadAd reads it, so the SDK ad id and all
     * later reports use this entry.
     */
    public final void loadWithEntry(AdInfoDetailEntry entry) {
        adEntry = entry;
        loadAd();
    }

    /**
     * 释放
     */
    public final void release() {
        // Detaches the listener before dropping the reference, so that ad object stops calling
        // into this manager. adEntry, activity and the flag are kept.
        if (this.interstitialAd != null) {
            if (interstitialAd != null) {
                interstitialAd.setAdListener(null);
            }
            interstitialAd = null;
        }
    }

    public final ObservableField<Boolean> getLoadPauseFlag() {
        return loadPauseFlag;
    }
}
