/*
 * Runs the launch screen. On data init it records open-time and channel state in AdConfig, then
 * either shows a LaunchPopup or goes straight to web setup, depending on the stored web state. Web
 * setup stores the WebView user agent and requests a title. After 30 ms it requests entry ad info
 * and handles an invite string read from the activity. Navigation to MyFamilyActivity is triggered
 * by the view model's voidEvent, by its adInfoEvent, or by a 3500 ms fallback. All delayed work
 * goes through one Handler whose callbacks are cleared in onDestroy.
 */
package com.elnedor.mchet.generalui.lauch

import a.b.m.feedad.AdNavigator
import a.b.m.popup.LaunchPopup
import app.base.module.stack.ActivityStack
import app.base.module.settings.AppSettings
import app.base.module.util.ActivityHelper
import a.b.m.util.ChannelUtil
import app.base.module.util.StringUtils
import app.base.module.prefs.AdPrefs
import app.base.common.cache.CacheUtil
import app.base.module.store.ConfigManager
import app.json.util.AdConfig
import app.json.util.IntentReader
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import com.jiandan.ji.R
import com.elnedor.mchet.databinding.ActivitySplashLauchBinding
import com.elnedor.mchet.general.init.BaseFootCompatActivity
import com.elnedor.mchet.general.init.MyApplication
import com.elnedor.mchet.generalui.family.MyFamilyActivity
import com.elnedor.mchet.utils.init.ApiCommonUtil
import java.text.ParseException
import java.util.regex.Pattern

