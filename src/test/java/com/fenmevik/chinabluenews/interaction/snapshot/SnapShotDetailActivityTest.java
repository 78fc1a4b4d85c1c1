/*
 * Robolectric tests that drive the snapshot screens against a StandInServer, which is started
 * before each test and stopped after it. Each test builds an activity, or a fragment hosted in a
 * blank activity, and then polls: it idles the app one step at a time and collects the visible
 * TextView texts, until the expected words appear or the tries run out. Screens opened by a launch
 * call are caught by polling `shadowOf(activity).getNextStartedActivity()`, then built from that
 * Intent so its extras reach them. The shared `texts` helper ends every text with '|', so an
 * assertion can match one whole text, such as `|报料详情|`.
 */
package com.fenmevik.chinabluenews.interaction.snapshot;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.interaction.snapshot.detail.activity.SnapShotDetailActivity;
import com.fenmevik.chinabluenews.interaction.snapshot.list.SnapShotListActivity;
import com.fenmevik.chinabluenews.oldstruct.activity.DispatchActivity;
import com.fenmevik.chinabluenews.snapshot.SnapShotSearchActivity;
import com.fenmevik.chinabluenews.utils.UserInfoUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.soldemex.trafficsound.tools.ShadowGifViewUtils;
import com.soldemex.trafficsound.tools.SignIn;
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

