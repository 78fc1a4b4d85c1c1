package com.fenmevik.chinabluenews.oldstruct.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.oldstruct.activity.MainActivity;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.tools.FirstTab;
import com.soldemex.trafficsound.tools.ShadowGifViewUtils;
import com.soldemex.trafficsound.tools.StartApp;
import com.tencent.liteav.demo.superplayer.TxBroadcastPlayerCallBack;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/** J40 live radio: the radio page lists the server's province channels; choosing one hands its stream URL to the player. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class BroadcastLiveFragmentTest {

    private StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.startForRun();
        // a playing channel's points countdown animates: frames come with the clock, or one idle runs it to its end
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
    }

    @After
    public void stopServer() {
        server.stop();
        FirstTab.reset();
    }

    @Test
    public void choosingAChannelHandsItsStreamToThePlayer() throws Exception {
        // the server's config with radio as the first tab, which MainActivity builds at start
        FirstTab.serve("radio");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartApp.idle(3);
        Fragment radio = main.getFragmentByKeyRouter("radio");

        RecyclerView grid = main.findViewById(R.id.broadcast_channels);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView name = grid.getChildAt(i).findViewById(R.id.channel_name);
            if (StartApp.onScreen(name)) names.add(name.getText().toString());
        }
        assertEquals(List.of("交通之声", "音乐调频"), names);

        StartApp.tap(grid.getChildAt(1));
        StartApp.idle(3);
        TextView playing = main.findViewById(R.id.broadcast_channel_name);
        assertTrue(StartApp.onScreen(playing) && StartApp.onScreen(main.findViewById(R.id.new_radio_play)));
        assertEquals("音乐调频", playing.getText().toString());
        // the page's own player (AppPlayerManager keeps it only when the config allows the floating player)
        java.lang.reflect.Field player = BroadcastLiveFragment.class.getDeclaredField("mBroadcastPlayer");
        player.setAccessible(true);
        Object live = radio.getChildFragmentManager().findFragmentById(R.id.layFrame);
        String url = ((TxBroadcastPlayerCallBack) player.get(live)).getPlayURL();
        // the first (highest-weight) line of the channel's dispatch answer (a replay adds its time span to it)
        assertTrue(url, url.startsWith(server.getBaseUrl() + "/live/502/hd.m3u8"));
    }
}
