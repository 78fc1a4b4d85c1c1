/*
 * Writes bitmaps, videos and raw resources to files or into the device's MediaStore gallery, and
 * decodes Base64 pictures. The ForAsyn methods, savePicToAlbum, base64ToBitmap and
 * saveFilesFromRaw start a new thread for the slow work and post the result to the main looper
 * through one shared handler. saveBitmap, savePicToAlbumOnlyPic and saveVideoToAlbum work on the
 * caller's thread. Gallery writes insert a MediaStore row first and write through its output
 * stream. When writing fails they delete that row again, and then they show a toast for the
 * outcome.
 */
package com.fenmevik.chinabluenews.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;

import com.bumptech.glide.Glide;
import com.xinlan.utilstools.MD5Utls;
import com.xinlan.utilstools.ToastUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import top.onecity.lxh.baselibrary.utils.FileSaveListener;

/**
 * Saving pictures, videos and bundled files: into the app's folder, or into the phone's gallery.
 * Work that takes time runs off the main thread; callbacks come back on the main thread.
 */
public class NewFileSaveUtils {

    /**
     * Bound to the main looper so that worker threads can deliver listener callbacks on the UI
     * thread.
     */
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    /**
     * A saved image's path, or its decoded bitmap.
     */
    public interface OnCallBackListener {
        /**
         * Empty defaults let callers override only the callbacks they need. A callback that is not
         * overridden does nothing.
         */
        default void onCallBackImagePath(String path) {
        }

        default void onCallBackBitmap(Bitmap bitmap) {
        }

        default void onError() {
        }
    }

    /**
     * The path of a saved image.
     */
    public interface OnImagePathListener {
        void onCallBackImagePath(String path);
    }

    public interface OnCallBackFileListener {
        void onRawFileCallBack(String filePath);

        void onError();
    }

