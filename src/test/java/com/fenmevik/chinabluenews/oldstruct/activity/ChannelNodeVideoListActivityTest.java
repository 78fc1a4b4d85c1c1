package com.fenmevik.chinabluenews.oldstruct.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.oldstruct.view.RadioTvFragment;
import com.fenmevik.chinabluenews.oldstruct.view.TvFragment;
import com.fenmevik.chinabluenews.utils.StartNewsActivityUtils;
import com.google.android.material.tabs.TabLayout;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.tools.FirstTab;
import com.soldemex.trafficsound.tools.ShadowGifViewUtils;
import com.soldemex.trafficsound.tools.StartApp;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

import java.lang.reflect.Method;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

/** TV replays: a TV replay item (type 7) opens its channel's replay list, which plays the replay; its comment icon opens the comments; 返回 closes it; the TV tab's 点播 page outlives a late reply. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class ChannelNodeVideoListActivityTest {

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

    /** The TV tab's 点播 tapped and the home screen left before its replay channels come: their late reply closes nothing. */
    @Test
    public void replayChannelsComingAfterTheHomeScreenIsGoneAreDropped() throws Exception {
        FirstTab.serve("tv");
        org.robolectric.shadows.ShadowChoreographer.setPaused(true); // the TV tab's channel plays and its points countdown animates: frames come with the clock
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        StartApp.idle(4);
        TvFragment tv = ((RadioTvFragment) home.get().getFragmentByKeyRouter("tv")).getTvFragment();
        StartApp.tap(((TabLayout) tv.getView().findViewById(R.id.fragment_tv_tablayoutId)).getTabAt(1).view);
        tv.getChildFragmentManager().executePendingTransactions(); // the 点播 page starts and asks for its channels
        home.pause().stop().destroy();
        StartApp.idle(3);
        assertTrue(home.get().isDestroyed());
    }

    @Test
    public void replayItemOpensItsChannelAndPlays() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean item = new NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean();
        item.setPubId("40004");
        item.setNewsType("7");
        item.setChannelId("601");
        item.setTitle("新闻联播回看");
        StartNewsActivityUtils.StartNewsActivity(main, item);
        Intent next = null;
        for (int i = 0; i < 50 && next == null; i++) {
            StartApp.idle(1);
            next = shadowOf(main.getApplication()).getNextStartedActivity();
        }
        assertEquals(ChannelNodeVideoListActivity.class.getName(), next.getComponent().getClassName());

        ChannelNodeVideoListActivity page = Robolectric.buildActivity(ChannelNodeVideoListActivity.class, next).setup().get();
        StartApp.idle(4);
        Method player = ChannelNodeVideoListActivity.class.getDeclaredMethod("getPlayer");
        player.setAccessible(true);
        assertEquals(server.getBaseUrl() + "/vod/40004.mp4", ((SuperPlayerView) player.invoke(page)).getCurrentPlayUrl());
        // the player and the channel's replay list below it are on screen, the replay's title readable
        androidx.recyclerview.widget.RecyclerView list = page.findViewById(R.id.fragment_container).findViewById(R.id.recyclerView);
        assertTrue(StartApp.onScreen((SuperPlayerView) player.invoke(page)) && StartApp.onScreen(list.getChildAt(0).findViewById(R.id.tv_video_list_left_image_title)));
        // the comment icon at the bottom opens the replay's comment sheet
        StartApp.tap(page.findViewById(R.id.show_comment_count));
        StartApp.idle(2);
        assertTrue(com.soldemex.trafficsound.tools.NewsTab.text(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "暂无数据", 2) != null);
        // 返回 at the top left closes the page
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        StartApp.tap(page.findViewById(R.id.go_back_btn));
        assertTrue(page.isFinishing());
    }
}
