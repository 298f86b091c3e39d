package com.elnedor.mchet.data.entry;

/**
 * One row of the daily ad-free task list: the n-th reward video to watch. isComplete tells whether
 * it was watched; isFirst and isLast mark the ends of the list.
 */
public class FreeAdListEntry {
    private String title;
    private boolean isComplete;
    private int index;
    private boolean isFirst;
    private boolean isLast;

    public FreeAdListEntry(String title, boolean isComplete, int index, boolean isFirst, boolean isLast) {
        this.title = title;
        this.isComplete = isComplete;
        this.index = index;
        this.isFirst = isFirst;
        this.isLast = isLast;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isComplete() {
        return isComplete;
    }

    public void setComplete(boolean isComplete) {
        this.isComplete = isComplete;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean isFirst) {
        this.isFirst = isFirst;
    }

    public boolean isLast() {
        return isLast;
    }

    public void setLast(boolean isLast) {
        this.isLast = isLast;
    }
}
