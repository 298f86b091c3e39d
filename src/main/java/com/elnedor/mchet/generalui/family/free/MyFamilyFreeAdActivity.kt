/*
 * Runs a screen where the user watches rewarded video ads to earn a day without ads. A click from
 * the view model picks a start index in the ad_position_12 list and walks it, skipping capped
 * sources, then hands the chosen ad to RewardAdHelper through an MQRewardVideoLoader or a
 * RewardVideoAdManager. Progress comes back as a RewardEvent on the EventBus, which refreshes the
 * tip text and the all-ad-free flag from the AdConfig counters. The handler and both loaders are
 * created during the screen's life and released in onDestroy.
 */
package com.elnedor.mchet.generalui.family.free

import a.b.m.feedad.RewardAdHelper
import app.base.module.bus.EventBus
import app.json.util.AdConfig
import app.json.util.UserUtil
import app.base.module.adevent.AdShowEvent
import app.core.lib.event.RewardEvent
import app.base.module.util.ActivityHelper
import a.b.m.util.ChannelUtil
import app.base.module.item.FreeAdItemViewModel
import app.base.module.prefs.AdPrefs
import a.b.m.ads.RewardVideoAdManager
import app.base.module.stack.ActivityStack
import app.base.module.store.EntryStore
import app.base.module.toast.ToastUtil
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.view.View
import com.jiandan.ji.R
import com.moqi.sdk.manager.MQRewardProperty
import com.moqi.sdk.manager.MQRewardVideoLoader
import com.elnedor.mchet.data.entry.adenter.AdInfoDetailEntry
import com.elnedor.mchet.data.entry.adenter.AdInfoEntry
import com.elnedor.mchet.databinding.ActivityMyFamilyFreeAdBinding
import com.elnedor.mchet.general.init.BaseFootCompatActivity
import com.elnedor.mchet.general.init.MyApplication
import com.elnedor.mchet.utils.init.ApiCommonUtil

