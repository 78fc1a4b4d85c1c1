/*
 * Covers OneKeyLoginActivity both without and with a phone number in the standin.phoneNumber
 * system property. Each step polls the main looper, takes the next started intent through next(),
 * and builds the named activity from that intent. Without a number, the page opens LoginActivity
 * and finishes. With one, started from the tip-off board's header, the user is logged in and
 * MyBaoLiaoActivity opens.
 */
package com.fenmevik.chinabluenews.user.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.baoliao.BaoLiaoActivity;
import com.fenmevik.chinabluenews.baoliao.MyBaoLiaoActivity;
import com.fenmevik.chinabluenews.oldstruct.activity.UserLogoutActivity;
import com.fenmevik.chinabluenews.utils.UserInfoUtil;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.tools.FirstTab;
import com.soldemex.trafficsound.tools.ShadowGifViewUtils;
import com.soldemex.trafficsound.tools.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

/**
 * One-key login started as OneKeyLoginActivity.start() starts it: without a phone number (standin.phoneNumber) the
 * carrier SDK here (a stand-in) cannot authenticate it, so the page hands over to the SMS/password login page and
 * closes; with one, the carrier's token signs that number in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class OneKeyLoginActivityTest {

    @Test
    public void unavailableCarrierLoginFallsBackToTheLoginPage() throws Exception {
        // This activity only gives next() a place to look for started intents; start() is called
        // without it.
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        OneKeyLoginActivity.start();
        Intent opened = null;
        // Polls up to 50 idle steps until some activity start is recorded.
        for (int i = 0; i < 50 && opened == null; i++) {
            StartApp.idle(1);
            opened = next(home);
        }
        assertNotNull("one-key login did not open", opened);
        assertEquals(OneKeyLoginActivity.class.getName(), opened.getComponent().getClassName());

        // Building from the recorded intent passes along whatever extras start() put on it.
        OneKeyLoginActivity oneKey = Robolectric.buildActivity(OneKeyLoginActivity.class, opened).setup().get();
        Intent login = null;
        for (int i = 0; i < 50 && login == null; i++) {
            StartApp.idle(1);
            login = next(home);
        }
        assertNotNull("the login page did not open", login);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // After handing over to the login page, the one-key page finishes itself.
        assertTrue(oneKey.isFinishing());
    }

    /**
     * From the tip-off board's 我的报料 (login-guarded): the carrier's token for the phone's number signs it in, my
     * tip-offs open, and the account page shows the user.
     */
    @Test
    public void carrierNumberSignsIn() throws Exception {
        // The number is set before the server starts and before the one-key page is built.
        System.setProperty("standin.phoneNumber", "13800000261");
        StandInServer server = StandInServer.startForRun();
        // The finally block clears the property, server, config and user even when an assert
        // fails, so later tests run without a number.
        try {
            FirstTab.serve(null); // the config as the splash screen loads it (the one-key page reads its terms)
            BaoLiaoActivity board = Robolectric.buildActivity(BaoLiaoActivity.class).setup().get();
            // No one is logged in yet, so tapping the header is expected to open one-key login.
            StartApp.tap(board.findViewById(R.id.user_header));
            Intent opened = null;
            for (int i = 0; i < 50 && opened == null; i++) {
                StartApp.idle(1);
                opened = next(board);
            }
            assertEquals(OneKeyLoginActivity.class.getName(), opened.getComponent().getClassName());
            OneKeyLoginActivity oneKey = Robolectric.buildActivity(OneKeyLoginActivity.class, opened).setup().get();
            // Finishing the page marks the end of the sign-in here; the loop waits up to 100 steps
            // for it.
            for (int i = 0; i < 100 && !oneKey.isFinishing(); i++) StartApp.idle(1);
            assertTrue(NewsApplication.isLogin());
            // The next activity started by the one-key page is the tip-off list that the tap asked
            // for.
            assertEquals(MyBaoLiaoActivity.class.getName(), next(oneKey).getComponent().getClassName());

            UserLogoutActivity account = Robolectric.buildActivity(UserLogoutActivity.class).setup().get();
            TextView name = account.findViewById(R.id.tv_user_logout_username);
            // The name is "用户" plus the last four digits of 13800000261, that is "用户0261".
            assertEquals("用户0261", name.getText().toString());
            assertTrue(StartApp.onScreen(name));
        } finally {
            server.stop();
            System.clearProperty("standin.phoneNumber");
            FirstTab.reset();
            UserInfoUtil.setUser_info(null);
        }
    }

    /**
     * Checks the activity's started intents first and then the application's, so starts made from
     * a non-activity context are found too; returns null if neither recorded one.
     */
    private static Intent next(AppCompatActivity home) {
        Intent intent = shadowOf(home).getNextStartedActivity();
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
