package app.base.module.model;

import app.base.BaseViewModel;
import app.json.util.AdConfig;

import com.elnedor.mchet.data.entry.glook.VisualCommentEntry;
import com.elnedor.mchet.generalui.glook.viewmodel.MyGLookDetailViewModel;

/**
 * One row of the detail page's comment list. Its row menu (CommentFilterPopup) offers delete for the
 * user's own comment and report for the others.
 */
public final class CommentFilterItem extends BaseViewModel<MyGLookDetailViewModel> {
    public final VisualCommentEntry.CommentBean entity;

    public CommentFilterItem(MyGLookDetailViewModel viewModel, VisualCommentEntry.CommentBean entity) {
        super(viewModel);
        this.entity = entity;
    }

    /** The comment was written by the user logged in. */
    public boolean isMine() {
        return AdConfig.getUserId() != 0 && entity.getUser_id() == AdConfig.getUserId();
    }
}