class MyFamilyFreeAdActivity : BaseFootCompatActivity<ActivityMyFamilyFreeAdBinding, MyFamilyFreeAdViewModel>(
    R.layout.activity_my_family_free_ad, 5) {

    /**
     * Created in initData; posts the "no video" toast for the ad methods and is cleared in
     * onDestroy.
     */
    private var mainHandler: Handler? = null
    /**
     * At most one live loader per kind: each show call releases the previous one before replacing
     * it.
     */
    private var rewardLoader: MQRewardVideoLoader? = null
    private var sdkAdLoader: RewardVideoAdManager? = null

    override fun provideViewModel(): MyFamilyFreeAdViewModel {
        return MyFamilyFreeAdViewModel(MyApplication.getInstance())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityHelper.applyStatusBar(this)
    }

    /**
     * Pending posts are dropped before the handler is nulled, so queued toasts do not run after
     * teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        mainHandler?.removeCallbacksAndMessages(null)
        mainHandler = null
        rewardLoader?.onDestroy()
        rewardLoader = null
        sdkAdLoader?.release()
        sdkAdLoader = null
    }

    override fun initData() {
        super.initData()
        mainHandler = Handler()
        UserUtil.refreshUser()
        // For ad type 2 the ad config is reloaded, and the empty-config path runs when no
        // AdInfoEntry is stored yet.
        if (AdConfig.getAdType() == 2) {
            ApiCommonUtil.loadAdConfig(false, false)
            if (EntryStore.getEntry(this, AdInfoEntry::class.java) == null) {
                ApiCommonUtil.onAdConfigEmpty()
            }
        }
    }

    override fun initFootViewObservable() {
        super.initFootViewObservable()
        // A click shows an ad only when AdConfig's current user id equals the channel id;
        // otherwise it refreshes the user and the ad list instead.
        viewModel!!.clickEvent.observe(this) { item ->
            if (AdConfig.getCurrentUserId() != ChannelUtil.getChannelId()) {
                UserUtil.refreshUser()
                viewModel!!.refreshAds()
            } else {
                showFirstAvailableAd(item)
            }
        }
        // Each RewardEvent recomputes the remaining count as total minus watched; with total 5 and
        // watched 3 the toast asks for 2 more videos, and the tip reads (3/5).
        addDisposable(EventBus.getInstance().getObservable(RewardEvent::class.java).subscribe { event ->
            if (AdConfig.getAdTotal() - AdConfig.getAdWatched() <= 0) {
                ToastUtil.showToast("可以享全天免广告特权")
            } else {
                ToastUtil.showToast("再观看" + (AdConfig.getAdTotal() - AdConfig.getAdWatched()) + "个视频广告可享全天免广告")
            }
            viewModel!!.tipText.set("每日观看" + AdConfig.getAdTotal() + "个视频广告后，免除当日全部位置的广告(" + AdConfig.getAdWatched() + "/" + AdConfig.getAdTotal() + ")")
            // Once watched reaches total, the status reads complete and the all-ad-free flag is
            // set.
            if (AdConfig.getAdWatched() >= AdConfig.getAdTotal()) {
                viewModel!!.completeStatus.set("已完成")
            }
            if (AdConfig.getAdWatched() >= AdConfig.getAdTotal()) {
                AdConfig.setAllAdFree(true)
            }
        })

        // Any AdShowEvent reloads the item list through the view model.
        addDisposable(EventBus.getInstance().getObservable(AdShowEvent::class.java).subscribe {
            viewModel!!.refreshAds()
        })
    }

    /**
     * Starts at the slot after the stored value read with getValue(26), wrapping to 0 at the end:
     * with 3 ads, a stored 1 starts at 2, while a stored 2 or more starts at 0.
     */
    fun showFirstAvailableAd(itemSouYeFreeAdListViewModel: FreeAdItemViewModel) {
        val adList = MyApplication.adInfo.ad_position_12
        if (adList == null || adList.isEmpty()) {
            mainHandler?.post { showNoVideoToast() }
            return
        }
        val adList2 = MyApplication.adInfo.ad_position_12!!
        val startIndex = AdPrefs.getInstance().getValue(26)
        if (startIndex >= adList2.size - 1) {
            showAdFromList(itemSouYeFreeAdListViewModel, adList2, this, binding!!.flowContentView, mainHandler, 0)
        } else {
            showAdFromList(itemSouYeFreeAdListViewModel, adList2, this, binding!!.flowContentView, mainHandler, startIndex + 1)
        }
    }

    /**
     * Visits ads in a ring from currentIndex. For source ids 4 and 5, a positive num is a cap
     * checked against the stored counter (getValue(15) or getValue(16)). The ad is shown while num
     * is larger; otherwise the next index is tried, with size wrapping to 0. A num of 0 or less
     * means no cap.
     */
    fun showAdFromList(itemSouYeFreeAdListViewModel: FreeAdItemViewModel, adList: List<AdInfoDetailEntry>, activity: Activity?,
                       setFlowContentView2: View?, mainHandler2: Handler?, currentIndex: Int) {
        // This pre-check uses the same rule as isAdAvailable, so the recursive walk below reaches
        // a showable source 4 or 5 ad before it could circle forever over capped ones.
        if (adList.none { isAdAvailable(it) }) {
            mainHandler2?.post { showNoVideoToast() }
            return
        }
        val currentAd = MyApplication.adInfo.ad_position_12!![currentIndex]
        if (currentAd.ad_source_id == 4) {
            if (currentAd.num > 0) {
                if (currentAd.num > AdPrefs.getInstance().getValue(15)) {
                    showMoqiRewardAd(itemSouYeFreeAdListViewModel, currentAd, activity, setFlowContentView2, mainHandler2, currentIndex)
                } else {
                    val nextIndex = currentIndex + 1
                    // Example: num 3 with a stored count of 3 skips this ad; at the last index the
                    // walk returns to 0.
                    showAdFromList(itemSouYeFreeAdListViewModel, adList, activity, setFlowContentView2, mainHandler2, if (nextIndex == adList.size) 0 else nextIndex)
                }
            } else {
                showMoqiRewardAd(itemSouYeFreeAdListViewModel, currentAd, activity, setFlowContentView2, mainHandler2, currentIndex)
            }
        } else if (currentAd.ad_source_id == 5) {
            if (currentAd.num > 0) {
                if (currentAd.num > AdPrefs.getInstance().getValue(16)) {
                    showSdkAd(itemSouYeFreeAdListViewModel, currentAd, activity, setFlowContentView2, mainHandler2, currentIndex)
                } else {
                    val nextIndex2 = currentIndex + 1
                    showAdFromList(itemSouYeFreeAdListViewModel, adList, activity, setFlowContentView2, mainHandler2, if (nextIndex2 == adList.size) 0 else nextIndex2)
                }
            } else {
                showSdkAd(itemSouYeFreeAdListViewModel, currentAd, activity, setFlowContentView2, mainHandler2, currentIndex)
            }
        }
    }

    /**
     * Records the chosen index in AdPrefs before showing, then builds a fresh manager for the ad's
     * sdk_ad_id.
     */
    fun showSdkAd(itemSouYeFreeAdListViewModel: FreeAdItemViewModel, adInfo: AdInfoDetailEntry, activity: Activity?, setFlowContentView2: View?, mainHandler2: Handler?, currentIndex: Int) {
        AdPrefs.getInstance().setPosition(currentIndex)
        sdkAdLoader?.release()
        sdkAdLoader = RewardVideoAdManager(this, adInfo.sdk_ad_id)
        RewardAdHelper.showRewardPopupAd(itemSouYeFreeAdListViewModel, sdkAdLoader!!, adInfo, activity, setFlowContentView2, mainHandler2, currentIndex)
    }

    fun showMoqiRewardAd(itemSouYeFreeAdListViewModel: FreeAdItemViewModel, adInfo: AdInfoDetailEntry, activity: Activity?, setFlowContentView2: View?, mainHandler2: Handler?, currentIndex: Int) {
        AdPrefs.getInstance().setPosition(currentIndex)
        // The reward property carries the current user id, and the SDK slot id is passed as a
        // string.
        val property = MQRewardProperty().setUserID(UserUtil.getUserId(MyApplication.getInstance()))
        rewardLoader?.onDestroy()
        rewardLoader = MQRewardVideoLoader(activity, "" + adInfo.sdk_ad_id, property)
        RewardAdHelper.showLoaderAdWithPopup(itemSouYeFreeAdListViewModel, rewardLoader!!, adInfo, activity, setFlowContentView2, mainHandler2, currentIndex)
    }

    /**
     * Source ids other than 4 and 5 always count as available.
     */
    private fun isAdAvailable(ad: AdInfoDetailEntry): Boolean = when (ad.ad_source_id) {
        4 -> ad.num <= 0 || ad.num > AdPrefs.getInstance().getValue(15)
        5 -> ad.num <= 0 || ad.num > AdPrefs.getInstance().getValue(16)
        else -> true
    }

    /**
     * The network-change dialog only opens when this screen is on top of the activity stack, so a
     * background instance stays silent.
     */
    override fun onFootViewChanged() {
        super.onFootViewChanged()
        val stack = ActivityStack.getInstance()!!
        if (stack.topActivity == this) {
            showNetChangeDialog()
        }
    }

    /**
     * Confirming the network dialog clears the whole activity stack.
     */
    override fun onNetSure() {
        super.onNetSure()
        val stack = ActivityStack.getInstance()!!
        stack.clearStack()
    }

    companion object {
        /**
         * Kept in the companion so the handler posts above can call it without holding a screen
         * reference.
         */
        private fun showNoVideoToast() {
            ToastUtil.showToast("暂无视频广告")
        }
    }
}
