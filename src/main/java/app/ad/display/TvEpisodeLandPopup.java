/*
 * A landscape popup shows a video's episodes in a four-column grid, marks the current one, lets
 * the user flip the display order, and reports a chosen episode through the EventBus. The
 * constructor sets the check flag on the caller's items and copies them into videoList, which the
 * sort toggle reverses in place. The caller's list keeps its order and is captured by the item
 * listener. onEpisodeSelected maps a tapped position in the possibly reversed videoList back to an
 * index in that original list before posting it.
 */
package app.ad.display;

import app.base.module.bus.EventBus;
import app.base.main.collections.ListUtil;
import app.base.main.event.EpisodeSelectEvent;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jiandan.ji.R;
import com.elnedor.mchet.data.entry.videodetail.VideoDetailBean;
import com.elnedor.mchet.widget.dialogs.look.adapter.GLookDetailTvAndComicLandAdapter;
import com.elnedor.mchet.widget.recycleview.HorizontalItemFourDecoration;

import java.util.ArrayList;
import java.util.List;

public final class TvEpisodeLandPopup extends PopupWindow {
    public final RecyclerView episodeRecycler;
    public GLookDetailTvAndComicLandAdapter adapter;
    public final TextView sortButton;
    public final List<VideoDetailBean> episodeList = new ArrayList();

    public final List<VideoDetailBean> videoList = new ArrayList();

    /**
     * i is the index of the current episode in list. The loop changes the passed-in items so that
     * only that index is checked; if i is out of range, none is.
     */
    public TvEpisodeLandPopup(Context context, List<? extends VideoDetailBean> list, int i) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_layout_glook_detail_land_tv_set_num, null);
        View findViewById = view.findViewById(R.id.rv_list);
        this.episodeRecycler = (RecyclerView) findViewById;
        View findViewById2 = view.findViewById(R.id.tv_sort);
        this.sortButton = (TextView) findViewById2;
        this.episodeRecycler.setLayoutManager(new GridLayoutManager(context, 4));
        this.episodeRecycler.addItemDecoration(new HorizontalItemFourDecoration((int) context.getResources().getDimension(R.dimen.dp_2), context));
        int size = list.size();
        for (int i2 = 0; i2 < size; i2++) {
            if (i == i2) {
                list.get(i2).setCheck(true);
            } else {
                list.get(i2).setCheck(false);
            }
        }
        this.videoList.addAll(list);
        this.adapter = new GLookDetailTvAndComicLandAdapter(context, this.episodeList);
        this.episodeRecycler.setAdapter(this.adapter);
        setContentView(view);
        setWidth(-2);
        setHeight(-1);
        setTouchable(true);
        setOutsideTouchable(true);
        setFocusable(false);
        setBackgroundDrawable(context.getResources().getDrawable(R.color.translucent));
        // Immersive sticky full screen with hidden navigation bar
        getContentView().setSystemUiVisibility(5894);
        view.measure(0, 0);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        update();
        // After the window is configured, the adapter is given videoList and the current index,
        // then the grid scrolls to that episode.
        this.adapter.updateData(this.videoList, i);
        this.episodeRecycler.scrollToPosition(i);
        this.adapter.setOnItemClickListener(new GLookDetailTvAndComicLandAdapter.OnItemClickListener() {
            @Override
            public final void onItemClick(int i) {
                TvEpisodeLandPopup.onEpisodeSelected(TvEpisodeLandPopup.this, list, i);
            }
        });
        view.findViewById(R.id.ll_sort).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TvEpisodeLandPopup.onSortClick(TvEpisodeLandPopup.this, view);
            }
        });
    }

    /**
     * The sort label's enabled flag serves as the order state. Each tap flips the flag and the
     * label text, reverses videoList in place, redraws every item and scrolls to the top, so two
     * taps restore the original order.
     */
    public static final void onSortClick(TvEpisodeLandPopup tvEpisodeLandPopup, View view) {
        if (tvEpisodeLandPopup.sortButton.isEnabled()) {
            tvEpisodeLandPopup.sortButton.setEnabled(false);
            tvEpisodeLandPopup.sortButton.setText("正序");
        } else {
            tvEpisodeLandPopup.sortButton.setEnabled(true);
            tvEpisodeLandPopup.sortButton.setText("倒序");
        }
        ListUtil.reverse(tvEpisodeLandPopup.videoList);
        tvEpisodeLandPopup.adapter.notifyDataSetChanged();
        tvEpisodeLandPopup.episodeRecycler.scrollToPosition(0);
    }

    /**
     * Dismisses first, then finds the original-list index whose getCollection value equals the
     * tapped item's. If several match, the last one wins; if none match, 0 is posted. Example:
     * with ten episodes reversed, tapping position 0 picks the item at original index 9, so
     * EpisodeSelectEvent(9) is posted.
     */
    public static final void onEpisodeSelected(TvEpisodeLandPopup tvEpisodeLandPopup, List list, int i) {
        tvEpisodeLandPopup.dismiss();
        int size = list.size();
        int i2 = 0;
        for (int i3 = 0; i3 < size; i3++) {
            if (tvEpisodeLandPopup.videoList.get(i).getCollection() == ((VideoDetailBean) list.get(i3)).getCollection()) {
                i2 = i3;
            }
        }
        tvEpisodeLandPopup.adapter.updateData(tvEpisodeLandPopup.videoList, i);
        EventBus.getInstance().post(new EpisodeSelectEvent(i2));
    }

    /**
     * Before showing, sets the height to run from the anchor's bottom edge to 100 pixels past the
     * screen bottom.
     */
    @Override
    public void showAsDropDown(View view) {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        setHeight(view.getResources().getDisplayMetrics().heightPixels - rect.bottom + 100);
        super.showAsDropDown(view);
    }
}
