/*
 * Drives the detail screen's cast and picture-in-picture features under Robolectric against a
 * local test server. Each cast test registers one or two in-process renderers with
 * ClingDeviceManager and opens the screen already playing an episode through
 * MyGLookDetailActivityTest.playing. It then taps the screen's own buttons and checks both the
 * screen's views and what each renderer reports: URL, title, playing state and position. setUp
 * resets shared static state the tests rely on: the server, app state, a three-hour media
 * duration, the casting flag, the overlay permission, and the cast service and device held on
 * MyFamilyActivity. tearDown unregisters the renderers so they never appear in a later test's
 * device list.
 */
package com.elnedor.mchet.generalui.glook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.module.settings.AppSettings;
import app.json.util.AdConfig;
import com.elnedor.mchet.generalui.family.MyFamilyActivity;
import com.elnedor.mchet.widget.dialogs.look.GLookDetailClingDeviceDialog;
import com.jiandan.ji.R;
import com.jiandan.ji.Screens;
import com.jiandan.ji.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;

import java.util.List;

import vendor.shared.lib.device.LocalRendererDevice;
import vendor.shared.lib.manager.ClingDeviceManager;

/** Casting to a TV and picture-in-picture, started from the detail screen's own buttons. */
@RunWith(RobolectricTestRunner.class)
public class DetailCastTest {
    /**
     * Renderers registered by the current test; tearDown removes whichever are non-null, so a test
     * that registers none leaves both null and nothing is removed.
     */
    private LocalRendererDevice tv, tv2;

    @Before
    public void setUp() {
        // Points the app's requests at the test server before any screen is opened, since every
        // test below loads its episodes from it.
        TestServer.use();
        AppSettings.getInstance().setAppState(1);
        // Every media source reports a duration of 3 × 3600000 ms = 10800000 ms, long enough that
        // the seek to 60000 ms and the 2000 ms position checks never reach the end of the stream.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3 * 3600_000, 0));
        // the server's config allows casting; the app may draw its float window
        AdConfig.setProjection(1);
        ShadowSettings.setCanDrawOverlays(true);
        // The cast service and device are held statically on MyFamilyActivity's companion, so a
        // cast left from an earlier test would otherwise make the screen open in the casting
        // state.
        MyFamilyActivity.Companion.setCastService(null);
        MyFamilyActivity.Companion.setCastDevice(null);
    }

    @After
    public void tearDown() {
        // Renderers live in a process-wide manager; removing them keeps each later test's dialog
        // showing exactly the rows it counts, e.g. zero rows in
        // withNoRendererTheDialogShowsNoDevice.
        if (tv != null) ClingDeviceManager.removeLocalRenderer(tv);
        if (tv2 != null) ClingDeviceManager.removeLocalRenderer(tv2);
    }

    /**
     * Reads a TextView's current text as a String; the cast tests poll it inside Screens.waitFor,
     * so it is called many times per wait.
     */
    private static String text(MyGLookDetailActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void castButtonCastsThePlayingEpisodeToTheRendererAndStopEndsIt() {
        tv = ClingDeviceManager.addLocalRenderer("客厅电视");
        // playing returns the screen once that episode's stream plays; its URL is captured before
        // casting so the renderer can be checked to receive the same stream.
        MyGLookDetailActivity a = MyGLookDetailActivityTest.playing(201, "media/20101.m3u8");
        String playing = a.getPlayer().getVideoUrl();
        // The portrait cast button; because setUp grants the overlay permission, it opens the
        // device dialog rather than the permission prompt.
        a.findViewById(R.id.iv_lelink_varical).performClick();
        // The settle lets the dialog be built and shown before it is fetched as the latest dialog.
        Screens.settle(200);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(d), d instanceof GLookDetailClingDeviceDialog && d.isShowing());
        LinearLayout rows = d.findViewById(R.id.ll_devices);
        assertEquals("客厅电视", ((TextView) rows.getChildAt(0)).getText().toString());
        // Tapping a row starts the cast asynchronously, so the status text is polled for up to
        // 5000 ms instead of being checked at once.
        rows.getChildAt(0).performClick();

        assertTrue(Screens.waitFor(() -> "投屏中".equals(text(a, R.id.tv_lelink_status)), 5000));
        assertEquals(playing, tv.getUrl());
        assertEquals("青石巷 第1集", tv.getTitle());
        assertTrue(tv.isPlaying());
        assertTrue(a.findViewById(R.id.player_lelink_layout).isShown());
        assertEquals("客厅电视", text(a, R.id.tv_lelink_name));
        // Local playback is paused while the renderer plays, so the stream never plays in two
        // places.
        assertFalse(a.getPlayer().isPlaying());

        // The cast panel's close control ends the cast: the renderer stops, the panel hides and
        // local playback resumes.
        a.findViewById(R.id.ll_lelink_close).performClick();
        Screens.settle(500);
        assertFalse(tv.isPlaying());
        assertFalse(a.findViewById(R.id.player_lelink_layout).isShown());
        assertTrue(a.getPlayer().isPlaying());
    }

