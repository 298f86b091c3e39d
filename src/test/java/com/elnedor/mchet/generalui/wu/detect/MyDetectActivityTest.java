/*
 * Robolectric tests of the search screen: suggestions while typing, the typed result tabs, opening
 * a result, the keyword history and the empty-keyword case. Assertions compare what the screen
 * shows with what TestServer returns for the same query, using the tile, row and name helpers
 * shared from SelectPageFragmentTest. search types a keyword and taps textView, which submits a
 * search when there is a keyword and finishes the screen when the box is empty. setUp builds a
 * fresh screen for each test, and shown and tab pick out whichever result tab the pager is
 * currently showing.
 */
package com.elnedor.mchet.generalui.wu.detect;

import static com.elnedor.mchet.generalui.select.SelectPageFragmentTest.assertShows;
import static com.elnedor.mchet.generalui.select.SelectPageFragmentTest.click;
import static com.elnedor.mchet.generalui.select.SelectPageFragmentTest.layout;
import static com.elnedor.mchet.generalui.select.SelectPageFragmentTest.row;
import static com.elnedor.mchet.generalui.select.SelectPageFragmentTest.serverNames;
import static com.elnedor.mchet.generalui.select.SelectPageFragmentTest.tiles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import app.base.module.result.ComicItemViewModel;
import app.base.module.result.MovieItemViewModel;
import app.base.module.settings.AppSettings;
import app.detect.KeywordItem;
import com.elnedor.mchet.databinding.ActivityMyDetectBindingImpl;
import com.jiandan.ji.R;
import com.jiandan.ji.Screens;
import com.jiandan.ji.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyDetectActivityTest {
    /**
     * Rebuilt for each test in setUp, together with its generated binding.
     */
    private MyDetectActivity page;
    private ActivityMyDetectBindingImpl binding;

    @Before
    public void setUp() {
        TestServer.use();
        AppSettings.getInstance().setAppState(1);
        page = Robolectric.buildActivity(MyDetectActivity.class, new Intent()).setup().get();
        binding = (ActivityMyDetectBindingImpl) page.getBinding();
    }

    private void search(String keyword) {
        // Setting the text alone starts suggestions. The textView click then submits, and layout
        // makes the result lists create their child views before they are read.
        binding.searchEditText.setText(keyword);
        binding.textView.performClick();
        Screens.settle(100);
        layout(page);
    }

    /** The tiles of the result tab the user sees. */
    private List<List<String>> shown(Class<?> itemClass) {
        // An empty list until a result tab exists, so waitFor can poll this before the search
        // answer arrives.
        return tab() == null ? List.of() : tiles(page, tab(), itemClass);
    }

    /** The view of the result tab the user sees. */
    private android.view.View tab() {
        // Matches a resumed fragment whose "type" argument equals the pager's current index. After
        // tab 4 is selected, for example, this is the fragment created with type 4.
        for (androidx.fragment.app.Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f.isResumed() && f.getView() != null && f.getArguments() != null
                    && f.getArguments().getInt("type") == binding.vpContent.getCurrentItem()) return f.getView();
        }
        return null;
    }

    private List<String> history() {
        // The history chips in the order the flow layout holds them.
        return Screens.texts(binding.flowLayout);
    }

    @Test
    public void typingShowsTheServersSuggestions() {
        binding.searchEditText.setText("青石");
        // Only typing happens here, with no submit. The suggestion tiles may arrive any time
        // within 8 s.
        assertTrue(Screens.waitFor(() -> !tiles(page, KeywordItem.class).isEmpty(), 8000));
        List<String> expected = serverNames("api/search/suggest", "kw=青石");
        // The fixture gives two suggestions for this keyword, so the comparison below cannot pass
        // on two empty lists.
        assertEquals(2, expected.size());
        assertShows(expected, tiles(page, KeywordItem.class));
    }

    @Test
    public void submittingShowsTheResultsOfEachTypeTab() {
        search("星");
        assertTrue(Screens.waitFor(() -> !shown(Object.class).isEmpty(), 8000));
        // The expected names come from asking the server the same query for page 1.
        assertShows(serverNames("api/search/result", "kw=星&pn=1"), shown(Object.class));
        List<String> footers = Screens.texts(tab());
        // A single page of results must end in the no-more footer, not the load-more one.
        assertTrue("the last page says so", footers.contains("没有更多了") && !footers.contains("点击加载更多"));
        assertEquals(5, binding.tabLayout.getTabCount());
        binding.tabLayout.getTabAt(4).select();
        assertTrue(Screens.waitFor(() -> !shown(Object.class).isEmpty(), 8000));
        // Tab 4 corresponds to the query with type_pid=4, and its tiles are read as comic items.
        List<String> comic = serverNames("api/search/result", "kw=星&type_pid=4&pn=1");
        assertShows(comic, shown(ComicItemViewModel.class));
    }

    @Test
    public void aResultOpensTheDetail() {
        search("星海");
        assertTrue(Screens.waitFor(() -> !tiles(page, MovieItemViewModel.class).isEmpty(), 8000));
        click(row(page, MovieItemViewModel.class, "星海拾遗"));
        Screens.settle(200);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        // The detail activity is named as a string rather than as a class reference.
        assertEquals("com.elnedor.mchet.generalui.glook.MyGLookDetailActivity", next.getComponent().getClassName());
    }

    @Test
    public void theKeywordLandsInHistoryAndClearingEmptiesIt() {
        search("青石巷");
        search("星");
        // The newest keyword comes first.
        assertEquals(List.of("星", "青石巷"), history());
        binding.imageView.performClick();
        Screens.settle(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_history_clear_sure).performClick();
        Screens.settle(100);
        assertTrue(history().isEmpty());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void anEmptyKeywordIsNotSearchedAndCancelFinishes() {
        binding.searchEditText.setText("");
        // Submitting through the IME search action with empty text must not search, so the pager
        // never gets an adapter.
        binding.searchEditText.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        Screens.settle(100);
        assertNull(binding.vpContent.getAdapter());
        assertTrue(history().isEmpty());
        assertFalse(page.isFinishing());
        // With the box still empty, the same textView acts as cancel and finishes the screen.
        binding.textView.performClick();
        assertTrue(page.isFinishing());
    }
}
