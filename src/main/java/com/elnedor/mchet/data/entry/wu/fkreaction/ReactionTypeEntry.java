package com.elnedor.mchet.data.entry.wu.fkreaction;

import java.util.Objects;

/**
 * Toggling flag changes equals and hashCode, so don't mutate entries inside hash collections.
 */
public class ReactionTypeEntry {
    private String name;
    private boolean flag;

    public ReactionTypeEntry(String name, boolean flag) {
        this.name = name;
        this.flag = flag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ReactionTypeEntry)) return false;
        ReactionTypeEntry that = (ReactionTypeEntry) o;
        return flag == that.flag && Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, flag);
    }
}
