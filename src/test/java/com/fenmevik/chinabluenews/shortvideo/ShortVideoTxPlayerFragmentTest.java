/*
 * Robolectric tests of the short-video feed, reached either through the news tab's 视频 channel or
 * with the video tab as the first tab. Each test builds MainActivity after FirstTab.serve has
 * chosen the first tab, and some sign in a user through SignIn.as first. The feed is found by
 * scanning the tab's child fragments for a visible ShortVideoTxPlayerFragment. Playback is checked
 * through the player's current URL, built from the server's base URL, and dialogs are reached
 * through ShadowDialog.getLatestDialog. A StandInServer runs for each test, and FirstTab is reset
 * afterwards so that one test's first-tab choice does not carry into the next.
 */
package com.fenmevik.chinabluenews.shortvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.fenmevik.chinabluenews.oldstruct.activity.MainActivity;
import com.fenmevik.chinabluenews.oldstruct.view.NewsFragment;
import com.fenmevik.chinabluenews.shortvideo.videocolumn.VideoColumnDetailActivity;
import com.fenmevik.chinabluenews.ui.BlueNewsBottomBar;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.tools.FirstTab;
import com.soldemex.trafficsound.tools.ShadowGifViewUtils;
import com.soldemex.trafficsound.tools.StartApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

