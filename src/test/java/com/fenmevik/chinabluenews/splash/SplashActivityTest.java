package com.fenmevik.chinabluenews.splash;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenmevik.chinabluenews.base.OverallConfig;
import com.fenmevik.chinabluenews.oldstruct.activity.MainActivity;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.tools.ShadowGifViewUtils;
import com.soldemex.trafficsound.tools.StartApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's start: launcher, first-run guide and privacy consent (or, once agreed, the opening ad), then the home screen's news list from the server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class SplashActivityTest {

    private StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.startForRun();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void firstRunConsentLeadsToHomeNewsList() throws Exception {
        Intent launcher = StartApp.launcherIntent();
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        StartApp.idle(2);
        assertTrue(StartApp.click(splash, "viewpager_launcher")); // the guide swiped to its last page
        StartApp.idle(3);
        StartApp.tap(onScreen(splash.getWindow().getDecorView(), R.id.guide_page_bg));
        StartApp.idle(3);
        StartApp.tap(onScreen(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.rl_yes));
        StartApp.idle(3);
        assertHomeListsNews(splash);
    }

    /** A user who agreed before sees the server's opening poster across the screen and skips it to the home screen. */
    @Test
    public void openingAdIsSkippedToHome() throws Exception {
        OverallConfig.getInstance().setServiceAgree(true);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, StartApp.launcherIntent()).setup().get();
        View poster = null;
        for (int i = 0; i < 50 && poster == null; i++) {
            StartApp.idle(1);
            poster = onScreen(splash.getWindow().getDecorView(), R.id.splash_image_page_imgId);
        }
        // stubs/server/data/opening.json: the poster (files/splash.png) fills the screen's width
        assertEquals(splash.getWindow().getDecorView().getWidth(), poster.getWidth());
        StartApp.tap(onScreen(splash.getWindow().getDecorView(), R.id.jump_ad_layout));
        StartApp.idle(1);
        assertHomeListsNews(splash);
    }

    private static void assertHomeListsNews(Activity splash) throws Exception {
        Intent next = shadowOf(splash.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        StartApp.idle(5);
        List<String> shown = new ArrayList<>();
        texts(main.getWindow().getDecorView(), shown);
        String news = new String(Files.readAllBytes(Paths.get(System.getProperty("standin.dir"), "data", "news.json")),
                StandardCharsets.UTF_8);
        boolean listed = false;
        for (String text : shown) {
            listed |= text.length() > 4 && news.contains("\"title\": \"" + text + "\"");
        }
        assertTrue("a stand-in news title is listed: " + shown, listed);
    }

    /** The first view of that id that a user sees. */
    private static View onScreen(View view, int id) {
        if (view.getId() == id && StartApp.onScreen(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = onScreen(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && StartApp.onScreen(view)) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
