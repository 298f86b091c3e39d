package app.base.module.prefs

import android.content.Context
import android.content.SharedPreferences
import com.afoot.own.foot.FootApplication
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Ad counters and rotation positions by number, in SharedPreferences.
 * Counters (shows/loads per ad source and position) are read as getInt/getCount/getCounter/
 * getValue/getShowCount/getThreshold(key) and compared with an entry's daily cap (num); each
 * named setter writes its own key. Rotation positions remember the last list index used per ad
 * position. load() starts a new day's counters; update() clears everything (channel change).
 */
class AdPrefs private constructor() {

    private fun prefs(): SharedPreferences =
        FootApplication.instance!!.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    private fun read(key: Int): Int = prefs().getInt("k$key", 0)

    private fun write(key: Int, value: Int) {
        prefs().edit().putInt("k$key", value).apply()
    }

    // ---- reads by number ----
    fun getInt(key: Int): Int = read(key)
    fun getCount(key: Int): Int = read(key)
    fun getCounter(key: Int): Int = read(key)
    fun getValue(key: Int): Int = read(key)
    fun getShowCount(key: Int): Int = read(key)
    fun getThreshold(key: Int): Int = read(key)

    // ---- counters, one key each ----
    fun setCounter(value: Int) = write(13, value)
    fun setCounter(key: Int, value: Int) = write(key, value)
    fun setCloseCount(value: Int) = write(15, value)
    fun setDailyShowCount(value: Int) = write(16, value)
    fun setNativeCount(value: Int) = write(19, value)
    fun setPopupCount(value: Int) = write(29, value)
    fun setDownloadCount(value: Int) = write(30, value)
    fun setRewardCount(value: Int) = write(53, value)
    fun setAnotherSplashCounter(value: Int) = write(100, value)
    fun setPlayCount(value: Int) = write(102, value)
    fun setLoadCount(value: Int) = write(103, value)
    fun setCount(value: Int) = write(104, value)
    fun setExpressCount(value: Int) = write(105, value)
    fun setWatchCount(value: Int) = write(106, value)
    fun setCount107(value: Int) = write(107, value)
    fun setCount153(value: Int) = write(153, value)
    fun setCount163(value: Int) = write(163, value)
    fun setCount173(value: Int) = write(173, value)
    fun setCount183(value: Int) = write(183, value)
    fun setInterstitialShowCount(value: Int) = write(193, value)
    fun setCount203(value: Int) = write(203, value)
    fun setCount223(value: Int) = write(223, value)

    // ---- rotation positions (the index used last, recorded before loading) ----
    /** Player position-4 / short-drama position-10 reward ads (read as 23). */
    fun setAdIndex(index: Int) = write(23, index)
    fun setAdPosition(index: Int) = write(23, index)
    /** Download ads, position 5 (read as 24). */
    fun recordShown(index: Int) = write(24, index)
    /** Detail feed ads, position 8 (read as 25). */
    fun markUsed(index: Int) = write(25, index)
    /** Free-ad page, position 12 (read as 26). */
    fun setPosition(index: Int) = write(26, index)
    /** Feed ads (read as 27). */
    fun setIndex(index: Int) = write(27, index)
    /** Detail random ads, position 19 (read as 190). */
    fun markShown(index: Int) = write(190, index)

    /** Starts a new day: the per-day counters go back to 0, rotation positions stay. */
    fun load() {
        val p = prefs()
        val today = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())
        if (today == p.getString(DAY, null)) return
        val edit = p.edit()
        for (name in p.all.keys) {
            if (name == DAY) continue
            val key = name.removePrefix("k").toIntOrNull() ?: continue
            if (key !in POSITIONS) edit.remove(name)
        }
        edit.putString(DAY, today).apply()
    }

    /** Clears every counter and position. */
    fun update() {
        prefs().edit().clear().apply()
    }

    companion object {
        private const val PREFS = "ad_prefs"
        private const val DAY = "day"
        private val POSITIONS = setOf(23, 24, 25, 26, 27, 50, 190)
        private val INSTANCE = AdPrefs()

        @JvmStatic
        fun getInstance(): AdPrefs = INSTANCE
    }
}
