/*
 * Loads one interstitial ad for a given ad position, shows it as soon as it loads, and reports its
 * lifecycle events through ApiCommonUtil.reportAdEvent. A caller builds the loader with an
 * activity and then calls setEntry. setEntry stores the ad configuration and starts loadAd. The
 * entry supplies the SDK placement id and the source, type and ad id fields sent in each report.
 * When the ad is shown, per-position counters in AdPrefs and show times in AdShowRecorder are
 * updated. The failure and close callbacks call destroy, which clears the listener and drops the
 * ad reference.
 */
package a.b.m.ads;

import app.base.module.util.LogUtil;
import a.b.m.record.AdShowRecorder;
import app.check.Preconditions;
import app.base.module.prefs.AdPrefs;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.elnedor.mchet.data.entry.adenter.AdInfoDetailEntry;
import com.elnedor.mchet.general.init.MyApplication;
import com.elnedor.mchet.utils.init.ApiCommonUtil;

public final class InterstitialAdLoader {

    public Activity activity;
    /**
     * When true, a successful show clears the shared MyApplication.needShowAd flag; when false,
     * that flag is left untouched.
     */
    public boolean preload;
    /**
     * Chooses which AdPrefs counter and which AdShowRecorder time are updated on show, and is
     * passed with every event report.
     */
    public int adPosition;
    /**
     * Needs to be set through setEntry before loadAd runs: without it the SDK gets a null
     * placement id, and every reporting callback passes it to Preconditions.checkNotNull.
     */
    public AdInfoDetailEntry entry;
    /**
     * Null until loadAd runs and again after destroy; the loaded callback checks it, so an ad
     * released by destroy is not shown.
     */
    public ATInterstitial mInterstitialAd;

    public InterstitialAdLoader(Activity activity, boolean preload, int adPosition) {
        Preconditions.checkNotNull(activity, "context");
        this.activity = activity;
        this.preload = preload;
        this.adPosition = adPosition;
    }

