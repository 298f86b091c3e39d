/*
 * Stand-in for SmartRefreshLayout 1.x's ClassicsHeader (com.scwang.smartrefresh.layout), which
 * can't be had here: the served 3.0.0-alpha header under the old name. Kotlin, so that the static
 * label ʽﾞ the app assigns is the served REFRESH_HEADER_FINISH itself.
 */
package com.scwang.smartrefresh.layout.header

import android.content.Context

open class ClassicsHeader(context: Context?) : com.scwang.smart.refresh.header.ClassicsHeader(context!!) {

    /** setTextSizeTitle, in sp */
    fun ʻ(size: Float): ClassicsHeader {
        setTextSizeTitle(size)
        return this
    }

    companion object {
        /** The "refresh finished" label of headers built afterwards. */
        @JvmStatic
        var ʽﾞ: String?
            get() = com.scwang.smart.refresh.header.ClassicsHeader.REFRESH_HEADER_FINISH
            set(value) {
                com.scwang.smart.refresh.header.ClassicsHeader.REFRESH_HEADER_FINISH = value
            }
    }
}
