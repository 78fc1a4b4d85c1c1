package com.fenmevik.chinabluenews.shortvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.fenmevik.chinabluenews.oldstruct.activity.MainActivity;
import com.fenmevik.chinabluenews.oldstruct.view.NewsFragment;
import com.fenmevik.chinabluenews.shortvideo.videocolumn.VideoColumnDetailActivity;
import com.fenmevik.chinabluenews.ui.BlueNewsBottomBar;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.tools.FirstTab;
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

/** J35/J36 short video: the news tab's 视频 channel plays the feed's first video; swiping on plays the next one. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class ShortVideoTxPlayerFragmentTest {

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
    public void feedPlaysEachVideoItIsSwipedTo() throws Exception {
        // the server's own config, its news tab tapped
        FirstTab.serve(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartApp.idle(2);
        ((BlueNewsBottomBar) main.findViewById(R.id.bottom_navigation_bar)).selectTabViewByRouterKey("bgf_information");
        StartApp.idle(3);
        NewsFragment news = (NewsFragment) main.getFragmentByKeyRouter("bgf_information");
        int video = -1;
        for (int i = 0; i < news.getVpAdapter().getData().size(); i++) {
            if ("视频".equals(news.getVpAdapter().getData().get(i).getTitle())) video = i;
        }
        news.getVp().setCurrentItem(video);
        StartApp.idle(4);

        ShortVideoTxPlayerFragment feed = null;
        for (Fragment page : news.getChildFragmentManager().getFragments()) {
            if (page instanceof ShortVideoTxPlayerFragment && page.isVisible()) feed = (ShortVideoTxPlayerFragment) page;
        }
        assertEquals(server.getBaseUrl() + "/vod/10025.mp4", feed.getPlayer().getCurrentPlayUrl());

        ViewPager2 pager = feed.getView().findViewById(R.id.fragment_shortvideo_tx_player_viewpager2Id);
        pager.setCurrentItem(1);
        StartApp.idle(3);
        assertEquals(server.getBaseUrl() + "/vod/10026.mp4", feed.getPlayer().getCurrentPlayUrl());
    }

    /** J35/J37: the video tab first (-Dstandin.firstTab=video) opens on its 视频 feed; a video's avatar opens its channel's column. */
    @Test
    public void videoTabPlaysTheFeedAndTheAvatarOpensTheColumn() throws Exception {
        FirstTab.serve("video");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartApp.idle(4);
        ShortVideoTxPlayerFragment feed = null;
        for (Fragment page : main.getFragmentByKeyRouter("video").getChildFragmentManager().getFragments()) {
            if (page instanceof ShortVideoTxPlayerFragment && page.isVisible()) feed = (ShortVideoTxPlayerFragment) page;
        }
        assertEquals(server.getBaseUrl() + "/vod/10025.mp4", feed.getPlayer().getCurrentPlayUrl());

        // the feed's page (fragment_vertical_video, issue 30's layout item) is 0 high, so the avatar is clicked, not tapped
        feed.getView().findViewById(R.id.video_avatorId).performClick();
        Intent next = null;
        for (int i = 0; i < 50 && next == null; i++) {
            StartApp.idle(1);
            next = shadowOf(main.getApplication()).getNextStartedActivity();
        }
        assertEquals(VideoColumnDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity column = Robolectric.buildActivity(VideoColumnDetailActivity.class, next).setup().get();
        StartApp.idle(3);
        assertTrue(shown(column.getWindow().getDecorView(), "蓝媒号：一分钟看懂今日天气"));
    }

    private static boolean shown(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return StartApp.onScreen(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shown(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }
}
