/*
 * Shows one splash ad from the SDK behind MQSplashAdView, described by the AdInfoDetailEntry
 * extra, then leaves by opening MyFamilyActivity or, when the "flag" extra is true, by only
 * finishing. initData builds the ad view inside flContainer, registers its callback and loads it,
 * then starts a 3500 ms timeout. The callbacks set adCached and adDismissed and send reports
 * through ApiCommonUtil. tryFinishSplash, called from onResume and onAdClose, leaves only when the
 * activity is resumed and the ad was closed or clicked. Every exit path does nothing while the
 * network-change dialog is showing.
 */
package com.elnedor.mchet.generalui.lauch.ad

import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.widget.FrameLayout
import app.base.module.stack.ActivityStack
import app.base.module.util.LogUtil
import app.base.module.util.StatusBarHelper
import app.base.module.prefs.AdPrefs
import com.jiandan.ji.R
import com.moqi.sdk.callback.SplashAdCallBack
import com.moqi.sdk.manager.splash.MQSplashAdView
import com.elnedor.mchet.data.entry.adenter.AdInfoDetailEntry
import com.elnedor.mchet.databinding.ActivitySplashLauchTdBinding
import com.elnedor.mchet.general.init.BaseFootCompatActivity
import com.elnedor.mchet.general.init.MyApplication
import com.elnedor.mchet.generalui.family.MyFamilyActivity
import com.elnedor.mchet.utils.init.ApiCommonUtil
import java.lang.ref.WeakReference

