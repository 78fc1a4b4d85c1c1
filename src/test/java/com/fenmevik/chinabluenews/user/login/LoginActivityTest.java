/*
 * Walks the login sheet end to end against a StandInServer. Each test serves the startup config
 * through FirstTab, fills in a phone number and asks for a code, which opens the captcha dialog.
 * The captcha result is injected by reflection through the dialog's private androidScript bridge,
 * and the code countdown then starts. The first test reads the expected SMS code from the server's
 * data file and logs in. The second destroys the activity mid-countdown and checks nothing breaks.
 */
package com.fenmevik.chinabluenews.user.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.ui.CustomTCaptchaDialog;
import com.fenmevik.chinabluenews.utils.UserInfoUtil;
import com.fenmevik.chinabluenews.web.AndroidScript;
import com.google.gson.JsonParser;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.tools.FirstTab;
import com.soldemex.trafficsound.tools.StartApp;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

/** Log in with phone + SMS code on the login sheet. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoginActivityTest {

    private StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.startForRun();
    }

    @After
    public void stopServer() {
        // Stopping the server, clearing the user and resetting FirstTab keep login state and
        // served config out of the next test.
        server.stop();
        UserInfoUtil.setUser_info(null);
        FirstTab.reset();
    }

    /** Phone, captcha, the SMS code the stand-in sent, log in: the app is logged in as the stand-in's user. */
    @Test
    public void smsCodeLoginStoresTheUser() throws Exception {
        // The config is served before the activity is built, so the terms line is in place when
        // the layout inflates.
        FirstTab.serve(null); // the config as the splash screen loads it: the terms line
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView terms = login.findViewById(R.id.user_agreement2);
        assertEquals("我已阅读并同意《隐私政策》", terms.getText().toString());
        assertTrue(StartApp.onScreen(terms));
        ((EditText) login.findViewById(R.id.ce_user_login_mobile_verify_phone)).setText("13800000001");
        // The agreement box is ticked before the code is requested.
        StartApp.tap(login.findViewById(R.id.agreement_checkboxId));
        StartApp.tap(login.findViewById(R.id.tv_user_register_get_confirm_code));
        StartApp.idle(1);

        // the captcha page answers through the JS bridge
        CustomTCaptchaDialog captcha = (CustomTCaptchaDialog) login.getSupportFragmentManager().findFragmentByTag("CustomTCaptcha");
        // androidScript is private, so reflection fetches the bridge object that the captcha page
        // itself would call.
        Field script = CustomTCaptchaDialog.class.getDeclaredField("androidScript");
        script.setAccessible(true);
        ((AndroidScript) script.get(captcha)).TCaptchaData("{\"ret\":0,\"ticket\":\"t1\",\"randstr\":\"r1\"}");
        // The JSON given to TCaptchaData carries ret 0, a ticket and a randstr; two idle steps let
        // the follow-up code request run.
        StartApp.idle(2);
        // A disabled get-code button shows that the countdown is running.
        assertFalse("countdown started", login.findViewById(R.id.tv_user_register_get_confirm_code).isEnabled());

        // Reads the smsCode field of data/usercentre.json, found in the directory named by the
        // standin.dir system property and decoded as UTF-8.
        String code = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(System.getProperty("standin.dir"),
                "data", "usercentre.json")), "UTF-8")).getAsJsonObject().get("smsCode").getAsString();
        ((EditText) login.findViewById(R.id.ce_user_login_verify_code_input)).setText(code);
        StartApp.tap(login.findViewById(R.id.tv_user_login));
        // Login completes asynchronously, so the loop polls up to 100 idle steps for the logged-in
        // state.
        for (int i = 0; i < 100 && !NewsApplication.isLogin(); i++) StartApp.idle(1);

        assertTrue(NewsApplication.isLogin());
        assertEquals("测试用户", NewsApplication.getSname());
        // A successful login finishes the sheet.
        assertTrue(login.isFinishing());
    }

    /** Forgot password: the reset code is sent and its countdown runs; the user leaves the login sheet and the app goes on running. */
    @Test
    public void leavingDuringTheResetCodeCountdownKeepsTheAppRunning() throws Exception {
        FirstTab.serve(null);
        // The controller is kept so the activity can later be driven through pause, stop and
        // destroy.
        org.robolectric.android.controller.ActivityController<LoginActivity> sheet = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = sheet.get();
        // This switches to password login, which is where the forgot-password link lives.
        StartApp.tap(login.findViewById(R.id.rl_login_phone_or_pw)); // to password login
        StartApp.idle(1);
        StartApp.tap(login.findViewById(R.id.tv_user_login_forget_password));
        StartApp.idle(1);
        ((EditText) login.findViewById(R.id.fragment_half_forget_pwd_input_mobileId)).setText("13800000001");
        StartApp.tap(login.findViewById(R.id.fragment_half_forget_pwd_verifyId));
        StartApp.idle(1);
        // The reset form sits in half_forget_pwd_containerId, and its captcha lives in that
        // fragment's child manager, not the activity's.
        androidx.fragment.app.Fragment forget = login.getSupportFragmentManager().findFragmentById(R.id.half_forget_pwd_containerId);
        CustomTCaptchaDialog captcha = (CustomTCaptchaDialog) forget.getChildFragmentManager().findFragmentByTag("CustomTCaptcha");
        Field script = CustomTCaptchaDialog.class.getDeclaredField("androidScript");
        script.setAccessible(true);
        ((AndroidScript) script.get(captcha)).TCaptchaData("{\"ret\":0,\"ticket\":\"t1\",\"randstr\":\"r1\"}");
        StartApp.idle(2);
        TextView resend = login.findViewById(R.id.fragment_half_forget_pwd_input_verify_sendId);
        // The resend label contains "后 重新获取" while the countdown runs; on failure the assert
        // reports the actual text.
        assertTrue(resend.getText().toString(), resend.getText().toString().contains("后 重新获取"));

        // The activity is taken through its whole teardown while the countdown is still pending.
        sheet.pause().stop().destroy(); // the user leaves while the countdown runs
        // Three idle steps let pending countdown work run after destruction; the test passes only
        // if none of it throws.
        StartApp.idle(3);
        assertTrue(login.isDestroyed());
    }
}
