/*
 * Walks the app's start from the launcher Intent. A built SplashActivity leads either through the
 * guide and the consent dialog or, with consent already stored, through the opening poster. Both
 * paths end in assertHomeListsNews, which builds MainActivity from the Intent the splash started
 * and matches on-screen texts against titles in the server's news.json. The helpers search the
 * view tree recursively: onScreen finds the first visible view with an id, and texts collects
 * visible TextView strings. showsAWord draws the window to a bitmap and counts pixels far from the
 * picture's corner colour.
 */
package com.fenmevik.chinabluenews.splash;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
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

    /**
     * Started before and stopped after each test, so each home list fills from a fresh server.
     */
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
        // The launcher Intent must resolve to the splash screen before the splash is built with
        // it.
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        StartApp.idle(2);
        // StartApp.click looks the view up by its id name. It returns false, failing the
        // assertion, if nothing was clicked.
        assertTrue(StartApp.click(splash, "viewpager_launcher")); // the guide swiped to its last page
        StartApp.idle(3);
        // the last page's picture, the only way on, stands at the page's centre and reads 立即体验 (guide_page_fourth_center)
        View enter = onScreen(splash.getWindow().getDecorView(), R.id.guide_page_bg), page = onScreen(splash.getWindow().getDecorView(), R.id.viewpager_launcher);
        assertEquals(R.drawable.guide_page_fourth_center, shadowOf(((android.widget.ImageView) enter).getDrawable()).getCreatedFromResId());
        // Allows 2 pixels of slack. For example, a page 720 wide has its centre at 360, and a
        // 600-wide picture at left 59 has its centre at 359, which passes.
        assertEquals(page.getWidth() / 2, enter.getLeft() + enter.getWidth() / 2, 2);
        assertEquals(page.getHeight() / 2, enter.getTop() + enter.getHeight() / 2, 2);
        assertTrue("a word on the picture", showsAWord(enter));
        StartApp.tap(enter);
        StartApp.idle(3);
        // The latest dialog is the consent dialog opened by the tap on the picture, and rl_yes
        // agrees in it.
        StartApp.tap(onScreen(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.rl_yes));
        StartApp.idle(3);
        assertHomeListsNews(splash);
    }

    /** A user who agreed before sees the server's opening poster across the screen and skips it to the home screen. */
    @Test
    public void openingAdIsSkippedToHome() throws Exception {
        // Stored consent makes the splash skip the guide and show the opening ad instead.
        OverallConfig.getInstance().setServiceAgree(true);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, StartApp.launcherIntent()).setup().get();
        View poster = null;
        // The poster waits on the server's opening data, so it is polled for up to 50 idle steps.
        for (int i = 0; i < 50 && poster == null; i++) {
            StartApp.idle(1);
            poster = onScreen(splash.getWindow().getDecorView(), R.id.splash_image_page_imgId);
        }
        // stubs/server/data/opening.json: the poster (files/splash.png) fills the screen's width
        assertEquals(splash.getWindow().getDecorView().getWidth(), poster.getWidth());
        // Tapping the skip area must start the home screen.
        StartApp.tap(onScreen(splash.getWindow().getDecorView(), R.id.jump_ad_layout));
        StartApp.idle(1);
        assertHomeListsNews(splash);
    }

    private static void assertHomeListsNews(Activity splash) throws Exception {
        // Pops the Intent the splash started. Robolectric does not run that start itself.
        Intent next = shadowOf(splash.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        StartApp.idle(5);
        List<String> shown = new ArrayList<>();
        texts(main.getWindow().getDecorView(), shown);
        // The path comes from the standin.dir system property, so the run must set it. The file is
        // read as UTF-8 to match the Chinese titles.
        String news = new String(Files.readAllBytes(Paths.get(System.getProperty("standin.dir"), "data", "news.json")),
                StandardCharsets.UTF_8);
        boolean listed = false;
        for (String text : shown) {
            // Texts of 4 characters or fewer are skipped, so short labels cannot match by chance.
            // A match needs the exact form "title": "text" with one space after the colon.
            listed |= text.length() > 4 && news.contains("\"title\": \"" + text + "\"");
        }
        assertTrue("a stand-in news title is listed: " + shown, listed);
    }

    /** Some of the picture's pixels on screen stand well apart from its ground (its corner): the strokes of a word. */
    private static boolean showsAWord(View picture) {
        // The whole root is drawn, not just the picture, so the pixels are what the window shows
        // at the picture's place.
        android.graphics.Bitmap shot = android.graphics.Bitmap.createBitmap(picture.getRootView().getWidth(), picture.getRootView().getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        picture.getRootView().draw(new android.graphics.Canvas(shot));
        int[] at = new int[2];
        picture.getLocationInWindow(at);
        // The ground is the pixel one step in from the picture's top-left corner.
        int ground = shot.getPixel(at[0] + 1, at[1] + 1), ink = 0;
        for (int x = at[0]; x < at[0] + picture.getWidth(); x++) for (int y = at[1]; y < at[1] + picture.getHeight(); y++) {
            int p = shot.getPixel(x, y);
            // Sums the red, green and blue differences, each 0 to 255, and counts a pixel as ink
            // above 120. For example, black on white differs by 765 and counts; a faint shadow of
            // 30 per channel gives 90 and does not.
            ink += Math.abs(Color.red(p) - Color.red(ground)) + Math.abs(Color.green(p) - Color.green(ground)) + Math.abs(Color.blue(p) - Color.blue(ground)) > 120 ? 1 : 0;
        }
        // Needs more than one fiftieth of the area, by integer division. For example, a 500 by 400
        // picture needs over 4000 ink pixels.
        return ink > picture.getWidth() * picture.getHeight() / 50;
    }

    /** The first view of that id that a user sees. */
    private static View onScreen(View view, int id) {
        // Both the id and visibility on screen must hold, so hidden copies of the same id, such as
        // other pager pages, are skipped.
        if (view.getId() == id && StartApp.onScreen(view)) {
            return view;
        }
        // Searches depth first in child order, so the earliest visible match in the tree wins.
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
        // A view that is not VISIBLE is pruned along with all its children.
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
