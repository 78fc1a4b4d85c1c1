package com.fenmevik.chinabluenews.emoji;

import android.content.Context;
import android.text.TextUtils;

import com.fenmevik.chinabluenews.base.NewsApplication;
import com.lzy.okgo.OkGo;
import com.xinlan.utilstools.MD5Utls;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.Response;

/**
 * The emoji keyboard's config: downloaded from the address the app config names into
 * files/emoji/config.json (where EmoConfigTask reads it at start) and kept in NewsApplication.
 */
public class EmojiResource {

    /**
     * Downloads the config in the background; a file whose MD5 differs from md5 (when given) is
     * dropped.
     */
    public static void downloadEmojiConfig(Context context, String md5, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        File file = new File(context.getApplicationContext().getFilesDir(), "emoji/config.json");
        new Thread(() -> {
            try (Response response = OkGo.<String>get(url).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    return;
                }
                String config = response.body().string();
                if (!TextUtils.isEmpty(md5) && !md5.equalsIgnoreCase(MD5Utls.encodeByMD5(config))) {
                    return;
                }
                file.getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(config.getBytes("UTF-8"));
                }
                NewsApplication.setEmojiConfig(config);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }
}
