package app.json.util

import java.nio.charset.StandardCharsets
import java.util.Base64

/** Base64 for the local engine's `src=` parameter: URL-safe alphabet, no padding, one line. */
object Base64Codec {

    @JvmStatic
    fun encodeString(text: String?): String =
        Base64.getUrlEncoder().withoutPadding().encodeToString((text ?: "").toByteArray(StandardCharsets.UTF_8))
}
