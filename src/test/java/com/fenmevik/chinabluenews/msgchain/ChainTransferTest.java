/*
 * Runs a full medal transfer between two signed-in users against a StandInServer. The first user
 * follows the receiver, opens a held medal, picks the receiver from the follow list and confirms
 * the transfer, which leaves the status pending. The second user then opens the system message the
 * transfer produced, accepts it, fills in the identity form the accept asks for, and sees the
 * received status. Each screen after a tap comes from the intent that next() collects, and open()
 * builds it and checks its target class. Waits are bounded polling loops of idle rounds.
 */
package com.fenmevik.chinabluenews.msgchain;

import static com.fenmevik.chinabluenews.http.CztvHttpRequestTest.await;
import static com.fenmevik.chinabluenews.msgchain.UserChainListActivityTest.detail;
import static com.fenmevik.chinabluenews.msgchain.UserChainListActivityTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.msgchain.transfer.ChainTransferStatusActivity;
import com.fenmevik.chinabluenews.msgchain.transfer.ChainTransferUserListActivity;
import com.fenmevik.chinabluenews.user_center.privateletter.MessageActivity;
import com.fenmevik.chinabluenews.user_center.privateletter.MessageSystemActivity;
import com.fenmevik.chinabluenews.utils.UserInfoUtil;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import standin.StandInServer;

