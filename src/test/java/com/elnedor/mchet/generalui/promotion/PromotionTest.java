/*
 * Tests the invite flow and the ad-free-day page against the test server. newUser registers a user
 * directly on the server, and inviteCode reads that user's code. The promotion tests then build
 * the home screen, the promotion page or the records page and wait for the server's data to
 * appear. The free-ad tests seed AdConfig and the application's ad info through freeAdPage, tap
 * items through the view model with watchNext, and use AdFill to decide whether a video fills.
 * setUp sets app state 1, and tearDown resets the static fill flag, the ad info and the close
 * count so later tests start clean.
 */
package com.elnedor.mchet.generalui.promotion;

import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.app.Dialog;
import android.content.Intent;
import android.content.Context;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.ImageView;

import com.elnedor.mchet.data.entry.adenter.AdInfoDetailEntry;
import com.elnedor.mchet.data.entry.adenter.AdInfoEntry;
import com.elnedor.mchet.general.init.MyApplication;
import com.elnedor.mchet.generalui.family.MyFamilyActivity;
import com.elnedor.mchet.generalui.family.free.MyFamilyFreeAdActivity;
import com.elnedor.mchet.generalui.family.free.MyFamilyFreeAdViewModel;
import com.elnedor.mchet.generalui.promotion.activity.record.MyPromotionRecordPageActivity;
import com.elnedor.mchet.generalui.promotion.activity.MyPromotionPageActivity;
import com.elnedor.mchet.generalui.wu.MineTest;
import com.elnedor.mchet.widget.dialogs.fxpromotion.PromotionShareDialog;
import com.google.gson.JsonObject;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import a.b.m.util.ChannelUtil;
import app.base.module.prefs.AdPrefs;
import app.base.module.settings.AppSettings;
import app.json.util.AdConfig;
import standin.AdFill;

@RunWith(RobolectricTestRunner.class)
public class PromotionTest {

    @Before
    public void setUp() {
        TestServer.use();
        // App state 1 marks the process as having come up through the splash.
        AppSettings.getInstance().setAppState(1);
    }

    @After
    public void tearDown() {
        // Resets process-wide values so a later test inherits no fill, ad info or raised close
        // count.
        AdFill.setFill(false);
        MyApplication.adInfoEntry = null;
        AdPrefs.getInstance().setCloseCount(0);
    }

    /** Registers a fresh user straight at the server (it becomes the app's user); its token. */
    private static String newUser() {
        // The account suffix is nanoTime modulo 1,000,000. For example, a nanoTime ending in
        // 123456789 gives "prom456789".
        String form = "account=prom" + (System.nanoTime() % 1000000) + "&password=pass123";
        // Returns result.token from the register reply. The Javadoc says this user also becomes
        // the app's user.
        return TestServer.post("api/public/register", form, null).getAsJsonObject("result").get("token").getAsString();
    }

    private static String inviteCode(String token) {
        // The invite code is the invited_by field of the my_spread result.
        return TestServer.post("api/invited/my_spread", "", token).getAsJsonObject("result").get("invited_by").getAsString();
    }

    @Test
    public void theShareTabShowsTheUsersInviteCodeAndAQrCode() {
        String code = inviteCode(newUser());
        // Tab 3 is the share tab. The QR image is produced asynchronously, so the test waits up to
        // 8 s for a bitmap drawable.
        MyFamilyActivity host = Robolectric.buildActivity(MyFamilyActivity.class).setup().get();
        host.showTab(3);
        ImageView qr = host.findViewById(R.id.iv_qr_code);
        assertTrue(Screens.waitFor(() -> qr.getDrawable() instanceof BitmapDrawable, 8000));
        assertTrue(((BitmapDrawable) qr.getDrawable()).getBitmap().getWidth() > 0);
        // The decor view's texts must include the invite-code label joined directly with the code.
        assertTrue(Screens.texts(host.getWindow().getDecorView()).contains("我的邀请码：" + code));
    }

    @Test
    public void anInviteFromASecondUsersStartShowsInTheFirstUsersRecords() {
        String first = newUser();
        // A second device calls init with the first user's code and is_install=1, under a fresh
        // nanoTime-based token. Its record is expected to show the visitor prefix plus its
        // user_id.
        JsonObject second = TestServer.post("api/public/init", "invited_by=" + inviteCode(first) + "&is_install=1",
                "tok-new-device-" + System.nanoTime()).getAsJsonObject("result");
        String name = "游客" + second.getAsJsonObject("user_info").get("user_id").getAsInt();
        // Re-inits with the first token so the app, which sends no token, sees the first user's
        // records.
        newUserSession(first);
        MyPromotionRecordPageActivity records = Robolectric.buildActivity(MyPromotionRecordPageActivity.class).setup().get();
        assertTrue(Screens.waitFor(() -> Screens.texts(records.getWindow().getDecorView()).contains(name), 8000));
    }

