package app.base.module.event;

/** Bus event (app.base.module.bus.EventBus). An action on a comment row: type 1 deletes it, other types report it. */
public class CommentActionEvent {

    private final int type;
    private final Object itemCommentVideoItemViewModel;

    public CommentActionEvent(int type, Object itemCommentVideoItemViewModel) {
        this.type = type;
        this.itemCommentVideoItemViewModel = itemCommentVideoItemViewModel;
    }

    public int getType() {
        return type;
    }

    public Object getItemCommentVideoItemViewModel() {
        return itemCommentVideoItemViewModel;
    }
}
