package com.fenmevik.chinabluenews.oldstruct.view;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fenmevik.chinabluenews.base.OverallConfig;
import com.fenmevik.chinabluenews.oldstruct.activity.LiveRoomLiveDetailActivity;
import com.fenmevik.chinabluenews.oldstruct.activity.MainActivity;
import com.fenmevik.chinabluenews.splash.SplashActivity;
import com.fenmevik.chinabluenews.vertical_video.IMVerVideoFragment;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.tools.ShadowGifViewUtils;
import com.soldemex.trafficsound.tools.StartApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The news tab: tapping a second channel in the channel bar shows that channel's list from the server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class NewsFragmentTest {

    private StandInServer server;

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Before
    public void startServer() {
        server = StandInServer.startForRun();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void tappingASecondChannelListsItsNews() throws Exception {
        // The agreement is marked as accepted before the splash activity is built, so the splash
        // starts up with it already accepted.
        OverallConfig.getInstance().setServiceAgree(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, StartApp.launcherIntent()).setup().get();
        Intent next = null;
        // This polls at most 100 times, idling one unit each pass, until the splash records the
        // next activity it started.
        for (int i = 0; i < 100 && next == null; i++) {
            StartApp.idle(1);
            next = shadowOf(splash.getApplication()).getNextStartedActivity();
        }
        // Robolectric only records started intents, so MainActivity is built by hand from the
        // captured intent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        StartApp.idle(6);
        NewsFragment news = null;
        // If more than one NewsFragment is attached, the last one in the list is used.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NewsFragment) news = (NewsFragment) fragment;
        }

        // The first child of the R.id.tab view holds the channel labels, and each child is cast to
        // TextView.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) news.getView().findViewById(R.id.tab)).getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // contentEquals compares the label's characters whatever CharSequence type it is, and
            // every matching child gets tapped.
            if ("本地".contentEquals(((TextView) tabs.getChildAt(i)).getText())) StartApp.tap(tabs.getChildAt(i));
        }
        StartApp.idle(5);

        List<String> shown = new ArrayList<>();
        // Only the page registered for the ViewPager's current item is read, which is the tapped
        // channel's list.
        texts(news.getVpAdapter().getRegisteredFragment(news.getVp().getCurrentItem()).getView(), shown);
        // stubs/server/data/news.json: the first article of channel 102 (本地), and one of channel 101 (要闻)
        assertTrue(shown.toString(), shown.contains("地铁三号线进入试运行阶段"));
        assertFalse(shown.contains("省政府召开全省经济工作会议"));
    }

    /** The 直播 channel (type 2, LiveColumnListFragment2) lists the server's live programmes. */
    @Test
    public void liveChannelListsTheLives() throws Exception {
        NewsFragment news = newsTab();
        tap(news, "直播");
        List<String> shown = new ArrayList<>();
        // The list is cleared on each pass so that only the latest view tree counts, and the loop
        // stops early once the title appears or after 20 idles.
        for (int i = 0; i < 20 && !shown.contains("新年音乐会现场直播"); i++) {
            StartApp.idle(1);
            shown.clear();
            texts(news.getVpAdapter().getRegisteredFragment(news.getVp().getCurrentItem()).getView(), shown);
        }
        // stubs/server/data/more/lives.json
        assertTrue(shown.toString(), shown.contains("新年音乐会现场直播"));
    }

    /** An FM row of the 直播 channel (a live room of broadcast type 3) opens its room, which shows its title and player and plays the FM stream. */
    @Test
    public void fmRowOfTheLiveChannelOpensItsRoom() throws Exception {
        NewsFragment news = newsTab();
        tap(news, "直播");
        View row = null;
        for (int i = 0; i < 20 && row == null; i++) {
            StartApp.idle(1);
            row = rowOf(news.getVpAdapter().getRegisteredFragment(news.getVp().getCurrentItem()).getView(), "FM93 交通之声互动直播");
        }
        // Older recorded intents are dropped, so the next call returns only the activity this row
        // tap starts.
        shadowOf(news.requireActivity().getApplication()).clearNextStartedActivities();
        StartApp.tap(row);
        StartApp.idle(1);
        Intent next = shadowOf(news.requireActivity().getApplication()).getNextStartedActivity();
        LiveRoomLiveDetailActivity room = Robolectric.buildActivity(LiveRoomLiveDetailActivity.class, next).setup().get();
        IMVerVideoFragment live = null;
        for (int i = 0; i < 30 && live == null; i++) {
            StartApp.idle(1);
            for (Fragment f : room.getSupportFragmentManager().getFragments()) {
                // A fragment counts only if it has a view and that view is on screen; the search
                // tries up to 30 idles.
                if (f instanceof IMVerVideoFragment && f.getView() != null && StartApp.onScreen(f.getView())) live = (IMVerVideoFragment) f;
            }
        }
        // stubs/server/data/more/lives.json: room 30011 and its stream
        assertEquals(server.getBaseUrl() + "/live/9301/hd.m3u8", live.getMLivePlayer().getCurrentPlayUrl());
        assertTrue(StartApp.onScreen(live.getMLivePlayer()));
        TextView title = room.findViewById(R.id.news_live_normal_title_v);
        assertTrue(StartApp.onScreen(title));
        assertEquals("FM93 交通之声互动直播", title.getText().toString());
    }

    /**
     * A full-screen H5 channel (type 15) that the server sends without a nav colour, as stubs/server/data/navigation.json
     * sends every channel, opened from the 视频 channel (type 11), shows its tab title in the news tabs' white and not
     * in the short-video bar's blue.
     */
    @Test
    public void fullScreenH5ChannelWithoutNavColourShowsTheNewsTabColours() throws Exception {
        // The running server is stopped first because a new one is started from the edited copy.
        server.stop();
        Path standIn = Paths.get(System.getProperty("standin.dir"));
        Path copy = temp.getRoot().toPath();
        // Files.walk lists a directory before its contents, so each directory is created before
        // files are copied into it; the root is skipped because the temporary root already exists.
        try (Stream<Path> files = Files.walk(standIn)) {
            // The cast lets the stream be looped with for-each, and try-with-resources closes the
            // stream.
            for (Path file : (Iterable<Path>) files::iterator) {
                if (!file.equals(standIn)) Files.copy(file, copy.resolve(standIn.relativize(file).toString()));
            }
        }
        Path navigation = copy.resolve("data/navigation.json");
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(navigation), StandardCharsets.UTF_8)).getAsJsonObject();
        // deepCopy keeps the first node in the array unchanged, while the new channel inherits its
        // other fields, including the empty navColor.
        JsonObject h5 = data.getAsJsonArray("newsNodes").get(0).getAsJsonObject().deepCopy(); // navColor ""
        h5.addProperty("id", "110");
        h5.addProperty("navId", "110");
        h5.addProperty("title", "活动");
        h5.addProperty("categoryType", "15");
        h5.addProperty("customH5FullScreen", true);
        h5.addProperty("linkUrl", "${server}/files/page.html");
        data.getAsJsonArray("newsNodes").add(h5);
        // The whole document is written back in place of the copied navigation.json.
        Files.write(navigation, data.toString().getBytes(StandardCharsets.UTF_8));
        // The property points at the copy only while the server starts; the finally block restores
        // it even if startForRun throws.
        System.setProperty("standin.dir", copy.toString());
        try {
            server = StandInServer.startForRun();
        } finally {
            System.setProperty("standin.dir", standIn.toString());
        }
        NewsFragment news = newsTab();
        tap(news, "视频");
        StartApp.idle(3);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) news.getView().findViewById(R.id.tab)).getChildAt(0);
        // The node was appended last, so its tab is expected at the end of the bar.
        TextView h5Tab = (TextView) tabs.getChildAt(tabs.getChildCount() - 1);
        assertEquals("活动", h5Tab.getText().toString());
        news.getView().findViewById(R.id.tab).scrollTo(h5Tab.getLeft(), 0); // the channel bar scrolled to its end
        StartApp.idle(1);
        StartApp.tap(h5Tab);
        StartApp.idle(3);

        // The failure message is the colour in hex, so a mismatch shows the actual ARGB value.
        assertEquals(Integer.toHexString(h5Tab.getCurrentTextColor()), Color.WHITE, h5Tab.getCurrentTextColor());
    }

    /** The list row (a child of the list) that shows the text. */
    private static View rowOf(View view, String text) {
        // On a match the code climbs through the parents until it reaches the child of a
        // RecyclerView, so the text must sit inside a RecyclerView.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) view = (View) view.getParent();
            return view;
        }
        // The search is depth-first in child order, and the first match wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = rowOf(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        // A null result lets callers keep polling until the row appears.
        return null;
    }

    /**
     * The startup is the same as in the first test; it returns null if no NewsFragment is
     * attached.
     */
    private static NewsFragment newsTab() throws InterruptedException {
        OverallConfig.getInstance().setServiceAgree(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, StartApp.launcherIntent()).setup().get();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            StartApp.idle(1);
            next = shadowOf(splash.getApplication()).getNextStartedActivity();
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        StartApp.idle(6);
        NewsFragment news = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NewsFragment) news = (NewsFragment) fragment;
        }
        return news;
    }

    /**
     * Nothing is tapped if no label matches the channel.
     */
    private static void tap(NewsFragment news, String channel) {
        ViewGroup tabs = (ViewGroup) ((ViewGroup) news.getView().findViewById(R.id.tab)).getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (channel.contentEquals(((TextView) tabs.getChildAt(i)).getText())) StartApp.tap(tabs.getChildAt(i));
        }
    }

    /**
     * The walk is pre-order and adds the text of every TextView, subclasses included, in the order
     * they appear in the tree.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
