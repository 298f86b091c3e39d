/*
 * Tests the filter tab, tab 1 of the home screen, and provides static view helpers that
 * SelectContentPageActivityTest reuses. serverNames asks the test server directly for the names a
 * form should list. layout forces a measure and layout so lists create their rows. lists finds
 * visible binding lists whose first item has a given class, tiles reads row texts, row finds a row
 * by text, and click taps that row's first clickable part. Tests compare on-screen tiles with the
 * server's list after each filter tap, and offline switches both the connectivity shadow and the
 * Retrofit base URL.
 */
package com.elnedor.mchet.generalui.select;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.Context;
import android.net.NetworkInfo;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.base.module.settings.AppSettings;
import app.selectpage.SelectPageItem;
import app.selectpage.SelectPageVideoItem;
import com.elnedor.mchet.generalui.family.MyFamilyActivity;
import com.elnedor.mchet.generalui.wu.MineTest;
import com.google.gson.JsonElement;
import com.jiandan.ji.R;
import com.jiandan.ji.Screens;
import com.jiandan.ji.TestServer;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SelectPageFragmentTest {
    /**
     * Built fresh in setUp for each test.
     */
    private MyFamilyActivity host;

    @Before
    public void setUp() {
        TestServer.use();
        AppSettings.getInstance().setAppState(1);
        host = Robolectric.buildActivity(MyFamilyActivity.class, new Intent()).setup().get();
        host.showTab(1);
        // setUp fails the test if no video tile arrives within 8 s.
        assertTrue("the first page arrives", Screens.waitFor(() -> !tiles(host, SelectPageVideoItem.class).isEmpty(), 8000));
    }

    /** The names the server lists on /api/search/screen page 1 for the form. */
    public static List<String> serverNames(String path, String form) {
        // Posts the form with no token and collects vod_name from each element of the result
        // array. The path is the caller's.
        List<String> out = new ArrayList<>();
        for (JsonElement e : TestServer.post(path, form, null).getAsJsonArray("result")) {
            out.add(e.getAsJsonObject().get("vod_name").getAsString());
        }
        return out;
    }

    public static void layout(Activity activity) {
        // An exact 1080 x 6000 pass lets a list lay out many rows. Rows that are not laid out are
        // not list children, so tiles sees only these.
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 6000);
    }

    /** The lists under root whose rows are of the item class, in layout order. */
    public static List<RecyclerView> lists(View root, Class<?> itemClass) {
        List<RecyclerView> out = new ArrayList<>();
        // A root that is not VISIBLE is skipped together with its subtree, so hidden lists never
        // match.
        if (root.getVisibility() != View.VISIBLE) return out;
        if (root instanceof RecyclerView && ((RecyclerView) root).getAdapter() instanceof BindingRecyclerViewAdapter) {
            BindingRecyclerViewAdapter<?> a = (BindingRecyclerViewAdapter<?>) ((RecyclerView) root).getAdapter();
            // Only the adapter's first item is checked against the class. An empty list never
            // matches.
            if (a.getItemCount() > 0 && itemClass.isInstance(a.getAdapterItem(0))) out.add((RecyclerView) root);
        }
        if (root instanceof ViewGroup) {
            // The walk is depth-first with the parent before its children, which gives layout
            // order.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(lists(((ViewGroup) root).getChildAt(i), itemClass));
        }
        return out;
    }

    public static List<List<String>> tiles(Activity activity, Class<?> itemClass) {
        return tiles(activity, activity.getWindow().getDecorView(), itemClass);
    }

    /** The texts of each row the user sees in the first list of that item class under root. */
    public static List<List<String>> tiles(Activity activity, View root, Class<?> itemClass) {
        // Only the first matching list is read. Its child count is the number of laid-out rows,
        // not the adapter's item count.
        layout(activity);
        List<List<String>> out = new ArrayList<>();
        List<RecyclerView> found = lists(root, itemClass);
        if (found.isEmpty()) return out;
        RecyclerView list = found.get(0);
        for (int i = 0; i < list.getChildCount(); i++) out.add(Screens.texts(list.getChildAt(i)));
        return out;
    }

    /** Each shown tile carries the server's name at its position. */
    public static void assertShows(List<String> expected, List<List<String>> tiles) {
        assertTrue("tiles show", !tiles.isEmpty());
        // Allows fewer tiles than names but never more. For example, 20 names and 8 rows gives min
        // 8, which passes; 3 names and 5 rows gives 3 against 5, which fails.
        assertEquals(Math.min(expected.size(), tiles.size()), tiles.size());
        for (int i = 0; i < tiles.size(); i++) {
            assertTrue(tiles.get(i) + " shows " + expected.get(i), tiles.get(i).contains(expected.get(i)));
        }
    }

    public static View row(Activity activity, Class<?> itemClass, String text) {
        // Searches every matching list and returns the first row whose texts contain the text. It
        // throws if none does.
        layout(activity);
        for (RecyclerView list : lists(activity.getWindow().getDecorView(), itemClass)) {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (Screens.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static View clickable(View row) {
        // Returns the row itself when it has a listener or is a leaf. Otherwise it returns the
        // first descendant with a listener, falling back to the row.
        if (row.hasOnClickListeners() || !(row instanceof ViewGroup)) return row;
        for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
            View c = clickable(((ViewGroup) row).getChildAt(i));
            if (c.hasOnClickListeners()) return c;
        }
        return row;
    }

    public static void click(View row) {
        clickable(row).performClick();
    }

    /** Taps the option and waits for the server's first page for the form (a late page of the previous filter is no answer). */
    private List<List<String>> after(String option, String form) {
        // The expected names are fetched before the tap, so the wait below can recognise the new
        // page.
        List<String> expected = serverNames("api/search/screen", form);
        Screens.settle(600); // a tap within 0.5 s of the last one is dropped as a fast click
        click(row(host, SelectPageItem.class, option));
        // The wait ends on an empty list only when the server also has nothing, and otherwise when
        // the first tile shows the server's first name. Its result is ignored; the caller's
        // assertShows reports a timeout.
        Screens.waitFor(() -> {
            List<List<String>> now = tiles(host, SelectPageVideoItem.class);
            return now.isEmpty() ? expected.isEmpty() : !expected.isEmpty() && now.get(0).contains(expected.get(0));
        }, 8000);
        return tiles(host, SelectPageVideoItem.class);
    }

    @Test
    public void theTabListsTheServersFirstPageForTheDefaultFilter() {
        assertShows(serverNames("api/search/screen", "type_id=1&pn=1"), tiles(host, SelectPageVideoItem.class));
    }

    @Test
    public void choosingATypeThenAnAreaNarrowsTheList() {
        // Filters accumulate, so the second form keeps the type chosen by the first tap.
        assertShows(serverNames("api/search/screen", "type_id=1&type=喜剧&pn=1"), after("喜剧", "type_id=1&type=喜剧&pn=1"));
        assertShows(serverNames("api/search/screen", "type_id=1&type=喜剧&area=大陆&year=2020&pn=1"), after("2020", "type_id=1&type=喜剧&area=大陆&year=2020&pn=1"));
    }

    @Test
    public void anEmptyResultShowsTheEmptyState() {
        after("喜剧", "type_id=1&type=喜剧&pn=1");
        // This type-and-area form is expected to return no items.
        after("美国", "type_id=1&type=喜剧&area=美国&pn=1");
        // the list empties as the load starts: the answer is the empty cover showing
        assertTrue(Screens.waitFor(() -> ((View) host.findViewById(R.id.tv_empty).getParent()).getVisibility() == View.VISIBLE, 8000));
        assertTrue(tiles(host, SelectPageVideoItem.class).isEmpty());
        assertEquals("暂无内容", ((android.widget.TextView) host.findViewById(R.id.tv_empty)).getText().toString());
    }

    @Test
    public void aResultTileOpensTheDetailScreen() {
        // Taps the row carrying the server's first name for the default filter.
        click(row(host, SelectPageVideoItem.class, serverNames("api/search/screen", "type_id=1&pn=1").get(0)));
        Screens.settle(200);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("com.elnedor.mchet.generalui.glook.MyGLookDetailActivity", next.getComponent().getClassName());
    }

    /** Cuts the network (no connection, dead host) or gives it back (connected, the stub server). */
    public static void offline(boolean off) {
        // A null active network means no connection. Port 1 on localhost is the dead host named in
        // the Javadoc. Going online restores a connected Wi-Fi network and the address
        // TestServer.use() returns.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(off ? null : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        RetrofitUrlManager.getInstance().setGlobalDomain(off ? "http://127.0.0.1:1/" : TestServer.use());
    }

    @Test
    public void aNetworkErrorShowsRetryWhichReloadsTheDefaultListOnceOnline() {
        View tab = null;
        // Finds the tab's own view so the retry search stays inside that tab. If several fragments
        // match, the last one wins.
        for (Fragment f : host.getSupportFragmentManager().getFragments()) if (f instanceof SelectPageFragment) tab = f.getView();
        View retry = MineTest.find(tab, "重新加载");
        try {
            offline(true);
            // Tapping a filter while offline makes the load fail, which brings up the retry cover.
            click(row(host, SelectPageItem.class, "喜剧"));
            assertTrue(Screens.waitFor(() -> ((View) retry.getParent()).getVisibility() == View.VISIBLE, 8000));
            // Retry while still offline only shows the network-unavailable toast.
            retry.performClick();
            assertEquals("网络不可用，请检查网络", ShadowToast.getTextOfLatestToast());
        } finally {
            // Restores the network even when an assertion above fails, so later tests are not left
            // offline.
            offline(false);
        }
        // Waits out the 0.5 s fast-click window so the retry tap is not dropped.
        Screens.settle(600);
        retry.performClick();
        assertTrue(Screens.waitFor(() -> ((View) retry.getParent()).getVisibility() != View.VISIBLE
                && !tiles(host, SelectPageVideoItem.class).isEmpty(), 8000));
        // Retry brings back the default filter's first page, not the failed one.
        assertShows(serverNames("api/search/screen", "type_id=1&pn=1"), tiles(host, SelectPageVideoItem.class));
    }
}
