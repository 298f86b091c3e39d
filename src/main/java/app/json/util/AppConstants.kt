package app.json.util

import app.net.client.retry.RetryClient
import com.elnedor.mchet.general.init.MyApplication

object AppConstants {

    /** Watch time (ms) before the detail screen's timed ads may show. */
    const val cacheTimeout = 3 * 60 * 1000L

    /** Where ApiDomainRetryHandler asks, by code, for a fresh API domain: the configured server's /domain/{code}. */
    @JvmStatic
    fun getErrorImageUrl(code: String): String = RetryClient.baseUrl(MyApplication.getContext()) + "domain/" + code
}
