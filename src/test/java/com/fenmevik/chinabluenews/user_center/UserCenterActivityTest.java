package com.fenmevik.chinabluenews.user_center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.interaction.snapshot.list.SnapShotListActivity;
import com.fenmevik.chinabluenews.interaction.snapshot.mysnapshot.MySnapShotActivity;
import com.fenmevik.chinabluenews.utils.UserInfoUtil;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.tools.ShadowGifViewUtils;
import com.soldemex.trafficsound.tools.SignIn;
import com.soldemex.trafficsound.tools.StartApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/** Personal homepage: another user's page, opened as an avatar opens it, followed and unfollowed: its fan count follows; its tabs and my works' badges read on their grounds; 1001's published works listed to another user; a work deleted from 我的作品 leaves it and the 拍客 feed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class UserCenterActivityTest {

    private StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.startForRun();
    }

    @After
    public void stopServer() {
        server.stop();
        UserInfoUtil.setUser_info(null);
    }

    @Test
    public void otherUserIsFollowedAndUnfollowed() throws Exception {
        SignIn.as("13800002514");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), UserCenterActivity.class).putExtra("user_id", "1002");
        UserCenterActivity page = Robolectric.buildActivity(UserCenterActivity.class, open).setup().get();
        TextView fans = page.findViewById(R.id.fans);
        for (int i = 0; i < 100 && !fans.getText().toString().startsWith("粉丝"); i++) StartApp.idle(1);
        int before = Integer.parseInt(fans.getText().toString().replaceAll("\\D", ""));

        StartApp.tap(page.findViewById(R.id.follow_status));
        for (int i = 0; i < 100 && fans.getText().toString().equals("粉丝\n" + before); i++) StartApp.idle(1);
        assertEquals("粉丝\n" + (before + 1), fans.getText().toString());
        // read back: the page opened again counts the new fan
        TextView again = Robolectric.buildActivity(UserCenterActivity.class, open).setup().get().findViewById(R.id.fans);
        for (int i = 0; i < 100 && !again.getText().toString().startsWith("粉丝"); i++) StartApp.idle(1);
        assertEquals("粉丝\n" + (before + 1), again.getText().toString());

        // a second tap unfollows
        StartApp.tap(page.findViewById(R.id.follow_status));
        for (int i = 0; i < 100 && !fans.getText().toString().equals("粉丝\n" + before); i++) StartApp.idle(1);
        assertEquals("粉丝\n" + before, fans.getText().toString());

        // the tab row stands on the page's light ground: 发布 tapped reads in its blue
        RecyclerView tabs = page.findViewById(R.id.rv_home_tab);
        StartApp.tap(tabs.getChildAt(1));
        StartApp.idle(1);
        TextView publish = tabs.getChildAt(1).findViewById(R.id.tv_tab_design_title);
        assertEquals("发布", publish.getText().toString());
        StartApp.assertReadsOnItsGround(publish);

        // 1001's page seen by this other user: 发布 lists 1001's published data works (stubs/server/data/more/snapshots.json), as the feed does
        UserCenterActivity his = Robolectric.buildActivity(UserCenterActivity.class, new Intent(open).putExtra("user_id", "1001")).setup().get();
        StartApp.idle(2);
        StartApp.tap(((RecyclerView) his.findViewById(R.id.rv_home_tab)).getChildAt(1));
        for (String title : new String[]{"雪后的西湖", "路口积水提醒"}) shownOnPage(his, R.id.title, title);
        assertFalse("换背景 is the owner's", his.findViewById(R.id.update_bg).isShown());

        // my own page, its 发布 tab: each work's badge (审核中, 已通过, 未通过: stubs/server/data/more/snapshots.json) reads on its ground
        SignIn.as("13800000001");
        UserCenterActivity mine = Robolectric.buildActivity(UserCenterActivity.class, new Intent(open).putExtra("user_id", "1001")).setup().get();
        StartApp.idle(2);
        StartApp.tap(((RecyclerView) mine.findViewById(R.id.rv_home_tab)).getChildAt(1));
        for (String word : new String[]{"审核中", "已通过", "未通过"}) {
            TextView badge = shownOnPage(mine, R.id.status, word);
            // inside its frame the badge's ground is light (it was a fill near the word's own colour)
            android.graphics.Bitmap ground = android.graphics.Bitmap.createBitmap(badge.getWidth(), badge.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
            badge.getBackground().draw(new android.graphics.Canvas(ground));
            assertTrue(word, android.graphics.Color.luminance(ground.getPixel(badge.getWidth() / 2, badge.getHeight() / 2)) > 0.8f);
            // the word stands inside its frame with room (it crossed the frame's ends): its ink, and 1dp round it, lies on the frame's light inside
            android.graphics.Bitmap shown = android.graphics.Bitmap.createBitmap(badge.getWidth(), badge.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
            badge.draw(new android.graphics.Canvas(shown));
            int room = Math.round(badge.getResources().getDisplayMetrics().density), left = badge.getWidth(), top = badge.getHeight(), right = -1, bottom = -1;
            for (int x = 0; x < badge.getWidth(); x++) for (int y = 0; y < badge.getHeight(); y++) if (shown.getPixel(x, y) != ground.getPixel(x, y)) {
                left = Math.min(left, x); right = Math.max(right, x); top = Math.min(top, y); bottom = Math.max(bottom, y);
            }
            assertTrue(word + " ink " + left + "," + top + "-" + right + "," + bottom + " in " + badge.getWidth() + "x" + badge.getHeight(), right >= 0 && left >= room && top >= room && right + room < badge.getWidth() && bottom + room < badge.getHeight());
            for (int x = left - room; x <= right + room; x++) for (int y = top - room; y <= bottom + room; y++) assertTrue(word + " crosses its frame at " + x + "," + y, android.graphics.Color.luminance(ground.getPixel(x, y)) > 0.8f);
        }

        // 我的作品, opened as the Me grid opens it: a data work's 删除, confirmed, takes its row away, and the 拍客 feed no longer lists it
        ARouter.getInstance().build("/interaction/my_snap_shot_activity").withString("type", "2").withString("user_id", "1001").withString("name", "我的作品").navigation(mine);
        Intent opened = null; // ARouter starts the screen after its interceptors (another thread)
        for (int i = 0; i < 100 && opened == null; i++) {
            StartApp.idle(1);
            opened = shadowOf(mine).getNextStartedActivity();
        }
        MySnapShotActivity works = Robolectric.buildActivity(MySnapShotActivity.class, opened).setup().get();
        shownOnPage(works, R.id.tv_snap_shot_title, "路口积水提醒");
        assertTrue("each 删除 is a row's", works.findViewById(R.id.tv_del).getParent().getParent() instanceof RecyclerView);
        StartApp.tap(((View) shownOnPage(works, R.id.tv_snap_shot_title, "雪后的西湖").getParent()).findViewById(R.id.tv_del));
        StartApp.idle(1);
        StartApp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.rl_yes));
        StartApp.idle(2);
        assertNull(StartApp.word(works.getWindow().getDecorView(), R.id.tv_snap_shot_title, "雪后的西湖"));
        SnapShotListActivity feed = Robolectric.buildActivity(SnapShotListActivity.class).setup().get();
        shownOnPage(feed, R.id.tv_snap_shot_title, "路口积水提醒");
        assertNull(StartApp.word(feed.getWindow().getDecorView(), R.id.tv_snap_shot_title, "雪后的西湖"));
    }

    /** The word in a view of the id, once the page shows it: it reads on its ground and stands on screen. */
    private static TextView shownOnPage(Activity page, int id, String word) throws InterruptedException {
        TextView found = null;
        for (int i = 0; i < 100 && found == null; i++) {
            StartApp.idle(1);
            found = StartApp.word(page.getWindow().getDecorView(), id, word);
        }
        assertTrue(word, found != null);
        StartApp.assertReadsOnItsGround(found); // drawn as a screen draws it: the pager ends its turn to 发布
        assertTrue(word, StartApp.onScreen(found));
        return found;
    }
}
