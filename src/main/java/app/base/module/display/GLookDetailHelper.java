/*
 * Inflates the "more" menu into a wrap-content popup and wires its two entries. Each entry first
 * dismisses the menu, then either opens the skip-setting popup for the current video, anchored
 * under the player, or asks the activity to show its feedback popup.
 */
package app.base.module.display;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.jiandan.ji.R;
import com.elnedor.mchet.data.entry.videodetail.VideoDetailEntity;
import com.elnedor.mchet.generalui.glook.MyGLookDetailActivity;

import app.ad.display.SkipSettingPopup;

/**
 * The "more" menu of the detail screen (portrait): skip intro/outro settings of the video and
 * the feedback form.
 */
public class GLookDetailHelper extends PopupWindow {

    protected final MyGLookDetailActivity activity;
    protected final VideoDetailEntity videoDetail;

    public GLookDetailHelper(Context context, MyGLookDetailActivity activity, VideoDetailEntity videoDetail) {
        // The last argument makes the popup focusable, so it takes back presses and, with outside
        // touch enabled below, closes on a tap outside it.
        super(LayoutInflater.from(context).inflate(R.layout.pop_layout_glook_detail_more, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        this.videoDetail = videoDetail;
        setOutsideTouchable(true);
        View view = getContentView();
        view.findViewById(R.id.tv_more_skip).setOnClickListener(v -> {
            dismiss();
            // Without a video, the skip entry only closes the menu.
            if (this.videoDetail != null) {
                new SkipSettingPopup(activity, context, this.videoDetail.getId()).showAsDropDown(anchor());
            }
        });
        view.findViewById(R.id.tv_more_feedback).setOnClickListener(v -> {
            dismiss();
            activity.showFeedbackPopup();
        });
    }

    /** The view the skip settings open under: the player. */
    protected View anchor() {
        return activity.getBinding().exoPlayContextId;
    }
}
