// Stand-in for HUAWEI ScanKit (com.huawei.hms.hmsscankit, com.huawei.hms.ml.scan), which no registry here serves: a plain stand-in for a scanning SDK, only the members this app calls, written from its callers. Pictures are decoded with ZXing (served); the camera scan view is a plain FrameLayout, as there is no camera engine here.
package com.huawei.hms.hmsscankit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

public class ScanUtil {

    /** Every code found in the picture, with the box around its corner points; none found gives an empty array. */
    public static HmsScan[] decodeWithBitmap(Context context, Bitmap bitmap, HmsScanAnalyzerOptions options) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        Result[] results;
        try {
            results = new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(image);
        } catch (NotFoundException e) {
            return new HmsScan[0];
        }
        HmsScan[] scans = new HmsScan[results.length];
        for (int i = 0; i < results.length; i++) {
            Rect border = null;
            for (ResultPoint point : results[i].getResultPoints()) {
                int x = (int) point.getX();
                int y = (int) point.getY();
                if (border == null) {
                    border = new Rect(x, y, x, y);
                } else {
                    border.union(x, y);
                }
            }
            scans[i] = new HmsScan(results[i].getText(), border == null ? new Rect() : border);
        }
        return scans;
    }
}
