package com.elnedor.mchet.utils.init

import app.base.module.store.EntryStore
import app.base.http.rx.RxTransformers
import app.json.util.AdConfig
import com.afoot.own.httpCommon.BaseInitResponse
import com.elnedor.mchet.data.entry.adenter.AdInfoEntry
import com.elnedor.mchet.data.netData.RetrofitUtil
import com.elnedor.mchet.general.init.MyApplication
import com.elnedor.mchet.generalui.wu.WuContentViewModel
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

/**
 * App-wide calls that no single screen owns: the device init with the invite code, the ad event
 * log, reloading the ad positions, and the session key.
 */
class ApiCommonUtil {
    companion object {
        /** Whether the splash has read the web view's user agent. */
        private var webReady = false

        /** Set when a screen finds no user id yet: the next init registers the device. */
        private var loggedIn = false

        /** The session key; cleared by the names below when there is no token or after login. */
        @JvmStatic
        var accountId: String
            get() = AdConfig.getSessionKey()
            set(value) = AdConfig.setSessionKey(value)

        val reporter: Companion get() = this

        @JvmStatic fun setWebReady(ready: Boolean) { webReady = ready }
        @JvmStatic fun setLoggedIn(value: Boolean) { loggedIn = value }
        @JvmStatic fun setToken(key: String) { accountId = key }
        @JvmStatic fun setApiKey(key: String) { accountId = key }
        @JvmStatic fun logout(key: String) { accountId = key }

        /** The device init (`/api/public/init`) with the inviter's code from the clipboard, or "". */
        @JvmStatic
        fun sendInviteCode(code: String) {
            WuContentViewModel(MyApplication.getInstance()).getMyInitUserDevice(code)
        }

        /**
         * Logs one ad event (`/api/log/ad`): event 1 fail, 2 show, 3 click, 4 cached, 5 close; adId
         * holds the error code on a failure.
         */
        @JvmStatic
        fun reportAdEvent(event: Int, adType: Int, sourceId: Int, position: Int, adId: Int, status: Int, index: Int, count: Int) {
            val map = HashMap<String, Any>()
            map["event"] = event
            map["ad_type"] = adType
            map["ad_source_id"] = sourceId
            map["ad_position"] = position
            map["ad_id"] = adId
            map["status"] = status
            map["index"] = index
            map["count"] = count
            RetrofitUtil.getInstance().logAd(map)
                .compose { RxTransformers.toSimpleSingle(it) }
                .subscribe({}, {})
        }

        @JvmStatic
        fun reportAd(event: Int, adType: Int, sourceId: Int, position: Int, adId: Int, status: Int, index: Int, count: Int) =
            reportAdEvent(event, adType, sourceId, position, adId, status, index, count)

        /** Reloads the ad positions (`/api/ad/get_list`) into the store and MyApplication. */
        @JvmStatic
        fun reloadAdInfo() {
            RetrofitUtil.getInstance().getAdInfo()
                .compose { RxTransformers.toSimpleSingle(it) }
                .subscribe(object : SingleObserver<BaseInitResponse<AdInfoEntry>> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onSuccess(resp: BaseInitResponse<AdInfoEntry>) {
                        if (resp.isOk && resp.result != null) {
                            EntryStore.saveEntry(MyApplication.getContext(), resp.result)
                            MyApplication.adInfoEntry = resp.result
                        }
                    }
                    override fun onError(e: Throwable) {}
                })
        }

        @JvmStatic fun refresh(state: Int) = reloadAdInfo()
        @JvmStatic fun refresh(force: Boolean, silent: Boolean) = reloadAdInfo()
        @JvmStatic fun reload(force: Boolean, silent: Boolean) = reloadAdInfo()
        @JvmStatic fun loadAdConfig(force: Boolean, silent: Boolean) = reloadAdInfo()
        @JvmStatic fun requestConfig(force: Boolean, silent: Boolean) = reloadAdInfo()
        @JvmStatic fun loadInterstitial(force: Boolean, silent: Boolean) = reloadAdInfo()
        @JvmStatic fun refreshAll() = reloadAdInfo()
        @JvmStatic fun showAd() = reloadAdInfo()
        @JvmStatic fun onAdConfigEmpty() = reloadAdInfo()
        @JvmStatic fun resetAdSource() = reloadAdInfo()
    }
}
