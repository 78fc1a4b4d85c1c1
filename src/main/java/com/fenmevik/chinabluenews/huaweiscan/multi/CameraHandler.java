package com.fenmevik.chinabluenews.huaweiscan.multi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

import java.io.ByteArrayOutputStream;

/**
 * Decodes camera frames of the multi-code scanner on a worker thread, frame after frame, until
 * codes are found. One code (or mode 1) is taken at once; several are marked on the scan view for
 * the user to pick. The chosen code goes back to the caller as "codedContent".
 */
public class CameraHandler extends Handler {
    private final MultiScanActivity activity;
    private final CameraOperation cameraOperation;
    private final int mode;
    private final HandlerThread decodeThread;
    private final Handler decodeHandler;
    private volatile boolean running = true;

    public CameraHandler(MultiScanActivity activity, CameraOperation cameraOperation, int mode) {
        super(Looper.getMainLooper());
        this.activity = activity;
        this.cameraOperation = cameraOperation;
        this.mode = mode;
        decodeThread = new HandlerThread("DecodeThread");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper());
        requestFrame();
    }

    private void requestFrame() {
        if (!running) return;
        cameraOperation.callbackFrame((data, camera) -> {
            Camera.Size size = camera.getParameters().getPreviewSize();
            decodeHandler.post(() -> decode(data, size.width, size.height));
        });
    }

    private void decode(byte[] data, int width, int height) {
        if (!running) return;
        HmsScan[] scans = null;
        Bitmap bitmap = null;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            new YuvImage(data, ImageFormat.NV21, width, height, null).compressToJpeg(new Rect(0, 0, width, height), 90, out);
            byte[] jpeg = out.toByteArray();
            Bitmap frame = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
            // The preview is shown turned by 90 degrees, so the frame is turned the same way.
            Matrix matrix = new Matrix();
            matrix.postRotate(90);
            bitmap = Bitmap.createBitmap(frame, 0, 0, frame.getWidth(), frame.getHeight(), matrix, true);
            scans = ScanUtil.decodeWithBitmap(activity, bitmap, new HmsScanAnalyzerOptions.Creator().setPhotoMode(false).create());
        } catch (Exception e) {
            // an unreadable frame is skipped
        }
        if (scans == null || scans.length == 0 || TextUtils.isEmpty(scans[0].getOriginalValue())) {
            requestFrame();
            return;
        }
        HmsScan[] found = scans;
        int frameWidth = bitmap.getWidth();
        int frameHeight = bitmap.getHeight();
        post(() -> {
            if (!running) return;
            if (mode == 1 || found.length == 1) {
                handlerJump(found[0]);
            } else {
                activity.scanResultView.showScanResult(found, frameWidth, frameHeight);
            }
        });
    }

    /** Returns the chosen code to the caller and closes the scanner. */
    public void handlerJump(HmsScan scan) {
        if (scan == null || TextUtils.isEmpty(scan.getOriginalValue())) return;
        Intent intent = activity.getIntent();
        intent.putExtra("codedContent", scan.getOriginalValue());
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    public void quit() {
        running = false;
        removeCallbacksAndMessages(null);
        decodeHandler.removeCallbacksAndMessages(null);
        decodeThread.quitSafely();
    }
}
