/*
 * Robolectric tests of downloading: choosing episodes in the download picker, the files that
 * appear on disk, the downloads screen's tabs, the offline player, and the gates before a download
 * (reward ads, the daily cap and the server's limit). download drives a picker built directly over
 * the series' server data, then waits until DownloadDbHelper holds one row per tapped episode and
 * each row's index.m3u8 exists. openDownloads waits for every row to be complete and then switches
 * to the completed tab. setUp empties the process-wide download and look-history stores and makes
 * every media source report 3 hours, and tearDown resets the ad state that individual tests set.
 */
package com.elnedor.mchet.generalui.wu.downz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.PopupWindow;
import app.base.module.prefs.AdPrefs;
import app.json.util.AdConfig;
import com.elnedor.mchet.data.entry.adenter.AdInfoDetailEntry;
import com.elnedor.mchet.data.entry.adenter.AdInfoEntry;
import com.elnedor.mchet.generalui.glook.MyGLookDetailActivity;
import com.elnedor.mchet.generalui.wu.downz.downcomplete.second.MyIsDownZCompleteSecondActivity;
import org.junit.After;
import org.robolectric.shadows.ShadowToast;
import standin.AdFill;
import java.util.Arrays;
import java.util.Collections;

import androidx.recyclerview.widget.RecyclerView;

import app.base.module.store.LookHistoryStore;
import app.base.module.storage.DownloadDbHelper;

import com.elnedor.mchet.data.database.local.AppDatabase;
import com.elnedor.mchet.data.database.local.table.VideoDownloadEntity;
import com.elnedor.mchet.data.database.local.table.VideoLookHistoryEntry;
import com.elnedor.mchet.general.init.MyApplication;
import com.elnedor.mchet.generalui.wu.downz.complete.MyDownZCompleteActivity;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.ArrayList;
import java.util.List;

/** Downloads: chosen in the detail's download picker, managed in DownZActivity. */
@RunWith(RobolectricTestRunner.class)
public class DownZTest {
    /**
     * The series used by most tests. Its first two picker positions carry the collection ids 20101
     * and 20102.
     */
    private static final int SERIES = 201;

    @Before
    public void setUp() {
        TestServer.use();
        AppSettings.getInstance().setAppState(1); // the process came up through the splash
        TestServer.post("api/public/init", "", null);
        // the app's database helper is a process-wide singleton: this test's rows only
        DownloadDbHelper.getInstance().clear();
        // Emptied so that the single history row the offline-player test expects comes only from
        // that test.
        AppDatabase.getInstance().getWritableDatabase().delete(AppDatabase.TABLE_LOOK_HISTORY, null, null);
        // Every media source reports 10,800,000 ms (3 × 3600 × 1000) with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3 * 3600_000, 0));
    }

    @After
    public void tearDown() {
        // Undoes ad fill and ad info set by the reward-ad tests, so that later tests download
        // without an ad gate.
        AdFill.setFill(false);
        MyApplication.adInfoEntry = null;
    }