    /**
     * The app's own folder on the shared storage (no permission needed).
     */
    public static String getRootFileDirPath(Context context) {
        // This returns null when shared storage is not available, and the internal files directory
        // is used instead.
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Saves a bitmap as name_time.jpg in the app's picture folder and returns its path (null on
     * failure).
     */
    public static String saveBitmap(Context context, String name, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // If mkdirs fails silently, the FileOutputStream below throws and the method returns null.
        File dir = new File(getRootFileDirPath(context), "pictures");
        dir.mkdirs();
        // The millisecond suffix keeps repeated saves under one name from overwriting each other:
        // name "poster" gives poster_<millis>.jpg.
        File file = new File(dir, name + "_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void saveBitmapForAsyn(Context context, String name, Bitmap bitmap, OnCallBackListener listener) {
        // Each call starts a new thread, so the file write stays off the main thread and only the
        // result is posted back.
        new Thread(() -> {
            String path = saveBitmap(context, name, bitmap);
            sMainHandler.post(() -> {
                if (listener == null) {
                    return;
                }
                if (path != null) {
                    listener.onCallBackImagePath(path);
                } else {
                    listener.onError();
                }
            });
        }).start();
    }

    public static void saveBitmapForAsyn(Context context, String name, Bitmap bitmap, OnImagePathListener listener) {
        // Only the path is forwarded. A failed save reaches the empty default onError, so this
        // listener is not called then.
        saveBitmapForAsyn(context, name, bitmap, new OnCallBackListener() {
            @Override
            public void onCallBackImagePath(String path) {
                listener.onCallBackImagePath(path);
            }
        });
    }

    /**
     * Puts a bitmap into the phone's gallery (Pictures).
     */
    public static void savePicToAlbumOnlyPic(Context context, Bitmap bitmap, String name, FileSaveListener listener) {
        boolean ok = false;
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name + "_" + System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            // insert returns null when the row cannot be created, which leaves ok false.
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                    // compress reports false when the bitmap cannot be written. ok decides both
                    // the cleanup and the reported result.
                    ok = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                } finally {
                    // Removes the gallery row inserted above, so a failed write leaves no empty
                    // entry behind.
                    if (!ok) {
                        context.getContentResolver().delete(uri, null, null);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs on the calling thread. When reached from savePicToAlbum, that is the main thread.
        showSaveResult(context, ok);
        if (listener != null) {
            if (ok) {
                listener.onSuccess();
            } else {
                listener.onError();
            }
        }
    }

    /**
     * Downloads a picture (with Glide) and puts it into the gallery.
     */
    public static void savePicToAlbum(Context context, String url, FileSaveListener listener) {
        new Thread(() -> {
            Bitmap bitmap = null;
            try {
                // submit().get() blocks until Glide has loaded the picture, which is why this runs
                // on its own thread. The application context keeps the request from holding an
                // activity.
                bitmap = Glide.with(context.getApplicationContext()).asBitmap().load(url).submit().get();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Copied into an effectively final local so the posted lambda can capture it.
            Bitmap result = bitmap;
            sMainHandler.post(() -> {
                if (result != null) {
                    savePicToAlbumOnlyPic(context, result, "image", listener);
                } else {
                    showSaveResult(context, false);
                    if (listener != null) {
                        listener.onError();
                    }
                }
            });
        }).start();
    }

    /**
     * Copies a video file into the phone's gallery (Movies).
     */
    public static void saveVideoToAlbum(Context context, File file) {
        boolean ok = false;
        try {
            ContentValues values = new ContentValues();
            // The gallery entry keeps the source file's name, and the MIME type is always
            // video/mp4.
            values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
            values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
            Uri uri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                try (InputStream in = new FileInputStream(file); OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                    copy(in, out);
                    // Set only after the whole copy has finished. An exception from copy leaves it
                    // false, so the finally block deletes the row.
                    ok = true;
                } finally {
                    if (!ok) {
                        context.getContentResolver().delete(uri, null, null);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        showSaveResult(context, ok);
    }

    /**
     * Decodes a Base64 picture (a "data:image/...;base64," prefix is allowed) and hands the bitmap
     * to onCallBackBitmap, or calls onError.
     */
    public static void base64ToBitmap(Context context, String base64, OnCallBackListener listener) {
        new Thread(() -> {
            Bitmap bitmap = null;
            try {
                // Everything up to and including the first comma is dropped:
                // "data:image/png;base64,XYZ" decodes only "XYZ".
                String data = base64.contains(",") ? base64.substring(base64.indexOf(',') + 1) : base64;
                byte[] bytes = Base64.decode(data, Base64.DEFAULT);
                // decodeByteArray returns null for bytes that are not an image, and Base64.decode
                // throws on malformed input. Both end in onError.
                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Bitmap result = bitmap;
            sMainHandler.post(() -> {
                if (result != null) {
                    listener.onCallBackBitmap(result);
                } else {
                    listener.onError();
                }
            });
        }).start();
    }

    /**
     * Copies a raw resource to folder/fileName, unless a copy with the given MD5 is already there.
     */
    public static void saveFilesFromRaw(Context context, int rawRes, String fileName, String folder, String md5, OnCallBackFileListener listener) {
        new Thread(() -> {
            File file = new File(folder, fileName);
            // Starts true, so a file that is already in place reports success with its path
            // without being copied again.
            boolean ok = true;
            // Copies when the file is missing, or when an md5 is given and differs from the
            // file's. With an empty md5, an existing file is kept whatever its content.
            if (!file.exists() || (!TextUtils.isEmpty(md5) && !md5.equalsIgnoreCase(MD5Utls.getFileMD5(file)))) {
                file.getParentFile().mkdirs();
                try (InputStream in = context.getResources().openRawResource(rawRes); OutputStream out = new FileOutputStream(file)) {
                    copy(in, out);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Removes a partly written file, so the next call finds it missing and copies
                    // again.
                    file.delete();
                    ok = false;
                }
            }
            boolean success = ok;
            sMainHandler.post(() -> {
                if (listener == null) {
                    return;
                }
                if (success) {
                    listener.onRawFileCallBack(file.getAbsolutePath());
                } else {
                    listener.onError();
                }
            });
        }).start();
    }

    public static boolean deleteFile(String path) {
        // Returns false for an empty path and whenever File.delete fails, for example when the
        // file does not exist.
        return !TextUtils.isEmpty(path) && new File(path).delete();
    }

    /**
     * Reads in 8 KB blocks until end of stream. It closes neither stream; the callers'
     * try-with-resources do that.
     */
    private static void copy(InputStream in, OutputStream out) throws java.io.IOException {
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
    }

    private static void showSaveResult(Context context, boolean ok) {
        // The one toast used by the gallery methods, with the success or the failure message
        // chosen by ok.
        ToastUtils.show(ok ? "已保存到相册" : "保存失败", context);
    }
}
