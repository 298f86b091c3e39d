package com.elnedor.mchet.general.init

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import app.base.module.bus.EventBus
import app.base.module.event.FootViewEvent
import com.afoot.own.foot.FootApplication
import com.elnedor.mchet.data.entry.ApiconfEntry
import com.elnedor.mchet.data.entry.adenter.AdInfoEntry
import app.json.util.UserUtil
import com.elnedor.mchet.generalui.wu.downz.DownloadWatcher
import engine.LocalEngine
import java.io.File
import app.base.module.network.NetworkUtil

/**
 * The application: keeps the app-wide state the screens read (ad info from the splash, the invite
 * code, the domain list from the init call) and tells the screens when the network goes away.
 */
class MyApplication : FootApplication() {

    override fun onCreate() {
        super.onCreate()
        app = this
        val receiver = NetChangeReceiver()
        registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        netReceiver = receiver
        startP2p()
        DownloadWatcher.watch()
    }

    /** Starts the local download and playback engine and publishes its port to the screens. */
    fun startP2p() {
        val enginePort = LocalEngine.start(File(filesDir, "download")).port()
        port = enginePort
        localPort = enginePort
        proxyPort = enginePort
    }

    /** The application context, as the screens read it from [instance]. */
    @get:JvmName("context")
    val context: Context get() = applicationContext

    fun getAppContext(): Context = applicationContext

    /** Before a play request: makes sure the local engine is up (see [lastTime]). */
    fun showLoading() = startP2p()

    /** The local engine as the detail screen reaches it. */
    object CacheUtils {
        fun startP2p() = app.startP2p()
        fun getContext(): Context = app.applicationContext
    }

    /** Where the reward SDK calls read the user from; UserUtil.getUserId takes what these give. */
    object UserStore {
        fun currentUser(): Context = app.applicationContext
        fun getUserInfo(): Context = currentUser()
    }

    /** Posts [FootViewEvent] when the connection is lost, so the screen on top shows the network dialog. */
    class NetChangeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (isInitialStickyBroadcast) return
            if (!NetworkUtil.isNetworkAvailable(context)) EventBus.getInstance().post(FootViewEvent())
        }
    }

    companion object {
        private lateinit var app: MyApplication

        @JvmStatic
        fun getInstance(): MyApplication = app

        @JvmStatic
        fun getContext(): Context = app.applicationContext

        val instance: MyApplication
            @JvmName("app") get() = app

        /**
         * The local engine's port under the names the play paths check: below 7000 (0 before it
         * started) means the engine is not up yet, so they start it first (initSdk, reloadConfig,
         * resetLoad, showLoading, cacheUtils.startP2p: all [startP2p]).
         */
        val lastTime: Int get() = port
        val version: Int get() = port
        val pendingTime: Int get() = port
        val loadCount: Int get() = port
        val adHeightDifference: Int get() = port

        @JvmStatic fun initSdk() = app.startP2p()
        @JvmStatic fun reloadConfig() = app.startP2p()
        @JvmStatic fun resetLoad() = app.startP2p()

        val cacheUtils: CacheUtils get() = CacheUtils
        val userStore: UserStore get() = UserStore
        val userInfo: UserStore get() = UserStore

        /** Review mode hides the detail screen's account actions; off. */
        @JvmField
        var isReviewMode = false

        /** The fast-click guard, as the download popups read it. */
        val isFast: Boolean get() = UserUtil.isFastClick()
        val isLocked: Boolean get() = UserUtil.isFastClick()

        /** Set when the player could not connect. */
        @JvmField
        var isConnectFailed = false

        /** Set when the detail screen was left in the background on API 31; its back key then moves the task back. */
        @JvmField
        var pendingRestart = false
        val moveToBackOnExit: Boolean get() = pendingRestart

        /** No activity of the app is started. */
        val isInBackground: Boolean get() = app.isBackground

        /** Set when the clipboard held an invite. */
        @JvmField
        var inviteCode: String? = null

        @JvmField
        var netReceiver: BroadcastReceiver? = null

        /** The ad positions the splash loaded (`/api/ad/get_list`); read under several names. */
        @JvmField
        var adInfoEntry: AdInfoEntry? = null
        var adInfo: AdInfoEntry
            get() = adInfoEntry ?: AdInfoEntry()
            set(value) { adInfoEntry = value }
        val config: AdInfoEntry get() = adInfo
        val appConfig: AdInfoEntry get() = adInfo
        val appData: AdInfoEntry get() = adInfo
        val adConfig: AdInfoEntry get() = adInfo
        val adPositionInfo: AdInfoEntry get() = adInfo

        /** The domain list the init call saves (`sys_conf.api_conf`), tried by ApiDomainRetryHandler. */
        @JvmField
        var apiconfList: List<@JvmSuppressWildcards ApiconfEntry> = ArrayList()
        var getApiConfList: List<ApiconfEntry>?
            get() = apiconfList
            set(value) { apiconfList = value ?: ArrayList() }

        @JvmField
        var needShowAd = true

        /** The local engine's port, under the names the download and offline screens read. */
        @JvmField
        var port = 0
        @JvmField
        var localPort = 0
        @JvmField
        var proxyPort = 0
    }
}
