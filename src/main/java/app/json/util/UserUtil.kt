package app.json.util

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.text.SpannableString
import android.text.format.DateUtils
import android.view.View
import a.b.m.util.ChannelUtil
import app.span.SpanUtils
import com.elnedor.mchet.general.init.MyApplication
import java.security.MessageDigest

/**
 * The screens' shared helpers for the user, clicks, ad intervals, the local engine's URLs and the
 * device. Several names stand for one thing; each group below has one implementation and the
 * other names hand on to it.
 */
object UserUtil {

    private const val FAST_CLICK_MS = 500L
    private const val LOGIN_ACTIVITY = "com.elnedor.mchet.generalui.dlenter.MyEnRollActivity"

    private var lastClickTime = 0L

    // ================================ fast-click guard ================================

    /** True when called again within [FAST_CLICK_MS] of the last accepted click (the click is dropped). */
    @JvmStatic
    fun isFastClick(): Boolean {
        val now = System.currentTimeMillis()
        if (now - lastClickTime < FAST_CLICK_MS) return true
        lastClickTime = now
        return false
    }


    // ================================== login state ==================================

    /** Logged in: the ONE login key (AdConfig login type) above 0. */
    @JvmStatic fun isLoggedIn(): Boolean = AdConfig.getLoginState() > 0
    @JvmStatic fun isLoggedIn(context: Context?): Boolean = isLoggedIn()

    @JvmStatic fun isVip(): Boolean = AdConfig.isVip()

    /** The account's login type, compared by the screens with the server's type codes. */
    @JvmStatic fun getUserType(): Int = AdConfig.getLoginState()

    /** The stored user id, as the reward SDKs take it. */
    @JvmStatic fun getUserId(context: Context?): String = AdConfig.getUserId().toString()

    /** Opens the login page. */
    @JvmStatic
    fun openLoginPage(context: Context) {
        val intent = Intent().setClassName(context, LOGIN_ACTIVITY)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    // ========================== today's ad-free state refresh ==========================

    /**
     * Brings today's ad-free privilege up to date before an ad decision: once today's reward videos
     * reach the configured count, the day is ad-free.
     */
    @JvmStatic
    fun refreshUser() {
        val max = AdConfig.getMaxCount()
        if (max > 0 && AdConfig.getDailyCount() >= max && !AdConfig.isAdDisabled()) AdConfig.setAllAdFree(true)
    }


    // ================================= ad intervals =================================

    /** True while fewer than [intervalSeconds] have passed since [lastTimeMs] (an ad then waits). */
    @JvmStatic
    fun isWithinInterval(lastTimeMs: Long, intervalSeconds: Int): Boolean =
        System.currentTimeMillis() - lastTimeMs < intervalSeconds * 1000L


    /** True when [timeMs] falls on today's date. */
    @JvmStatic fun isToday(timeMs: Long): Boolean = DateUtils.isToday(timeMs)

    // ================================== scores ==================================

    @JvmStatic fun formatScore(score: String?): SpannableString = SpanUtils.formatScore(score)
    @JvmStatic fun formatDoubanScore(score: String?): SpannableString = formatScore(score)

    // ============================ local engine URLs ============================

    /** Playback through the local engine: it serves a finished download of [url], else passes on to it. */
    @JvmStatic
    fun buildUrl(url: String?): String =
        "http://127.0.0.1:" + MyApplication.port + "/resource.m3u8?src=" + Base64Codec.encodeString(url)

    /** The local engine's request that starts downloading [url]. */
    @JvmStatic
    fun videoUrlOneDownload(url: String?): String =
        "http://127.0.0.1:" + MyApplication.port + "/download_control?type=1&src=" + Base64Codec.encodeString(url)

    /** After the engine dropped a link's playback state: the screen starts over. */
    @JvmStatic
    fun refreshAfterDelete(activity: Activity) {
        activity.runOnUiThread { if (!activity.isFinishing) activity.recreate() }
    }

    // ================================ input checks ================================

    /** A mainland mobile number: 11 digits starting with 1. */
    @JvmStatic fun isValidPhone(phone: String?): Boolean = phone != null && phone.matches(Regex("1\\d{10}"))
    @JvmStatic fun isPhoneNumber(phone: String?): Boolean = isValidPhone(phone)

    /** Account names and passwords: letters and digits only. */
    @JvmStatic fun isValidFormat(text: String?): Boolean = text != null && text.matches(Regex("[A-Za-z0-9]+"))

    // ============================= app signature =============================

    /** MD5 (hex) of the app's signing certificate, sent to the server for the types that ask for it; "" if none. */
    @JvmStatic
    fun getSignature(): String {
        val context = MyApplication.getContext()
        return try {
            val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
            val cert = info.signingInfo?.apkContentsSigners?.firstOrNull() ?: return ""
            MessageDigest.getInstance("MD5").digest(cert.toByteArray()).joinToString("") { "%02x".format(it) }
        } catch (e: Exception) {
            ""
        }
    }

    @JvmStatic fun getCgi(): String = getSignature()
    @JvmStatic fun getUvgl(): String = getSignature()
    @JvmStatic fun getSrValue(): String = getSignature()

    // ================================ device / app ================================

    /** The install channel (manifest meta-data "CHANNEL"). */
    @JvmStatic fun getAppMetaData(context: Context?): String = ChannelUtil.getChannel()

    /** True for a fresh install (never updated since it was installed). */
    @JvmStatic
    fun isInstalled(): Boolean {
        val context = MyApplication.getContext()
        return try {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            info.firstInstallTime == info.lastUpdateTime
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    @JvmStatic
    fun copyToClipboard(text: String?) {
        val context = MyApplication.getContext()
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
    }

    @JvmStatic fun getScreenHeight(activity: Activity): Int = activity.resources.displayMetrics.heightPixels

    /** Height of the system navigation bar, 0 if the system names none. */
    @JvmStatic
    fun getBottomBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    /** Shows or hides [view]; true once it is visible. */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean): Boolean {
        view.visibility = if (visible) View.VISIBLE else View.GONE
        return view.visibility == View.VISIBLE
    }
}
