package a.b.m.feedad;

import a.b.m.ads.InterstitialAdLoader;

import android.app.Activity;
import android.content.Intent;

import com.elnedor.mchet.data.entry.adenter.AdInfoDetailEntry;
import com.elnedor.mchet.generalui.family.MyFamilyActivity;
import com.elnedor.mchet.generalui.lauch.ad.SplashLauchTDActivity;
import com.elnedor.mchet.generalui.lauch.ad.another.SplashLauchAnotherActivity;

import java.util.List;

/**
 * Opens the ad screens for a list of ad entries: the full-screen splash ad of the entry's SDK
 * (source 4 the TD screen, source 5 the other one) or an interstitial.
 */
public class AdNavigator {

    /** The splash ad at app launch: afterwards the ad screen goes on to the home screen. */
    public static void showAds(Activity activity, List<AdInfoDetailEntry> adList) {
        showAds(activity, adList, true);
    }

    /**
     * With launch false the ad is shown over a running screen and the ad screen just closes.
     * At launch the caller (the splash) is closed, and with no entry of a known source the app
     * goes straight on to the home screen.
     */
    public static void showAds(Activity activity, List<AdInfoDetailEntry> adList, boolean launch) {
        Class<?> screen = null;
        AdInfoDetailEntry chosen = null;
        for (AdInfoDetailEntry entry : adList) {
            if (entry.getAd_source_id() == 4) screen = SplashLauchTDActivity.class;
            else if (entry.getAd_source_id() == 5) screen = SplashLauchAnotherActivity.class;
            if (screen != null) {
                chosen = entry;
                break;
            }
        }
        if (screen == null) {
            if (launch) {
                activity.startActivity(new Intent(activity, MyFamilyActivity.class));
                activity.finish();
            }
            return;
        }
        Intent intent = new Intent(activity, screen);
        intent.putExtra("adInfoDetailEntry", chosen);
        intent.putExtra("flag", !launch);
        activity.startActivity(intent);
        if (launch) activity.finish();
    }

    /** The interstitial of the home screen (ad position 9), from the list's first entry. */
    public static void showAd(Activity activity, List<AdInfoDetailEntry> adList, boolean preload) {
        InterstitialAdLoader loader = new InterstitialAdLoader(activity, preload, 9);
        loader.setEntry(adList.get(0));
    }
}
