/*
 * A named group of string options; SelectResultFilterEntry.msg holds a list of these.
 */
package com.elnedor.mchet.data.entry.sxselect

data class SelectTypeItemEntry(
    var name: String,
    var data: List<String>,
)
