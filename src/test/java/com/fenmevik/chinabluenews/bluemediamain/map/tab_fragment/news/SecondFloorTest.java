/*
 * Drives the news tab's pull-to-refresh list with synthetic touches to check that a long pull
 * opens the second floor only when the server's negativeOneScreen config is on. Each test starts a
 * StandInServer, launches the app through the splash screen into MainActivity with start(), finds
 * the news fragment and its current list, and pulls 800 px with pull(). The system property must
 * be set before start() so it is in place when the app launches. Teardown clears the property and
 * the app config, so each test begins with the config off.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fenmevik.chinabluenews.base.ConfigBeanManager;
import com.fenmevik.chinabluenews.base.OverallConfig;
import com.fenmevik.chinabluenews.oldstruct.activity.MainActivity;
import com.fenmevik.chinabluenews.oldstruct.view.NewsFragment;
import com.fenmevik.chinabluenews.splash.SplashActivity;
import com.fenmevik.chinabluenews.web.x5.X5WebView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The news tab's second floor: with the config's negativeOneScreen on, a long pull on the news list opens the
 * second floor with the configured H5 page; with it off, the same pull only refreshes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class SecondFloorTest {

    /**
     * Created fresh for every test and stopped after it, so no server state leaks through this
     * field.
     */
    private StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.startForRun();
    }

    @After
    public void stopServer() {
        // The second test depends on this property being absent, so it must not survive a test
        // that set it.
        System.clearProperty("standin.negativeOneScreen");
        // Drops the app config held by the singleton, so the next launch fetches it again rather
        // than reusing this test's config.
        ConfigBeanManager.getInstance().setAppConfig(null, null);
        server.stop();
    }

    @Test
    public void longPullOpensTheSecondFloorsPage() throws Exception {
        // "1" turns the second floor on; without this property the server answers with the config
        // off.
        System.setProperty("standin.negativeOneScreen", "1");
        MainActivity main = start();
        NewsFragment news = newsTab(main);
        SmartRefreshLayout list = listOf(news);

        // 800 px is well past a normal refresh pull, which is what separates the two-level state
        // from a plain refresh.
        pull(list, 800);
        StartApp.idle(2);

        assertEquals(RefreshState.TwoLevel, list.getState());
        SecondFloorView floor = news.mSecondFloorView;
        assertTrue(floor.isLevelStatus());
        assertEquals(View.VISIBLE, floor.findViewById(R.id.fresh_second_header_closeId).getVisibility());
        X5WebView page = floor.findViewById(R.id.fresh_second_header_webviewId);
        // The last URL is read from the platform WebView that X5WebView's getView() returns.
        String loaded = shadowOf((android.webkit.WebView) page.getView()).getLastLoadedUrl();
        // A prefix match still passes when a query string follows the path.
        assertTrue(loaded, loaded.startsWith(server.getBaseUrl() + "/files/second-floor.html"));
        // the list has moved down past where a pull can take it (the page's height as it opened), the bottom bar is hidden
        assertTrue(list.getChildAt(1).getTranslationY() > list.getRefreshHeader().getView().getHeight() * 2.5f);
        assertEquals(View.GONE, main.findViewById(R.id.bottom_navigation_bar).getVisibility());
    }

    /** Config off (the stand-in's own negative "0"): no second floor; the same pull refreshes the list. */
    @Test
    public void withoutTheConfigALongPullRefreshes() throws Exception {
        NewsFragment news = newsTab(start());
        SmartRefreshLayout list = listOf(news);

        pull(list, 800);
        StartApp.idle(2);

        assertNotEquals(RefreshState.TwoLevel, list.getState());
        assertFalse(list.getRefreshHeader() instanceof MyTwoLevelHeader);
        assertFalse(news.mSecondFloorView.isLevelStatus());
        // With the config off the floor view has no web page inside it at all, not just a hidden
        // one.
        assertNull(news.mSecondFloorView.findViewById(R.id.fresh_second_header_webviewId));
    }

    /**
     * Agreeing to the service terms first lets the splash screen go straight on to the main
     * screen.
     */
    private static MainActivity start() throws InterruptedException {
        OverallConfig.getInstance().setServiceAgree(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, StartApp.launcherIntent()).setup().get();
        Intent next = null;
        // Polls up to 100 idle rounds for the activity the splash starts; if none appears, next
        // stays null.
        for (int i = 0; i < 100 && next == null; i++) {
            StartApp.idle(1);
            next = shadowOf(splash.getApplication()).getNextStartedActivity();
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Six idle rounds give the main screen time to load its tabs and the news list.
        StartApp.idle(6);
        return main;
    }

    /**
     * Returns the first NewsFragment among the activity's fragments, or null when the news tab has
     * none.
     */
    private static NewsFragment newsTab(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NewsFragment) return (NewsFragment) fragment;
        }
        return null;
    }

    private static SmartRefreshLayout listOf(NewsFragment news) {
        // The view pager's current page holds the list, so this reads the fragment registered for
        // the selected item.
        return news.getVpAdapter().getRegisteredFragment(news.getVp().getCurrentItem()).getView().findViewById(R.id.refresh_layout);
    }

    /** A finger put on the list and drawn down by distance px in small steps, then lifted. */
    private static void pull(View view, int distance) {
        // All events share this down time, and each move is stamped one millisecond later, which
        // paces the finger at 20 px per millisecond.
        long down = SystemClock.uptimeMillis();
        // The finger starts a quarter of the way down, centred across, so the drag stays on the
        // list.
        float x = view.getWidth() / 2f, y = view.getHeight() / 4f;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // For a distance of 800 this sends 40 moves, at 20, 40, … 800 px below the start.
        for (int moved = 20; moved <= distance; moved += 20) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + moved, MotionEvent.ACTION_MOVE, x, y + moved, 0));
        }
        // The lift comes 20 ms after the down time plus the distance, one step after the last
        // move, at the full distance.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + distance + 20, MotionEvent.ACTION_UP, x, y + distance, 0));
    }
}
