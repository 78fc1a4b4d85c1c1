package com.fenmevik.chinabluenews.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * File choosing for web pages (input type=file): a photo from the camera or a file from the device.
 * The results come back to X5WebView.handlerOnActivityResult with the request codes given here.
 */
public class WebViewFileUtils {

    /**
     * Where the last camera photo is written; read back when the camera returns.
     */
    public static Uri takePictireImagePath;

    public static void takePicture(Activity activity, String path, int requestCode) {
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        takePictireImagePath = Uri.fromFile(file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, takePictireImagePath);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void openFile(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        activity.startActivityForResult(Intent.createChooser(intent, null), requestCode);
    }
}
