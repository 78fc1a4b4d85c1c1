/*
 * Gives a chat image message a "[图片]" display label and downloads two variants of its image into
 * the image download directory. When a message is processed, the image element is kept, and a
 * thumbnail variant is picked by type in the order 1, then 2, then 0; the type-0 variant is picked
 * as the original. Each variant is fetched unless a file with its target name already exists.
 * Completion is reported through an optional OnImageDownloadListener, thumbnail progress goes to
 * an optional V2TIMDownloadCallback, and paths and done-flags are kept in fields for the getters.
 * Results for files that already exist are delivered synchronously inside onProcessMessage, so
 * only a listener set before that call receives them.
 */
package com.fenmevik.chinabluenews.im_vertical_video.bean;

import android.util.Log;

import com.fenmevik.chinabluenews.im_vertical_video.ChatFileDownloadPresenter;
import com.tencent.imsdk.v2.V2TIMDownloadCallback;
import com.tencent.imsdk.v2.V2TIMElem;
import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.File;
import java.util.Iterator;
import java.util.List;

/**
 * 自定义的图片消息 bean
 */

public class ImageMessageBean extends TUIMessageBean {
    /**
     * Null until onProcessMessage runs, and stays null when the message carries no image element;
     * getUUID and getPath then return "".
     */
    private V2TIMImageElem imageElem;
    /**
     * Assigned before the download starts, so a non-null path does not mean the file is there;
     * check isThumbDownloaded.
     */
    private String thumbPath;
    private String originPath;
    private OnImageDownloadListener downloadListener;
    private V2TIMDownloadCallback downloadCallback;
    /**
     * Set either synchronously when the file already exists or later by the download's onSuccess
     * callback.
     */
    private boolean isThumbDownloaded = false;
    private boolean isOriginDownloaded = false;

    @Override
    public String onGetDisplayString() {
        // Returns whatever extra text holds, which onProcessMessage sets to "[图片]" only when an
        // image element is present.
        return getExtra();
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        imageElem = v2TIMMessage.getImageElem();
        if (imageElem == null) {
            // Without an image element nothing is downloaded and the extra text is left unchanged.
            return;
        }

        // 先下载缩略图
        downloadThumbImage();
        // 再下载原图
        downloadOriginImage();
        // Both downloads are only started above and finish asynchronously, so the label is set
        // without waiting for them.
        setExtra("[图片]");
    }

    /**
     * 下载缩略图。按照优先级：type=1 > type=2 > type=0
     */
    private void downloadThumbImage() {
        List<V2TIMImageElem.V2TIMImage> imageList = imageElem.getImageList();
        if (imageList == null || imageList.isEmpty()) {
            return;
        }

        // 遍历寻找尺寸合适的图片
        V2TIMImageElem.V2TIMImage targetImage = null;
        // Three separate passes give a strict priority rather than first-in-list. For example, a
        // list holding types 0 and 2 yields type 2, and a list with only type 0 falls back to it.
        for (V2TIMImageElem.V2TIMImage image : imageList) {
            if (image.getType() == 1) {
                targetImage = image;
                break;
            }
        }

        if (targetImage == null) {
            for (V2TIMImageElem.V2TIMImage image : imageList) {
                if (image.getType() == 2) {
                    targetImage = image;
                    break;
                }
            }
        }
        if (targetImage == null) {
            for (V2TIMImageElem.V2TIMImage image : imageList) {
                if (image.getType() == 0) {
                    targetImage = image;
                    break;
                }
            }
        }

        // No variant of type 1, 2 or 0 exists, so thumbPath is not assigned.
        if (targetImage == null) {
            return;
        }

        // The "thumb_" prefix keeps this file apart from the original's file, even when both use
        // the same type-0 variant. For example, a download directory "/d/" and UUID "abc" give
        // "/d/thumb_abc".
        thumbPath = ChatFileDownloadPresenter.getImageDownloadDir() + "thumb_" + targetImage.getUUID();
        
        // 如果文件已存在，直接回调
        File file = new File(thumbPath);
        // Any existing file with this name counts as a finished download; its size and content are
        // not checked.
        if (file.exists()) {
            isThumbDownloaded = true;
            if (downloadListener != null) {
                downloadListener.onThumbDownloadComplete(thumbPath);
            }
            return;
        }

        targetImage.downloadImage(thumbPath, new V2TIMDownloadCallback() {
            @Override
            public void onProgress(V2TIMElem.V2ProgressInfo progressInfo) {
                // The progress callback is read at each event, so it can be set after the download
                // has started.
                if (downloadCallback != null) {
                    downloadCallback.onProgress(progressInfo);
                }
            }

            @Override
            public void onError(int code, String desc) {
                // Thumbnail failures are only logged; onDownloadError is not called for them.
                android.util.Log.e("ImageMessageBean", "Thumb download error: " + code + ", " + desc);
            }

            @Override
            public void onSuccess() {
                isThumbDownloaded = true;
                V2TIMDownloadCallback callback = downloadCallback;
                
                if (downloadListener != null) {
                    downloadListener.onThumbDownloadComplete(thumbPath);
                }
            }
        });
    }

