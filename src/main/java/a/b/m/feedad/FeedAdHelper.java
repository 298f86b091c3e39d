/*
 * Rotates through a configured list of feed ads and fills a FrameLayout with the first entry still
 * allowed to show. showNextAd picks a start index from a stored preference and wraps to 0 at the
 * end. showAdAt then checks each entry's source and daily cap, records the chosen index, and hands
 * off to loadNativeAd for source 4 or loadExpressAd for source 5 when the source flag is 1; capped
 * entries pass to the next one. Both loaders check a new-user rule (express also checks an
 * interval), bump their counter, then report load, show, click and failure events through
 * ApiCommonUtil.
 */
package a.b.m.feedad;

import a.b.m.ads.NativeAdCallback;
import a.b.m.ads.NativeAdManager;
import app.base.module.util.LogUtil;
import app.base.module.prefs.AdPrefs;
import app.json.util.AdConfig;
import app.json.util.UserUtil;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.moqi.sdk.callback.FeedNativeAdCallBack;
import com.moqi.sdk.manager.MQNativeAd;
import com.moqi.sdk.manager.feed.MQFeedNativeLoader;
import com.elnedor.mchet.data.entry.adenter.AdInfoDetailEntry;
import com.elnedor.mchet.utils.init.ApiCommonUtil;

import java.util.List;

public class FeedAdHelper {

    /**
     * 展示下一个广告
     */
    public static void showNextAd(final Activity activity, final List<AdInfoDetailEntry> adList, final MQFeedNativeLoader nativeLoader, NativeAdManager manager, final FrameLayout layout) {
        // The stored value acts as the last position: at or past the final index it wraps to 0,
        // otherwise the next entry is tried. With 4 ads, a stored 3 gives 0 and a stored 1 gives
        // 2.
        int index = AdPrefs.getInstance().getInt(27);
        if (index >= adList.size() - 1) {
            index = 0;
            //下标从0开始
            showAdAt(activity, adList, index, nativeLoader, manager, layout);
        } else {
            showAdAt(activity, adList, index += 1, nativeLoader, manager, layout);
        }
    }

    /**
     * 加载广告
     */
    public static void showAdAt(final Activity activity, final List<AdInfoDetailEntry> adList, int index, final MQFeedNativeLoader nativeLoader, NativeAdManager manager, final FrameLayout layout) {
        // The public entry starts the skip counter at 0, so a full pass over the list is possible.
        showAdAt(activity, adList, index, nativeLoader, manager, layout, 0);
    }

    /**
     * skipped counts entries passed over because their cap was reached. Recursion continues only
     * while skipped + 1 < adList.size(), so at most adList.size() entries are examined: with 3 ads
     * starting at index 2, the order is 2, then 0, then 1, then stop. An entry of any other
     * source, or source 5 while the flag is not 1, ends the search without trying the next entry.
     */
    private static void showAdAt(final Activity activity, final List<AdInfoDetailEntry> adList, int index, final MQFeedNativeLoader nativeLoader, NativeAdManager manager, final FrameLayout layout, int skipped) {
        final AdInfoDetailEntry detailEntry = adList.get(index);
        if (detailEntry.getAd_source_id() == 4) {  //判断广告类型
            // A num above 0 is a daily cap, compared with the value at AdPrefs key 19, which
            // loadNativeAd reads and passes, plus one, to setNativeCount. A num of 0 or below
            // skips the cap and loads directly.
            if (detailEntry.getNum() > 0) {  //判断每天一共达到次数
                //判断native当天展示次数小于总数
                if (detailEntry.getNum() > AdPrefs.getInstance().getInt(19)) {
                    //保存当前
                    AdPrefs.getInstance().setIndex(index);
                    loadNativeAd(detailEntry, activity, nativeLoader, layout);
                } else {
                    //当前如果是最后了,就从第一条开始,否则再从下一个观看
                    if (skipped + 1 < adList.size()) {
                        // Wraps from the last index to 0, so with 3 ads index 2 moves to 0.
                        showAdAt(activity, adList, index + 1 == adList.size() ? 0 : index + 1, nativeLoader, manager, layout, skipped + 1);
                    }
                }
            } else {  //如果总样式没有规定每天展示数
                //保存当前
                AdPrefs.getInstance().setIndex(index);
                loadNativeAd(detailEntry, activity, nativeLoader, layout);
            }

        } else if (detailEntry.getAd_source_id() == 5 && AdConfig.getSourceFlag() == 1) { //判断是否展示express广告
            // Follows the same cap rule as the native branch, but compares against key 105, which
            // loadExpressAd reads and passes, plus one, to setExpressCount.
            if (detailEntry.getNum() > 0) {  //判断每天一共达到次数
                //判断express信息流每天展示数是否达到要求
                if (detailEntry.getNum() > AdPrefs.getInstance().getInt(105)) {
                    //保存当前
                    AdPrefs.getInstance().setIndex(index);
                    loadExpressAd(detailEntry, activity, manager, layout);
                } else {
                    if (skipped + 1 < adList.size()) {
                        showAdAt(activity, adList, index + 1 == adList.size() ? 0 : index + 1, nativeLoader, manager, layout, skipped + 1);
                    }
                }
            } else {  //如果总样式没有规定每天展示数
                //保存当前
                AdPrefs.getInstance().setIndex(index);
                loadExpressAd(detailEntry, activity, manager, layout);
            }
        }
    }

