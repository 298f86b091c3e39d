/*
 * Loads and shows one ATSplashAd in splashContainer, using the sdk_ad_id from the
 * AdInfoDetailEntry extra, then leaves for MyFamilyActivity or, when "flag" is true, only
 * finishes. initData reads the extras, calls loadSplashAd and starts a 5000 ms timeout. The
 * listener shows the ad as soon as it loads, leaves right away when no ad is available, and marks
 * close or click through adDismissed. tryFinishSplash, run from onResume and onAdDismiss, leaves
 * only when the activity is resumed and the ad was dismissed. No exit happens while the
 * network-change dialog is showing.
 */
package com.elnedor.mchet.generalui.lauch.ad.another

import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import app.base.module.stack.ActivityStack
import app.base.module.util.LogUtil
import app.base.module.util.StatusBarHelper
import app.json.util.AdConfig
import app.base.module.prefs.AdPrefs
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener
import com.jiandan.ji.R
import com.elnedor.mchet.data.entry.adenter.AdInfoDetailEntry
import com.elnedor.mchet.databinding.ActivitySplashLauchAnotherBinding
import com.elnedor.mchet.general.init.BaseFootCompatActivity
import com.elnedor.mchet.general.init.MyApplication
import com.elnedor.mchet.generalui.family.MyFamilyActivity
import com.elnedor.mchet.utils.init.ApiCommonUtil

class SplashLauchAnotherActivity :
    BaseFootCompatActivity<ActivitySplashLauchAnotherBinding, SplashLauchAnotherViewModel>(
        R.layout.activity_splash_lauch_another, 5
    ) {

    /**
     * Set as soon as the ad loads, before it is shown, so the timeout does nothing once any ad has
     * arrived.
     */
    private var adShown = false
    private var resumed = false
    /**
     * Set on close and on click; goToFamily clears it again so that a later onResume does not
     * navigate a second time.
     */
    private var adDismissed = false
    private var splashAd: ATSplashAd ?= null
    private var launchedWithFlag = false
    private val TAG = "SplashActivity"
    private var sdkAdId: String?=null
    private var adId: Int = 0
    /**
     * Removed and nulled in onDestroy together with splashAd so the timeout cannot run after
     * destruction.
     */
    private var handler: Handler?= Handler()
    private var adInfo : AdInfoDetailEntry = AdInfoDetailEntry()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.setStatusBar(this, false, R.color.black)
    }

    override fun onDestroy() {
        super.onDestroy()
        if(splashAd != null){
            splashAd?.onDestory()
            splashAd = null
        }
        if(handler != null){
            handler?.removeCallbacksAndMessages(null)
            handler = null
        }
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // After a click the user returns here, and this call is what leaves the page.
        tryFinishSplash()
    }

    override fun initData() {
        super.initData()
        launchedWithFlag = intent.getBooleanExtra("flag", false)
        adInfo = intent.getSerializableExtra("adInfoDetailEntry") as AdInfoDetailEntry
        if (adInfo != null) {
            sdkAdId = adInfo.sdk_ad_id
            adId = adInfo.ad_id
            // The ad flow runs only here; either branch still reaches startSplashTimeout.
            loadSplashAd()
        } else {
            if(!launchedWithFlag){
                goToFamily()
            } else {
                finish()
            }
        }
        startSplashTimeout()
    }

    private fun loadSplashAd(){
        splashAd = ATSplashAd(
            this,
            sdkAdId,
            object : ATSplashAdListener {
                override fun onAdLoaded( loadFlag: Boolean) {
                    adShown = true
                    // The scenario "splash_ad_show_1" is entered for this placement before show is
                    // called.
                    ATSplashAd.entryAdScenario(sdkAdId, "splash_ad_show_1")
                    // Shown right after loading, with no further check, into the binding's
                    // container.
                    splashAd?.show(
                        this@SplashLauchAnotherActivity, binding!!.splashContainer
                    )
                }

                override fun onNoAdError(adError: AdError?) {
                    LogUtil.e(
                        "devtag",
                        "onZJAdError:" + adError + "--"
                    )
                    // Unlike a close, a load failure leaves at once without waiting for resume;
                    // the timeout then sees adShown false but the activity is usually gone.
                    if(!launchedWithFlag){
                        goToFamily()
                    } else {
                        finish()
                    }
                    ApiCommonUtil.reportAd(
                        1,
                        adInfo.ad_type,
                        adInfo.ad_source_id,
                        1,
                        0,
                        0,
                        0,
                        0
                    )
                }

                override fun onAdLoadTimeout() {}

                override fun onAdShow( entity: ATAdInfo?) {
                    LogUtil.i(TAG, "onSplashonExposure")
                    adShown = true
                    viewModel?.getShowAd()?.set(false)
                    // Writes counter 100 plus one through setAnotherSplashCounter, for example 2
                    // becomes 3; the show time is also recorded in AdConfig.
                    AdPrefs.getInstance().setAnotherSplashCounter(AdPrefs.getInstance().getCounter(100) + 1)
                    AdConfig.setLastShowTime(System.currentTimeMillis())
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
                }

                override fun onAdDismiss( entity: ATAdInfo?,
                                          splashAdExtraInfo: ATSplashAdExtraInfo? ) {
                    LogUtil.i(TAG, "onSplashAdClose")
                    adDismissed = true
                    tryFinishSplash()
                }

                override fun onAdClick( entity: ATAdInfo?) {
                    // Click marks the ad dismissed but does not leave; the exit waits for
                    // onResume.
                    adDismissed = true
                    LogUtil.i(TAG, "onSplashAdonClick")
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
                }
            }, 5000
        )
        splashAd?.loadAd()
    }

    private fun goToFamily(){
        if(isNetChangeDialogShowing()){
            return
        }
        adDismissed = false
        startActivity(MyFamilyActivity::class.java)
        finish()
    }

    /**
     * resumed is cleared only after the dialog check, so a call blocked by the dialog leaves
     * resumed true and a later dismiss callback can still exit.
     */
    private fun tryFinishSplash() {
        if (resumed && adDismissed) {
            if(isNetChangeDialogShowing()){
                return
            }
            resumed = false
            if(!launchedWithFlag){
                goToFamily()
            } else {
                finish()
            }
        }
    }
    //按键监听
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes HOME and BACK so these keys cannot close the splash.
        when (keyCode){
             KeyEvent.KEYCODE_HOME -> return true
             KeyEvent.KEYCODE_BACK -> return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNetSure() {
        super.onNetSure()
        ActivityStack.getInstance()?.refresh()
    }

    override fun onFootViewChanged() {
        super.onFootViewChanged()
        val activityStack = ActivityStack.getInstance()
        // Only the top activity in ActivityStack shows the network-change dialog.
        if(activityStack?.getTopActivity() == this){
            showNetChangeDialog()
        }
    }

    // 超时后广告仍未加载或展示，则离开开屏页
    private fun startSplashTimeout() {
        // If no ad has loaded 5000 ms after initData, this leaves the page, unless the network
        // dialog is up, in which case return@postDelayed ends just this lambda.
        handler?.postDelayed({
            if (!adShown) {
                if(isNetChangeDialogShowing()){
                    return@postDelayed
                }
                if(!launchedWithFlag){
                    goToFamily()
                } else {
                    finish()
                }
            }
        }, 5000)
    }

    override
    fun provideViewModel(): SplashLauchAnotherViewModel {
        return SplashLauchAnotherViewModel(MyApplication.getInstance())
    }
}
