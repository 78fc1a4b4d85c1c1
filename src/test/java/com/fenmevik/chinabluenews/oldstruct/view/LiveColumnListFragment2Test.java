package com.fenmevik.chinabluenews.oldstruct.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.oldstruct.activity.LiveRoomLiveDetailActivity;
import com.fenmevik.chinabluenews.oldstruct.activity.MainActivity;
import com.fenmevik.chinabluenews.ui.BlueNewsBottomBar;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.tools.FirstTab;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

/** Live lists: the news tab's 直播 channel lists the server's lives, the running one and the replay; a row opens its room. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class LiveColumnListFragment2Test {

    private StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.startForRun();
    }

    @After
    public void stopServer() {
        // Reset after the server stops, pairing the FirstTab.serve call made in liveChannel.
        server.stop();
        FirstTab.reset();
    }

    @Test
    public void liveChannelListsTheLivesAndARowOpensItsRoom() throws Exception {
        View list = liveChannel();
        List<String> texts = new ArrayList<>();
        // texts keeps every TextView, on screen or not, so a title in a row scrolled below the
        // list still counts.
        texts(list, texts);
        assertTrue(texts.toString(), texts.contains("新年音乐会现场直播"));
        assertTrue(texts.toString(), texts.contains("城市马拉松赛事直播"));

        // the running live (a live, type 3) opens its room, whose player is handed the live stream
        NewsLiveFragment live = tapRow(list, "新年音乐会现场直播");
        assertEquals(server.getBaseUrl() + "/live/601/hd.m3u8", live.getMLivePlayer().getCurrentPlayUrl());
    }

    /** The news tab's 直播 channel (type 2) on the server's own config, its tab tapped: its list. */
    public static View liveChannel() throws Exception {
        // null: no first-tab override, so MainActivity builds its tabs from the config as the
        // server holds it.
        FirstTab.serve(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartApp.idle(2);
        ((BlueNewsBottomBar) main.findViewById(R.id.bottom_navigation_bar)).selectTabViewByRouterKey("bgf_information");
        StartApp.idle(3);
        NewsFragment news = (NewsFragment) main.getFragmentByKeyRouter("bgf_information");
        // The strip's first child holds one TextView per channel; every one reading 直播 is tapped,
        // and the loop does not stop at the first match.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) news.getView().findViewById(R.id.tab)).getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if ("直播".contentEquals(((TextView) tabs.getChildAt(i)).getText())) StartApp.tap(tabs.getChildAt(i));
        }
        StartApp.idle(4);
        // Only the visible LiveColumnListFragment2 among the news pages belongs to the channel
        // just tapped; null comes back when none is visible, and callers then fail on it.
        for (Fragment page : news.getChildFragmentManager().getFragments()) {
            if (page instanceof LiveColumnListFragment2 && page.isVisible()) return page.getView().findViewById(R.id.recyclerView);
        }
        return null;
    }

    /** Taps the row that shows the title and opens the live room it starts; returns the room's live page. */
    public static NewsLiveFragment tapRow(View list, String title) throws Exception {
        // shownText matches only text on screen; the loop below climbs to the RecyclerView's
        // direct child, so the tap lands on the row's own click handling.
        View row = shownText(list, title);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        StartApp.tap(row);
        Intent next = null;
        // The room starts asynchronously, so the application's started-activity queue is polled
        // for up to 50 idle steps; if nothing arrives, next stays null and getComponent below
        // fails.
        for (int i = 0; i < 50 && next == null; i++) {
            StartApp.idle(1);
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(LiveRoomLiveDetailActivity.class.getName(), next.getComponent().getClassName());
        LiveRoomLiveDetailActivity room = Robolectric.buildActivity(LiveRoomLiveDetailActivity.class, next).setup().get();
        StartApp.idle(4);
        // The first NewsLiveFragment found among the room's fragments is returned; null if the
        // room added none.
        for (Fragment f : room.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewsLiveFragment) return (NewsLiveFragment) f;
        }
        return null;
    }

    private static View shownText(View view, String text) {
        // An exact string match on on-screen views only, unlike texts below, which also keeps
        // hidden views.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && StartApp.onScreen(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shownText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
