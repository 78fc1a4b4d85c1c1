package com.fenmevik.chinabluenews.ui;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.oldstruct.activity.BlackListActivity;
import com.fenmevik.chinabluenews.oldstruct.activity.ShowNewsCommentActivity;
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

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/** Blocking a user: a long press on a commenter's avatar, "不感兴趣": the user's comments are gone and the user is on the black list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class AvatarLongClickDialogFragmentTest {

    private StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.startForRun();
    }

    @After
    public void stopServer() {
        UserInfoUtil.setUser_info(null);
        server.stop();
    }

    @Test
    public void blockedCommenterIsGoneAndOnTheBlackList() throws Exception {
        // article 10001's comments (stubs/server/data/comments.json: by user 1002, 无密码用户, and by user 1001)
        Intent intent = commentsIntent();
        ShowNewsCommentActivity comments = Robolectric.buildActivity(ShowNewsCommentActivity.class, intent).setup().get();
        View avatar = firstAvatar(comments);
        SignIn.as("13800002201"); // signed in on the comment screen: the long press needs a user
        assertTrue(StartApp.onScreen(avatar));
        avatar.performLongClick();
        StartApp.idle(1);
        DialogFragment sheet = null;
        for (androidx.fragment.app.Fragment shown : comments.getSupportFragmentManager().getFragments()) {
            if (shown instanceof AvatarLongClickDialogFragment) sheet = (DialogFragment) shown;
        }
        StartApp.tap(sheet.getDialog().findViewById(R.id.not_interestedId));
        StartApp.idle(3);

        // the comments opened again: user 1002's comment is gone, user 1001's is listed
        View list = Robolectric.buildActivity(ShowNewsCommentActivity.class, intent).setup().get().findViewById(R.id.news_comment_list_fragment_container);
        List<String> after = new ArrayList<>();
        for (int i = 0; i < 50 && !after.contains(" 希望多出实招，办实事。"); i++) {
            StartApp.idle(1);
            after.clear();
            texts(list, after);
        }
        assertTrue(after.toString(), after.contains(" 希望多出实招，办实事。") && !after.contains(" 会议精神很重要，期待落实。"));

        // as the settings screen opens it
        ARouter.getInstance().build("/mine/black_list_activity").navigation(comments);
        Intent opened = null; // ARouter starts the screen after its interceptors (another thread)
        for (int i = 0; i < 100 && opened == null; i++) {
            StartApp.idle(1);
            opened = shadowOf(comments).getNextStartedActivity();
        }
        BlackListActivity blackList = Robolectric.buildActivity(BlackListActivity.class, opened).setup().visible().get();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 50 && !shown.contains("无密码用户"); i++) {
            StartApp.idle(1);
            shown.clear();
            texts(blackList.findViewById(R.id.activity_black_list_recyclerViewId), shown);
        }
        assertTrue(shown.toString(), shown.contains("无密码用户"));
        // the title bar on top, the list in the room under it
        View title = blackList.findViewById(R.id.tv_title);
        View rows = blackList.findViewById(R.id.activity_black_list_recyclerViewId);
        assertTrue(StartApp.onScreen(title) && StartApp.onScreen(rows) && top(title) < top(rows));
    }

    /** A long press on a commenter's avatar, the finger then lifted, opens the sheet and not also the commenter's page. */
    @Test
    public void longPressOnAvatarOpensOnlyTheSheet() throws Exception {
        ShowNewsCommentActivity comments = Robolectric.buildActivity(ShowNewsCommentActivity.class, commentsIntent()).setup().get();
        View avatar = firstAvatar(comments);
        SignIn.as("13800002201");
        assertTrue(StartApp.onScreen(avatar));
        int[] at = new int[2];
        avatar.getLocationInWindow(at);
        float x = at[0] + avatar.getWidth() / 2f, y = at[1] + avatar.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        avatar.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        StartApp.idle(1); // held past the long-press time
        avatar.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 1000, android.view.MotionEvent.ACTION_UP, x, y, 0));

        boolean sheet = false;
        Intent opened = null; // ARouter starts a screen after its interceptors (another thread)
        for (int i = 0; i < 5 && opened == null; i++) {
            StartApp.idle(1);
            opened = shadowOf(comments).getNextStartedActivity();
        }
        for (androidx.fragment.app.Fragment shown : comments.getSupportFragmentManager().getFragments()) {
            sheet |= shown instanceof AvatarLongClickDialogFragment;
        }
        assertTrue(sheet);
        assertNull(String.valueOf(opened), opened);
    }

    private static Intent commentsIntent() {
        return new Intent(NewsApplication.getAppContext(), ShowNewsCommentActivity.class)
                .putExtra("id", "news-10001").putExtra("pub_id", "10001").putExtra("title", "省政府召开全省经济工作会议")
                .putExtra("channel_id", "101").putExtra("site_id", "1").putExtra("allow_comment", "1");
    }

    /** The first comment's avatar, once the comments have come. */
    private static View firstAvatar(ShowNewsCommentActivity comments) throws Exception {
        View avatar = null;
        for (int i = 0; i < 50 && avatar == null; i++) {
            StartApp.idle(1);
            avatar = comments.findViewById(R.id.comment_user_avatar);
        }
        return avatar;
    }

    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    /** The texts on screen. */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView && StartApp.onScreen(view)) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
