/*
 * Handles a feedback submission by closing the popup, if there is one, and then sending the tag
 * and content through the view model with the current video's id and sourceType.
 */
package com.elnedor.mchet.generalui.glook

import vendor.shared.lib.popup.FeedbackPopup

class FeedbackSubmitListener constructor(private val activity: MyGLookDetailActivity) :
    FeedbackPopup.OnSubmitListener {
    override fun onSubmit(tag: String, content: String) {
        if (activity.feedbackPopup != null)
            activity.feedbackPopup!!.dismiss()
        activity.viewModel!!.submitFeedback(1,
            tag,
            content,
            activity.videoDetail!!.id,
            activity.sourceType,
            "",
            "")
    }
}
