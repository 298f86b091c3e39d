/*
 * Exercises the detail screen's extras: sharing, the promotion entry, feedback from the more menu,
 * silent reporting of play errors, the uploader's page, and the slide and SMS-code play
 * verifications. setUp and tearDown reuse MyGLookDetailActivityTest's, then log a test account in
 * on the server so the app's requests and the feedback list belong to that user. Static helpers
 * find views by text or by id across every window, since popups live in windows of their own, and
 * read the user's feedback back from the server so tests can check what the screen sent. Tests act
 * through visible text and ids, then poll the server, toasts or player with Screens.waitFor.
 */
package com.elnedor.mchet.generalui.glook;

import static com.elnedor.mchet.generalui.glook.MyGLookDetailActivityTest.media;
import static com.elnedor.mchet.generalui.glook.MyGLookDetailActivityTest.open;
import static com.elnedor.mchet.generalui.glook.MyGLookDetailActivityTest.playing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.json.util.AdConfig;
import com.elnedor.mchet.generalui.glook.ly.MyGLookSourceActivity;
import com.elnedor.mchet.widget.dialogs.look.GLookDetailShareDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jiandan.ji.R;
import com.jiandan.ji.Screens;
import com.jiandan.ji.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import vendor.shared.lib.popup.FeedbackPopup;

/** Share, feedback, the uploader page and the play verification of the detail screen. */
@RunWith(RobolectricTestRunner.class)
public class DetailExtrasTest {
    /** Set up and closed as MyGLookDetailActivityTest's screens are. */
    @org.junit.After
    public void tearDown() {
        // Delegates to a new instance of the other test class, so both classes share one teardown.
        new MyGLookDetailActivityTest().tearDown();
    }

    @Before
    public void setUp() {
        // Runs the shared setup first; the login below then sets which user the following requests
        // count as.
        new MyGLookDetailActivityTest().setUp();
        // the app's requests count as the user who logged in last
        TestServer.post("api/public/login", "account=viewer02&password=abcdef", null);
    }

    /** The first view under root (a window of the activity or a popup) showing the text. */
    static View withText(View root, String text) {
        // Compares the whole text, so a label that merely contains the text does not match;
        // children are searched in order, depth first.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        // Returns null when nothing under root shows the text; callers that click the result would
        // then fail with a NullPointerException.
        return null;
    }

    /** The view of that id in the newest window holding one (popups are windows of their own). */
    @SuppressWarnings("unchecked")
    static View inWindows(int id) throws Exception {
        // WindowManagerGlobal is a hidden platform class reached by reflection; its mViews list
        // holds the root view of each window added, in the order added.
        Class<?> c = Class.forName("android.view.WindowManagerGlobal");
        java.lang.reflect.Field f = c.getDeclaredField("mViews");
        f.setAccessible(true);
        List<View> views = (List<View>) f.get(c.getMethod("getInstance").invoke(null));
        // Walking from the end returns the match in the most recently added window, e.g. the
        // more-menu popup over the activity.
        for (int i = views.size() - 1; i >= 0; i--) {
            View v = views.get(i).findViewById(id);
            if (v != null) return v;
        }
        return null;
    }

    static JsonArray myFeedback() {
        // Fetched with that user's token, so the list holds that user's feedback; "result" is the
        // array of entries.
        return TestServer.post("api/user/feedback_list", "", "tok-viewer02").getAsJsonArray("result");
    }

    static boolean hasFeedback(int type, String tags, String content) {
        return feedbackCount(type, tags, content) > 0;
    }

    static int feedbackCount(int type, String tags, String content) {
        int n = 0;
        // An entry counts when its type matches exactly and its tags and content contain the given
        // strings; empty strings match any entry, so feedbackCount(3, "", "") counts every type-3
        // entry.
        for (int i = 0; i < myFeedback().size(); i++) {
            JsonObject f = myFeedback().get(i).getAsJsonObject();
            if (f.get("type").getAsInt() == type && f.get("tags").getAsString().contains(tags)
                    && f.get("content").getAsString().contains(content)) n++;
        }
        return n;
    }

