/*
 * Tests the standalone filter page opened with a video_type extra. It reuses
 * SelectPageFragmentTest's static helpers to lay out the page, find rows by text, tap them and
 * compare tiles with the server's first page. setUp opens the page for type 2 and waits up to 8 s
 * for video tiles without asserting that they arrived. The tests cover the channel highlight, the
 * search header, where the empty state sits relative to the filters, and retry after the network
 * is cut.
 */
package com.elnedor.mchet.generalui.select.activity;

import static com.elnedor.mchet.generalui.select.SelectPageFragmentTest.assertShows;
import static com.elnedor.mchet.generalui.select.SelectPageFragmentTest.row;
import static com.elnedor.mchet.generalui.select.SelectPageFragmentTest.serverNames;
import static com.elnedor.mchet.generalui.select.SelectPageFragmentTest.tiles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import app.base.module.settings.AppSettings;
import com.elnedor.mchet.generalui.wu.detect.MyDetectActivity;
import com.elnedor.mchet.generalui.select.SelectPageFragmentTest;
import com.elnedor.mchet.generalui.wu.MineTest;
import com.jiandan.ji.Screens;
import com.jiandan.ji.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SelectContentPageActivityTest {
    private SelectContentPageActivity page;

    @Before
    public void setUp() {
        TestServer.use();
        AppSettings.getInstance().setAppState(1);
        // video_type 2 corresponds to the type_id=2 used in every expected form in this class.
        page = Robolectric.buildActivity(SelectContentPageActivity.class,
                new Intent().putExtra("video_type", 2)).setup().get();
        Screens.waitFor(() -> !tiles(page, app.selectcontent.SelectContentVideoItem.class).isEmpty(), 8000);
    }

    @Test
    public void openedForAChannelItShowsThatChannelsResultsAndHighlightsIt() {
        assertShows(serverNames("api/search/screen", "type_id=2&pn=1"), tiles(page, app.selectcontent.SelectContentVideoItem.class));
        // Both rows are channel filter items. The opened channel only has to differ in text colour
        // from another channel; no particular colour is required.
        TextView tv = firstText(row(page, app.selectcontent.SelectContentFilterItem.class, "电视剧"));
        TextView movie = firstText(row(page, app.selectcontent.SelectContentFilterItem.class, "电影"));
        assertNotEquals(movie.getCurrentTextColor(), tv.getCurrentTextColor());
    }

    @Test
    public void theSearchIconOpensSearch() {
        ((com.elnedor.mchet.databinding.ActivitySelectContentPageBindingImpl) page.getBinding()).headerLayout.performClick();
        Screens.settle(200);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MyDetectActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aFilterWithNoMatchShowsTheEmptyStateUnderTheFiltersAndAnotherValueLoadsAgain() {
        Screens.settle(600); // a tap within 0.5 s of the last one is dropped as a fast click
        // The 600 ms gaps keep each tap out of the fast-click window. This type-and-area pair is
        // expected to have no results.
        SelectPageFragmentTest.click(row(page, app.selectcontent.SelectContentItem.class, "家庭"));
        Screens.settle(600);
        SelectPageFragmentTest.click(row(page, app.selectcontent.SelectContentItem.class, "美国"));
        TextView empty = page.findViewById(com.jiandan.ji.R.id.tv_empty);
        assertTrue(Screens.waitFor(() -> ((View) empty.getParent()).getVisibility() == View.VISIBLE, 8000));
        assertEquals("暂无内容", empty.getText().toString());
        // Lays out the page first so the window locations read below are real positions.
        SelectPageFragmentTest.layout(page);
        int[] cover = new int[2];
        int[] filters = new int[2];
        ((View) empty.getParent()).getLocationInWindow(cover);
        page.getBinding().appBarLayout.getLocationInWindow(filters);
        // The cover's top must be at or below the app bar's bottom. For example, an app bar at y=0
        // with height 400 needs the cover at y≥400.
        assertTrue("the filters stay in sight", cover[1] >= filters[1] + page.getBinding().appBarLayout.getHeight());
        Screens.settle(600);
        SelectPageFragmentTest.click(row(page, app.selectcontent.SelectContentItem.class, "大陆"));
        // Choosing another area keeps the type, so the expected form combines both.
        List<String> expected = serverNames("api/search/screen", "type_id=2&type=家庭&area=大陆&pn=1");
        assertTrue(Screens.waitFor(() -> !tiles(page, app.selectcontent.SelectContentVideoItem.class).isEmpty(), 8000));
        assertShows(expected, tiles(page, app.selectcontent.SelectContentVideoItem.class));
    }

    private static TextView firstText(android.view.View v) {
        // Depth-first search for the first TextView. Any non-TextView it meets must be a
        // ViewGroup, or the cast throws ClassCastException.
        if (v instanceof TextView) return (TextView) v;
        android.view.ViewGroup g = (android.view.ViewGroup) v;
        for (int i = 0; i < g.getChildCount(); i++) {
            TextView t = firstText(g.getChildAt(i));
            if (t != null) return t;
        }
        return null;
    }

    @Test
    public void aNetworkErrorShowsRetryWhichReloadsTheChannelOnceOnline() {
        View retry = MineTest.find(page, "重新加载");
        try {
            // Cut inside try so the finally block always brings the network back.
            SelectPageFragmentTest.offline(true);
            SelectPageFragmentTest.click(row(page, app.selectcontent.SelectContentItem.class, "喜剧"));
            assertTrue(Screens.waitFor(() -> ((View) retry.getParent()).getVisibility() == View.VISIBLE, 8000));
        } finally {
            SelectPageFragmentTest.offline(false);
        }
        Screens.settle(600);
        // Retry must reload the channel's default first page, type_id=2.
        retry.performClick();
        assertTrue(Screens.waitFor(() -> ((View) retry.getParent()).getVisibility() != View.VISIBLE
                && !tiles(page, app.selectcontent.SelectContentVideoItem.class).isEmpty(), 8000));
        assertShows(serverNames("api/search/screen", "type_id=2&pn=1"), tiles(page, app.selectcontent.SelectContentVideoItem.class));
    }
}
