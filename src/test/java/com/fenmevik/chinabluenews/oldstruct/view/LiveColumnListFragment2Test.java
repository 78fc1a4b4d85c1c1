package com.fenmevik.chinabluenews.oldstruct.view;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fenmevik.chinabluenews.oldstruct.activity.MainActivity;
import com.fenmevik.chinabluenews.ui.BlueNewsBottomBar;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.tools.FirstTab;
import com.soldemex.trafficsound.tools.ShadowGifViewUtils;
import com.soldemex.trafficsound.tools.StartApp;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

/** J48 live lists: the news tab's 直播 channel lists the server's lives, the running one and the replay. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class LiveColumnListFragment2Test {

    private StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.startForRun();
    }

    @After
    public void stopServer() {
        server.stop();
        FirstTab.reset();
    }

    @Test
    public void liveChannelListsTheLives() throws Exception {
        FirstTab.serve(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartApp.idle(2);
        ((BlueNewsBottomBar) main.findViewById(R.id.bottom_navigation_bar)).selectTabViewByRouterKey("bgf_information");
        StartApp.idle(3);
        NewsFragment news = (NewsFragment) main.getFragmentByKeyRouter("bgf_information");
        for (int i = 0; i < news.getVpAdapter().getData().size(); i++) {
            if ("直播".equals(news.getVpAdapter().getData().get(i).getTitle())) news.getVp().setCurrentItem(i);
        }
        StartApp.idle(4);

        List<String> texts = new ArrayList<>();
        for (Fragment page : news.getChildFragmentManager().getFragments()) {
            if (page instanceof LiveColumnListFragment2 && page.isVisible()) texts(page.getView().findViewById(R.id.recyclerView), texts);
        }
        assertTrue(texts.toString(), texts.contains("新年音乐会现场直播"));
        assertTrue(texts.toString(), texts.contains("城市马拉松赛事直播"));
    }

    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
