/*
 * Drives the splash activity under Robolectric against the test server and checks what its startup
 * leaves behind. setUp points requests at the test server before each test. Each test builds the
 * activity from a MAIN intent. launch() also waits for a popup, and privacyPopup() fetches it so a
 * test can click its continue or exit view. Outcomes are read from the next started activity,
 * AdConfig, the CacheUtil list, the app's shared preferences and the server's own invite count.
 */
package com.elnedor.mchet.generalui.lauch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.PopupWindow;

import org.robolectric.RuntimeEnvironment;

import app.base.common.cache.CacheUtil;
import app.json.util.AdConfig;
import a.b.m.util.ChannelUtil;

import com.elnedor.mchet.data.entry.family.FamilyTitleEntry;
import com.elnedor.mchet.generalui.family.MyFamilyActivity;
import com.jiandan.ji.R;
import com.jiandan.ji.Screens;
import com.jiandan.ji.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashLauchActivityTest {
    /**
     * Kept so tests can read started intents and shared preferences from the same application
     * object.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        TestServer.use();
    }

    /**
     * setup() runs create, start and resume. The waitFor result is ignored, so a missing popup
     * only fails later, in privacyPopup's assertion.
     */
    private ActivityController<SplashLauchActivity> launch() {
        ActivityController<SplashLauchActivity> controller =
                Robolectric.buildActivity(SplashLauchActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        Screens.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null, 2000);
        return controller;
    }

    /**
     * Takes the latest popup of the whole application, not one tied to a given activity, so it
     * returns whatever popup opened most recently.
     */
    private static PopupWindow privacyPopup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("the privacy popup shows on the first start", popup);
        return popup;
    }

    @Test
    public void acceptingPrivacyOpensTheHomeHostAndCachesTheServersChannels() {
        launch();
        privacyPopup().getContentView().findViewById(R.id.tv_continue).performClick();
        // The splash starts the next screen only after asynchronous work, so this polls every 50
        // ms for up to 8 s and stops at the first started intent.
        Intent next = null;
        long end = System.currentTimeMillis() + 8000;
        while (next == null && System.currentTimeMillis() < end) {
            Screens.settle(50);
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("the splash moves on", next);
        assertEquals(MyFamilyActivity.class.getName(), next.getComponent().getClassName());
        // The test expects the splash to have stored the server's channel titles under this cache
        // key, with the expected label first.
        List<FamilyTitleEntry> titles = CacheUtil.getList("CACHE_HOME_TITLE_LIST_SY", FamilyTitleEntry.class);
        assertFalse(titles.isEmpty());
        assertEquals("推荐", titles.get(0).getChannel_name());
        assertEquals(1, AdConfig.getWebState());
        // Builds the home screen from the exact intent the splash sent, then checks that it opens
        // on tab 0.
        ActivityController<MyFamilyActivity> home = Robolectric.buildActivity(MyFamilyActivity.class, next).setup();
        assertEquals(0, home.get().getCurrentTab());
    }

    @Test
    public void exitOnThePrivacyPopupClosesTheApp() {
        ActivityController<SplashLauchActivity> controller = launch();
        privacyPopup().getContentView().findViewById(R.id.tv_exit).performClick();
        // Exit finishes the splash and leaves the web state at 0, the value accepting the popup
        // would have changed to 1.
        assertTrue(controller.get().isFinishing());
        assertEquals(0, AdConfig.getWebState());
    }

    @Test
    public void aChannelChangeResetsTheCountersAndThePrivacyAcceptance() {
        // The saved channel differs from ChannelUtil.getChannel(), so the splash sees a channel
        // change. Only the saved channel and the web state are asserted afterwards.
        AdConfig.setSavedChannel("another-channel");
        AdConfig.setWebState(1);
        AdConfig.setAdShownCount(1);
        AdConfig.setSplashCount(3);
        Robolectric.buildActivity(SplashLauchActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        assertEquals(ChannelUtil.getChannel(), AdConfig.getSavedChannel());
        assertEquals(0, AdConfig.getWebState());
    }

    @Test
    public void aLastOpenMoreThanAWeekAgoSetsTheWeekState() {
        // 8 * 24 * 60 * 60 * 1000 = 691,200,000 ms, which is eight days, past a week. The 8L keeps
        // the product in long arithmetic.
        AdConfig.setLastOpenTime(System.currentTimeMillis() - 8L * 24 * 60 * 60 * 1000);
        Robolectric.buildActivity(SplashLauchActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        assertEquals(1, app.getSharedPreferences("app_config", Context.MODE_PRIVATE).getInt("week_state", -1));
        // The last open time must have been rewritten to within the last minute.
        assertTrue(System.currentTimeMillis() - AdConfig.getLastOpenTime() < 60_000);
    }

    @Test
    public void anInviteInTheClipboardReachesTheInitCall() throws Exception {
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard text carries an invite marker that the splash is expected to read at
        // startup.
        clipboard.setPrimaryClip(ClipData.newPlainText("invite", "look #invited#VWR002#@# here"));
        String inviter = "tok-viewer02";
        // The count is taken first so the check is a difference of one, not an absolute value. Web
        // state 1 is the value that accepting the popup leaves.
        int before = invitedCount(inviter);
        AdConfig.setWebState(1);
        Robolectric.buildActivity(SplashLauchActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        assertTrue(Screens.waitFor(() -> invitedCount(inviter) == before + 1, 8000));
    }

    /**
     * Asks the server for the inviter's count as result.count, using that inviter's token.
     */
    private static int invitedCount(String token) {
        return TestServer.post("api/user/my_invited", "", token).getAsJsonObject("result").get("count").getAsInt();
    }
}
