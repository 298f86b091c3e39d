/*
 * Tests the short-drama player screen, opened with an id extra for drama 3101. open() builds the
 * activity, lays out its decor at 1080x1920 and waits for episode 1 to play. source() recovers the
 * server address from the player's URL, and waitPlaying and assertPlaying match it against the
 * episode's file name. setUp clears the look-history table and makes ShadowMediaPlayer report a
 * 120 s video for every source. tearDown resets the ad info and the two AdPrefs counts that the
 * ad-cap test raises.
 */
package com.elnedor.mchet.generalui.sflash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.module.prefs.AdPrefs;
import app.base.module.settings.AppSettings;
import com.elnedor.mchet.data.entry.adenter.AdInfoDetailEntry;
import com.elnedor.mchet.data.entry.adenter.AdInfoEntry;
import com.elnedor.mchet.data.database.local.AppDatabase;
import com.elnedor.mchet.general.init.MyApplication;
import com.elnedor.mchet.widget.exo.dkPlayer.player.VideoView;
import com.jiandan.ji.R;
import com.jiandan.ji.Screens;
import com.jiandan.ji.TestServer;

import java.util.Base64;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The short-drama screen, opened as ViewLauncher opens it (extra id) for drama 3101 (episodes 310101..). */
@RunWith(RobolectricTestRunner.class)
public class MySFlashActivityTest {
    /**
     * Episode n's file id is DRAMA * 100 + n. For example, episode 3 is 310103.
     */
    private static final int DRAMA = 3101;

    @Before
    public void setUp() {
        TestServer.use();
        AppSettings.getInstance().setAppState(1); // the process came up through the splash
        // the app's database helper is a process-wide singleton: no history of earlier tests
        AppDatabase.getInstance().getWritableDatabase().delete(AppDatabase.TABLE_LOOK_HISTORY, null, null);
        // the host's media: every stream is a two-minute video
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(120000, 0));
    }

    @After
    public void tearDown() {
        MyApplication.adInfoEntry = null;
        AdPrefs.getInstance().setPopupCount(0);
        AdPrefs.getInstance().setPlayCount(0);
    }

    private static ActivityController<MySFlashActivity> open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MySFlashActivity.class).putExtra("id", DRAMA);
        ActivityController<MySFlashActivity> c = Robolectric.buildActivity(MySFlashActivity.class, intent).setup();
        // Lays out the decor so the page list creates its pages.
        c.get().getWindow().getDecorView().layout(0, 0, 1080, 1920);
        // waitPlaying does not assert. A timeout surfaces in the caller's assertPlaying.
        waitPlaying(c.get(), 1);
        return c;
    }

    /** The server's address of the episode the shared player has, read from the local proxy's src. */
    private static String source(MySFlashActivity a) {
        // Returns "" when there is no player or no URL, and the URL itself when it has no src
        // parameter.
        String url = a.getVideoView() == null ? null : a.getVideoView().getUrl();
        if (url == null) return "";
        String src = Uri.parse(url).getQueryParameter("src");
        // Replacing '+' with '-' and '/' with '_' moves a standard Base64 value into the URL-safe
        // alphabet, so the URL decoder accepts either form. Bytes become a string with the
        // platform charset.
        return src == null ? url : new String(Base64.getUrlDecoder().decode(src.replace('+', '-').replace('/', '_')));
    }

    /** Waits until the shared player plays the episode with that number. */
    private static void waitPlaying(MySFlashActivity a, int episode) {
        // For episode 2 the id is "/310102.m3u8". Both the source and the playing state must hold
        // within 10 s.
        String id = "/" + (DRAMA * 100 + episode) + ".m3u8";
        Screens.waitFor(() -> source(a).contains(id) && a.getVideoView().getPlayState() == VideoView.STATE_PLAYING, 10000);
    }

    private static void assertPlaying(MySFlashActivity a, int episode) {
        assertTrue(source(a), source(a).contains("/" + (DRAMA * 100 + episode) + ".m3u8"));
        assertEquals(VideoView.STATE_PLAYING, a.getVideoView().getPlayState());
    }

    @Test
    public void openingPlaysTheFirstEpisode() {
        assertPlaying(open().get(), 1);
    }

    @Test
    public void whenEveryEpisodeAdHasReachedItsDailyCapTheEpisodePlays() {
        // Two position-10 entries, sources 4 and 5, each have num 1, and both counts are already
        // 1. The test expects the episode to play anyway.
        AdInfoDetailEntry reward = new AdInfoDetailEntry();
        reward.setAd_source_id(4);
        reward.setNum(1);
        AdInfoDetailEntry dialog = new AdInfoDetailEntry();
        dialog.setAd_source_id(5);
        dialog.setNum(1);
        MyApplication.adInfoEntry = new AdInfoEntry();
        MyApplication.adInfoEntry.setAd_position_10(List.of(reward, dialog));
        AdPrefs.getInstance().setPopupCount(1); // the source-4 count, already at its cap of 1
        AdPrefs.getInstance().setPlayCount(1); // the source-5 count, already at its cap of 1
        assertPlaying(open().get(), 1);
    }

    @Test
    public void pagingToTheNextPlaysTheNextEpisode() {
        MySFlashActivity a = open().get();
        // Scrolling to position 1 acts as the swipe to the second episode.
        a.<RecyclerView>findViewById(R.id.page_list).smoothScrollToPosition(1); // a swipe
        waitPlaying(a, 2);
        assertPlaying(a, 2);
    }

    @Test
    public void episodeListJumpsToTheChosenOneAndTheNextOpenResumesThere() {
        ActivityController<MySFlashActivity> c = open();
        MySFlashActivity a = c.get();
        a.findViewById(R.id.tv_episode_list).performClick();
        PopupWindow list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Taps the episode-3 entry in the episode-list popup.
        click(list.getContentView(), "第3集");
        waitPlaying(a, 3);
        assertPlaying(a, 3);
        // Settles 1.5 s so a late refresh would have had time to show its error layer.
        Screens.settle(1500);
        // no error layer (which also hides the speed button) from a refresh that paired this page with the last one
        assertTrue(a.findViewById(R.id.rl_speed).isShown());
        assertFalse(a.findViewById(R.id.ll_tiktok_error).isShown());
        // A positive position shows playback advanced before the screen closes.
        long position = a.getVideoView().getCurrentPosition();
        assertTrue(position > 0);
        // Pause is where history is saved. Closing fully lets the reopen start from the saved
        // history.
        c.pause().stop().destroy(); // history saved on pause

        MySFlashActivity again = open().get();
        waitPlaying(again, 3);
        assertPlaying(again, 3);
        // The reopened screen must resume at episode 3, at or past the saved position.
        assertTrue(again.getVideoView().getCurrentPosition() >= position);
    }

    private static void click(View root, String text) {
        // Clicks every TextView whose text matches exactly. The recursion continues after a match,
        // so duplicates are all clicked.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) click(((ViewGroup) root).getChildAt(i), text);
        }
    }
}
