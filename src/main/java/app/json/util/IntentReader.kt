package app.json.util

import android.content.ClipboardManager
import android.content.Context

/** Reads the text on the clipboard (the splash looks there for an invite). */
object IntentReader {

    /** The clipboard's first item as text, or "" when it holds none. */
    @JvmStatic
    fun readData(context: Context): String {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager? ?: return ""
        val clip = clipboard.primaryClip ?: return ""
        if (clip.itemCount == 0) return ""
        return clip.getItemAt(0).coerceToText(context)?.toString() ?: ""
    }
}
