/*
 * Robolectric tests of the detail screen's social features: the danmaku overlay, sending barrages,
 * the comment list with its sorting, refresh, reporting and deleting, and collecting a video. Each
 * test reuses MyGLookDetailActivityTest's setUp and tearDown, so screens opened through open or
 * playing are closed and their saved history cleared afterwards. The helpers drive the UI as a
 * user would, with clicks into dialogs and a real login screen. Each test then checks both what
 * the screen shows and what TestServer holds, polling with Screens.waitFor because loading and
 * sending finish asynchronously. Tests that need a signed-in user call logIn first.
 */
package com.elnedor.mchet.generalui.glook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.elnedor.mchet.generalui.wu.MineTest.find;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.json.util.AdConfig;
import com.elnedor.mchet.data.database.local.AppDatabase;
import com.elnedor.mchet.generalui.dlenter.MyEnRollActivity;
import com.elnedor.mchet.generalui.glook.adapter.GLookCommentListAdapter;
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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.ui.widget.DanmakuView;

@RunWith(RobolectricTestRunner.class)
public class DetailSocialTest {
    /** Set up and closed as MyGLookDetailActivityTest's screens are. */
    @org.junit.After
    public void tearDown() {
        // A fresh instance is enough because the controllers to close live in the static opened
        // list, not in the instance.
        new MyGLookDetailActivityTest().tearDown();
    }

    @Before
    public void setUp() {
        // Points the app at TestServer, sets the app state and gives every media a long duration;
        // this has to happen before any test builds a screen.
        new MyGLookDetailActivityTest().setUp();
    }

    private static void logIn(String account, String password) {
        // setup() takes the login screen through create, start and resume, so its views exist
        // before the fields are filled.
        Activity login = Robolectric.buildActivity(MyEnRollActivity.class).setup().get();
        View root = login.getWindow().getDecorView();
        ((EditText) find(root, "请输入用户名")).setText(account);
        ((EditText) find(root, "请输入密码")).setText(password);
        find(root, "登录").performClick();
        // Login finishes asynchronously and a user id of 0 means no one is signed in yet, so this
        // polls for up to 8 seconds until the id changes.
        Screens.waitFor(() -> AdConfig.getUserId() != 0, 8000);
    }

    /** The texts the danmaku view draws now. */
    private static List<String> drawn(DanmakuView view) {
        List<String> out = new ArrayList<>();
        // A view not created yet gives an empty list, so polls can call this before the player has
        // set up its overlay.
        if (view == null) return out;
        // Draws into an offscreen 1000×600 bitmap through a canvas that records every drawText
        // call, so the list holds the texts the overlay paints at this moment; a hidden overlay
        // yields an empty list.
        view.draw(new Canvas(Bitmap.createBitmap(1000, 600, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                out.add(text);
            }
        });
        return out;
    }

    private static Dialog sendBarrage(View button, String text) {
        // The click opens the input dialog, and the short settle lets it show so getLatestDialog
        // returns this dialog and not an older one.
        button.performClick();
        Screens.settle(200);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText(text);
        dialog.findViewById(R.id.tv_send).performClick();
        // Returned so callers can see whether sending dismissed it (input accepted) or left it
        // open (input rejected).
        return dialog;
    }

    private static boolean serverBarrages(int vod, String text) {
        // Reads the server's barrage list for the video directly and searches the raw JSON text,
        // so a match anywhere in the response counts.
        return TestServer.post("api/barrage/get_list", "vod_id=" + vod, null).toString().contains(text);
    }

    @Test
    public void theDanmakuListIsDrawnOverThePlayerAndFollowsIt() {
        MyGLookDetailActivity a = MyGLookDetailActivityTest.playing(201, "media/20101.m3u8");
        // A barrage the server already holds for video 201 being drawn proves the list was fetched
        // and the overlay started.
        assertTrue(Screens.waitFor(() -> drawn(a.getDanmakuView()).contains("第一集打卡"), 10000));
        DanmakuView danmaku = a.getDanmakuView();
        // Pausing and resuming the player must pause and resume the overlay. After a seek to 60 s,
        // the overlay's clock must reach at least 60 000 ms and stay within 1.5 s of the player;
        // for example, 60 400 ms against 61 200 ms passes.
        a.getPlayer().pause();
        assertTrue(Screens.waitFor(danmaku::isPaused, 3000));
        a.getPlayer().start();
        assertTrue(Screens.waitFor(() -> !danmaku.isPaused(), 3000));
        a.getPlayer().seekTo(60_000);
        assertTrue(Screens.waitFor(() -> Math.abs(danmaku.getCurrentTime() - a.getPlayer().getCurrentPosition()) < 1500
                && danmaku.getCurrentTime() >= 60_000, 5000));
    }

