package com.fenmevik.chinabluenews.oldstruct.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import standin.StandInServer;

/** My account page (J62): editing the nickname and the avatar. */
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
        StartApp.tap(account.findViewById(R.id.rl_user_logout_username));
        StartApp.idle(1);
        View dialog = account.getSupportFragmentManager().findFragmentByTag("ModifyNameDialogFragment").getView();
        ((EditText) dialog.findViewById(R.id.et_nick_name)).setText("新昵称");
        StartApp.tap(dialog.findViewById(R.id.rl_yes));
        for (int i = 0; i < 100 && !"新昵称".equals(NewsApplication.getSname()); i++) StartApp.idle(1);

        assertEquals("新昵称", ((TextView) account.findViewById(R.id.tv_user_logout_username)).getText().toString());
        assertEquals("新昵称", NewsApplication.getSname());
        assertEquals("新昵称", SignIn.as("13800000001").getNickName());
    }

    /**
     * A picture chosen from the album (the avatar's 从相册选择) goes through the square crop, is uploaded and set as the
     * avatar: the app's user holds the server's avatar URL, and a later login answers it.
     */
    @Test
    public void chosenAvatarIsCroppedUploadedAndReadBack() throws Exception {
        String before = SignIn.as("13800000250").getAvatar();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "portrait.png");
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        try (OutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        UserLogoutActivity account = Robolectric.buildActivity(UserLogoutActivity.class).setup().get();
        StartApp.idle(1);
        StartApp.tap(account.findViewById(R.id.rl_user_logout_avatar));
        StartApp.idle(1);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择");
        StartApp.idle(1);
        ShadowActivity.IntentForResult album = shadowOf(account).getNextStartedActivityForResult();
        assertEquals(23, album.requestCode);
        shadowOf(account).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ShadowActivity.IntentForResult crop = shadowOf(account).getNextStartedActivityForResult();
        UCropActivity cropScreen = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        shadowOf(account).receiveResult(crop.intent, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());
        String expected = server.getBaseUrl() + "/files/avatar.png"; // the stand-in's answer to the upload
        for (int i = 0; i < 100 && !expected.equals(NewsApplication.getUser_info().getAvatar()); i++) StartApp.idle(1);

        assertFalse(expected.equals(before));
        assertEquals(expected, NewsApplication.getUser_info().getAvatar());
        assertEquals(expected, SignIn.as("13800000250").getAvatar());
    }

    /** Taps the first text view showing the text. */
    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view.performClick();
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (clickText(((android.view.ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
