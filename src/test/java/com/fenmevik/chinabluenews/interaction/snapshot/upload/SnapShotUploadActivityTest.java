/*
 * A single Robolectric test posts a snapshot through the upload screen and then checks that it
 * shows in three places: the feed, the poster's own works, and the same works seen by another
 * signed-in user. A small PNG is written to the app's cache directory, and its path is passed to
 * the launch call. The form is then filled through StartApp, and the test waits for the screen to
 * finish. `worksOf` builds the works fragment the way the personal page does, and `waitFor` polls
 * a view tree for a text.
 */
package com.fenmevik.chinabluenews.interaction.snapshot.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.interaction.snapshot.list.SnapShotListActivity;
import com.fenmevik.chinabluenews.oldstruct.activity.DispatchActivity;
import com.fenmevik.chinabluenews.oldstruct.datamodel.UserInfoModel;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import standin.StandInServer;

/**
 * Posting a snapshot from the upload screen, opened with a picture as a topic's "join" opens it
 * (DispatchActivity.launchSnapShotUploadActivity): the picture goes to OSS (the stand-in's bucket), the snapshot is
 * published, and it is listed in the snapshot feed, among my works and on my personal page's 发布 tab for another user.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class SnapShotUploadActivityTest {

    private StandInServer server;

    @Before
    public void startServer() {
        // A fresh server for each test; `@After` stops it and clears the signed-in user so neither
        // leaks into the next test.
        server = StandInServer.startForRun();
    }

    @After
    public void stopServer() {
        server.stop();
        UserInfoUtil.setUser_info(null);
    }

    @Test
    public void postedSnapshotIsListedInTheFeedMyWorksAndForOthers() throws Exception {
        // The poster is kept because its user id is needed later, after the sign-in has changed.
        UserInfoModel.UserInfoBean poster = SignIn.as("13800000248");
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "riverside.png");
        // A 40×30 solid blue PNG in the cache directory gives the upload screen a real file it can
        // read and send.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        // Try-with-resources closes the stream, so the file is complete before its path is handed
        // over.
        try (OutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AppCompatActivity topic = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ArrayList<String> pictures = new ArrayList<>();
        pictures.add(picture.getPath());
        DispatchActivity.launchSnapShotUploadActivity("2", pictures, topic);
        Intent opened = null;
        for (int i = 0; i < 100 && opened == null; i++) {
            StartApp.idle(1);
            opened = shadowOf(topic).getNextStartedActivity();
        }
        SnapShotUploadActivity upload = Robolectric.buildActivity(SnapShotUploadActivity.class, opened).setup().get();
        StartApp.idle(1);
        StartApp.click(upload, "et_title=江边晨跑");
        StartApp.click(upload, "et_content=清晨的钱塘江边步道。");
        // Tapping the category field opens the category picker; the choice is then verified by the
        // label the field shows.
        StartApp.tap(upload.findViewById(com.soldemex.trafficsound.R.id.tv_category));
        StartApp.idle(1);
        StartApp.click(upload, "recycler#1");
        assertEquals("生活", ((TextView) upload.findViewById(com.soldemex.trafficsound.R.id.tv_category)).getText().toString());
        StartApp.click(upload, "tv_post");
        // Up to 150 idle steps, more than the 100 used elsewhere, since the post covers both the
        // picture upload and the publish.
        for (int i = 0; i < 150 && !upload.isFinishing(); i++) StartApp.idle(1);
        assertTrue("the upload screen closes after a successful post", upload.isFinishing());

        SnapShotListActivity feed = Robolectric.buildActivity(SnapShotListActivity.class).setup().get();
        assertTrue(waitFor(feed.getWindow().getDecorView(), "江边晨跑"));

        Fragment mine = worksOf(poster.getUserId());
        assertTrue(waitFor(mine.getView(), "江边晨跑"));

        // After the switch to a second user, the works are still requested with the poster's id
        // and privacy "0", which checks what other users see.
        SignIn.as("13800000249");
        Fragment others = worksOf(poster.getUserId());
        assertTrue(waitFor(others.getView(), "江边晨跑"));
    }

    /** The 发布 tab of a user's personal page, built as UserCenterActivity builds it. */
    private static Fragment worksOf(String userId) {
        // The fragment is hosted in a blank activity; `commitNow` attaches it at once, so
        // `getView()` is usable as soon as this returns.
        AppCompatActivity page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment works = (Fragment) ARouter.getInstance().build("/mine/user_center_snap_fragment")
                .withString("type", "2").withString("user_id", userId).withString("privacy", "0")
                .withString("userConcernStatus", "0").withInt("data", 200).navigation();
        page.getSupportFragmentManager().beginTransaction().add(android.R.id.content, works).commitNow();
        return works;
    }

    /**
     * Returns whether the text appeared within 100 idle steps instead of asserting, so the
     * caller's `assertTrue` is what reports a failure.
     */
    private static boolean waitFor(View root, String text) throws InterruptedException {
        String shown = "";
        for (int i = 0; i < 100 && !shown.contains(text); i++) {
            StartApp.idle(1);
            shown = texts(root, new StringBuilder()).toString();
        }
        return shown.contains(text);
    }

    /**
     * Walks depth-first and appends each on-screen TextView's text followed by a '|'.
     */
    private static StringBuilder texts(View view, StringBuilder out) {
        if (view instanceof TextView && StartApp.onScreen(view)) out.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }
}