/** Snapshots: the feed and a card's detail and a posted snapshot listed among my works on my personal page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class SnapShotDetailActivityTest {

    private StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.startForRun();
    }

    @After
    public void stopServer() {
        // Stopping the server and clearing the static user info keeps a sign-in or a live server
        // from carrying over into the next test.
        server.stop();
        UserInfoUtil.setUser_info(null);
    }

    /** The snapshot feed opened from the Me grid lists the server's snapshots with their titles and their posters' avatars. */
    @Test
    public void feedCardsShowTheirTitles() throws Exception {
        // Built with no Intent; the feed loads its snapshots by itself once set up.
        SnapShotListActivity feed = Robolectric.buildActivity(SnapShotListActivity.class).setup().get();
        String shown = "";
        // Up to 100 idle steps; `shown` is rebuilt from scratch on each pass, so text from an
        // earlier layout is not kept.
        for (int i = 0; i < 100 && !shown.contains("路口积水提醒"); i++) {
            StartApp.idle(1);
            shown = texts(feed.getWindow().getDecorView(), new StringBuilder()).toString();
        }
        assertTrue(shown, shown.contains("雪后的西湖") && shown.contains("路口积水提醒"));
        // a card's avatar shows its poster's picture (data/files/avatar.png, #7878c8)
        View avatar = ((ViewGroup) feed.findViewById(com.soldemex.trafficsound.R.id.iv_avatar)).getChildAt(0);
        // Starts at 0, which never equals the opaque target, so the loop draws at least once.
        int center = 0;
        // The picture arrives after the text, so the child is redrawn on each idle until its
        // center pixel reads the avatar's colour, for up to 30 tries.
        for (int i = 0; i < 30 && center != 0xff7878c8; i++) {
            StartApp.idle(1);
            android.graphics.Bitmap shot = android.graphics.Bitmap.createBitmap(avatar.getWidth(), avatar.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
            avatar.draw(new android.graphics.Canvas(shot));
            center = shot.getPixel(shot.getWidth() / 2, shot.getHeight() / 2);
        }
        assertTrue(StartApp.onScreen(avatar));
        // The hex string in the message shows which colour was read when the check fails.
        assertTrue(Integer.toHexString(center), center == 0xff7878c8);
    }

    /** The feed's search (its bar's search icon): a word typed and searched lists the snapshots that hold it, only those. */
    @Test
    public void searchListsTheMatchingSnapshots() throws Exception {
        SnapShotListActivity feed = Robolectric.buildActivity(SnapShotListActivity.class).setup().get();
        StartApp.idle(1);
        // `iv_right` is the bar's search icon; the search screen starts from its click handler.
        StartApp.tap(feed.findViewById(com.soldemex.trafficsound.R.id.iv_right));
        Intent opened = null;
        for (int i = 0; i < 100 && opened == null; i++) {
            StartApp.idle(1);
            opened = shadowOf(feed).getNextStartedActivity();
        }
        SnapShotSearchActivity search = Robolectric.buildActivity(SnapShotSearchActivity.class, opened).setup().get();
        EditText box = search.findViewById(com.soldemex.trafficsound.R.id.ce_search_ed);
        assertTrue(StartApp.onScreen(box));
        // `onEditorAction` with `IME_ACTION_SEARCH` acts as the keyboard's search key would, so
        // the query is sent without a button.
        box.setText("积水");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        String shown = "";
        for (int i = 0; i < 100 && !shown.contains("路口积水提醒"); i++) {
            StartApp.idle(1);
            shown = texts(search.getWindow().getDecorView(), new StringBuilder()).toString();
        }
        // A match must be present and a non-matching title absent; that second check is the "only
        // those" part.
        assertTrue(shown, shown.contains("路口积水提醒") && !shown.contains("雪后的西湖"));
    }

    /** Opened as the feed opens a card (DispatchActivity.launchSnapShotDetailActivity), the detail shows the snapshot's text. */
    @Test
    public void cardDetailShowsTheSnapshot() throws Exception {
        AppCompatActivity feed = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The arguments are the snapshot id, its type, its title and the launching activity.
        DispatchActivity.launchSnapShotDetailActivity("50001", "2", "雪后的西湖", feed); // type 2: a snapshot (SnapShotListController)
        Intent opened = null;
        for (int i = 0; i < 100 && opened == null; i++) {
            StartApp.idle(1);
            opened = shadowOf(feed).getNextStartedActivity();
        }
        SnapShotDetailActivity detail = Robolectric.buildActivity(SnapShotDetailActivity.class, opened).setup().get();
        String shown = "";
        for (int i = 0; i < 100 && !shown.contains("今早断桥残雪"); i++) {
            StartApp.idle(1);
            shown = texts(detail.getWindow().getDecorView(), new StringBuilder()).toString();
        }
        // The '|' on both sides demands a TextView whose whole text is the snapshot body, not text
        // embedded in a larger string.
        assertTrue(shown, shown.contains("|今早断桥残雪，游人如织。|")); // the text itself, no markup around it
    }

    /** A tip-off's card (type 1, as SnapShotListController opens a 报料) opens its detail screen, titled 报料详情. */
    @Test
    public void tipOffDetailOpensWithItsTitle() throws Exception {
        AppCompatActivity feed = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DispatchActivity.launchSnapShotDetailActivity("50003", "1", "桥下违停", feed);
        Intent opened = null;
        for (int i = 0; i < 100 && opened == null; i++) {
            StartApp.idle(1);
            opened = shadowOf(feed).getNextStartedActivity();
        }
        SnapShotDetailActivity detail = Robolectric.buildActivity(SnapShotDetailActivity.class, opened).setup().get();
        // One idle and then a single read, with no polling, so the title must be on screen right
        // after the first idle.
        StartApp.idle(1);
        String shown = texts(detail.getWindow().getDecorView(), new StringBuilder()).toString();
        assertTrue(shown, shown.contains("|报料详情|"));
    }

    /** A snapshot the user posted is listed on the personal page's 发布 tab, built as UserCenterActivity builds it for the user. */
    @Test
    public void postedSnapshotIsAmongMyWorks() throws Exception {
        SignIn.as("13800000247");
        // A one-element array serves as a mutable holder that the anonymous callback can write to.
        final String[] answer = new String[1];
        // Only `onSuccess` records an answer; on a failed publish `answer[0]` stays null, the wait
        // below runs all 100 steps, and the later text check fails.
        CztvHttpRequest.ugcPublish("1", "桥头晚霞", "傍晚的钱塘江大桥。", "2", "钱塘江", "", null, "", "", new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                answer[0] = response.body();
            }
        });
        // The publish must be answered before the works page is built; otherwise the page could
        // load before the new snapshot exists.
        for (int i = 0; i < 100 && answer[0] == null; i++) StartApp.idle(1);

        AppCompatActivity page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // ARouter's `navigation()` on a fragment path returns a new fragment instance with these
        // values as its arguments; the user id is the signed-in user's.
        Fragment works = (Fragment) ARouter.getInstance().build("/mine/user_center_snap_fragment")
                .withString("type", "2").withString("user_id", NewsApplication.getmUserID()).withString("privacy", "0")
                .withString("userConcernStatus", "0").withInt("data", 200).navigation();
        // `commitNow` attaches the fragment synchronously, so `works.getView()` is not null in the
        // loop that follows.
        page.getSupportFragmentManager().beginTransaction().add(android.R.id.content, works).commitNow();
        String shown = "";
        for (int i = 0; i < 100 && !shown.contains("桥头晚霞"); i++) {
            StartApp.idle(1);
            shown = texts(works.getView(), new StringBuilder()).toString();
        }
        assertTrue(shown, shown.contains("桥头晚霞"));
    }

    /**
     * Depth-first walk that appends each on-screen TextView's text and a '|', returning the
     * builder for chaining.
     */
    private static StringBuilder texts(View view, StringBuilder out) {
        if (view instanceof TextView && StartApp.onScreen(view)) out.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }
}
