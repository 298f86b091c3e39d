package com.elnedor.mchet.generalui.wu.downz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.module.storage.DownloadDbHelper;

import com.elnedor.mchet.data.database.local.table.VideoDownloadEntity;
import com.elnedor.mchet.data.entry.videodetail.VideoDetailEntity;
import com.elnedor.mchet.generalui.glook.viewmodel.MyGLookDetailViewModel;
import com.elnedor.mchet.widget.dialogs.look.GLookDetailTvAndComicDownloadPop;
import com.google.gson.Gson;
import com.jiandan.ji.R;
import app.base.module.settings.AppSettings;
import com.jiandan.ji.Screens;
import com.jiandan.ji.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Downloads: chosen in the detail's download picker, managed in DownZActivity. */
@RunWith(RobolectricTestRunner.class)
public class DownZTest {
    private static final int SERIES = 201;

    @Before
    public void setUp() {
        TestServer.use();
        AppSettings.getInstance().setAppState(1); // the process came up through the splash
        TestServer.post("/api/public/init", "", null);
    }

    private static File playlist(VideoDownloadEntity row) {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "download/" + row.getStreamid() + "/index.m3u8");
    }

    /**
     * The TV picker as the detail screen opens it for the series (the detail screen itself is
     * another area's): the episodes at the positions are clicked.
     */
    static List<VideoDownloadEntity> download(int... positions) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VideoDetailEntity entry = new Gson().fromJson(
                TestServer.post("/api/video/result", "vod_id=" + SERIES, null).get("result"), VideoDetailEntity.class);
        GLookDetailTvAndComicDownloadPop pop = new GLookDetailTvAndComicDownloadPop(host, host, entry.getVod_collection(), 0,
                entry, new MyGLookDetailViewModel(RuntimeEnvironment.getApplication()));
        View content = pop.getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 1080, 1920);
        RecyclerView list = content.findViewById(R.id.rv_list);
        for (int p : positions) {
            list.findViewHolderForAdapterPosition(p).itemView.performClick();
            Screens.settle(600);
        }
        Screens.waitFor(() -> DownloadDbHelper.getInstance().queryHistory().size() == positions.length
                && DownloadDbHelper.getInstance().queryHistory().stream().allMatch(r -> playlist(r).exists()), 15000);
        return DownloadDbHelper.getInstance().queryHistory();
    }

    private static List<TextView> withText(View root, String text) {
        List<TextView> out = new ArrayList<>();
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) out.add((TextView) root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(withText(((ViewGroup) root).getChildAt(i), text));
        }
        return out;
    }

    @Test
    public void choosingTwoEpisodesDownloadsBoth() {
        List<VideoDownloadEntity> rows = download(0, 1);
        assertEquals(2, rows.size());
        assertEquals(20101, rows.get(0).getCollection_id());
        assertEquals(20102, rows.get(1).getCollection_id());
        for (VideoDownloadEntity row : rows) {
            assertTrue("files of " + row.getComplete_name(), playlist(row).exists());
            assertEquals(0, row.getComplete());
        }
    }

    @Test
    public void tabsShowProgressThenCompletedAndDeleteRemovesRowsAndFiles() {
        List<VideoDownloadEntity> rows = download(0, 1);
        DownZActivity screen = Robolectric.buildActivity(DownZActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        // the downloading tab reads the engine's progress; at 100% the rows move to the completed tab
        assertTrue(Screens.waitFor(() -> DownloadDbHelper.getInstance().queryHistory().stream().allMatch(r -> r.getComplete() == 1), 8000));
        Screens.settle(300);
        screen.<androidx.viewpager.widget.ViewPager>findViewById(R.id.vp_content).setCurrentItem(1);
        Screens.settle(300);
        List<String> texts = Screens.texts(root);
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains(rows.get(0).getName())));
        // edit, select all, delete, confirm
        withText(root, "编辑").get(1).performClick();
        Screens.settle(100);
        withText(root, "全选").get(0).performClick();
        withText(root, "删除").get(0).performClick();
        Screens.settle(100);
        View dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        dialog.findViewById(R.id.tv_download_delete_sure).performClick();
        assertTrue(Screens.waitFor(() -> DownloadDbHelper.getInstance().queryHistory().isEmpty(), 5000));
        for (VideoDownloadEntity row : rows) assertFalse(playlist(row).exists());
    }
}
