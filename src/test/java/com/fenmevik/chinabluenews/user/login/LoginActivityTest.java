package com.fenmevik.chinabluenews.user.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;

import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.ui.CustomTCaptchaDialog;
import com.fenmevik.chinabluenews.utils.UserInfoUtil;
import com.fenmevik.chinabluenews.web.AndroidScript;
import com.google.gson.JsonParser;
import com.soldemex.trafficsound.R;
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
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

/** Log in with phone + SMS code (J59) on the login sheet. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginActivityTest {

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

    /** Phone, captcha, the SMS code the stand-in sent, log in: the app is logged in as the stand-in's user. */
    @Test
    public void smsCodeLoginStoresTheUser() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.ce_user_login_mobile_verify_phone)).setText("13800000001");
        ((CheckBox) login.findViewById(R.id.agreement_checkboxId)).setChecked(true);
        login.findViewById(R.id.tv_user_register_get_confirm_code).performClick();
        StartApp.idle(1);

        // the captcha page answers through the JS bridge
        CustomTCaptchaDialog captcha = (CustomTCaptchaDialog) login.getSupportFragmentManager().findFragmentByTag("CustomTCaptcha");
        Field script = CustomTCaptchaDialog.class.getDeclaredField("androidScript");
        script.setAccessible(true);
        ((AndroidScript) script.get(captcha)).TCaptchaData("{\"ret\":0,\"ticket\":\"t1\",\"randstr\":\"r1\"}");
        StartApp.idle(2);
        assertFalse("countdown started", login.findViewById(R.id.tv_user_register_get_confirm_code).isEnabled());

        String code = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(System.getProperty("standin.dir"),
                "data", "usercentre.json")), "UTF-8")).getAsJsonObject().get("smsCode").getAsString();
        ((EditText) login.findViewById(R.id.ce_user_login_verify_code_input)).setText(code);
        login.findViewById(R.id.tv_user_login).performClick();
        for (int i = 0; i < 100 && !NewsApplication.isLogin(); i++) StartApp.idle(1);

        assertTrue(NewsApplication.isLogin());
        assertEquals("测试用户", NewsApplication.getSname());
        assertTrue(login.isFinishing());
    }
}
