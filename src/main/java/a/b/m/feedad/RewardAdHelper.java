/*
 * Runs rewarded-video ads for a feed item, a video player, a free-ad item and a download dialog.
 * Each static method takes an ad source (a RewardVideoAdManager or an MQRewardVideoLoader) and
 * installs a callback on it. It then shows a LoadingPopup or AdDialog, arms a delayed timeout on a
 * Handler, and starts loading, either at once or from a button tap. Per-call state is kept in
 * one-element boolean arrays, so the anonymous callbacks, click listeners and timeout Runnable all
 * read and write the same flags. Results leave through AdConfig counters, AdPrefs counts, EventBus
 * events and ApiCommonUtil.reportAdEvent.
 */
package a.b.m.feedad;

import a.b.m.ads.RewardVideoAdManager;
import a.b.m.ads.RewardVideoCallback;
import app.ad.display.AdDialog;
import app.ad.display.LoadingPopup;
import app.base.module.item.FreeAdItemViewModel;
import app.base.module.bus.EventBus;
import app.base.module.util.LogUtil;
import app.base.module.toast.ToastUtil;
import app.core.lib.event.RewardEvent;
import app.base.module.event.AdCloseEvent;
import app.base.module.event.AdStateEvent;
import app.base.module.prefs.AdPrefs;
import app.json.util.AdConfig;
import app.json.util.UserUtil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jiandan.ji.R;
import com.moqi.sdk.callback.RewardVideoADCallBack;
import com.moqi.sdk.manager.MQRewardVideoLoader;
import com.elnedor.mchet.data.entry.adenter.AdInfoDetailEntry;
import com.elnedor.mchet.generalui.family.free.MyFamilyFreeAdActivity;
import com.elnedor.mchet.generalui.sflash.adapter.SFlashShortListAdapter;
import com.elnedor.mchet.utils.init.ApiCommonUtil;
import com.vision.base.widget.VideoPlayerView;

/**
 * Holds only static entry points and keeps no fields, so nothing survives between calls except
 * what AdConfig, AdPrefs, the ad objects and the views hold.
 */
public class RewardAdHelper {

