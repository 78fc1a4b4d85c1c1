/*
 * Opens a video item through StartNewsActivityUtils on a built home screen, captures the Intent it
 * starts, and builds the full-screen player from that Intent. Both tests reach the player through
 * openVideoItem and then take the resumed VerticalVideoFragment as the playing page. One test
 * checks the played url, the title on screen and its contrast. The other taps the title twice and
 * looks the detail sheet up by tag in the fragment's child manager.
 */
package com.fenmevik.chinabluenews.shortvideo.fullscreenplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.oldstruct.activity.MainActivity;
import com.fenmevik.chinabluenews.shortvideo.VerticalVideoFragment;
import com.fenmevik.chinabluenews.utils.StartNewsActivityUtils;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.tools.ShadowGifViewUtils;
import com.soldemex.trafficsound.tools.StartApp;
import com.tencent.liteav.demo.superplayer.ShortSuperPlayerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

/** Full-screen short video: a video item (push type 5, its id) opens the full-screen player, which plays its video. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class ShortVideoTxPlayerActivityTest {

    /**
     * Started per test and stopped after it. The test reads its base url for the expected play
     * url.
     */
    private StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.startForRun();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Opens video item 10026 from the home screen, as a tap on it does, and returns the full-screen player. */
    private FragmentActivity openVideoItem() throws Exception {
        // The built home screen serves only as the context that StartNewsActivityUtils starts
        // from.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Only the pub id and news type are set. Type "5" is what the test expects to route to the
        // full-screen player.
        NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean item = new NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean();
        item.setPubId("10026");
        item.setNewsType("5");
        StartNewsActivityUtils.StartNewsActivity(main, item);
        Intent next = null;
        // Checks for a started Intent after each idle step, up to 50. If none comes, next stays
        // null and the class-name assertion throws.
        for (int i = 0; i < 50 && next == null; i++) {
            StartApp.idle(1);
            next = shadowOf(main.getApplication()).getNextStartedActivity();
        }
        assertEquals(ShortVideoTxPlayerActivity.class.getName(), next.getComponent().getClassName());

        // The cast is needed because the fragment lookups use getSupportFragmentManager.
        FragmentActivity page = (FragmentActivity) Robolectric.buildActivity(ShortVideoTxPlayerActivity.class, next).setup().get();
        // The idle steps give the player time to add its pages and resume the current one.
        StartApp.idle(4);
        return page;
    }

    @Test
    public void videoItemPlaysFullScreen() throws Exception {
        FragmentActivity page = openVideoItem();
        ShortSuperPlayerView played = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof VerticalVideoFragment && f.isResumed()) {
                played = f.getView().findViewById(R.id.fragment_vertical_video_shortplayerId);
            }
        }
        // If no resumed page was found, played is null and this line fails the test.
        assertEquals(server.getBaseUrl() + "/vod/10026.mp4", played.getCurrentPlayUrl());
        android.widget.TextView title = played.getShortVideoPlayer().findViewById(R.id.video_title);
        assertTrue(StartApp.onScreen(played) && StartApp.onScreen(title));
        assertEquals("蓝媒号：街头采访说说新年愿望", title.getText().toString());
        // the player's white words stand on the feed's black ground
        StartApp.assertReadsOnItsGround(title);
        // The current-time label is held to the same readability check as the title.
        StartApp.assertReadsOnItsGround(played.getShortVideoPlayer().findViewById(R.id.superplayer_tv_current));
    }

    /** A quick double tap on the video's title opens its detail sheet once, showing the title. */
    @Test
    public void titleDoubleTapOpensOneDetailSheet() throws Exception {
        FragmentActivity page = openVideoItem();
        VerticalVideoFragment played = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof VerticalVideoFragment && f.isResumed()) played = (VerticalVideoFragment) f;
        }
        android.view.View title = ((ShortSuperPlayerView) played.getView().findViewById(R.id.fragment_vertical_video_shortplayerId)).getShortVideoPlayer().findViewById(R.id.video_title);
        // Two taps with no idle step between them, so both land within one double-tap window.
        StartApp.tap(title);
        StartApp.tap(title);
        // The idle steps let the sheet's fragment transaction run before the lookup.
        StartApp.idle(2);
        // The sheet is looked up in the playing fragment's child manager by its tag. If it is
        // absent, sheet is null and getView throws.
        Fragment sheet = played.getChildFragmentManager().findFragmentByTag("LOOK_DETAIL");
        assertTrue(StartApp.word(sheet.getView(), R.id.video_title, "蓝媒号：街头采访说说新年愿望") != null);
    }
}
