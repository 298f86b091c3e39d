package app.base.module.event;

import app.base.module.model.CommentFilterItem;

/** Bus event (app.base.module.bus.EventBus). A row menu choice of the comment list: the chosen item and its index in the menu. */
public class CommentFilterEvent {

    private final CommentFilterItem item;
    private final int index;

    public CommentFilterEvent(CommentFilterItem item, int index) {
        this.item = item;
        this.index = index;
    }

    public CommentFilterItem getItem() {
        return item;
    }

    public int getIndex() {
        return index;
    }
}
