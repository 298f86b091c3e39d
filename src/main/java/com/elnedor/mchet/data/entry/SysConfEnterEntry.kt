/*
 * Holds a reassignable version number and a fixed list of channel strings.
 */
package com.elnedor.mchet.data.entry

data class SysConfEnterEntry(
    var version: Int,
    val channel: List<String>,
)