    /** Picks the row-th device of the device dialog that is showing now. */
    private static void pickInDialog(int row, int rows) {
        // Takes the dialog created last and fails if it is not the device dialog or is no longer
        // showing, which catches the permission prompt appearing instead.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(d), d instanceof GLookDetailClingDeviceDialog && d.isShowing());
        LinearLayout list = d.findViewById(R.id.ll_devices);
        // rows is the expected number of device rows, checked before the click so a wrong index
        // fails on the count rather than on a null child.
        assertEquals(rows, list.getChildCount());
        list.getChildAt(row).performClick();
    }

    @Test
    public void changeDeviceWhileCastingListsTheDevicesAgainAndMovesTheCast() {
        tv = ClingDeviceManager.addLocalRenderer("客厅电视");
        tv2 = ClingDeviceManager.addLocalRenderer("卧室电视");
        MyGLookDetailActivity a = MyGLookDetailActivityTest.playing(201, "media/20101.m3u8");
        a.findViewById(R.id.iv_lelink_varical).performClick();
        Screens.settle(200);
        pickInDialog(0, 2);
        assertTrue(Screens.waitFor(() -> "投屏中".equals(text(a, R.id.tv_lelink_status)), 5000));
        // Kept to check that the second renderer receives the same stream after the move.
        String url = tv.getUrl();

        // The change control reopens the device dialog; the assertion just after it shows the
        // first renderer is already stopped at that point.
        a.findViewById(R.id.tv_lelink_change).performClick();
        Screens.settle(200);
        assertFalse(tv.isPlaying()); // the old connection ends before a device is picked
        // Row 1 is the second renderer, following the registration order above.
        pickInDialog(1, 2);
        // Both conditions are awaited together, because the status text may still show casting
        // from the first device before the second one starts.
        assertTrue(Screens.waitFor(() -> "投屏中".equals(text(a, R.id.tv_lelink_status)) && tv2.isPlaying(), 5000));
        assertEquals(url, tv2.getUrl());
        assertEquals("青石巷 第1集", tv2.getTitle());
        assertFalse(tv.isPlaying());
        assertEquals("卧室电视", text(a, R.id.tv_lelink_name));
        assertTrue(a.findViewById(R.id.player_lelink_layout).isShown());
        assertFalse(a.getPlayer().isPlaying());
    }

