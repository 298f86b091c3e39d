/*
 * Drives the home screen under Robolectric against the local test server. Most tests start from
 * the splash activity, catch the intent it fires to MyFamilyActivity and build that activity. They
 * then check what the recommend page, channel tabs and sections show against what the server
 * returns for the same request. Helpers find views by text or walk the tree to the first
 * RecyclerView, and relayout forces a layout pass so lists bind rows that arrived since the last
 * one. The tall screen in @Config lets many rows lay out at once, since the checks only see bound
 * children.
 */
package com.elnedor.mchet.generalui.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elnedor.mchet.data.database.local.table.VideoLookHistoryEntry;
import com.elnedor.mchet.generalui.family.family.MyFamilyFragment;
import com.elnedor.mchet.generalui.family.family.more.MyFamilyMoreListActivity;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import server.StubServer;
import app.base.module.prefs.AdPrefs;
import com.elnedor.mchet.general.init.MyApplication;
import com.elnedor.mchet.data.entry.adenter.AdInfoDetailEntry;
import com.elnedor.mchet.data.entry.adenter.AdInfoEntry;

import app.base.module.store.LookHistoryStore;
import app.json.util.AdConfig;
import com.elnedor.mchet.generalui.lauch.SplashLauchActivity;

/** The home tab: recommend page, channel tabs, '换一批', 'more', the resume row, the network dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class MyFamilyHomeTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Points requests at the test server; the empty-topic test swaps in its own server and
        // calls use again in its finally block.
        TestServer.use();
    }

    /** From the launcher (privacy already accepted) to the home host the splash opens. */
    private ActivityController<MyFamilyActivity> home() {
        AdConfig.setWebState(1);
        Robolectric.buildActivity(SplashLauchActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        Intent[] next = new Intent[1];
        // The poll drains the queue of started intents and keeps the first one aimed at
        // MyFamilyActivity; other intents the splash starts are discarded.
        assertTrue("the splash opens the home host", Screens.waitFor(() -> {
            Intent i = shadowOf(app).getNextStartedActivity();
            if (i != null && MyFamilyActivity.class.getName().equals(i.getComponent().getClassName())) next[0] = i;
            return next[0] != null;
        }, 8000));
        // The home activity is built from the splash's own intent, so any extras the splash put on
        // it reach the home.
        return Robolectric.buildActivity(MyFamilyActivity.class, next[0]).setup();
    }

    private static View page(MyFamilyActivity host, int index) {
        // The host's first fragment is taken to be the home fragment that holds the channel pager.
        MyFamilyFragment family = (MyFamilyFragment) host.getSupportFragmentManager().getFragments().get(0);
        ViewPager pager = family.getView().findViewById(R.id.view_pager);
        assertTrue("the channel tabs come", Screens.waitFor(
                () -> pager.getAdapter() != null && pager.getAdapter().getCount() > index, 8000));
        // false skips the smooth scroll, so the page becomes current at once; the 100 ms settle
        // lets it lay out.
        pager.setCurrentItem(index, false);
        Screens.settle(100);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    private static ViewPager pager(MyFamilyFragment family) {
        return family.getView().findViewById(R.id.view_pager);
    }

    private static void relayout(View root) {
        // Layout is requested on the root view, so every list in the window binds the rows that
        // arrived since the last pass.
        root.getRootView().requestLayout();
        Screens.settle(50);
    }

    private boolean shows(View root, String... texts) {
        relayout(root);
        // Every given text must be present; the relayout runs first so that newly bound rows
        // count.
        return Screens.texts(root).containsAll(List.of(texts));
    }

    @Test
    public void theRecommendPageListsTheServersSectionsAndATapOpensTheDetail() {
        MyFamilyActivity host = home().get();
        View recommend = page(host, 0);
        assertTrue(Screens.texts(recommend).toString(),
                Screens.waitFor(() -> shows(recommend, "热播推荐", "最新上线", "精选专题"), 8000));
        // Once the sections are in, the loading cover must be hidden and the 重新加载 text must appear
        // nowhere in the content.
        assertFalse("the loading cover is gone", host.findViewById(R.id.loading_view).isShown());
        assertFalse(Screens.texts(host.findViewById(android.R.id.content)).contains("重新加载"));
        RecyclerView list = recommend.findViewById(R.id.family_list);
        shadowOf(app).clearNextStartedActivities();
        // Row 1 of the recommend list holds a nested list, and its first item is the one tapped.
        RecyclerView hot = findInner(list.getChildAt(1));
        hot.getChildAt(0).performClick();
        Screens.settle(100);
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertNotNull("a tapped video opens the detail screen", detail);
        assertTrue(detail.getExtras().getInt("id") > 0);
        tapSecondSlideVideo(recommend, 1);
    }

    /** Taps the second video of the page's slide row (its first row): the detail of that video opens. */
    private void tapSecondSlideVideo(View page, int channelId) {
        // The expected video is the first vod_list entry of block 1 in the first result item of
        // the channel info.
        JsonObject video = TestServer.post("api/channel/get_info", "channel_id=" + channelId, null)
                .getAsJsonArray("result").get(0).getAsJsonObject().getAsJsonArray("block_list").get(1).getAsJsonObject()
                .getAsJsonArray("vod_list").get(0).getAsJsonObject();
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        ((RecyclerView) page.findViewById(R.id.family_list)).getChildAt(0)
                .findViewsWithText(found, video.get("vod_name").getAsString(), View.FIND_VIEWS_WITH_TEXT);
        shadowOf(app).clearNextStartedActivities();
        ((View) found.get(0).getParent()).performClick();
        Screens.settle(100);
        // The detail intent's id extra must match the server's id for that video.
        assertEquals(video.get("id").getAsInt(), shadowOf(app).getNextStartedActivity().getExtras().getInt("id"));
    }

    private static RecyclerView findInner(View view) {
        // Same depth-first search as the ranking test: the view itself first, then children in
        // order; the first RecyclerView found wins, or null.
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findInner(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The row of the recommend list whose title is the given section name. */
    private static View section(View recommend, String title) {
        RecyclerView list = recommend.findViewById(R.id.family_list);
        // Only bound rows are searched, so a section outside the laid-out area is not found. The
        // error lists the texts that were seen.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.texts(list.getChildAt(i)).contains(title)) return list.getChildAt(i);
        }
        throw new AssertionError(title + " not in " + Screens.texts(list));
    }

    private static View child(View row, String text) {
        // Only touchable views are searched, and the TextView's text must match exactly.
        for (View v : row.getTouchables()) {
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        }
        throw new AssertionError(text + " not in " + Screens.texts(row));
    }

    /** The video names a section's grid shows (each item's name line). */
    private static List<String> names(RecyclerView grid) {
        List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Each grid item is read as a ViewGroup whose second child is the name TextView; any
            // other item layout fails with a cast error.
            out.add(((TextView) ((android.view.ViewGroup) grid.getChildAt(i)).getChildAt(1)).getText().toString());
        }
        return out;
    }

    @Test
    public void changeBatchAsksForOtherVideosThanThoseShown() {
        View recommend = page(home().get(), 0);
        assertTrue(Screens.waitFor(() -> shows(recommend, "最新上线"), 8000));
        List<String> before = names(findInner(section(recommend, "最新上线")));
        assertFalse(before.isEmpty());
        child(section(recommend, "最新上线"), "换一批").performClick();
        // The relayout runs inside the poll so the new batch is bound before the names are read
        // again.
        assertTrue(Screens.waitFor(() -> {
            relayout(recommend);
            return !names(findInner(section(recommend, "最新上线"))).equals(before);
        }, 8000));
        List<String> after = names(findInner(section(recommend, "最新上线")));
        assertFalse(after.isEmpty());
        // Differing lists are not enough: no name in the new batch may have been shown before.
        for (String name : after) assertFalse(name + " was shown already", before.contains(name));
    }

    @Test
    public void morePagesThroughTheTopic() {
        View recommend = page(home().get(), 0);
        assertTrue(Screens.waitFor(() -> shows(recommend, "最新上线"), 8000));
        shadowOf(app).clearNextStartedActivities();
        child(section(recommend, "最新上线"), "更多").performClick();
        Screens.settle(100);
        Intent more = shadowOf(app).getNextStartedActivity();
        assertEquals(MyFamilyMoreListActivity.class.getName(), more.getComponent().getClassName());
        MyFamilyMoreListActivity activity = Robolectric.buildActivity(MyFamilyMoreListActivity.class, more).setup().get();
        RecyclerView list = findInner(activity.findViewById(R.id.refresh_layout));
        // The first load must bring 12 items, and one load-more adds 12 more, for 24.
        assertTrue(Screens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 12, 8000));
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) activity.findViewById(R.id.refresh_layout)).autoLoadMore();
        assertTrue(Screens.waitFor(() -> list.getAdapter().getItemCount() == 24, 8000));
    }

    @Test
    public void moreForATopicWithNoVideosShowsTheEmptyViewNotTheLoadingCover() throws Exception {
        // Copies the stub server's data file, whose path comes from the stub.server.data property,
        // with its videos array emptied.
        JsonObject data = JsonParser.parseString(Files.readString(Paths.get(System.getProperty("stub.server.data")))).getAsJsonObject();
        data.add("videos", new JsonArray());
        Path file = Files.createTempFile("no-videos", ".json");
        Files.writeString(file, data.toString());
        // Port 0 lets the system pick a free port, and baseUrl gives the address the server got.
        StubServer empty = StubServer.start(0, file);
        RetrofitUrlManager.getInstance().setGlobalDomain(empty.baseUrl());
        try {
            Intent more = new Intent(app, MyFamilyMoreListActivity.class).putExtra("videoModuleId", 3).putExtra("videoTitle", "最新上线");
            MyFamilyMoreListActivity activity = Robolectric.buildActivity(MyFamilyMoreListActivity.class, more).setup().get();
            View content = activity.findViewById(android.R.id.content);
            // A topic with no videos must end with the 重新加载 text showing and the loading image
            // hidden.
            assertTrue(Screens.texts(content).toString(), Screens.waitFor(() -> shows(content, "重新加载"), 8000));
            assertFalse("the loading cover is gone", activity.findViewById(R.id.img_loading).isShown());
        } finally {
            RetrofitUrlManager.getInstance().setGlobalDomain(TestServer.use());
            empty.stop();
            Files.delete(file);
        }
    }

    @Test
    public void aChannelTabListsItsBlocks() {
        MyFamilyActivity host = home().get();
        // Page 1 is the movie channel, which the server serves as channel id 2.
        View movies = page(host, 1);
        assertTrue(Screens.texts(movies).toString(),
                Screens.waitFor(() -> shows(movies, "热播电影", "最新电影"), 8000));
        tapSecondSlideVideo(movies, 2);
    }

    @Test
    public void theRecreatedHomeHoldsOneHomeTab() {
        ActivityController<MyFamilyActivity> controller = home();
        controller.recreate();
        Screens.settle(100);
        long homes = controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyFamilyFragment).count();
        assertEquals(1, homes);
    }

    @Test
    public void theResumeRowAppearsAfterAHistoryRowExists() {
        View row = home().get().findViewById(android.R.id.content);
        assertFalse(Screens.texts(row).toString(), Screens.texts(row).stream().anyMatch(t -> t.startsWith("上次观看")));
        VideoLookHistoryEntry entry = new VideoLookHistoryEntry();
        entry.setId(101);
        entry.setName("Resume Me");
        // A duration of 600 000 ms with position 65 000 ms makes a partly watched entry.
        entry.setDuration(600_000);
        entry.setContentPosition(65_000);
        entry.setUpdateTime(System.currentTimeMillis());
        LookHistoryStore.getInstance().save(entry);
        // A second home is started after the save, so its screen reads the store with the entry in
        // it.
        View content = home().get().findViewById(android.R.id.content);
        assertTrue(Screens.texts(content).toString(), Screens.texts(content).stream().anyMatch(t -> t.startsWith("上次观看 Resume Me")));
        shadowOf(app).clearNextStartedActivities();
        java.util.ArrayList<View> resume = new java.util.ArrayList<>();
        content.findViewsWithText(resume, "上次观看 Resume Me", View.FIND_VIEWS_WITH_TEXT);
        ((View) resume.get(0).getParent()).performClick();
        Screens.settle(100);
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals("com.elnedor.mchet.generalui.glook.MyGLookDetailActivity", detail.getComponent().getClassName());
        assertEquals(101, detail.getExtras().getInt("id"));
        // getInt returns 0 for a missing key, so getting -1 shows that the extra is put
        // explicitly.
        assertEquals("no position: the detail keeps the saved episode", -1, detail.getExtras().getInt("position"));
    }

    @Test
    public void guessLikeAndMultipleSectionsShowTheirTitleAndVideos() {
        View recommend = page(home().get(), 0);
        assertTrue(Screens.waitFor(() -> shows(recommend, "精选专题", "猜你喜欢"), 8000));
        // Result item 3 of channel 1 is taken as the multi-block section, and its blocks' names
        // are flattened in order.
        JsonArray blocks = TestServer.post("api/channel/get_info", "channel_id=1", null).getAsJsonArray("result")
                .get(3).getAsJsonObject().getAsJsonArray("block_list");
        List<String> served = new java.util.ArrayList<>();
        for (JsonElement b : blocks) {
            for (JsonElement v : b.getAsJsonObject().getAsJsonArray("vod_list")) served.add(v.getAsJsonObject().get("vod_name").getAsString());
        }
        RecyclerView grid = findInner(section(recommend, "精选专题"));
        // Only as many names as the grid has bound children are compared, in server order across
        // the blocks.
        assertEquals(served.subList(0, grid.getChildCount()), names(grid));
        shadowOf(app).clearNextStartedActivities();
        grid.getChildAt(0).performClick();
        Screens.settle(100);
        // The first grid item must open the first video of block 0.
        assertEquals(blocks.get(0).getAsJsonObject().getAsJsonArray("vod_list").get(0).getAsJsonObject().get("id").getAsInt(),
                shadowOf(app).getNextStartedActivity().getExtras().getInt("id"));
    }

    @Test
    public void guessLikePagesOnAtTheEndUntilTheServerHasNoMore() {
        View recommend = page(home().get(), 0);
        RecyclerView list = recommend.findViewById(R.id.family_list);
        assertTrue(Screens.waitFor(() -> shows(recommend, "猜你喜欢"), 8000));
        // psize=100 asks for up to 100 recommended videos in one request, as the total the pages
        // must reach.
        int served = TestServer.post("api/search/recommend", "pn=1&psize=100", null).getAsJsonArray("result").size();
        // One row per channel section, plus one more row that the assertion message calls the
        // title.
        int sections = TestServer.post("api/channel/get_info", "channel_id=1", null).getAsJsonArray("result").size() + 1;
        // Six scrolls to the last item, each with a relayout and a 300 ms wait, give the list six
        // chances to ask for its next page.
        for (int i = 0; i < 6; i++) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            relayout(list);
            Screens.settle(300);
        }
        // The check needs more than 12 recommended videos on the server to take effect.
        assertTrue(served > 12);
        // The item count must equal the sections, plus the title row, plus every served video.
        assertEquals("sections, title and all pages once", sections + served, list.getAdapter().getItemCount());
    }

    @Test
    public void hotSearchTickerCyclesTheServersWords() {
        MyFamilyActivity host = home().get();
        TextView ticker = host.findViewById(R.id.hot_search_scroll);
        JsonArray hot = TestServer.post("api/search/hot_search", "", null).getAsJsonArray("result");
        String first = hot.get(0).getAsJsonObject().get("name").getAsString();
        assertTrue(ticker.getText().toString(), Screens.waitFor(() -> first.contentEquals(ticker.getText()), 8000));
        // After 3.1 s the ticker must show the second word, so the switch happens within that
        // time.
        Screens.settle(3100);
        assertEquals(hot.get(1).getAsJsonObject().get("name").getAsString(), ticker.getText().toString());
    }

    @Test
    public void theTopIconsOpenSearchDownloadsHistoryAndFilter() {
        MyFamilyActivity host = home().get();
        page(host, 0);
        String[][] taps = {{"搜索", "wu.detect.MyDetectActivity"}, {"下载", "wu.downz.DownZActivity"},
                {"历史", "wu.syvarix.MySyvaRixActivity"}, {"筛选", "select.activity.SelectContentPageActivity"}};
        View top = host.getSupportFragmentManager().getFragments().get(0).getView();
        for (String[] tap : taps) {
            shadowOf(app).clearNextStartedActivities();
            (tap[0].equals("搜索") ? host.findViewById(R.id.top_search_layout) : child(top, tap[0])).performClick();
            // 600 ms between taps keeps each tap outside the 0.5 s fast-click window noted in the
            // ranking test.
            Screens.settle(600);
            Intent next = shadowOf(app).getNextStartedActivity();
            assertNotNull(tap[0], next);
            // Each expected class name is the shared generalui package prefix plus the pair's
            // second entry.
            assertEquals("com.elnedor.mchet.generalui." + tap[1], next.getComponent().getClassName());
        }
    }

    @Test
    public void theHomeInterstitialAtPosition9ShowsOnlyOnFill() {
        // Runs once without fill and once with fill, on a fresh home each time.
        for (boolean fill : new boolean[] {false, true}) {
            standin.AdFill.setFill(fill);
            // The counter under key 107 is read before each run as the baseline.
            int shown = AdPrefs.getInstance().getCount(107);
            MyFamilyActivity host = home().get();
            AdInfoDetailEntry ad = new AdInfoDetailEntry();
            // One position-9 ad is set after the home exists, and the 800 ms settle follows before
            // the count is checked.
            MyApplication.adInfoEntry = new AdInfoEntry();
            MyApplication.adInfoEntry.setAd_position_9(List.of(ad));
            Screens.settle(800);
            // The count must rise by one only when fill is on, and the home must stay open in both
            // runs.
            assertEquals(fill ? shown + 1 : shown, AdPrefs.getInstance().getCount(107));
            assertFalse(host.isFinishing());
        }
        // The fill flag and the ad entry are static, so they are reset for later tests.
        standin.AdFill.setFill(false);
        MyApplication.adInfoEntry = null;
    }

    @Test
    public void lostConnectivityShowsTheNetworkDialog() {
        MyFamilyActivity host = home().get();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        // Clearing the active network alone does not notify the app; the broadcast does.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Screens.settle(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.tv_net_sure));
        // The dialog must show the network message with its tv_net_sure button, while the host
        // stays open.
        assertTrue(Screens.texts(dialog.getWindow().getDecorView()).contains("网络不可用，请检查网络"));
        assertFalse(host.isFinishing());
    }
}
