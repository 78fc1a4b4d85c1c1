/*
 * Tests the update check reached through Settings, then About us, then 检查更新. When the server
 * offers a newer release, the update dialog shows its notes, and confirming downloads the APK and
 * starts an install intent. When the version is the same, a toast appears and no dialog opens.
 * checkForUpdates drives the screens up to the tap; each test then polls for its own outcome.
 * Setup and teardown bracket each test with the server, storage permissions, and removal of any
 * download under TAG, so every run starts without an earlier file.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.fenmevik.chinabluenews.utils.dialog.UpdateDialogFragment;
import com.lzy.okgo.db.DownloadManager;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import standin.StandInServer;

/** Checking for updates, Settings → About us → 检查更新: a newer release is offered, its APK downloaded and handed to the installer; the same version is the newest. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowGifViewUtils.class)
public class AboutUsActivityTest {

    /** CustomDownloadManager.downloadApk's task of the release in stubs/server/data/api/checkUpdateClient.json. */
    private static final String TAG = "app_update_1228";

    private StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.startForRun();
        // Both storage permissions are granted on the application before any screen opens, so the
        // check and the download run with them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void stopServer() {
        // System properties outlive a single test, so the version override set in
        // sameVersionIsTheNewest is cleared here.
        System.clearProperty("standin.currentVersion");
        // removeTask hands back the task if one exists. Its saved file is deleted, then the record
        // under the same tag is removed from the DownloadManager store, so a later run downloads
        // afresh.
        DownloadTask task = OkDownload.getInstance().removeTask(TAG);
        if (task != null && task.progress.filePath != null) new File(task.progress.filePath).delete();
        DownloadManager.getInstance().delete(TAG);
        server.stop();
    }

    /** Settings' "关于我们" row, then the about screen's "检查更新". */
    private static AboutUsActivity checkForUpdates() throws InterruptedException {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        StartApp.tap(settings.findViewById(R.id.setting_aboutId));
        Intent next = null;
        // Allows up to 10 idle rounds for the about row to start its screen.
        for (int i = 0; i < 10 && next == null; i++) {
            StartApp.idle(1);
            next = shadowOf(settings.getApplication()).getNextStartedActivity();
        }
        // Fails early if the row opened any screen other than AboutUsActivity.
        assertEquals(AboutUsActivity.class.getName(), next.getComponent().getClassName());
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, next).setup().get();
        // The tap only starts the check. Its result, a dialog or a toast, arrives later, so
        // callers poll for it.
        StartApp.tap(about.findViewById(R.id.about_us_updateId));
        return about;
    }

    private static UpdateDialogFragment updateDialog(AboutUsActivity about) {
        // A dialog fragment counts only once its view exists, meaning it has actually been shown.
        // A fragment that is added but has no view yields null.
        for (Fragment fragment : about.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof UpdateDialogFragment && fragment.getView() != null) return (UpdateDialogFragment) fragment;
        }
        return null;
    }

    @Test
    public void newerReleaseIsOfferedDownloadedAndInstalled() throws Exception {
        AboutUsActivity about = checkForUpdates();
        UpdateDialogFragment dialog = null;
        for (int i = 0; i < 30 && dialog == null; i++) {
            StartApp.idle(1);
            dialog = updateDialog(about);
        }
        assertNotNull("the update is offered", dialog);
        TextView features = dialog.getView().findViewById(R.id.dialog_app_update_contentId);
        assertTrue(StartApp.onScreen(features));
        assertEquals("1. 新闻页加载更快\n2. 修复已知问题", features.getText().toString());

        StartApp.tap(dialog.getView().findViewById(R.id.dialog_app_update_confirmId));
        Intent install = null;
        // Confirming starts the download, and the install intent only appears after it finishes,
        // so this waits up to 30 idle rounds.
        for (int i = 0; i < 30 && install == null; i++) {
            StartApp.idle(1);
            install = shadowOf(about.getApplication()).getNextStartedActivity();
        }
        assertNotNull("the downloaded APK goes to the installer", install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(OkDownload.getInstance().getTask(TAG).progress.filePath);
        assertArrayEquals(Files.readAllBytes(Paths.get(System.getProperty("standin.dir"), "data", "files", "app.apk")),
                Files.readAllBytes(apk.toPath()));
    }

    /** The server's release is the app's own version: a toast says so, no update is offered. */
    @Test
    public void sameVersionIsTheNewest() throws Exception {
        System.setProperty("standin.currentVersion", "1227");
        AboutUsActivity about = checkForUpdates();
        Toast toast = null;
        for (int i = 0; i < 30 && toast == null; i++) {
            StartApp.idle(1);
            // getLatestToast returns null until a toast has been shown, so the loop ends on the
            // first toast.
            toast = ShadowToast.getLatestToast();
        }
        assertNotNull(toast);
        assertEquals("已经是最新版本", ((TextView) toast.getView()).getText().toString());
        // A null result here covers both cases: no update fragment at all, or one whose view was
        // never created.
        assertNull(updateDialog(about));
    }
}
