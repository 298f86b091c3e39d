/*
 * Builds a full-width, focusable popup in code: an optional title from the detail's vod_name, then
 * a scrolling column with one label per bean reading 第N集, where N is the bean's collection value.
 * The bean whose adPosition equals current is drawn red and the rest black. Tapping a label posts
 * ScrollToVideoEvent through the EventBus singleton with that adPosition as both arguments, then
 * dismisses.
 */
package com.elnedor.mchet.widget.dialogs.sflash;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import app.base.module.bus.EventBus;
import app.base.module.event.ScrollToVideoEvent;

import com.elnedor.mchet.data.entry.videodetail.VideoDetailBean;
import com.elnedor.mchet.data.entry.videodetail.VideoDetailEntity;

import java.util.List;

/**
 * 短剧页的选集弹窗：the drama's name and its episodes (the page's non-ad pages); the page now
 * playing (current, an index into the full page list) is marked. A choice posts
 * ScrollToVideoEvent with the episode's page index (adPosition) and closes.
 */
public class SpeedPopMenu extends PopupWindow {

    public SpeedPopMenu(Activity activity, List<VideoDetailBean> episodes, int current, VideoDetailEntity detail) {
        super(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // A null detail only drops the title row; the episodes are still listed.
        if (detail != null) {
            TextView title = new TextView(activity);
            title.setText(detail.getVod_name());
            title.setPadding(24, 24, 24, 24);
            root.addView(title);
        }
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        for (VideoDetailBean bean : episodes) {
            TextView item = new TextView(activity);
            item.setText("第" + bean.getCollection() + "集");
            item.setPadding(24, 24, 24, 24);
            item.setTextColor(bean.getAdPosition() == current ? Color.RED : Color.BLACK);
            // Copied into a final local so each click lambda keeps its own bean's index.
            final int position = bean.getAdPosition();
            item.setOnClickListener(v -> {
                EventBus.getInstance().post(new ScrollToVideoEvent(position, position));
                dismiss();
            });
            list.addView(item);
        }
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(list);
        root.addView(scroll);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // With a background drawable set, outside touch and focus let a tap outside the popup or
        // the back key dismiss it.
        setOutsideTouchable(true);
        setFocusable(true);
    }
}
