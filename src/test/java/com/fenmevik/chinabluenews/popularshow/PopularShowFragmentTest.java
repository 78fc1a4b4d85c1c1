/*
 * Opens the app from its launcher intent and checks the news tab's 名嘴 channel. SplashActivity is
 * built, and the MainActivity it starts is built visible. The test finds the NewsFragment among
 * MainActivity's fragments and taps the tab titled 名嘴. It then collects the visible texts of the
 * pager's current page until a programme title from the server shows, and asserts that hosts and
 * that programme are on screen.
 */
package com.fenmevik.chinabluenews.popularshow;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fenmevik.chinabluenews.base.OverallConfig;
import com.fenmevik.chinabluenews.oldstruct.activity.MainActivity;
import com.fenmevik.chinabluenews.oldstruct.view.NewsFragment;
import com.fenmevik.chinabluenews.splash.SplashActivity;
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

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The famous-mouth page: the news tab's 名嘴 channel (type 3) shows the server's famous mouths and their column's programmes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class PopularShowFragmentTest {

    private StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.startForRun();
    }

    @After
    public void stopServer() {
        // No test here signs in, so only the server is stopped.
        server.stop();
    }

    @Test
    public void famousMouthTabListsTheHostsAndTheirShows() throws Exception {
        // The agreement is stored before the splash is built, so the splash's setup already finds
        // it set.
        OverallConfig.getInstance().setServiceAgree(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, StartApp.launcherIntent()).setup().get();
        Intent next = null;
        // The splash starts MainActivity through the application; the recorded intent is polled
        // for up to 100 idle calls.
        for (int i = 0; i < 100 && next == null; i++) {
            StartApp.idle(1);
            next = shadowOf(splash.getApplication()).getNextStartedActivity();
        }
        // visible() attaches and shows the window so the fragments' views are laid out.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        // Six idle calls give the navigation and channel requests time to answer before the tabs
        // are read.
        StartApp.idle(6);
        NewsFragment news = null;
        // If more than one NewsFragment is attached, the last one in the manager's list is used.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NewsFragment) news = (NewsFragment) fragment;
        }

        // stubs/server/data/navigation.json: the 名嘴 channel, type 3
        ViewGroup tabs = (ViewGroup) ((ViewGroup) news.getView().findViewById(R.id.tab)).getChildAt(0);
        // The tab strip's first child holds one view per channel, each cast to TextView; every tab
        // titled 名嘴 is tapped.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if ("名嘴".contentEquals(((TextView) tabs.getChildAt(i)).getText())) StartApp.tap(tabs.getChildAt(i));
        }
        List<String> shown = new ArrayList<>();
        // The list is rebuilt on each pass so texts from earlier layouts are not counted; the poll
        // stops once the programme title appears or after 30 idle calls.
        for (int i = 0; i < 30 && !shown.contains("主持人小蓝带你逛新年庙会"); i++) {
            StartApp.idle(1);
            shown.clear();
            // Only the fragment the pager shows now is read, taken from the adapter's registered
            // fragments by the current item index.
            texts(news.getVpAdapter().getRegisteredFragment(news.getVp().getCurrentItem()).getView(), shown);
        }
        // stubs/server/data/more/misc.json's famous mouths (a name over 4 characters shows 3 and "…"), column 13605 of news.json, on screen
        assertTrue(shown.toString(), shown.contains("气象专家"));
        assertTrue(shown.toString(), shown.contains("主持人…"));
        assertTrue(shown.toString(), shown.contains("主持人小蓝带你逛新年庙会"));
    }

    /** The texts on screen. */
    private static void texts(View view, List<String> out) {
        // Adds a TextView's text only if StartApp.onScreen accepts it, then walks the children
        // depth-first so texts come in view order.
        if (view instanceof TextView && StartApp.onScreen(view)) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
