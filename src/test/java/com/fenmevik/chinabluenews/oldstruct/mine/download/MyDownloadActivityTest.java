package com.fenmevik.chinabluenews.oldstruct.mine.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.fenmevik.chinabluenews.http.CztvHttpRequestTest.await;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenmevik.chinabluenews.oldstruct.activity.SettingActivity;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fenmevik.chinabluenews.base.BaseActivity;
import androidx.fragment.app.Fragment;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.tools.ShadowGifViewUtils;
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
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import standin.StandInServer;

/** A file of a live room's download tab is downloaded and then listed in My downloads. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class MyDownloadActivityTest {

    /** stubs/server/data/more/lives.json: live 30001 offers 节目单.pdf as download d1. */
    private static final String DOWNLOAD_ID = "d1";

    private StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.startForRun();
        // Storage permissions are granted up front, so the runtime permission checks along the
        // download path pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void stopServer() {
        // removeTask returns the task if one existed, and its progress gives the path of the file
        // to delete.
        DownloadTask task = OkDownload.getInstance().removeTask(DOWNLOAD_ID);
        if (task != null && task.progress.filePath != null) new File(task.progress.filePath).delete();
        // Also deletes d1's record from OkGo's download database.
        DownloadManager.getInstance().delete(DOWNLOAD_ID);
        server.stop();
    }

    @Test
    public void downloadedFileIsListedInMyDownloads() throws Exception {
        // The tab is offered only when the detail says "1", so this first confirms the server says
        // so for 30001.
        assertEquals("the live's detail offers the download tab", "1", hasDownload("30001"));
        BaseActivity live = openDownloadTab("b30001");
        // The row holding the 节目单 title; its progress button starts the download.
        View row = rowOf(live.getWindow().getDecorView(), "节目单");
        StartApp.tap(row.findViewById(R.id.round_flikerbar));
        // Up to 30 idle steps for the task to reach FINISH.
        for (int i = 0; i < 30 && !finished(); i++) StartApp.idle(1);
        assertTrue("the download finished", finished());
        File file = new File(OkDownload.getInstance().getTask(DOWNLOAD_ID).progress.filePath);
        // ISO-8859-1 maps each byte to exactly one character, so the leading bytes can be compared
        // as text whatever follows them.
        assertTrue(new String(Files.readAllBytes(file.toPath()), "ISO-8859-1").startsWith("%PDF"));
        assertEquals(Files.size(Paths.get(System.getProperty("standin.dir"), "data", "files", "programme.pdf")), file.length());

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Settings opens My downloads through ARouter, so next polls for the started intent.
        StartApp.tap(settings.findViewById(R.id.setting_downloadId));
        MyDownloadActivity mine = Robolectric.buildActivity(MyDownloadActivity.class, next(settings)).setup().get();
        StartApp.idle(3);

        List<String> titles = texts(mine.getWindow().getDecorView(), R.id.item_download_list_titleId);
        // Exactly one title: the file just downloaded, with nothing left over from other tests.
        assertEquals(titles.toString(), 1, titles.size());
        assertEquals("节目单", titles.get(0));
    }

    /** A listed download shows its file's size (the stand-in's programme.pdf, 619 bytes), not its date. */
    @Test
    public void listedDownloadShowsItsFileSize() throws Exception {
        BaseActivity live = openDownloadTab("b30001");
        StartApp.tap(rowOf(live.getWindow().getDecorView(), "节目单").findViewById(R.id.round_flikerbar));
        for (int i = 0; i < 30 && !finished(); i++) StartApp.idle(1);
        assertTrue("the download finished", finished());

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        StartApp.tap(settings.findViewById(R.id.setting_downloadId));
        MyDownloadActivity mine = Robolectric.buildActivity(MyDownloadActivity.class, next(settings)).setup().get();
        StartApp.idle(3);

        // A single row, whose size text is the file's 619 bytes.
        assertEquals(List.of("619 B"), texts(mine.getWindow().getDecorView(), R.id.item_download_list_fileSizeId));
    }

    /** A live without files is not offered the download tab (hasDownload "0"), and its download list is empty. */
    @Test
    public void liveWithoutFilesHasNoDownloads() throws Exception {
        // 30002 offers no files; the tab is still opened so the test can show that its list is
        // empty.
        assertEquals("0", hasDownload("30002"));
        BaseActivity live = openDownloadTab("b30002");
        assertTrue(texts(live.getWindow().getDecorView(), R.id.item_download_list_titleId).isEmpty());
        // No d1 task has finished here, because the teardown removed any left by earlier tests.
        assertFalse(finished());
    }

    /** The live room's detail (getBroadcastDetail, as LiveRoomLiveDetailActivity loads it): its hasDownload. */
    private static String hasDownload(String pubId) throws InterruptedException {
        // Filled by the callback; await waits until it is set and returns it.
        AtomicReference<String> body = new AtomicReference<>();
        CztvHttpRequest.getBroadcastDetail(pubId, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                body.set(response.body());
            }
        });
        // Reads data.liveNewsDetail.hasDownload from the detail's JSON body.
        return JSON.parseObject(await(body)).getJSONObject("data").getJSONObject("liveNewsDetail").getString("hasDownload");
    }

    /** The download tab's page as NewsLiveFragment makes it, in a screen of the app (route /live/download_list_fragment, hasBg, id = the live's broadcastId). */
    private static BaseActivity openDownloadTab(String broadcastId) throws InterruptedException {
        BaseActivity live = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // For a fragment route, navigation() with no context returns a new fragment with the
        // extras set as its arguments.
        Fragment page = (Fragment) ARouter.getInstance().build("/live/download_list_fragment")
                .withBoolean("hasBg", false)
                .withString("id", broadcastId)
                .navigation();
        // commitNow attaches the fragment at once, so its view exists before the idle steps let
        // its list load.
        live.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        StartApp.idle(3);
        return live;
    }

    private static boolean finished() {
        DownloadTask task = OkDownload.getInstance().getTask(DOWNLOAD_ID);
        // A task that does not exist yet counts as not finished.
        return task != null && task.progress.status == Progress.FINISH;
    }

    /** The list row showing that title. */
    private static View rowOf(View view, String title) {
        View text = find(view, title);
        while (!(text.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) text = (View) text.getParent();
        return text;
    }

    private static View find(View view, String text) {
        // A match needs both the title id and the exact text; contentEquals compares against the
        // view's CharSequence.
        if (view instanceof TextView && view.getId() == R.id.item_download_list_titleId && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        // Null when no such title is anywhere in the tree.
        return null;
    }

    private static Intent next(Activity from) throws InterruptedException {
        Intent next = null; // ARouter starts screens after its interceptors (another thread), on the main thread
        for (int i = 0; i < 100 && next == null; i++) {
            StartApp.idle(1);
            next = shadowOf(from.getApplication()).getNextStartedActivity();
        }
        return next;
    }

    private static List<String> texts(View view, int id) {
        List<String> out = new ArrayList<>();
        // Collects only views with that id that StartApp.onScreen accepts, so an off-screen or
        // hidden row adds nothing.
        if (view instanceof TextView && view.getId() == id && StartApp.onScreen(view)) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i), id));
        }
        return out;
    }
}
