/*
 * One filter group from getTypeList, with id, name, img and nested option lists in msg.
 */
package com.elnedor.mchet.data.entry.sxselect

data class SelectResultFilterEntry(
    var id: Int,
    var name: String,
    var img: String,
    var msg: List<SelectTypeItemEntry>,
)
