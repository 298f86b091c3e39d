/*
 * Holds one ranking tab's numeric id and display name, both set and read through plain accessors.
 */
package com.elnedor.mchet.data.entry.parrange;

/**
 * A ranking tab (/api/topic/list).
 */
public class ArrangeListEntry {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
