package com.fenmevik.chinabluenews.oldstruct.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ScrollView;

import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.utils.UserInfoUtil;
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

import standin.StandInServer;

/**
 * Cancelling my account (J63) from my account page's 注销账号 row: the terms page, then the SMS-code form; a wrong
 * code is refused and the user stays, the right one cancels the account, logs out and returns to the Me tab; the
 * number then signs up as a new user.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class LogoutActivityTest {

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
    public void rightCodeCancelsTheAccount() throws Exception {
        String userId = SignIn.as("13800000252").getUserId();
        UserLogoutActivity account = Robolectric.buildActivity(UserLogoutActivity.class).setup().get();
        StartApp.idle(1);
        View cancel = account.findViewById(com.soldemex.trafficsound.R.id.rl_logout);
        ((ScrollView) cancel.getParent().getParent()).scrollTo(0, cancel.getBottom()); // scrolled down to 注销账号
        StartApp.tap(cancel);
        Intent terms = shadowOf(account).getNextStartedActivity();
        assertEquals(LogoutTipsActivity.class.getName(), terms.getComponent().getClassName());
        LogoutTipsActivity tips = Robolectric.buildActivity(LogoutTipsActivity.class, terms).setup().get();
        StartApp.tap(tips.findViewById(com.soldemex.trafficsound.R.id.tv_ok));
        LogoutActivity form = Robolectric.buildActivity(LogoutActivity.class, shadowOf(tips).getNextStartedActivity()).setup().get();

        StartApp.click(form, "et_phone_num=13800000252");
        StartApp.click(form, "et_code=000000");
        StartApp.click(form, "tv_ok");
        StartApp.idle(3);
        assertEquals(userId, NewsApplication.getmUserID());
        assertNull(shadowOf(form).getNextStartedActivity());

        StartApp.click(form, "et_code=123456"); // the stand-in's SMS code (data/usercentre.json)
        StartApp.click(form, "tv_ok");
        Intent me = null;
        for (int i = 0; i < 50 && me == null; i++) {
            StartApp.idle(1);
            me = shadowOf(form).getNextStartedActivity();
        }
        assertNotNull("the form did not return to the Me tab", me);
        assertEquals(MainActivity.class.getName(), me.getComponent().getClassName());
        assertEquals("my", me.getStringExtra("key"));
        assertNull(NewsApplication.getUser_info());
        assertNotEquals(userId, SignIn.as("13800000252").getUserId());
    }
}