    /**
     * 下载原图
     */
    private void downloadOriginImage() {

        List<V2TIMImageElem.V2TIMImage> imageList = imageElem.getImageList();
        if (imageList == null || imageList.isEmpty()) {
            return;
        }

        V2TIMImageElem.V2TIMImage originImage = null;
        // 找原图 (type=0)
        for (V2TIMImageElem.V2TIMImage image : imageList) {
            // Only the type-0 variant counts as the original; without one, originPath stays
            // unassigned.
            if (image.getType() == 0) {
                originImage = image;
                break;
            }
        }

        if (originImage == null) {
            return;
        }

        // The name is the bare UUID with no prefix, e.g. "/d/abc".
        originPath = ChatFileDownloadPresenter.getImageDownloadDir() + originImage.getUUID();
        
        // 如果文件已存在，直接回调
        File file = new File(originPath);
        if (file.exists()) {
            isOriginDownloaded = true;
            if (downloadListener != null) {
                downloadListener.onOriginDownloadComplete(originPath);
            }
            return;
        }

        originImage.downloadImage(originPath, new V2TIMDownloadCallback() {
            @Override
            public void onProgress(V2TIMElem.V2ProgressInfo progressInfo) {
            }

            @Override
            public void onError(int code, String desc) {
                android.util.Log.e("ImageMessageBean", "Origin download error: " + code + ", " + desc);
                // Unlike the thumbnail, an original-image failure is passed on to the listener.
                if (downloadListener != null) {
                    downloadListener.onDownloadError(code, desc);
                }
            }

            @Override
            public void onSuccess() {
                isOriginDownloaded = true;
                if (downloadListener != null) {
                    downloadListener.onOriginDownloadComplete(originPath);
                }
            }
        });
    }

    /**
     * Receives progress for the thumbnail download only.
     */
    public void setOnV2TIMDownloadCallback(V2TIMDownloadCallback callback) {
        this.downloadCallback = callback;
    }

    /**
     * The listener is read when each callback fires, so asynchronous results go to whichever
     * listener is set at that moment.
     */
    public void setOnImageDownloadListener(OnImageDownloadListener listener) {
        this.downloadListener = listener;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public String getOriginPath() {
        return originPath;
    }

    public boolean isThumbDownloaded() {
        return isThumbDownloaded;
    }

    public boolean isOriginDownloaded() {
        return isOriginDownloaded;
    }

    /**
     * Returns the UUID of the type-0 variant, the same one that names the original file; returns
     * "" when there is no element or no type-0 variant.
     */
    public String getUUID() {
        if (imageElem != null) {
            List<V2TIMImageElem.V2TIMImage> imageList = imageElem.getImageList();
            if (imageList != null && !imageList.isEmpty()) {
                for (V2TIMImageElem.V2TIMImage image : imageList) {
                    if (image.getType() == 0) {
                        return image.getUUID();
                    }
                }
            }
        }

        return "";
    }

    /**
     * Returns the element's own path as reported by the SDK, not thumbPath or originPath.
     */
    public String getPath(){
        if(imageElem != null){
            return imageElem.getPath();
        }
        return "";
    }

    public V2TIMImageElem getImageElem() {
        return imageElem;
    }

    public interface OnImageDownloadListener {
        void onThumbDownloadComplete(String path);
        void onOriginDownloadComplete(String path);
        void onDownloadError(int code, String desc);
    }
}
