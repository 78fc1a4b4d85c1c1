/*
 * Checks the tip-off detail and the user's own tip-off list against a StandInServer. The first
 * test builds BaoLiaoDetailActivity directly from an id extra and polls the window's visible text.
 * The second test uploads two generated PNGs through MyOssUtils, posts a tip with them through
 * CztvHttpRequest.addReporting, and opens MyBaoLiaoActivity. It checks the first row's text,
 * category and cover size, then taps the row and builds the detail from the intent the list
 * started. Finally it waits until the second photo's centre pixel has the PNGs' fill colour. Text
 * is collected by walking the view tree and keeping the on-screen TextViews.
 */
package com.fenmevik.chinabluenews.baoliao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.utils.UserInfoUtil;
import com.fenmevik.chinabluenews.utils.aliyunoss.LocalOssCallback;
import com.fenmevik.chinabluenews.utils.aliyunoss.MyOssUtils;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.tools.ShadowGifViewUtils;
import com.soldemex.trafficsound.tools.SignIn;
import com.soldemex.trafficsound.tools.StartApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import standin.StandInServer;

/** Tip-off details and my tip-offs: a board row's detail, and a posted tip listed under my tip-offs and opened. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class MyBaoLiaoActivityTest {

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

    /** The board hands a row's pubId as "id" (BGFBaoLiaoFragment); the detail shows that tip and the editor's reply. */
    @Test
    public void boardTipDetailShowsTheTip() throws Exception {
        // No one is signed in for this test; the detail is loaded from the id alone.
        BaoLiaoDetailActivity detail = Robolectric.buildActivity(BaoLiaoDetailActivity.class,
                new Intent().putExtra("id", "30001")).setup().get();
        // waitFor polls up to 100 turns until a short piece of the text appears; the full content
        // is then checked.
        String shown = waitFor(detail, "解放路口红绿灯故障");
        assertTrue(shown, shown.contains("解放路口红绿灯故障，早高峰车辆拥堵。"));
    }

    /**
     * A tip posted with two photos (uploaded to OSS and named by their keys, as the tip form's presenter does) is listed
     * under my tip-offs in its category; tapping it opens its detail with both photos loaded on screen.
     */
    @Test
    public void postedTipIsListedAndOpens() throws Exception {
        SignIn.as("13800000242");
        // A one-slot array lets the anonymous callback pass the body out. It stays null until
        // onSuccess runs, which the loop below waits for.
        final String[] answer = new String[1];
        // Each upload returns one JSON object, so files is a JSON array of two entries.
        String files = "[" + upload("tip-1.png") + "," + upload("tip-2.png") + "]";
        // The tip is posted through the request layer directly, not through the form, so only the
        // list and detail screens are exercised here.
        CztvHttpRequest.addReporting("2", "民生求助", "小区垃圾站三天未清运。", "幸福小区", "13800000242", files, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                answer[0] = response.body();
            }
        });
        // Only success is recorded. If the post fails, the loop ends after 100 turns and the list
        // checks below fail instead.
        for (int i = 0; i < 100 && answer[0] == null; i++) StartApp.idle(1);

        MyBaoLiaoActivity mine = Robolectric.buildActivity(MyBaoLiaoActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.mine_baoliao_recycleviewId);
        // Waits for the adapter to be set and hold at least one row, then idles one more turn so
        // that row 0 has a laid-out view holder.
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 1); i++) StartApp.idle(1);
        StartApp.idle(1);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("小区垃圾站三天未清运。", ((TextView) row.findViewById(R.id.contentId)).getText().toString());

        assertEquals("民生求助", ((TextView) row.findViewById(R.id.boundColumnNameId)).getText().toString());
        View cover = row.findViewById(R.id.iv_left_image);
        assertTrue(StartApp.onScreen(cover) && cover.getWidth() > 200 && cover.getHeight() > 100); // the cover at its row size, not its own
        StartApp.tap(row);
        // The intent the list actually started is captured and reused, so the detail receives
        // whatever extras the list puts into it.
        Intent opened = null;
        for (int i = 0; i < 100 && opened == null; i++) {
            StartApp.idle(1);
            opened = shadowOf(mine).getNextStartedActivity();
        }
        BaoLiaoDetailActivity detail = Robolectric.buildActivity(BaoLiaoDetailActivity.class, opened).setup().get();
        String shown = waitFor(detail, "小区垃圾站");
        assertTrue(shown, shown.contains("小区垃圾站三天未清运。") && shown.contains("民生求助"));
        RecyclerView photos = detail.findViewById(R.id.images_video_multiple_item);
        // Waits up to 20 turns for both photo cells to be laid out, because child 1 is read next.
        for (int i = 0; i < 20 && photos.getChildCount() < 2; i++) StartApp.idle(1);
        assertEquals(2, photos.getAdapter().getItemCount());
        ImageView photo = photos.getChildAt(1).findViewById(R.id.item_image_video_multiple_imgId);
        // The bitmap matches the cell's size. The cell is redrawn each turn until its centre pixel
        // equals PHOTO, which is taken to mean the uploaded PNG has been loaded into it.
        Bitmap seen = Bitmap.createBitmap(photo.getWidth(), photo.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 50 && seen.getPixel(seen.getWidth() / 2, seen.getHeight() / 2) != PHOTO; i++) {
            StartApp.idle(1);
            photo.draw(new Canvas(seen));
        }
        assertTrue(StartApp.onScreen(photo) && photo.getHeight() > 100); // a grid cell, not a thumbnail of the photo's own size
        assertEquals(PHOTO, seen.getPixel(seen.getWidth() / 2, seen.getHeight() / 2));
    }

    /**
     * The solid fill of the generated PNGs. A centre pixel of this colour in the detail shows the
     * uploaded image itself.
     */
    private static final int PHOTO = Color.rgb(200, 40, 40);

    /** A photo put to the app's OSS bucket as BangBangUploadPresenter puts it; its UploadFilesEntity as JSON. */
    private static String upload(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // The image is only 40x30, so a cell taller than 100 px shows the photo was scaled to the
        // grid and not drawn at its own size.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(PHOTO);
        // try-with-resources closes the stream, so the file is complete before the upload reads
        // it.
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A flag in an array so the callback can set it. The upload is awaited for up to 100 turns
        // and then asserted, so a failed upload stops the test here.
        boolean[] done = new boolean[1];
        MyOssUtils.getInstance().upload("bluenews/user_uploaded/tips/" + name, file.getPath(), new LocalOssCallback() {
            @Override
            public void onProgressCallback(PutObjectRequest request, long currentSize, long totalSize) {
            }

            @Override
            public void onUploadSuccess() {
                done[0] = true;
            }

            @Override
            public void onUploadFail() {
            }
        });
        for (int i = 0; i < 100 && !done[0]; i++) StartApp.idle(1);
        assertTrue(done[0]);
        // filePath followed by fileName gives exactly the key passed to upload above; fileType is
        // sent as "1".
        return "{\"filePath\":\"bluenews/user_uploaded/tips/\",\"fileName\":\"" + name + "\",\"fileType\":\"1\"}";
    }

    private static String waitFor(BaoLiaoDetailActivity detail, String text) throws InterruptedException {
        String shown = "";
        // Collects text from the whole window again on each turn. If the text never appears, it
        // returns what was last seen, so the caller's assert message shows it.
        for (int i = 0; i < 100 && !shown.contains(text); i++) {
            StartApp.idle(1);
            shown = texts(detail.getWindow().getDecorView(), new StringBuilder()).toString();
        }
        return shown;
    }

    private static StringBuilder texts(View view, StringBuilder out) {
        // Only on-screen TextViews are kept, each followed by '|' so that neighbouring texts stay
        // apart.
        if (view instanceof TextView && StartApp.onScreen(view)) out.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }
}
