/*
 * Callbacks for a rewarded-video ad's lifecycle, with errors given as integer codes.
 */
package a.b.m.ads;

public interface RewardVideoCallback {

    void onAdShow();

    void onAdClose();

    void onAdClick();

    void onRewardVerify();

    void onVideoComplete();

    void onRewardVideoCached();

    void onError(int code);
}