    @Test
    public void theDanmakuToggleHidesAndShowsIt() {
        MyGLookDetailActivity a = MyGLookDetailActivityTest.playing(201, "media/20101.m3u8");
        assertTrue(Screens.waitFor(() -> drawn(a.getDanmakuView()).contains("第一集打卡"), 10000));
        // The portrait toggle clears the drawn texts and hides the portrait send entry. The
        // landscape toggle then turns the overlay back on, which the test checks through the
        // portrait icon's "select" tag.
        a.findViewById(R.id.iv_barrage).performClick();
        assertTrue(drawn(a.getDanmakuView()).isEmpty());
        assertFalse(a.findViewById(R.id.tv_barrage).isShown());
        a.findViewById(R.id.iv_barrage_horizontal).performClick();
        assertEquals("select", a.findViewById(R.id.iv_barrage).getTag());
        assertTrue(drawn(a.getDanmakuView()).contains("第一集打卡"));
    }

    @Test
    public void aSentDanmakuReachesTheServerAndIsDrawn() {
        MyGLookDetailActivity a = MyGLookDetailActivityTest.playing(202, "media/20201.m3u8");
        // Sending needs a prepared overlay to draw into, so the test waits for isPrepared and not
        // for any drawn text.
        assertTrue(Screens.waitFor(() -> a.getDanmakuView() != null && a.getDanmakuView().isPrepared(), 10000));
        Dialog dialog = sendBarrage(a.findViewById(R.id.tv_barrage), "竖屏弹幕");
        assertTrue(Screens.waitFor(() -> drawn(a.getDanmakuView()).contains("竖屏弹幕"), 8000));
        // A dismissed dialog means the input was accepted.
        assertFalse(dialog.isShowing());
        assertTrue(serverBarrages(202, "竖屏弹幕"));

        // The landscape write button opens the same dialog, so one helper serves both
        // orientations.
        sendBarrage(a.findViewById(R.id.iv_barrage_write_horizontal), "横屏弹幕");
        assertTrue(Screens.waitFor(() -> drawn(a.getDanmakuView()).contains("横屏弹幕"), 8000));
        assertTrue(serverBarrages(202, "横屏弹幕"));
    }

    @Test
    public void anEmptyDanmakuIsNotSent() {
        MyGLookDetailActivity a = MyGLookDetailActivityTest.playing(202, "media/20201.m3u8");
        // Input made only of spaces counts as empty: the dialog must stay open and a prompt toast
        // must show.
        Dialog dialog = sendBarrage(a.findViewById(R.id.tv_barrage), "  ");
        Screens.settle(500);
        assertTrue(dialog.isShowing());
        assertEquals("请输入弹幕内容", ShadowToast.getTextOfLatestToast());
    }

