package com.fenmevik.chinabluenews.user.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.soldemex.trafficsound.tools.ShadowGifViewUtils;
import com.soldemex.trafficsound.tools.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * One-key login (J58) started as OneKeyLoginActivity.start() starts it: the carrier SDK here (a stand-in) cannot
 * authenticate the number, so the page hands over to the SMS/password login page and closes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class OneKeyLoginActivityTest {

    @Test
    public void unavailableCarrierLoginFallsBackToTheLoginPage() throws Exception {
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        OneKeyLoginActivity.start();
        Intent opened = null;
        for (int i = 0; i < 50 && opened == null; i++) {
            StartApp.idle(1);
            opened = next(home);
        }
        assertNotNull("one-key login did not open", opened);
        assertEquals(OneKeyLoginActivity.class.getName(), opened.getComponent().getClassName());

        OneKeyLoginActivity oneKey = Robolectric.buildActivity(OneKeyLoginActivity.class, opened).setup().get();
        Intent login = null;
        for (int i = 0; i < 50 && login == null; i++) {
            StartApp.idle(1);
            login = next(home);
        }
        assertNotNull("the login page did not open", login);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(oneKey.isFinishing());
    }

    private static Intent next(AppCompatActivity home) {
        Intent intent = shadowOf(home).getNextStartedActivity();
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