/** Short video: the news tab's 视频 channel plays the feed's first video; swiping on plays the next one. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class ShortVideoTxPlayerFragmentTest {

    private StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.startForRun();
    }

    @After
    public void stopServer() {
        server.stop();
        // Undoes the FirstTab.serve call made by the test, so the next test chooses its first tab
        // again.
        FirstTab.reset();
    }

    @Test
    public void feedPlaysEachVideoItIsSwipedTo() throws Exception {
        // the server's own config, its news tab tapped, a user signed in
        FirstTab.serve(null);
        // The comment composer opened later needs a signed-in user, so sign-in happens before
        // MainActivity is built.
        com.soldemex.trafficsound.tools.SignIn.as("13800000035");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartApp.idle(2);
        ((BlueNewsBottomBar) main.findViewById(R.id.bottom_navigation_bar)).selectTabViewByRouterKey("bgf_information");
        StartApp.idle(3);
        // The channel pages are children of this fragment's child fragment manager, which is
        // scanned below.
        NewsFragment news = (NewsFragment) main.getFragmentByKeyRouter("bgf_information");
        StartApp.tap(shown(main.getWindow().getDecorView(), "视频")); // the channel strip's 视频
        StartApp.idle(4);

        ShortVideoTxPlayerFragment feed = null;
        // Keeps the last visible match. If none is found, feed stays null and the next statement
        // throws.
        for (Fragment page : news.getChildFragmentManager().getFragments()) {
            if (page instanceof ShortVideoTxPlayerFragment && page.isVisible()) feed = (ShortVideoTxPlayerFragment) page;
        }
        // The expected URL is built from the server's base URL, so the assertion holds whatever
        // address the server runs on.
        assertEquals(server.getBaseUrl() + "/vod/10025.mp4", feed.getPlayer().getCurrentPlayUrl());
        android.widget.TextView title = feed.getPlayer().getShortVideoPlayer().findViewById(R.id.video_title);
        assertTrue(StartApp.onScreen(feed.getPlayer()) && StartApp.onScreen(title));
        assertEquals("蓝媒号：一分钟看懂今日天气", title.getText().toString());
        // the title opens the video's detail sheet; 评论 opens the signed-in user's composer
        StartApp.tap(title);
        StartApp.idle(2);
        // getLatestDialog returns the dialog most recently shown, here the sheet opened by the
        // title tap.
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(shown(sheet.getWindow().getDecorView(), "2024-12-26 08:25:00 编辑 本台记者") != null);
        // The sheet is dismissed so it is not showing when the comment control is tapped. The
        // check below (composer != sheet) proves that a second dialog appeared.
        sheet.dismiss();
        StartApp.tap(feed.getPlayer().getShortVideoPlayer().findViewById(R.id.ll_video_comment));
        StartApp.idle(1);
        android.app.Dialog composer = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(composer != sheet && composer.isShowing() && shown(composer.getWindow().getDecorView(), "发送") != null);

        ViewPager2 pager = feed.getView().findViewById(R.id.fragment_shortvideo_tx_player_viewpager2Id);
        // Moves the pager to its second page programmatically, in place of a swipe gesture.
        pager.setCurrentItem(1);
        StartApp.idle(3);
        assertEquals(server.getBaseUrl() + "/vod/10026.mp4", feed.getPlayer().getCurrentPlayUrl());
    }

    /** The video tab first (-Dstandin.firstTab=video) opens on its 视频 feed; a video's avatar opens its channel's column. */
    @Test
    public void videoTabPlaysTheFeedAndTheAvatarOpensTheColumn() throws Exception {
        ShortVideoTxPlayerFragment feed = videoTabFeed();
        assertEquals(server.getBaseUrl() + "/vod/10025.mp4", feed.getPlayer().getCurrentPlayUrl());

        // The view id is used as it stands in the layout.
        StartApp.tap(feed.getView().findViewById(R.id.video_avatorId));
        Intent next = null;
        // Polls up to 50 idle rounds, so that a start recorded only after later looper work is
        // still caught. If nothing starts, next stays null and the assertion after the loop
        // throws.
        for (int i = 0; i < 50 && next == null; i++) {
            StartApp.idle(1);
            next = shadowOf(feed.requireActivity().getApplication()).getNextStartedActivity();
        }
        assertEquals(VideoColumnDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity column = Robolectric.buildActivity(VideoColumnDetailActivity.class, next).setup().get();
        StartApp.idle(3);
        assertTrue(shown(column.getWindow().getDecorView(), "蓝媒号：一分钟看懂今日天气") != null);
    }

    /** Swiping near the feed's end asks for its next page; the feed's two videos come once, no swipe past the last one plays the first again. */
    @Test
    public void feedEndsAtItsLastVideoWithoutRepeatingTheFirst() throws Exception {
        // Starts from the feed shown when the video tab is the first tab, on its first video.
        ShortVideoTxPlayerFragment feed = videoTabFeed();
        ViewPager2 pager = feed.getView().findViewById(R.id.fragment_shortvideo_tx_player_viewpager2Id);
        pager.setCurrentItem(1);
        StartApp.idle(3);
        assertEquals(server.getBaseUrl() + "/vod/10026.mp4", feed.getPlayer().getCurrentPlayUrl());
        // ViewPager2 clamps setCurrentItem to itemCount − 1. Asking for index 2 therefore leaves
        // the pager on 1 only if the adapter holds exactly two items, which shows the first video
        // was not added again.
        pager.setCurrentItem(2);
        StartApp.idle(3);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(server.getBaseUrl() + "/vod/10026.mp4", feed.getPlayer().getCurrentPlayUrl());
    }

    /** In the video tab the top tabs are readable on their ground; a posted comment survives a swipe away and back, and the comment icon's sheet lists it. */
    @Test
    public void postedCommentSurvivesASwipeAndTheSheetListsIt() throws Exception {
        FirstTab.serve("video");
        com.soldemex.trafficsound.tools.SignIn.as("13800000036");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartApp.idle(4);
        View decor = main.getWindow().getDecorView();
        // The top tab is found only if its text is on screen.
        TextView tab = (TextView) shown(decor, "蓝媒号");
        // Draws the whole window into a bitmap so that real pixel colours can be compared.
        android.graphics.Bitmap screen = android.graphics.Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        decor.draw(new android.graphics.Canvas(screen));
        int[] at = new int[2];
        tab.getLocationInWindow(at);
        // The pixel one step inside the tab's top-left corner is taken as the ground behind its
        // text.
        int ground = screen.getPixel(at[0] + 1, at[1] + 1), ink = tab.getCurrentTextColor();
        // Sums the absolute differences of the red, green and blue channels, out of a possible
        // 765. White text on black gives 765; grey 128 text on white gives 3 × 127 = 381; both
        // pass the threshold of 300.
        assertTrue(Math.abs(android.graphics.Color.red(ground) - android.graphics.Color.red(ink)) + Math.abs(android.graphics.Color.green(ground) - android.graphics.Color.green(ink)) + Math.abs(android.graphics.Color.blue(ground) - android.graphics.Color.blue(ink)) > 300);
        ShortVideoTxPlayerFragment feed = null;
        for (Fragment page : main.getFragmentByKeyRouter("video").getChildFragmentManager().getFragments()) {
            if (page instanceof ShortVideoTxPlayerFragment && page.isVisible()) feed = (ShortVideoTxPlayerFragment) page;
        }
        View under = shown(feed.getView().findViewById(R.id.tab_layout), "订阅");
        under.getLocationInWindow(at);
        // Collects every distinct pixel colour inside the 订阅 view's bounds on the drawn screen;
        // exactly one colour means none of the view's drawing shows.
        java.util.Set<Integer> seen = new java.util.HashSet<>();
        for (int x = 0; x < under.getWidth(); x++) for (int y = 0; y < under.getHeight(); y++) seen.add(screen.getPixel(at[0] + x, at[1] + y));
        assertEquals(1, seen.size()); // the 返回 / 全部 / 订阅 page lies under the feed's ground, out of sight

        StartApp.tap(feed.getPlayer().getShortVideoPlayer().findViewById(R.id.ll_video_comment));
        StartApp.idle(1);
        android.app.Dialog composer = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((TextView) composer.findViewById(R.id.comment_content)).setText("今天出门记得带伞");
        // Sends the typed comment; success is read from the latest toast after idling.
        StartApp.tap(composer.findViewById(R.id.send_comment));
        StartApp.idle(3);
        assertEquals("评论成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ViewPager2 pager = feed.getView().findViewById(R.id.fragment_shortvideo_tx_player_viewpager2Id);
        // Swipes to the second video and back, so that the first page is shown again after the
        // post.
        pager.setCurrentItem(1);
        StartApp.idle(3);
        pager.setCurrentItem(0);
        StartApp.idle(3);
        // Confirms the pager is back on the first video before its comment sheet is opened.
        assertEquals(server.getBaseUrl() + "/vod/10025.mp4", feed.getPlayer().getCurrentPlayUrl());

        StartApp.tap(feed.getPlayer().getShortVideoPlayer().findViewById(R.id.ll_video_comment));
        StartApp.idle(3);
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The sheet must be a newly shown dialog, not the composer, and must show the posted text
        // on screen.
        assertTrue(sheet != composer && shown(sheet.getWindow().getDecorView(), "今天出门记得带伞") != null);
    }

    /** The feed the video tab shows when it is the first tab (-Dstandin.firstTab=video). */
    private static ShortVideoTxPlayerFragment videoTabFeed() throws Exception {
        // Must run before MainActivity is built, since the first tab is chosen when the activity
        // starts.
        FirstTab.serve("video");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartApp.idle(4);
        ShortVideoTxPlayerFragment feed = null;
        // Same visible-feed scan as in postedCommentSurvivesASwipeAndTheSheetListsIt; null is
        // returned if no feed page is visible.
        for (Fragment page : main.getFragmentByKeyRouter("video").getChildFragmentManager().getFragments()) {
            if (page instanceof ShortVideoTxPlayerFragment && page.isVisible()) feed = (ShortVideoTxPlayerFragment) page;
        }
        return feed;
    }

    /**
     * Depth-first search for a TextView whose text matches and which StartApp.onScreen reports as
     * on screen. The first match in tree order is returned, or null if there is none.
     */
    private static android.view.View shown(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText()) && StartApp.onScreen(view)) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = shown(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
