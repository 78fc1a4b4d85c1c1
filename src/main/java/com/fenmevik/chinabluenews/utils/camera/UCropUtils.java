package com.fenmevik.chinabluenews.utils.camera;

import android.app.Activity;
import android.net.Uri;

import com.yalantis.ucrop.UCrop;

import java.io.File;

/**
 * Crops a chosen picture with uCrop before it is uploaded: square for the avatar, wide for the
 * background of the user centre. The result comes back to the activity's onActivityResult with
 * UCrop.REQUEST_CROP (UCrop.getOutput(data) is the cropped file).
 */
public class UCropUtils {

    private static final int AVATAR_SIZE = 500;
    private static final int HEADER_BG_WIDTH = 1080;
    private static final int HEADER_BG_HEIGHT = 720;

    /**
     * Square crop (avatar).
     */
    public static void startCrop(Activity activity, Uri source) {
        if (activity == null || source == null) {
            return;
        }
        UCrop.of(source, destination(activity, "avatar"))
                .withAspectRatio(1, 1)
                .withMaxResultSize(AVATAR_SIZE, AVATAR_SIZE)
                .start(activity);
    }

    /**
     * 3:2 crop (background picture of the user centre header).
     */
    public static void startCropForUsCenterHeaderBg(Activity activity, Uri source) {
        if (activity == null || source == null) {
            return;
        }
        UCrop.of(source, destination(activity, "header_bg"))
                .withAspectRatio(HEADER_BG_WIDTH, HEADER_BG_HEIGHT)
                .withMaxResultSize(HEADER_BG_WIDTH, HEADER_BG_HEIGHT)
                .start(activity);
    }

    private static Uri destination(Activity activity, String name) {
        File dir = new File(activity.getCacheDir(), "crop");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return Uri.fromFile(new File(dir, name + "_" + System.currentTimeMillis() + ".jpg"));
    }
}
