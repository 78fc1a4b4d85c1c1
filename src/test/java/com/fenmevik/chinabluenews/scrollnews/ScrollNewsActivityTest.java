package com.fenmevik.chinabluenews.scrollnews;

import com.soldemex.trafficsound.tools.NewsTab;
import com.soldemex.trafficsound.tools.ShadowGifViewUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

import static org.junit.Assert.assertNotNull;

/** Rolling news: its row on the news tab opens the scroll topic, whose page lists the server's news of its column. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class ScrollNewsActivityTest {

    @Test
    public void scrollTopicListsItsColumnsNews() throws Exception {
        // the row of type 16 in the 专题 column (stubs/server/data/news.json, 10042)
        ScrollNewsActivity scroll = Robolectric.buildActivity(ScrollNewsActivity.class, NewsTab.open(NewsTab.start(), "专题", "滚动播报：今日快讯")).setup().visible().get();
        // the topic's column 108 (专题), its first two articles on screen
        assertNotNull(NewsTab.text(scroll.getWindow().getDecorView(), "专题：新年城市焕新", 30));
        assertNotNull(NewsTab.text(scroll.getWindow().getDecorView(), "专题集：年度回顾", 5));
    }

    /** The topic still fills when its answer comes while the page is paused but shown, e.g. behind a dialog. */
    @Test
    public void topicAnsweredWhilePausedStillFills() throws Exception {
        org.robolectric.android.controller.ActivityController<ScrollNewsActivity> page = Robolectric.buildActivity(ScrollNewsActivity.class, NewsTab.open(NewsTab.start(), "专题", "滚动播报：今日快讯")).setup().visible();
        page.pause();
        com.soldemex.trafficsound.tools.StartApp.idle(5);
        page.resume();
        assertNotNull(NewsTab.text(page.get().getWindow().getDecorView(), "专题：新年城市焕新", 30));
    }

    private StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.startForRun();
    }

    @After
    public void stopServer() {
        server.stop();
    }
}
