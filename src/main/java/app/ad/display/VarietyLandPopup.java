/*
 * A landscape side popup lists a variety show's episodes in one column, marks the current one, can
 * reverse the order, and reports a chosen episode over the EventBus. episodeList holds the
 * caller's item references and serves as the adapter's data. The sort toggle reverses it in place,
 * and onEpisodeSelected uses the unchanged caller list to map a tapped row back to its original
 * index.
 */
package app.ad.display;

import app.base.module.bus.EventBus;
import app.base.main.collections.ListUtil;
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
import com.elnedor.mchet.widget.dialogs.look.adapter.GLookDetailVarietyLandAdapter;

import java.util.ArrayList;
import java.util.List;

public final class VarietyLandPopup extends PopupWindow {
    public final RecyclerView episodeRecycler;
    public GLookDetailVarietyLandAdapter adapter;
    public final TextView sortButton;
    public final List<VideoDetailBean> episodeList = new ArrayList();

    /**
     * i is the current episode's index. Every item in the caller's list has its check flag
     * rewritten, so only that index is checked.
     */
    public VarietyLandPopup(Context context, List<? extends VideoDetailBean> list, String text, String extraText, int i) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_layout_glook_detail_variety_land_set_num, null);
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
        this.adapter = new GLookDetailVarietyLandAdapter(context, this.episodeList, text);
        this.episodeRecycler.setAdapter(this.adapter);
        this.episodeRecycler.scrollToPosition(i);
        this.adapter.setOnItemClickListener(new GLookDetailVarietyLandAdapter.OnItemClickListener() {
            @Override
            public final void onItemClick(int i) {
                VarietyLandPopup.onEpisodeSelected(VarietyLandPopup.this, list, i);
            }
        });
        view.findViewById(R.id.ll_sort).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                VarietyLandPopup.onSortClick(VarietyLandPopup.this, view);
            }
        });
        // Wrap-content wide, match-parent tall and focusable, so the popup holds key focus while
        // it is open.
        setContentView(view);
        setWidth(-2);
        setHeight(-1);
        setTouchable(true);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(context.getResources().getDrawable(R.color.popupwindow_background));
    }

    /**
     * The sort label's enabled flag holds the order state. A tap toggles the flag and the label,
     * reverses episodeList, redraws and scrolls to the top.
     */
    public static final void onSortClick(VarietyLandPopup varietyLandPopup, View view) {
        if (varietyLandPopup.sortButton.isEnabled()) {
            varietyLandPopup.sortButton.setEnabled(false);
            varietyLandPopup.sortButton.setText("正序");
        } else {
            varietyLandPopup.sortButton.setEnabled(true);
            varietyLandPopup.sortButton.setText("倒序");
        }
        ListUtil.reverse(varietyLandPopup.episodeList);
        varietyLandPopup.adapter.notifyDataSetChanged();
        varietyLandPopup.episodeRecycler.scrollToPosition(0);
    }

    /**
     * Dismisses, then maps the tapped row to the last caller-list index with the same
     * getCollection value, or 0 if none matches. With 8 episodes reversed, row 0 is original index
     * 7. That index is posted after the adapter is updated with the tapped position.
     */
    public static final void onEpisodeSelected(VarietyLandPopup varietyLandPopup, List list, int i) {
        varietyLandPopup.dismiss();
        int size = list.size();
        int i2 = 0;
        for (int i3 = 0; i3 < size; i3++) {
            if (varietyLandPopup.episodeList.get(i).getCollection() == ((VideoDetailBean) list.get(i3)).getCollection()) {
                i2 = i3;
            }
        }
        varietyLandPopup.adapter.updateData(varietyLandPopup.episodeList, i);
        EventBus.getInstance().post(new EpisodeSelectEvent(i2));
    }

    /**
     * Sets the height to run from the anchor's bottom to 100 pixels past the screen bottom before
     * showing.
     */
    @Override
    public void showAsDropDown(View view) {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        setHeight(view.getResources().getDisplayMetrics().heightPixels - rect.bottom + 100);
        super.showAsDropDown(view);
    }
}
