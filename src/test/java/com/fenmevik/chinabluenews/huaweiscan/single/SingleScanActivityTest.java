package com.fenmevik.chinabluenews.huaweiscan.single;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.soldemex.trafficsound.tools.ShadowGifViewUtils;
import com.soldemex.trafficsound.tools.StartApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The scanner (J65) opened as QrJumpUtils.launchScan opens it: a code in the camera's view (the stand-in's
 * standin.scan.text) that is not a scan-to-login code is handed back to the caller as codedContent.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class SingleScanActivityTest {

    @After
    public void clearScan() {
        System.clearProperty("standin.scan.text");
    }

    @Test
    public void scannedCodeIsHandedToTheCaller() throws Exception {
        System.setProperty("standin.scan.text", "https://wap.newsportal.example/invite?code=A1B2C3");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleScanActivity.class).putExtra("source", "MeFragment");
        SingleScanActivity scanner = Robolectric.buildActivity(SingleScanActivity.class, intent).setup().get();
        for (int i = 0; i < 20 && !scanner.isFinishing(); i++) StartApp.idle(1);

        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        assertEquals("https://wap.newsportal.example/invite?code=A1B2C3", shadowOf(scanner).getResultIntent().getStringExtra("codedContent"));
    }
}
