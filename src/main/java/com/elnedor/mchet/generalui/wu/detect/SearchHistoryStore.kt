package com.elnedor.mchet.generalui.wu.detect

import app.base.common.cache.CacheUtil

/**
 * The search page's local history: the submitted keywords, newest first, each once, kept in the
 * app's cache under CACHE_SEARCH_HISTORY.
 */
object SearchHistoryStore {
    private const val KEY = "CACHE_SEARCH_HISTORY"

    fun list(): List<String> = CacheUtil.readData(KEY, String::class.java)

    fun add(keyword: String) {
        val list = CacheUtil.readData(KEY, String::class.java)
        list.remove(keyword)
        list.add(0, keyword)
        CacheUtil.write(KEY, list)
    }

    fun clear() {
        CacheUtil.write(KEY, ArrayList<String>())
    }
}
