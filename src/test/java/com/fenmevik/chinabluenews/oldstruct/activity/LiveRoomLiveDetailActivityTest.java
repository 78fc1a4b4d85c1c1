/*
 * Opens live rooms in two ways and checks the NewsLiveFragment's player URL and comment list.
 * roomPlaysTheLiveAndListsASentComment serves the first tab, signs in and routes to room 30001
 * through DispatchActivity.launchToLiveRoomDetail. It then polls for the started intent, builds
 * LiveRoomLiveDetailActivity from it and posts a comment through the editor dialog.
 * endedLiveReplaysItsRecording reaches its room through LiveColumnListFragment2Test's helpers
 * instead. stopServer also resets FirstTab and clears the user, so neither carries into later
 * tests.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fenmevik.chinabluenews.oldstruct.view.LiveColumnListFragment2Test;
import com.fenmevik.chinabluenews.oldstruct.view.NewsLiveFragment;
import com.fenmevik.chinabluenews.utils.UserInfoUtil;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.tools.FirstTab;
import com.soldemex.trafficsound.tools.ShadowGifViewUtils;
import com.soldemex.trafficsound.tools.SignIn;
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
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/** Live room: a live (type 3) opens its room, whose player gets the live stream; a sent comment is listed in the room; an ended live replays. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class LiveRoomLiveDetailActivityTest {

    /**
     * Set before each test; its base URL prefixes both expected player URLs.
     */
    private StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.startForRun();
    }

    @After
    public void stopServer() {
        server.stop();
        // Undoes FirstTab.serve; this runs after every test because @After cannot tell which test
        // ran.
        FirstTab.reset();
        UserInfoUtil.setUser_info(null);
    }

    @Test
    public void roomPlaysTheLiveAndListsASentComment() throws Exception {
        // Both are set before MainActivity is built, so its setup sees the served tab and the
        // signed-in user.
        FirstTab.serve(null);
        SignIn.as("13800002346");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The route starts the room from main; 30001 is the room whose live stream the assertion
        // below expects.
        DispatchActivity.launchToLiveRoomDetail("30001", "0", main);
        Intent next = null;
        // Waits at most 50 idle rounds for the routed start and stops at the first intent.
        for (int i = 0; i < 50 && next == null; i++) {
            StartApp.idle(1);
            next = shadowOf(main.getApplication()).getNextStartedActivity();
        }
        LiveRoomLiveDetailActivity room = Robolectric.buildActivity(LiveRoomLiveDetailActivity.class, next).setup().get();
        // Fragments are scanned only once, after four rounds, so live stays null and the assertion
        // below throws if NewsLiveFragment is not added by then.
        StartApp.idle(4);
        NewsLiveFragment live = null;
        for (Fragment f : room.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewsLiveFragment) live = (NewsLiveFragment) f;
        }
        // A live room plays an m3u8 under the server's base URL, whereas the ended live in the
        // next test plays an mp4.
        assertEquals(server.getBaseUrl() + "/live/601/hd.m3u8", live.getMLivePlayer().getCurrentPlayUrl());
        List<String> top = new ArrayList<>();
        texts(room.getWindow().getDecorView(), top);
        // frequency counts exact matches only, so 关闭 inside a longer text does not count; exactly
        // one is required.
        assertEquals(top.toString(), 1, java.util.Collections.frequency(top, "关闭")); // one 关闭 beside the room's title

        // getLatestDialog right after this tap is the editor that go_edit_comment opens.
        StartApp.tap(room.findViewById(R.id.go_edit_comment));
        StartApp.idle(1);
        Dialog editor = ShadowDialog.getLatestDialog();
        ((TextView) editor.findViewById(R.id.comment_content)).setText("现场气氛很好");
        StartApp.tap(editor.findViewById(R.id.send_comment));
        // Four rounds let the send and the list refresh finish before the pager is switched.
        StartApp.idle(4);

        // the texts shown on screen: the comment list is the 直播互动 tab's second page (swiped to), below the player
        ((androidx.viewpager.widget.ViewPager) live.getView().findViewById(R.id.viewpager)).setCurrentItem(1, false);
        // One round lets page 1 lay out, so that onScreen accepts its rows.
        StartApp.idle(1);
        List<String> texts = new ArrayList<>();
        texts(live.getView(), texts);
        assertTrue(texts.toString(), texts.contains("现场气氛很好"));
        // written in the user's own (blue) bubble, not white on the white page
        TextView mine = live.getView().findViewById(R.id.yourself_chatcontentId);
        // findViewById returns the first yourself_chatcontentId in the fragment, and both its text
        // and its parent's id must match.
        assertTrue("现场气氛很好".contentEquals(mine.getText()) && ((View) mine.getParent()).getId() == R.id.yourself_bubbleId);
    }

    /** An ended live (30002), tapped in the news tab's 直播 channel: its room plays the live's recording. */
    @Test
    public void endedLiveReplaysItsRecording() throws Exception {
        NewsLiveFragment live = LiveColumnListFragment2Test.tapRow(LiveColumnListFragment2Test.liveChannel(), "城市马拉松赛事直播");
        // The ended live's URL is keyed by its id, 30002, under the base URL.
        assertEquals(server.getBaseUrl() + "/vod/30002.mp4", live.getMLivePlayer().getCurrentPlayUrl());
    }

    /**
     * Same depth-first on-screen text walk as in IMLiveRoomTest.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView && StartApp.onScreen(view)) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
