/*
 * Launches the app from its splash activity against the stub server and accepts the privacy popup.
 * It then builds MyFamilyActivity from the intent the splash starts. For the splash screen and
 * that screen it prints the visible texts and writes a PNG under target/screens, which
 * Screens.savePng can draw only because the class enables native graphics mode.
 */
package com.jiandan.ji;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;

import com.elnedor.mchet.generalui.family.MyFamilyActivity;
import com.elnedor.mchet.generalui.lauch.SplashLauchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Starts the program (README): the stub server up, the app launched from its launcher activity,
 * privacy accepted, driven to the home host; prints what each screen shows and saves a PNG of it
 * under target/screens. Not a test: run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("stub server: " + TestServer.use());
        File dir = new File("target/screens");
        dir.mkdirs();
        Activity splash = Robolectric.buildActivity(SplashLauchActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        // Waits up to 3 s for a popup; the result is ignored, so if none appears, privacy is null
        // and the later calls fail.
        Screens.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null, 3000);
        PopupWindow privacy = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        show("splash", splash, dir);
        System.out.println("privacy popup: " + Screens.texts(privacy.getContentView()));
        // Tapping continue in the popup is what lets the splash start its next activity.
        privacy.getContentView().findViewById(R.id.tv_continue).performClick();
        Intent next = null;
        long end = System.currentTimeMillis() + 10000;
        // Polls in 50 ms settle steps for up to 10 s. getNextStartedActivity takes each intent off
        // Robolectric's queue, so a null means nothing new has started.
        while (next == null && System.currentTimeMillis() < end) {
            Screens.settle(50);
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (next == null) throw new IllegalStateException("the splash did not move on");
        // Whatever component the intent names, it is used to build MyFamilyActivity.
        Activity home = Robolectric.buildActivity(MyFamilyActivity.class, next).setup().get();
        // Three seconds of settling let network content load before the capture.
        Screens.settle(3000);
        show("home", home, dir);
    }

    /**
     * Saves the PNG as dir/name.png first, then prints the screen's texts together with that
     * file's path.
     */
    private static void show(String name, Activity activity, File dir) throws Exception {
        File png = new File(dir, name + ".png");
        Screens.savePng(activity, png.getPath());
        System.out.println(name + " (" + activity.getClass().getSimpleName() + "): "
                + Screens.texts(activity.getWindow().getDecorView()) + " -> " + png.getAbsolutePath());
    }
}
