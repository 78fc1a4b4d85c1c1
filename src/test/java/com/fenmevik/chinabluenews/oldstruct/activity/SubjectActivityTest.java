package com.fenmevik.chinabluenews.oldstruct.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.google.android.material.tabs.TabLayout;
import com.soldemex.trafficsound.tools.NewsTab;
import com.soldemex.trafficsound.tools.ShadowGifViewUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** A topic: its row on the news tab (type 4) opens the topic, which lists the news of its column under its column tabs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class SubjectActivityTest {

    @Test
    public void topicListsItsColumnsNews() throws Exception {
        SubjectActivity topic = openTopic().get();
        assertNotNull(NewsTab.text(topic.getWindow().getDecorView(), "滚动播报：今日快讯", 5));
        // its column tab above the list, and 返回 closes the topic
        assertNotNull(NewsTab.text(topic.findViewById(com.soldemex.trafficsound.R.id.tab), "专题", 1));
        com.soldemex.trafficsound.tools.StartApp.tap(topic.findViewById(com.soldemex.trafficsound.R.id.go_back_btn));
        org.junit.Assert.assertTrue(topic.isFinishing());
    }

    /** The network gone on coming back to the topic, then back: 重试 shows the topic's rows and column tabs once, not twice. */
    @Test
    public void retryAfterTheNetworkCameBackShowsTheTopicOnce() throws Exception {
        ActivityController<SubjectActivity> controller = openTopic();
        SubjectActivity topic = controller.get();
        TabLayout tabs = topic.findViewById(com.soldemex.trafficsound.R.id.tab);
        RecyclerView list = topic.findViewById(com.soldemex.trafficsound.R.id.pinnedListView);
        int tabCount = tabs.getTabCount();
        int rowCount = list.getAdapter().getItemCount();

        ConnectivityManager connectivity = (ConnectivityManager) topic.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        controller.pause().resume(); // the empty state with its retry
        com.soldemex.trafficsound.tools.StartApp.idle(1);
        shadowOf(connectivity).setActiveNetworkInfo(network);
        com.soldemex.trafficsound.tools.StartApp.tap(topic.findViewById(com.soldemex.trafficsound.R.id.empty_view));
        LoadingLayout loading = topic.findViewById(com.soldemex.trafficsound.R.id.loading_layout);
        for (int i = 0; i < 100 && loading.isLoading(); i++) com.soldemex.trafficsound.tools.StartApp.idle(1);
        assertFalse(loading.isLoading());
        assertEquals(tabCount, tabs.getTabCount());
        assertEquals(rowCount, list.getAdapter().getItemCount());
    }

    /** The row of type 4 in the 专题 column (stubs/server/data/news.json, 10040) opens the topic, shown once its column 108's articles are. */
    private static ActivityController<SubjectActivity> openTopic() throws InterruptedException {
        ActivityController<SubjectActivity> controller = Robolectric.buildActivity(SubjectActivity.class, NewsTab.open(NewsTab.start(), "专题", "专题：新年城市焕新")).setup().visible();
        assertNotNull(NewsTab.text(controller.get().getWindow().getDecorView(), "专题集：年度回顾", 30));
        return controller;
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
