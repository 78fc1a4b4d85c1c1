/*
 * Checks UserCommentActivity, the list of the signed-in user's own comments, against a server
 * started per test, and clears the stored user afterwards. Data is set up through the app's
 * request classes rather than through article screens. Either a comment is published through
 * CommentUtil and its answer awaited, or an article's comments are queried, before the screen is
 * built and idled. Two recursive helpers walk the views under layFrame. texts gathers every
 * TextView's text, shown or not. commentReading finds the visible comment text that matches the
 * given words after trimming.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import static com.fenmevik.chinabluenews.http.CztvHttpRequestTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.oldstruct.datamodel.UserInfoModel;
import com.fenmevik.chinabluenews.utils.UserInfoUtil;
import com.fenmevik.userlibrary.comment.CommentRequest;
import com.fenmevik.userlibrary.comment.CommentUtil;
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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import standin.StandInServer;

/** My comments: a comment the logged-in user posts on an article is then listed on the "my comments" screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class UserCommentActivityTest {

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
    public void postedCommentIsListedAsMine() throws Exception {
        // The returned user bean supplies the user id and session id that the publish call below
        // sends.
        UserInfoModel.UserInfoBean user = SignIn.as("13911113333");
        // as an article's comment box posts it (article 10002 of news.json)
        CommentRequest.setCommentJson("news-10002", NewsApplication.getUUID(), "", "10002", "1", "高铁新线今日开通运营");
        // The callback stores the response body here as a string, and await(answer) waits on it,
        // so the screen is built only after the post is answered.
        AtomicReference<String> answer = new AtomicReference<>();
        CommentUtil.handlerPublishComment(null, "新线的票价很实惠", "news-10002", user.getUserId(), user.getSessionId(),
                NewsApplication.getUUID(), (response, reply) -> answer.set(String.valueOf(response.body())));
        await(answer);

        UserCommentActivity screen = Robolectric.buildActivity(UserCommentActivity.class).setup().get();
        // Three fixed idle rounds for the list to load; no polling.
        StartApp.idle(3);
        List<String> shown = texts(screen.findViewById(R.id.layFrame));
        // Uses texts, which takes hidden TextViews as well, so this checks that the comment is in
        // the list, not that it is on screen.
        assertTrue(shown.toString(), shown.contains("新线的票价很实惠"));
    }

    @Test
    public void tappingCommentWhoseArticleIsGoneSaysSo() throws Exception {
        UserInfoModel.UserInfoBean user = SignIn.as("13800000001");
        // the article's comments, as its comment list reads them: there comment 502 of comments.json, mine, has no article json
        CommentRequest.queryCommentsByUserIdForMain("93", "news-10001", "1", user.getSessionId(), user.getUserId());
        UserCommentActivity screen = Robolectric.buildActivity(UserCommentActivity.class).setup().get();
        StartApp.idle(3);
        TextView comment = commentReading(screen.findViewById(R.id.layFrame), "希望多出实招，办实事。");
        // The failure message lists every text under layFrame, to show what was there instead.
        assertNotNull(texts(screen.findViewById(R.id.layFrame)).toString(), comment);
        // The tap goes to ll_content, found through the comment text's parent, not to the text
        // view itself.
        StartApp.tap(((View) comment.getParent()).findViewById(R.id.ll_content));
        StartApp.idle(1);
        assertEquals("对不起，该内容已删除", ShadowToast.getTextOfLatestToast());
    }

    /** The shown comment text that reads this (a nice comment's leading badge space aside). */
    private static TextView commentReading(View view, String words) {
        // The id test runs first, and the cast relies on a view with user_comment_content being a
        // TextView; only a shown one counts.
        if (view.getId() == R.id.user_comment_content && view.isShown() && ((TextView) view).getText().toString().trim().equals(words)) return (TextView) view;
        // The loop condition also stops at leaf views, and the first match found depth first is
        // returned.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = commentReading(((ViewGroup) view).getChildAt(i), words);
            if (found != null) return found;
        }
        return null;
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Unlike the helper in ShowNewsCommentActivityTest, this takes every TextView with no
        // on-screen filter.
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