    /** Makes the user of the token the server's token-less user again (the app sends none). */
    private static void newUserSession(String token) {
        TestServer.post("api/public/init", "", token);
    }

    private static MyFamilyFreeAdActivity freeAdPage(int perDay) {
        // perDay is how many videos count as a full day. The saved channel is set equal to the
        // current channel.
        AdConfig.setTodayViewAd(perDay);
        AdConfig.setSavedChannel(ChannelUtil.getChannel());
        AdInfoDetailEntry reward = new AdInfoDetailEntry();
        // A single reward entry with source id 4 at ad position 12 is the only ad the page can
        // use.
        reward.setAd_source_id(4);
        reward.setSdk_ad_id("reward-1");
        AdInfoEntry ads = new AdInfoEntry();
        ads.setAd_position_12(Collections.singletonList(reward));
        // Set through the companion. The cap test reads the same entry back through
        // MyApplication.adInfoEntry.
        MyApplication.Companion.setAdInfo(ads);
        return Robolectric.buildActivity(MyFamilyFreeAdActivity.class).setup().get();
    }

    private static void watchNext(MyFamilyFreeAdViewModel vm) {
        // Taps the item at index watchedCount, so each call targets the next unwatched item: index
        // 0 first, then index 1. It settles 300 ms for the ad result.
        vm.items.get(AdConfig.getWatchedCount()).itemClick.execute();
        Screens.settle(300);
    }

    @Test
    public void withFillWatchingTheDaysVideosCompletesTheAdFreeDay() {
        // With fill on, each request yields a video, so two taps reach the per-day count of 2.
        AdFill.setFill(true);
        MyFamilyFreeAdViewModel vm = freeAdPage(2).getViewModel();
        watchNext(vm);
        assertEquals(1, AdConfig.getWatchedCount());
        assertFalse(AdConfig.isAdDisabled());
        watchNext(vm);
        assertEquals(2, AdConfig.getWatchedCount());
        assertEquals("已完成", vm.completeStatus.get());
        assertTrue(AdConfig.isAdDisabled());
    }

    @Test
    public void withNoFillNothingIsCounted() {
        // AdFill is left off here (tearDown sets false), so the tap counts nothing and the status
        // stays incomplete.
        MyFamilyFreeAdViewModel vm = freeAdPage(2).getViewModel();
        watchNext(vm);
        assertEquals(0, AdConfig.getWatchedCount());
        assertEquals("未完成", vm.completeStatus.get());
        assertFalse(AdConfig.isAdDisabled());
    }

    @Test
    public void whenEveryAdHasReachedItsDailyCapATapShowsNoVideoAd() {
        MyFamilyFreeAdViewModel vm = freeAdPage(2).getViewModel();
        // num 1 is this entry's daily cap. A close count of 1 already reaches it, so the tap shows
        // a no-video toast and counts nothing.
        MyApplication.adInfoEntry.getAd_position_12().get(0).setNum(1);
        AdPrefs.getInstance().setCloseCount(1);
        watchNext(vm);
        assertEquals("暂无视频广告", ShadowToast.getTextOfLatestToast());
        assertEquals(0, AdConfig.getWatchedCount());
    }

    @Test
    public void thePromotionPageFromMineShowsCodeAndQrAndItsShareButtonOpensTheShareDialog() {
        String token = newUser();
        JsonObject spread = TestServer.post("api/invited/my_spread", "", token).getAsJsonObject("result");
        MyFamilyActivity host = Robolectric.buildActivity(MyFamilyActivity.class).setup().get();
        // Tab 4 is the mine screen. After a 1 s settle, the new user's entry reads as zero people
        // promoted.
        host.showTab(4);
        Screens.settle(1000);
        View promoted = MineTest.find(host, "已推广0人");
        promoted.performClick();
        Screens.settle(100);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyPromotionPageActivity.class.getName(), next.getComponent().getClassName());

        // The promotion page is built from the exact intent the tap produced.
        MyPromotionPageActivity page = Robolectric.buildActivity(MyPromotionPageActivity.class, next).setup().get();
        ImageView qr = page.findViewById(R.id.iv_qr_code);
        assertTrue(Screens.waitFor(() -> qr.getDrawable() instanceof BitmapDrawable, 8000));
        assertTrue(Screens.texts(page.getWindow().getDecorView()).contains("我的邀请码：" + spread.get("invited_by").getAsString()));

        MineTest.find(page, "分享").performClick();
        Screens.settle(100);
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof PromotionShareDialog && share.isShowing());
        // The copy button must put text containing both the invite code and wx_app_url on the
        // clipboard. The copied text is the failure message.
        share.findViewById(R.id.tv_share_copy).performClick();
        String copied = ((ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied, copied.contains(spread.get("invited_by").getAsString()) && copied.contains(spread.get("wx_app_url").getAsString()));

        // The records entry on the promotion page must start the records activity.
        MineTest.find(page, "推广记录").performClick();
        Screens.settle(100);
        assertEquals(MyPromotionRecordPageActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
