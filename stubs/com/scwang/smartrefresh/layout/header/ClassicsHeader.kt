/*
 * Stand-in for SmartRefreshLayout 1.x's ClassicsHeader (com.scwang.smartrefresh.layout), which
 * can't be had here: the served 3.0.0-alpha header under the old name. Kotlin, so that the static
 * label REFRESH_HEADER_FINISH the app assigns is the served one itself.
 */
package com.scwang.smartrefresh.layout.header

import android.content.Context

open class ClassicsHeader(context: Context?) : com.scwang.smart.refresh.header.ClassicsHeader(context!!) {

    companion object {
        /** The "refresh finished" label of headers built afterwards. */
        @JvmStatic
        var REFRESH_HEADER_FINISH: String?
            get() = com.scwang.smart.refresh.header.ClassicsHeader.REFRESH_HEADER_FINISH
            set(value) {
                com.scwang.smart.refresh.header.ClassicsHeader.REFRESH_HEADER_FINISH = value
            }
    }
}
