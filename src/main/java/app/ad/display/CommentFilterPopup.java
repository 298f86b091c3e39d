package app.ad.display;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jiandan.ji.R;

import app.base.module.model.CommentFilterItem;

/**
 * Row menu of a comment: "删除" (index 1) on the user's own comment, "举报" (index 2) on the others.
 */
public final class CommentFilterPopup extends PopupWindow {

    public interface OnItemClickListener {
        void onItemClick(CommentFilterItem item, int index);
    }

    /** Menu index of delete; the page deletes the comment for it and reports it for any other. */
    public static final int INDEX_DELETE = 1;
    public static final int INDEX_REPORT = 2;

    private OnItemClickListener listener;

    public CommentFilterPopup(Context context, final CommentFilterItem item) {
        super(context);
        TextView action = (TextView) LayoutInflater.from(context).inflate(R.layout.pop_layout_comment_filter, null);
        final int index = item.isMine() ? INDEX_DELETE : INDEX_REPORT;
        action.setText(index == INDEX_DELETE ? "删除" : "举报");
        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(item, index);
                }
            }
        });
        setContentView(action);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
