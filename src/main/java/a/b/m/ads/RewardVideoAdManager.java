/*
 * Loads a rewarded video for a fixed ad id, plays it as soon as it has loaded, and forwards each
 * SDK event to an optional RewardVideoCallback. The constructor builds one listener that reads
 * this manager's fields. Each loadAd or reload call creates a new SDK ad object, starts loading
 * and attaches that listener. Load and play failures both reach the callback as onError(0).
 * release drops the callback, the listener and the ad object.
 */
package a.b.m.ads;

import app.check.Preconditions;
import app.base.module.util.LogUtil;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;

public final class RewardVideoAdManager {
    /**
     * Optional. Each listener method checks it at event time and skips forwarding when it is null.
     */
    public RewardVideoCallback callback;
    /**
     * Recreated on every loadAd. The listener shows whichever object this field holds when loading
     * finishes.
     */
    public  ATRewardVideoAd rewardVideoAd;
    public  Activity activity;
    public String adId;

    /**
     * Built once in the constructor and attached to every ad object loadAd creates; release sets
     * it to null.
     */
    public ATRewardVideoListener videoListener;

    /**
     * Uses the activity and ad id from the constructor. Each call replaces the field's earlier ad
     * object with a new one.
     */
    public final void loadAd() {
        LogUtil.verbose("AdDebug", "other代码位：" + adId);

        rewardVideoAd = new ATRewardVideoAd(activity,adId);

        rewardVideoAd.load();

        if (rewardVideoAd != null) {
            if (rewardVideoAd != null) {
                rewardVideoAd.setAdListener(videoListener);
            }

        }
    }


    public final RewardVideoCallback getCallback() {
        return callback;
    }

    /**
     * Loads again with the same ad id and listener, creating a new ad object.
     */
    public final void reload() {
        loadAd();
    }

    public final void setCallback(RewardVideoCallback callback) {
        this.callback = callback;
    }


    /**
     * Both arguments must be non-null; the ad id stays fixed for every later load.
     */
    public RewardVideoAdManager(Activity context, String adId) {
        Preconditions.checkNotNullParameter(context, "context");
        Preconditions.checkNotNullParameter(adId, "adId");
        this.activity = context;
        this.adId = adId;

        this.videoListener = (ATRewardVideoListener) (new ATRewardVideoListener() {


            @Override
            public void onRewardedVideoAdLoaded() {
                LogUtil.info("AdDebug", "onLoad---");
                if (callback != null) {
                    RewardVideoCallback callback = RewardVideoAdManager.this.callback;
                    if (callback != null) {
                        callback.onRewardVideoCached();
                    }
                }

                // Enters the scenario key that the show call below also passes, then shows the
                // video at once, so loading and playing are a single step for callers.
                ATRewardVideoAd.entryAdScenario(adId, "reward_video_ad_show_1");

                // Skipped when release has already dropped the ad object.
                if (rewardVideoAd != null) {
                    rewardVideoAd.show(context, "reward_video_ad_show_1");
                }
            }


            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                LogUtil.info("AdDebug", "onError---" + adError);

                // The code is always 0, whatever the SDK error; play failure below reports the
                // same way.
                if (callback != null) {
                    RewardVideoCallback callback = RewardVideoAdManager.this.callback;
                    Preconditions.checkNotNull(callback);
                    callback.onError(0);
                }
            }


            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
                LogUtil.info("AdDebug", "onShow---");
                if (callback != null) {
                    RewardVideoCallback callback = RewardVideoAdManager.this.callback;
                    Preconditions.checkNotNull(callback);
                    callback.onAdClose();

                }
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
                LogUtil.info("AdDebug", "onComplete---");
                //播放完成回调
                if (callback != null) {
                    RewardVideoCallback callback = RewardVideoAdManager.this.callback;
                    Preconditions.checkNotNull(callback);
                    callback.onVideoComplete();
                }
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
                //广告播放失败回调
                LogUtil.info("AdDebug", "onError---" + adError);
                if (callback != null) {
                    RewardVideoCallback callback = RewardVideoAdManager.this.callback;
                    Preconditions.checkNotNull(callback);
                    callback.onError(0);

                }
            }


            @Override
            public void onReward(ATAdInfo atAdInfo) {
                LogUtil.info("AdDebug", "onReward---");
                //广告播放奖励回调
                if (callback != null) {
                    RewardVideoCallback callback = RewardVideoAdManager.this.callback;
                    Preconditions.checkNotNull(callback);
                    callback.onRewardVerify();

                }
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
                LogUtil.info("AdDebug", "onClick---");
                if (callback != null) {
                    RewardVideoCallback callback = RewardVideoAdManager.this.callback;
                    Preconditions.checkNotNull(callback);
                    callback.onAdClick();

                }
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
                LogUtil.info("AdDebug", "onADClose");
                //视频播放关闭回调
                if (callback != null) {
                    RewardVideoCallback callback = RewardVideoAdManager.this.callback;
                    Preconditions.checkNotNull(callback);
                    callback.onAdShow();

                }
            }
        });
    }



    /**
     * Clears the callback and listener, then detaches the listener from the ad object before
     * dropping it, so late SDK events no longer reach this manager.
     */
    public final void release() {
        if (callback != null) {
            callback = null;
        }
        if (videoListener != null) {
            videoListener = null;
        }
        if (rewardVideoAd != null) {
            if (rewardVideoAd != null) {
                rewardVideoAd.setAdListener(null);
            }
            rewardVideoAd = null;
        }
    }


}