/** Digital medals: a medal transferred, and accepted by the user it was given to. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class ChainTransferTest {

    /**
     * One server per test. It is stopped afterwards and the signed-in user is cleared, so the two
     * sign-ins here do not leak into other tests.
     */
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

    /** Builds the activity the intent starts once it is laid out. */
    private static <T extends Activity> T open(Class<T> type, Intent intent) throws InterruptedException {
        // Failing here with both class names shows a wrong navigation at the tap that caused it,
        // instead of at some later view lookup.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        // This gives the new screen time for its first requests before the caller looks up views.
        StartApp.idle(2);
        return screen;
    }

    /** The view of that id once it is on screen. */
    private static <V extends View> V onScreen(Activity screen, int id) throws InterruptedException {
        // This looks the view up again each round because it may not be inflated yet. After 100
        // rounds it returns whatever is there, even null or an off-screen view, and the caller's
        // next step then fails.
        for (int i = 0; i < 100 && (screen.findViewById(id) == null || !StartApp.onScreen(screen.findViewById(id))); i++) StartApp.idle(1);
        return screen.findViewById(id);
    }

    /** A held medal transferred to a user followed, who accepts it from the system message it brings. */
    @Test
    public void transferIsAcceptedByTheOtherUser() throws Exception {
        // 13800000001 holds 70001 and follows 1002 (13800000002), listed as whom to transfer to
        SignIn.as("13800000001");
        // The receiver has to be followed first, because the transfer screen lists followed users
        // and the test taps its first row.
        AtomicReference<String> followed = new AtomicReference<>();
        CztvHttpRequest.addUserConcern("1002", new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                followed.set(response.body());
            }
        });
        // await blocks until the callback stores the body; the body itself is not checked.
        await(followed);
        UserChainDetailActivity held = detail(new Intent(RuntimeEnvironment.getApplication(), UserChainDetailActivity.class)
                .putExtra("id", "70001").putExtra("needUser", true), "数字纪念章·西湖");
        TextView number = held.findViewById(R.id.medal_number);
        // A number starting with the medal id and a dash shows that the held medal's details have
        // loaded before the transfer icon is tapped.
        for (int i = 0; i < 50 && !number.getText().toString().startsWith("70001-"); i++) StartApp.idle(1);
        StartApp.tap(onScreen(held, R.id.compound_icon_text_view3));
        // next() collects the intent started by the previous tap, so each tap is paired with the
        // screen it opened.
        ChainTransferUserListActivity users = open(ChainTransferUserListActivity.class, next(held));
        RecyclerView followers = onScreen(users, R.id.followers_recyclerview);
        // The list fills only after the follow list comes back, so this polls until a first row
        // exists before tapping it.
        for (int i = 0; i < 100 && followers.getChildCount() == 0; i++) StartApp.idle(1);
        StartApp.tap(followers.getChildAt(0));
        ChainTransferStatusActivity confirm = open(ChainTransferStatusActivity.class, next(users));
        // transfer mode: only 确认转赠 on screen, not 退回 / 收下 of the accept mode
        TextView give = onScreen(confirm, R.id.transfer_use_confirm);
        assertEquals("确认转赠", give.getText().toString());
        // The same activity serves both giving and accepting, so the accept buttons must be absent
        // in this mode.
        assertFalse(StartApp.onScreen(confirm.findViewById(R.id.accept_user_back_btn)));
        assertFalse(StartApp.onScreen(confirm.findViewById(R.id.accept_user_confirm_btn)));
        StartApp.tap(give);
        TextView sent = onScreen(confirm, R.id.status_name);
        // The pending status shows that the transfer was sent and is now waiting for the receiver.
        assertEquals("转赠中", sent.getText().toString());

        // 13800000002: the system message opens the transfer; 收下 (identity given when asked) makes it received
        SignIn.as("13800000002");
        // The message centre is built after the sign-in switches user, so it loads the receiver's
        // messages.
        MessageActivity centre = Robolectric.buildActivity(MessageActivity.class).setup().get();
        StartApp.tap(onScreen(centre, R.id.activity_message_system_itemId));
        // The system messages screen is reached through its entry on the message centre, just as a
        // user reaches it.
        Activity system = open(MessageSystemActivity.class, next(centre));
        RecyclerView messages = onScreen(system, R.id.recycler_view);
        for (int i = 0; i < 100 && messages.getChildCount() == 0; i++) StartApp.idle(1);
        TextView message = messages.getChildAt(0).findViewById(R.id.item_message_system_contentId);
        assertTrue("message on screen", StartApp.onScreen(message));
        // The exact text ties this message to this medal and to the sender's display name.
        assertEquals("测试用户向您转赠了数字藏品《数字纪念章·西湖》，请在24小时内领取", message.getText().toString());
        StartApp.tap(messages.getChildAt(0));
        // Tapping the message opens the same status activity, this time in accept mode.
        ChainTransferStatusActivity accept = open(ChainTransferStatusActivity.class, next(system));
        // accept mode: only 退回 / 收下 on screen, not 确认转赠
        assertEquals("退回", ((TextView) onScreen(accept, R.id.accept_user_back_btn)).getText().toString());
        TextView take = onScreen(accept, R.id.accept_user_confirm_btn);
        assertEquals("收下", take.getText().toString());
        assertFalse(StartApp.onScreen(accept.findViewById(R.id.transfer_use_confirm)));
        StartApp.tap(take);
        // Accepting first asks for identity. The dialog tagged "attestation" is polled for,
        // because it appears only after the tap is handled.
        for (int i = 0; i < 100 && accept.getSupportFragmentManager().findFragmentByTag("attestation") == null; i++) StartApp.idle(1);
        View form = accept.getSupportFragmentManager().findFragmentByTag("attestation").getView();
        ((EditText) form.findViewById(R.id.edit_name)).setText("李四");
        ((EditText) form.findViewById(R.id.edit_userid)).setText("11010519491231002X");
        ((EditText) form.findViewById(R.id.edit_verify_code)).setText("123456");
        StartApp.tap(form.findViewById(R.id.agreement_checkboxId));
        // Confirming the identity goes on with the accept, so no second tap on the accept button
        // is needed.
        StartApp.tap(form.findViewById(R.id.do_confure));
        TextView status = onScreen(accept, R.id.status_name);
        for (int i = 0; i < 100 && !"接收成功".equals(status.getText().toString()); i++) {
            StartApp.idle(1);
            // The view is fetched again each round so that a status view replaced during the
            // refresh is still read.
            status = accept.findViewById(R.id.status_name);
        }
        assertEquals("接收成功", status.getText().toString());
        // Being on screen, not just set, is checked, since the text alone could sit in a hidden
        // view.
        assertTrue("status on screen", StartApp.onScreen(status));
    }
}
