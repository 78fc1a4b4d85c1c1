/*
 * Checks how ManifestUtil finds the app's distribution channel from the APK at the application's
 * sourceDir. A META-INF/channel_<name> entry gives <name>. An unreadable APK, or one without such
 * an entry, gives "bgf". The static ManifestUtil.channel is cleared before and after, so a cached
 * value neither leaks in nor out.
 */
package com.fenmevik.chinabluenews.base;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Distribution channel (reported to analytics, shown by the feedback screen), read from the APK. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ManifestUtilTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Builds a zip in the temporary folder that holds empty entries of the given names, since only
     * the entry names matter to the lookup.
     */
    private File apk(String... entries) throws Exception {
        File file = tmp.newFile();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            for (String entry : entries) {
                zip.putNextEntry(new ZipEntry(entry));
                zip.closeEntry();
            }
        }
        return file;
    }

    @Test
    public void channelEntryOrDefault() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ManifestUtil.channel = null;

        // A path with no file behind it, so the APK cannot be opened at all.
        context.getApplicationInfo().sourceDir = new File(tmp.getRoot(), "missing.apk").getPath();
        assertEquals("bgf", ManifestUtil.getChannel(context));

        context.getApplicationInfo().sourceDir = apk("classes.dex", "META-INF/MANIFEST.MF").getPath();
        assertEquals("bgf", ManifestUtil.getChannel(context));

        context.getApplicationInfo().sourceDir = apk("classes.dex", "META-INF/channel_huawei").getPath();
        assertEquals("huawei", ManifestUtil.getUmengChannel(context));

        // A fresh APK naming xiaomi still yields huawei, so a channel once found is kept in
        // ManifestUtil.channel and not read again. The two earlier "bgf" answers were not kept,
        // since the third read found huawei.
        context.getApplicationInfo().sourceDir = apk("META-INF/channel_xiaomi").getPath();
        assertEquals("huawei", ManifestUtil.getChannel(context));
        ManifestUtil.channel = null;
    }
}