class SplashLauchActivity :
    BaseFootCompatActivity<ActivitySplashLauchBinding, SplashLauchViewModel>(
        R.layout.activity_splash_lauch,
        5
    ) {

    // region Fields
    private var launchPopup: LaunchPopup? = null
    private var handler: Handler? = null
    /**
     * Set by either view model event; the 3500 ms fallback in startAdFlow navigates only while
     * this is still false.
     */
    private var navigationDone = false
    // endregion

    // region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so the base class already sees app state 1.
        AppSettings.getInstance().setAppState(1)
        super.onCreate(savedInstanceState)
        // 非任务根时直接关闭
        if (!isTaskRoot) { finish(); return }
        // Reached only when this activity is the task root; otherwise it finishes before any
        // setup.
        ActivityHelper.setup(this)
        ActivityHelper.prepare(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops pending delayed navigations and ad-flow posts so none of them run against a
        // destroyed activity.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        if (launchPopup != null) {
            launchPopup?.dismiss()
            launchPopup = null
        }
    }
    // endregion

    // region 初始化 & 业务逻辑
    override fun initData() {
        super.initData()
        // Created before checkPrivacyState, which posts to it; any post made while it is null is
        // skipped by the safe call.
        handler = Handler()
        AdPrefs.getInstance().load()
        checkPrivacyState()
        // 距上次打开超过一周时标记
        if (AdConfig.getLastOpenTime() > 0) {
            val weekMs = 7 * 24 * 60 * 60 * 1000L
            if (System.currentTimeMillis() - AdConfig.getLastOpenTime() > weekMs) AdConfig.setWeekState(1)
            else AdConfig.setWeekState(0)
        }
        AdConfig.setLastOpenTime(System.currentTimeMillis())
        // 渠道处理
        if (StringUtils.isEmpty(AdConfig.getSavedChannel())) {
            AdConfig.setSavedChannel(ChannelUtil.getChannel())
        }
        if (!AdConfig.getSavedChannel().equals(ChannelUtil.getChannel())) {
            AdConfig.setAdCounter(0)
            AdConfig.setSplashCount(0)
            AdConfig.setSavedChannel(ChannelUtil.getChannel())
            CacheUtil.getInstance().clear()
            AdConfig.setSplashTime(0)
            AdConfig.setCloseCount(0)
            AdConfig.setPopupShown(0)
            AdConfig.setRetryCount(0)
            AdConfig.setPrivacyAccepted(false)
            AdConfig.setOpenCount(0)
            AdPrefs.getInstance().update()
            ConfigManager.getInstance().reset()
        }
        try {
            if (!StringUtils.isEmpty(AdConfig.getLastSplashDate())) {
                // parseDate can throw ParseException, which the catch below absorbs. Past
                // 86,400,000 ms, ad show state becomes 1 when the last ad date is empty or differs
                // from the current channel string.
                val elapsed = System.currentTimeMillis() - ChannelUtil.parseDate(AdConfig.getLastSplashDate())
                val dayMs = 24 * 60 * 60 * 1000L
                if (elapsed > dayMs) {
                    if (StringUtils.isEmpty(AdConfig.getLastAdDate())) AdConfig.setAdShowState(1)
                    else if (!AdConfig.getLastAdDate().equals(ChannelUtil.getChannel())) AdConfig.setAdShowState(1)
                }
            }
        } catch (e: ParseException) { e.printStackTrace() }
    }
    // endregion

    // region WebView / Popup 处理
    private fun initWebSettings() {
        // The first pass with state 0 flips it to 1, so later launches take the direct branch in
        // checkPrivacyState instead of the popup.
        if (AdConfig.getWebState() == 0) {
            AdConfig.setWebState(1)
            if (shouldSkipSetup()) return
        }
        val ua = binding?.webView?.settings?.userAgentString
        AdConfig.setUserAgent(ua)
        ApiCommonUtil.setWebReady(false)
        viewModel?.getSouYeTitle()
        scheduleAdFlow()
    }

    private fun checkPrivacyState() {
        // Web state 1 means web setup has run before, so the popup is skipped. Otherwise the popup
        // is shown 100 ms later through the handler.
        if (AdConfig.getWebState() == 1) {
            if (!shouldSkipSetup()) initWebSettings()
        } else {
            handler?.postDelayed({ showLaunchPopup() }, 100)
        }
    }

    private fun showLaunchPopup() {
        launchPopup = LaunchPopup(this).apply {
            showAtLocation(binding?.root, Gravity.NO_GRAVITY, 0, 0)
        }
        launchPopup?.setPopupListener(object : LaunchPopup.PopupListener {
            // Exit closes the screen without running web setup, so web state stays unchanged and
            // the popup shows again next launch.
            override fun onExit() {
                launchPopup?.dismiss()
                finish()
            }
            override fun onContinue() {
                launchPopup?.dismiss()
                initWebSettings()
            }
        })
    }
    // endregion

    // region Navigation
    private fun navigateToFamily() {
        startActivity(MyFamilyActivity::class.java)
        finish()
    }
    // endregion

    // region Observables
    override fun onFootViewChanged() {
        super.onFootViewChanged()
        // Throws if ActivityStack.instance is null; the dialog appears only while this activity is
        // on top.
        val top = ActivityStack.instance!!.getTopActivity()
        if (top == this) showNetChangeDialog()
    }

    override fun onNetSure() {
        super.onNetSure()
        // Unregisters the app-wide network receiver, then clears every activity on the stack.
        MyApplication.netReceiver?.let { unregisterReceiver(it) }
        ActivityStack.instance!!.clearAll()
    }

    override fun initFootViewObservable() {
        super.initFootViewObservable()
        viewModel!!.voidEvent.observe(this) {
            navigationDone = true
            // 延迟后跳转
            handler?.postDelayed({ navigateToFamily() }, 500)
        }
        viewModel!!.adInfoEvent.observe(this) { data ->
            navigationDone = true
            // On the very first ad response the count goes from 0 to 1 and navigation happens
            // without ads. Later responses show ad_position_1 unless ads are skipped or it is
            // empty.
            if (AdConfig.getAdShownCount() == 0) {
                AdConfig.setAdShownCount(1)
                handler?.postDelayed({ navigateToFamily() }, 200)
            } else {
                if (!AdConfig.isAdSkipped() && !data.ad_position_1.isNullOrEmpty()) {
                    AdNavigator.showAds(this, data.ad_position_1!!)
                } else {
                    handler?.postDelayed({ navigateToFamily() }, 200)
                }
            }
        }
    }
    // endregion

    // region ViewModel Provider
    override fun provideViewModel(): SplashLauchViewModel {
        return SplashLauchViewModel(
            MyApplication.getInstance()
        )
    }
    // endregion

    // region 辅助（延迟流程）
    private fun scheduleAdFlow() {
        // 延迟执行广告与邀请流程
        handler?.postDelayed({ startAdFlow() }, 30)
    }

    private fun startAdFlow() {
        val clipData = IntentReader.readData(this)
        viewModel?.getDKEnterAdInfo()
        handler?.postDelayed({
            if (!navigationDone) navigateToFamily()
        }, 3500)
        if (!StringUtils.isEmpty(clipData)) {
            MyApplication.inviteCode = clipData
            // 邀请信息格式：#invited#<id>#@#
            val p = Pattern.compile("#invited#(.+)#@#")
            val m = p.matcher(clipData)
            if (m.find()) {
                val vodId = m.group(1)
                if (!StringUtils.isEmpty(vodId)) {
                    ApiCommonUtil.sendInviteCode(vodId)
                } else ApiCommonUtil.sendInviteCode("")
            } else ApiCommonUtil.sendInviteCode("")
        } else ApiCommonUtil.sendInviteCode("")
    }

    private fun shouldSkipSetup(): Boolean { return false }
    // endregion
}