    @Test
    public void shareShowsTheServersLinkAndCopiesIt() {
        MyGLookDetailActivity a = playing(201, "media/20101.m3u8");
        Screens.settle(500);
        withText(a.getWindow().getDecorView(), "分享").performClick();
        Screens.settle(200);
        GLookDetailShareDialog d = a.getShareDialog();
        assertTrue(d != null && d.isShowing());
        String url = ((TextView) d.findViewById(R.id.tv_share_url)).getText().toString();
        // The link comes from the server: its base URL, the vod id 201 and the logged-in user's
        // invite code.
        assertEquals(TestServer.get().baseUrl() + "share?vod_id=201&invited_by=VWR002", url);
        assertEquals("青石巷", ((TextView) d.findViewById(R.id.tv_share_title)).getText().toString());
        d.findViewById(R.id.tv_share_copy).performClick();
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds the title, a space and the link; copying also closes the dialog.
        assertEquals("青石巷 " + url, clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(d.isShowing());
    }

    @Test
    public void thePromotionEntryOpensThePromotionPage() {
        MyGLookDetailActivity a = playing(201, "media/20101.m3u8");
        withText(a.getWindow().getDecorView(), "推广").performClick();
        Screens.settle(200);
        Intent next = shadowOf(a).getNextStartedActivity();
        // The target class is named as a string, so this test needs no reference to it.
        assertEquals("com.elnedor.mchet.generalui.promotion.activity.MyPromotionPageActivity", next.getComponent().getClassName());
    }

    @Test
    public void feedbackFromTheMoreMenuReachesTheServer() throws Exception {
        MyGLookDetailActivity a = playing(201, "media/20101.m3u8");
        // The more menu opens in a popup window, so its feedback entry is found with inWindows
        // rather than through the activity's views.
        a.findViewById(R.id.iv_video_more).performClick();
        Screens.settle(200);
        inWindows(R.id.tv_more_feedback).performClick();
        Screens.settle(200);
        FeedbackPopup popup = a.getFeedbackPopup();
        assertTrue(popup.isShowing());
        View form = popup.getContentView();
        // no kind of problem chosen: nothing is sent
        form.findViewById(R.id.tv_feedback_submit).performClick();
        // The toast shows the form was refused before any request was made.
        assertEquals("请选择问题类型", ShadowToast.getTextOfLatestToast());
        RadioGroup tags = form.findViewById(R.id.rg_feedback_tag);
        ((RadioButton) withText(tags, "播放卡顿")).performClick();
        ((EditText) form.findViewById(R.id.et_feedback_content)).setText("第1集总是卡住");
        form.findViewById(R.id.tv_feedback_submit).performClick();
        // A valid submit closes the popup at once; the stored entry and the success toast arrive
        // later, so both are polled.
        assertFalse(popup.isShowing());
        // The entry is read back from the server and must match the chosen tag and the typed text.
        assertTrue(Screens.waitFor(() -> hasFeedback(1, "播放卡顿", "第1集总是卡住"), 5000));
        assertTrue(Screens.waitFor(() -> "反馈成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    @Test
    public void aPlayErrorIsReportedSilently() throws Exception {
        // Robolectric's DataSource keeps the source string in the private field dataSource; it is
        // read by reflection to see which stream the player was asked for.
        java.lang.reflect.Field url = org.robolectric.shadows.util.DataSource.class.getDeclaredField("dataSource");
        url.setAccessible(true);
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(3 * 3600_000, 0);
            String src;
            try {
                // The player URL carries the stream path Base64url-encoded in its src query
                // parameter; decoding it tells whether this is episode 20301's stream.
                src = android.net.Uri.parse((String) url.get(source)).getQueryParameter("src");
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
            if (src != null && new String(java.util.Base64.getUrlDecoder().decode(src)).contains("media/20301.m3u8")) {
                // Only that stream fails, 500 ms into playback; every other source plays normally.
                info.scheduleErrorAtOffset(500, 1, -1004);
            }
            return info;
        });
        // Type-3 entries are counted before opening, so the check below needs a new one even if
        // the account already has some.
        int before = feedbackCount(3, "", "");
        MyGLookDetailActivity a = open(203).get();
        assertTrue(Screens.waitFor(() -> feedbackCount(3, "", "") > before, 20000));
        // Silent here means the success toast that user-sent feedback shows must not appear.
        assertFalse("反馈成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theUploaderNameOpensTheUploadersVideos() {
        MyGLookDetailActivity a = open(204).get();
        // The uploader's name arrives with the details, so it is polled for up to 10000 ms before
        // it is clicked.
        assertTrue(Screens.waitFor(() -> withText(a.getWindow().getDecorView(), "测试用户") != null, 10000));
        withText(a.getWindow().getDecorView(), "测试用户").performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MyGLookSourceActivity.class.getName(), next.getComponent().getClassName());
        // The started intent builds the uploader's screen, so it receives the same extras the
        // detail screen sent.
        MyGLookSourceActivity s = Robolectric.buildActivity(MyGLookSourceActivity.class, next).setup().get();
        View root = s.getWindow().getDecorView();
        // Waits for exactly two items before laying out, so the rows searched below exist.
        assertTrue(Screens.waitFor(() -> s.getViewModel().getItems().size() == 2, 10000));
        // Measured and laid out at 1080×1920 so the list creates rows whose text can be found.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        assertNotNull(withText(root, "海岸警署"));
        assertNotNull(withText(root, "东京食堂"));
        assertNotNull(withText(root, "测试用户"));
        // The video being watched is not among the uploader's listed items.
        assertEquals(null, withText(root, "青石巷"));
        ((View) withText(root, "海岸警署").getParent()).performClick();
        Screens.settle(300);
        Intent detail = shadowOf(s).getNextStartedActivity();
        assertEquals(MyGLookDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(205, detail.getIntExtra("id", 0));
    }

    @Test
    public void theSlideCheckPageLetsTheVideoPlay() throws Exception {
        MyGLookDetailActivity a = open(403).get();
        // Video 403 needs verification; getNeedVerify turns true once the server reports it.
        assertTrue(Screens.waitFor(() -> a.getViewModel().getNeedVerify().get(), 10000));
        WebView web = a.findViewById(R.id.wb_verify);
        // the slide check shows, the phone-code form does not
        assertTrue(Screens.waitFor(web::isShown, 2000));
        assertFalse(a.getBinding().phoneEdit.isShown());
        // The WebView must have loaded the server's verify page.
        String page = shadowOf(web).getLastLoadedUrl();
        assertEquals(TestServer.get().baseUrl() + "verify", page);
        // The bridge is the object the screen registered under that JavaScript name, so the test
        // calls it as the page script would.
        MyGLookDetailActivity.SlideVerifyBridge bridge =
                (MyGLookDetailActivity.SlideVerifyBridge) shadowOf(web).getJavascriptInterface("SlideVerifyJsInterface");
        // a result the server did not sign is refused: the check is asked for again
        bridge.getSlideVerifyData("{\"session_id\":\"s0\",\"sig\":\"forged\",\"nc_token\":\"nc\"}");
        // After a refused result the flag is still true and the stream has not been loaded.
        Screens.settle(1500);
        assertTrue(a.getViewModel().getNeedVerify().get());
        assertFalse(media(a).contains("media/40301.m3u8"));
        // what the page's script hands to the bridge when the slider reaches the end
        String html;
        // The page is fetched straight from the test server, and the argument its script would
        // pass is taken from its first getSlideVerifyData('...') call, so the signed data is the
        // server's own.
        try (InputStream in = new URL(page).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher m = Pattern.compile("getSlideVerifyData\\('([^']*)'\\)").matcher(html);
        assertTrue(html, m.find());
        bridge.getSlideVerifyData(m.group(1));
        // media(a) is the failure message, showing what was loaded if the stream never plays.
        assertTrue(media(a), Screens.waitFor(() -> media(a).contains("media/40301.m3u8") && a.getPlayer().isPlaying(), 20000));
    }

    static void requestCode(MyGLookDetailActivity a, String phone) {
        // Types the number, taps get-code and waits 1000 ms for the request and its toast.
        a.getBinding().phoneEdit.setText(phone);
        a.getBinding().tvVerifyGetcode.performClick();
        Screens.settle(1000);
    }

    @Test
    public void theSmsCodeLetsTheVideoPlay() {
        // Set before opening so the screen's requests carry that user's token.
        AdConfig.setToken("tok-viewer02");
        MyGLookDetailActivity a = open(404).get();
        // Video 404 asks for the phone-code form, signalled by getNeedVip.
        assertTrue(Screens.waitFor(() -> a.getViewModel().getNeedVip().get(), 10000));
        // the phone-code form shows, the slide check does not
        assertTrue(Screens.waitFor(a.getBinding().phoneEdit::isShown, 2000));
        assertFalse(a.findViewById(R.id.wb_verify).isShown());
        requestCode(a, "13800138000");
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        // The code the test server accepts for this request.
        a.getBinding().codeEditText.setText("246810");
        a.getBinding().submitButton.performClick();
        assertTrue(media(a), Screens.waitFor(() -> media(a).contains("media/40401.m3u8") && a.getPlayer().isPlaying(), 20000));
        // After success the flag clears and the form hides.
        assertFalse(a.getViewModel().getNeedVip().get());
        assertFalse(a.getBinding().phoneEdit.isShown());
    }

    @Test
    public void aWrongPhoneOrCodeDoesNotPlay() {
        AdConfig.setToken("tok-viewer02");
        MyGLookDetailActivity a = open(405).get();
        assertTrue(Screens.waitFor(() -> a.getViewModel().getNeedVip().get(), 10000));
        // A five-digit number is refused with a format toast.
        requestCode(a, "12345");
        assertEquals("手机号格式不对", ShadowToast.getTextOfLatestToast());
        requestCode(a, "13900139000");
        // A wrong code: the error toast is polled, then after a further 1000 ms the stream must
        // still not be loaded.
        a.getBinding().codeEditText.setText("111111");
        a.getBinding().submitButton.performClick();
        assertTrue(Screens.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 5000));
        Screens.settle(1000);
        assertFalse(media(a).contains("media/40501.m3u8"));
    }
}