    private static RecyclerView commentRows(MyGLookDetailActivity a) {
        RecyclerView list = a.getBinding().commentRecycler;
        // A RecyclerView binds no children until it is measured and laid out, so this forces a
        // 1000×2000 pass before the rows are read; the height spec 0 is UNSPECIFIED.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    /** What the comment rows show, in order. */
    private static List<String> comments(MyGLookDetailActivity a) {
        // Each call lays the list out again, so the texts reflect the adapter's current data.
        return Screens.texts(commentRows(a));
    }

    private static boolean before(MyGLookDetailActivity a, String first, String second) {
        List<String> shown = comments(a);
        // True only if both texts are shown and first comes before second; indexOf finds the first
        // occurrence, so a repeated text counts where it first appears.
        return shown.contains(second) && shown.indexOf(first) >= 0 && shown.indexOf(first) < shown.indexOf(second);
    }

    @Test
    public void commentsLoadSortAndRefresh() {
        MyGLookDetailActivity a = MyGLookDetailActivityTest.open(101).get();
        String mine = "画面很美，推荐", liked = "结尾的反转没想到";
        // Under the default sort the comment in mine comes first. The second sort tab must reverse
        // the order, and the first tab must restore it.
        assertTrue(Screens.waitFor(() -> before(a, mine, liked), 10000));
        a.getBinding().sortTwoTv.performClick();
        assertTrue(Screens.waitFor(() -> before(a, liked, mine), 5000));
        a.getBinding().sortOneTv.performClick();
        assertTrue(Screens.waitFor(() -> before(a, mine, liked), 5000));

        // Adds a comment as another user directly on the server, so only a pull-to-refresh can
        // bring it into the list.
        TestServer.post("api/discuss/add", "vod_id=101&content=别人刚写的", "tok-viewer02");
        a.getBinding().refreshLayout.autoRefresh();
        assertTrue(Screens.waitFor(() -> comments(a).contains("别人刚写的"), 8000));
    }

    @Test
    public void aLoggedOutUserIsSentToLoginToCommentOrCollect() {
        MyGLookDetailActivity a = MyGLookDetailActivityTest.open(201).get();
        // No login happens in this test, so both taps must route to the login screen instead of
        // acting.
        Screens.settle(2000);
        a.findViewById(R.id.tv_comment).performClick();
        Screens.settle(200);
        // getNextStartedActivity removes the intent it returns, so the second check sees only the
        // intent started by the collect tap.
        assertEquals(MyEnRollActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.iv_collect).performClick();
        Screens.settle(200);
        assertEquals(MyEnRollActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The collect tap must also leave video 201 out of the server's collection list.
        assertFalse(TestServer.post("api/user_vod/get_list", "", "tok-viewer02").toString().contains("\"id\":201"));
    }

    @Test
    public void aCommentIsAddedThenDeletedByItsWriterAndOthersAreReported() {
        logIn("tester01", "123456");
        MyGLookDetailActivity a = MyGLookDetailActivityTest.open(102).get();
        Screens.settle(2000);
        a.findViewById(R.id.tv_comment).performClick();
        Screens.settle(200);
        // The comment entry opens an input dialog like the barrage one; sending must both show the
        // comment and store it on the server.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText("我的新评论");
        dialog.findViewById(R.id.tv_send).performClick();
        assertTrue(Screens.waitFor(() -> comments(a).contains("我的新评论"), 8000));
        assertTrue(TestServer.post("api/discuss/get_list_new", "vod_id=102", null).toString().contains("我的新评论"));

        TestServer.post("api/discuss/add", "vod_id=102&content=别人的评论", "tok-viewer02");
        a.getBinding().refreshLayout.autoRefresh();
        // After refresh the other user's comment must be listed above the tester's. That order
        // fixes the indexes below: row 0 is someone else's comment and row 1 is the tester's own.
        assertTrue(Screens.waitFor(() -> before(a, "别人的评论", "我的新评论"), 8000));
        RecyclerView rows = commentRows(a);
        // A row's filter button opens the adapter's popup, whose single text reads as report for
        // another user's comment.
        rows.getChildAt(0).findViewById(R.id.rl_filter).performClick();
        GLookCommentListAdapter adapter = (GLookCommentListAdapter) rows.getAdapter();
        assertEquals("举报", ((TextView) adapter.commentPopup.getContentView()).getText().toString());
        adapter.commentPopup.getContentView().performClick();
        Screens.settle(300);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        // Reporting keeps the comment in the list.
        assertTrue(comments(a).contains("别人的评论"));

        rows.getChildAt(1).findViewById(R.id.rl_filter).performClick();
        // On the tester's own comment the same popup offers delete instead.
        assertEquals("删除", ((TextView) adapter.commentPopup.getContentView()).getText().toString());
        adapter.commentPopup.getContentView().performClick();
        // Deleting must remove the comment from the list and from the server.
        assertTrue(Screens.waitFor(() -> !comments(a).contains("我的新评论"), 8000));
        assertFalse(TestServer.post("api/discuss/get_list_new", "vod_id=102", null).toString().contains("我的新评论"));
    }

    private static int iconColor(MyGLookDetailActivity a) {
        ImageView icon = a.findViewById(R.id.iv_collect);
        // Reads the fill colour of the collect icon, cast to GradientDrawable.
        return ((GradientDrawable) icon.getDrawable()).getColor().getDefaultColor();
    }

    @Test
    public void collectingMarksTheVideoOnTheServerTheIconAndTheLocalRow() {
        logIn("tester01", "123456");
        MyGLookDetailActivity a = MyGLookDetailActivityTest.open(201).get();
        // The icon reflects collection state only once the detail has loaded. Grey 0xFF9E9E9E
        // marks a video not collected and red 0xFFF44336 marks one that is.
        assertTrue(Screens.waitFor(() -> a.getViewModel().getVideoDetailEntity().get() != null, 10000));
        Screens.settle(300);
        assertEquals(0xFF9E9E9E, iconColor(a));
        a.findViewById(R.id.iv_collect).performClick();
        // Collecting has to reach three places: the server list, a local table row with id 201,
        // and the icon colour.
        assertTrue(Screens.waitFor(() -> TestServer.post("api/user_vod/get_list", "", null).toString().contains("\"id\":201"), 8000));
        assertTrue(Screens.waitFor(() -> {
            // try-with-resources closes the cursor on every poll, so repeated queries leave no
            // cursor open.
            try (Cursor c = AppDatabase.getInstance().getReadableDatabase().rawQuery(
                    "select id from " + AppDatabase.TABLE_VIDEO_COLLECTION + " where id = ?", new String[]{"201"})) {
                return c.getCount() == 1;
            }
        }, 5000));
        assertEquals(0xFFF44336, iconColor(a));
    }

    @Test
    public void aVideoAlreadyCollectedStartsMarkedAndIsNotSentAgain() {
        logIn("tester01", "123456");
        MyGLookDetailActivity a = MyGLookDetailActivityTest.open(203).get();
        assertTrue(Screens.waitFor(() -> a.getViewModel().getVideoDetailEntity().get() != null, 10000));
        Screens.settle(300);
        // Video 203 starts red for this user, and a second tap must only show a toast about
        // cancelling from the profile page.
        assertEquals(0xFFF44336, iconColor(a));
        a.findViewById(R.id.iv_collect).performClick();
        Screens.settle(300);
        assertEquals("可在我的页面中取消收藏", ShadowToast.getTextOfLatestToast());
    }
}