    /**
     * 加载信息流广告
     */
    public static void loadExpressAd(AdInfoDetailEntry detailEntry, Activity activity, NativeAdManager manager, final FrameLayout layout) {
        //判断是新用户且不展示新用户广告 或者 展示时间间隔限制
        if ((AdConfig.getUserMode() == 0 && detailEntry.getNew_user_has_ad() == 0) || UserUtil.isWithinInterval(AdConfig.getLastTime(), detailEntry.getInterval_time())) {
            // Returns silently when user mode is 0 and the entry disallows new-user ads, or when
            // the last show time is still within the entry's interval; the counter is not bumped
            // in either case.
            return;
        }
        // The counter rises when the request starts, before any load result, so failed loads still
        // count toward the daily cap.
        AdPrefs.getInstance().setExpressCount(AdPrefs.getInstance().getInt(105) + 1);
        NativeAdManager mQuExpressAdManager = new NativeAdManager(activity, activity,false);
        mQuExpressAdManager.loadInto(layout, detailEntry);
        mQuExpressAdManager.setListener(new NativeAdCallback() {
            @Override
            public void onAdLoaded() {
                AdConfig.setLastShowTime(System.currentTimeMillis());
                // Across these callbacks, the first reportAdEvent argument marks the event: 4 for
                // load, 3 for click, 2 for impression and 1 for failure. The failure call passes
                // the status code where the other events pass the ad id.
                ApiCommonUtil.reportAdEvent(4, detailEntry.getAd_type(), detailEntry.getAd_source_id(), 3, detailEntry.getAd_id(), 1, 0, 0);
            }

            @Override
            public void onADClick() {
                ApiCommonUtil.reportAdEvent(3, detailEntry.getAd_type(), detailEntry.getAd_source_id(), 3, detailEntry.getAd_id(), 1, 0, 0);
            }

            @Override
            public void onAdImpressed() {
                ApiCommonUtil.reportAdEvent(2, detailEntry.getAd_type(), detailEntry.getAd_source_id(), 3, detailEntry.getAd_id(), 1, 0, 0);
            }

            @Override
            public void onAdLoadFailed(int status) {
                ApiCommonUtil.reportAdEvent(1, detailEntry.getAd_type(), detailEntry.getAd_source_id(), 3, status, 0, 0, 0);
            }
        });
    }

    /**
     * 加载原生信息流广告
     */
    public static void loadNativeAd(final AdInfoDetailEntry detailEntry, final Activity activity, final MQFeedNativeLoader nativeLoader, final FrameLayout layout) {
        // Unlike loadExpressAd, only the new-user rule is checked here; no interval limit applies.
        if (AdConfig.getUserMode() == 0 && detailEntry.getNew_user_has_ad() == 0) {
            return;
        }
        AdPrefs.getInstance().setNativeCount(AdPrefs.getInstance().getInt(19) + 1);
        // A new loader is created from the entry's SDK ad id converted to a string.
        final MQFeedNativeLoader loader = new MQFeedNativeLoader(activity, detailEntry.getSdk_ad_id() + "");
        loader.setNativeAdCallBack(new FeedNativeAdCallBack() {
            @Override
            public void onAdCached(MQNativeAd mqNativeAd) {
                LogUtil.log("zhangsan", "信息流广告缓存成功");
                View adView = mqNativeAd.getADView();
                // Previous content is cleared so that the container holds only this ad's view.
                layout.removeAllViews();
                layout.addView(adView);
                ApiCommonUtil.reportAdEvent(4, detailEntry.getAd_type(), detailEntry.getAd_source_id(), 3, detailEntry.getAd_id(), 1, 0, 0);
            }

            @Override
            public void onAdFail(int errorCode, String msg) {
                ApiCommonUtil.reportAdEvent(1, detailEntry.getAd_type(), detailEntry.getAd_source_id(), 3, errorCode, 0, 0, 0);
                LogUtil.log("zhangsan", "信息流广告-error = " + msg);
            }

            @Override
            public void onAdClose() {
                if (layout != null) {
                    layout.removeAllViews();
                }
            }

            @Override
            public void onAdClick() {
                ApiCommonUtil.reportAdEvent(3, detailEntry.getAd_type(), detailEntry.getAd_source_id(), 3, detailEntry.getAd_id(), 1, 0, 0);
                LogUtil.log("zhangsan", "信息流广告-被点击");
            }

            @Override
            public void onAdShow() {
                ApiCommonUtil.reportAdEvent(2, detailEntry.getAd_type(), detailEntry.getAd_source_id(), 3, detailEntry.getAd_id(), 1, 0, 0);
                LogUtil.log("zhangsan", "信息流广告-展示");
            }

            @Override
            public void onVideoStartPlay() {
                LogUtil.log("zhangsan", "信息流广告视频开始播放");
            }

            @Override
            public void onVideoPlayComplete() {
                LogUtil.log("zhangsan", "信息流广告视频播放完成");
            }
        });
        // The callback is registered before loadAd, so the cached, failure and other events have a
        // handler when they fire.
        loader.loadAd();
    }
}
