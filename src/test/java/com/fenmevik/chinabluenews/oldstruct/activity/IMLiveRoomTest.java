/*
 * Drives the app from a signed-in home screen, through the bgf_program_interaction bottom tab,
 * into a LiveRoomLiveDetailActivity and checks the IMVerVideoFragment inside it. startServer gives
 * each test its own StandInServer, and stopServer stops it and clears the signed-in user. openRoom
 * signs in, starts home through MainActivityTabsTest.startHome, taps the tab, polls for the
 * started intent, builds the room from that intent and polls for the fragment. typeMessage drives
 * the comment dialog, and texts gathers the on-screen strings that the assertions compare.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fenmevik.chinabluenews.ui.BlueNewsBottomBar;
import com.fenmevik.chinabluenews.utils.UserInfoUtil;
import com.fenmevik.chinabluenews.vertical_video.IMVerVideoFragment;
import com.soldemex.trafficsound.R;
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

/** IM live room: the FM tab opens the first FM room (broadcast type 3), whose title and player are on screen and whose player gets its stream; a sent chat message is listed in it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class IMLiveRoomTest {

    /**
     * Set before each test; its base URL prefixes the stream URL the player is expected to hold.
     */
    private StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.startForRun();
    }

    @After
    public void stopServer() {
        server.stop();
        // Clears the user that SignIn.as set in openRoom, so the next test does not start signed
        // in.
        UserInfoUtil.setUser_info(null);
    }

    /** Home -> the bgf_program_interaction tab: the room it opens, with its IM player fragment. */
    private IMVerVideoFragment openRoom() throws Exception {
        // Signs in before the app starts, so home and the room come up as this user.
        SignIn.as("13800004701");
        MainActivity main = MainActivityTabsTest.startHome();
        BlueNewsBottomBar bar = main.findViewById(R.id.bottom_navigation_bar);
        // Drops activities started while home came up, so the first intent polled below is the one
        // the tab tap starts.
        shadowOf(main.getApplication()).clearNextStartedActivities();
        StartApp.tap(bar.getItemByKey("bgf_program_interaction"));
        Intent next = null;
        // Waits at most 50 idle rounds and stops at the first started activity, since the tab does
        // not start the room within the tap itself.
        for (int i = 0; i < 50 && next == null; i++) {
            StartApp.idle(1);
            next = shadowOf(main.getApplication()).getNextStartedActivity();
        }
        // setup() takes the room through create, start and resume with the tab's own intent, so it
        // reads the extras the tab sent.
        LiveRoomLiveDetailActivity room = Robolectric.buildActivity(LiveRoomLiveDetailActivity.class, next).setup().get();
        IMVerVideoFragment live = null;
        // The player fragment appears after setup, so the fragment manager is scanned once per
        // idle round for up to 50 rounds; the last IMVerVideoFragment in a scan is kept.
        for (int i = 0; i < 50 && live == null; i++) {
            StartApp.idle(1);
            for (Fragment f : room.getSupportFragmentManager().getFragments()) {
                if (f instanceof IMVerVideoFragment) live = (IMVerVideoFragment) f;
            }
        }
        // Fails here, with a clear message, if no IMVerVideoFragment came up within the 50 rounds.
        assertNotNull(live);
        // Extra rounds let the room's data and player settle before callers read them.
        StartApp.idle(3);
        return live;
    }

    /**
     * Opens the editor from tip_to_edit, types into the dialog ShadowDialog reports as latest,
     * taps send and returns that dialog so callers can check whether it closed.
     */
    private static Dialog typeMessage(IMVerVideoFragment live, String text) throws InterruptedException {
        StartApp.tap(live.requireActivity().findViewById(R.id.tip_to_edit));
        StartApp.idle(1);
        // The latest dialog is the editor because tip_to_edit was the last thing tapped.
        Dialog editor = ShadowDialog.getLatestDialog();
        ((TextView) editor.findViewById(R.id.comment_content)).setText(text);
        StartApp.tap(editor.findViewById(R.id.send_comment));
        StartApp.idle(3);
        return editor;
    }

    @Test
    public void fmTabOpensTheRoomWhichPlaysAndListsASentMessage() throws Exception {
        IMVerVideoFragment live = openRoom();
        // stubs/server/data: node 17654's first room, 30011, and its stream
        assertEquals(server.getBaseUrl() + "/live/9301/hd.m3u8", live.getMLivePlayer().getCurrentPlayUrl());
        // The player must be laid out on screen, not only hold the URL.
        assertTrue(StartApp.onScreen(live.getMLivePlayer()));
        TextView title = live.requireActivity().findViewById(R.id.fmSelectedTitle);
        assertTrue(StartApp.onScreen(title));
        assertEquals("FM93 交通之声互动直播", title.getText().toString());

        Dialog editor = typeMessage(live, "主持人早上好");
        // A message that is sent closes the editor; anEmptyMessageIsNotSent checks the opposite
        // case.
        assertFalse(editor.isShowing());
        List<String> texts = new ArrayList<>();
        // Only on-screen texts are collected, so a row that is hidden or scrolled out of view
        // would not count.
        texts(live.getView(), texts);
        // a row on screen reads the sender's nickname, then the message
        assertTrue(texts.toString(), texts.stream().anyMatch(text -> text.endsWith("主持人早上好")));
    }

    /** A message of blanks only is not sent: the editor stays open and the room's list is as it was. */
    @Test
    public void anEmptyMessageIsNotSent() throws Exception {
        IMVerVideoFragment live = openRoom();
        List<String> before = new ArrayList<>();
        // A snapshot taken before sending, so that equality afterwards shows nothing visible was
        // added or changed.
        texts(live.getView(), before);

        Dialog editor = typeMessage(live, "  ");
        // Blanks-only text is refused without closing the editor.
        assertTrue(editor.isShowing());
        List<String> after = new ArrayList<>();
        texts(live.getView(), after);
        // The whole list is compared in order, so any new, removed or reordered visible text fails
        // the test.
        assertEquals(before, after);
    }

    /**
     * Depth-first walk that adds each TextView accepted by StartApp.onScreen, parent before
     * children in child order; a null view adds nothing because instanceof is false for it.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView && StartApp.onScreen(view)) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
