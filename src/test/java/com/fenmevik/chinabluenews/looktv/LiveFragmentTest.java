package com.fenmevik.chinabluenews.looktv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.fenmevik.chinabluenews.oldstruct.activity.MainActivity;
import com.fenmevik.chinabluenews.oldstruct.view.RadioTvFragment;
import com.fenmevik.chinabluenews.oldstruct.view.tv.TvSubscribeFragment;
import com.fenmevik.chinabluenews.templete.TvLiveDetailActivity;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.tools.FirstTab;
import com.soldemex.trafficsound.tools.ShadowGifViewUtils;
import com.soldemex.trafficsound.tools.StartApp;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

/** Live TV: the TV tab (first in the server's config) plays the first channel's stream; choosing another plays its own; its 订阅 tab lists the subscribed videos. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class LiveFragmentTest {

    private StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.startForRun();
        // the channel plays as the page starts and its points countdown animates: frames come with the clock
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
    }

    @After
    public void stopServer() {
        server.stop();
        FirstTab.reset();
    }

    @Test
    public void channelsHandTheirStreamsToThePlayer() throws Exception {
        FirstTab.serve("tv");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartApp.idle(4);

        RadioTvFragment tv = (RadioTvFragment) main.getFragmentByKeyRouter("tv");
        LiveFragment live = tv.getTvFragment().getLiveFragment();
        SuperPlayerView player = live.getMLivePlayer();
        assertTrue(StartApp.onScreen(player));
        String url = player.getCurrentPlayUrl();
        assertTrue(url, url.startsWith(server.getBaseUrl() + "/live/601/"));
        TextView onAir = main.findViewById(R.id.cur_live_program_name);
        assertTrue(StartApp.onScreen(onAir) && onAir.length() > 0); // the programme on air, at any hour

        Field channelList = LiveFragment.class.getDeclaredField("channelRecycleView");
        channelList.setAccessible(true);
        RecyclerView channels = (RecyclerView) channelList.get(live);
        assertEquals(2, channels.getChildCount());
        StartApp.tap(channels.getChildAt(1));
        StartApp.idle(3);
        url = player.getCurrentPlayUrl();
        assertTrue(url, url.startsWith(server.getBaseUrl() + "/live/602/"));

        // the 订阅 tab: the subscribed channels' videos, each title on screen below its picture
        TabLayout tabs = tv.getTvFragment().getView().findViewById(R.id.fragment_tv_tablayoutId);
        StartApp.tap(tabs.getTabAt(2).view);
        StartApp.idle(3);
        TextView title = null;
        for (Fragment page : tv.getTvFragment().getChildFragmentManager().getFragments()) {
            if (page instanceof TvSubscribeFragment) title = page.getView().findViewById(R.id.tv_item_title);
        }
        assertTrue(StartApp.onScreen(title));
        assertEquals("蓝媒号：一分钟看懂今日天气", title.getText().toString());

        // back on 直播, a tap on the player opens the channel's live page; there a tap shows the player's controls and 全屏 fills the screen
        StartApp.tap(tabs.getTabAt(0).view);
        StartApp.idle(2);
        touch(player);
        Intent next = null;
        for (int i = 0; i < 10 && next == null; i++) {
            StartApp.idle(1);
            next = shadowOf(main.getApplication()).getNextStartedActivity();
        }
        Activity detail = Robolectric.buildActivity(TvLiveDetailActivity.class, next).setup().get();
        StartApp.idle(4);
        SuperPlayerView detailPlayer = detail.findViewById(R.id.superplayId);
        touch(detailPlayer);
        StartApp.idle(1);
        StartApp.tap(detailPlayer.findViewById(R.id.superplayer_iv_fullscreen));
        StartApp.idle(2);
        assertEquals(SuperPlayerDef.PlayerMode.FULLSCREEN, detailPlayer.getPlayerMode());
        // a tap there shows the top bar: its 分享 and the player's 小窗 word lie apart
        touch((View) detail.findViewById(R.id.superplayer_vod_statusId).getParent().getParent());
        StartApp.idle(1);
        View share = detail.findViewById(R.id.view_jky_player_iv_share), pic = detailPlayer.getPicView();
        Rect shareAt = new Rect(), picAt = new Rect();
        assertTrue(StartApp.onScreen(share) && StartApp.onScreen(pic) && share.getGlobalVisibleRect(shareAt) && pic.getGlobalVisibleRect(picAt));
        assertFalse(shareAt + " " + picAt, Rect.intersects(shareAt, picAt));

        // a sideways drag over the full-screen live seeks nothing: its bar stays at the live edge
        View surface = detailPlayer.getmNormalPlayer();
        SeekBar bar = surface.findViewById(R.id.superplayer_seekbar_progress);
        assertEquals(bar.getMax(), bar.getProgress());
        long t = SystemClock.uptimeMillis();
        float y = surface.getHeight() / 2f, x = surface.getWidth() * 0.8f;
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            x -= surface.getWidth() * 0.06f;
            surface.dispatchTouchEvent(MotionEvent.obtain(t, t + 20L * i, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t + 250, MotionEvent.ACTION_UP, x, y, 0));
        StartApp.idle(1);
        assertEquals(bar.getMax(), bar.getProgress());
    }

    /** The second channel's live page left with its back button and gone: opened again as the home screen reopens it, it plays that channel. */
    @Test
    public void liveChannelReopensAfterItsPageWasLeft() throws Exception {
        FirstTab.serve("tv");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartApp.idle(4);
        LiveFragment live = ((RadioTvFragment) main.getFragmentByKeyRouter("tv")).getTvFragment().getLiveFragment();
        Field channelList = LiveFragment.class.getDeclaredField("channelRecycleView");
        channelList.setAccessible(true);
        StartApp.tap(((RecyclerView) channelList.get(live)).getChildAt(1));
        StartApp.idle(3);
        touch(live.getMLivePlayer());
        Intent next = null;
        for (int i = 0; i < 10 && next == null; i++) {
            StartApp.idle(1);
            next = shadowOf(main.getApplication()).getNextStartedActivity();
        }
        org.robolectric.android.controller.ActivityController<TvLiveDetailActivity> page = Robolectric.buildActivity(TvLiveDetailActivity.class, next).setup();
        StartApp.idle(4);
        String url = ((SuperPlayerView) page.get().findViewById(R.id.superplayId)).getCurrentPlayUrl();
        assertTrue(url, url.startsWith(server.getBaseUrl() + "/live/602/"));
        StartApp.tap(page.get().findViewById(R.id.activity_tvdetail_backId));
        page.pause().stop().destroy();
        StartApp.idle(2);

        TvLiveDetailActivity.Companion.start(main);
        next = null;
        for (int i = 0; i < 50 && next == null; i++) {
            StartApp.idle(1);
            next = shadowOf(main).getNextStartedActivity();
        }
        Activity again = Robolectric.buildActivity(TvLiveDetailActivity.class, next).setup().get();
        StartApp.idle(4);
        url = ((SuperPlayerView) again.findViewById(R.id.superplayId)).getCurrentPlayUrl();
        assertTrue(url, url.startsWith(server.getBaseUrl() + "/live/602/"));
    }

    /** A finger's tap on the view's middle: the player reads taps with its gesture detector, not as clicks. */
    private static void touch(View view) {
        assertTrue(StartApp.onScreen(view));
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f, 0));
    }
}
