package com.fenmevik.chinabluenews.looktv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.oldstruct.activity.MainActivity;
import com.fenmevik.chinabluenews.oldstruct.view.RadioTvFragment;
import com.soldemex.trafficsound.tools.FirstTab;
import com.soldemex.trafficsound.tools.ShadowGifViewUtils;
import com.soldemex.trafficsound.tools.StartApp;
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

/** J43 live TV: the TV tab (first in the server's config) plays the first channel's stream; choosing another plays its own. */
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

        Field channelList = LiveFragment.class.getDeclaredField("channelRecycleView");
        channelList.setAccessible(true);
        RecyclerView channels = (RecyclerView) channelList.get(live);
        assertEquals(2, channels.getChildCount());
        StartApp.tap(channels.getChildAt(1));
        StartApp.idle(3);
        url = player.getCurrentPlayUrl();
        assertTrue(url, url.startsWith(server.getBaseUrl() + "/live/602/"));
    }
}