    @Test
    public void castPanelNamesTheDeviceAndLocalPlaybackDrivesTheRenderer() {
        tv = ClingDeviceManager.addLocalRenderer("客厅电视");
        MyGLookDetailActivity a = MyGLookDetailActivityTest.playing(201, "media/20101.m3u8");
        // Before casting the loading text is empty; while casting it names the device and the
        // title, and closing the cast empties it again.
        assertEquals("", text(a, R.id.vod_loading_tv));
        a.findViewById(R.id.iv_lelink_varical).performClick();
        Screens.settle(200);
        pickInDialog(0, 1);
        assertTrue(Screens.waitFor(() -> "投屏中".equals(text(a, R.id.tv_lelink_status)), 5000));
        assertEquals("正在投屏到 客厅电视 青石巷", text(a, R.id.vod_loading_tv));
        // The renderer starts at position 0 ms.
        assertEquals(0, tv.getPosition());

        // another episode picked while casting plays here; the renderer follows its position
        RecyclerView episodes = a.getBinding().tvComicRecycler;
        // The RecyclerView is measured and laid out by hand; without a layout pass it has no child
        // views to click.
        episodes.measure(0, 0);
        episodes.layout(0, 0, 1000, 1000);
        // Child 1 is the second episode; it plays locally, and the renderer's position is expected
        // to follow the local player's.
        episodes.getChildAt(1).performClick();
        // First waits until the local player passes 2000 ms, then settles 1500 ms so the position
        // reaches the renderer, which must then report at least 2000 ms.
        assertTrue(Screens.waitFor(() -> a.getPlayer().getCurrentPosition() > 2000, 10000));
        Screens.settle(1500);
        assertTrue(String.valueOf(tv.getPosition()), tv.getPosition() >= 2000);

        a.findViewById(R.id.ll_lelink_close).performClick();
        Screens.settle(300);
        assertEquals("", text(a, R.id.vod_loading_tv));
    }

    @Test
    public void theLandscapePopupListsTheRendererAndCastsToo() {
        tv = ClingDeviceManager.addLocalRenderer("卧室电视");
        MyGLookDetailActivity a = MyGLookDetailActivityTest.playing(202, "media/20201.m3u8");
        // The landscape cast button lists devices in a PopupWindow rather than a dialog, so the
        // popup is fetched from the application's shadow.
        a.findViewById(R.id.iv_lelink_horizontal).performClick();
        Screens.settle(200);
        PopupWindow popup = shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        LinearLayout rows = popup.getContentView().findViewById(R.id.ll_devices);
        assertEquals(1, rows.getChildCount());
        rows.getChildAt(0).performClick();
        // Choosing a device dismisses the popup at once, before the cast is confirmed by the
        // status text.
        assertFalse(popup.isShowing());
        assertTrue(Screens.waitFor(() -> "投屏中".equals(text(a, R.id.tv_lelink_status)), 5000));
        assertNotNull(tv.getUrl());
        // The renderer's URL is the failure message, so a renderer that is not playing shows what
        // it was given.
        assertTrue(tv.getUrl(), tv.isPlaying());
    }