    /**
     * Creates a new interstitial on each call and replaces the previous reference, then requests a
     * load and attaches the listener that drives showing and reporting.
     */
    public final void loadAd() {
        mInterstitialAd = new ATInterstitial(activity, entry != null ? entry.getSdk_ad_id() : null);//插屏模式

        mInterstitialAd.load();

        ATInterstitial aTInterstitial = mInterstitialAd;
        if (aTInterstitial != null) {
            aTInterstitial.setAdListener(new ATInterstitialListener() {
                @Override
                public void onInterstitialAdLoaded() {

                    // The ad is shown right after it loads, so this loader has no separate show
                    // step; the null check skips showing if destroy has already run.
                    ATInterstitial.entryAdScenario(entry != null ? entry.getSdk_ad_id() : null, "interstitial_ad_show_1");//插屏模式
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(activity, "interstitial_ad_show_1");//插屏模式
                    }
                }

                @Override
                public void onInterstitialAdVideoStart(ATAdInfo entity) {

                }

                @Override
                public void onInterstitialAdVideoError(AdError adError) {
                    // A playback error is reported with the same event code as a load failure (1),
                    // with zeros in place of the ad id and flags.
                    LogUtil.logD("jdoe" ,"onError = " + adError+ " ");
                    destroy();
                    ApiCommonUtil.Companion companion = ApiCommonUtil.Companion;
                    AdInfoDetailEntry entry3 = entry;
                    Preconditions.checkNotNull(entry3);
                    int ad_type = entry3.getAd_type();
                    AdInfoDetailEntry entry2 = entry;
                    Preconditions.checkNotNull(entry2);
                    companion.reportAdEvent(1,ad_type,entry2.getAd_source_id(),adPosition,0,0,0,0);
                }

                @Override
                public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {

                }

                @Override
                public void onInterstitialAdShow(ATAdInfo entity) {
                    LogUtil.logI("jdoe" ,"onExposure ");
                    if (preload) {
                        MyApplication.needShowAd = false;
                    }

                    //计时
                    if (adPosition == 9) {
                        // Each position raises its own counter by reading the stored value and
                        // writing it back plus one. For example, at position 9 a stored count of 3
                        // becomes 4, and the current time in milliseconds is saved as the last
                        // show time. Positions 17, 16 and 22 update only their counter. Any other
                        // position updates nothing here.
                        AdPrefs.getInstance().setCount107(AdPrefs.getInstance().getCount(107) + 1);
                        AdShowRecorder.setLastShowTime9(System.currentTimeMillis());
                    } else if (adPosition == 18) {
                        AdPrefs.getInstance().setCount153(AdPrefs.getInstance().getCount(153) + 1);
                        AdShowRecorder.setLastShowTime18(System.currentTimeMillis());
                    } else if (adPosition == 17) {
                        AdPrefs.getInstance().setCount163(AdPrefs.getInstance().getCount(163) + 1);
                    } else if (adPosition == 16) {
                        AdPrefs.getInstance().setCount173(AdPrefs.getInstance().getCount(173) + 1);
                    } else if (adPosition == 15) {
                        AdPrefs.getInstance().setCount183(AdPrefs.getInstance().getCount(183) + 1);
                        AdShowRecorder.setLastShowTime15(System.currentTimeMillis());
                    } else if (adPosition == 20) {
                        AdPrefs.getInstance().setCount203(AdPrefs.getInstance().getCount(203) + 1);
                        AdShowRecorder.setLastShowTime20(System.currentTimeMillis());
                    } else if(adPosition == 22) {
                        AdPrefs.getInstance().setCount223(AdPrefs.getInstance().getCount(223) + 1);
                    }
                    ApiCommonUtil.Companion companion = ApiCommonUtil.Companion;
                    AdInfoDetailEntry entry1 = entry;
                    Preconditions.checkNotNull(entry1);
                    int ad_type = entry1.getAd_type();
                    AdInfoDetailEntry entry2 = entry;
                    Preconditions.checkNotNull(entry2);
                    // A show is reported as event 2 with the entry's ad id and a flag of 1; clicks
                    // use event 3 and closes event 5 with the same argument layout.
                    companion.reportAdEvent(2,ad_type,entry2.getAd_source_id(),adPosition ,entry2.getAd_id() ,1,0,0);
                }

                @Override
                public void onInterstitialAdLoadFail(AdError adError) {
                    LogUtil.logD("jdoe" ,"onError = " + adError+ " ");
                    // destroy runs before the report, but the report still works because destroy
                    // leaves entry in place.
                    destroy();
                    ApiCommonUtil.Companion companion = ApiCommonUtil.Companion;
                    AdInfoDetailEntry entry1 = entry;
                    Preconditions.checkNotNull(entry1);
                    int ad_type = entry1.getAd_type();
                    AdInfoDetailEntry entry2 = entry;
                    Preconditions.checkNotNull(entry2);
                    companion.reportAdEvent(1,ad_type,entry2.getAd_source_id(),adPosition ,0 ,0,0,0);
                }

                @Override
                public void onInterstitialAdClicked(ATAdInfo entity) {
                    LogUtil.logD("ZJInterstitialAd","onClick");
                    ApiCommonUtil.Companion companion = ApiCommonUtil.Companion;
                    AdInfoDetailEntry entry2 = entry;
                    Preconditions.checkNotNull(entry2);
                    int ad_type = entry2.getAd_type();
                    AdInfoDetailEntry entry3 = entry;
                    Preconditions.checkNotNull(entry3);
                    AdInfoDetailEntry entry1 = entry;
                    Preconditions.checkNotNull(entry1);
                    companion.reportAdEvent(3,ad_type ,entry3.getAd_source_id(),adPosition ,entry1.getAd_id(),1,0,0);
                }

                @Override
                public void onInterstitialAdClose(ATAdInfo entity) {
                    LogUtil.logI("jdoe" ,"onClose ");
                    // Closing releases the ad object, so showing another ad takes a new loadAd or
                    // setEntry call.
                    destroy();
                    ApiCommonUtil.Companion companion = ApiCommonUtil.Companion;
                    AdInfoDetailEntry entry = InterstitialAdLoader.this.entry;
                    Preconditions.checkNotNull(entry);
                    int ad_type = entry.getAd_type();
                    AdInfoDetailEntry adInfoDetailEntry = InterstitialAdLoader.this.entry;
                    Preconditions.checkNotNull(adInfoDetailEntry);
                    AdInfoDetailEntry entry1 = InterstitialAdLoader.this.entry;
                    Preconditions.checkNotNull(entry1);

                    // close is reported under this loader's position
                    companion.reportAdEvent(5,ad_type ,adInfoDetailEntry.getAd_source_id(),adPosition ,entry1.getAd_id() ,1,0,0);
                }
            });
        }
    }

    /**
     * Setting the entry starts a load right away, so each call creates a new ad request.
     */
    public final void setEntry(AdInfoDetailEntry entry) {
        this.entry = entry;
        loadAd();
    }

    /**
     * Clears the listener and the reference; a second call does nothing because the reference is
     * already null.
     */
    public final void destroy() {
        if (mInterstitialAd != null) {
            if(mInterstitialAd!=null) {
                mInterstitialAd.setAdListener(null);
            }
            mInterstitialAd = null;
        }
    }

}
