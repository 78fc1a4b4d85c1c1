package com.fenmevik.chinabluenews.oldstruct.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenmevik.chinabluenews.base.NewsApplication;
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

import standin.StandInServer;

/** My account page (J62): editing the nickname. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowGifViewUtils.class)
public class UserLogoutActivityTest {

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

    /** The new name is shown, kept as the app's user and held by the server (a later login answers it). */
    @Test
    public void changedNicknameIsReadBack() throws Exception {
        SignIn.as("13800000001");
        UserLogoutActivity account = Robolectric.buildActivity(UserLogoutActivity.class).setup().get();
        StartApp.idle(2);
        account.findViewById(R.id.rl_user_logout_username).performClick();
        StartApp.idle(1);
        View dialog = account.getSupportFragmentManager().findFragmentByTag("ModifyNameDialogFragment").getView();
        ((EditText) dialog.findViewById(R.id.et_nick_name)).setText("新昵称");
        dialog.findViewById(R.id.rl_yes).performClick();
        for (int i = 0; i < 100 && !"新昵称".equals(NewsApplication.getSname()); i++) StartApp.idle(1);

        assertEquals("新昵称", ((TextView) account.findViewById(R.id.tv_user_logout_username)).getText().toString());
        assertEquals("新昵称", NewsApplication.getSname());
        assertEquals("新昵称", SignIn.as("13800000001").getNickName());
    }
}
