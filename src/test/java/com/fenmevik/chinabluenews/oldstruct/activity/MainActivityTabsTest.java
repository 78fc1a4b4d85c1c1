/*
 * Starts the app from the launcher and checks the home screen's bottom bar. startHome agrees to
 * the service terms, builds SplashActivity from the launcher intent, polls for the activity the
 * splash starts and builds MainActivity from it; IMLiveRoomTest reuses it. shown picks the visible
 * page fragment. tabsSwitchTheirPages checks the bar's key order and the page each tab shows. It
 * also checks that the bgf_program_interaction tab starts an activity without changing the current
 * key, and that an unknown key in a new intent changes nothing.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fenmevik.chinabluenews.base.OverallConfig;
import com.fenmevik.chinabluenews.oldstruct.view.MainNewsFragment;
import com.fenmevik.chinabluenews.oldstruct.view.MeFragment;
import com.fenmevik.chinabluenews.oldstruct.view.NewsFragment;
import com.fenmevik.chinabluenews.splash.SplashActivity;
import com.fenmevik.chinabluenews.ui.BlueNewsBottomBar;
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

import standin.StandInServer;

/** The home shell: the server's four bottom tabs, each switching its page, and the FM tab opening the live room. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class MainActivityTabsTest {

    /**
     * Started before and stopped after each test.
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

    /** Started from the launcher as a returning user: the splash hands over to the home screen. */
    public static MainActivity startHome() throws InterruptedException {
        // Agreement is set first, so the splash goes on to home as it does for a returning user.
        OverallConfig.getInstance().setServiceAgree(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, StartApp.launcherIntent()).setup().get();
        Intent next = null;
        // Waits up to 100 idle rounds and stops at the first activity the splash starts.
        for (int i = 0; i < 100 && next == null; i++) {
            StartApp.idle(1);
            next = shadowOf(splash.getApplication()).getNextStartedActivity();
        }
        // Built from the splash's own intent, so MainActivity gets whatever extras the splash
        // passed.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        StartApp.idle(4);
        return main;
    }

    /**
     * Returns the first fragment that is added, not hidden, has a view, has a nonzero id and is
     * one of the three page types. It returns null when none qualifies, which makes the instanceof
     * assertions fail.
     */
    private static Fragment shown(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isAdded() && !fragment.isHidden() && fragment.getView() != null && fragment.getId() != 0
                    && (fragment instanceof NewsFragment || fragment instanceof MainNewsFragment || fragment instanceof MeFragment)) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void tabsSwitchTheirPages() throws Exception {
        MainActivity main = startHome();
        BlueNewsBottomBar bar = main.findViewById(R.id.bottom_navigation_bar);
        // stubs/server/data/config.json: the bottom icons in their order
        String[] keys = {"bgf_information", "bgf_homepage", "bgf_program_interaction", "my"};
        // Orders are 1-based: order 1 maps to keys[0], order 4 to keys[3].
        for (int order = 1; order <= 4; order++) assertEquals(keys[order - 1], bar.getRouterKeyByOrder(order));
        // The first tab's page is shown on start, without any tap.
        assertTrue(shown(main) instanceof NewsFragment);

        StartApp.tap(bar.getItemByKey("my"));
        StartApp.idle(3);
        assertTrue(shown(main) instanceof MeFragment && StartApp.onScreen(shown(main).getView()));
        assertEquals("my", bar.getCurrentItemKey());

        StartApp.tap(bar.getItemByKey("bgf_homepage"));
        StartApp.idle(3);
        assertTrue(shown(main) instanceof MainNewsFragment && StartApp.onScreen(shown(main).getView()));

        // the FM tab opens the live room and keeps the page shown
        shadowOf(main.getApplication()).clearNextStartedActivities();
        StartApp.tap(bar.getItemByKey("bgf_program_interaction"));
        StartApp.idle(2);
        assertNotNull(shadowOf(main.getApplication()).getNextStartedActivity());
        // The current key stays bgf_homepage because this tab starts an activity and does not
        // switch the page.
        assertEquals("bgf_homepage", bar.getCurrentItemKey());

        // a notification's key that names no tab of this version leaves the page as it is
        main.onNewIntent(new Intent(main, MainActivity.class).putExtra("key", "video"));
        StartApp.idle(1);
        assertEquals("bgf_homepage", bar.getCurrentItemKey());
        // The bar also stays visible after the unknown key.
        assertEquals(View.VISIBLE, bar.getVisibility());
    }
}
