package com.fenmevik.chinabluenews.oldstruct.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.oldstruct.activity.BroadcastOnDemandDetailActivity;
import com.fenmevik.chinabluenews.oldstruct.activity.MainActivity;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.tools.ShadowGifViewUtils;
import com.soldemex.trafficsound.tools.StartApp;
import com.tencent.liteav.demo.superplayer.TxBroadcastPlayerCallBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/** Radio on demand: the radio page lists the server's replay channels; a tap opens the channel's replays, the first
 * playing, and a replay tapped hands its URL to the player. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class BroadcastOnDemandListFragmentTest {

    @Test
    public void replayChannelOpensItsList() throws Exception {
        StandInServer server = StandInServer.startForRun();
        // a playing replay's points countdown animates: frames come with the clock, or one idle runs it to its end
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        try {
            // As in BroadcastLiveFragmentTest: the radio tab's fragment put in place as MainActivity adds it.
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            BroadcastFragment radio = BroadcastFragment.newInstance();
            main.getSupportFragmentManager().beginTransaction().add(R.id.layFrame2, radio, "2").commitNow();
            radio.setUserVisibleHint(true);
            StartApp.idle(3);

            ViewGroup onDemand = main.findViewById(R.id.hot_radio_root);
            RecyclerView list = onDemand.findViewById(R.id.recyclerView);
            List<String> names = new ArrayList<>();
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView name = list.getChildAt(i).findViewById(R.id.broadcast_program_name);
                if (StartApp.onScreen(name)) names.add(name.getText().toString());
            }
            assertEquals("交通之声", names.get(0));

            StartApp.tap(list.getChildAt(0));
            StartApp.idle(1);
            Intent next = shadowOf(main.getApplication()).getNextStartedActivity();
            assertEquals(BroadcastOnDemandDetailActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("501", next.getStringExtra("url"));
            assertEquals("交通之声", next.getStringExtra("mTitle"));

            // the replay screen as the route starts it: the channel's first replay plays, a tap on the next plays it
            BroadcastOnDemandDetailActivity detail = Robolectric.buildActivity(BroadcastOnDemandDetailActivity.class, next).setup().get();
            StartApp.idle(2);
            java.lang.reflect.Field player = BroadcastOnDemandDetailActivity.class.getDeclaredField("mBroadcastPlayer");
            player.setAccessible(true);
            assertEquals(server.getBaseUrl() + "/vod/40001.mp3", ((TxBroadcastPlayerCallBack) player.get(detail)).getPlayURL());
            RecyclerView replays = detail.findViewById(R.id.fragment_container).findViewById(R.id.recyclerView);
            Thread.sleep(400); // a tap within 300 ms of the first replay's start is dropped (BtnClickUtils.isTooFastDoubleClick)
            StartApp.tap(replays.getChildAt(1));
            StartApp.idle(1);
            assertEquals(server.getBaseUrl() + "/vod/40002.mp3", ((TxBroadcastPlayerCallBack) player.get(detail)).getPlayURL());

            // 返回 in the title bar on top closes the page
            StartApp.tap(detail.findViewById(R.id.go_back_btn));
            org.junit.Assert.assertTrue(detail.isFinishing());
        } finally {
            server.stop();
        }
    }
}
