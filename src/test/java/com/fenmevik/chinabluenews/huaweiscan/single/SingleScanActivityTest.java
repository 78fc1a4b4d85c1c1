/*
 * Opens SingleScanActivity with source "MeFragment" and checks that it finishes with RESULT_OK and
 * the decoded text in the "codedContent" extra. The first test gives the camera path its code
 * through the "standin.scan.text" system property, which clearScan removes after each test. The
 * second test draws a QR code with ZXing, saves it as a PNG, and answers the album picker with a
 * content Uri served from that file. It uses the RealMediaBitmap shadow so that the picture's real
 * pixels reach the decoder.
 */
package com.fenmevik.chinabluenews.huaweiscan.single;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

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
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The scanner opened as QrJumpUtils.launchScan opens it: a code in the camera's view (the stand-in's
 * standin.scan.text) that is not a scan-to-login code is handed back to the caller as codedContent.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class SingleScanActivityTest {

    @After
    public void clearScan() {
        // System properties are JVM-wide, so without this the scan text would carry into later
        // tests in the same run.
        System.clearProperty("standin.scan.text");
    }

    @Test
    public void scannedCodeIsHandedToTheCaller() throws Exception {
        System.setProperty("standin.scan.text", "https://wap.newsportal.example/invite?code=A1B2C3");
        // Granted before the activity is built, so its setup already finds the camera permission
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleScanActivity.class).putExtra("source", "MeFragment");
        SingleScanActivity scanner = Robolectric.buildActivity(SingleScanActivity.class, intent).setup().get();
        // Gives the scan up to 20 idle passes to finish the activity.
        for (int i = 0; i < 20 && !scanner.isFinishing(); i++) StartApp.idle(1);

        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        assertEquals("https://wap.newsportal.example/invite?code=A1B2C3", shadowOf(scanner).getResultIntent().getStringExtra("codedContent"));
    }

    /** A QR code picture chosen from the album (the 相册 button's picker) is decoded and its text handed to the caller. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {ShadowGifViewUtils.class, SingleScanActivityTest.RealMediaBitmap.class})
    public void codeInAChosenPictureIsHandedToTheCaller() throws Exception {
        String code = "https://wap.newsportal.example/invite?code=Z9Y8X7";
        // In a 240 by 240 module matrix, true marks a dark module at that x, y.
        BitMatrix matrix = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap picture = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 240; x++) {
            // Each dark module becomes opaque black (alpha byte FF) and every other pixel becomes
            // opaque white, covering all 57,600 pixels.
            for (int y = 0; y < 240; y++) picture.setPixel(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
        }
        // Same file name each run, so an earlier file is overwritten.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "invite_qr.png");
        try (OutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Grants both the newer media permissions and the older storage ones, since which set
        // Android checks depends on the API level.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleScanActivity.class).putExtra("source", "MeFragment");
        SingleScanActivity scanner = Robolectric.buildActivity(SingleScanActivity.class, intent).setup().get();
        StartApp.tap(scanner.findViewById(com.soldemex.trafficsound.R.id.activity_single_scan_photo));
        // The album tap only records the picker intent; it is fetched here so a result can be sent
        // back against it.
        ShadowActivity.IntentForResult picker = shadowOf(scanner).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        // Any content Uri works here, as long as it matches the one registered on the resolver
        // below.
        Uri chosen = Uri.parse("content://media/external/images/media/7");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(chosen, new FileInputStream(file));
        // Delivers the result as if the user had chosen that picture in the picker.
        shadowOf(scanner).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(chosen));
        StartApp.idle(1);

        assertTrue(scanner.isFinishing());
        assertEquals(code, shadowOf(scanner).getResultIntent().getStringExtra("codedContent"));
    }

    /**
     * Robolectric's MediaStore shadow answers getBitmap with a blank 100x100 picture whatever the content; this one
     * runs Android's own getBitmap, which decodes the content the resolver serves.
     */
    @Implements(MediaStore.Images.Media.class)
    public static class RealMediaBitmap {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri url) {
            // Shadow.directlyOn invokes the framework's real getBitmap, bypassing Robolectric's
            // default shadow; the ClassParameter pairs give the parameter types for the reflective
            // lookup.
            return Shadow.directlyOn(MediaStore.Images.Media.class, "getBitmap",
                    ReflectionHelpers.ClassParameter.from(ContentResolver.class, resolver), ReflectionHelpers.ClassParameter.from(Uri.class, url));
        }
    }
}
