/*
 * Exercises the favourites, watch history and feedback screens under Robolectric against the stub
 * server. Every test starts from setUp, which points the app at the stub server, sets the app
 * state and logs in the viewer02 account. Each test then seeds data, either by form POSTs to the
 * server or by writing to the local stores, and builds the activity. It waits with Screens.waitFor
 * for replies to reach the main looper, drives view-model commands, and checks both the in-memory
 * list and what the server or the local database now holds.
 */
package com.elnedor.mchet.generalui.wu.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.elnedor.mchet.data.database.local.AppDatabase;
import com.elnedor.mchet.data.database.local.table.VideoCollectionEntry;
import com.elnedor.mchet.data.database.local.table.VideoLookHistoryEntry;
import com.elnedor.mchet.generalui.wu.favorite.fragment.MyFavoriteFragment;
import com.elnedor.mchet.generalui.wu.favorite.fragment.MyFavoriteViewModel;
import com.elnedor.mchet.generalui.wu.fkreaction.ReactionActivity;
import com.elnedor.mchet.generalui.wu.fkreaction.ReactionRecordActivity;
import com.elnedor.mchet.generalui.wu.fkreaction.viewmodel.ReactionViewModel;
import com.elnedor.mchet.generalui.wu.syvarix.MySyvaRixActivity;
import com.elnedor.mchet.generalui.wu.syvarix.MySyvaRixViewModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.jiandan.ji.R;
import com.jiandan.ji.Screens;
import com.jiandan.ji.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.base.core.store.FavoriteStore;
import app.base.module.settings.AppSettings;
import app.base.module.store.LookHistoryStore;
import app.json.util.AdConfig;
import a.b.m.reaction.ReactionRecordItem;

/** Favourites, watch history, feedback and its records (the "mine" lists). */
@RunWith(RobolectricTestRunner.class)
public class MineListsTest {
    /**
     * Sent as the token header on every per-user server call in these tests; the login in setUp
     * sends none.
     */
    private static final String TOKEN = "tok-viewer02";

    @Before
    public void setUp() {
        // Must run before any activity is built, so the app's API client already targets the stub
        // server.
        TestServer.use();
        AppSettings.getInstance().setAppState(1);
        // The login reply is discarded; the call is made only for its effect on the server.
        TestServer.post("api/public/login", "account=viewer02&password=abcdef", null);
    }

    /**
     * Returns the ids in the order of the server's result array, with type fixed at 1; the list
     * tests compare the screen's order against it.
     */
    private static List<Integer> favouriteIds(int typePid) {
        List<Integer> ids = new ArrayList<>();
        for (JsonElement e : TestServer.post("api/user_vod/get_list", "type=1&type_pid=" + typePid, TOKEN).getAsJsonArray("result")) {
            ids.add(e.getAsJsonObject().get("id").getAsInt());
        }
        return ids;
    }

    /** Adds the first count movies of topic 11 to the favourites, the first one last (newest); the movies. */
    private static JsonArray addMovieFavourites(int count) {
        JsonArray movies = TestServer.post("api/topic/vod_list", "topic_id=11&pn=1", null)
                .getAsJsonObject("result").getAsJsonArray("vod_list");
        // Counts down so the first movie is posted last; with count 3 the ids of movies 2, 1 and 0
        // are added, in that order.
        for (int i = count - 1; i >= 0; i--) {
            TestServer.post("api/user_vod/add", "vod_id=" + movies.get(i).getAsJsonObject().get("id").getAsInt(), TOKEN);
        }
        return movies;
    }