    /**
     * Wires a RewardVideoAdManager to a feed VideoHolder. It hides the loading view, title and
     * bottom bar and reveals the holder's ad container, then waits for a tap on
     * iv_ad_click_player. The tap opens loadingPopup, records currentPos, arms a 12-second timeout
     * and calls reload(). index and adCount are passed unchanged into every reportAdEvent call. No
     * show call appears in this callback; the reward decision happens in onAdShow.
     */
    public static void showHolderAd(final RewardVideoAdManager adManager, final AdInfoDetailEntry adInfo, final Activity activity, final RelativeLayout adLoadingView, final int index, final int adCount, final Handler handler, SFlashShortListAdapter.VideoHolder holder, LoadingPopup loadingPopup, final int currentPos) {
        // Flags are one-element arrays because anonymous classes may only capture effectively
        // final locals. cached is set on cache or close and lets the timeout tell a loaded ad from
        // a stalled one.
        final boolean[] cached = {false};
        // showPopup becomes true only once the tap has opened loadingPopup, so the error and close
        // paths dismiss the popup only when it was actually shown.
        final boolean[] showPopup = {false};
        // windowExpired is set when the timeout fires; after that, onAdClose leaves the popup
        // alone because the Runnable has already handled it.
        final boolean[] windowExpired = {false};
        // jili is set by onRewardVerify and read in onAdShow to decide whether the reward is
        // granted.
        final boolean[] jili = {false};
        // The holder's loading view and its title and bottom bar are swapped out for the ad
        // container before any load starts, so the ad area is visible as soon as this method
        // returns.
        adLoadingView.setVisibility(View.GONE);
        holder.getTikTokView().adContainer.setVisibility(View.VISIBLE);
        holder.getTikTokView().titleView.setVisibility(View.GONE);
        holder.getTikTokView().bottomBar.setVisibility(View.GONE);

        adManager.setCallback(new RewardVideoCallback() {
            @Override
            public void onError(int errorCode) {
                // 错误回调
                if (showPopup[0]) {
                    // removeCallbacksAndMessages(null) clears every pending message on the
                    // caller's handler, including the 12-second timeout, so the timeout cannot
                    // repeat this cleanup later.
                    handler.removeCallbacksAndMessages(null);
                    if (loadingPopup != null) {
                        loadingPopup.getAnimation().stop();
                        loadingPopup.dismiss();
                    }
                }
                // The failure state is posted with false as the second argument; the reward path
                // posts true there.
                EventBus.getInstance().post(new AdStateEvent(false, false));
                // On failure the errorCode takes the argument position that other reports fill
                // with the ad id, and the following flag is 0 instead of 1.
                ApiCommonUtil.reportAdEvent(1, adInfo.getAd_type(), adInfo.getAd_source_id(), 10, errorCode, 0, index, adCount);
                // After an error the manager is released; a later tap calls reload() on the same
                // manager.
                adManager.release();
            }

            @Override
            public void onRewardVideoCached() {
                // 缓存完成
                cached[0] = true;
                // Marking cached before the 12-second deadline makes the timeout skip its failure
                // branch.
                ApiCommonUtil.reportAdEvent(4, adInfo.getAd_type(), adInfo.getAd_source_id(), 10, adInfo.getAd_id(), 1, index, adCount);
            }

            @Override
            public void onAdShow() {
                // The reward is granted if onRewardVerify already ran, or if AdConfig's last
                // reward time counts as today according to UserUtil.isToday; otherwise the user
                // gets a retry toast. When granted, the daily count rises by one, the step is
                // reset to 1 and the last reward time to 0, and close and success events are
                // posted. Example: dailyCount 4 with maxCount 5 becomes 5, 5 >= 5 holds, so
                // finished is set.
                if (jili[0] || UserUtil.isToday(AdConfig.getLastRewardTime())) {
                    AdConfig.setDailyCount(AdConfig.getDailyCount() + 1);
                    AdConfig.setStep(1);
                    AdConfig.setLastRewardTime(0);
                    EventBus.getInstance().post(new AdCloseEvent());
                    EventBus.getInstance().post(new AdStateEvent(false, true));
                    // The comparison runs after the increment, so the call that reaches the cap is
                    // the one that marks the day finished.
                    if (AdConfig.getDailyCount() >= AdConfig.getMaxCount()) {
                        AdConfig.setFinished(true);
                    }
                } else {
                    showMessage(handler, "未获得奖励，请重新观看广告");
                }
                // Only a verified reward bumps the play count, read from AdPrefs key 102 and
                // written back plus one, and releases the manager; the isToday-only branch leaves
                // the manager alive.
                if (jili[0]) {
                    AdPrefs.getInstance().setPlayCount(AdPrefs.getInstance().getInt(102) + 1);
                    adManager.release();
                }
                // This report is sent whether or not the reward was granted.
                ApiCommonUtil.reportAdEvent(5, adInfo.getAd_type(), adInfo.getAd_source_id(), 10, adInfo.getAd_id(), 1, index, adCount);
            }

            @Override
            public void onAdClose() {
                // cached is set on close as well, so a timeout that is still pending treats the ad
                // as handled and skips its failure branch.
                cached[0] = true;
                // The popup is torn down only if the tap opened it and the deadline has not
                // passed; after expiry the Runnable has already stopped and dismissed it.
                if (showPopup[0] && !windowExpired[0]) {
                    if (loadingPopup.getAnimation() != null) {
                        loadingPopup.getAnimation().stop();
                    }
                    // Clearing the handler here stops the pending timeout from running after the
                    // ad closed.
                    handler.removeCallbacksAndMessages(null);
                    loadingPopup.dismiss();
                }
                // The close time is stored with setLastVideoShowTime; showVideoPlayerAd writes
                // setLastShowTime instead.
                AdConfig.setLastVideoShowTime(System.currentTimeMillis());
                ApiCommonUtil.reportAdEvent(2, adInfo.getAd_type(), adInfo.getAd_source_id(), 10, adInfo.getAd_id(), 1, index, adCount);
            }

            @Override
            public void onAdClick() {
                // 广告点击
                ApiCommonUtil.reportAdEvent(3, adInfo.getAd_type(), adInfo.getAd_source_id(), 10, adInfo.getAd_id(), 1, index, adCount);
            }

            // Sets jili, which onAdShow reads; if this arrives after onAdShow, that onAdShow call
            // sees it as false.
            @Override
            public void onRewardVerify() {
                //激励证实


                jili[0] = true;
            }

            // Does nothing in this variant, whereas showVideoPlayerAd and showRewardPopupAd also
            // set jili on completion.
            @Override
            public void onVideoComplete() {
                //激励完成
            }
        });
        // Each tap starts a fresh load cycle: popup, position, timeout, then reload().
        activity.findViewById(R.id.iv_ad_click_player).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showPopup[0] = true;
                // Making the popup focusable and touchable lets it take input while the ad loads.
                loadingPopup.setFocusable(true);
                loadingPopup.setTouchable(true);

                // Anchored to the tapped view with gravity 0 and offsets 0, 0.
                loadingPopup.showAtLocation(v, 0, 0, 0);
                loadingPopup.getAnimation().start();
                // Records which feed position started the ad, in AdPrefs, for code that reads it
                // later.
                AdPrefs.getInstance().setAdPosition(currentPos);
                // Deadline of 12 * 1000 = 12000 ms. When it fires it marks the window expired. If
                // nothing was cached by then, it closes the popup, clears the handler, posts the
                // failure state, releases the manager and reports.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        windowExpired[0] = true;
                        if (!cached[0]) {
                            if (showPopup[0]) {
                                loadingPopup.getAnimation().stop();
                                loadingPopup.dismiss();
                            }
                            // This clears all messages on the shared handler, not only ones posted
                            // by this method.
                            handler.removeCallbacksAndMessages(null);
                            EventBus.getInstance().post(new AdStateEvent(false, false));
                            if (adManager != null) {
                                adManager.release();
                            }
                            ApiCommonUtil.reportAdEvent(6, adInfo.getAd_type(), adInfo.getAd_source_id(), 10, adInfo.getAd_id(), 1, index, adCount);
                        }
                        // This second dismissal covers the cached case: when an ad loaded but the
                        // popup is still up at 12 s, it is closed here without the failure branch.
                        if (loadingPopup != null && loadingPopup.isShowing()) {
                            loadingPopup.getAnimation().stop();
                            loadingPopup.dismiss();
                        }
                    }
                }, 12 * 1000);
                // Loading starts only after showPopup is set and the timeout is armed, so
                // callbacks that arrive quickly already see the popup state.
                adManager.reload();
            }
        });

        // The share button opens MyFamilyFreeAdActivity and does not touch the ad flow or its
        // flags.
        activity.findViewById(R.id.iv_ad_share_click_player).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, MyFamilyFreeAdActivity.class);
                activity.startActivity(intent);
            }
        });
    }

    /**
     * Shows msg as a toast through ToastUtil.
     */
    public static void showMessage(Handler handler, String msg) {
        ToastUtil.show(msg);
    }

    /**
     * MQRewardVideoLoader version of showHolderAd with an 8-second window. onADLoad calls showAD
     * itself when the popup is open and the deadline has not passed. The reward is granted in
     * onAdClose with no verify flag. Every loader-side report passes 4 where the manager version
     * passes 10.
     */
    public static void showLoaderAdInLayout(final MQRewardVideoLoader loader, final AdInfoDetailEntry adInfo, final Activity activity, final RelativeLayout adLoadingView, final int index, final int adCount, final Handler handler, SFlashShortListAdapter.VideoHolder holder, LoadingPopup loadingPopup, final int currentPos) {
        LogUtil.e("devtag", "TD广告");
        // The flags play the same roles as in showHolderAd; there is no jili flag because the
        // reward does not depend on a verify callback here.
        final boolean[] cached = {false};
        final boolean[] showPopup = {false};
        final boolean[] windowExpired = {false};
        adLoadingView.setVisibility(View.GONE);
        holder.getTikTokView().adContainer.setVisibility(View.VISIBLE);
        holder.getTikTokView().titleView.setVisibility(View.GONE);
        holder.getTikTokView().bottomBar.setVisibility(View.GONE);

        loader.setRewardVideoADCallBack(new RewardVideoADCallBack() {
            @Override
            public void onADLoad() {
                // 广告数据加载成功回调
                cached[0] = true;
                // The ad is shown only if the tap happened and the 8-second window is still open.
                // A load that lands after the deadline sets cached and reports, but the ad is not
                // shown.
                if (showPopup[0] && !windowExpired[0]) {
                    if (loadingPopup.getAnimation() != null) {
                        loadingPopup.getAnimation().stop();
                    }
                    // The popup is dismissed and the timeout cancelled before showAD, so the ad is
                    // not covered and the Runnable cannot tear it down mid-play.
                    loadingPopup.dismiss();
                    handler.removeCallbacksAndMessages(null);
                    loader.showAD(activity);
                }
                // The load is reported even when the ad is not shown.
                ApiCommonUtil.reportAdEvent(4, adInfo.getAd_type(), adInfo.getAd_source_id(), 4, adInfo.getAd_id(), 1, index, adCount);
                LogUtil.d("devtag", "激励视频广告收到数据");
            }

            @Override
            public void onAdShow() {
                //广告展示回调
                ApiCommonUtil.reportAdEvent(2, adInfo.getAd_type(), adInfo.getAd_source_id(), 4, adInfo.getAd_id(), 1, index, adCount);
                LogUtil.d("devtag", "激励视频广告展示");
            }

            @Override
            public void onAdClick() {
                //广告点击回调
                ApiCommonUtil.reportAdEvent(3, adInfo.getAd_type(), adInfo.getAd_source_id(), 4, adInfo.getAd_id(), 1, index, adCount);
                LogUtil.d("devtag", "激励视频广告被点击");
            }

            @Override
            public void onReward() {
                //获得奖励
            }

            @Override
            public void onVideoComplete() {
                // 视频播放完成回调
                LogUtil.d("devtag", "onVideoComplete：视频播放完成 ");
            }

            // A cached video also sets cached, so either this callback or onADLoad stops the
            // timeout's failure branch.
            @Override
            public void onVideoCached(String s) {
                // 视频缓存成功回调
                cached[0] = true;
                LogUtil.d("devtag", "激励视频广告加载完成");
            }

            @Override
            public void onAdClose() {
                //广告关闭回调
                LogUtil.d("devtag", "激励视频广告关闭");
                // Closing the ad always counts as a reward in this variant. Example: dailyCount 2
                // with maxCount 3 becomes 3, and the check below then sets finished.
                AdConfig.setDailyCount(AdConfig.getDailyCount() + 1);
                EventBus.getInstance().post(new AdStateEvent(false, true));
                EventBus.getInstance().post(new AdCloseEvent());
                AdConfig.setStep(1);
                AdConfig.setLastRewardTime(0);
                if(AdConfig.getDailyCount() >= AdConfig.getMaxCount())
                {
                    AdConfig.setFinished(true);
                }
                // Increments the popup count stored under AdPrefs key 29.
                AdPrefs.getInstance().setPopupCount(AdPrefs.getInstance().getInt(29) + 1);
                ApiCommonUtil.reportAdEvent(5, adInfo.getAd_type(), adInfo.getAd_source_id(), 4, adInfo.getAd_id(), 1, index, adCount);
                // The loader is destroyed after each close.
                if(loader != null){
                    loader.onDestroy();
                }
            }

            @Override
            public void onAdFail(int errorCode, String msg) {
                //广告错误回调
                if (showPopup[0]) {
                    handler.removeCallbacksAndMessages(null);

                    loadingPopup.getAnimation().stop();
                    loadingPopup.dismiss();
                }

                if(loader != null){
                    loader.onDestroy();
                }
                EventBus.getInstance().post(new AdStateEvent(false, false));
                ApiCommonUtil.reportAdEvent(1, adInfo.getAd_type(), adInfo.getAd_source_id(), 4, errorCode, 0, index, adCount);
                LogUtil.e("devtag", "激励视频广告加载失败:" + msg + "--" + errorCode);
            }
        });

        activity.findViewById(R.id.iv_ad_click_player).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showPopup[0] = true;
                // windowExpired is reset on every tap, so after one expired attempt a new tap can
                // again show the ad from onADLoad.
                windowExpired[0] = false;

                loadingPopup.showAtLocation(v, 0, 0, 0);
                loadingPopup.getAnimation().start();
                AdPrefs.getInstance().setAdPosition(currentPos);
                // Deadline of 8 * 1000 = 8000 ms, shorter than the 12 s used with
                // RewardVideoAdManager.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        windowExpired[0] = true;
                        if (!cached[0]) {
                            if (showPopup[0]) {
                                if (loadingPopup != null && loadingPopup.isShowing()) {
                                    loadingPopup.getAnimation().stop();
                                    loadingPopup.dismiss();
                                }
                            }
                            handler.removeCallbacksAndMessages(null);
                            EventBus.getInstance().post(new AdStateEvent(false, false));
                            // Reported before the loader is destroyed.
                            ApiCommonUtil.reportAdEvent(6, adInfo.getAd_type(), adInfo.getAd_source_id(), 4, adInfo.getAd_id(), 1, index, adCount);
                            if (loader != null) {
                                loader.onDestroy();
                            }
                        }
                        // Closes the popup at the deadline even when an ad was cached, for example
                        // when the load arrived but onADLoad's show branch did not run.
                        if (loadingPopup != null && loadingPopup.isShowing()) {
                            loadingPopup.getAnimation().stop();
                            loadingPopup.dismiss();
                        }
                    }
                }, 8 * 1000);
                // loadAD() is called last, after the popup, the position and the timeout are in
                // place.
                loader.loadAD();
            }
        });
        // The share button behaves as in showHolderAd and is independent of the loader.
        activity.findViewById(R.id.iv_ad_share_click_player).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, MyFamilyFreeAdActivity.class);
                activity.startActivity(intent);
            }
        });
    }

    /**
     * Video-player version of showHolderAd that creates its own LoadingPopup. isSfAd picks the
     * second reportAdEvent argument (13 when true, 4 when false), the first AdStateEvent argument
     * and which AdPrefs counter grows. Reward rules match showHolderAd, except that
     * onVideoComplete also sets jili.
     */
    public static void showVideoPlayerAd(final boolean isSfAd, final RewardVideoAdManager adManager, final AdInfoDetailEntry adInfo, final Activity activity, final VideoPlayerView videoPlayerView, final int index, final int adCount, final View view, final Handler handler, final int currentPos) {
        final boolean[] cached = {false};
        final boolean[] showPopup = {false};
        final boolean[] windowExpired = {false};
        final boolean[] jili = {false};
        videoPlayerView.setPlayMode(0);
        // A new popup per call means each invocation owns its popup; it is never null in the
        // callbacks below.
        final LoadingPopup loadingPopup = new LoadingPopup(activity);

        RewardVideoCallback rewardVideoCallback = new RewardVideoCallback() {
            @Override
            public void onError(int errorCode) {
                // 错误回调
                if (showPopup[0]) {
                    handler.removeCallbacksAndMessages(null);
                    if (loadingPopup != null) {
                        loadingPopup.getAnimation().stop();
                        loadingPopup.dismiss();
                    }
                }
                // isSfAd is forwarded as the first AdStateEvent argument, so listeners can tell
                // which kind of ad failed.
                EventBus.getInstance().post(new AdStateEvent(isSfAd, false));
                if (isSfAd) {
                    ApiCommonUtil.reportAdEvent(1, adInfo.getAd_type(), adInfo.getAd_source_id(), 13, errorCode, 0, index, adCount);
                } else {
                    ApiCommonUtil.reportAdEvent(1, adInfo.getAd_type(), adInfo.getAd_source_id(), 4, errorCode, 0, index, adCount);
                }
                adManager.release();
            }

            @Override
            public void onRewardVideoCached() {
                // 缓存完成
                cached[0] = true;
                if (isSfAd) {
                    ApiCommonUtil.reportAdEvent(4, adInfo.getAd_type(), adInfo.getAd_source_id(), 13, adInfo.getAd_id(), 1, index, adCount);
                } else {
                    ApiCommonUtil.reportAdEvent(4, adInfo.getAd_type(), adInfo.getAd_source_id(), 4, adInfo.getAd_id(), 1, index, adCount);
                }
            }

            @Override
            public void onAdShow() {
                // Same grant rule as showHolderAd, but here the finished check runs before the
                // step and time are reset. Example: maxCount 3, dailyCount 2 becomes 3 and
                // finished is set.
                if (jili[0] || UserUtil.isToday(AdConfig.getLastRewardTime())) {
                    AdConfig.setDailyCount(AdConfig.getDailyCount() + 1);
                    if (AdConfig.getDailyCount() >= AdConfig.getMaxCount()) {
                        AdConfig.setFinished(true);
                    }
                    AdConfig.setStep(1);
                    AdConfig.setLastRewardTime(0);
                    EventBus.getInstance().post(new AdCloseEvent());
                    EventBus.getInstance().post(new AdStateEvent(isSfAd, true));
                } else {
                    showMessage(handler, "未获得奖励，请重新观看广告");
                }
                // With a verified reward, isSfAd chooses the counter: setWatchCount from key 106
                // when true, setPlayCount from key 102 when false. Either way the manager is
                // released.
                if (isSfAd) {
                    if (jili[0]) {
                        AdPrefs.getInstance().setWatchCount(AdPrefs.getInstance().getInt(106) + 1);
                        adManager.release();
                    }
                    ApiCommonUtil.reportAdEvent(5, adInfo.getAd_type(), adInfo.getAd_source_id(), 13, adInfo.getAd_id(), 1, index, adCount);
                } else {
                    if (jili[0]) {
                        AdPrefs.getInstance().setPlayCount(AdPrefs.getInstance().getInt(102) + 1);
                        adManager.release();
                    }
                    ApiCommonUtil.reportAdEvent(5, adInfo.getAd_type(), adInfo.getAd_source_id(), 4, adInfo.getAd_id(), 1, index, adCount);
                }
            }

            @Override
            public void onAdClose() {
                // Unlike showHolderAd, the popup cleanup here does not check windowExpired; the
                // popup is simply dismissed again if the tap opened it.
                cached[0] = true;
                if (showPopup[0]) {
                    if (loadingPopup != null) {
                        loadingPopup.getAnimation().stop();
                        loadingPopup.dismiss();
                    }
                    handler.removeCallbacksAndMessages(null);
                }
                // Close time goes to setLastShowTime, not to setLastVideoShowTime.
                AdConfig.setLastShowTime(System.currentTimeMillis());
                if (isSfAd) {
                    ApiCommonUtil.reportAdEvent(2, adInfo.getAd_type(), adInfo.getAd_source_id(), 13, adInfo.getAd_id(), 1, index, adCount);
                } else {
                    ApiCommonUtil.reportAdEvent(2, adInfo.getAd_type(), adInfo.getAd_source_id(), 4, adInfo.getAd_id(), 1, index, adCount);
                }
            }

            @Override
            public void onAdClick() {
                // 广告点击
                if (isSfAd) {
                    ApiCommonUtil.reportAdEvent(3, adInfo.getAd_type(), adInfo.getAd_source_id(), 13, adInfo.getAd_id(), 1, index, adCount);
                } else {
                    ApiCommonUtil.reportAdEvent(3, adInfo.getAd_type(), adInfo.getAd_source_id(), 4, adInfo.getAd_id(), 1, index, adCount);
                }
            }

            @Override
            public void onRewardVerify() {
                //激励证实
                jili[0] = true;
            }

            // Setting jili on completion means a fully played video counts as verified even if
            // onRewardVerify never arrives.
            @Override
            public void onVideoComplete() {
                //激励完成
                jili[0] = true;
            }
        };
        adManager.setCallback(rewardVideoCallback);

        activity.findViewById(R.id.iv_ad_click_player).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showPopup is set, but windowExpired is never reset here, so it stays true after
                // the first expired attempt.
                showPopup[0] = true;
                loadingPopup.showAtLocation(v, 0, 0, 0);
                loadingPopup.getAnimation().start();
                AdPrefs.getInstance().setAdPosition(currentPos);
                // Deadline of 12000 ms with the same steps as showHolderAd, tagged through isSfAd.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        windowExpired[0] = true;
                        if (!cached[0]) {
                            if (showPopup[0]) {
                                loadingPopup.getAnimation().stop();
                                loadingPopup.dismiss();
                            }
                            handler.removeCallbacksAndMessages(null);
                            EventBus.getInstance().post(new AdStateEvent(isSfAd, false));
                            if (adManager != null) {
                                adManager.release();
                            }
                            if (isSfAd) {
                                ApiCommonUtil.reportAdEvent(6, adInfo.getAd_type(), adInfo.getAd_source_id(), 13, adInfo.getAd_id(), 1, index, adCount);
                            } else {
                                ApiCommonUtil.reportAdEvent(6, adInfo.getAd_type(), adInfo.getAd_source_id(), 4, adInfo.getAd_id(), 1, index, adCount);
                            }
                        }
                        if (loadingPopup != null && loadingPopup.isShowing()) {
                            loadingPopup.getAnimation().stop();
                            loadingPopup.dismiss();
                        }
                    }
                }, 12 * 1000);
                // reload() runs after the timeout is armed.
                adManager.reload();
            }
        });
        activity.findViewById(R.id.iv_ad_share_click_player).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, MyFamilyFreeAdActivity.class);
                activity.startActivity(intent);
            }
        });
    }

    /**
     * Loader version of showVideoPlayerAd: an 8-second window, onADLoad shows the ad if the popup
     * is open and in time, and onAdClose grants the reward unconditionally. isSfAd chooses 13 or 4
     * in reports and the counter updated on close.
     */
    public static void showLoaderVideoAd(final boolean isSfAd, final MQRewardVideoLoader adInstance, final AdInfoDetailEntry adInfo, final Activity activity, final VideoPlayerView videoPlayerView, final int index, final int adCount, final View view, final Handler handler, final int currentPos) {
        LogUtil.e("devtag", "TD广告");
        final boolean[] cached = {false};
        final boolean[] showPopup = {false};
        final boolean[] windowExpired = {false};
        // The player is switched with setPlayMode(0) before the ad flow is wired.
        videoPlayerView.setPlayMode(0);
        final LoadingPopup loadingPopup = new LoadingPopup(activity);

        adInstance.setRewardVideoADCallBack(new RewardVideoADCallBack() {
            @Override
            public void onADLoad() {
                // 广告数据加载成功回调
                cached[0] = true;
                // As in showLoaderAdInLayout, a load after the deadline only marks cached and
                // reports; the ad is not shown.
                if (showPopup[0] && !windowExpired[0]) {
                    if (loadingPopup.getAnimation() != null) {
                        loadingPopup.getAnimation().stop();
                    }
                    loadingPopup.dismiss();
                    handler.removeCallbacksAndMessages(null);
                    adInstance.showAD(activity);
                }

                if (isSfAd) {
                    ApiCommonUtil.reportAdEvent(4, adInfo.getAd_type(), adInfo.getAd_source_id(), 13, adInfo.getAd_id(), 1, index, adCount);
                } else {
                    ApiCommonUtil.reportAdEvent(4, adInfo.getAd_type(), adInfo.getAd_source_id(), 4, adInfo.getAd_id(), 1, index, adCount);
                }
                LogUtil.d("devtag", "激励视频广告收到数据");
            }

            @Override
            public void onAdShow() {
                //广告展示回调
                if (isSfAd) {
                    ApiCommonUtil.reportAdEvent(2, adInfo.getAd_type(), adInfo.getAd_source_id(), 13, adInfo.getAd_id(), 1, index, adCount);
                } else {
                    ApiCommonUtil.reportAdEvent(2, adInfo.getAd_type(), adInfo.getAd_source_id(), 4, adInfo.getAd_id(), 1, index, adCount);
                }
                LogUtil.d("devtag", "激励视频广告展示");
            }

            @Override
            public void onAdClick() {
                //广告点击回调
                if (isSfAd) {
                    ApiCommonUtil.reportAdEvent(3, adInfo.getAd_type(), adInfo.getAd_source_id(), 13, adInfo.getAd_id(), 1, index, adCount);
                } else {
                    ApiCommonUtil.reportAdEvent(3, adInfo.getAd_type(), adInfo.getAd_source_id(), 4, adInfo.getAd_id(), 1, index, adCount);
                }
                LogUtil.d("devtag", "激励视频广告被点击");
            }

            @Override
            public void onReward() {
                //获得奖励
            }

            @Override
            public void onVideoComplete() {
                // 视频播放完成回调
                LogUtil.d("devtag", "onVideoComplete：视频播放完成 ");
            }

            @Override
            public void onVideoCached(String s) {
                // 视频缓存成功回调
                cached[0] = true;
                LogUtil.d("devtag", "激励视频广告加载完成");
            }

            @Override
            public void onAdClose() {
                //广告关闭回调
                LogUtil.d("devtag", "激励视频广告关闭");
                // Close counts as a reward here, with the cap checked right after the increment.
                // Example: dailyCount 4 with maxCount 5 becomes 5, and finished is set.
                AdConfig.setDailyCount(AdConfig.getDailyCount() + 1);
                if(AdConfig.getDailyCount() >= AdConfig.getMaxCount())
                {
                    AdConfig.setFinished(true);
                }

                // Posts the success state (second argument true) tagged with isSfAd, then the
                // close event.
                EventBus.getInstance().post(new AdStateEvent(isSfAd, true));
                EventBus.getInstance().post(new AdCloseEvent());
                AdConfig.setStep(1);
                AdConfig.setLastRewardTime(0);

                // isSfAd picks the counter: setRewardCount from key 53 when true, setPopupCount
                // from key 29 when false.
                if (isSfAd) {
                    AdPrefs.getInstance().setRewardCount(AdPrefs.getInstance().getInt(53) + 1);
                    ApiCommonUtil.reportAdEvent(5, adInfo.getAd_type(), adInfo.getAd_source_id(), 13, adInfo.getAd_id(), 1, index, adCount);
                } else {
                    AdPrefs.getInstance().setPopupCount(AdPrefs.getInstance().getInt(29) + 1);
                    ApiCommonUtil.reportAdEvent(5, adInfo.getAd_type(), adInfo.getAd_source_id(), 4, adInfo.getAd_id(), 1, index, adCount);
                }
                // The loader is destroyed after each close.
                if(adInstance != null){
                    adInstance.onDestroy();
                }
            }

            @Override
            public void onAdFail(int errorCode, String msg) {
                //广告错误回调
                if (showPopup[0]) {
                    handler.removeCallbacksAndMessages(null);
                    loadingPopup.getAnimation().stop();
                    loadingPopup.dismiss();
                }
                if(adInstance != null){
                    adInstance.onDestroy();
                }
                EventBus.getInstance().post(new AdStateEvent(isSfAd, false));
                if (isSfAd) {
                    ApiCommonUtil.reportAdEvent(1, adInfo.getAd_type(), adInfo.getAd_source_id(), 13, errorCode, 0, index, adCount);
                } else {
                    ApiCommonUtil.reportAdEvent(1, adInfo.getAd_type(), adInfo.getAd_source_id(), 4, errorCode, 0, index, adCount);
                }
                LogUtil.e("devtag", "激励视频广告加载失败:" + msg + "--" + errorCode);
            }
        });

        activity.findViewById(R.id.iv_ad_click_player).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showPopup[0] = true;
                // Reset per tap so a retry after an expired window can still show the ad when it
                // loads.
                windowExpired[0] = false;
                loadingPopup.showAtLocation(v, 0, 0, 0);
                loadingPopup.getAnimation().start();
                AdPrefs.getInstance().setAdPosition(currentPos);
                // Deadline of 8000 ms; without a cached ad it posts failure, reports with the
                // isSfAd tag and destroys the loader.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        windowExpired[0] = true;
                        if (!cached[0]) {
                            if (showPopup[0]) {
                                if (loadingPopup != null && loadingPopup.isShowing()) {
                                    loadingPopup.getAnimation().stop();
                                    loadingPopup.dismiss();
                                }
                            }
                            handler.removeCallbacksAndMessages(null);
                            EventBus.getInstance().post(new AdStateEvent(isSfAd, false));
                            if (isSfAd) {
                                ApiCommonUtil.reportAdEvent(6, adInfo.getAd_type(), adInfo.getAd_source_id(), 13, adInfo.getAd_id(), 1, index, adCount);
                            } else {
                                ApiCommonUtil.reportAdEvent(6, adInfo.getAd_type(), adInfo.getAd_source_id(), 4, adInfo.getAd_id(), 1, index, adCount);
                            }
                            if (adInstance != null) {
                                adInstance.onDestroy();
                            }
                        }
                        // This closes the popup at the deadline in every case, including when an
                        // ad was cached but not shown.
                        if (loadingPopup != null && loadingPopup.isShowing()) {
                            loadingPopup.getAnimation().stop();
                            loadingPopup.dismiss();
                        }
                    }
                }, 8 * 1000);
                // loadAD() runs after the timeout is armed.
                adInstance.loadAD();
            }
        });
        activity.findViewById(R.id.iv_ad_share_click_player).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, MyFamilyFreeAdActivity.class);
                activity.startActivity(intent);
            }
        });
    }

    /**
     * Starts a loader ad right away, with no button, for a FreeAdItemViewModel. The popup opens on
     * v at once, an 8-second timeout is armed, and loadAD() follows. onADLoad shows the ad while
     * the window is open, and closing grants the reward by clearing the view model's loading state
     * and posting RewardEvent. Reports pass 12 and 0, 0 where other methods pass index and
     * adCount.
     */
    public static void showLoaderAdWithPopup(final FreeAdItemViewModel freeAdItemViewModel, final MQRewardVideoLoader loader, final AdInfoDetailEntry adInfo, final Activity activity, final View v, final Handler handler, final int currentPos) {
        LogUtil.e("devtag", "TD广告");
        final boolean[] cached = {false};
        final boolean[] showPopup = {false};
        final boolean[] windowExpired = {false};
        // A popup of its own is created per call.
        final LoadingPopup loadingPopup = new LoadingPopup(activity);

        loader.setRewardVideoADCallBack(new RewardVideoADCallBack() {
            @Override
            public void onADLoad() {
                // 广告数据加载成功回调
                cached[0] = true;
                if (showPopup[0] && !windowExpired[0]) {
                    if (loadingPopup.getAnimation() != null) {
                        loadingPopup.getAnimation().stop();
                    }
                    loadingPopup.dismiss();
                    handler.removeCallbacksAndMessages(null);
                    loader.showAD(activity);
                }
                ApiCommonUtil.reportAdEvent(4, adInfo.getAd_type(), adInfo.getAd_source_id(), 12, adInfo.getAd_id(), 1, 0, 0);
                LogUtil.d("devtag", "激励视频广告收到数据");
            }

            @Override
            public void onAdShow() {
                //广告展示回调
                ApiCommonUtil.reportAdEvent(2, adInfo.getAd_type(), adInfo.getAd_source_id(), 12, adInfo.getAd_id(), 1, 0, 0);
                LogUtil.d("devtag", "激励视频广告展示");

            }

            @Override
            public void onAdClick() {
                //广告点击回调
                ApiCommonUtil.reportAdEvent(3, adInfo.getAd_type(), adInfo.getAd_source_id(), 12, adInfo.getAd_id(), 1, 0, 0);
                LogUtil.d("devtag", "激励视频广告被点击");

            }

            @Override
            public void onReward() {
                //获得奖励
            }

            @Override
            public void onVideoComplete() {
                // 视频播放完成回调
                LogUtil.d("devtag", "onVideoComplete：视频播放完成 ");
            }

            @Override
            public void onVideoCached(String s) {
                // 视频缓存成功回调
                cached[0] = true;
                LogUtil.d("devtag", "激励视频广告加载完成");

            }

            @Override
            public void onAdClose() {
                //广告关闭回调
                LogUtil.d("devtag", "激励视频广告关闭");
                // Close always grants the reward here. Only dailyCount changes in AdConfig; step,
                // last reward time and the finished flag are left untouched.
                AdConfig.setDailyCount(AdConfig.getDailyCount() + 1);
                // Setting the view model's loading state to false on close.
                freeAdItemViewModel.getLoadingState().set(false);
                EventBus.getInstance().post(new RewardEvent());
                // Increments the close count stored under AdPrefs key 15.
                AdPrefs.getInstance().setCloseCount(AdPrefs.getInstance().getInt(15) + 1);

                // The loader is destroyed after close.
                if(loader != null){
                    loader.onDestroy();
                }
                ApiCommonUtil.reportAdEvent(5, adInfo.getAd_type(), adInfo.getAd_source_id(), 12, adInfo.getAd_id(), 1, 0, 0);
            }

            @Override
            public void onAdFail(int errorCode, String msg) {
                //广告错误回调
                if (showPopup[0]) {
                    handler.removeCallbacksAndMessages(null);
                    loadingPopup.getAnimation().stop();
                    loadingPopup.dismiss();
                }
                if(loader != null){
                    loader.onDestroy();
                }
                ApiCommonUtil.reportAdEvent(1, adInfo.getAd_type(), adInfo.getAd_source_id(), 12, errorCode, 0, 0, 0);
                LogUtil.e("devtag", "激励视频广告加载失败:" + msg + "--" + errorCode);
            }
        });

        // The flags are set directly because the popup opens immediately instead of on a tap.
        showPopup[0] = true;
        windowExpired[0] = false;
        loadingPopup.showAtLocation(v, 0, 0, 0);
        loadingPopup.getAnimation().start();
        // Deadline of 8000 ms; on a stall it dismisses the popup, clears the handler, destroys the
        // loader and reports. It posts no AdStateEvent, unlike the feed variants.
        handler.postDelayed(new Runnable() {
            public void run() {
                windowExpired[0] = true;
                if (!cached[0]) {
                    if (showPopup[0]) {
                        if (loadingPopup != null && loadingPopup.isShowing()) {
                            loadingPopup.getAnimation().stop();
                            loadingPopup.dismiss();
                        }
                    }
                    handler.removeCallbacksAndMessages(null);
                    if (loader != null) {
                        loader.onDestroy();
                    }
                    // This timeout report passes 0 as the flag that the feed variants' timeouts
                    // pass as 1.
                    ApiCommonUtil.reportAdEvent(6, adInfo.getAd_type(), adInfo.getAd_source_id(), 12, adInfo.getAd_id(), 0, 0, 0);
                }
                if (loadingPopup != null && loadingPopup.isShowing()) {
                    loadingPopup.getAnimation().stop();
                    loadingPopup.dismiss();
                }

            }
        }, 8 * 1000);
        // loadAD() is the last step, after the callback, the popup and the timeout are in place.
        loader.loadAD();
    }

    /**
     * RewardVideoAdManager counterpart of showLoaderAdWithPopup. It opens the popup at once, arms
     * a 12-second timeout and calls reload(). The reward is decided in onAdShow with the jili or
     * isToday rule, and granted through the view model and RewardEvent. Failure shows a toast
     * instead of posting AdStateEvent.
     */
    public static void showRewardPopupAd(final FreeAdItemViewModel freeAdItemViewModel, final RewardVideoAdManager adManager, final AdInfoDetailEntry adInfo, final Activity activity, final View view, final Handler handler, final int currentPos) {
        final boolean[] cached = {false};
        final boolean[] showPopup = {false};
        final boolean[] windowExpired = {false};
        final boolean[] jili = {false};
        // The popup is created per call, so each invocation owns it.
        LoadingPopup loadingPopup = new LoadingPopup(activity);
        adManager.setCallback(new RewardVideoCallback() {
            @Override
            public void onError(int errorCode) {
                // 错误回调
                if (showPopup[0]) {
                    handler.removeCallbacksAndMessages(null);
                    if (loadingPopup != null) {
                        loadingPopup.getAnimation().stop();
                        loadingPopup.dismiss();
                    }
                }
                // The load-failure toast is shown on every error, whether or not the popup was
                // open.
                showMessage(handler, "视频广告加载失败");
                adManager.release();
                ApiCommonUtil.reportAdEvent(1, adInfo.getAd_type(), adInfo.getAd_source_id(), 12, errorCode, 0, 0, 0);
            }

            @Override
            public void onRewardVideoCached() {
                // 缓存完成

                cached[0] = true;
                ApiCommonUtil.reportAdEvent(4, adInfo.getAd_type(), adInfo.getAd_source_id(), 12, adInfo.getAd_id(), 1, 0, 0);
            }

            @Override
            public void onAdShow() {
                // Granting here clears the view model's loading state, bumps dailyCount and posts
                // RewardEvent; AdConfig's step, reward time and finished flag are not touched.
                if (jili[0] || UserUtil.isToday(AdConfig.getLastRewardTime())) {
                    AdConfig.setDailyCount(AdConfig.getDailyCount() + 1);
                    freeAdItemViewModel.getLoadingState().set(false);
                    EventBus.getInstance().post(new RewardEvent());
                } else {
                    showMessage(handler, "未获得奖励，请重新观看广告");
                }
                if (jili[0]) {
                    // The daily show count under AdPrefs key 16 grows only when the reward was
                    // verified.
                    AdPrefs.getInstance().setDailyShowCount(AdPrefs.getInstance().getInt(16) + 1);
                }
                // The manager is released after every show, whether or not the reward was granted.
                adManager.release();
                ApiCommonUtil.reportAdEvent(5, adInfo.getAd_type(), adInfo.getAd_source_id(), 12, adInfo.getAd_id(), 1, 0, 0);
            }

            @Override
            public void onAdClose() {
                // Marking cached on close keeps a pending timeout out of its failure branch.
                cached[0] = true;
                if (showPopup[0]) {
                    if (loadingPopup != null) {
                        loadingPopup.getAnimation().stop();
                        loadingPopup.dismiss();
                    }
                    handler.removeCallbacksAndMessages(null);
                }
                ApiCommonUtil.reportAdEvent(2, adInfo.getAd_type(), adInfo.getAd_source_id(), 12, adInfo.getAd_id(), 1, 0, 0);
            }

            @Override
            public void onAdClick() {
                // 广告点击
                ApiCommonUtil.reportAdEvent(3, adInfo.getAd_type(), adInfo.getAd_source_id(), 12, adInfo.getAd_id(), 1, 0, 0);
            }

            @Override
            public void onRewardVerify() {
                //激励证实


                jili[0] = true;
            }

            // Completing the video also sets jili, so a full play counts as verified.
            @Override
            public void onVideoComplete() {
                //激励完成
                jili[0] = true;
            }
        });
        // The popup opens immediately; the timeout and reload() follow.
        showPopup[0] = true;
        loadingPopup.showAtLocation(view, 0, 0, 0);
        loadingPopup.getAnimation().start();
        // Deadline of 12000 ms. On a stall it dismisses the popup, clears the handler, releases
        // the manager and reports; either way it then closes any popup still showing.
        handler.postDelayed(new Runnable() {
            public void run() {
                windowExpired[0] = true;
                if (!cached[0]) {
                    if (showPopup[0]) {
                        loadingPopup.getAnimation().stop();
                        loadingPopup.dismiss();
                    }
                    handler.removeCallbacksAndMessages(null);
                    if (adManager != null) {
                        adManager.release();
                    }
                    ApiCommonUtil.reportAdEvent(6, adInfo.getAd_type(), adInfo.getAd_source_id(), 12, adInfo.getAd_id(), 0, 0, 0);
                }
                if (loadingPopup != null && loadingPopup.isShowing()) {
                    loadingPopup.getAnimation().stop();
                    loadingPopup.dismiss();
                }

            }
        }, 12 * 1000);
        // reload() starts the load after the timeout is armed.
        adManager.reload();
    }

    /**
     * Shows an AdDialog for a rewarded ad that grants pending downloads. Loading starts only when
     * the dialog's listener reports it is shown, with a 10-second timeout. A reward adds
     * AdConfig.getPendingCount() to the total downloads. AdConfig.failCount makes a second failure
     * in a row grant the downloads anyway.
     */
    public static void showDialogAd(final RewardVideoAdManager adManager, final View view, final AdInfoDetailEntry adInfo, final AdDialog dialog, final Activity activity, final int index, final int adCount) {
        final boolean[] cached = {false};
        final boolean[] showPopup = {false};
        final boolean[] windowExpired = {false};
        // expire is set with windowExpired at the deadline; onError checks it so that a late error
        // does not count a second failure.
        final boolean[] expire = {false};
        final boolean[] jili = {false};
        // A new Handler per call is bound to the calling thread's Looper, so clearing it only
        // removes this dialog's timeout, unlike the shared handler in the other methods.
        final Handler dialogHandler = new Handler();
        RewardVideoCallback rewardVideoCallback = new RewardVideoCallback() {
            @Override
            public void onError(int errorCode) {
                // 错误回调
                if ((dialog == null || !dialog.getAnimation().isRunning()) && !expire[0]) {
                    if (AdConfig.getFailCount() == 1) {
                        AdConfig.setFailCount(0);
                        showMessage(dialogHandler, "已获取" + AdConfig.getPendingCount() + "次下载次数");
                        AdConfig.setTotalDownloads(AdConfig.getTotalDownloads() + AdConfig.getPendingCount());
                    } else {
                        showMessage(dialogHandler, "视频广告加载失败");
                        AdConfig.setFailCount(AdConfig.getFailCount() + 1);
                    }
                    dialog.dismiss();
                }
                // The manager is released on every error, whatever the branch above did.
                if (adManager != null) {
                    adManager.release();
                }
                ApiCommonUtil.reportAdEvent(1, adInfo.getAd_type(), adInfo.getAd_source_id(), 5, errorCode, 0, index, adCount);
                LogUtil.d("devtag", "Callback --> onError: " + errorCode);
            }

            @Override
            public void onRewardVideoCached() {
                // 缓存完成
                cached[0] = true;
                ApiCommonUtil.reportAdEvent(4, adInfo.getAd_type(), adInfo.getAd_source_id(), 5, adInfo.getAd_id(), 1, index, adCount);
            }

            @Override
            public void onAdShow() {
                LogUtil.e("devtag", "激励视频广告关闭");
                // Granting adds the pending count to the total. Example: total 3 with pending 2
                // becomes 5. It also raises the load count under AdPrefs key 103 and releases the
                // manager.
                if (jili[0] || UserUtil.isToday(AdConfig.getLastRewardTime())) {
                    AdConfig.setTotalDownloads(AdConfig.getTotalDownloads() + AdConfig.getPendingCount());
                    showMessage(dialogHandler, "已获取" + AdConfig.getPendingCount() + "次下载次数");
                    AdPrefs.getInstance().setLoadCount(AdPrefs.getInstance().getInt(103) + 1);
                    if (adManager != null) {
                        adManager.release();
                    }
                } else {
                    showMessage(dialogHandler, "未获得奖励，请重新观看广告");
                }
                // Reported whether or not the downloads were granted.
                ApiCommonUtil.reportAdEvent(5, adInfo.getAd_type(), adInfo.getAd_source_id(), 5, adInfo.getAd_id(), 1, index, adCount);
            }

            @Override
            public void onAdClose() {
                cached[0] = true;
                // The dialog is closed only if onDialogShow already ran and the deadline has not
                // passed, and dismiss is guarded by isShowing.
                if (showPopup[0] && !windowExpired[0]) {
                    dialogHandler.removeCallbacksAndMessages(null);
                    if (dialog.getAnimation() != null) {
                        dialog.getAnimation().stop();
                    }
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                // The close time is stored with setLastDialogShowTime.
                AdConfig.setLastDialogShowTime(System.currentTimeMillis());
                ApiCommonUtil.reportAdEvent(2, adInfo.getAd_type(), adInfo.getAd_source_id(), 5, adInfo.getAd_id(), 1, index, adCount);
            }

            @Override
            public void onAdClick() {
                // 广告点击
                ApiCommonUtil.reportAdEvent(3, adInfo.getAd_type(), adInfo.getAd_source_id(), 5, adInfo.getAd_id(), 1, index, adCount);
            }

            // Sets jili, which onAdShow reads for the grant decision.
            @Override
            public void onRewardVerify() {
                //激励证实
                jili[0] = true;
            }

            @Override
            public void onVideoComplete() {
                //激励完成
            }

        };
        adManager.setCallback(rewardVideoCallback);
        // The dialog is shown before its listener is set; loading and the timeout are started from
        // onDialogShow, not here.
        dialog.showAtLocation(view, 0, 0, 0);
        dialog.setListener(new AdDialog.Listener() {
            // Switches to the dialog layout, hides the loading layout, starts the animation, arms
            // the timeout and then calls reload().
            public void onDialogShow(boolean isShow, RelativeLayout rl_loading_ad, LinearLayout lldialog, Context mContext) {
                showPopup[0] = true;
                lldialog.setVisibility(View.VISIBLE);
                rl_loading_ad.setVisibility(View.GONE);
                if (dialog.getAnimation() != null) {
                    dialog.getAnimation().start();
                }
                // Deadline of 10 * 1000 = 10000 ms. Without a cached ad it reports and applies the
                // same failCount rule, silently, with no failure toast. The dialog is then
                // dismissed, the handler cleared and the manager released.
                dialogHandler.postDelayed(new Runnable() {
                    public void run() {
                        windowExpired[0] = true;
                        expire[0] = true;
                        if (!cached[0]) {
                            ApiCommonUtil.reportAdEvent(6, adInfo.getAd_type(), adInfo.getAd_source_id(), 5, adInfo.getAd_id(), 1, index, adCount);
                            if (AdConfig.getFailCount() == 1) {
                                AdConfig.setFailCount(0);
                                showMessage(dialogHandler, "已获取" + AdConfig.getPendingCount() + "次下载次数");
                                AdConfig.setTotalDownloads(AdConfig.getTotalDownloads() + AdConfig.getPendingCount());
                            } else {
                                AdConfig.setFailCount(AdConfig.getFailCount() + 1);
                            }
                        }
                        if (dialog != null && dialog.isShowing()) {
                            if (dialog.getAnimation() != null) {
                                dialog.getAnimation().stop();
                            }
                            dialog.dismiss();
                        }
                        if (dialogHandler != null) {
                            dialogHandler.removeCallbacksAndMessages(null);
                        }
                        // The manager is released at the deadline in every case, cached or not.
                        if (adManager != null) {
                            adManager.release();
                        }
                    }
                }, 10 * 1000);
                adManager.reload();
            }
        });
    }

    /**
     * Loader version of showDialogAd. loadAD() starts first; onDialogShow shows the ad at once if
     * it is already cached, and otherwise waits up to 9 seconds. onVideoCached shows the ad if the
     * dialog is open and still in time. onADLoad only marks cached; it does not show the ad.
     */
    public static void showLoaderDialogAd(final Activity activity, final View v, final AdInfoDetailEntry adInfo, final AdDialog dialog, final MQRewardVideoLoader loader, final int index, final int adCount) {
        final boolean[] cached = {false};
        final boolean[] showPopup = {false};
        final boolean[] windowExpired = {false};
        final Handler dialogHandler = new Handler();
        final boolean[] expire = {false};
        LogUtil.e("devtag", "进入td");
        // Loading begins right away, before the dialog opens, so a fast load may already be cached
        // when onDialogShow runs.
        loader.loadAD();
        loader.setRewardVideoADCallBack(new RewardVideoADCallBack() {
            @Override
            public void onADLoad() {
                // 广告数据加载成功回调
                cached[0] = true;
                LogUtil.d("devtag", "onVideoCached：视频缓存完成");
            }

            @Override
            public void onAdShow() {
                //广告展示回调
                ApiCommonUtil.reportAdEvent(2, adInfo.getAd_type(), adInfo.getAd_source_id(), 5, adInfo.getAd_id(), 1, index, adCount);
                LogUtil.d("devtag", "激励视频广告展示");
            }

            @Override
            public void onAdClick() {
                //广告点击回调
                ApiCommonUtil.reportAdEvent(3, adInfo.getAd_type(), adInfo.getAd_source_id(), 5, adInfo.getAd_id(), 1, index, adCount);
                LogUtil.d("devtag", "onAdClick：广告点击");

            }

            @Override
            public void onReward() {
                //获得奖励
            }

            @Override
            public void onVideoComplete() {
                // 视频播放完成回调
                LogUtil.d("devtag", "onVideoComplete：视频播放完成 ");
            }

            @Override
            public void onVideoCached(String s) {
                // 视频缓存成功回调
                cached[0] = true;
                // onVideoCached, not onADLoad, triggers the show in this method, and only while
                // the dialog's wait window is open.
                if (showPopup[0] && !windowExpired[0]) {
                    dialogHandler.removeCallbacksAndMessages(null);
                    if (dialog.getAnimation() != null) {
                        dialog.getAnimation().stop();
                    }
                    // showAD runs before the dialog is dismissed.
                    loader.showAD(activity);
                    dialog.dismiss();
                }
                ApiCommonUtil.reportAdEvent(4, adInfo.getAd_type(), adInfo.getAd_source_id(), 5, adInfo.getAd_id(), 1, index, adCount);
                LogUtil.d("devtag", "激励视频广告收到数据");
            }

            // Closing always grants the pending downloads here, with no verify or isToday check.
            // It also destroys the loader and raises the download count under AdPrefs key 30.
            @Override
            public void onAdClose() {
                //广告关闭回调


                AdConfig.setTotalDownloads(AdConfig.getTotalDownloads() + AdConfig.getPendingCount());
                ToastUtil.show("已获取" + AdConfig.getPendingCount() + "次下载次数");
                if (loader != null) {
                    loader.onDestroy();
                }
                AdPrefs.getInstance().setDownloadCount(AdPrefs.getInstance().getInt(30) + 1);
                ApiCommonUtil.reportAdEvent(5, adInfo.getAd_type(), adInfo.getAd_source_id(), 5, adInfo.getAd_id(), 1, index, adCount);
                LogUtil.d("devtag", "onAdClose：广告关闭");
            }

            @Override
            public void onAdFail(int errorCode, String msg) {
                //广告错误回调
                if ((dialog == null || !dialog.getAnimation().isRunning()) && !expire[0]) {
                    if (AdConfig.getFailCount() == 1) {
                        AdConfig.setFailCount(0);
                        ToastUtil.show("已获取" + AdConfig.getPendingCount() + "次下载次数");
                        AdConfig.setTotalDownloads(AdConfig.getTotalDownloads() + AdConfig.getPendingCount());
                    } else {
                        ToastUtil.show("视频广告加载失败");
                        AdConfig.setFailCount(AdConfig.getFailCount() + 1);
                    }
                    dialog.dismiss();
                }
                // The failure is reported even when the accounting above was skipped.
                ApiCommonUtil.reportAdEvent(1, adInfo.getAd_type(), adInfo.getAd_source_id(), 5, errorCode, 0, index, adCount);
                LogUtil.e("devtag", "激励视频广告加载失败:" + msg);
            }
        });
        dialog.showAtLocation(v, 0, 0, 0);
        dialog.setListener(new AdDialog.Listener() {
            public void onDialogShow(boolean isShow, RelativeLayout rl_loading_ad, LinearLayout lldialog, Context mContext) {
                // If the ad is already cached, it is shown immediately and the dialog closed, with
                // no timeout armed.
                if (cached[0]) {
                    loader.showAD(activity);
                    dialog.dismiss();
                } else {
                    showPopup[0] = true;
                    windowExpired[0] = false;
                    lldialog.setVisibility(View.VISIBLE);
                    rl_loading_ad.setVisibility(View.GONE);
                    if (dialog.getAnimation() != null) {
                        dialog.getAnimation().start();
                    }
                    // Deadline of 9 * 1000 = 9000 ms. Without a cached ad, the failCount rule
                    // runs; then the dialog is dismissed and the handler cleared.
                    dialogHandler.postDelayed(new Runnable() {
                        public void run() {
                            expire[0] = true;
                            windowExpired[0] = true;
                            if (!cached[0]) {
                                if (AdConfig.getFailCount() == 1) {
                                    AdConfig.setFailCount(0);
                                    ToastUtil.show("已获取" + AdConfig.getPendingCount() + "次下载次数");
                                    AdConfig.setTotalDownloads(AdConfig.getTotalDownloads() + AdConfig.getPendingCount());
                                } else {
                                    AdConfig.setFailCount(AdConfig.getFailCount() + 1);
                                }
                            }
                            if (dialog != null && dialog.isShowing()) {
                                if (dialog.getAnimation() != null) {
                                    dialog.getAnimation().stop();
                                }
                                dialog.dismiss();
                            }
                            if (dialogHandler != null) {
                                dialogHandler.removeCallbacksAndMessages(null);
                            }
                            // This report is sent at every deadline, even when an ad was cached,
                            // unlike the other timeouts, which report only inside the uncached
                            // branch.
                            ApiCommonUtil.reportAdEvent(6, adInfo.getAd_type(), adInfo.getAd_source_id(), 5, adInfo.getAd_id(), 1, index, adCount);
                        }
                    }, 9 * 1000);
                }
            }
        });
    }
}
