package com.elnedor.mchet.generalui.glook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import app.base.main.event.SkipSettingEvent;
import app.base.module.bus.EventBus;
import app.base.module.settings.AppSettings;
import app.base.module.store.LookHistoryStore;
import com.elnedor.mchet.data.database.local.table.VideoLookHistoryEntry;
import com.elnedor.mchet.data.database.local.table.VideoSkipEntry;
import com.jiandan.ji.R;
import com.jiandan.ji.Screens;
import com.jiandan.ji.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyGLookDetailActivityTest {
    @Before
    public void setUp() {
        TestServer.use();
        // the splash sets the app state before any other screen opens
        AppSettings.getInstance().setAppState(1);
        // the media as long as the listed episode or longer, else the screen takes the stream as cut short
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3 * 3600_000, 0));
    }

    static ActivityController<MyGLookDetailActivity> open(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyGLookDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("position", -1);
        return Robolectric.buildActivity(MyGLookDetailActivity.class, intent).setup();
    }

    /** The media the player was handed (the local proxy carries it base64 in src). */
    static String media(MyGLookDetailActivity a) {
        String url = a.getPlayer() == null ? null : a.getPlayer().getVideoUrl();
        if (url == null) return "";
        String src = Uri.parse(url).getQueryParameter("src");
        return src == null ? url : new String(Base64.getUrlDecoder().decode(src), StandardCharsets.UTF_8);
    }

    static MyGLookDetailActivity playing(int id, String media) {
        MyGLookDetailActivity a = open(id).get();
        boolean ok = Screens.waitFor(() -> media(a).contains(media) && a.getPlayer().isPlaying(), 10000);
        assertTrue(media(a), ok || Screens.waitFor(() -> media(a).contains(media) && a.getPlayer().isPlaying(), 10000));
        return a;
    }

    @Test
    public void openingAVideoLoadsTheDetailAndPlaysTheFirstEpisode() {
        MyGLookDetailActivity a = playing(201, "media/20101.m3u8");
        List<String> texts = Screens.texts(a.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("青石巷 第1集"));
        RecyclerView episodes = a.getBinding().tvComicRecycler;
        assertEquals(6, episodes.getAdapter().getItemCount());
        assertFalse(a.findViewById(R.id.player_error_layout).isShown());
    }

    @Test
    public void aSkipSettingStartsPlaybackAfterTheIntro() {
        MyGLookDetailActivity a = playing(203, "media/20301.m3u8");
        VideoSkipEntry skip = new VideoSkipEntry();
        skip.setId(203);
        skip.setProgress_head(40);
        EventBus.getDefault().post(new SkipSettingEvent(skip));
        assertTrue(Screens.waitFor(() -> a.getPlayer().getCurrentPosition() >= 40_000, 5000));
    }

    @Test
    public void clickingEpisodeTwoPlaysIt() {
        MyGLookDetailActivity a = playing(201, "media/20101.m3u8");
        RecyclerView episodes = a.getBinding().tvComicRecycler;
        episodes.measure(0, 0);
        episodes.layout(0, 0, 1000, 1000);
        episodes.getChildAt(1).performClick();
        assertTrue(media(a), Screens.waitFor(() -> media(a).contains("media/20102.m3u8"), 10000));
    }

    @Test
    public void leavingAfterPlayingSavesTheResumePoint() {
        ActivityController<MyGLookDetailActivity> c = open(202);
        MyGLookDetailActivity a = c.get();
        assertTrue(Screens.waitFor(() -> a.getPlayer() != null && a.getPlayer().isPlaying(), 20000));
        a.getPlayer().seekTo(30_000);
        Screens.settle(500);
        c.pause().stop().destroy();
        List<VideoLookHistoryEntry> rows = LookHistoryStore.getInstance().queryItemHistory(202);
        assertEquals(1, rows.size());
        assertTrue(String.valueOf(rows.get(0).getContentPosition()), rows.get(0).getContentPosition() >= 30_000);
    }
}
