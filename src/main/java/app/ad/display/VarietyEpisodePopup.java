/*
 * A full-width popup lists a variety show's episodes in a single column, marks the current one,
 * lets the user reverse the order, and reports a chosen episode through the EventBus. Here
 * episodeList is both the adapter's data and the list the sort toggle reverses. The caller's list
 * keeps its order and is used to map a tapped row back to its original index. Tapping the top area
 * closes the popup, which is focusable and animated with pop_shop_anim.
 */
package app.ad.display;

import app.base.module.bus.EventBus;
import app.base.main.event.EpisodeSelectEvent;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jiandan.ji.R;
import com.elnedor.mchet.data.entry.videodetail.VideoDetailBean;
import com.elnedor.mchet.widget.dialogs.look.adapter.GLookDetailVarietyAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class VarietyEpisodePopup extends PopupWindow {
    public final RecyclerView episodeRecycler;
    public GLookDetailVarietyAdapter adapter;
    public final TextView sortButton;
    public final List<VideoDetailBean> episodeList = new ArrayList();

    /**
     * text is passed to the adapter, and i marks the current episode. The loop changes the check
     * flag on the caller's own items before they are copied.
     */
    public VarietyEpisodePopup(Context context, List<? extends VideoDetailBean> list, String text, String extraText, int i) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_layout_detail_glook_variety_set_num, null);
        View findViewById = view.findViewById(R.id.rv_list);
        this.episodeRecycler = (RecyclerView) findViewById;
        View findViewById2 = view.findViewById(R.id.tv_sort);
        this.sortButton = (TextView) findViewById2;
        this.episodeRecycler.setLayoutManager(new LinearLayoutManager(context));
        int size = list.size();
        for (int i2 = 0; i2 < size; i2++) {
            if (i == i2) {
                list.get(i2).setCheck(true);
            } else {
                list.get(i2).setCheck(false);
            }
        }
        this.episodeList.addAll(list);
        this.adapter = new GLookDetailVarietyAdapter(context, this.episodeList, text);
        this.episodeRecycler.setAdapter(this.adapter);
        this.episodeRecycler.scrollToPosition(i);
        // Dismisses, then scans the caller's list for the last item whose getCollection value
        // matches the tapped row, defaulting to 0. With 12 episodes reversed, tapping row 2
        // selects original index 9. The adapter is refreshed with the tapped position before the
        // index is posted.
        this.adapter.setOnItemClickListener(new GLookDetailVarietyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                dismiss();
                int size2 = list.size();
                int i2 = 0;
                for (int i3 = 0; i3 < size2; i3++) {
                    if (VarietyEpisodePopup.getEpisodeList(VarietyEpisodePopup.this).get(i).getCollection() == ((VideoDetailBean) list.get(i3)).getCollection()) {
                        i2 = i3;
                    }
                }
                getAdapter().updateData(VarietyEpisodePopup.getEpisodeList(VarietyEpisodePopup.this), i);
                EventBus.getInstance().post(new EpisodeSelectEvent(i2));
            }
        });
        view.findViewById(R.id.rl_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                VarietyEpisodePopup.onCloseClick(VarietyEpisodePopup.this, view);
            }
        });

        view.findViewById(R.id.ll_sort).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                VarietyEpisodePopup.onSortClick(VarietyEpisodePopup.this, view);
            }
        });
        // Match-parent on both axes. Because the window is focusable, the back key and outside
        // touches dismiss it; showAsDropDown later replaces the height.
        setContentView(view);
        setWidth(-1);
        setHeight(-1);
        setTouchable(true);
        setOutsideTouchable(true);
        setFocusable(true);
        setAnimationStyle(R.style.pop_shop_anim);
        setBackgroundDrawable(context.getResources().getDrawable(R.color.popupwindow_background));
    }

    /**
     * The sort label's enabled flag records the current order. Each tap flips it, reverses
     * episodeList in place, redraws all rows and returns to the top.
     */
    public static final void onSortClick(VarietyEpisodePopup varietyEpisodePopup, View view) {
        if (varietyEpisodePopup.sortButton.isEnabled()) {
            varietyEpisodePopup.sortButton.setEnabled(false);
            varietyEpisodePopup.sortButton.setText("正序");
        } else {
            varietyEpisodePopup.sortButton.setEnabled(true);
            varietyEpisodePopup.sortButton.setText("倒序");
        }
        Collections.reverse(varietyEpisodePopup.episodeList);
        varietyEpisodePopup.adapter.notifyDataSetChanged();
        varietyEpisodePopup.episodeRecycler.scrollToPosition(0);
    }

    /**
     * Before showing, the height becomes the screen height minus the anchor's bottom plus 100; for
     * example, 1920 - 700 + 100 = 1320.
     */
    @Override
    public void showAsDropDown(View view) {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        setHeight(view.getResources().getDisplayMetrics().heightPixels - rect.bottom + 100);
        super.showAsDropDown(view);
    }

    public static final void onCloseClick(VarietyEpisodePopup varietyEpisodePopup, View view) {
        varietyEpisodePopup.dismiss();
    }

    /**
     * Static accessor that the item listener uses to reach episodeList.
     */
    public static final List<VideoDetailBean> getEpisodeList(VarietyEpisodePopup popup) {
        return popup.episodeList;
    }

    public final GLookDetailVarietyAdapter getAdapter() {
        return adapter;
    }
}
