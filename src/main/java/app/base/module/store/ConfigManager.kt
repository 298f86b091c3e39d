package app.base.module.store

import android.content.Context
import android.content.SharedPreferences
import com.afoot.own.foot.FootApplication

/**
 * Persisted set of seen keys (vod id + collection joined as text): onEvent records a key,
 * containsKey / checkPageVisible test it, reset() forgets them all.
 */
class ConfigManager private constructor() {

    private fun prefs(): SharedPreferences =
        FootApplication.instance!!.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    private fun keys(): Set<String> = prefs().getStringSet(KEYS, null) ?: emptySet()

    fun onEvent(key: String) {
        val updated = HashSet(keys())
        updated.add(key)
        prefs().edit().putStringSet(KEYS, updated).apply()
    }

    fun containsKey(key: String): Boolean = keys().contains(key)

    fun checkPageVisible(key: String): Boolean = containsKey(key)

    fun reset() {
        prefs().edit().remove(KEYS).apply()
    }

    companion object {
        private const val PREFS = "seen_keys"
        private const val KEYS = "keys"
        private val INSTANCE = ConfigManager()

        @JvmStatic
        fun getInstance(): ConfigManager = INSTANCE
    }
}
