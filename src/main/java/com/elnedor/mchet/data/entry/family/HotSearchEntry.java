package com.elnedor.mchet.data.entry.family;

/**
 * A hot search word (/api/search/hot_search); hot_type 1, 2 or 3 picks its badge.
 */
public class HotSearchEntry {
    private String name;
    private int hot_type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getHot_type() {
        return hot_type;
    }

    public void setHot_type(int hot_type) {
        this.hot_type = hot_type;
    }
}
