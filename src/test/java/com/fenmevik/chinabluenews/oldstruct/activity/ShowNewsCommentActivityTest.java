/*
 * Drives ShowNewsCommentActivity under Robolectric against a server that each test starts and
 * stops. Each test builds the screen from an Intent carrying one article's extras and lets the
 * main looper run with StartApp.idle. It then reads the texts of the on-screen TextViews under the
 * comment list container through the recursive texts helper. The @After clears the stored user as
 * well, so a sign-in made in one test never carries into the next.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fenmevik.chinabluenews.base.NewsApplication;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/** Commenting on an article: the comment screen lists an article's comments, signed in or not; a logged-in user's posted comment is then listed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class ShowNewsCommentActivityTest {

    private StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.startForRun();
    }

    @After
    public void stopServer() {
        server.stop();
        // Resets the app's user after every test; firstPageIsListedOnOpening depends on starting
        // signed out.
        UserInfoUtil.setUser_info(null);
    }

    @Test
    public void postedCommentIsListed() throws Exception {
        // Signing in comes before the screen is built, so the comment sent from the edit dialog is
        // posted as this user.
        SignIn.as("13911112222");
        // as an article's comment button opens it (AtlasActivity, WebNewsActivity): article 10002 of news.json
        Intent intent = new Intent(NewsApplication.getAppContext(), ShowNewsCommentActivity.class)
                .putExtra("id", "news-10002").putExtra("pub_id", "10002").putExtra("title", "高铁新线今日开通运营")
                .putExtra("channel_id", "101").putExtra("site_id", "1").putExtra("allow_comment", "1");
        ShowNewsCommentActivity screen = Robolectric.buildActivity(ShowNewsCommentActivity.class, intent).setup().get();
        // Two idle rounds let the first page load, so the check below runs against a loaded list
        // rather than an empty one.
        StartApp.idle(2);
        View list = screen.findViewById(R.id.news_comment_list_fragment_container);
        // Proving the text absent before posting shows that the later match comes from the post,
        // not from the first page.
        assertFalse(texts(list).contains("车站新修的候车厅很宽敞"));

        StartApp.tap(screen.findViewById(R.id.go_edit_comment));
        StartApp.idle(1);
        // The latest dialog is the one the edit button just opened; its content field and send
        // button are looked up inside it.
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.comment_content)).setText("车站新修的候车厅很宽敞");
        StartApp.tap(edit.findViewById(R.id.send_comment));
        // A fixed five rounds with no polling: if the post and the list refresh take longer, the
        // assertion below fails.
        StartApp.idle(5);

        // The list view was fetched before posting and is read again, so the refreshed rows must
        // land in the same container.
        assertTrue(texts(list).toString(), texts(list).contains("车站新修的候车厅很宽敞"));
    }

    /** The first page of an article's comments is listed when the comment screen opens. */
    @Test
    public void firstPageIsListedOnOpening() throws Exception {
        assertFirstPageListed();
    }

    /** A user signed in before the comment screen opens sees the first page too. */
    @Test
    public void firstPageIsListedForASignedInUser() throws Exception {
        SignIn.as("13800022251");
        assertFirstPageListed();
    }

    /**
     * Used by both first-page tests, which differ only in whether the caller signed in first.
     */
    private static void assertFirstPageListed() throws InterruptedException {
        // article 10001 of news.json; stubs/server/data/comments.json holds one comment on it
        Intent intent = new Intent(NewsApplication.getAppContext(), ShowNewsCommentActivity.class)
                .putExtra("id", "news-10001").putExtra("pub_id", "10001").putExtra("title", "省政府召开全省经济工作会议")
                .putExtra("channel_id", "101").putExtra("site_id", "1").putExtra("allow_comment", "1");
        ShowNewsCommentActivity screen = Robolectric.buildActivity(ShowNewsCommentActivity.class, intent).setup().get();
        View list = screen.findViewById(R.id.news_comment_list_fragment_container);
        // Polls for at most 20 idle rounds and stops as soon as the comment shows; List.contains
        // uses equals, so the leading space in the expected text must match exactly.
        for (int i = 0; i < 20 && !texts(list).contains(" 会议精神很重要，期待落实。"); i++) StartApp.idle(1);
        assertTrue(texts(list).toString(), texts(list).contains(" 会议精神很重要，期待落实。"));
    }

    /** The texts on screen. */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Only TextViews that StartApp.onScreen accepts are collected, but a ViewGroup's children
        // are still walked, each checked on its own.
        if (view instanceof TextView && StartApp.onScreen(view)) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            // Depth first, so a parent's text comes before its children's, in child order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
