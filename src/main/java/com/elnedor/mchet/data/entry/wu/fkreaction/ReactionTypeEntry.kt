/*
 * Pairs a name with a boolean flag; both can be reassigned after construction.
 */
package com.elnedor.mchet.data.entry.wu.fkreaction

data class ReactionTypeEntry(
    var name: String,
    var flag: Boolean,
)
