package com.fenmevik.chinabluenews.oldstruct.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.oldstruct.activity.MainActivity;
import com.fenmevik.chinabluenews.oldstruct.activity.search.NewSearchActivity;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.tools.FirstTab;
import com.soldemex.trafficsound.tools.ShadowGifViewUtils;
import com.soldemex.trafficsound.tools.StartApp;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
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

import static org.robolectric.Shadows.shadowOf;

/** Live radio: the radio page lists the server's province channels; choosing one hands its stream URL to the player. */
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

    /** A radio channel found by the search: its row, tapped, brings the home screen back on the radio tab playing it. */
    @Test
    public void searchedChannelPlaysOnTheRadioTab() throws Exception {
        FirstTab.serve("radio");
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ARouter.getInstance().build("/news/new_search_activity").withString("name", "").withInt("position", 0).navigation(home);
        Intent opened = null; // ARouter starts the screen after its interceptors (another thread), on the main thread
        for (int i = 0; i < 100 && opened == null; i++) {
            StartApp.idle(1);
            opened = shadowOf(home).getNextStartedActivity();
        }
        NewSearchActivity search = Robolectric.buildActivity(NewSearchActivity.class, opened).setup().get();
        StartApp.idle(2);
        ((EditText) search.findViewById(R.id.ce_search_ed)).setText("交通之声");
        StartApp.tap(search.findViewById(R.id.normal_do_search));
        StartApp.idle(5);
        StartApp.tap(((ViewGroup) search.findViewById(R.id.channel_recyclerView)).getChildAt(0));
        // MainActivity with key=radio and the channel's id; CLEAR_TOP builds the home screen anew
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(search).getNextStartedActivity()).setup().get();
        for (int i = 0; i < 30; i++) { // the tabs come in before the app's clock reaches the second it waits
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        // then the radio tab's channels, the shown channel's stream and its programme come over HTTP before that second,
        // as on a phone: the clock keeps the pace of real time, and stands still while the stream or programme is on its way
        for (int step = 0, wait = 0; step < 40; step++) {
            for (; wait < 100 && awaitsStream(main); wait++) {
                shadowOf(android.os.Looper.getMainLooper()).idle();
                Thread.sleep(100);
            }
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(100);
        }

        TextView playing = main.findViewById(R.id.broadcast_channel_name);
        assertTrue(StartApp.onScreen(playing));
        assertEquals("交通之声", playing.getText().toString());
        Object live = main.getFragmentByKeyRouter("radio").getChildFragmentManager().findFragmentById(R.id.layFrame);
        TxBroadcastPlayerCallBack radio = (TxBroadcastPlayerCallBack) field("mBroadcastPlayer").get(live);
        assertTrue(radio.getPlayURL(), radio.getPlayURL().startsWith(server.getBaseUrl() + "/live/501/hd.m3u8"));
        assertEquals(SuperPlayerDef.PlayerState.PLAYING, radio.getPlayerState()); // the tab alone only prepares it
    }

    /** Whether the radio tab has asked for its shown channel's stream and waits for it or for the channel's programme. */
    private static boolean awaitsStream(MainActivity main) throws Exception {
        androidx.fragment.app.Fragment radio = main.getFragmentByKeyRouter("radio");
        Object live = radio == null || !radio.isAdded() ? null : radio.getChildFragmentManager().findFragmentById(R.id.layFrame);
        if (live == null || field("lastItemView").get(live) == null) return false;
        String url = ((TxBroadcastPlayerCallBack) field("mBroadcastPlayer").get(live)).getPlayURL();
        return url == null || url.isEmpty() || field("mCurLivePragram").get(live) == null;
    }

    private static java.lang.reflect.Field field(String name) throws Exception {
        java.lang.reflect.Field field = BroadcastLiveFragment.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
