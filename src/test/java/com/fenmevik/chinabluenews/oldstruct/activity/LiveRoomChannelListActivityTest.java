package com.fenmevik.chinabluenews.oldstruct.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenmevik.chinabluenews.RefreshTokenInterceptor;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.tools.ShadowGifViewUtils;
import com.soldemex.trafficsound.tools.StartApp;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

/** Live lists: a live channel's list, opened by its route as LiveChannelListAdapter opens it, lists that channel's rooms. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class LiveRoomChannelListActivityTest {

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
    public void channelListsItsLiveRooms() throws Exception {
        // the app holds its token from its start (the screens before the channel list asked for it)
        RefreshTokenInterceptor.getNewToken();
        List<String> first = open("卫视", "601");
        assertTrue(first.toString(), first.contains("卫视"));
        assertTrue(first.toString(), first.contains("新年音乐会现场直播"));
        assertTrue(first.toString(), first.contains("直播中"));
        assertFalse(first.toString(), first.contains("城市马拉松赛事直播"));

        List<String> second = open("都市频道", "602");
        assertTrue(second.toString(), second.contains("城市马拉松赛事直播"));
        assertTrue(second.toString(), second.contains("回放"));
        assertFalse(second.toString(), second.contains("新年音乐会现场直播"));
    }

    /** Taps through DispatchActivity.launchToLiveRoomList (the channel's name and id, as the channel row sends them) and lists the texts shown. */
    private static List<String> open(String name, String channelId) throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        DispatchActivity.launchToLiveRoomList(name, channelId, from);
        Intent intent = started(from);
        assertEquals(LiveRoomChannelListActivity.class.getName(), intent.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(LiveRoomChannelListActivity.class, intent).setup().get();
        StartApp.idle(3);
        List<String> texts = new ArrayList<>();
        texts(list.getWindow().getDecorView(), texts);
        return texts;
    }


    /** The activity the route started (ARouter hands it to the main thread after its interceptors). */
    private static Intent started(Activity from) throws Exception {
        Intent next = null;
        for (int i = 0; i < 50 && next == null; i++) {
            StartApp.idle(1);
            next = shadowOf(from.getApplication()).getNextStartedActivity();
        }
        return next;
    }
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
