/*
 * Robolectric tests of the account flows reached from the mine tab: registering, logging in and
 * out, the settings rows (clear cache, teen mode, agreements, the login prompt), the profile page,
 * copying the ID and the ad-free date. Each test builds real activities against TestServer, finds
 * widgets by their text or hint through find, and waits for asynchronous answers on the main
 * looper with Screens.waitFor or Screens.settle. Login state is read back through AdConfig, so any
 * test that needs a user calls logIn first. minePage then builds the host activity fresh, which
 * shows whatever state the earlier steps left.
 */
package com.elnedor.mchet.generalui.wu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.elnedor.mchet.generalui.dlenter.MyEnRollActivity;
import com.elnedor.mchet.generalui.dlenter.MyReGoActivity;
import com.elnedor.mchet.generalui.family.MyFamilyActivity;
import com.elnedor.mchet.databinding.ActivityMyConfigBindingImpl;
import com.elnedor.mchet.databinding.ActivityMyReportBindingImpl;
import com.elnedor.mchet.generalui.wu.config.MyConfigActivity;
import com.elnedor.mchet.generalui.wu.scresport.MyReportActivity;
import com.elnedor.mchet.generalui.wu.xy.XYAgreementActivity;
import com.jiandan.ji.R;
import com.jiandan.ji.Screens;
import com.jiandan.ji.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.base.module.settings.AppSettings;
import app.json.util.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * The Robolectric application, used for file directories, string resources, the clipboard and
     * the intents of started activities.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Points the app's network calls at the test server before any activity is built in the
        // test.
        TestServer.use();
        // Sets app state 1 up front, because these tests build screens directly instead of coming
        // through the splash.
        AppSettings.getInstance().setAppState(1);
    }

    /** The first view under root (the window's views) whose text or hint is the given one. */
    public static View find(View root, String text) {
        // The root is checked before its children, so the search is depth-first in pre-order.
        // String.valueOf turns a null text or hint into the word "null", so a view with no hint
        // does not throw here.
        if (root instanceof TextView && (text.equals(String.valueOf(((TextView) root).getText()))
                || text.equals(String.valueOf(((TextView) root).getHint())))) return root;
        if (root instanceof ViewGroup) {
            // Children are visited in index order and the first hit is returned. That is why the
            // dialog lookups further down search the dialog's own window: the settings row carries
            // the same label and would otherwise be found first.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        // Null when nothing matches. Callers cast and click the result directly, so a missing
        // label fails the test with an exception rather than an assertion message.
        return null;
    }

    public static View find(Activity a, String text) {
        // Starts at the decor view so that every view in the activity's window is searched.
        return find(a.getWindow().getDecorView(), text);
    }

    static MyFamilyActivity minePage() {
        // setup() runs the lifecycle through resume. Tab 4 is then shown, and the 1500 ms settle
        // gives the page time to render its server answer before callers read its texts.
        MyFamilyActivity host = Robolectric.buildActivity(MyFamilyActivity.class, new Intent()).setup().get();
        host.showTab(4);
        Screens.settle(1500);
        return host;
    }

    /**
     * Asserts nothing itself. It waits up to 8 s for either the screen finishing (success) or any
     * toast (failure), so each caller checks AdConfig or the toast text on its own.
     */
    private static void logIn(String account, String password) {
        Activity login = Robolectric.buildActivity(MyEnRollActivity.class).setup().get();
        ((EditText) find(login, "请输入用户名")).setText(account);
        ((EditText) find(login, "请输入密码")).setText(password);
        find(login, "登录").performClick();
        Screens.waitFor(() -> login.isFinishing() || ShadowToast.getLatestToast() != null, 8000);
    }

    @Test
    public void registerThenLogInShowsTheUsersNameOnTheMinePage() {
        // A suffix in 0..999999 taken from nanoTime, for example "mine" + 482913, so that repeated
        // runs against the same server register a fresh account.
        String account = "mine" + (System.nanoTime() % 1000000);
        Activity register = Robolectric.buildActivity(MyReGoActivity.class).setup().get();
        ((EditText) find(register, "请输入用户名")).setText(account);
        ((EditText) find(register, "请输入密码")).setText("pass123");
        ((EditText) find(register, "请再次输入密码")).setText("pass123");
        find(register, "注册").performClick();
        assertTrue(Screens.waitFor(register::isFinishing, 8000));
        // Resets the login type and user name so the login assertions below depend on logIn, not
        // on anything registration left in AdConfig.
        AdConfig.setLoginType(0);
        AdConfig.setUserName("");

        logIn(account, "pass123");
        assertTrue(AdConfig.getLoginState() > 0);
        // The newly built mine page must list the registered name among its visible texts.
        assertTrue(Screens.texts(minePage().getWindow().getDecorView()).contains(account));
    }

    @Test
    public void registerChecksStopBeforeTheServerIsAsked() {
        // Each case holds the user name, the password, the repeated password and the expected
        // toast. The first fails on a 3-character name, the second on a repeat that differs in its
        // last digit.
        String[][] cases = {{"abc", "pass123", "pass123", "用户名至少6位"}, {"newacct1", "pass123", "pass124", "前后密码输入不一致"}};
        for (String[] c : cases) {
            Activity register = Robolectric.buildActivity(MyReGoActivity.class).setup().get();
            ((EditText) find(register, "请输入用户名")).setText(c[0]);
            ((EditText) find(register, "请输入密码")).setText(c[1]);
            ((EditText) find(register, "请再次输入密码")).setText(c[2]);
            find(register, "注册").performClick();
            // A short settle is enough because these checks fail locally without a network round
            // trip.
            Screens.settle(300);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
            // A rejected form keeps the register screen open.
            assertFalse(register.isFinishing());
        }
        // After both rejected cases, nobody has been logged in.
        assertEquals(0, AdConfig.getLoginState());
    }

    @Test
    public void aWrongPasswordStaysLoggedOutWithTheServersMessage() {
        // Asks the server directly for the same bad login, so the expected toast is the server's
        // own message and is not hard-coded here.
        String message = TestServer.post("api/public/login", "account=viewer02&password=wrong1", null)
                .get("message").getAsString();
        logIn("viewer02", "wrong1");
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertEquals(0, AdConfig.getLoginState());
    }

    @Test
    public void logOutInTheSettingsReturnsTheMinePageToLoggedOut() {
        logIn("tester01", "123456");
        MyFamilyActivity host = minePage();
        assertTrue(Screens.texts(host.getWindow().getDecorView()).contains("tester01"));

        Activity settings = Robolectric.buildActivity(MyConfigActivity.class).setup().get();
        find(settings, "退出登录").performClick();
        Screens.settle(100);
        // The confirm dialog's button has the same label as the settings row, so the search is
        // limited to the dialog's window.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "退出登录").performClick();
        Screens.settle(200);
        // The latest toast text serves as the failure message, which shows why the log-out did not
        // take.
        assertEquals(ShadowToast.getTextOfLatestToast(), 0, AdConfig.getLoginState());
        // The host page was built before the log-out, so this checks that it updates in place.
        assertFalse(Screens.texts(host.getWindow().getDecorView()).contains("tester01"));
    }

    @Test
    public void clearCacheInTheSettingsEmptiesTheCache() throws Exception {
        // Plants a directory at _hc/36 under external files, holding a 1 KiB segment, plus a 1 KiB
        // file in the cache directory. mkdirs returns false if the directory already exists, so
        // leftovers from an earlier run fail the test here.
        File hc = new File(app.getExternalFilesDir(""), "_hc/36");
        assertTrue(hc.mkdirs());
        Files.write(new File(hc, "seg.ts").toPath(), new byte[1024]);
        File cached = new File(app.getCacheDir(), "img.bin");
        Files.write(cached.toPath(), new byte[1024]);

        Activity settings = Robolectric.buildActivity(MyConfigActivity.class).setup().get();
        ((View) settings.findViewById(R.id.iv_right).getParent()).performClick();
        Screens.settle(100);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "清除").performClick();
        // The message records each file's state and the last toast for diagnosis. The wait needs
        // the _hc parent itself removed, not just the 36 subdirectory, and the cache file gone.
        assertTrue(hc.exists() + " " + hc.getParentFile().exists() + " " + cached.exists() + " " + ShadowToast.getTextOfLatestToast(),
                Screens.waitFor(() -> !hc.getParentFile().exists() && !cached.exists(), 5000));
    }

    @Test
    public void teenModeSetInTheSettingsIsWhatTheSplashReads() {
        Activity settings = Robolectric.buildActivity(MyConfigActivity.class).setup().get();
        // The first click turns the flag on and the second turns it off again, so the state ends
        // as it began.
        settings.findViewById(R.id.iv_check).performClick();
        assertTrue(AdConfig.getIsQsn());
        settings.findViewById(R.id.iv_check).performClick();
        assertFalse(AdConfig.getIsQsn());
    }

    @Test
    public void eachAgreementOpensFromTheSettings() {
        Activity settings = Robolectric.buildActivity(MyConfigActivity.class).setup().get();
        // Each row pairs the arrow id of a settings row with the string resource its agreement
        // page should show as its title.
        int[][] rows = {{R.id.iv_right3, R.string.xy_user_agreement_title}, {R.id.iv_right2, R.string.xy_privacy_title}};
        for (int[] row : rows) {
            ((View) settings.findViewById(row[0]).getParent()).performClick();
            Screens.settle(100);
            // getNextStartedActivity removes the intent it returns, so each loop pass reads only
            // the intent its own click started.
            Intent next = shadowOf(app).getNextStartedActivity();
            assertEquals(XYAgreementActivity.class.getName(), next.getComponent().getClassName());
            // The agreement page is built from the captured intent, so it shows the title chosen
            // by that intent's extras.
            Activity page = Robolectric.buildActivity(XYAgreementActivity.class, next).setup().get();
            assertEquals(app.getString(row[1]), ((TextView) page.findViewById(R.id.tv_xy_title)).getText().toString());
        }
    }
    /**
     * Settles 100 ms, then takes the next started activity's class name, or null when nothing was
     * started.
     */
    private String nextStarted() {
        Screens.settle(100);
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void theProfileEntryOpensTheProfilePageWhoseIconOpensTheSettings() {
        logIn("tester01", "123456");
        minePage().findViewById(R.id.right_avatar).performClick();
        assertEquals(MyReportActivity.class.getName(), nextStarted());
        MyReportActivity profile = Robolectric.buildActivity(MyReportActivity.class).setup().get();
        assertTrue(Screens.texts(profile.getWindow().getDecorView()).contains(AdConfig.getUserName()));
        ((ActivityMyReportBindingImpl) profile.getBinding()).mboundView4.performClick();
        assertEquals(MyConfigActivity.class.getName(), nextStarted());
    }

    @Test
    public void theLoginRowInTheSettingsAsksALoggedOutUserToLogIn() {
        MyConfigActivity settings = Robolectric.buildActivity(MyConfigActivity.class).setup().get();
        ((ActivityMyConfigBindingImpl) settings.getBinding()).mboundView8.performClick();
        Screens.settle(100);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // When logged out, the login row raises an AlertDialog whose message is the
        // login_dialog_text resource.
        assertEquals(app.getString(R.string.login_dialog_text), shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog's positive button leads to the login screen.
        assertEquals(MyEnRollActivity.class.getName(), nextStarted());

        logIn("tester01", "123456");
        // Clears the recorded dialog, so the null check below proves the logged-in tap raised no
        // new dialog.
        ShadowAlertDialog.reset();
        ((ActivityMyConfigBindingImpl) settings.getBinding()).mboundView8.performClick();
        Screens.settle(100);
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void tappingTheIdOnTheMinePageCopiesTheBareId() {
        logIn("tester01", "123456");
        // The label reads "ID:" followed by the id. For an id of 42, the label "ID:42" must put
        // just "42" on the clipboard.
        find(minePage(), "ID:" + AdConfig.getUserId()).performClick();
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(String.valueOf(AdConfig.getUserId()), clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void theMinePageShowsTheAdFreeDateOfAVipUserOnly() {
        logIn("tester01", "123456");
        // The text shown for a non-VIP user.
        assertTrue(Screens.texts(minePage().getWindow().getDecorView()).contains("暂未享受免广告特权"));
        // Reads viewer02's vip_validity in seconds straight from the server. It is multiplied by
        // 1000 for Date below.
        long until = TestServer.post("api/user/info", "", "tok-viewer02").getAsJsonObject("result").get("vip_validity").getAsLong();
        logIn("viewer02", "abcdef");
        // Formats with the JVM's default time zone, so the expected text matches the page only if
        // the page formats its date the same way.
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(until * 1000));
        assertTrue(Screens.texts(minePage().getWindow().getDecorView()).contains("免广告至：" + date));
    }

    @Test
    public void anInitAnswerArrivingAfterLogOutDoesNotLogTheUserBackIn() {
        logIn("tester01", "123456");
        Activity settings = Robolectric.buildActivity(MyConfigActivity.class).setup().get();
        find(settings, "退出登录").performClick();
        Screens.settle(100);
        View confirm = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "退出登录");
        // The host is built after the confirm button is found but before it is clicked, so its
        // init request is already in flight when the log-out runs.
        MyFamilyActivity host = Robolectric.buildActivity(MyFamilyActivity.class, new Intent()).setup().get();
        host.showTab(4); // sends /api/public/init; its answer waits on the main looper
        confirm.performClick(); // the log-out is posted before the init answer comes
        // Lets both the log-out and the late init answer run before the login state is checked.
        Screens.settle(1500);
        assertEquals(0, AdConfig.getLoginState());
        assertFalse(Screens.texts(host.getWindow().getDecorView()).contains("tester01"));
    }
}
