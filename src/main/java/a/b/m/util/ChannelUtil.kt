package a.b.m.util

import android.content.pm.PackageManager
import com.afoot.own.foot.FootApplication
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Install channel (application meta-data "CHANNEL", "" when the manifest names none) and the
 * date helpers the screens use with it: parseDate ("yyyy-MM-dd"), parseTime and formatTime
 * ("yyyy-MM-dd HH:mm:ss").
 */
object ChannelUtil {

    private const val CHANNEL_KEY = "CHANNEL"

    @JvmStatic
    fun getChannel(): String {
        val context = FootApplication.instance!!.applicationContext
        return try {
            val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            info.metaData?.get(CHANNEL_KEY)?.toString() ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }

    @JvmStatic
    fun getChannelId(): String = getChannel()

    /** "yyyy-MM-dd" to epoch ms; throws ParseException for other text. */
    @JvmStatic
    @Throws(ParseException::class)
    fun parseDate(text: String?): Long {
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(text ?: "")
            ?: throw ParseException(text, 0)
        return date.time
    }

    /** "yyyy-MM-dd HH:mm:ss" to epoch ms; 0 when the text is not such a time. */
    @JvmStatic
    fun parseTime(text: String?): Long {
        return try {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(text ?: "")?.time ?: 0L
        } catch (e: ParseException) {
            0L
        }
    }

    /** Epoch ms as "yyyy-MM-dd HH:mm:ss". */
    @JvmStatic
    fun formatTime(ms: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(ms))
}
