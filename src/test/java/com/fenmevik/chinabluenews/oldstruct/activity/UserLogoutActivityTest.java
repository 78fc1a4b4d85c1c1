/*
 * Exercises UserLogoutActivity, the account page, for a nickname change and an avatar upload,
 * against a server started per test, and clears the stored user afterwards. Each change is checked
 * three ways: on screen, in the app's stored user read through NewsApplication, and from the
 * server by signing in again with SignIn.as. The avatar test writes a solid magenta PNG and hands
 * it through the album and crop results by hand, then waits for the stored avatar to change. It
 * then samples the centre pixel of the avatar views with centerOf and magenta, on a reopened
 * account page and on the Me tab of a home screen.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.oldstruct.view.MeFragment;
import com.fenmevik.chinabluenews.ui.BlueNewsBottomBar;
import androidx.fragment.app.Fragment;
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

/** My account page: editing the nickname and the avatar. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowGifViewUtils.class)
public class UserLogoutActivityTest {

    /**
     * Its base URL is what the uploaded avatar's address must start with.
     */
    private StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.startForRun();
    }

    @After
    public void stopServer() {
        server.stop();
        // Clears the user so the next test starts signed out.
        UserInfoUtil.setUser_info(null);
    }

    /** The new name is shown, kept as the app's user and held by the server (a later login answers it). */
    @Test
    public void changedNicknameIsReadBack() throws Exception {
        // Signed in before the page is built, so the page shows this user's account.
        SignIn.as("13800000001");
        UserLogoutActivity account = Robolectric.buildActivity(UserLogoutActivity.class).setup().get();
        StartApp.idle(2);
        StartApp.tap(account.findViewById(R.id.rl_user_logout_username));
        StartApp.idle(1);
        // The rename dialog is a fragment found by its tag; its root view holds the name field and
        // the confirm button.
        View dialog = account.getSupportFragmentManager().findFragmentByTag("ModifyNameDialogFragment").getView();
        ((EditText) dialog.findViewById(R.id.et_nick_name)).setText("新昵称");
        StartApp.tap(dialog.findViewById(R.id.rl_yes));
        // Polls up to 100 idle rounds and stops as soon as the app's stored name changes, since
        // the rename goes through the server first.
        for (int i = 0; i < 100 && !"新昵称".equals(NewsApplication.getSname()); i++) StartApp.idle(1);

        assertEquals("新昵称", ((TextView) account.findViewById(R.id.tv_user_logout_username)).getText().toString());
        assertTrue(StartApp.onScreen(account.findViewById(R.id.tv_user_logout_username)));
        assertEquals("新昵称", NewsApplication.getSname());
        // Signing in again fetches the user anew from the server, so this reads the name the
        // server kept, not the local copy.
        assertEquals("新昵称", SignIn.as("13800000001").getNickName());
    }

    /**
     * A picture chosen from the album (the avatar's 从相册选择) goes through the square crop and is uploaded: the server
     * keeps it and answers its URL, which the app's user and a later login hold, and the account page opened again
     * loads that picture from the server.
     */
    @Test
    public void chosenAvatarIsUploadedAndLoadedFromTheServer() throws Exception {
        // The avatar before the upload is the baseline the wait below compares against;
        // before.equals needs it to be non-null.
        String before = SignIn.as("13800000250").getAvatar();
        // Grants both the newer media permissions and the older storage ones, so the picker finds
        // its permission granted whichever the platform level checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "portrait.png");
        // A 400 by 300 picture is not square, so the crop has work to do; one solid colour means
        // any centre pixel after scaling should still be magenta.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.MAGENTA);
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
        // The album is expected to start for a result with request code 23; the result below is
        // sent back against that same intent.
        assertEquals(23, album.requestCode);
        // RESULT_OK with the file's Uri as data, the form a picker's answer takes.
        shadowOf(account).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The crop screen is started next; building it from that intent and passing its result
        // code and data back stands in for the user confirming the crop.
        ShadowActivity.IntentForResult crop = shadowOf(account).getNextStartedActivityForResult();
        UCropActivity cropScreen = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        shadowOf(account).receiveResult(crop.intent, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());
        // Waits up to 100 rounds for the stored avatar to differ from the baseline, meaning the
        // upload was answered.
        for (int i = 0; i < 100 && before.equals(NewsApplication.getUser_info().getAvatar()); i++) StartApp.idle(1);

        String uploaded = NewsApplication.getUser_info().getAvatar();
        assertTrue(uploaded, uploaded.startsWith(server.getBaseUrl() + "/uploads/"));
        // A fresh sign-in returns the same URL, so the server kept the new avatar.
        assertEquals(uploaded, SignIn.as("13800000250").getAvatar());
        // A new account page is built so the picture is loaded again from the server address, not
        // reused from the first page.
        UserLogoutActivity again = Robolectric.buildActivity(UserLogoutActivity.class).setup().get();
        View avatar = ((android.view.ViewGroup) again.findViewById(R.id.iv_user_logout_avatar)).getChildAt(0); // under the skin's frame
        // centerOf polls until magenta or until its bound runs out, so a slow image load gets time
        // before the assertion.
        int center = centerOf(avatar);
        assertTrue(StartApp.onScreen(avatar));
        assertTrue(Integer.toHexString(center), magenta(center));

        // the Me tab's header shows it too
        MainActivity main = MainActivityTabsTest.startHome();
        StartApp.tap(((BlueNewsBottomBar) main.findViewById(R.id.bottom_navigation_bar)).getItemByKey("my"));
        StartApp.idle(3);
        View meTab = null;
        // Picks the MeFragment view out of the fragment manager's fragments; the header's avatar
        // is then read from it.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) if (fragment instanceof MeFragment) meTab = fragment.getView();
        // As on the account page, the picture is the first child of the user_icon group.
        View meAvatar = ((android.view.ViewGroup) meTab.findViewById(R.id.user_icon)).getChildAt(0);
        center = centerOf(meAvatar);
        assertTrue(StartApp.onScreen(meAvatar));
        assertTrue(Integer.toHexString(center), magenta(center));
    }

    /** The colour at the middle of the view once it turns magenta (bounded wait), else the last one read. */
    private static int centerOf(View avatar) throws InterruptedException {
        // Starting at 0, which is not magenta, makes the loop run at least once.
        int center = 0;
        for (int i = 0; i < 50 && !magenta(center); i++) {
            StartApp.idle(1);
            // Math.max(1, …) keeps the size above zero, because Bitmap.createBitmap throws for a
            // zero width or height before layout.
            Bitmap shot = Bitmap.createBitmap(Math.max(1, avatar.getWidth()), Math.max(1, avatar.getHeight()), Bitmap.Config.ARGB_8888);
            avatar.draw(new Canvas(shot));
            // The middle pixel: a 360 by 360 view gives pixel (180, 180).
            center = shot.getPixel(shot.getWidth() / 2, shot.getHeight() / 2);
        }
        return center;
    }

    private static boolean magenta(int color) { // the chosen picture's colour, give or take the scaling
        // Pure magenta, 0xFFFF00FF, has red 255, green 0 and blue 255; these bounds allow up to 15
        // of drift on each channel.
        return Color.red(color) > 240 && Color.green(color) < 16 && Color.blue(color) > 240;
    }

    /** Taps the first text view showing the text. */
    private static boolean clickText(View view, String text) {
        // contentEquals compares against any CharSequence, so styled text matches too; only the
        // first match is tapped, found depth first.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) { StartApp.tap(view); return true; }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (clickText(((android.view.ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        // False when no view shows the text; the caller ignores the result.
        return false;
    }
}
