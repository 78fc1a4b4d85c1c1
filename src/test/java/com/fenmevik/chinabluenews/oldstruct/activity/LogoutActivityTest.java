/*
 * Walks an account cancellation from UserLogoutActivity through LogoutTipsActivity to
 * LogoutActivity, building each screen from the intent the one before it started. The code step
 * goes through CustomTCaptchaDialog, whose private androidScript field is read by reflection so
 * that TCaptchaData can be called with a result. A wrong code must leave NewsApplication's user id
 * unchanged and start nothing. The right code must start MainActivity with key "my" and clear user
 * info, and signing in again with the same number must then give a different user id.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.ui.CustomTCaptchaDialog;
import com.fenmevik.chinabluenews.utils.UserInfoUtil;
import com.fenmevik.chinabluenews.web.AndroidScript;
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

import java.lang.reflect.Field;

import standin.StandInServer;

/**
 * Cancelling my account from my account page's 注销账号 row: the terms page, then the SMS-code form; a wrong
 * code is refused and the user stays, the right one cancels the account, logs out and returns to the Me tab; the
 * number then signs up as a new user.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class LogoutActivityTest {

    /**
     * Started before and stopped after each test.
     */
    private StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.startForRun();
    }

    @After
    public void stopServer() {
        server.stop();
        // Clears any user left signed in, whichever way the test ended.
        UserInfoUtil.setUser_info(null);
    }

    @Test
    public void rightCodeCancelsTheAccount() throws Exception {
        // Keeps the signed-in user's id for comparison after the wrong code and after the right
        // one.
        String userId = SignIn.as("13800000252").getUserId();
        UserLogoutActivity account = Robolectric.buildActivity(UserLogoutActivity.class).setup().get();
        StartApp.idle(1);
        View cancel = account.findViewById(R.id.rl_logout);
        ((ScrollView) cancel.getParent().getParent()).scrollTo(0, cancel.getBottom()); // scrolled down to 注销账号
        StartApp.tap(cancel);
        // Read straight after the tap with no idle round, so the terms screen must be started
        // within the tap itself.
        Intent terms = shadowOf(account).getNextStartedActivity();
        assertEquals(LogoutTipsActivity.class.getName(), terms.getComponent().getClassName());
        LogoutTipsActivity tips = Robolectric.buildActivity(LogoutTipsActivity.class, terms).setup().get();
        StartApp.tap(tips.findViewById(R.id.tv_ok));
        // tv_ok on the terms page is likewise expected to start the form synchronously.
        LogoutActivity form = Robolectric.buildActivity(LogoutActivity.class, shadowOf(tips).getNextStartedActivity()).setup().get();

        EditText phone = form.findViewById(R.id.et_phone_num), code = form.findViewById(R.id.et_code);
        TextView getCode = form.findViewById(R.id.tv_get_code);
        assertTrue(StartApp.onScreen(phone) && StartApp.onScreen(code));
        phone.setText("13800000252");
        // With a number filled in, the tap brings up the captcha dialog fragment tagged
        // CustomTCaptcha, which is looked up below.
        StartApp.tap(getCode);
        StartApp.idle(1);
        // the captcha page answers through the JS bridge; the code is sent and 获取验证码 counts down
        Field script = CustomTCaptchaDialog.class.getDeclaredField("androidScript");
        script.setAccessible(true);
        ((AndroidScript) script.get(form.getSupportFragmentManager().findFragmentByTag("CustomTCaptcha"))).TCaptchaData("{\"ret\":0,\"ticket\":\"t1\",\"randstr\":\"r1\"}");
        // Waits at most 50 rounds for the button text to end in S, the countdown form that the
        // next line checks as digits followed by S, such as 60S.
        for (int i = 0; i < 50 && !getCode.getText().toString().endsWith("S"); i++) StartApp.idle(1);
        assertTrue(getCode.getText().toString(), getCode.getText().toString().matches("\\d+S") && StartApp.onScreen(getCode));

        // A code other than the server's SMS code.
        code.setText("000000");
        StartApp.tap(form.findViewById(R.id.tv_ok));
        StartApp.idle(3);
        // An unchanged user id together with no started activity shows the wrong code was refused.
        assertEquals(userId, NewsApplication.getmUserID());
        assertNull(shadowOf(form).getNextStartedActivity());

        code.setText("123456"); // the stand-in's SMS code (data/usercentre.json)
        StartApp.tap(form.findViewById(R.id.tv_ok));
        Intent me = null;
        // The right code's result arrives after the tap, so the loop polls up to 50 rounds for the
        // form to start home.
        for (int i = 0; i < 50 && me == null; i++) {
            StartApp.idle(1);
            me = shadowOf(form).getNextStartedActivity();
        }
        assertNotNull("the form did not return to the Me tab", me);
        assertEquals(MainActivity.class.getName(), me.getComponent().getClassName());
        // The key "my" is the one MainActivityTabsTest uses for the Me tab.
        assertEquals("my", me.getStringExtra("key"));
        assertNull(NewsApplication.getUser_info());
        // Signing in with the same number gives a new id, so the old account is gone and not only
        // signed out.
        assertNotEquals(userId, SignIn.as("13800000252").getUserId());
    }
}