    /** The favourites activity's movie (type 1) page. */
    private static MyFavoriteFragment moviePage(MyFavoriteActivity activity) {
        // Keeps the last matching fragment, and returns null when no fragment has type_pid 1.
        MyFavoriteFragment page = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFavoriteFragment && ((MyFavoriteFragment) f).baseViewModel().getTypePid() == 1) page = (MyFavoriteFragment) f;
        }
        return page;
    }

    @Test
    public void favouritesListTheServersRowsAndDeletingTwoRemovesThemThere() {
        JsonArray movies = addMovieFavourites(3);
        // Read after adding, so it holds any favourites already on the server as well as the three
        // new ones.
        List<Integer> before = favouriteIds(1);
        MyFavoriteActivity activity = Robolectric.buildActivity(MyFavoriteActivity.class, new Intent()).setup().get();
        MyFavoriteFragment page = moviePage(activity);
        MyFavoriteViewModel list = page.baseViewModel();
        // Waits up to 8 s for the page's load to reach the server's count, then compares the two
        // lists id by id, in order.
        assertTrue(Screens.waitFor(() -> list.getItems().size() == before.size(), 8000));
        for (int i = 0; i < before.size(); i++) assertEquals((int) before.get(i), list.getItems().get(i).getEntity().getId());
        // Movie 0 was added last, so its name must be among the page's visible texts.
        assertTrue(Screens.texts(page.getView()).contains(movies.get(0).getAsJsonObject().get("vod_name").getAsString()));

        // The activity's first command puts the page into select mode, which the next assert
        // checks.
        activity.getViewModel().firstCommand.execute();
        assertTrue(list.getSelectMode().get());
        list.getItems().get(0).getToggleCommand().execute();
        list.getItems().get(1).getToggleCommand().execute();
        list.getDeleteCommand().execute();
        // The local list shrinks at once, without waiting for the server.
        assertEquals(before.size() - 2, list.getItems().size());
        // Polls until the server's list equals the earlier one without its first two ids, because
        // the delete request completes asynchronously.
        assertTrue(Screens.waitFor(() -> favouriteIds(1).equals(before.subList(2, before.size())), 8000));
    }

    @Test
    public void twoDeletesBeforeTheFirstReplyEachClearTheirOwnLocalRow() {
        addMovieFavourites(2);
        MyFavoriteActivity activity = Robolectric.buildActivity(MyFavoriteActivity.class, new Intent()).setup().get();
        MyFavoriteViewModel page = moviePage(activity).baseViewModel();
        assertTrue(Screens.waitFor(() -> page.getItems().size() >= 2, 8000));
        int first = page.getItems().get(0).getEntity().getId();
        int second = page.getItems().get(1).getEntity().getId();
        // Local favourite rows for both ids, with type_pid 1, so the test can check that each
        // delete removes its own row.
        for (int id : new int[]{first, second}) {
            VideoCollectionEntry row = new VideoCollectionEntry();
            row.setId(id);
            row.setType_pid(1);
            FavoriteStore.getInstance().insert(row);
        }
        activity.getViewModel().firstCommand.execute();
        // Each round toggles whatever is at index 0. After the first delete the second item moves
        // to index 0, so both deletes are issued before any server reply is awaited.
        for (int i = 0; i < 2; i++) {
            page.getItems().get(0).getToggleCommand().execute();
            page.getDeleteCommand().execute();
        }
        // Passes once neither id is left in the video collection table; try-with-resources closes
        // the cursor on every poll.
        assertTrue(Screens.waitFor(() -> {
            try (Cursor c = AppDatabase.getInstance().getReadableDatabase().rawQuery("SELECT id FROM "
                    + AppDatabase.TABLE_VIDEO_COLLECTION + " WHERE id IN (?, ?)", new String[]{"" + first, "" + second})) {
                return c.getCount() == 0;
            }
        }, 8000));
    }

    @Test
    public void historyListsWhatPlaybackWroteAndDeletingClearsIt() {
        // Two history rows, ids 101 and 102, written straight to the local store with update times
        // 1 ms apart.
        for (int id = 101; id <= 102; id++) {
            VideoLookHistoryEntry entry = new VideoLookHistoryEntry();
            entry.setId(id);
            entry.setName("片" + id);
            entry.setCollection(1);
            entry.setUpdateTime(System.currentTimeMillis() + id);
            LookHistoryStore.instance().save(entry);
        }
        MySyvaRixActivity activity = Robolectric.buildActivity(MySyvaRixActivity.class, new Intent()).setup().get();
        MySyvaRixViewModel vm = activity.getViewModel();
        // Only local storage is involved, so a short settle replaces waiting on a condition.
        Screens.settle(100);
        assertEquals(2, vm.getItems().size());
        assertTrue(Screens.texts(activity.getWindow().getDecorView()).contains("片101"));
        vm.onRight();
        vm.getSelectAllCommand().execute();
        vm.getDeleteCommand().execute();
        // Both the view-model list and the store must be empty straight after the delete, with no
        // waiting.
        assertTrue(vm.getItems().isEmpty());
        assertTrue(LookHistoryStore.instance().queryHistory().isEmpty());
    }

    @Test
    public void feedbackWithAnImageReachesTheServerAndShowsInTheRecords() throws Exception {
        // the tags the mine tab stores from the server's configuration
        AdConfig.setFeedbackTags(TestServer.post("api/public/init", "", TOKEN).getAsJsonObject("result")
                .getAsJsonObject("sys_conf").get("feedback_tags").getAsString());
        // Kept as an Activity for shadowOf(activity); it is cast only to reach the view model.
        Activity activity = Robolectric.buildActivity(ReactionActivity.class, new Intent()).setup().get();
        ReactionViewModel vm = ((ReactionActivity) activity).getViewModel();
        // The click starts an activity for a result; the lines below write the file whose URI
        // answers it.
        activity.findViewById(R.id.iv_reaction_add).performClick();
        File image = new File(RuntimeEnvironment.getApplication().getFilesDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        // Returns the file URI as a RESULT_OK result for the intent the click started.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // The submit below is made only after the view model holds at least one image url.
        assertTrue(Screens.waitFor(() -> !vm.getImageUrls().isEmpty(), 8000));
        // nanoTime makes the text unique, so the lookup finds this submission and not an earlier
        // one on the shared server.
        String content = "播放到一半没有声音了 " + System.nanoTime();
        // Selects the first tag; the server's tags field is later expected to equal that tag's
        // name.
        vm.getReactionItems().get(0).getClickCommand().execute();
        vm.getContent().set(content);
        vm.getSubmitCommand().execute();
        // A one-element array lets the lambda store the match, since captured locals must be
        // effectively final; the last match wins.
        JsonElement[] sent = new JsonElement[1];
        assertTrue(Screens.waitFor(() -> {
            for (JsonElement e : TestServer.post("api/user/feedback_list", "", TOKEN).getAsJsonArray("result")) {
                if (e.getAsJsonObject().get("content").getAsString().equals(content)) sent[0] = e;
            }
            return sent[0] != null;
        }, 8000));
        // A non-empty imgs field shows the image url was sent with the feedback.
        assertFalse(sent[0].getAsJsonObject().get("imgs").getAsString().isEmpty());
        assertEquals(vm.getReactionItems().get(0).getEntry().getName(), sent[0].getAsJsonObject().get("tags").getAsString());

        ReactionRecordActivity records = Robolectric.buildActivity(ReactionRecordActivity.class, new Intent()).setup().get();
        // Only ReactionRecordItem entries are checked for the content; the next wait requires the
        // same text to be drawn on screen.
        assertTrue(Screens.waitFor(() -> records.getViewModel().getItems().stream().anyMatch(item ->
                item instanceof ReactionRecordItem && content.equals(((ReactionRecordItem) item).entry.getContent())), 8000));
        assertTrue(Screens.waitFor(() -> Screens.texts(records.getWindow().getDecorView()).contains(content), 8000));
    }

    @Test
    public void emptyFeedbackIsRefused() {
        ReactionActivity activity = Robolectric.buildActivity(ReactionActivity.class, new Intent()).setup().get();
        int before = TestServer.post("api/user/feedback_list", "", TOKEN).getAsJsonArray("result").size();
        // Whitespace-only content must be rejected with exactly this toast.
        activity.getViewModel().getContent().set("   ");
        activity.getViewModel().getSubmitCommand().execute();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // Allows 300 ms for any request to land, then requires the server's feedback count to be
        // unchanged.
        Screens.settle(300);
        assertEquals(before, TestServer.post("api/user/feedback_list", "", TOKEN).getAsJsonArray("result").size());
    }
}