    private static File playlist(VideoDownloadEntity row) {
        // For a row whose stream id is s, this is files/download/s/index.m3u8 under the app's
        // files directory.
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "download/" + row.getStreamid() + "/index.m3u8");
    }

    /**
     * The TV picker as the detail screen opens it for the series (the detail screen itself is
     * another area's): the episodes at the positions are clicked.
     */
    static RecyclerView picker() {
        // A blank activity only hosts the popup. The popup is never shown.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VideoDetailEntity entry = new Gson().fromJson(
                TestServer.post("api/video/result", "vod_id=" + SERIES, null).get("result"), VideoDetailEntity.class);
        GLookDetailTvAndComicDownloadPop pop = new GLookDetailTvAndComicDownloadPop(host, host, entry.getVod_collection(), 0,
                entry, new MyGLookDetailViewModel(RuntimeEnvironment.getApplication()));
        View content = pop.getContentView();
        // Measured and laid out by hand at 1080×1920 because the popup is never shown. Without
        // this the RecyclerView has no children and findViewHolderForAdapterPosition returns null.
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 1080, 1920);
        return content.findViewById(R.id.rv_list);
    }

    static List<VideoDownloadEntity> download(int... positions) {
        RecyclerView list = picker();
        for (int p : positions) {
            list.findViewHolderForAdapterPosition(p).itemView.performClick();
            // Lets each tap's request finish before the next tap.
            Screens.settle(600);
        }
        // The wait's result is ignored, so a shortfall shows up in the caller's own size or file
        // assertions.
        Screens.waitFor(() -> DownloadDbHelper.getInstance().queryHistory().size() == positions.length
                && DownloadDbHelper.getInstance().queryHistory().stream().allMatch(r -> playlist(r).exists()), 15000);
        return DownloadDbHelper.getInstance().queryHistory();
    }

    private static List<TextView> withText(View root, String text) {
        // Collects every match in pre-order, unlike MineTest.find, so callers choose by index.
        // contentEquals compares the characters of any CharSequence, including spanned text.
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
        }
    }

    @Test
    public void aStartedEpisodeIsMarkedAndCancellingRemovesItsRowAndFiles() {
        VideoDownloadEntity row = download(0).get(0);
        RecyclerView list = picker();
        View item = list.findViewHolderForAdapterPosition(0).itemView;
        // A freshly built picker marks the already started episode, and tapping it again asks
        // whether to cancel.
        assertEquals("下载中", ((TextView) item.findViewById(R.id.tv_download_state)).getText().toString());
        item.performClick();
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertTrue(Screens.waitFor(() -> DownloadDbHelper.getInstance().queryHistory().isEmpty(), 5000));
        // Cancelling removes both the database row and the episode's directory contents.
        assertFalse(playlist(row).exists());
    }

    /** Opens the downloads screen; its downloading tab reads the engine's progress and moves finished rows on. */
    private static DownZActivity openDownloads() {
        DownZActivity screen = Robolectric.buildActivity(DownZActivity.class).setup().get();
        // Waits up to 8 s for every row to reach complete == 1 before the tab is switched.
        assertTrue(Screens.waitFor(() -> DownloadDbHelper.getInstance().queryHistory().stream().allMatch(r -> r.getComplete() == 1), 8000));
        // Pager index 1 is the completed tab that completedTab looks up by fragment class.
        screen.<androidx.viewpager.widget.ViewPager>findViewById(R.id.vp_content).setCurrentItem(1);
        Screens.settle(300);
        return screen;
    }

    private static View completedTab(DownZActivity screen) {
        for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.elnedor.mchet.generalui.wu.downz.downcomplete.MyIsDownZCompleteFragment) return f.getView();
        }
        // A missing completed fragment fails the test right away instead of returning null.
        throw new AssertionError("no completed tab");
    }

    @Test
    public void completedTabListsTheDownloadsAndDeleteRemovesRowsAndFiles() {
        List<VideoDownloadEntity> rows = download(0, 1);
        DownZActivity screen = openDownloads();
        View tab = completedTab(screen);
        List<String> texts = Screens.texts(tab);
        // Both episodes of the series are grouped under one entry showing the series name and an
        // episode count of 2.
        assertTrue(texts.toString(), texts.contains(rows.get(0).getName()) && texts.contains("共2集"));
        // Index 1 picks the second view in pre-order with that label, the edit button that
        // controls the completed tab.
        withText(screen.getWindow().getDecorView(), "编辑").get(1).performClick();
        Screens.settle(100);
        withText(tab, "全选").get(0).performClick();
        withText(tab, "删除").get(0).performClick();
        Screens.settle(100);
        // The delete only happens after the confirm dialog's button is tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_download_delete_sure).performClick();
        assertTrue(Screens.waitFor(() -> DownloadDbHelper.getInstance().queryHistory().isEmpty(), 5000));
        for (VideoDownloadEntity row : rows) assertFalse(playlist(row).exists());
    }

    @Test
    public void offlinePlayerPlaysACompletedEpisodeThroughTheProxyAndSavesHistory() {
        List<DataSource> played = new ArrayList<>();
        // Replaces setUp's provider with one that records each data source the player opens and
        // reports 2 minutes.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(120000, 0);
        });
        VideoDownloadEntity row = download(0).get(0);
        DownZActivity screen = openDownloads();
        RecyclerView list = findRecycler(completedTab(screen));
        list.getChildAt(0).performClick();
        Screens.settle(300);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyDownZCompleteActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<MyDownZCompleteActivity> player = Robolectric.buildActivity(MyDownZCompleteActivity.class, next).setup();
        Screens.settle(1500);
        // Playback goes through the local proxy, not the file. src is the row's original URL in
        // UTF-8, URL-safe Base64 without padding.
        String proxied = "http://127.0.0.1:" + MyApplication.proxyPort + "/resource.m3u8?src="
                + Base64.getUrlEncoder().withoutPadding().encodeToString(row.getOrginal_url().getBytes(StandardCharsets.UTF_8));
        assertTrue(played.contains(DataSource.toDataSource(proxied)));
        // Pausing the player is what writes the watch position checked below.
        player.pause();
        List<VideoLookHistoryEntry> history = LookHistoryStore.getInstance().queryItemHistory(row.getId());
        assertEquals(1, history.size());
        assertTrue(history.get(0).getContentPosition() > 0);
    }

    // ---- through the detail screen's download icon

    static MyGLookDetailActivity detail(int id) {
        // Extras: the video id and a position of -1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyGLookDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("position", -1);
        return Robolectric.buildActivity(MyGLookDetailActivity.class, intent).setup().get();
    }

    private static PopupWindow shownPicker(MyGLookDetailActivity a) {
        // Checks the TV, video and variety pickers in turn and returns the first one showing, or
        // null when none is.
        for (PopupWindow p : new PopupWindow[]{a.getDownloadPop(), a.getVideoDownloadPop(), a.getVarietyDownloadPop()}) {
            if (p != null && p.isShowing()) return p;
        }
        return null;
    }

    /** Taps the detail's download icon (until the detail has loaded); the shown picker's content. */
    static View detailPicker(MyGLookDetailActivity a) {
        View icon = a.findViewById(R.id.iv_download);
        // waitFor polls this again and again. Each pass taps only while no picker is showing, so a
        // picker that is already open is not tapped again.
        assertTrue(Screens.waitFor(() -> {
            if (shownPicker(a) == null) icon.performClick();
            return shownPicker(a) != null;
        }, 15000));
        View content = shownPicker(a).getContentView();
        // The shown popup's content is laid out by hand as well, so its list has view holders.
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 1080, 1920);
        return content;
    }

    private static void tap(MyGLookDetailActivity a, int position) {
        RecyclerView list = detailPicker(a).findViewById(R.id.rv_list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // A long settle, since a tap may go through ad and server checks before a download starts.
        Screens.settle(1500);
    }

    private static boolean downloaded(int vod, int episode) {
        // True only for a row with the given video id and collection id whose playlist file
        // exists.
        return DownloadDbHelper.getInstance().queryHistory().stream()
                .anyMatch(r -> r.getId() == vod && r.getCollection_id() == episode && playlist(r).exists());
    }

    @Test
    public void theDetailDownloadIconOpensThePickerOfEachVideoTypeAndDownloadsTheTappedEpisode() {
        // Each case holds the video id, the position tapped in its picker and the collection id
        // expected: a TV series, a movie and a variety show.
        int[][] cases = {{SERIES, 1, 20102}, {101, 0, 10101}, {301, 0, 30101}}; // tv, movie, variety
        for (int[] c : cases) {
            tap(detail(c[0]), c[1]);
            assertTrue("vod " + c[0], Screens.waitFor(() -> downloaded(c[0], c[2]), 15000));
        }
        // One row for each of the three cases.
        assertEquals(3, DownloadDbHelper.getInstance().queryHistory().size());
    }

    @Test
    public void aFinishedDownloadIsRecordedWithoutTheDownloadsScreenAndCountsAsUsedStorage() {
        MyGLookDetailActivity a = detail(SERIES);
        // Nothing has been downloaded yet, so the used-space label starts at zero.
        assertEquals("已用0B，", ((TextView) detailPicker(a).findViewById(R.id.tv_already_used)).getText().toString());
        tap(a, 0);
        // The detail screen alone, without the downloads screen open, must mark the row complete.
        assertTrue(Screens.waitFor(() -> DownloadDbHelper.getInstance().queryHistory().stream().anyMatch(r -> r.getComplete() == 1), 15000));
        shownPicker(a).dismiss();
        View again = detailPicker(a);
        RecyclerView list = again.findViewById(R.id.rv_list);
        assertEquals("已下载", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_download_state)).getText().toString());
        String used = ((TextView) again.findViewById(R.id.tv_already_used)).getText().toString();
        assertTrue(used, used.startsWith("已用") && !used.equals("已用0B，"));
        // The available-space text must be a number with a unit, for example "可用12.5G".
        assertTrue(((TextView) again.findViewById(R.id.tv_available)).getText().toString().matches("可用[0-9.]+[BKMG]"));
    }

    /** A reward ad at the download position; a watched one grants 2 downloads. */
    private static void rewardAdBeforeDownloads() {
        // The entry's fields are placed at ad position 5 and set as the app's ad info. AdConfig's
        // download number is 2, which is the count a watched ad grants.
        AdInfoDetailEntry reward = new AdInfoDetailEntry();
        reward.setAd_source_id(4);
        reward.setSdk_ad_id("reward-download");
        reward.setNew_user_has_ad(1);
        AdInfoEntry ads = new AdInfoEntry();
        ads.setAd_position_5(Collections.singletonList(reward));
        MyApplication.Companion.setAdInfo(ads);
        AdConfig.setAdDownloadNum(2);
    }

    @Test
    public void aWatchedRewardAdGrantsDownloadsWhichTheNextTapUses() {
        // Makes the reward ad load, so the first tap ends with the ad watched.
        AdFill.setFill(true);
        rewardAdBeforeDownloads();
        MyGLookDetailActivity a = detail(SERIES);
        tap(a, 0);
        // The first tap only grants the two downloads and starts none.
        assertEquals("已获取2次下载次数", ShadowToast.getTextOfLatestToast());
        assertEquals(2, AdConfig.getAdCount());
        assertTrue(DownloadDbHelper.getInstance().queryHistory().isEmpty());
        tap(a, 0);
        assertTrue(Screens.waitFor(() -> downloaded(SERIES, 20101), 15000));
        // The second tap spends one of the two granted downloads: 2 becomes 1.
        assertEquals(1, AdConfig.getAdCount());
    }

    @Test
    public void withNoFillTheFirstFailureStopsTheDownloadAndTheSecondGrantsTheDownloads() {
        // No fill is set, so the reward ad fails to load.
        rewardAdBeforeDownloads();
        MyGLookDetailActivity a = detail(SERIES);
        tap(a, 0);
        assertEquals("视频广告加载失败", ShadowToast.getTextOfLatestToast());
        assertEquals(0, AdConfig.getAdCount());
        tap(a, 0);
        // After the second failure the downloads are granted anyway, but still nothing is
        // downloaded.
        assertEquals("已获取2次下载次数", ShadowToast.getTextOfLatestToast());
        assertEquals(2, AdConfig.getAdCount());
        assertTrue(DownloadDbHelper.getInstance().queryHistory().isEmpty());
    }

    @Test
    public void withEveryRewardAdAtItsDailyCapATapDownloadsTheEpisode() {
        rewardAdBeforeDownloads();
        // A daily cap of 1 for the only reward ad. With the count already at 1, no ad is asked
        // for.
        MyApplication.adInfoEntry.getAd_position_5().get(0).setNum(1);
        AdPrefs.getInstance().setDownloadCount(1); // watched once today: the cap of 1 is reached
        tap(detail(SERIES), 0);
        assertTrue(Screens.waitFor(() -> downloaded(SERIES, 20101), 15000));
    }

    private static String newUser() {
        // A fresh account name such as dl482913 with a fixed password. Only the token from the
        // server's answer is returned.
        String form = "account=dl" + (System.nanoTime() % 1000000) + "&password=pass123";
        return TestServer.post("api/public/register", form, null).getAsJsonObject("result").get("token").getAsString();
    }

    @Test
    public void theServersDailyLimitStopsTheDownloadWithItsMessage() {
        String token = newUser();
        // Records 20 downloads against the new account's token before the tap.
        for (int i = 0; i < 20; i++) TestServer.post("api/user/down", "vod_id=201&collection_id=1", token);
        try {
            tap(detail(SERIES), 0);
            assertEquals("今日下载次数已用完", ShadowToast.getTextOfLatestToast());
            assertTrue(DownloadDbHelper.getInstance().queryHistory().isEmpty());
        } finally {
            newUser(); // later tests download as a user with downloads left
        }
    }

    // ---- a series in the completed tab, the offline player's controls

    private static ActivityController<MyDownZCompleteActivity> seriesPlayer(List<DataSource> played) {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(120000, 0);
        });
        download(0, 1);
        findRecycler(completedTab(openDownloads())).getChildAt(0).performClick();
        Screens.settle(300);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyIsDownZCompleteSecondActivity.class.getName(), next.getComponent().getClassName());
        MyIsDownZCompleteSecondActivity second = Robolectric.buildActivity(MyIsDownZCompleteSecondActivity.class, next).setup().get();
        RecyclerView episodes = findRecycler(second.getWindow().getDecorView());
        // Measured with unspecified specs and then laid out, so that the episode rows exist before
        // their texts are read.
        episodes.measure(0, 0);
        episodes.layout(0, 0, 1080, 1920);
        List<String> texts = Screens.texts(episodes);
        assertTrue(texts.toString(), texts.contains("青石巷 第1集") && texts.contains("青石巷 第2集"));
        // The first row is episode 1, which opens the offline player.
        episodes.getChildAt(0).performClick();
        Screens.settle(300);
        next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyDownZCompleteActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<MyDownZCompleteActivity> player = Robolectric.buildActivity(MyDownZCompleteActivity.class, next).setup();
        Screens.settle(1500);
        return player;
    }

    private static DataSource proxied(int episode) {
        VideoDownloadEntity row = DownloadDbHelper.getInstance().queryHistory().stream()
                .filter(r -> r.getCollection_id() == episode).findFirst().get();
        // Built the same way as in the single-episode player test, for the given episode's row.
        return DataSource.toDataSource("http://127.0.0.1:" + MyApplication.proxyPort + "/resource.m3u8?src="
                + Base64.getUrlEncoder().withoutPadding().encodeToString(row.getOrginal_url().getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void aSeriesInTheCompletedTabListsItsEpisodesAndPlaysTheTappedOne() {
        List<DataSource> played = new ArrayList<>();
        seriesPlayer(played);
        assertTrue(played.contains(proxied(20101)));
    }

    @Test
    public void theOfflinePlayerPlaysTheNextAndAChosenEpisodeAndChangesSpeed() {
        List<DataSource> played = new ArrayList<>();
        MyDownZCompleteActivity player = seriesPlayer(played).get();
        // The next button moves playback from episode 1 to episode 2.
        player.findViewById(R.id.iv_exo_next).performClick();
        assertTrue(Screens.waitFor(() -> played.contains(proxied(20102)), 5000));
        played.clear();
        player.findViewById(R.id.tv_set_num).performClick();
        Screens.settle(300);
        // The episode popup's content view is itself the RecyclerView of episode numbers.
        RecyclerView numbers = (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        numbers.measure(0, 0);
        numbers.layout(0, 0, 600, 1080);
        assertEquals(Arrays.asList("1", "2"), Screens.texts(numbers));
        numbers.getChildAt(0).performClick();
        assertTrue(Screens.waitFor(() -> played.contains(proxied(20101)), 5000));
        player.findViewById(R.id.rl_speed).performClick();
        Screens.settle(300);
        // Picks the 1.5X entry from the speed popup. The speed label must then show it.
        withText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "1.5X").get(0).performClick();
        assertEquals("1.5X", ((TextView) player.findViewById(R.id.tv_speed)).getText().toString());
    }

    private static RecyclerView findRecycler(View root) {
        // The first RecyclerView in pre-order, the root included, or null when there is none.
        if (root instanceof RecyclerView) return (RecyclerView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView r = findRecycler(((ViewGroup) root).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }
}
