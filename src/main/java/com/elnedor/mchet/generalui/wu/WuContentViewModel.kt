/*
 * Backs a user profile screen with observable login and VIP text fields, click commands that open
 * other screens, and two chained network calls. The commands and the init block read AdConfig's
 * login state to decide what to show or open. getMyInitUserDevice posts a device/user init request
 * and writes the returned credentials and system configuration into AdConfig, then calls
 * loadWDUserInfo. loadWDUserInfo fills the promotion and ad-privilege texts and stores VIP and
 * profile flags. AdConfig is the state shared by both calls and the commands, and the token
 * captured before the init request keeps a late answer from overwriting newer credentials.
 */
package com.elnedor.mchet.generalui.wu

import app.command.ReplyCommand
import app.base.module.store.EntryStore
import app.json.util.AdConfig
import app.json.util.UserUtil
import app.retry.ApiDomainRetryHandler
import app.base.http.rx.RxTransformers
import app.base.common.session.SessionManager
import a.b.m.util.ChannelUtil
import app.base.module.util.LogUtil
import app.base.module.util.StringUtils
import android.app.Application
import android.os.Bundle
import androidx.databinding.ObservableField
import com.afoot.own.busCommon.event.SingleLiveEvent
import com.afoot.own.foot.BaseFootViewModel
import com.afoot.own.httpCommon.BaseInitResponse
import com.elnedor.mchet.data.entry.UserInitEntry
import com.elnedor.mchet.data.entry.wu.WuUserInfoEntry
import com.elnedor.mchet.data.netData.RetrofitUtil
import com.elnedor.mchet.general.init.MyApplication
import com.elnedor.mchet.generalui.dlenter.MyEnRollActivity
import com.elnedor.mchet.generalui.family.free.MyFamilyFreeAdActivity
import com.elnedor.mchet.generalui.promotion.activity.MyPromotionPageActivity
import com.elnedor.mchet.generalui.wu.config.MyConfigActivity
import com.elnedor.mchet.generalui.wu.downz.DownZActivity
import com.elnedor.mchet.generalui.wu.favorite.MyFavoriteActivity
import com.elnedor.mchet.generalui.wu.fkreaction.ReactionActivity
import com.elnedor.mchet.generalui.wu.syvarix.MySyvaRixActivity
import com.elnedor.mchet.generalui.wu.scresport.MyReportActivity
import com.elnedor.mchet.utils.init.ApiCommonUtil
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import me.jessyan.retrofiturlmanager.RetrofitUrlManager

class WuContentViewModel(application: Application) : BaseFootViewModel(application) {

    // login
    val isLoggedIn = ObservableField<Boolean>(false)
    /**
     * Set only from init, and only when the stored login state is positive.
     */
    val userName = ObservableField<String>()
    /**
     * Holds the id with an "ID:" prefix for display, unlike the raw id that copyIdCommand copies.
     */
    val userId = ObservableField<String>()
    val isAdEnabled = ObservableField<Boolean>(false)

    /**
     * Fired once from init when the stored login state is positive.
     */
    val loginEvent = SingleLiveEvent<Void>()

    // data
    val isVip = ObservableField<Boolean>(false)
    /**
     * Placeholder shown until loadWDUserInfo succeeds and replaces it with the real invited count.
     */
    val promotedCountText = ObservableField<String>("已推广0人")
    /**
     * Overwritten by loadWDUserInfo with either this same text or an expiry date.
     */
    val adPrivilegeText = ObservableField<String>("暂未享受免广告特权")
    val sharePrivilegeText = ObservableField<String>("分享可得终身免广告特权>")

    val downZCommand = ReplyCommand<Any> {
        startActivity(DownZActivity::class.java)
    }

    val reportCommand = ReplyCommand<Any> {
        // A positive login state opens the report screen; zero or a negative value sends the user
        // to the enrollment screen instead.
        if (AdConfig.getLoginState() > 0) {// 已登录
            startActivity(MyReportActivity::class.java)
        } else {// 未登录
            startActivity(MyEnRollActivity::class.java)
        }
    }

    val promotionCommand = ReplyCommand<Any> {
        startActivity(MyPromotionPageActivity::class.java)
    }

    /* 意见反馈 */
    val feedbackCommand = ReplyCommand<Any>{
        val bundle = Bundle().apply {
            putInt("flag", 2)//意见反馈
        }
        startActivity(ReactionActivity::class.java, bundle)
    }

    /* 家庭版免广告 */
    val familyFreeAdCommand = ReplyCommand<Any> {
        startActivity(MyFamilyFreeAdActivity::class.java)
    }

    val syvaRixCommand = ReplyCommand<Any> {
        startActivity(MySyvaRixActivity::class.java)
    }

    val favoriteCommand = ReplyCommand<Any> {
        // Uses the same login gate as reportCommand: logged-in users reach favorites, others go to
        // enrollment.
        if (AdConfig.getLoginState() > 0) {// 已登录
            startActivity(MyFavoriteActivity::class.java)
        } else {// 未登录
            startActivity(MyEnRollActivity::class.java)
        }
    }

