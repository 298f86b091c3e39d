/*
 * Runs the ranking page under Robolectric against the local test server. What the screen shows is
 * compared with what the server returns for the same request. Both tests open the home activity,
 * switch to tab 2 and pick the ArrangePageFragment out of the fragment manager. The first test
 * checks the topic tabs, the ranked rows, paging and the detail tap; the second checks the error
 * layer and its retry. setUp points every Retrofit request at the test server, and tearDown points
 * it there again, since the second test redirects it to an unreachable address.
 */
package com.elnedor.mchet.generalui.arrange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elnedor.mchet.generalui.arrange.list.ArrangeListFragment;
import com.elnedor.mchet.generalui.family.MyFamilyActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.jiandan.ji.R;
import com.jiandan.ji.Screens;
import com.jiandan.ji.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.base.module.settings.AppSettings;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

@RunWith(RobolectricTestRunner.class)
public class ArrangePageFragmentTest {
    private String baseUrl;

    @Before
    public void setUp() {
        baseUrl = TestServer.use();
        AppSettings.getInstance().setAppState(1);
        // The global domain replaces the base URL of each Retrofit request, so the page's requests
        // reach the test server.
        RetrofitUrlManager.getInstance().setGlobalDomain(baseUrl);
    }

    @After
    public void tearDown() {
        // Undoes the unreachable domain set by the failure test, even if that test fails before
        // restoring it.
        RetrofitUrlManager.getInstance().setGlobalDomain(baseUrl);
    }

    private static ArrangePageFragment openRankingTab() {
        MyFamilyActivity home = Robolectric.buildActivity(MyFamilyActivity.class, new Intent()).setup().get();
        home.showTab(2);
        // Returns the first ArrangePageFragment among the host's fragments; the assertion error
        // means tab 2 added none.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof ArrangePageFragment) return (ArrangePageFragment) f;
        }
        throw new AssertionError("no ranking page");
    }

    private static List<String> serverNames(int topicId, int page) {
        // Posts topic_id and pn to the vod_list endpoint and returns each vod_name in server
        // order; pn 1 is the first page.
        JsonArray list = TestServer.post("api/topic/vod_list", "topic_id=" + topicId + "&pn=" + page, null)
                .getAsJsonObject("result").getAsJsonArray("vod_list");
        List<String> names = new ArrayList<>();
        list.forEach(e -> names.add(e.getAsJsonObject().get("vod_name").getAsString()));
        return names;
    }

    private static List<String> rowTexts(RecyclerView rows) {
        List<String> out = new ArrayList<>();
        // Each bound row becomes its texts joined with |, so a row showing rank 1 and name X reads
        // 1|X.
        for (int i = 0; i < rows.getChildCount(); i++) out.add(String.join("|", Screens.texts(rows.getChildAt(i))));
        return out;
    }

    @Test
    public void theTabShowsOnePagePerTopicAndTheFirstListInRankOrderAndPages() {
        ArrangePageFragment page = openRankingTab();
        ViewPager pager = page.getView().findViewById(R.id.vp_content);
        assertTrue(Screens.waitFor(() -> pager.getAdapter() != null, 8000));
        JsonArray topics = TestServer.post("api/topic/list", "type_id=1", null).getAsJsonArray("result");
        TabLayout tabs = page.getView().findViewById(R.id.tab_layout);
        // There must be one tab per topic returned for type_id=1, titled with the topic's name and
        // in the same order.
        assertEquals(topics.size(), tabs.getTabCount());
        for (int i = 0; i < topics.size(); i++) {
            assertEquals(topics.get(i).getAsJsonObject().get("name").getAsString(), tabs.getTabAt(i).getText().toString());
        }
        ArrangeListFragment first = (ArrangeListFragment) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        int topicId = topics.get(0).getAsJsonObject().get("id").getAsInt();
        List<String> expected = serverNames(topicId, 1);
        assertTrue(Screens.waitFor(() -> first.baseViewModel().getItems().size() == expected.size(), 8000));
        RecyclerView rows = findRecycler(first.getView());
        Screens.settle(100);
        List<String> shown = rowTexts(rows);
        // Only laid-out rows are compared, and at least three must be bound. Row i must read its
        // rank i+1, then the i-th name of page 1.
        assertTrue(shown.size() >= 3);
        for (int i = 0; i < shown.size(); i++) assertEquals((i + 1) + "|" + expected.get(i), shown.get(i));

        first.binding().refreshLayout.autoLoadMore();
        List<String> next = serverNames(topicId, 2);
        // After load-more the list holds both pages. If page 1 had 20 items, the first page-2 item
        // sits at index 20 and must have rank 21, so ranks continue across pages.
        assertTrue(Screens.waitFor(() -> first.baseViewModel().getItems().size() == expected.size() + next.size(), 8000));
        assertEquals(next.get(0), first.baseViewModel().getItems().get(expected.size()).getEntity().getVod_name());
        assertEquals(String.valueOf(expected.size() + 1), first.baseViewModel().getItems().get(expected.size()).getRank());

        Screens.settle(600); // a tap within 0.5 s of the load-more is dropped as a fast click
        rows.getChildAt(0).performClick();
        Intent[] detail = new Intent[1];
        // The lambda keeps the intent it polled, because getNextStartedActivity removes it from
        // the queue.
        assertTrue(Screens.waitFor(() -> (detail[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 3000));
        assertEquals("com.elnedor.mchet.generalui.glook.MyGLookDetailActivity", detail[0].getComponent().getClassName());
        // The id may arrive inside a bundle extra named bundle or as a plain id extra; either is
        // accepted and compared with the first item's id.
        assertEquals(first.baseViewModel().getItems().get(0).getEntity().getId(), detail[0].getBundleExtra("bundle") == null
                ? detail[0].getIntExtra("id", -1) : detail[0].getBundleExtra("bundle").getInt("id"));
    }

    private static RecyclerView findRecycler(View v) {
        // The view itself counts; otherwise children are searched depth-first in order, and the
        // first RecyclerView found is returned, or null.
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                RecyclerView r = findRecycler(g.getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    @Test
    public void aFailedTabListShowsTheErrorAndRetryReloadsIt() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network together with port 1 on localhost makes the page's request fail.
        shadowOf(cm).setActiveNetworkInfo(null);
        RetrofitUrlManager.getInstance().setGlobalDomain("http://127.0.0.1:1/");
        ArrangePageFragment page = openRankingTab();
        // The error layer is taken to be the third child of the page root, and its first child the
        // retry button.
        android.view.ViewGroup error = (android.view.ViewGroup) ((android.view.ViewGroup) page.getView()).getChildAt(2);
        assertTrue(Screens.waitFor(() -> error.getVisibility() == View.VISIBLE, 8000));
        // Network and server are restored before the retry tap, so the reload can succeed.
        RetrofitUrlManager.getInstance().setGlobalDomain(baseUrl);
        shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        error.getChildAt(0).performClick();
        ViewPager pager = page.getView().findViewById(R.id.vp_content);
        assertTrue(Screens.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0, 8000));
        // A successful reload must hide the error layer again.
        assertEquals(View.GONE, error.getVisibility());
    }
}
