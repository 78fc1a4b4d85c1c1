/*
 * Builds the short-video "more" list, the channel page and the full-screen player in turn under
 * Robolectric. Each screen is built from the Intent the screen before it recorded as started. A
 * server is started before each test and stopped after it, so the lists fill from its responses.
 * The checks follow the url from the list's extras into the channel page's Intent, and follow the
 * second row's video into the player's current play url.
 */
package com.fenmevik.chinabluenews.shortvideo.channeldetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.GetMoreActivity;
import com.fenmevik.chinabluenews.shortvideo.fullscreenplay.ShortVideoTxPlayerActivity;
import com.fenmevik.chinabluenews.shortvideo.VerticalVideoFragment;
import com.soldemex.trafficsound.R;
import com.tencent.liteav.demo.superplayer.ShortSuperPlayerView;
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

/** Video column: a short video's channel strip opens the channel's page, which lists the channel's videos from the url it is sent; a tapped video plays full-screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class ShortVideoChannelActivityTest {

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
    public void channelStripOpensTheChannelWhichListsItsVideos() throws Exception {
        // the short-video "more" list as DispatchActivity.launchBlueMediaMoreActivity starts it (type 9)
        Intent more = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), GetMoreActivity.class)
                .putExtra("key_str1", "/api/column_news?id=201").putExtra("key_str2", "蓝媒号").putExtra("key_str3", "9")
                .putExtra("needUser", false);
        Activity list = Robolectric.buildActivity(GetMoreActivity.class, more).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Waits at most 30 idle steps and stops as soon as a row is bound. With no row by then,
        // getChildAt(0) is null and the tap fails the test.
        for (int i = 0; i < 30 && rows.getChildCount() == 0; i++) StartApp.idle(1);
        StartApp.tap(rows.getChildAt(0).findViewById(R.id.ll_channel_info));
        StartApp.idle(1);
        // Robolectric only records the start and does not run it. Popping the Intent here lets the
        // test build the channel page itself.
        Intent next = shadowOf(list.getApplication()).getNextStartedActivity();
        assertEquals(ShortVideoChannelActivity.class.getName(), next.getComponent().getClassName());
        // The url given as key_str1 must arrive unchanged as the channel page's "url" extra.
        assertEquals("/api/column_news?id=201", next.getStringExtra("url"));

        // visible() attaches the window, so the onScreen and getLocationInWindow checks below see
        // laid-out positions.
        ShortVideoChannelActivity channel = Robolectric.buildActivity(ShortVideoChannelActivity.class, next).setup().visible().get();
        StartApp.idle(3);
        RecyclerView videos = channel.findViewById(R.id.recycler_view);
        // the channel's name on top, its videos in the room under it
        TextView name = channel.findViewById(R.id.nickname);
        assertEquals("蓝媒号", name.getText().toString());
        // The name must sit higher in the window than the list, compared by top's y values.
        assertTrue(StartApp.onScreen(name) && StartApp.onScreen(videos) && top(name) < top(videos));
        // The server's column holds two videos, so any extra or missing row fails here.
        assertEquals(2, videos.getAdapter().getItemCount());
        assertEquals("蓝媒号：一分钟看懂今日天气", ((TextView) videos.getChildAt(0).findViewById(R.id.tv_item_title)).getText().toString());
        assertEquals("蓝媒号：街头采访说说新年愿望", ((TextView) videos.getChildAt(1).findViewById(R.id.tv_item_title)).getText().toString());
        assertEquals("936在看", ((TextView) videos.getChildAt(1).findViewById(R.id.tv_pv_num2)).getText().toString());

        // a tap on the second video opens the full-screen player on it
        StartApp.tap(videos.getChildAt(1));
        StartApp.idle(1);
        // This is the second pop of started activities: the Intent the channel page sent for the
        // tapped row.
        Intent play = shadowOf(channel.getApplication()).getNextStartedActivity();
        assertEquals(ShortVideoTxPlayerActivity.class.getName(), play.getComponent().getClassName());
        FragmentActivity player = (FragmentActivity) Robolectric.buildActivity(ShortVideoTxPlayerActivity.class, play).setup().get();
        StartApp.idle(4);
        String played = null;
        // The player holds pages as fragments, and only a resumed VerticalVideoFragment is the one
        // playing. If none is resumed, played stays null and the url check fails.
        for (Fragment f : player.getSupportFragmentManager().getFragments()) {
            if (f instanceof VerticalVideoFragment && f.isResumed()) {
                played = ((ShortSuperPlayerView) f.getView().findViewById(R.id.fragment_vertical_video_shortplayerId)).getCurrentPlayUrl();
            }
        }
        // The expected url is built from the server's base url, so it matches whatever address the
        // server took.
        assertEquals(server.getBaseUrl() + "/vod/10026.mp4", played);
    }

    /**
     * Returns the view's y in window coordinates. For example, at = {0, 120} gives 120.
     */
    private static int top(android.view.View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }
}