class SplashLauchTDActivity:
    BaseFootCompatActivity<ActivitySplashLauchTdBinding, SplashLauchTDViewModel>(
        R.layout.activity_splash_lauch_td, 5
    )
{
    /**
     * Set by both onAdCached and onAdShow; the timeout checks only this flag, so once it is true
     * the page waits for a close or click instead.
     */
    private var adCached = false// 广告是否已缓存
    /**
     * Also cleared by tryFinishSplash before it navigates, so a second call cannot leave twice
     * until onResume sets it again.
     */
    private var resumed = false// activity 是否处于活跃状态
    /**
     * A click sets this without leaving at once; the exit happens on the next onResume, for
     * example after the user comes back from the ad's landing page.
     */
    var adDismissed = false// 广告是否已被点击或关闭
    private var sdkAdId: String ?= null
    private var adContainer: FrameLayout ?= null
    private var adId : Int = 0
    private var splashAdView: MQSplashAdView?= null
    private var launchedWithFlag = false
    val TAG = "test"
    private var adInfo : AdInfoDetailEntry = AdInfoDetailEntry()
    /**
     * Nulled in onDestroy after its callbacks are removed, so a pending timeout cannot fire on a
     * destroyed activity.
     */
    private var handler: Handler ?= Handler()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.setStatusBar(this, false, R.color.black)
    }

    override fun onDestroy() {
        super.onDestroy()
        if(handler != null){
            handler?.removeCallbacksAndMessages(null)
            handler = null
        }
        if(splashAdView != null)
        {
            splashAdView?.destroy()
        }
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // Resuming after a click, with resumed and adDismissed both true, is what finally leaves
        // the page.
        tryFinishSplash()
    }

    override fun initData() {
        super.initData()
        // False leads to goToFamily, true only finishes this activity; every exit path below
        // branches on this.
        launchedWithFlag = intent.getBooleanExtra("flag", false)
        adInfo = intent.getSerializableExtra("adInfoDetailEntry") as AdInfoDetailEntry
        adContainer = findViewById(R.id.flContainer)
        if (adInfo != null) {
            sdkAdId = adInfo.sdk_ad_id
            adId = adInfo.ad_id
            var mActivity: WeakReference<SplashLauchTDActivity> = WeakReference(this)
            splashAdView = MQSplashAdView(mActivity.get(), "$sdkAdId", adContainer)
            splashAdView?.setSplashAdCallBack(object : SplashAdCallBack {
                override fun onAdShow() {
                    adCached = true
                    viewModel!!.getShowAd().set(false)
                    // Read then write of stored counter 28, for example 4 becomes 5.
                    AdPrefs.getInstance().setCounter(
                        28, AdPrefs.getInstance().getCounter(28) + 1
                    )
                    ApiCommonUtil.reportAd(
                        2,
                        adInfo.ad_type,
                        adInfo.ad_source_id,
                        1,
                        adId,
                        1,
                        0,
                        0
                    )
                    LogUtil.d(TAG, "开屏广告展示了")
                }

                override fun onAdClose() {
                    LogUtil.d(TAG, "开屏广告关闭了")
                    adDismissed = true
                    // If the activity is paused when the ad closes, resumed is false and nothing
                    // happens until onResume calls tryFinishSplash again.
                    tryFinishSplash()
                }

                override fun onAdFail(errorCode: Int, errorMsg: String ) {
                    LogUtil.d(TAG, "开屏广告加载失败$errorMsg")
                    // A failure only logs and reports; leaving is left to the timeout, which fires
                    // because adCached stays false unless onAdCached already ran.
                    ApiCommonUtil.reportAd(
                        1,
                        adInfo.ad_type,
                        adInfo.ad_source_id,
                        1,
                        errorCode,
                        0,
                        0,
                        0
                    )
                }

                override fun onAdSkipped() {
                    LogUtil.d(TAG, "开屏广告跳过了")
                }

                override fun onAdComplete() {
                    LogUtil.d(TAG, "开屏广告播放完成")
                }

                override fun onAdColseType(closeType: Int) {}
                override fun onAdClick() {
                    LogUtil.d(TAG, "开屏广告被点击了")
                    ApiCommonUtil.reportAd(
                        3,
                        adInfo.ad_type,
                        adInfo.ad_source_id,
                        1,
                        adId,
                        1,
                        0,
                        0
                    )
                    // Does not call tryFinishSplash; the exit waits for onResume.
                    adDismissed = true
                }

                override fun onAdCached() {
                    adCached = true
                    ApiCommonUtil.reportAd(
                        4,
                        adInfo.ad_type,
                        adInfo.ad_source_id,
                        1,
                        adId,
                        1,
                        0,
                        0
                    )
                    LogUtil.d(TAG, "开屏广告缓存成功")
                }

            })
            if (adContainer != null) {
                // The view is attached to the container before loadAd runs.
                adContainer?.addView(splashAdView)
            }
            splashAdView?.loadAd()
        } else {
            if(!launchedWithFlag){
                goToFamily()
            } else {
                finish()
            }
        }
        // Started on both branches, so if goToFamily was blocked by the network dialog, the
        // timeout gives it one more try 3500 ms later.
        startSplashTimeout()
    }

    /**
     * Returns without navigating while the network-change dialog is up, leaving the splash on
     * screen.
     */
    private fun goToFamily(){
        if(isNetChangeDialogShowing()){
            return
        }
        startActivity(MyFamilyActivity::class.java)
        finish()
    }

    /**
     * resumed is cleared before the dialog check, so a call blocked by the dialog retries only
     * after the next onResume.
     */
    private fun tryFinishSplash() {
        if (resumed && adDismissed) {
            resumed = false
            if(isNetChangeDialogShowing()){
                return
            }
            if(!launchedWithFlag){
                goToFamily()
            } else {
                finish()
            }
        }
    }

    override fun onNetSure() {
        super.onNetSure()
        ActivityStack.getInstance()?.refresh()
    }

    override fun onFootViewChanged() {
        super.onFootViewChanged()
        val activityStack = ActivityStack.getInstance()
        // Only shows the dialog when this splash is the top activity in ActivityStack.
        if(activityStack?.getTopActivity() == this){
            showNetChangeDialog()
        }
    }

    //按键监听
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes HOME and BACK, so the user cannot leave the splash with these
        // keys; only the ad callbacks and the timeout end it.
        when (keyCode){
            KeyEvent.KEYCODE_HOME -> return true
            KeyEvent.KEYCODE_BACK -> return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun provideViewModel(): SplashLauchTDViewModel {
        return SplashLauchTDViewModel(MyApplication.getInstance())
    }

    // 超时后广告仍未缓存或展示，则离开开屏页
    private fun startSplashTimeout() {
        handler?.postDelayed({

            if (!adCached) {
                if(isNetChangeDialogShowing()){
                    // Exits just the posted lambda, so this timeout makes no further attempt.
                    return@postDelayed
                }
                if(!launchedWithFlag){
                    goToFamily()
                } else {
                    finish()
                }
            }
        }, 3500);
    }
}
