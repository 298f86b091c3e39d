/*
 * Handles a submitted comment by closing the open dialog, if there is one, and then posting the
 * text for activity.playPosition through the view model.
 */
package com.elnedor.mchet.generalui.glook

import com.elnedor.mchet.widget.dialogs.look.GLookCommentDialog

class CommentSubmitListener constructor(private val activity: MyGLookDetailActivity) :
    GLookCommentDialog.OnCommentListener {
    override fun onComment(content: String) {
        if (activity.commentDialog != null)
            activity.commentDialog!!.dismiss()
        activity.viewModel!!.postComment(activity.playPosition, content, 0)
    }
}
