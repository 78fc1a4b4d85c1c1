package com.fenmevik.chinabluenews.user_center;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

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

import standin.StandInServer;

/** Personal homepage (J80): another user's page, opened as an avatar opens it, followed and unfollowed: its fan count follows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class UserCenterActivityTest {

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
    public void otherUserIsFollowedAndUnfollowed() throws Exception {
        SignIn.as("13800002514");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), UserCenterActivity.class).putExtra("user_id", "1002");
        UserCenterActivity page = Robolectric.buildActivity(UserCenterActivity.class, open).setup().get();
        TextView fans = page.findViewById(R.id.fans);
        for (int i = 0; i < 100 && !fans.getText().toString().startsWith("粉丝"); i++) StartApp.idle(1);
        int before = Integer.parseInt(fans.getText().toString().replaceAll("\\D", ""));

        StartApp.tap(page.findViewById(R.id.follow_status));
        for (int i = 0; i < 100 && fans.getText().toString().equals("粉丝\n" + before); i++) StartApp.idle(1);
        assertEquals("粉丝\n" + (before + 1), fans.getText().toString());
        // read back: the page opened again counts the new fan
        TextView again = Robolectric.buildActivity(UserCenterActivity.class, open).setup().get().findViewById(R.id.fans);
        for (int i = 0; i < 100 && !again.getText().toString().startsWith("粉丝"); i++) StartApp.idle(1);
        assertEquals("粉丝\n" + (before + 1), again.getText().toString());

        // a second tap unfollows
        StartApp.tap(page.findViewById(R.id.follow_status));
        for (int i = 0; i < 100 && !fans.getText().toString().equals("粉丝\n" + before); i++) StartApp.idle(1);
        assertEquals("粉丝\n" + before, fans.getText().toString());
    }
}
