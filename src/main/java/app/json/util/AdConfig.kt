/*
 * Stores app settings in one private SharedPreferences file, each public getter or setter being a
 * one-line wrapper over a typed read or write of a named key. Every call reopens the file through
 * the application context, so the application instance must exist first. Writes use apply(), so a
 * later read in the same process sees the new value at once while the disk write finishes in the
 * background. Daily values keep a date stamp next to the value; a stale stamp makes the read
 * return 0 or false while the old value stays stored until the next daily write.
 */
package app.json.util

import android.content.Context
import android.content.SharedPreferences
import com.afoot.own.foot.FootApplication
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The app's settings store (SharedPreferences "app_config"): account, server config, ad state and
 * counters. The screens reach one stored value under several names; each group of names below
 * reads and writes ONE key. Values nobody sets read their default. The daily ad values
 * (ads watched today, today's ad-free flag) count for the day they were written only.
 */
object AdConfig {

    /**
     * The file name handed to getSharedPreferences; a different name opens a separate, empty file
     * in which every getter reads its default.
     */
    private const val PREFS = "app_config"

    // account
    private const val USER_ID = "user_id"
    /**
     * These strings are the stored names: changing one leaves the old value unreachable, and its
     * getter falls back to the default.
     */
    private const val TOKEN = "token"
    private const val LOGIN_TYPE = "login_type"
    private const val USER_NAME = "user_name"
    private const val NICKNAME = "nickname"
    private const val HEAD_IMG = "head_img"
    private const val SESSION_KEY = "session_key"
    private const val CREATE_TIME = "create_time"
    private const val NEW_USER_FLAG = "new_user_flag"
    private const val EXPIRED_FLAG = "expired_flag"
    private const val VIP = "vip"
    private const val IS_UPDATE = "is_update"
    private const val SEX = "sex"
    private const val BIRTHDAY = "birthday"

    // server config (sys_conf and friends)
    private const val BASE_DOMAIN = "base_domain"
    private const val API_URL2 = "api_url2"
    private const val DOMAIN_SWITCH_MODE = "domain_switch_mode"
    private const val PROJECTION = "is_projection"
    private const val WEBSITE = "website"
    private const val MAX_VIEW_NUM = "max_view_num"
    /**
     * Written in milliseconds as a Long by setAdViewTime and read back divided by 1000 by the
     * countdown getters.
     */
    private const val AD_VIEW_TIME = "ad_view_time"
    /**
     * Stored as a Long although setShowAdTime takes an Int, because the getters read it with
     * getLong, which throws ClassCastException on an Int value.
     */
    private const val SHOW_AD_TIME = "show_ad_time"
    private const val TODAY_VIEW_AD = "today_view_ad"
    private const val AD_DOWNLOAD_NUM = "ad_download_num"
    private const val HIDE_AD = "hide_ad"
    private const val OPEN_AD_1 = "is_open_1"
    private const val IS_BREAK = "is_break"
    private const val FEEDBACK_TAGS = "feedback_tags"
    private const val VOD_FEEDBACK_TAGS = "vod_feedback_tags"
    private const val RELOAD_COUNT = "reload_count"
    /**
     * Kept as an Int, unlike the millisecond keys above, which are Longs.
     */
    private const val OPEN_SCREEN_AD_TIME = "show_open_screen_ad_time"
    private const val P2P_CONFIG = "p2p_config"
    private const val CACHE_KEY = "cache_key"
    private const val AD_MODE = "ad_mode"
    private const val AD_TYPE = "ad_type"
    private const val CONFIG_STATE = "config_state"
    private const val AD_SWITCH = "ad_switch"
    private const val AD_FREQUENCY = "ad_frequency"
    private const val FEED_AD_MODE = "feed_ad_mode"
    private const val PLAYER_MODE = "player_mode"
    private const val SHARE_PLAY_MODE = "share_play_mode"
    private const val SOURCE_FLAG = "source_flag"
    private const val AD_TIME_MODE = "ad_time_mode"
    private const val AD_INTERVAL_SECONDS = "ad_interval_seconds"
    /**
     * Read as a float; this object has no setter for it, so the getters return 2.0f until it is
     * written.
     */
    private const val FAST_FORWARD_SPEED = "fast_forward_speed"
    private const val PLAY_COUNT = "play_count"
    private const val MAX_PLAY_COUNT = "max_play_count"
    private const val TOTAL_PLAY_COUNT = "total_play_count"

    // ad state
    private const val DAILY_COUNT = "daily_count"
    private const val ALL_AD_FREE = "all_ad_free"
    private const val REWARD_TIME = "reward_time"
    private const val STEP = "step"
    private const val DOWNLOAD_QUOTA = "download_quota"
    private const val FAIL_COUNT = "fail_count"
    private const val LAST_SHOW_TIME = "last_show_time"
    private const val WATCH_TIME = "watch_time"
    private const val AD_SHOWN_COUNT = "ad_shown_count"
    private const val AD_COUNTER = "ad_counter"
    private const val SPLASH_COUNT = "splash_count"
    private const val SPLASH_TIME = "splash_time"
    private const val CLOSE_COUNT = "close_count"
    private const val POPUP_SHOWN = "popup_shown"
    private const val RETRY_COUNT = "retry_count"
    private const val OPEN_COUNT = "open_count"
    private const val AD_SHOW_STATE = "ad_show_state"

    // app state
    private const val LAST_OPEN_TIME = "last_open_time"
    private const val WEEK_STATE = "week_state"
    private const val SAVED_CHANNEL = "saved_channel"
    private const val LAST_SPLASH_DATE = "last_splash_date"
    private const val LAST_AD_DATE = "last_ad_date"
    private const val WEB_STATE = "web_state"
    private const val USER_AGENT = "user_agent"
    private const val TEEN_MODE = "teen_mode"
    private const val LOCAL_VPN = "local_vpn"
    private const val RESTART_FLAG = "restart_flag"

    /**
     * The date stamp of a daily key is stored under the key plus this suffix, e.g. the stamp of
     * "daily_count" is "daily_count__day".
     */
    private const val DAY_SUFFIX = "__day"

    /**
     * The !! throws NullPointerException when FootApplication.instance is still null, so no getter
     * or setter can run before the application object exists.
     */
    private fun prefs(): SharedPreferences =
        FootApplication.instance!!.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /**
     * Each reader must match the type the key was written with; SharedPreferences throws
     * ClassCastException when an Int key is read with getLong, for instance.
     */
    private fun int(key: String, def: Int = 0): Int = prefs().getInt(key, def)
    private fun long(key: String, def: Long = 0L): Long = prefs().getLong(key, def)
    /**
     * A missing key and a stored null both come back as "", so callers cannot tell "never set"
     * from "cleared".
     */
    private fun str(key: String): String = prefs().getString(key, null) ?: ""
    private fun bool(key: String, def: Boolean = false): Boolean = prefs().getBoolean(key, def)
    /**
     * Each put opens its own editor and applies alone, so two puts in a row are two separate
     * commits.
     */
    private fun put(key: String, v: Int) = prefs().edit().putInt(key, v).apply()
    private fun put(key: String, v: Long) = prefs().edit().putLong(key, v).apply()
    /**
     * Passing null makes the editor remove the key, so str then reads it back as "".
     */
    private fun put(key: String, v: String?) = prefs().edit().putString(key, v).apply()
    private fun put(key: String, v: Boolean) = prefs().edit().putBoolean(key, v).apply()

    /**
     * Eight digits, year then month then day, in the device's default time zone, so the daily
     * values roll over at local midnight; a new formatter is created on each call.
     */
    private fun today(): String = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())
    /**
     * A key never written through putDaily has no stamp, and null never equals today's string, so
     * it reads as reset.
     */
    private fun isToday(key: String): Boolean = prefs().getString(key + DAY_SUFFIX, null) == today()
    /**
     * Example: a count of 3 stamped yesterday reads 0 today, and the stored 3 remains until
     * putDaily overwrites it.
     */
    private fun dailyInt(key: String): Int = if (isToday(key)) int(key) else 0
    /**
     * The stamp is checked first, so a stale true reads as false without touching the stored flag.
     */
    private fun dailyBool(key: String): Boolean = isToday(key) && bool(key)
    /**
     * Value and stamp go into one editor and one apply, so they are committed together; writing 0
     * or false also stamps today.
     */
    private fun putDaily(key: String, v: Int) =
        prefs().edit().putInt(key, v).putString(key + DAY_SUFFIX, today()).apply()
    private fun putDaily(key: String, v: Boolean) =
        prefs().edit().putBoolean(key, v).putString(key + DAY_SUFFIX, today()).apply()

    // ===================================== account =====================================

    /** User id; 0 = none. */
    @JvmStatic fun getUserId(): Int = int(USER_ID)
    /**
     * setUserId and saveUserId write the same key; either one replaces the stored id.
     */
    @JvmStatic fun setUserId(id: Int) = put(USER_ID, id)
    @JvmStatic fun saveUserId(id: Int) = put(USER_ID, id)

    /** Session token. */
    @JvmStatic fun getToken(): String = str(TOKEN)
    @JvmStatic fun getUserToken(): String = str(TOKEN)
    @JvmStatic fun getLoginToken(): String = str(TOKEN)
    /**
     * getUid returns the stored token string, the same value as getToken.
     */
    @JvmStatic fun getUid(): String = str(TOKEN)
    @JvmStatic fun setToken(token: String?) = put(TOKEN, token)
    @JvmStatic fun saveToken(token: String?) = put(TOKEN, token)
    @JvmStatic fun setUserToken(token: String?) = put(TOKEN, token)

    /** Login type: 0 = logged out, above 0 = logged in (1 after login, the server's type at init). */
    @JvmStatic fun getLoginState(): Int = int(LOGIN_TYPE)
    /**
     * getSwitchValue and getAccountType return the login type too, and setUserLevel overwrites
     * that same value.
     */
    @JvmStatic fun getSwitchValue(): Int = int(LOGIN_TYPE)
    @JvmStatic fun getAccountType(): Int = int(LOGIN_TYPE)
    @JvmStatic fun setLoginType(type: Int) = put(LOGIN_TYPE, type)
    @JvmStatic fun setUserLevel(level: Int) = put(LOGIN_TYPE, level)

    /** Account name shown on the Mine and report pages. */
    @JvmStatic fun getUserName(): String = str(USER_NAME)
    /**
     * getReportBody returns the stored account name, the value getUserName reads.
     */
    @JvmStatic fun getReportBody(): String = str(USER_NAME)
    @JvmStatic fun setUserName(name: String?) = put(USER_NAME, name)
    @JvmStatic fun saveAccount(account: String?) = put(USER_NAME, account)

    /**
     * The nickname is written here but has no getter in this object.
     */
    @JvmStatic fun saveNickname(nickname: String?) = put(NICKNAME, nickname)

    /** Avatar URL. */
    @JvmStatic fun getHeadUrl(): String = str(HEAD_IMG)
    @JvmStatic fun getHeader(): String = str(HEAD_IMG)
    @JvmStatic fun getReportHeader(): String = str(HEAD_IMG)
    @JvmStatic fun saveHeadImg(url: String?) = put(HEAD_IMG, url)

    @JvmStatic fun getSessionKey(): String = str(SESSION_KEY)
    @JvmStatic fun setSessionKey(key: String?) = put(SESSION_KEY, key)

    @JvmStatic fun getCreateTime(): String = str(CREATE_TIME)
    @JvmStatic fun setCreateTime(time: String?) = put(CREATE_TIME, time)

    /** 1 once the account is more than a day old; 0 (the default) = new user. */
    @JvmStatic fun getNewUserAdMode(): Int = int(NEW_USER_FLAG)
    @JvmStatic fun getUserMode(): Int = int(NEW_USER_FLAG)
    @JvmStatic fun setNewUserFlag(flag: Int) = put(NEW_USER_FLAG, flag)

    @JvmStatic fun setExpiredFlag(flag: Int) = put(EXPIRED_FLAG, flag)

    /** VIP as reported by the server's user info. */
    @JvmStatic fun isVip(): Boolean = bool(VIP)
    @JvmStatic fun isVipNoAd(): Boolean = bool(VIP)
    /**
     * Maps the stored VIP flag to 1 for true and 0 for false or unset.
     */
    @JvmStatic fun getVipState(): Int = if (bool(VIP)) 1 else 0
    @JvmStatic fun setVip(vip: Boolean) = put(VIP, vip)

    @JvmStatic fun setIsUpdate(isUpdate: Int) = put(IS_UPDATE, isUpdate)
    @JvmStatic fun setUpdate(isUpdate: Int) = put(IS_UPDATE, isUpdate)
    @JvmStatic fun setSex(sex: String?) = put(SEX, sex)
    @JvmStatic fun setBirthday(birthday: String?) = put(BIRTHDAY, birthday)

    // ================================== server config ==================================

    @JvmStatic fun getBaseDomain(): String = str(BASE_DOMAIN)
    @JvmStatic fun setBaseDomain(domain: String?) = put(BASE_DOMAIN, domain)
    @JvmStatic fun getApiUrl2(): String = str(API_URL2)
    @JvmStatic fun setApiUrl2(url: String?) = put(API_URL2, url)
    @JvmStatic fun getDomainSwitchMode(): Int = int(DOMAIN_SWITCH_MODE)

    /** Casting (lelink) allowed: 1 shows the cast buttons. */
    @JvmStatic fun getLelinkMode(): Int = int(PROJECTION)
    /**
     * getAdStyle reads the casting value, so it changes whenever setProjection is called.
     */
    @JvmStatic fun getAdStyle(): Int = int(PROJECTION)
    @JvmStatic fun setProjection(isProjection: Int) = put(PROJECTION, isProjection)

    @JvmStatic fun setWebsite(website: String?) = put(WEBSITE, website)
    @JvmStatic fun setMaxViewNum(num: Int) = put(MAX_VIEW_NUM, num)
    /**
     * Widens the Int milliseconds to Long so the value matches the getLong reads of the countdown
     * getters.
     */
    @JvmStatic fun setAdViewTime(ms: Int) = put(AD_VIEW_TIME, ms.toLong())

    /** Watch time (ms) after which the timed ads start. */
    @JvmStatic fun getPlayThresholdTime(): Long = long(SHOW_AD_TIME)
    @JvmStatic fun getAdWaitTime(): Long = long(SHOW_AD_TIME)
    @JvmStatic fun getAdGap(): Long = long(SHOW_AD_TIME)
    @JvmStatic fun getLimit(): Long = long(SHOW_AD_TIME)
    /**
     * Widened to Long for the same reason; the four threshold getters above all read this one
     * value.
     */
    @JvmStatic fun setShowAdTime(ms: Int) = put(SHOW_AD_TIME, ms.toLong())

    /** Reward videos to watch for a day without ads. */
    @JvmStatic fun getMaxCount(): Int = int(TODAY_VIEW_AD)
    @JvmStatic fun getAdTotal(): Int = int(TODAY_VIEW_AD)
    @JvmStatic fun getDailyAdLimit(): Int = int(TODAY_VIEW_AD)
    @JvmStatic fun setTodayViewAd(count: Int) = put(TODAY_VIEW_AD, count)

    /** Downloads granted per reward video. */
    @JvmStatic fun getPendingCount(): Int = int(AD_DOWNLOAD_NUM)
    @JvmStatic fun setAdDownloadNum(num: Int) = put(AD_DOWNLOAD_NUM, num)

    /** Server hide_ad: non-zero hides the entry ads. */
    @JvmStatic fun isAdHidden(): Boolean = int(HIDE_AD) != 0
    /**
     * Any non-zero value hides the ads, e.g. 2 does as well as 1.
     */
    @JvmStatic fun setHideAd(hideAd: Int) = put(HIDE_AD, hideAd)

    /** Splash ad (position 1) switch; on unless the server sends is_open_1 "0". */
    @JvmStatic fun isAdSkipped(): Boolean = !bool(OPEN_AD_1, true)
    @JvmStatic fun setOpenAd1(open: Boolean) = put(OPEN_AD_1, open)

    @JvmStatic fun setBreak(isBreak: String?) = put(IS_BREAK, isBreak)
    @JvmStatic fun getFeedbackTags(): String = str(FEEDBACK_TAGS)
    @JvmStatic fun setFeedbackTags(tags: String?) = put(FEEDBACK_TAGS, tags)
    @JvmStatic fun setVodFeedbackTags(tags: String?) = put(VOD_FEEDBACK_TAGS, tags)
    @JvmStatic fun setReloadCount(count: Int) = put(RELOAD_COUNT, count)
    /**
     * Stored as an Int in seconds or milliseconds as the caller passes it; no conversion happens
     * here.
     */
    @JvmStatic fun setOpenScreenAdTime(time: Int) = put(OPEN_SCREEN_AD_TIME, time)

    /** The p2p config string from get_sys_conf; empty = not loaded yet. */
    @JvmStatic fun getConfigString(): String = str(P2P_CONFIG)
    @JvmStatic fun setP2pConfig(config: String?) = put(P2P_CONFIG, config)

    @JvmStatic fun getCacheKey(): String = str(CACHE_KEY)

    @JvmStatic fun getAdMode(): Int = int(AD_MODE)
    @JvmStatic fun getAdType(): Int = int(AD_TYPE)
    @JvmStatic fun getConfigState(): Int = int(CONFIG_STATE)
    /** Global ad switch, on (1) unless configured otherwise. */
    @JvmStatic fun getAdSwitch(): Int = int(AD_SWITCH, 1)
    @JvmStatic fun getAdFrequency(): Int = int(AD_FREQUENCY)
    @JvmStatic fun getFeedAdMode(): Int = int(FEED_AD_MODE)
    @JvmStatic fun getPlayerMode(): Int = int(PLAYER_MODE)
    @JvmStatic fun getSharePlayMode(): Int = int(SHARE_PLAY_MODE)
    @JvmStatic fun getSourceFlag(): Int = int(SOURCE_FLAG)

    /** 0 = timed ads without waiting for the watch-time threshold. */
    @JvmStatic fun getAdEnableFlag(): Int = int(AD_TIME_MODE)
    @JvmStatic fun getAdLimit(): Int = int(AD_TIME_MODE)
    @JvmStatic fun getPlayMode(): Int = int(AD_TIME_MODE)

    /** Countdown length in seconds (play-URL expiry / ad-free time in the player): sys_conf ad_view_time, stored in ms. */
    @JvmStatic fun getAdCountdownSeconds(): Long = long(AD_VIEW_TIME) / 1000
    @JvmStatic fun getAdTimeoutSeconds(): Long = long(AD_VIEW_TIME) / 1000
    @JvmStatic fun getAdFreeSeconds(): Long = long(AD_VIEW_TIME) / 1000

    @JvmStatic fun getAdInterval(): Long = long(AD_INTERVAL_SECONDS)
    @JvmStatic fun getIntervalSeconds(): Long = long(AD_INTERVAL_SECONDS)

    /** The short-drama page's play-URL refresh interval: the same sys_conf ad_view_time as the detail countdown. */
    @JvmStatic fun getRefreshSeconds(): Int = (long(AD_VIEW_TIME) / 1000).toInt()

    /** Hold-to-fast-forward speed, e.g. 2.0 shows "2.0X". */
    @JvmStatic fun getFastForwardSpeed(): Float = prefs().getFloat(FAST_FORWARD_SPEED, 2.0f)
    @JvmStatic fun getSpeed(): Float = prefs().getFloat(FAST_FORWARD_SPEED, 2.0f)

    /** Plays counted against the configured maximum; with no maximum configured the cap is never reached. */
    @JvmStatic fun getPlayCount(): Int = int(PLAY_COUNT)
    @JvmStatic fun getStayCount(): Int = int(PLAY_COUNT)
    /**
     * The default Int.MAX_VALUE means a check such as count < max holds for any count an Int can
     * hold.
     */
    @JvmStatic fun getMaxPlayCount(): Int = int(MAX_PLAY_COUNT, Int.MAX_VALUE)
    @JvmStatic fun getStayLimit(): Int = int(MAX_PLAY_COUNT, Int.MAX_VALUE)
    @JvmStatic fun getTotalPlayCount(): Int = int(TOTAL_PLAY_COUNT)

    // ===================================== ad state =====================================

    /** Reward videos watched today. */
    @JvmStatic fun getDailyCount(): Int = dailyInt(DAILY_COUNT)
    /**
     * The four getters differ only in name; each reads today's count or 0 after the day has
     * changed.
     */
    @JvmStatic fun getAdWatched(): Int = dailyInt(DAILY_COUNT)
    @JvmStatic fun getWatchedCount(): Int = dailyInt(DAILY_COUNT)
    @JvmStatic fun getUsedCount(): Int = dailyInt(DAILY_COUNT)
    /**
     * Stamps today along with the count, e.g. setDailyCount(2) reads 2 until local midnight and 0
     * afterwards.
     */
    @JvmStatic fun setDailyCount(count: Int) = putDaily(DAILY_COUNT, count)

    /** Today's ad-free privilege, earned by watching getMaxCount() reward videos. */
    @JvmStatic fun isAdDisabled(): Boolean = dailyBool(ALL_AD_FREE)
    /**
     * isDisableAd, isNoAd and isLoginNeeded return the same daily ad-free flag as isAdDisabled.
     */
    @JvmStatic fun isDisableAd(): Boolean = dailyBool(ALL_AD_FREE)
    @JvmStatic fun isNoAd(): Boolean = dailyBool(ALL_AD_FREE)
    @JvmStatic fun isLoginNeeded(): Boolean = dailyBool(ALL_AD_FREE)
    /**
     * Both setters write the same daily flag; a true written today reads false from the next day
     * on without any further write.
     */
    @JvmStatic fun setFinished(finished: Boolean) = putDaily(ALL_AD_FREE, finished)
    @JvmStatic fun setAllAdFree(free: Boolean) = putDaily(ALL_AD_FREE, free)

    /** When the last reward was granted (epoch ms); 0 once it has been used. */
    @JvmStatic fun getLastRewardTime(): Long = long(REWARD_TIME)
    /**
     * Kept as a plain Long without a date stamp, so it survives the day change; setAdRewardDate
     * writes the same value.
     */
    @JvmStatic fun setLastRewardTime(time: Long) = put(REWARD_TIME, time)
    @JvmStatic fun setAdRewardDate(time: Long) = put(REWARD_TIME, time)
    /** Now, in the form setAdRewardDate stores. */
    @JvmStatic fun getCurrentDate(): Long = System.currentTimeMillis()

    @JvmStatic fun setStep(step: Int) = put(STEP, step)

    /** Free downloads left (ad-free download vouchers). */
    @JvmStatic fun getTotalDownloads(): Int = int(DOWNLOAD_QUOTA)
    /**
     * The four getters read one counter; callers change it by reading, adjusting and writing it
     * back through any of the three setters.
     */
    @JvmStatic fun getAdCount(): Int = int(DOWNLOAD_QUOTA)
    @JvmStatic fun getRemainingCount(): Int = int(DOWNLOAD_QUOTA)
    @JvmStatic fun getDownloadCount(): Int = int(DOWNLOAD_QUOTA)
    @JvmStatic fun setTotalDownloads(count: Int) = put(DOWNLOAD_QUOTA, count)
    @JvmStatic fun setAdCount(count: Int) = put(DOWNLOAD_QUOTA, count)
    @JvmStatic fun setRemainingCount(count: Int) = put(DOWNLOAD_QUOTA, count)

    @JvmStatic fun getFailCount(): Int = int(FAIL_COUNT)
    /**
     * A plain counter, not daily, so it keeps growing across days until a caller resets it.
     */
    @JvmStatic fun setFailCount(count: Int) = put(FAIL_COUNT, count)

    /** When an ad was last shown (epoch ms), checked against each entry's interval_time. */
    @JvmStatic fun getLastShowTime(): Long = long(LAST_SHOW_TIME)
    @JvmStatic fun getLastAdTime(): Long = long(LAST_SHOW_TIME)
    /**
     * getInterval returns this stored timestamp, not a duration.
     */
    @JvmStatic fun getLastTime(): Long = long(LAST_SHOW_TIME)
    @JvmStatic fun getInterval(): Long = long(LAST_SHOW_TIME)
    /**
     * The four setters share one timestamp, so recording any one kind of ad moves the interval
     * check for all of them.
     */
    @JvmStatic fun setLastShowTime(time: Long) = put(LAST_SHOW_TIME, time)
    @JvmStatic fun setLastInterstitialShowTime(time: Long) = put(LAST_SHOW_TIME, time)
    @JvmStatic fun setLastVideoShowTime(time: Long) = put(LAST_SHOW_TIME, time)
    @JvmStatic fun setLastDialogShowTime(time: Long) = put(LAST_SHOW_TIME, time)

    /** Total watch time (ms) over detail, short-drama and cast sessions. */
    @JvmStatic fun getWatchedTime(): Long = long(WATCH_TIME)
    /**
     * Each of these getters returns the same accumulated watch total in milliseconds.
     */
    @JvmStatic fun getStayOffset(): Long = long(WATCH_TIME)
    @JvmStatic fun getElapsed(): Long = long(WATCH_TIME)
    @JvmStatic fun getOffsetTime(): Long = long(WATCH_TIME)
    @JvmStatic fun getAdDelayMillis(): Long = long(WATCH_TIME)
    @JvmStatic fun getWatchTimeMillis(): Long = long(WATCH_TIME)
    /**
     * The setters replace the total; adding a session's time is the caller's read-add-write.
     */
    @JvmStatic fun setWatchedTime(ms: Long) = put(WATCH_TIME, ms)
    @JvmStatic fun saveStayTime(ms: Long) = put(WATCH_TIME, ms)
    @JvmStatic fun setElapsed(ms: Long) = put(WATCH_TIME, ms)

    /** 0 until the first splash ad event has been seen. */
    @JvmStatic fun getAdShownCount(): Int = int(AD_SHOWN_COUNT)
    /**
     * Stays 0 until a caller writes a non-zero count.
     */
    @JvmStatic fun setAdShownCount(count: Int) = put(AD_SHOWN_COUNT, count)

    /**
     * These setters have no matching getters in this object.
     */
    @JvmStatic fun setAdCounter(count: Int) = put(AD_COUNTER, count)
    @JvmStatic fun setSplashCount(count: Int) = put(SPLASH_COUNT, count)
    @JvmStatic fun setSplashTime(time: Long) = put(SPLASH_TIME, time)
    @JvmStatic fun setCloseCount(count: Int) = put(CLOSE_COUNT, count)
    @JvmStatic fun setPopupShown(count: Int) = put(POPUP_SHOWN, count)
    @JvmStatic fun setRetryCount(count: Int) = put(RETRY_COUNT, count)
    @JvmStatic fun setOpenCount(count: Int) = put(OPEN_COUNT, count)
    @JvmStatic fun setAdShowState(state: Int) = put(AD_SHOW_STATE, state)

    // ===================================== app state =====================================

    @JvmStatic fun getLastOpenTime(): Long = long(LAST_OPEN_TIME)
    /**
     * Stored as a Long timestamp; the getter reads 0 before the first write.
     */
    @JvmStatic fun setLastOpenTime(time: Long) = put(LAST_OPEN_TIME, time)
    @JvmStatic fun setWeekState(state: Int) = put(WEEK_STATE, state)

    /** Install channel recorded at the splash. */
    @JvmStatic fun getSavedChannel(): String = str(SAVED_CHANNEL)
    /**
     * getCurrentUserId returns the saved channel string.
     */
    @JvmStatic fun getCurrentUserId(): String = str(SAVED_CHANNEL)
    @JvmStatic fun setSavedChannel(channel: String?) = put(SAVED_CHANNEL, channel)

    /**
     * Neither date has a setter here, so both read "" until written.
     */
    @JvmStatic fun getLastSplashDate(): String = str(LAST_SPLASH_DATE)
    @JvmStatic fun getLastAdDate(): String = str(LAST_AD_DATE)

    /** Privacy terms accepted at the splash: 1 = accepted, so the popup is skipped. */
    @JvmStatic fun getWebState(): Int = int(WEB_STATE)
    @JvmStatic fun setWebState(state: Int) = put(WEB_STATE, state)
    /**
     * Stores true as 1 and false as 0, the values getWebState returns.
     */
    @JvmStatic fun setPrivacyAccepted(accepted: Boolean) = put(WEB_STATE, if (accepted) 1 else 0)

    @JvmStatic fun setUserAgent(ua: String?) = put(USER_AGENT, ua)

    /** Teen mode, set in settings and read at the splash. */
    @JvmStatic fun isTeenMode(): Boolean = bool(TEEN_MODE)
    /**
     * getIsQsn returns the same teen-mode flag as isTeenMode.
     */
    @JvmStatic fun getIsQsn(): Boolean = bool(TEEN_MODE)
    @JvmStatic fun setTeenMode(on: Boolean) = put(TEEN_MODE, on)

    /**
     * Reads false until setLocalVpn(true) has been called.
     */
    @JvmStatic fun isLocalVpn(): Boolean = bool(LOCAL_VPN)
    @JvmStatic fun setLocalVpn(on: Boolean) = put(LOCAL_VPN, on)

    /**
     * The restart flag is only written here; this object has no getter for it.
     */
    @JvmStatic fun setRestartFlag(flag: Int) = put(RESTART_FLAG, flag)
}
