/*
 * Reads the emoji config file from the app's files directory into memory at start, off the main
 * thread, and stores the text on NewsApplication. Nothing happens when the file is absent.
 */
package com.fenmevik.chinabluenews.pretaskload.appstarttask;

import com.obrara.appstartfaster.task.AppStartTask;
import com.fenmevik.chinabluenews.base.NewsApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * Loads the emoji config downloaded earlier (files/emoji/config.json) so the comment editors can
 * show the emoji keyboard.
 */
public class EmoConfigTask extends AppStartTask {
    @Override
    public void run() {
        File file = new File(NewsApplication.getAppContext().getFilesDir(), "emoji/config.json");
        // Also returns when the path is a directory.
        if (!file.isFile()) {
            return;
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            // A single read may return fewer bytes than asked, so the loop keeps reading until the
            // buffer is full.
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                // A stream that ends early stops the loop; only the bytes actually read are
                // decoded below.
                if (n < 0) {
                    break;
                }
                read += n;
            }
            NewsApplication.setEmojiConfig(new String(bytes, 0, read, "UTF-8"));
        } catch (Exception e) {
            // On any failure the error is printed and the config is left as it was.
            e.printStackTrace();
        }
    }

    @Override
    public boolean isRunOnMainThread() {
        return false;
    }
}
