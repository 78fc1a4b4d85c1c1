/*
 * Drives MobileRegisterActivity with type 4, the signed-in mobile and a title as extras, for a
 * phone-number change. The screen shows CustomTCaptchaDialog on start, and the test completes it
 * by calling TCaptchaData through the private androidScript field. Each step is then awaited by
 * its toast or view: the code sent to the current number, the code checked in
 * VerificationCodeView, and the new number confirmed. The test ends by checking the local user
 * info and that signing in with the new number returns the same user id.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.ui.CustomTCaptchaDialog;
import com.fenmevik.chinabluenews.utils.UserInfoUtil;
import com.fenmevik.chinabluenews.ui.VerificationCodeView;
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
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import standin.StandInServer;

/** Changing the phone number: the screen opened as UserMobileUtils.goUpdateBandedMobile opens it sends a code to the current number. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class MobileRegisterActivityTest {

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
        // Clears the user that SignIn.as set, so later tests start signed out.
        UserInfoUtil.setUser_info(null);
    }

    @Test
    public void changePhoneSendsACodeToTheCurrentNumber() throws Exception {
        SignIn.as("13800000246");
        // Extras read by the screen: type 4, the current mobile of the signed-in user and the
        // title text.
        Intent intent = new Intent().putExtra("type", 4).putExtra("mobile", NewsApplication.getMobile()).putExtra("title", "请输入新的手机号");
        MobileRegisterActivity screen = Robolectric.buildActivity(MobileRegisterActivity.class, intent).setup().get();
        // One round lets the screen show its captcha dialog, which is found by its tag.
        StartApp.idle(1);
        CustomTCaptchaDialog captcha = (CustomTCaptchaDialog) screen.getSupportFragmentManager().findFragmentByTag("CustomTCaptcha");
        Field script = CustomTCaptchaDialog.class.getDeclaredField("androidScript");
        script.setAccessible(true);
        ((AndroidScript) script.get(captcha)).TCaptchaData("{\"ret\":0,\"ticket\":\"t1\",\"randstr\":\"r1\"}");
        // Polls up to 100 rounds for any toast; its view is cast to TextView to read the text.
        String toast = null;
        for (int i = 0; i < 100 && toast == null; i++) {
            StartApp.idle(1);
            toast = ShadowToast.getLatestToast() == null ? null : ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
        }
        assertEquals("验证码已发送", toast);
        TextView sentTo = screen.findViewById(R.id.text_tip_number);
        // The tip shows the +86 prefix before the current number.
        assertEquals("验证码已发送至 +86 13800000246", sentTo.getText().toString());
        assertTrue(StartApp.onScreen(sentTo));

        // the code typed into the code cells checks the current number; the new number's step is then on screen
        VerificationCodeView cells = screen.findViewById(R.id.ce_user_register_verify_code);
        assertTrue(StartApp.onScreen(cells));
        // The whole code is set on the first cell's edit text; the check runs without a tap, and
        // its success reveals et_phone_num.
        cells.getFirstPasteEditText().setText("123456");
        View newNumber = screen.findViewById(R.id.et_phone_num);
        // Waits at most 100 rounds for the new-number field to become shown.
        for (int i = 0; i < 100 && !newNumber.isShown(); i++) StartApp.idle(1);
        assertEquals("验证成功", ShadowToast.getTextOfLatestToast());
        assertTrue(StartApp.onScreen(newNumber) && StartApp.onScreen(screen.findViewById(R.id.tv_get_code)));

        // the new number, its code (the stand-in's SMS code) and 确定: the number is changed and the screen closes
        ((TextView) newNumber).setText("13800000247");
        ((TextView) screen.findViewById(R.id.et_code)).setText("123456");
        // Confirms the new number with its code.
        StartApp.tap(screen.findViewById(R.id.ce_user_register_update_banded_mobile_confirm));
        // The screen finishing marks the end of the change; the wait is at most 100 rounds.
        for (int i = 0; i < 100 && !screen.isFinishing(); i++) StartApp.idle(1);
        assertEquals("手机号已更换", ShadowToast.getTextOfLatestToast());
        // The local user info holds the new number.
        assertEquals("13800000247", UserInfoUtil.getUserInfo().getMobile());
        assertEquals(UserInfoUtil.getUserInfo().getUserId(), SignIn.as("13800000247").getUserId()); // the server's user has the new number
    }
}
