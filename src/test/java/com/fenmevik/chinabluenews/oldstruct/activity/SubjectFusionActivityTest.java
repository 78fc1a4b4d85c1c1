package com.fenmevik.chinabluenews.oldstruct.activity;

import android.view.View;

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

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A topic collection: its row on the news tab opens it with one tab per column the server names, and a tab tap turns the pages to it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class SubjectFusionActivityTest {

    @Test
    public void oneTabPerColumnAndATabTapTurnsThePage() throws Exception {
        // the row of type 18 in the 专题 column (stubs/server/data/news.json, 10041)
        SubjectFusionActivity topic = Robolectric.buildActivity(SubjectFusionActivity.class, NewsTab.open(NewsTab.start(), "专题", "专题集：年度回顾")).setup().visible().get();
        for (int i = 0; i < 30 && topic.adapter == null; i++) StartApp.idle(1);
        StartApp.idle(1);

        // stubs/server/data/channels.json: the five news columns (要闻, 本地, 科技, 隐私政策历史版本, 蓝新闻FM)
        assertEquals(5, topic.adapter.getItemCount());
        assertEquals(5, topic.mViewPager.getAdapter().getCount());
        assertEquals("专题集：年度回顾", topic.mAppbarTitle.getText().toString());

        // the strip's third card, on screen beside the others, turns the pages to the third column
        View third = topic.re_recycleView.getChildAt(2);
        StartApp.tap(third);
        assertEquals(2, topic.mViewPager.getCurrentItem());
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
