/*
 * Checks real-name verification from the account screen against a StandInServer that is started
 * before the test and stopped after it. The test signs in, waits for the account screen to show
 * the unverified status, then opens the dialog tagged "attestation" and fills in name, ID number
 * and code. A first ID number is refused with a toast, and a corrected one turns the status to
 * verified. A freshly built account screen then must not show the unverified status.
 */
package com.fenmevik.chinabluenews.msgchain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenmevik.chinabluenews.oldstruct.activity.UserLogoutActivity;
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
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * Real-name verification from my account page: an ID number that fails its check digit is refused; a valid one
 * verifies the user, and the account page opened again reads the verification back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class AttestationDialogFragmentTest {

    /**
     * Started fresh for each test so that the screens' requests have a server to answer them.
     */
    private StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.startForRun();
    }

    @After
    public void stopServer() {
        server.stop();
        // The user is set through a static call, so clearing it keeps the next test from starting
        // signed in as this test's user.
        UserInfoUtil.setUser_info(null);
    }

    @Test
    public void verificationIsReadBack() throws Exception {
        // The sign-in must come before the activity is built, so that the activity loads with this
        // user.
        SignIn.as("13800000245");
        UserLogoutActivity account = Robolectric.buildActivity(UserLogoutActivity.class).setup().get();
        TextView status = account.findViewById(R.id.rl_user_attestation_status);
        // This polls for at most 50 idle rounds until the server's answer fills the status, and
        // the assertion after it reports the actual text if the answer never came.
        for (int i = 0; i < 50 && !status.getText().toString().contains("未认证"); i++) StartApp.idle(1);
        assertEquals("未认证 >", status.getText().toString());

        StartApp.tap(account.findViewById(R.id.rl_user_attestation));
        StartApp.idle(1);
        // The idle after the tap lets the fragment transaction commit; without it the tag lookup
        // could return null.
        View dialog = account.getSupportFragmentManager().findFragmentByTag("attestation").getView();
        ((EditText) dialog.findViewById(R.id.edit_name)).setText("张三");
        ((EditText) dialog.findViewById(R.id.edit_userid)).setText("110105194912310021"); // check digit should be X
        ((EditText) dialog.findViewById(R.id.edit_verify_code)).setText("123456");
        // The agreement box must be ticked, or the confirm tap would be checking a different rule
        // than the ID number.
        StartApp.tap(dialog.findViewById(R.id.agreement_checkboxId));
        View confirm = dialog.findViewById(R.id.do_confure);
        android.graphics.Rect inDialog = new android.graphics.Rect();
        // getGlobalVisibleRect is false when none of the button is visible, and a visible height
        // equal to the full height means the dialog clips nothing off it vertically.
        assertTrue("确认认证 whole in the dialog", confirm.getGlobalVisibleRect(inDialog) && inDialog.height() == confirm.getHeight());
        StartApp.tap(confirm);
        StartApp.idle(1);
        // This ID number and the one that is accepted later differ only in their last character,
        // so the toast must come from the ID check.
        assertEquals("请输入正确的身份证号", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());

        ((EditText) dialog.findViewById(R.id.edit_userid)).setText("11010519491231002X");
        // The name and code set earlier are still in the same dialog, so only the ID number
        // changes for this second try.
        StartApp.tap(dialog.findViewById(R.id.do_confure));
        // This waits longer, up to 100 rounds, because the verification and the status refresh
        // each need a server round trip.
        for (int i = 0; i < 100 && !status.getText().toString().contains("已认证"); i++) StartApp.idle(1);
        assertEquals("已认证 >", status.getText().toString());
        assertTrue(StartApp.onScreen(status));

        // A new activity has to read the verification back on its own, rather than keep the text
        // the first screen set.
        UserLogoutActivity again = Robolectric.buildActivity(UserLogoutActivity.class).setup().get();
        StartApp.idle(3);
        // The assertion only rules out the unverified text, and it passes the shown text as the
        // message so that a failure prints it.
        String shown = ((TextView) again.findViewById(R.id.rl_user_attestation_status)).getText().toString();
        assertTrue(shown, !shown.contains("未认证"));
    }
}
