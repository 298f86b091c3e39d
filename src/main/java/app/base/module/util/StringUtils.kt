package app.base.module.util

/**
 * Empty-text check shared by the screens and item view models.
 * Kotlin calls StringUtils.isEmpty(x) or keeps the companion as a value; Java calls
 * StringUtils.Companion.isEmpty(x) or StringUtils.INSTANCE.isEmpty(x).
 */
class StringUtils {
    companion object {
        @JvmField
        val INSTANCE: Companion = this

        /** True for null or zero length; callers trim first where blanks matter. */
        fun isEmpty(s: CharSequence?): Boolean = s == null || s.length == 0
    }
}
