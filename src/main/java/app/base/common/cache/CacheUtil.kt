package app.base.common.cache

import android.content.Context
import android.content.SharedPreferences
import app.json.util.AdConfig
import com.afoot.own.foot.FootApplication
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Keyed list cache: one JSON list per key in SharedPreferences ("CACHE_HOT_SEARCH_SY",
 * "CACHE_HOME_TITLE_LIST_SY", ...). Written as put/putList/write/saveCache, read as
 * getList/get/readData (never null: an unknown key gives an empty list). The validity flag
 * marks the stored lists as fresh for the config cache key they were saved under.
 */
object CacheUtil {

    private const val PREFS = "list_cache"
    private const val VALID = "__cache_valid"
    private const val VALID_KEY = "__cache_valid_key"
    private val gson = Gson()

    private fun prefs(): SharedPreferences =
        FootApplication.instance!!.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    @JvmStatic
    fun getInstance(): CacheUtil = this

    @JvmStatic
    fun <T> readData(key: String, cls: Class<out T>): MutableList<T> {
        val json = prefs().getString(key, null) ?: return ArrayList()
        val type = TypeToken.getParameterized(ArrayList::class.java, cls).type
        val list: ArrayList<T>? = gson.fromJson(json, type)
        return list ?: ArrayList()
    }

    @JvmStatic
    fun <T> getList(key: String, cls: Class<out T>): MutableList<T> = readData(key, cls)

    @JvmStatic
    fun <T> get(key: String, cls: Class<out T>): MutableList<T> = readData(key, cls)

    @JvmStatic
    fun <T> write(key: String, list: List<T>?) {
        if (list == null) {
            prefs().edit().remove(key).apply()
        } else {
            prefs().edit().putString(key, gson.toJson(list)).apply()
        }
    }

    @JvmStatic
    fun <T> put(key: String, list: List<T>?) = write(key, list)

    @JvmStatic
    fun <T> putList(key: String, list: List<T>?) = write(key, list)

    @JvmStatic
    fun <T> saveCache(key: String, list: List<T>?) = write(key, list)

    /** Expired unless the lists were marked valid under this same config cache key. */
    @JvmStatic
    fun isCacheExpired(cacheKey: String?): Boolean {
        val p = prefs()
        return !p.getBoolean(VALID, false) || p.getString(VALID_KEY, null) != cacheKey
    }

    @JvmStatic
    fun setCacheValid(valid: Boolean) {
        prefs().edit().putBoolean(VALID, valid).putString(VALID_KEY, AdConfig.getCacheKey()).apply()
    }

    /** Drops every cached list (channel change). */
    fun clear() {
        prefs().edit().clear().apply()
    }
}