    @Test
    public void withNoRendererTheDialogShowsNoDevice() {
        // No renderer is registered here, so the manager's device list is empty.
        MyGLookDetailActivity a = MyGLookDetailActivityTest.playing(201, "media/20101.m3u8");
        a.findViewById(R.id.iv_lelink_varical).performClick();
        Screens.settle(200);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(d), d instanceof GLookDetailClingDeviceDialog && d.isShowing());
        assertEquals(0, ((LinearLayout) d.findViewById(R.id.ll_devices)).getChildCount());
        // The empty-state view shows in place of rows, and local playback is left running.
        assertTrue(d.findViewById(R.id.tv_no_device).isShown());
        assertTrue(a.getPlayer().isPlaying());
    }

    @Test
    public void withoutTheFloatWindowPermissionTheCastButtonAsksForIt() {
        // Overrides setUp's grant so the cast button takes the permission path.
        ShadowSettings.setCanDrawOverlays(false);
        tv = ClingDeviceManager.addLocalRenderer("客厅电视");
        MyGLookDetailActivity a = MyGLookDetailActivityTest.playing(201, "media/20101.m3u8");
        a.findViewById(R.id.iv_lelink_varical).performClick();
        Screens.settle(200);
        Dialog d = ShadowDialog.getLatestDialog();
        // The latest dialog must be a different one: the prompt asking to enable the float window.
        assertFalse(String.valueOf(d), d instanceof GLookDetailClingDeviceDialog);
        List<String> shown = Screens.texts(d.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("开启悬浮窗"));
        // Clicking the prompt's button dismisses it and starts the system overlay-permission
        // settings for this app's package, while playback continues.
        clickText(d.getWindow().getDecorView(), "开启悬浮窗");
        Screens.settle(200);
        assertFalse(d.isShowing());
        Intent asked = shadowOf(a).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.getAction());
        assertEquals("package:" + a.getPackageName(), asked.getDataString());
        assertTrue(a.getPlayer().isPlaying());
    }

    /**
     * Depth-first search that clicks every TextView whose text equals the given string, not only
     * the first, and does nothing when none matches.
     */
    private static void clickText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            v.performClick();
        } else if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) clickText(g.getChildAt(i), text);
        }
    }

    /** Taps a PiP window action: the PendingIntent the screen set under that request code. */
    private static void pipAction(int requestCode) throws PendingIntent.CanceledException {
        // FLAG_NO_CREATE makes getBroadcast return only an existing PendingIntent with this
        // request code and the "media_control" action, or null, so the lookup finds what the
        // screen registered for its PiP actions without creating one.
        PendingIntent pi = PendingIntent.getBroadcast(RuntimeEnvironment.getApplication(), requestCode,
                new Intent("media_control"), PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        assertNotNull("no PiP action " + requestCode, pi);
        // Sending delivers the broadcast to the screen; the settle gives the player time to act on
        // it.
        pi.send();
        Screens.settle(300);
    }

    private static MyGLookDetailActivity enterPip(MyGLookDetailActivity a) {
        // The PiP feature is declared on the package manager before the PiP button is tapped, so
        // the screen can enter PiP mode.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature("android.software.picture_in_picture", true);
        a.findViewById(R.id.exo_video_Pipscreen).performClick();
        assertTrue(a.isInPictureInPictureMode());
        // the system then tells the screen its mode changed
        a.onPictureInPictureModeChanged(true, a.getResources().getConfiguration());
        Screens.settle(200);
        return a;
    }

    @Test
    public void pipButtonEntersPipWhoseActionsControlPlaybackUntilLeft() throws Exception {
        MyGLookDetailActivity a = enterPip(MyGLookDetailActivityTest.playing(201, "media/20101.m3u8"));
        // In PiP the full controls layout rl_all is GONE; it is VISIBLE again once PiP is left.
        assertEquals(View.GONE, a.findViewById(R.id.rl_all).getVisibility());
        pipAction(2); // pause (the action shown while playing)
        assertFalse(a.getPlayer().isPlaying());
        // Seeking to 60000 ms makes the 10 s actions give exact values: rewind to 50000, then
        // forward back to 60000.
        a.getPlayer().seekTo(60_000);
        Screens.settle(200);
        pipAction(4); // rewind 10 s
        assertEquals(50_000, a.getPlayer().getCurrentPosition());
        pipAction(3); // forward 10 s
        assertEquals(60_000, a.getPlayer().getCurrentPosition());
        pipAction(1); // play (the action shown while paused)
        assertTrue(a.getPlayer().isPlaying());

        // Leaving PiP while the screen is still started keeps it open, unlike the case after it
        // was stopped in the test below.
        a.onPictureInPictureModeChanged(false, a.getResources().getConfiguration());
        Screens.settle(200);
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_all).getVisibility());
        assertFalse(a.isFinishing());
        pipAction(2); // the actions reach the screen only while in PiP
        assertTrue(a.getPlayer().isPlaying());
    }

    @Test
    public void leavingPipAfterItsWindowWasClosedFinishesTheScreen() {
        // open returns the controller so the test can move the screen through pause and stop
        // itself.
        ActivityController<MyGLookDetailActivity> c = MyGLookDetailActivityTest.open(201);
        MyGLookDetailActivity a = c.get();
        // Waits up to 20000 ms for the player to exist and play, since open does not wait for
        // playback.
        assertTrue(Screens.waitFor(() -> a.getPlayer() != null && a.getPlayer().isPlaying(), 20000));
        enterPip(a);
        // Pausing and stopping the activity while in PiP stands for the PiP window being closed.
        c.pause().stop();
        assertTrue(a.getPlayer().isPlaying()); // playback goes on while the PiP window is stopped
        a.onPictureInPictureModeChanged(false, a.getResources().getConfiguration());
        // Leaving PiP after that stop finishes the screen instead of returning to it.
        assertTrue(a.isFinishing());
    }
}
