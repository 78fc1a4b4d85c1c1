package com.fenmevik.chinabluenews.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.oldstruct.activity.LiveRoomLiveDetailActivity;
import com.fenmevik.chinabluenews.oldstruct.activity.MainActivity;
import com.fenmevik.chinabluenews.oldstruct.activity.MainActivityTabsTest;
import com.fenmevik.chinabluenews.oldstruct.view.BroadcastLiveFragment;
import com.fenmevik.chinabluenews.ui.BlueNewsBottomBar;
import com.fenmevik.chinabluenews.utils.UserInfoUtil;
import com.fenmevik.chinabluenews.vertical_video.IMVerVideoFragment;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.tools.FirstTab;
import com.soldemex.trafficsound.tools.ShadowGifViewUtils;
import com.soldemex.trafficsound.tools.SignIn;
import com.soldemex.trafficsound.tools.StartApp;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef.PlayerState;
import com.tencent.liteav.demo.superplayer.TxBroadcastPlayerCallBack;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

/**
 * Background play: once the player reports playing, the radio page starts BroadcastPlayService1, whose notification
 * names the programme on air, and the mini player's pause posts BroadcastPlayService's notification naming it, whose play
 * button plays on; a playing live room starts BroadcastPlayService, whose media-button notification shows
 * its title and the room's name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class BackgroundPlayTest {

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
        UserInfoUtil.setUser_info(null);
    }

    /** The service the app last started of that class, run as the system runs it: created, then handed the intent. */
    public static Notification runService(Class<? extends android.app.Service> cls) {
        Application app = RuntimeEnvironment.getApplication();
        Intent started = null;
        for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
            if (next.getComponent().getClassName().equals(cls.getName())) started = next;
        }
        assertNotNull(cls.getSimpleName() + " started", started);
        Robolectric.buildService(cls, started).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getNotification(1010101);
    }

    @Test
    public void aPlayingChannelPostsItsProgrammeInTheNotification() throws Exception {
        FirstTab.serve("radio");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartApp.idle(3);
        RecyclerView grid = main.findViewById(R.id.broadcast_channels);
        StartApp.tap(grid.getChildAt(0));
        StartApp.idle(3);

        java.lang.reflect.Field player = BroadcastLiveFragment.class.getDeclaredField("mBroadcastPlayer");
        player.setAccessible(true);
        Fragment radio = main.getFragmentByKeyRouter("radio");
        Object live = radio.getChildFragmentManager().findFragmentById(R.id.layFrame);
        assertEquals(PlayerState.PLAYING, ((TxBroadcastPlayerCallBack) player.get(live)).getPlayerState());

        Notification shown = runService(BroadcastPlayService1.class);
        String onAir = ((TextView) main.findViewById(R.id.broadcast_channel_playing_tip)).getText().toString();
        assertEquals(onAir, shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // the mini player docks at the edge showing its 展开 picture; a tap on it spreads the mini player out again
        StartApp.idle(6);
        android.widget.ImageView toggle = main.findViewById(R.id.play_close);
        assertEquals(R.mipmap.floatview_open, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        StartApp.tap(main.findViewById(R.id.play_close_root));
        StartApp.idle(1);
        assertEquals(R.mipmap.floatview_close, shadowOf(toggle.getDrawable()).getCreatedFromResId());

        // the mini player's pause posts the media-button notification: it names the programme, its play button plays on
        StartApp.tap(com.fenmevik.chinabluenews.floatingview.FloatingView.get().getPlayStatusView());
        StartApp.idle(1);
        assertEquals(PlayerState.PAUSE, ((TxBroadcastPlayerCallBack) player.get(live)).getPlayerState());
        View panel = panel(runService(BroadcastPlayService.class));
        assertEquals(onAir, ((TextView) panel.findViewById(R.id.tv_title)).getText().toString());
        panel.findViewById(R.id.notif_play_img).performClick();
        StartApp.idle(1);
        assertEquals(PlayerState.PLAYING, ((TxBroadcastPlayerCallBack) player.get(live)).getPlayerState());
    }

    /** The notification's big view as the system's notification panel inflates it: in a plain context, not the app's themed activity. */
    public static View panel(Notification shown) throws Exception {
        Context panelContext = RuntimeEnvironment.getApplication().createPackageContext(RuntimeEnvironment.getApplication().getPackageName(), 0);
        return shown.bigContentView.apply(panelContext, new FrameLayout(panelContext));
    }

    @Test
    public void aPlayingLiveRoomPostsTheMediaButtonNotification() throws Exception {
        SignIn.as("13800004701");
        MainActivity main = MainActivityTabsTest.startHome();
        BlueNewsBottomBar bar = main.findViewById(R.id.bottom_navigation_bar);
        shadowOf(main.getApplication()).clearNextStartedActivities();
        StartApp.tap(bar.getItemByKey("bgf_program_interaction"));
        Intent next = null;
        for (int i = 0; i < 50 && next == null; i++) {
            StartApp.idle(1);
            next = shadowOf(main.getApplication()).getNextStartedActivity();
        }
        LiveRoomLiveDetailActivity room = Robolectric.buildActivity(LiveRoomLiveDetailActivity.class, next).setup().get();
        StartApp.idle(5);
        IMVerVideoFragment live = null;
        for (Fragment f : room.getSupportFragmentManager().getFragments()) {
            if (f instanceof IMVerVideoFragment) live = (IMVerVideoFragment) f;
        }
        assertEquals(PlayerState.PLAYING, live.getPlayer().getPlayerState());

        View panel = panel(runService(BroadcastPlayService.class));
        assertEquals("北高峰", ((TextView) panel.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(live.getArguments().getString("title"), ((TextView) panel.findViewById(R.id.tv_content)).getText().toString());
    }
}
