package com.fenmevik.chinabluenews.user_center.privateletter;

import static com.fenmevik.chinabluenews.http.CztvHttpRequestTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.datamodel.UserInfoModel;
import com.fenmevik.chinabluenews.utils.UserInfoUtil;
import com.fenmevik.userlibrary.comment.CommentUtil;
import com.fenmevik.userlibrary.comment.ListCommentBean;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.tools.ShadowGifViewUtils;
import com.soldemex.trafficsound.tools.SignIn;
import com.soldemex.trafficsound.tools.StartApp;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

/** The message centre: likes of my posts, my new fans and replies to my comments, as another user made them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class MessageActivityTest {

    private StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.startForRun();
    }

    @After
    public void stopServer() {
        server.stop();
        // Clears the user that SignIn left stored, so the next test starts with no one signed in.
        UserInfoUtil.setUser_info(null);
    }

    /**
     * Only onSuccess is overridden, so a failed request leaves the reference null rather than
     * holding an error body.
     */
    private static StringCallback bodyTo(AtomicReference<String> body) {
        return new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                body.set(response.body());
            }
        };
    }

    /** Opens a row of the message centre and returns the list of the screen it starts. */
    private static RecyclerView open(MessageActivity centre, int row) throws Exception {
        // The like and fan screens share this list id; the comment screen passes its own through
        // the three-argument form.
        return open(centre, row, R.id.activity_common_recyclerId);
    }

    private static RecyclerView open(MessageActivity centre, int row, int listId) throws Exception {
        // Robolectric records a started activity rather than launching it, so the intent is polled
        // for, for up to 50 idle rounds.
        StartApp.tap(centre.findViewById(row));
        Intent next = null;
        for (int i = 0; i < 50 && next == null; i++) {
            StartApp.idle(1);
            next = shadowOf(centre).getNextStartedActivity();
        }
        // The target class is known only from the intent, so it is loaded by name through the
        // centre's class loader and then built. If nothing was started, next is still null and
        // this line throws.
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName(), true, centre.getClassLoader())
                .asSubclass(Activity.class), next).setup().get();
        RecyclerView list = null;
        // Waits until the list exists, has an adapter and holds at least one item. After 100
        // rounds it returns whatever it has, possibly null or empty, and the caller's assertions
        // then fail.
        for (int i = 0; i < 100 && (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            StartApp.idle(1);
            list = screen.findViewById(listId);
        }
        return list;
    }

    private static String firstRowName(RecyclerView list, int nameId) {
        // Creates and binds a holder for position 0 directly, so the name is read whether or not
        // the row has been laid out on screen.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(row, 0);
        return ((TextView) row.itemView.findViewById(nameId)).getText().toString();
    }

    @Test
    public void likesAndFansAreListed() throws Exception {
        // 13800000002 posts; 13800000001 (测试用户) likes the post and follows its author
        SignIn.as("13800000002");
        AtomicReference<String> posted = new AtomicReference<>();
        CztvHttpRequest.ugcPublish("1", "西湖晨景", "今早的西湖", "1", "", "", "", "", "", bodyTo(posted));
        // The new post's id comes from data.id in the publish response and is the target of the
        // like that follows.
        String pubId = com.alibaba.fastjson.JSON.parseObject(await(posted)).getJSONObject("data").getString("id");

        SignIn.as("13800000001");
        AtomicReference<String> liked = new AtomicReference<>();
        CztvHttpRequest.updateNewsLike(pubId, 1, bodyTo(liked));
        await(liked);
        AtomicReference<String> followed = new AtomicReference<>();
        CztvHttpRequest.addUserConcern("1002", bodyTo(followed));
        await(followed);

        // Signing back in as the author makes the centre list what the other user did to this
        // account.
        SignIn.as("13800000002");
        MessageActivity centre = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView likes = open(centre, R.id.activity_message_praise_itemId);
        // Exactly one like: a second row would mean the like was counted twice or taken from
        // another user.
        assertEquals(1, likes.getAdapter().getItemCount());
        assertEquals("测试用户", firstRowName(likes, R.id.item_message_comment_nameId));

        RecyclerView fans = open(centre, R.id.activity_message_fans_itemId);
        assertEquals(1, fans.getAdapter().getItemCount());
        assertEquals("测试用户", firstRowName(fans, R.id.item_message_comment_nameId));
    }

    /** A reply to my comment is listed under 评论 as a reply, with who replied. */
    @Test
    public void replyToMyCommentIsListed() throws Exception {
        UserInfoModel.UserInfoBean mine = SignIn.as("13800000002");
        AtomicReference<String> posted = new AtomicReference<>();
        // The first call passes no comment to reply to; the second call passes one, and that makes
        // it a reply.
        CommentUtil.handlerPublishComment(null, "西湖真美", "news-10001", mine.getUserId(), mine.getSessionId(), "d1",
                (response, reply) -> posted.set(response.body()));
        // The reply target carries only the commentSn taken from the first response and the
        // author's user id.
        ListCommentBean.DataBean.ListBean comment = new ListCommentBean.DataBean.ListBean();
        comment.setCommentSn(com.alibaba.fastjson.JSON.parseObject(await(posted)).getJSONObject("data").getString("commentSn"));
        comment.setUserId(mine.getUserId());

        UserInfoModel.UserInfoBean other = SignIn.as("13800000001");
        AtomicReference<String> replied = new AtomicReference<>();
        CommentUtil.handlerPublishComment(comment, "同感", "news-10001", other.getUserId(), other.getSessionId(), "d2",
                (response, reply) -> replied.set(response.body()));
        await(replied);

        SignIn.as("13800000002");
        MessageActivity centre = Robolectric.buildActivity(MessageActivity.class).setup().get();
        // The comment screen keeps its rows in a different list id from the like and fan screens.
        RecyclerView replies = open(centre, R.id.activity_message_comment_itemId, R.id.activity_message_comment_recyclerviewId);
        assertEquals(1, replies.getAdapter().getItemCount());
        assertEquals("测试用户", firstRowName(replies, R.id.item_message_comment_nameId));
        RecyclerView.ViewHolder row = replies.getAdapter().createViewHolder(replies, replies.getAdapter().getItemViewType(0));
        replies.getAdapter().bindViewHolder(row, 0);
        String said = ((TextView) row.itemView.findViewById(R.id.item_message_comment_contentId)).getText().toString();
        // The content is matched on its prefix alone, so whatever text follows the separator is
        // not checked here.
        assertTrue(said, said.startsWith("回复了你的评论·"));
    }
}
