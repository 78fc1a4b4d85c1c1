/*
 * Works out where the voice and image files of chat messages are kept on disk, and starts their
 * downloads through the Tencent IM SDK. For a message this user sent, the path is the local path
 * stored in its SDK element, as long as that file still exists. Otherwise the file lives in a
 * per-type folder under the app's files directory, named by the element's UUID or, failing that,
 * by the message id. The download methods write to the same path that the lookup methods check
 * later, so getSoundMessageFile or getImageMessageFile finds the file once it is on disk. The app
 * directory is read once and kept in a static field.
 */
package com.fenmevik.chinabluenews.im_vertical_video;

import android.text.TextUtils;

import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.im_vertical_video.bean.ImageMessageBean;
import com.fenmevik.chinabluenews.im_vertical_video.bean.SoundMessageBean;
import com.tencent.imsdk.v2.V2TIMDownloadCallback;
import com.tencent.imsdk.v2.V2TIMImageElem;
import com.xinlan.utilstools.StringUtil;

import java.io.File;
import java.util.List;

public class ChatFileDownloadPresenter {

    /**
     * Both suffixes begin and end with a slash, so they join the absolute files path and a file
     * name without extra separators, giving for example <filesDir>/record/download/<uuid>.
     */
    private static final String RECORD_DOWNLOAD_DIR_SUFFIX = "/record/download/";
    private static final String IMAGE_DOWNLOAD_DIR_SUFFIX  = "/image/download/";

    /**
     * A null message does nothing, and the SDK is never called when the message has no SDK message
     * or no sound element. The target comes from getSoundPath, so the download lands exactly where
     * getSoundMessageFile looks for it.
     */
    public static void downloadSound(SoundMessageBean soundMessage, V2TIMDownloadCallback callback) {
        if (soundMessage != null) {
            String path = getSoundPath(soundMessage);
            if (soundMessage != null && soundMessage.getV2TIMMessage() != null && soundMessage.getV2TIMMessage().getSoundElem() != null) {
                soundMessage.getV2TIMMessage().getSoundElem().downloadSound(path, callback);
            }
        }
    }

    /**
     * For a message this user sent whose recorded file still exists, this returns that local file.
     * Otherwise it returns the download location, so the result may name a file that is not on
     * disk yet.
     */
    public static String getSoundPath(SoundMessageBean soundMessage) {
        String path = getSoundSelfPath(soundMessage);
        if (TextUtils.isEmpty(path) || !ImFileUtil.isFileExists(path)) {
            String uuid = getSoundUUID(soundMessage);
            if (StringUtil.isEmpty(uuid)) {
                uuid = soundMessage.getId();
            }
            path = getRecordDownloadDir() + uuid;
        }
        return path;
    }

    /**
     * Returns null until a file exists at the resolved path, for example before downloadSound has
     * written it.
     */
    public static File getSoundMessageFile(SoundMessageBean soundMessage) {
        String path = getSoundPath(soundMessage);
        if (ImFileUtil.isFileExists(path)) {
            return new File(path);
        }
        return null;
    }

    public static String getSoundUUID(SoundMessageBean soundMessage) {
        if (soundMessage == null || soundMessage.getV2TIMMessage() == null || soundMessage.getV2TIMMessage().getSoundElem() == null) {
            return null;
        }
        return soundMessage.getV2TIMMessage().getSoundElem().getUUID();
    }

    /**
     * Only messages marked as sent by this user give a path. Received ones give null, so callers
     * fall back to the download folder.
     */
    public static String getSoundSelfPath(SoundMessageBean soundMessage) {
        if (soundMessage == null || soundMessage.getV2TIMMessage() == null || soundMessage.getV2TIMMessage().getSoundElem() == null) {
            return null;
        }
        if (soundMessage.isSelf()) {
            return soundMessage.getV2TIMMessage().getSoundElem().getPath();
        }
        return null;
    }

    public static String getRecordDownloadDir() {
        String appDir = getDefaultAppDir();
        return appDir + RECORD_DOWNLOAD_DIR_SUFFIX;
    }

    public static String getImageDownloadDir() {
        String appDir = getDefaultAppDir();
        return appDir + IMAGE_DOWNLOAD_DIR_SUFFIX;
    }

