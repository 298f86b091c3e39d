package com.elnedor.mchet.generalui.glook

import com.google.gson.reflect.TypeToken

import com.elnedor.mchet.data.entry.videodetail.M3U8JsonEntry

// Captures List<M3U8JsonEntry> as a runtime type
class M3u8ListTypeToken : TypeToken<List<M3U8JsonEntry>>() {
}
