package com.fenmevik.chinabluenews.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.oldstruct.activity.MainActivity;
import com.fenmevik.chinabluenews.utils.StartNewsActivityUtils;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.tools.ShadowGifViewUtils;
import com.soldemex.trafficsound.tools.StartApp;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

/** Video news: an item of type 17 opens the video news page, whose player gets the item's video (its html body shown too), under its time line (time and views). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class VideoNewsDetailActivityTest {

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
    public void videoNewsItemPlaysItsVideo() throws Exception {
        // A real MainActivity hosts the launch, so the launcher runs from the home screen.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean item = new NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean();
        item.setPubId("31001");
        item.setNewsType("17");
        item.setNewsChannelId("202");
        item.setSiteId("1");
        StartNewsActivityUtils.StartNewsActivity(main, item);
        Intent next = null;
        // Polls the application's shadow at most 50 times, so a start made through the application
        // context is caught as well.
        for (int i = 0; i < 50 && next == null; i++) {
            StartApp.idle(1);
            next = shadowOf(main.getApplication()).getNextStartedActivity();
        }
        // The component names the screen that was chosen; if nothing started, next is null and
        // this line throws.
        assertEquals(VideoNewsDetailActivity.class.getName(), next.getComponent().getClassName());

        Activity page = Robolectric.buildActivity(VideoNewsDetailActivity.class, next).setup().get();
        StartApp.idle(3);
        ViewGroup container = page.findViewById(R.id.video_news_detail_player_container);
        // The player is taken as the container's first child, because the page adds it at run
        // time.
        SuperPlayerView player = (SuperPlayerView) container.getChildAt(0);
        assertEquals(server.getBaseUrl() + "/vod/31001.mp4", player.getCurrentPlayUrl());
        // the time line: publish time and the page's view count
        assertTrue(shown(page.getWindow().getDecorView(), "2024-12-26 09:00:00  2356次观看"));
    }

    /**
     * A depth-first search. A TextView with exactly that text decides its own branch by whether it
     * is on screen; a hidden match returns false and the search goes on through its siblings.
     */
    private static boolean shown(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return StartApp.onScreen(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shown(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        // Neither a matching TextView nor a ViewGroup with a match below it.
        return false;
    }
}
