/*
 * Robolectric tests of the video detail screen's playback: loading the detail, a capped pre-roll
 * ad, intro skipping, switching episodes and sources, saving and resuming the watch position,
 * error reporting and retry, the play-URL countdown, playback speed and the episode popups. The
 * class also holds fixtures that DetailSocialTest reuses. open builds a screen and records its
 * controller in the static opened list, and tearDown destroys those controllers and removes what a
 * test left behind. playing waits until the player is playing and has been given the expected
 * media, which media reads back out of the player's URL. The popup helpers settle the main looper
 * before reading the latest popup, because popups show after the click returns.
 */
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

import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import app.base.module.prefs.AdPrefs;
import app.core.base.database.SkipEntryStore;
import app.json.util.AdConfig;
import com.elnedor.mchet.data.entry.adenter.AdInfoDetailEntry;
import com.elnedor.mchet.data.entry.adenter.AdInfoEntry;
import com.elnedor.mchet.general.init.MyApplication;
import com.google.gson.JsonElement;
import org.robolectric.Shadows;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyGLookDetailActivityTest {
    @Before
    public void setUp() {
        // Must run before any screen is built so that every request goes to the test server.
        TestServer.use();
        // the splash sets the app state before any other screen opens
        AppSettings.getInstance().setAppState(1);
        // the media as long as the listed episode or longer, else the screen takes the stream as cut short
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3 * 3600_000, 0));
    }

    /**
     * Static so that tearDown on a fresh instance, as DetailSocialTest calls it, still reaches
     * every controller any test opened.
     */
    static final List<ActivityController<MyGLookDetailActivity>> opened = new java.util.ArrayList<>();

    static ActivityController<MyGLookDetailActivity> open(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyGLookDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("position", -1);
        // setup() runs create, start and resume, so the returned screen is live and has begun
        // loading.
        ActivityController<MyGLookDetailActivity> c = Robolectric.buildActivity(MyGLookDetailActivity.class, intent).setup();
        opened.add(c);
        return c;
    }

    /** The screens a test left open stop listening to the app-wide bus; the history they saved goes. */
    @org.junit.After
    public void tearDown() {
        // The list is copied and cleared before closing anything, so it is empty even if a destroy
        // throws.
        List<ActivityController<MyGLookDetailActivity>> left = new java.util.ArrayList<>(opened);
        opened.clear();
        for (ActivityController<MyGLookDetailActivity> c : left) {
            // A test may already have destroyed its own controller; the check keeps it from being
            // destroyed twice.
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
        // the store outlives a test: the next test opens its videos afresh
        for (VideoLookHistoryEntry e : LookHistoryStore.getInstance().queryHistory()) {
            LookHistoryStore.getInstance().deleteHistory(e);
        }
        // Video 206's skip row is written by the more-menu skip test and is removed so later opens
        // of 206 start from the beginning.
        if (SkipEntryStore.getInstance().exists(206)) SkipEntryStore.getInstance().delete(206);
        // The ad info is app-wide, so it is reset to keep ad settings from one test out of the
        // next.
        MyApplication.adInfoEntry = null;
    }

    /** The media the player was handed (the local proxy carries it base64 in src). */
    static String media(MyGLookDetailActivity a) {
        // When the URL has a src query parameter, it is decoded as URL-safe base64 into UTF-8
        // text; otherwise the URL itself is returned. No player or no URL gives an empty string,
        // which contains no media path, so polls keep waiting.
        String url = a.getPlayer() == null ? null : a.getPlayer().getVideoUrl();
        if (url == null) return "";
        String src = Uri.parse(url).getQueryParameter("src");
        return src == null ? url : new String(Base64.getUrlDecoder().decode(src), StandardCharsets.UTF_8);
    }

    static MyGLookDetailActivity playing(int id, String media) {
        MyGLookDetailActivity a = open(id).get();
        // The first 10 s result is kept, and a second 10 s wait runs only if it failed, giving
        // slow starts up to 20 s; a failure message shows the media last handed over.
        boolean ok = Screens.waitFor(() -> media(a).contains(media) && a.getPlayer().isPlaying(), 10000);
        assertTrue(media(a), ok || Screens.waitFor(() -> media(a).contains(media) && a.getPlayer().isPlaying(), 10000));
        return a;
    }

    @Test
    public void openingAVideoLoadsTheDetailAndPlaysTheFirstEpisode() {
        MyGLookDetailActivity a = playing(201, "media/20101.m3u8");
        List<String> texts = Screens.texts(a.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("青石巷 第1集"));
        // the grid's tiles read their episodes; a video asking for no check shows no verification form
        assertTrue(texts.toString(), texts.containsAll(List.of("第1集", "第6集")));
        assertFalse(a.findViewById(R.id.wb_verify).isShown() || a.getBinding().phoneEdit.isShown());
        RecyclerView episodes = a.getBinding().tvComicRecycler;
        // Video 201 lists six episodes.
        assertEquals(6, episodes.getAdapter().getItemCount());
        assertFalse(a.findViewById(R.id.player_error_layout).isShown());
    }

    @Test
    public void withEveryPreRollAdAtItsDailyCapTheEpisodePlays() {
        AdInfoDetailEntry preRoll = new AdInfoDetailEntry();
        preRoll.setAd_source_id(5);
        preRoll.setNum(1);
        AdInfoEntry ads = new AdInfoEntry();
        ads.setAd_position_4(List.of(preRoll));
        MyApplication.Companion.setAdInfo(ads);
        AdPrefs.getInstance().setPlayCount(1); // shown once today: the cap of 1 is reached
        // The test passes only if the episode still starts, which playing asserts.
        playing(201, "media/20101.m3u8");
    }

    @Test
    public void aSkipSettingStartsPlaybackAfterTheIntro() {
        MyGLookDetailActivity a = playing(203, "media/20301.m3u8");
        VideoSkipEntry skip = new VideoSkipEntry();
        skip.setId(203);
        skip.setProgress_head(40);
        // The skip setting arrives as a bus event, and a head of 40 seconds must move playback to
        // at least 40 000 ms.
        EventBus.getDefault().post(new SkipSettingEvent(skip));
        assertTrue(Screens.waitFor(() -> a.getPlayer().getCurrentPosition() >= 40_000, 5000));
    }

    @Test
    public void clickingEpisodeTwoPlaysIt() {
        MyGLookDetailActivity a = playing(201, "media/20101.m3u8");
        RecyclerView episodes = a.getBinding().tvComicRecycler;
        // An unspecified measure followed by a 1000×1000 layout binds the tiles, so child 1 is the
        // second episode.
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
        // After a seek to 30 s and then pause, stop and destroy, exactly one history row must
        // exist for 202, at a content position of at least 30 000 ms.
        a.getPlayer().seekTo(30_000);
        Screens.settle(500);
        c.pause().stop().destroy();
        List<VideoLookHistoryEntry> rows = LookHistoryStore.getInstance().queryItemHistory(202);
        assertEquals(1, rows.size());
        assertTrue(String.valueOf(rows.get(0).getContentPosition()), rows.get(0).getContentPosition() >= 30_000);
    }

    static PopupWindow latestPopup() {
        // Robolectric's application shadow keeps the last PopupWindow that was shown.
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The newest popup shown, its row (a view with the text or id) clicked. */
    static void tapInPopup(Object row) {
        Screens.settle(300);
        PopupWindow p = latestPopup();
        assertTrue(p != null && p.isShowing());
        // An Integer is looked up as a view id and anything else as visible text through find; an
        // object that is neither type fails the String cast.
        View v = row instanceof Integer ? p.getContentView().findViewById((Integer) row) : find(p.getContentView(), (String) row);
        assertTrue(String.valueOf(row), v != null);
        v.performClick();
        Screens.settle(300);
    }

    static View find(View v, String text) {
        // Depth-first search that returns the first TextView, or subclass such as an EditText or
        // Button, whose text equals the given text exactly; contentEquals accepts any
        // CharSequence, so styled text matches too.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    @Test
    public void theNextOpenResumesFromTheSavedPosition() {
        ActivityController<MyGLookDetailActivity> c = open(204);
        MyGLookDetailActivity a = c.get();
        assertTrue(Screens.waitFor(() -> a.getPlayer() != null && a.getPlayer().isPlaying(), 20000));
        // Saving at 600 s and then opening the same video again must resume at or after 600 000
        // ms.
        a.getPlayer().seekTo(600_000);
        Screens.settle(500);
        c.pause().stop().destroy();
        MyGLookDetailActivity again = playing(204, "media/20401.m3u8");
        assertTrue(Screens.waitFor(() -> again.getPlayer().getCurrentPosition() >= 600_000, 5000));
    }

    @Test
    public void choosingTheOtherSourcePlaysItsUrl() {
        MyGLookDetailActivity a = playing(201, "media/20101.m3u8");
        a.findViewById(R.id.rl_source).performClick();
        tapInPopup("线路2");
        // Source 2 of video 201 plays a URL ending in -b.m3u8.
        assertTrue(media(a), Screens.waitFor(() -> media(a).contains("media/20101-b.m3u8") && a.getPlayer().isPlaying(), 10000));
    }

    @Test
    public void anOfficialSourcePlaysTheParsedUrlWithTheHeadersItCarries() throws Exception {
        MyGLookDetailActivity a = playing(108, "media/10801-o.m3u8");
        // VideoView keeps headers in a private field, so the test reads it by reflection to see
        // what the player received.
        java.lang.reflect.Field f = com.elnedor.mchet.widget.exo.dkPlayer.player.VideoView.class.getDeclaredField("headers");
        f.setAccessible(true);
        java.util.Map<?, ?> headers = (java.util.Map<?, ?>) f.get(a.getPlayer().getPlayerView());
        assertEquals("MchetPlayer/1.0", headers.get("User-Agent"));
        assertEquals("page/10801-o", headers.get("Referer"));
    }

    @Test
    public void aPlayErrorShowsTheErrorViewReportsTheLinkAndRetryPlaysAgain() {
        // Signs viewer02 in on the server before its feedback list is read with that user's token.
        TestServer.post("api/public/login", "account=viewer02&password=abcdef", null);
        // the second source's stream fails
        MyGLookDetailActivity[] shown = new MyGLookDetailActivity[1];
        // The provider is asked for each new data source. It schedules an I/O error 200 ms in only
        // once shown[0] is set and that screen's media is a -b stream, so the first episode plays
        // and the second source fails.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(3 * 3600_000, 0);
            if (shown[0] != null && media(shown[0]).contains("-b.m3u8")) info.scheduleErrorAtOffset(200, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
            return info;
        });
        MyGLookDetailActivity a = shown[0] = playing(205, "media/20501.m3u8");
        a.findViewById(R.id.rl_source).performClick();
        tapInPopup("线路2");
        View error = a.findViewById(R.id.player_error_layout);
        assertTrue(Screens.waitFor(error::isShown, 20000));
        boolean reported = false;
        // Any feedback entry of type 3 counts as the report of the failed link.
        for (JsonElement e : TestServer.post("api/user/feedback_list", "", "tok-viewer02").getAsJsonArray("result")) {
            reported |= e.getAsJsonObject().get("type").getAsInt() == 3;
        }
        assertTrue(reported);
        // retry goes back to the episode's own stream
        a.findViewById(R.id.exo_player_error_btn_id).performClick();
        // Retrying must hide the error view and play the episode's first stream again.
        assertTrue(Screens.waitFor(() -> media(a).contains("media/20501.m3u8") && a.getPlayer().isPlaying() && !error.isShown(), 20000));
    }

    @Test
    public void thePlayUrlIsAskedAgainWhenTheCountdownRunsOut() {
        // the init stores sys_conf ad_view_time (seconds) this way
        AdConfig.setAdViewTime(8 * 1000);
        MyGLookDetailActivity a = playing(201, "media/20101.m3u8");
        // The value from getDuration must stay the same over the first 3 s of the 8 s countdown.
        // Only after a further 6 s takes the total past 8 s (3 + 6 = 9) may it change.
        long start = a.getDuration();
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        Screens.settle(500);
        assertEquals(start, a.getDuration());
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6));
        // the answer to the new ask starts the countdown again
        assertTrue(Screens.waitFor(() -> a.getDuration() != start, 20000));
    }

    @Test
    public void speedPopupAndHoldToFastForward() {
        MyGLookDetailActivity a = playing(201, "media/20101.m3u8");
        a.findViewById(R.id.rl_speed).performClick();
        tapInPopup("1.5X");
        assertEquals(1.5f, a.getPlayer().getPlayerView().getSpeed(), 0.001);
        assertEquals("1.5X", ((TextView) a.findViewById(R.id.tv_speed)).getText().toString());
        View controls = a.getPlayer().getControls();
        long t = SystemClock.uptimeMillis();
        // A finger held down while the looper idles 800 ms must switch to AdConfig's fast-forward
        // speed and show its layout; lifting the finger must restore the chosen 1.5X.
        controls.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(800));
        assertEquals(AdConfig.getFastForwardSpeed(), a.getPlayer().getPlayerView().getSpeed(), 0.001);
        assertTrue(a.getPlayer().getPlayerView().getGestureFastForwardLayout().isShown());
        controls.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 50, 50, 0));
        assertEquals(1.5f, a.getPlayer().getPlayerView().getSpeed(), 0.001);
    }

    @Test
    public void skipSettingsFromTheMoreMenuAreStoredAndApplied() {
        MyGLookDetailActivity a = playing(206, "media/20601.m3u8");
        a.findViewById(R.id.iv_video_more).performClick();
        tapInPopup(R.id.tv_more_skip);
        Screens.settle(300);
        PopupWindow skip = latestPopup();
        ((SeekBar) skip.getContentView().findViewById(R.id.seekBarHead)).setProgress(50);
        tapInPopup(R.id.bt_sure);
        assertEquals(50, SkipEntryStore.getInstance().queryItemSkip(206).get(0).getProgress_head());
        assertTrue(Screens.waitFor(() -> a.getPlayer().getCurrentPosition() >= 50_000, 5000));
    }

    @Test
    public void theLandscapeEpisodePopupSwitchesAndCompletionPlaysTheNext() {
        MyGLookDetailActivity a = playing(207, "media/20701.m3u8");
        // Index 2 is the third episode, so 20703 plays. Seeking to 1.5 s before the three-hour end
        // set in setUp lets completion start 20704.
        tapRow(a.findViewById(R.id.tv_set_num), 2);
        assertTrue(media(a), Screens.waitFor(() -> media(a).contains("media/20703.m3u8") && a.getPlayer().isPlaying(), 10000));
        a.getPlayer().seekTo(3 * 3600_000 - 1500);
        assertTrue(media(a), Screens.waitFor(() -> media(a).contains("media/20704.m3u8") && a.getPlayer().isPlaying(), 15000));
    }

    @Test
    public void theVarietyLandPopupSwitchesEpisode() {
        MyGLookDetailActivity a = playing(302, "media/30201.m3u8");
        // Index 1 picks the second episode of variety video 302.
        tapRow(a.findViewById(R.id.tv_set_num), 1);
        assertTrue(media(a), Screens.waitFor(() -> media(a).contains("media/30202.m3u8") && a.getPlayer().isPlaying(), 10000));
    }

    @Test
    public void theEpisodePopupsOfThePortraitScreenSwitchEpisode() {
        MyGLookDetailActivity a = playing(201, "media/20101.m3u8");
        // The portrait entries are found by their visible text, and the same tapRow drives both
        // the drama popup and the variety popup.
        tapRow(find(a.getWindow().getDecorView(), "全部剧集"), 2);
        assertTrue(media(a), Screens.waitFor(() -> media(a).contains("media/20103.m3u8") && a.getPlayer().isPlaying(), 10000));
        MyGLookDetailActivity v = playing(302, "media/30201.m3u8");
        tapRow(find(v.getWindow().getDecorView(), "剧集列表"), 1);
        assertTrue(media(v), Screens.waitFor(() -> media(v).contains("media/30202.m3u8") && v.getPlayer().isPlaying(), 10000));
        // the portrait variety list: its rows read their episodes, and a row plays its episode
        View row = find(v.getBinding().varietyRecycler, "第3期");
        assertTrue(row != null);
        ((View) row.getParent()).performClick();
        assertTrue(media(v), Screens.waitFor(() -> media(v).contains("media/30203.m3u8") && v.getPlayer().isPlaying(), 10000));
    }

    /** Taps the screen's entry, then the row at index of the episode popup it opens. */
    private static void tapRow(View entry, int index) {
        entry.performClick();
        Screens.settle(300);
        // A 1000×3000 layout binds the rows, so index maps to child position as long as the wanted
        // row fits in that height.
        RecyclerView rows = latestPopup().getContentView().findViewById(R.id.rv_list);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 3000);
        rows.getChildAt(index).performClick();
    }
}
