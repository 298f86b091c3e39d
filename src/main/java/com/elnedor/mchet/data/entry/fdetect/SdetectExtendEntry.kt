/*
 * Pairs an id with a vod_name; getSearchSuggestions returns a list of these.
 */
package com.elnedor.mchet.data.entry.fdetect

data class SdetectExtendEntry(
    var id: Int,
    var vod_name: String,
)