    /**
     * Filled on first use; the empty starting value is what triggers the single read of the
     * application's files directory.
     */
    static  String appDir = "";
    public static String getDefaultAppDir() {
        if(StringUtil.isEmpty(appDir)) {
            appDir = NewsApplication.getApplication().getFilesDir().getAbsolutePath();
        }
        return appDir;
    }

    /*************************** IMAGE *******************************/

    public static void downloadImage(ImageMessageBean imageMessage, V2TIMDownloadCallback callback) {
        if (imageMessage != null) {
            V2TIMImageElem imageElem = imageMessage.getV2TIMMessage().getImageElem();
            if (imageElem == null) return;

            List<V2TIMImageElem.V2TIMImage> imageList = imageElem.getImageList();
            if (imageList ==  null || imageList.isEmpty()) return;

            // download the original image (type 0) only
            for (V2TIMImageElem.V2TIMImage v2TIMImage : imageList) {
                // The file name is the image's UUID, the same value getImageUUID returns for type
                // 0, so getImagePath later resolves to this downloaded file.
                if (v2TIMImage.getType() == 0) {
                    String path = getImageDownloadDir() + v2TIMImage.getUUID();
                    v2TIMImage.downloadImage(path, callback);
                    break;
                }
            }
        }
    }

    public static String getImagePath(ImageMessageBean imageMessage) {
        String path = getImageSelfPath(imageMessage);
        if (TextUtils.isEmpty(path) || !ImFileUtil.isFileExists(path)) {
            String uuid = getImageUUID(imageMessage);
            if (StringUtil.isEmpty(uuid)) {
                uuid = imageMessage.getId();
            }
            path = getImageDownloadDir() + uuid;
        }
        return path;
    }

    public static File getImageMessageFile(ImageMessageBean imageMessage) {
        String path = getImagePath(imageMessage);
        if (ImFileUtil.isFileExists(path)) {
            return new File(path);
        }
        return null;
    }

    /**
     * Falls back to the message id when no type 0 image exists. Because of this, the id fallback
     * in getImagePath applies only to an empty UUID or a missing element.
     */
    public static String getImageUUID(ImageMessageBean imageMessage) {
        if (imageMessage == null || imageMessage.getV2TIMMessage() == null || imageMessage.getV2TIMMessage().getImageElem() == null) {
            return null;
        }

        List<V2TIMImageElem.V2TIMImage> imageList = imageMessage.getV2TIMMessage().getImageElem().getImageList();
        if (imageList != null && !imageList.isEmpty()) {
            for (V2TIMImageElem.V2TIMImage image : imageList) {
                if (image.getType() == 0) {
                    return image.getUUID();
                }
            }
        }
        return imageMessage.getId();
    }

    public static String getImageSelfPath(ImageMessageBean imageMessage) {
        if (imageMessage == null || imageMessage.getV2TIMMessage() == null || imageMessage.getV2TIMMessage().getImageElem() == null) {
            return null;
        }
        if (imageMessage.isSelf()) {
            return imageMessage.getV2TIMMessage().getImageElem().getPath();
        }
        return null;
    }

    /**
     * Looks for a type 1 image first and scans for type 2 only if none matched. The "thumb_"
     * prefix keeps the name apart from the full image saved under the bare UUID in the same
     * folder. An empty list, or neither type, gives null.
     */
    public static String getImageThumbPath(ImageMessageBean imageMessage) {
        if (imageMessage == null || imageMessage.getImageElem() == null) {
            return null;
        }
        List<V2TIMImageElem.V2TIMImage> imageList = imageMessage.getImageElem().getImageList();
        if (imageList != null && !imageList.isEmpty()) {
            for (V2TIMImageElem.V2TIMImage image : imageList) {
                if (image.getType() == 1) {
                    return getImageDownloadDir() + "thumb_" + image.getUUID();
                }
            }

            for (V2TIMImageElem.V2TIMImage image : imageList) {
                if (image.getType() == 2) {
                    return getImageDownloadDir() + "thumb_" + image.getUUID();
                }
            }
        }
        return null;
    }

    public static File getImageThumbFile(ImageMessageBean imageMessage) {
        String path = getImageThumbPath(imageMessage);
        if (path != null && ImFileUtil.isFileExists(path)) {
            return new File(path);
        }
        return null;
    }

}
