/*
 * A Robolectric test of entering an invite code against a StandInServer. The invitee signs in,
 * opens the account page, taps the invite-code row, and the started screen is caught from the
 * application's shadow and built. A five-character code must be refused with a toast. A full code
 * must be accepted, after which the screen finishes with a success toast. The test then signs in
 * as the inviter and polls the 邀请好友 list until the invitee's nickname appears, and finally checks
 * the count text.
 */
package com.fenmevik.chinabluenews.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.oldstruct.activity.UserLogoutActivity;
import com.fenmevik.chinabluenews.ui.VerificationCodeView;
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
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** Invite friends: a code entered on my account page's 填写邀请码 counts the new user among the inviter's friends. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class InviteCodeActivityTest {

    private StandInServer server;

    @Before
    public void startServer() {
        // A fresh server for each test; `@After` stops it and clears the signed-in user.
        server = StandInServer.startForRun();
    }

    @After
    public void stopServer() {
        server.stop();
        UserInfoUtil.setUser_info(null);
    }

    /** The text of the latest toast (the app's toasts show their own text view). */
    private static String toast() throws InterruptedException {
        // Idles first so that a toast posted by the last action has been shown.
        StartApp.idle(1);
        View view = ShadowToast.getLatestToast().getView();
        // The toast's view is either the text view itself or a layout holding
        // `android.R.id.message`; both cases yield its text.
        return ((TextView) (view instanceof TextView ? view : view.findViewById(android.R.id.message))).getText().toString();
    }

    @Test
    public void enteredCodeIsCountedByTheInviter() throws Exception {
        // The invitee's nickname is kept so it can be matched later in the inviter's list.
        String invitee = SignIn.as("13800002513").getNickName();
        UserLogoutActivity account = Robolectric.buildActivity(UserLogoutActivity.class).setup().get();
        StartApp.tap(account.findViewById(R.id.rl_user_invite_code));
        Intent open = null;
        for (int i = 0; i < 50 && open == null; i++) {
            StartApp.idle(1);
            // Polls the application's shadow, not the account activity's, for the started screen,
            // for up to 50 idle steps.
            open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        InviteCodeActivity enter = Robolectric.buildActivity(InviteCodeActivity.class, open).setup().get();
        VerificationCodeView code = enter.findViewById(R.id.verificationCodeView);

        // too short: refused before any request
        code.setValues("XYZ78");
        StartApp.tap(enter.findViewById(R.id.tv_submit));
        assertEquals("请填写完整邀请码", toast());

        // 13800000002's code (data/users.json)
        code.setValues("XYZ789");
        StartApp.tap(enter.findViewById(R.id.tv_submit));
        // Waits until the entry screen finishes, for up to 100 idle steps, and only then reads the
        // toast.
        for (int i = 0; i < 100 && !enter.isFinishing(); i++) StartApp.idle(1);
        assertEquals("提交成功", toast());

        // the inviter's 邀请好友 lists the new user
        SignIn.as("13800000002");
        InviteFriendActivity friends = Robolectric.buildActivity(InviteFriendActivity.class).setup().get();
        RecyclerView list = friends.findViewById(R.id.rv_invite);
        boolean listed = false;
        // On each pass every attached row is checked, and `|=` keeps `listed` true once any row's
        // `tv_user` shows the nickname.
        for (int i = 0; i < 100 && !listed; i++) {
            StartApp.idle(1);
            for (int row = 0; row < list.getChildCount(); row++) {
                View user = list.getChildAt(row).findViewById(R.id.tv_user);
                listed |= user != null && invitee.equals(((TextView) user).getText().toString());
            }
        }
        assertTrue(invitee + " listed", listed);
        String count = ((TextView) friends.findViewById(R.id.tv_Invite_peopel)).getText().toString();
        // A count of 1 or more with no leading zero passes: "已成功邀请3人" matches, while "已成功邀请0人"
        // does not.
        assertTrue(count, count.matches("已成功邀请[1-9]\\d*人"));
    }
}