    val configCommand = ReplyCommand<Any> {
        startActivity(MyConfigActivity::class.java)
    }

    /* 登录命令 */
    val enrollCommand = ReplyCommand<Any> {
        startActivity(MyEnRollActivity::class.java)
    }

    /* 复制ID */
    val copyIdCommand = ReplyCommand<Any> {
        // Copies the bare user id from AdConfig, without the "ID:" prefix shown in userId.
        UserUtil.copyToClipboard((AdConfig.getUserId().toString()))
    }


    /**
     * Login state is read only once, at construction, so these fields do not follow a later log-in
     * made through this class.
     */
    init {
        if (AdConfig.getLoginState() > 0) {
            isLoggedIn.set(true)
            userName.set(AdConfig.getUserName())
            userId.set(("ID:" + AdConfig.getUserId().toString()))
            loginEvent.call()
        } else {
            isLoggedIn.set(false)
        }
    }

    // =========================================相关网络请求==========================================

    /**
     * 用户初始化
     */
    fun getMyInitUserDevice(invited_by: String) {
        // Request body for userInit; both values are sent as strings.
        val map: MutableMap<String, Any> = HashMap()
        map["invited_by"] = invited_by
        // The install state is encoded as "1" or "0", not as a boolean.
        map["is_install"] = if (UserUtil.isInstalled()) "1" else "0"
        val sentToken = AdConfig.getToken() // an answer that comes after a log-out/log-in is not applied
        // retryWhen re-subscribes on failure according to ApiDomainRetryHandler, before the
        // transformers unwrap the response and map errors.
        RetrofitUtil.getInstance().userInit(map)
            .retryWhen(ApiDomainRetryHandler())
            .compose<BaseInitResponse<UserInitEntry?>>(RxTransformers::toSimpleSingle)
            .compose<BaseInitResponse<UserInitEntry?>>(
                RxTransformers::exceptionTransformers
            )
            .subscribe(object : SingleObserver<BaseInitResponse<UserInitEntry?>> {
                // The disposable is not passed to addSubscribe here, unlike in loadWDUserInfo.
                override fun onSubscribe(d: Disposable) {}

                override fun onSuccess(resp: BaseInitResponse<UserInitEntry?>) {
                    val holder = StringUtils
                    // If the response is not ok or has no result, nothing is stored and
                    // loadWDUserInfo is not called.
                    if (resp.isOk && resp.result != null) {
                        // token为空时清空SessionManager
                        if (holder.isEmpty(AdConfig.getToken())) {
                            SessionManager.getInstance().clear()
                        }
                        // If the token changed while the request was in flight, user_info is
                        // skipped, but the sys_conf block and loadWDUserInfo below still run.
                        if (resp.result?.user_info != null && sentToken == AdConfig.getToken()) {
                            resp.result?.user_info?.let {
                                AdConfig.setUserId(it.user_id)
                                AdConfig.setToken(it.token)
                                AdConfig.setLoginType(it.login_type)
                                // Creation time is stored only the first time one arrives, so the
                                // new-user flag is computed once and then kept.
                                if (holder.isEmpty(AdConfig.getCreateTime()) && !holder.isEmpty(
                                        it.create_time
                                    )
                                ) {
                                    AdConfig.setCreateTime(it.create_time)
                                    // 注册时间是否超过一天
                                    val currentTime = System.currentTimeMillis()
                                    val createTime = ChannelUtil.parseTime(
                                        it.create_time
                                    )
                                    // Example: an account created 30 hours ago gives a difference
                                    // above 86,400,000 ms, so the flag becomes 1; one created 2
                                    // hours ago gives 0.
                                    if ((currentTime - createTime) > 24 * 60 * 60 * 1000L) {
                                        AdConfig.setNewUserFlag(1)
                                    } else {
                                        AdConfig.setNewUserFlag(0)
                                    }
                                }
                                // 注册超过一天时置标记
                                val currentTime = System.currentTimeMillis()
                                // Recomputed on every successful init from the response's
                                // create_time, not from the stored one.
                                val createTime = ChannelUtil.parseTime(
                                    it.create_time
                                )
                                // This flag is only ever raised to 1 here and is never reset to 0.
                                if ((currentTime - createTime) > 24 * 60 * 60 * 1000L) {
                                    AdConfig.setExpiredFlag(1)
                                }
                            }
                        }

                        // 获取个人信息
                        loadWDUserInfo()

                        // 获取系统配置
                        resp.result?.sys_conf?.let {

                            // The domain list is kept in memory for this process and also cached
                            // under the CACHE_DOMAIN_LIST key.
                            MyApplication.getApiConfList = it.api_conf
                            EntryStore.saveList(
                                MyApplication.getContext(), "CACHE_DOMAIN_LIST",
                                it.api_conf
                            )
                            // The global Retrofit domain switches only when the new URL is
                            // non-empty and differs from the stored one, so an unchanged URL
                            // triggers no reset.
                            if (!holder.isEmpty(it.api_url2)) {
                                if (!AdConfig.getApiUrl2()
                                        .equals(it.api_url2)
                                ) {
                                    AdConfig.setApiUrl2(it.api_url2)
                                    RetrofitUrlManager.getInstance().setGlobalDomain(
                                        it.api_url2
                                    )
                                }
                            }
                            AdConfig.setProjection(it.is_projection)
                            AdConfig.setWebsite(it.website)
                            AdConfig.setMaxViewNum(it.max_view_num)
                            // Server values are in seconds and are stored in milliseconds, e.g. 5
                            // becomes 5000; the next line does the same.
                            AdConfig.setAdViewTime(it.ad_view_time * 1000)
                            AdConfig.setShowAdTime(it.show_ad_time * 1000)
                            AdConfig.setTodayViewAd(it.today_view_ad)
                            AdConfig.setAdDownloadNum(it.ad_download_num)
                            if (holder.isEmpty(
                                    it.hide_ad
                                ).not()
                            ) {
                                // An empty hide_ad leaves the stored value unchanged; a non-empty
                                // value is converted with String.toInt.
                                AdConfig.setHideAd(
                                    it.hide_ad.toInt()
                                )
                            }
                            if (holder.isEmpty(
                                    it.is_open_1
                                ).not()
                            ) {
                                // Any non-empty value other than "0" enables this ad.
                                if (it.is_open_1.equals("0")) {
                                    AdConfig.setOpenAd1(false)
                                } else {
                                    AdConfig.setOpenAd1(true)
                                }
                            }
                            if (holder.isEmpty(
                                    it.is_break
                                ).not()
                            ) {
                                // An empty is_break keeps whatever value was stored before.
                                AdConfig.setBreak(it.is_break)
                            }
                            AdConfig.setFeedbackTags(it.feedback_tags)
                            AdConfig.setVodFeedbackTags(it.vod_feedback_tags)
                            AdConfig.setReloadCount(it.reload_count)

                            // Zero or a negative value keeps the open-screen ad time already
                            // stored.
                            if (it.show_open_screen_ad_time > 0) {
                                AdConfig.setOpenScreenAdTime(it.show_open_screen_ad_time)
                            }
                            ApiCommonUtil.refresh(1)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    LogUtil.e("zhangsan", "错误为：$e")
                }
            })
    }

    /**
     * 加载wd用户信息
     */
    fun loadWDUserInfo() {
        RetrofitUtil.getInstance().getWuUserInfo()
            .retryWhen(ApiDomainRetryHandler())
            .compose<BaseInitResponse<WuUserInfoEntry?>>(RxTransformers::toSimpleSingle)
            .compose<BaseInitResponse<WuUserInfoEntry?>>(
                RxTransformers::exceptionTransformers
            )
            .subscribe(object : SingleObserver<BaseInitResponse<WuUserInfoEntry?>> {
                override fun onSubscribe(d: Disposable) {
                    // Registering the disposable lets the base view model dispose this request
                    // together with its other subscriptions.
                    addSubscribe(d)
                }

                override fun onSuccess(baseInitResponse: BaseInitResponse<WuUserInfoEntry?>) {
                    // A failed or empty response leaves the display texts and AdConfig as they
                    // were.
                    if (baseInitResponse.isOk && baseInitResponse.result != null) {
                        val result = baseInitResponse.result
                        if (result != null) {
                            promotedCountText.set("已推广" + result.invited_count + "人")
                            if (result.is_vip == 0) {
                                adPrivilegeText.set("暂未享受免广告特权")
                            } else {
                                // vip_validity is multiplied by 1000 before formatting, so a value
                                // of 90 is passed to formatTime as 90000.
                                adPrivilegeText.set(
                                    "免广告至：" + ChannelUtil.formatTime(
                                        result.vip_validity * 1000
                                    )
                                )
                            }

                            // The text above tests is_vip == 0, but this flag tests == 1, so a
                            // value such as 2 shows an expiry text while storing non-VIP.
                            if (result.is_vip == 1) {
                                AdConfig.setVip(true)
                            } else {
                                AdConfig.setVip(false)
                            }

                            // The update flag is always stored, but sex and birthday are only
                            // copied when it equals 1.
                            AdConfig.setUpdate(result.is_update)
                            if (result.is_update == 1) {
                                // The server codes are remapped: 0 becomes "2", 1 becomes "1", and
                                // any other value becomes an empty string.
                                AdConfig.setSex(
                                    if (result.sex == 0) "2"
                                    else if (result.sex == 1) "1"
                                    else ""
                                )
                                AdConfig.setBirthday(result.birthday)
                            }
                        }
                    }
                }

                override fun onError(throwable: Throwable) {
                    // A failure only dismisses the dialog; the texts keep their previous values.
                    dismissDialog()
                }
            })
    }
}
