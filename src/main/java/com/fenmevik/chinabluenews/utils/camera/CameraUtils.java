package com.fenmevik.chinabluenews.utils.camera;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens the camera page (CameraActivity) for a result.
 */
public class CameraUtils {

    /**
     * jump: passed on to the camera page; type: who asks ("UserCenterActivity" answers with
     * result code 102, others 101); keyState: photo only (257), video only (258) or both (259).
     * The result comes back to activity with request code PhotoPickUtils.REQUEST_CODE_CAMERA.
     */
    public static void startCamera(Activity activity, boolean jump, String type, int keyState) {
        if (activity == null) {
            return;
        }
        ARouter.getInstance().build("/interaction/camera_activity")
                .withInt("key_state", keyState)
                .withString("type", type)
                .withBoolean("jump", jump)
                .navigation(activity, com.fenmevik.chinabluenews.utils.photopicker.PhotoPickUtils.REQUEST_CODE_CAMERA);
    }
}
