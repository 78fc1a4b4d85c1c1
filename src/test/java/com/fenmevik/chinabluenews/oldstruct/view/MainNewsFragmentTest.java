package com.fenmevik.chinabluenews.oldstruct.view;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;

import com.fenmevik.chinabluenews.oldstruct.activity.LiveRoomLiveDetailActivity;
import com.fenmevik.chinabluenews.oldstruct.activity.MainActivity;
import com.fenmevik.chinabluenews.ui.BlueNewsBottomBar;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.tools.NewsTab;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The 北高峰 tab: its page lists the server's news under the navigation bar, the list taking most of the page, with its app area and shortcut row, whose 互动 opens the FM room. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class MainNewsFragmentTest {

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
    public void homepageTabListsTheNews() throws Exception {
        MainActivity main = NewsTab.start();
        StartApp.tap(((BlueNewsBottomBar) main.findViewById(R.id.bottom_navigation_bar)).getItemByKey("bgf_homepage"));
        MainNewsFragment home = null;
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 30 && !shown.contains("省政府召开全省经济工作会议"); i++) {
            StartApp.idle(1);
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof MainNewsFragment) home = (MainNewsFragment) fragment;
            }
            shown.clear();
            if (home != null && home.getVpAdapter() != null && home.getVpAdapter().getRegisteredFragment(home.getVp().getCurrentItem()) != null) {
                texts(home.getVpAdapter().getRegisteredFragment(home.getVp().getCurrentItem()).getView(), shown);
            }
        }

        // stubs/server/data/news.json: the first articles of the first column (the page hides its channel bar itself)
        assertTrue(shown.toString(), shown.contains("高铁新线今日开通运营"));
        assertTrue(shown.toString(), shown.contains("省政府召开全省经济工作会议"));
        View pager = home.getVp();
        assertTrue(pager.getHeight() > home.getView().getHeight() / 2);
        // stubs/server/data/config.json sortInfo: the app area (appRecArea) and the shortcut row (fm93UIComponent1) of the home column 100
        assertNotNull(NewsTab.text(pager, "查路况", 5));
        assertNotNull(NewsTab.text(pager, "主播", 5));

        // the shortcut row's 互动 reopens the home screen with its key, which opens the FM room
        StartApp.tap(NewsTab.text(pager, "互动", 5));
        Intent back = NewsTab.next(main);
        if (main.getPackageManager().getActivityInfo(back.getComponent(), 0).launchMode != ActivityInfo.LAUNCH_MULTIPLE) {
            InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, back); // the running home screen gets it
        } else {
            Robolectric.buildActivity(MainActivity.class, back).setup(); // Android starts a new one
        }
        LiveRoomLiveDetailActivity room = Robolectric.buildActivity(LiveRoomLiveDetailActivity.class, NewsTab.next(main)).setup().visible().get();
        // stubs/server/data: node 17654's first room
        assertNotNull(NewsTab.text(room.getWindow().getDecorView(), "FM93 交通之声互动直播", 30));
        shown.clear();
        texts(room.getWindow().getDecorView(), shown);
        assertEquals(shown.toString(), 1, java.util.Collections.frequency(shown, "评论")); // the 评论 label once
    }

    private static void texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
